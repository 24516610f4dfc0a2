/*
 * Retrofit callback for the review request that SellerFormSubmitter sends, reaching the context,
 * seller id, form data and itself through that submitter. Network failures and rejected responses
 * go to ErrorHandler. A response code of 3 sends the same review again with this same callback.
 * Any other valid response closes the wait dialog, stores the returned auth key, shows the server
 * message in a snackbar and pops the fragment back stack.
 */
package com.lorvilia.mobikulmp.handler;

import android.app.Activity;

import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SellerRequestCallback implements Callback<BaseModel> {
    final SellerFormSubmitter submitter;

    SellerRequestCallback(SellerFormSubmitter submitter) {
        this.submitter = submitter;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        ErrorHandler.handleError(t, (Activity) submitter.context);
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        if (!ErrorHandler.isResponseValid((Activity) submitter.context, response, true)) {
            return;
        }
        // response code 3: send the same review again
        if(response.body().getResponseCode()==3){
            // formData holds the unscaled ratings, so they are multiplied by 20 again here. The
            // wait dialog stays open across the resend.
            MarketplaceConnection.saveSellerReview(submitter.context, "<api-username>", "<api-password>", submitter.sellerId, submitter.formData.getNickName(), submitter.formData.getSummary(), submitter.formData.getComment(), submitter.formData.getRating1()*20, submitter.formData.getRating2()*20, submitter.formData.getRating3()*20, submitter.callback);
        } else {
            DialogHelper.dismissDialog(submitter.context);
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            SnackbarUtils.makeSnackbar((Activity) submitter.context, response.body().getMessage())
                    .show();
            ((AppCompatActivity) submitter.context).getSupportFragmentManager().popBackStack();
        }
    }
}
