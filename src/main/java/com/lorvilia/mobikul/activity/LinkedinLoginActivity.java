/*
 * Signs a user in through LinkedIn's OAuth web flow inside a WebView. onCreate binds the layout
 * and calls initWebView, which shows a progress dialog, installs LinkedinWebViewClient, clears
 * cookies and loads the authorization URL. requestAccessToken is then called with the
 * authorization code to exchange it through the LinkedIn Retrofit client; its result goes to
 * LinkedinAccessTokenCallback. buildAccessTokenUrl gives the relative token path built from that
 * code.
 */
package com.lorvilia.mobikul.activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.binding.LinkedinLoginBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.model.customer.signin.LinkedinAccessToken;

import retrofit2.Callback;

public class LinkedinLoginActivity extends BaseActivity {

    ProgressDialog progressDialog;
    LinkedinLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_linkedin_login);
        initWebView();
    }

    /**
     * A null code shows a sign-in error toast and sends no request; any other value, even an empty
     * one, is sent as is.
     */
    final void requestAccessToken(final String authorizationToken) {
        if (authorizationToken != null) {
          RetrofitClient.getLinkedinClient()
                  .create(ApiInterface.class)
                  .getLinkedinAccessTokenReq(authorizationToken)
                  .enqueue(linkedinTokenCallback);
        } else {
            Toast.makeText(getApplicationContext(), getString(StringResources.sigin_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The callback is created with the instance, before the constructor body runs, so it exists
     * before any request can be queued.
     */
    private Callback<LinkedinAccessToken> linkedinTokenCallback = new LinkedinAccessTokenCallback(this);

    private void initWebView() {
        binding.webView.requestFocus(View.FOCUS_DOWN);
        // The dialog is indeterminate and is created before the page starts loading.
        progressDialog =
                ProgressDialog.show(
                        LinkedinLoginActivity.this,
                        this.getResources().getString(StringResources.please_wait),
                        this.getResources().getString(StringResources.processing_request_response),
                        true);

        binding.webView.setWebViewClient(new LinkedinWebViewClient(this));
        String url = buildAuthUrl();
        Log.d("DEBUG", "init: Linkedin Auth Url:" + url);

        // Clearing cookies stops a session already stored in the WebView from being reused, so the
        // login page is shown again. removeAllCookies(callback) exists only from API 21; older
        // devices use the deprecated synchronous call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
        } else {
            CookieManager.getInstance().removeAllCookie();
        }

        binding.webView.loadUrl(url);
    }

    /**
     * The path is relative and has no leading slash, so it resolves against the LinkedIn client's
     * base URL. The redirect URI must match the one sent in buildAuthUrl.
     */
    final String buildAccessTokenUrl(String authorizationToken) {
        String accessTokenUrl =
                "accessToken?grant_type=authorization_code&code="
                        + authorizationToken
                        + "&client_id=YOUR_LINKEDIN_CLIENT_ID&redirect_uri=" + RetrofitClient.getBaseUrl() + "auth/linkedin&client_secret=YOUR_LINKEDIN_CLIENT_SECRET";

        return accessTokenUrl;
    }

    private String buildAuthUrl() {
        // The authorization endpoint is appended to the LinkedIn client's base URL, and the
        // redirect goes back to the app server's auth/linkedin path.
        String authURL =
                RetrofitClient.getLinkedinClient().baseUrl() + "authorization?response_type=code&client_id=YOUR_LINKEDIN_CLIENT_ID&scope=r_emailaddress%20r_basicprofile%20rw_company_admin&state=E3ZYKC1T6H2yP4z123456&redirect_uri=" + RetrofitClient.getBaseUrl() + "auth/linkedin";

        return authURL;
    }
}
