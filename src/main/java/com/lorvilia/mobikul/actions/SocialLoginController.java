/*
 * Drives sign-in from SignInFragment. The plain buttons open LoginAndSignUpActivity on its sign-in
 * tab (page 0) or sign-up tab (page 1). The Google, Facebook and LinkedIn buttons first fetch a
 * profile, then open the sign-up tab with that profile as an extra and isSocial set to 1. The
 * fragment must forward onActivityResult to handleActivityResult, which delivers the Google,
 * LinkedIn and Facebook results. Every launch of LoginAndSignUpActivity uses RC_SIGN_IN, and a
 * RESULT_OK for it refreshes the home drawer.
 */
package com.lorvilia.mobikul.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.account.SignInFragment;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.LinkedinLoginActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.model.customer.signin.LinkedinUserData;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Handler of the logged-out drawer header: opens the sign-in or sign-up tab, or signs in through
 * Google, Facebook or LinkedIn and opens the sign-up tab filled with that profile.
 */
public class SocialLoginController {

    /**
     * The three codes must stay distinct so handleActivityResult can tell the results apart.
     */
    static final int RC_GOOGLE_SIGN_IN = 9001;
    static final int RC_LINKEDIN_SIGN_IN = 9002;
    static final int RC_SIGN_IN = 9003;

    private final SignInFragment fragment;

    public SocialLoginController(SignInFragment fragment) {
        this.fragment = fragment;
    }

    public void onClickSignIn(View view) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), LoginAndSignUpActivity.class).putExtra("selectPage", 0), RC_SIGN_IN);
    }

    public void onClickSignUp(View view) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), LoginAndSignUpActivity.class).putExtra("selectPage", 1), RC_SIGN_IN);
    }

    public void onClickGoogleSignIn(View view) {
        // The fragment's googleApiClient must be set up before this click.
        fragment.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(fragment.googleApiClient), RC_GOOGLE_SIGN_IN);
    }

    /**
     * Uses the Facebook session of the app, when there is one, to read the member's profile;
     * without one, Facebook's login runs first and its result comes back through the fragment's
     * callbackManager.
     */
    public void onClickFacebookSignIn(View view) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // An expired token is handled like a missing one and forces a fresh login.
        if (accessToken == null || accessToken.isExpired()) {
            // A callback is registered on the fragment's callbackManager at each such click; a
            // cancel does nothing.
            LoginManager.getInstance().registerCallback(fragment.callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    requestFacebookProfile(loginResult.getAccessToken());
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException error) {
                    Toast.makeText(fragment.getContext(), fragment.getString(StringResources.signin_error), Toast.LENGTH_SHORT).show();
                }
            });
            // Asks for public_profile and email, so the profile request can read the email field.
            LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("public_profile", "email"));
            return;
        }
        requestFacebookProfile(accessToken);
    }

    private void requestFacebookProfile(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // A null object means the request failed; isAdded drops the result if the fragment
                // has left its activity while the request ran, because a detached fragment cannot
                // start an activity.
                if (object != null && fragment.isAdded()) {
                    // The profile is passed as its JSON text under facebookUserData.
                    openSignUp(new Intent().putExtra("facebookUserData", object.toString()));
                }
            }
        });
        Bundle parameters = new Bundle();
        // Limits the Graph reply to these five fields.
        parameters.putString("fields", "first_name,last_name,email,gender,picture");
        request.setParameters(parameters);
        // Runs off the main thread, and onCompleted later opens the sign-up tab.
        request.executeAsync();
    }

    public void onClickLinkedinSignIn(View view) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), LinkedinLoginActivity.class), RC_LINKEDIN_SIGN_IN);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first, for every request code, so that Facebook's login result reaches the
        // registered callback.
        if (fragment.callbackManager != null) {
            fragment.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            // A null data intent, such as when the user backs out, counts as a failure and shows
            // the toast.
            GoogleSignInResult result = data == null ? null : Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                openSignUp(new Intent().putExtra("googleUserData", result.getSignInAccount()));
            } else {
                Toast.makeText(fragment.getContext(), fragment.getString(StringResources.google_auth_failure), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == RC_LINKEDIN_SIGN_IN && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("linkedInUserData")) {
            // Only a RESULT_OK reply that carries linkedInUserData gets here; any other LinkedIn
            // result is ignored without a message.
            LinkedinUserData linkedinUserData = data.getParcelableExtra("linkedInUserData");
            openSignUp(new Intent().putExtra("linkedInUserData", linkedinUserData));
        } else if (requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK) {
            // Signed in or up: the drawer now shows the customer.
            ((HomeActivity) fragment.getActivity()).setupCustomerNavMenu();
        }
    }

    /**
     * The sign-up tab, prefilled from the social profile the extras carry.
     */
    private void openSignUp(Intent extras) {
        // Copies the profile extra from the holder intent, then sets the social flag and the
        // sign-up page.
        Intent intent = new Intent(fragment.getContext(), LoginAndSignUpActivity.class);
        intent.putExtras(extras);
        intent.putExtra("isSocial", 1);
        intent.putExtra("selectPage", 1);
        // Uses RC_SIGN_IN, so a completed social sign-up also refreshes the drawer.
        fragment.startActivityForResult(intent, RC_SIGN_IN);
    }
}
