/*
 * Checks a seller review form and, if it passes, sends it to the marketplace review call behind a
 * wait dialog. The SellerRequestCallback built in the constructor reads context, sellerId,
 * formData and callback back from this object. That is why formData is stored before the request
 * goes out.
 */
package com.lorvilia.mobikulmp.handler;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.ReviewFormModel;

import retrofit2.Callback;

public class SellerFormSubmitter {
    Context                 context;
    Callback<BaseModel>     callback;
    final int               sellerId;
    ReviewFormModel         formData;

    public SellerFormSubmitter(Context context, int sellerId) {
        this.callback = new SellerRequestCallback(this);
        this.context = context;
        this.sellerId = sellerId;
    }

    public void submit(ReviewFormModel reviewFormModel) {
        reviewFormModel.setDisplayError(true);
        // Kept on the object so the callback can send this same review again when the server asks
        // for it.
        this.formData = reviewFormModel;
        if(this.formData.isFormValidated(context)){
            // Each rating is multiplied by 20 in the request, so a rating of 4 reaches the server
            // as 80.
            DialogHelper.showWaitDialog(context);
            // ratings are sent scaled by 20
            MarketplaceConnection.saveSellerReview(context, "<api-username>", "<api-password>", sellerId, formData.getNickName(), formData.getSummary(), formData.getComment(), formData.getRating1()*20, formData.getRating2()*20, formData.getRating3()*20, callback);
        }else{
            // On this branch the context must be an Activity: the keyboard opens and a short toast
            // asks for the required fields.
            AlertHelper.showKeyboard((Activity) context);
            Toast.makeText(context, R.string.msg_fill_req_field,Toast.LENGTH_SHORT).show();
        }
    }
}
