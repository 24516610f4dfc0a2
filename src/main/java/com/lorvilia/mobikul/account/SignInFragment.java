/*
 * Shows the logged-out header and sets up Google and Facebook sign-in for it. onCreateView
 * initialises the Facebook SDK, inflates the layout and binds a SocialLoginController.
 * onViewCreated then builds a Google API client auto-managed by the host activity, with
 * GoogleSignInFailedListener reporting connection failures, and creates the Facebook
 * CallbackManager. Activity results go to a fresh SocialLoginController, and onDestroy releases
 * the Google client.
 */
package com.lorvilia.mobikul.account;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.SocialLoginController;
import com.lorvilia.mobikul.binding.CustomNavEndHeaderLoggedoutBinding;

/**
 * <h1>Logged Out Header Fragment</h1>
 * A simple {@link Fragment} subclass offering Google and Facebook sign in.
 */
public class SignInFragment extends Fragment {

    private CustomNavEndHeaderLoggedoutBinding binding;
    /**
     * Null until onViewCreated runs.
     */
    public GoogleApiClient googleApiClient;
    public CallbackManager callbackManager;

    /**
     * Initializing Facebook SDK
     */
    private void initFacebookSdk() {
        com.facebook.appevents.AppEventsLogger.activateApp(getActivity().getApplication());
        callbackManager = CallbackManager.Factory.create();
    }
    private void setUpGoogleSignIn() {
        GoogleSignInOptions.Builder signInBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        signInBuilder.requestEmail();
        GoogleSignInOptions gso = signInBuilder.build();
       GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(getContext());
        // Auto-manage ties connecting and disconnecting to the activity's lifecycle; a connection
        // failure shows the alert from GoogleSignInFailedListener.
        apiClientBuilder.enableAutoManage(getActivity(), new GoogleSignInFailedListener(this));
        apiClientBuilder.addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API, gso);
        googleApiClient = apiClientBuilder.build();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (googleApiClient != null) {
            // Releasing auto-management lets a later instance of this fragment call
            // enableAutoManage on the same activity again, which would otherwise fail.
            googleApiClient.stopAutoManage(getActivity());
            if (googleApiClient.isConnected()) {
                googleApiClient.disconnect();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.facebook.FacebookSdk.sdkInitialize(getContext().getApplicationContext());
        binding = DataBindingUtil.inflate(inflater, LayoutRes.custom_nav_end_header_loggedout, container, false);
        binding.setHandler(new SocialLoginController(this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpGoogleSignIn();
        initFacebookSdk();
    }

    /**
     * Passes activity results on to the social login handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("DEBUG", "onActivityResult: "+data);
        // A new controller is made for each result, so it carries no state from the one bound to
        // the layout.
        new SocialLoginController(this).handleActivityResult(requestCode, resultCode,data);

    }
}
