/*
 * Shows a themed alert with the sign-in error text when the Google API client built by
 * SignInFragment fails to connect; the fragment supplies the context and the string, and the
 * details in ConnectionResult are not used.
 */
package com.lorvilia.mobikul.account;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.StyleResources;

class GoogleSignInFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    final SignInFragment fragment;

    GoogleSignInFailedListener(SignInFragment signInFragment) {
        fragment = signInFragment;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getContext(), StyleResources.AlertDialogTheme);
        alertDialog.setMessage(fragment.getString(StringResources.sigin_error));
        alertDialog.create().show();
    }
}
