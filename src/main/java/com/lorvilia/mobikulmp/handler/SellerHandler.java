/*
 * Handles clicks on the seller screens. One action starts the become-seller flow, choosing the
 * screen from the stored pending-seller, seller and login flags. The other reruns the seller
 * search: refreshSellerList copies the search box text into SellerListActivity.query before
 * calling loadSellers, so the load uses the new text.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.activity.BecomeSellerActivity;
import com.lorvilia.mobikulmp.activity.SellerListActivity;

public class SellerHandler {

    private Context context;

    public SellerHandler(Context context) {
        this.context = context;
    }

    public void openBecomeSeller(){
        // The checks run in order, so a pending request wins over seller status and seller status
        // wins over login. A logged-out user who is neither goes to LoginAndSignUpActivity.
        if(PreferenceHelper.isPendingSeller(context)){
            new ToastHelper().showToast(context, context.getResources().getString(R.string.seller_request_under_approval));
        }else if(PreferenceHelper.isSeller(context)){
            new ToastHelper().showToast(context, context.getResources().getString(R.string.already_seller));
        }else if(PreferenceHelper.isLoggedIn(context)){
            Intent intent = new Intent(context, BecomeSellerActivity.class);
            context.startActivity(intent);
        }else{
            Intent intent = new Intent(context, LoginAndSignUpActivity.class);
            intent.putExtra("selectPage", 1);
            context.startActivity(intent);
        }
    }

    /**
     * The context must be a SellerListActivity. The keyboard is hidden and the wait dialog shown
     * before loading starts.
     */
    public void refreshSellerList(){
        AlertHelper.hideKeyboard(context);
        ((SellerListActivity) context).query = ((SellerListActivity) context).binding.searchText.getText().toString();
        DialogHelper.showWaitDialog(context);
        ((SellerListActivity) context).loadSellers();
    }
}
