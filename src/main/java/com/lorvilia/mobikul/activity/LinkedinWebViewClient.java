/*
 * WebView client for LinkedinLoginActivity's sign-in page that intercepts every navigation. URLs
 * starting with the base URL plus "auth/linkedin" are checked for a matching state parameter and
 * an authorization code, and a code is turned into an access-token request through the activity.
 * Any other URL is loaded into the activity's own web view. The progress dialog is dismissed
 * whenever a page finishes loading.
 */
package com.lorvilia.mobikul.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvilia.mobikul.connection.RetrofitClient;

class LinkedinWebViewClient extends WebViewClient {

    final LinkedinLoginActivity activity;

    LinkedinWebViewClient(LinkedinLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(RetrofitClient.getBaseUrl() + "auth/linkedin")) {
            Log.i("Authorize", "");
            Uri uri = Uri.parse(url);

            Log.d("DEBUG", "shouldOverrideUrlLoading: Linkedin Uri:" + uri.getPath());

            //get Auth token by matching state token
            String stateToken = uri.getQueryParameter("state");
            // A missing or different state parameter ends handling here: the redirect is swallowed
            // and the page stays as it is.
            if (stateToken == null || !stateToken.equals("E3ZYKC1T6H2yP4z123456")) {
                Log.d("DEBUG", "shouldOverrideUrlLoading: State token doesn't match");
                return true;
            }
            //get users permission
            String authorizationToken = uri.getQueryParameter("code");
            // A missing code means permission was refused, so the activity finishes with
            // RESULT_CANCELED and carries the message as the intent's data.
            if (authorizationToken == null) {
                Log.d("DEBUG", "shouldOverrideUrlLoading: The user doesn't allow authorization.");
                Intent intent = new Intent();
                intent.setData(Uri.parse("The user doesn't allow authorization."));
                activity.setResult(Activity.RESULT_CANCELED, intent);
                activity.finish();
                return true;
            }

            Log.d("DEBUG", "shouldOverrideUrlLoading: Auth token received");
            String url2 = activity.buildAccessTokenUrl(authorizationToken);
            activity.requestAccessToken(url2);

        } else {
            Log.d("DEBUG", "shouldOverrideUrlLoading: Redirecting to: " + url);
            activity.binding.webView.loadUrl(url);
        }
        return true;
    }
}
