/*
 * Handles the response to the CMS page request for CMSPageDetailsActivity. A missing body is
 * passed to onFailure, which dismisses the progress dialog and hands the error to ErrorHandler.
 * Response code 3 sends the same request again for the activity's pageId, back to the activity's
 * own callback. Any other code stores the new auth key and shows the page in the bound WebView.
 */
package com.lorvilia.mobikul.activity;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.CMSPageDataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CmsPageCallback implements Callback<CMSPageDataResponse> {

    final CMSPageDetailsActivity activity;

    CmsPageCallback(CMSPageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<CMSPageDataResponse> call, Throwable t) {
        activity.mSweetAlertDialog.dismiss();
        ErrorHandler.handleError(t, activity);
    }

    @Override
    public void onResponse(Call<CMSPageDataResponse> call, Response<CMSPageDataResponse> response) {
        if (response.body() == null) {
            // The HTTP status code becomes the exception message, so a 404 with no body is
            // reported as "HTTP 404".
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // The retry leaves the dialog open; it is dismissed only when a later reply arrives that
        // is not code 3, or when the request fails.
        if (response.body().getResponseCode() == 3) {
            RetrofitClient.getClient().create(ApiInterface.class).getCMSPageData(
                    SessionHelper.getInstance().getAuthKey(),
                    "YOUR_API_USERNAME",
                    "YOUR_API_PASSWORD",
                    activity.pageId).enqueue(activity.cmsPageCallback);
        } else {
            // The returned auth key replaces the session's key before the page is bound, so the
            // next request uses it.
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            activity.setActionbarTitle(response.body().getTitle());
            activity.binding.setCmsPage(response.body());

            // The WebView is made non-focusable and non-clickable, and it gets a client built from
            // this callback.
            activity.binding.webView.getSettings().setDefaultFontSize(16);
            activity.binding.webView.setFocusableInTouchMode(false);
            activity.binding.webView.setFocusable(false);
            activity.binding.webView.setClickable(false);
            activity.binding.webView.setWebViewClient(new CmsPageWebViewClient(this));
            activity.mSweetAlertDialog.dismiss();
        }
    }
}
