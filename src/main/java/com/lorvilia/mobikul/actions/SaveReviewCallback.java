/*
 * Handles the reply to a review submission, reading the stored submission and progress dialog from
 * the ReviewActionHandler. Response code 3 resends the same review and ratings with the current
 * auth key. Other replies close the progress dialog and store the returned auth key. Success shows
 * the server message as a toast and pops the top back-stack entry. Failure shows the message in a
 * snackbar and leaves the back stack as it is.
 */
package com.lorvilia.mobikul.actions;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaveReviewCallback implements Callback<BaseModel> {
    final ReviewActionHandler handler;

    SaveReviewCallback(ReviewActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        this.handler.progressDialog.dismiss();
        t.printStackTrace();
        // The cast throws unless the handler's context is a NewProductActivity.
        ErrorHandler.handleError(t, (NewProductActivity) this.handler.context);
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        if (response.body() == null) {
            // A reply with no parsed body, e.g. status 500, is reported as "HTTP 500" through
            // onFailure.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3: send the same request again
        if (response.body().getResponseCode() == 3) {
            // Resends from the handler's fields, not from the original call, so a newer
            // onClickSubmitReview made before this reply changes what is sent.
            RetrofitClient.getClient().create(ApiInterface.class).saveReview(SessionHelper.getInstance().getAuthKey(), "API_USERNAME", "API_PASSWORD", PreferenceHelper.getStoreId(this.handler.context), PreferenceHelper.getCustomerId(this.handler.context), this.handler.productId, this.handler.reviewData.getSummary(), this.handler.reviewData.getComment(), this.handler.reviewData.getNickName(), this.handler.ratingData).enqueue(this.handler.saveReviewCallback);
            return;
        }
        // onClickSubmitReview creates this dialog before it enqueues the request, so the dialog is
        // set whenever a reply arrives.
        this.handler.progressDialog.dismiss();
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        if (response.body().isSuccess()) {
            Toast.makeText(this.handler.context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
            ((AppCompatActivity) this.handler.context).getSupportFragmentManager().popBackStack();
        } else {
            // The context is cast to AppCompatActivity on success and to BaseActivity here, so the
            // hosting activity must be both.
            SnackbarUtils.makeSnackbar((BaseActivity) this.handler.context, response.body().getMessage()).show();
        }
    }
}
