/*
 * Handles wishlist row clicks: opening the product screen, or removing the item on the server. A
 * removal keeps the item id and a non-cancelable progress dialog in package fields.
 * WishlistItemRemoveCallback reads these fields to dismiss the dialog, to retry, and to tell the
 * activity which row to drop. One callback instance serves every removal from this object, so the
 * fields hold only the latest removal's item.
 */
package com.lorvilia.mobikul.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

/**
 * Click handlers of a wishlist row on the wishlist screen: open the product, or take the item off
 * the wishlist. The context must be the WishlistActivty, which drops the removed row.
 */
public class WishlistItemActions {

    final Context context;
    /**
     * Set for each removal, and read by the callback for the retry and for dropping the row.
     */
    int itemId;
    /**
     * Created for each removal and dismissed only by WishlistItemRemoveCallback.
     */
    SweetAlertDialog dialog;
    final Callback<BaseModel> removeCallback = new WishlistItemRemoveCallback(this);

    public WishlistItemActions(Context context) {
        this.context = context;
    }

    public void onClickProduct(View view, WishlistItemData item) {
        Intent intent = new Intent(context, NewProductActivity.class);
        intent.putExtra("productId", item.getProductId());
        intent.putExtra("productName", item.getName());
        context.startActivity(intent);
    }

    public void onClickRemove(View view, WishlistItemData item) {
        // Saved before the request so that the callback drops exactly this row.
        itemId = item.getId();
        dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
        dialog.setTitleText(context.getString(StringResources.please_wait));
        dialog.setCancelable(false);
        dialog.show();
        // Sends the customer id and then the store id, in that order, with the item id; the reply
        // goes to removeCallback.
        RetrofitClient.getClient().create(ApiInterface.class)
                .removeItemFromWishlist(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getCustomerId(context), PreferenceHelper.getStoreId(context), itemId)
                .enqueue(removeCallback);
    }
}
