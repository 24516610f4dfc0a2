/*
 * Handles taps on one cart row: changing the quantity, moving the item to the wishlist, confirming
 * removal and opening the product page. The row's position and product name are stored in fields
 * before any request. WishlistMoveCallback, RemoveConfirmListener and RemoveCartItemCallback hold
 * a reference to this object and read those fields when they run later. The progress or confirm
 * dialog is kept in the shared dialog field, and the callbacks dismiss it. Each callback is
 * created once per instance and reused when a request is re-sent.
 */
package com.lorvilia.mobikul.actions;

import static com.lorvilia.mobikul.helper.PreferenceHelper.getCustomerId;
import static com.lorvilia.mobikul.helper.PreferenceHelper.getStoreId;
import static com.lorvilia.mobikul.helper.PreferenceHelper.isLoggedIn;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.adapter.CartAdapter;
import com.lorvilia.mobikul.binding.CartItemBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

public class CartItemActions {
    /**
     * Built in the field initializer with this, so the callback reads position, productName and
     * dialog when the response arrives, not when it is constructed.
     */
    final Callback<BaseModel> wishlistCallback = new WishlistMoveCallback(this);
    Callback<BaseModel> removeCallback = new RemoveCartItemCallback(this);
    SweetAlertDialog dialog;
    final Context context;
    /**
     * Set by addToWishlist and confirmRemove and sent to the server as the item identifier. A
     * later call overwrites it, so the callbacks use whichever row was set last.
     */
    int position;
    String productName;
    private final CartAdapter cartAdapter;
    private final CartItemBinding binding;

    public CartItemActions(Context context, CartAdapter cartAdapter, CartItemBinding cartItemBinding) {
        this.context = context;
        this.cartAdapter = cartAdapter;
        this.binding = cartItemBinding;
    }

    public void decreaseQty(View view) {
        try {
            // The item index comes from the view tag, but the new quantity is read from the bound
            // qty text and written back as a string. For example, text "3" gives "2". A missing
            // tag or non-numeric text throws, is only logged, and leaves the item unchanged.
            int intValue = (Integer) view.getTag();
            this.cartAdapter.getItem(intValue).setQty(String.valueOf(Integer.parseInt(this.binding.qty.getText().toString()) - 1));
            // Redraws all rows so the changed quantity shows.
            this.cartAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addToWishlist(View view, int position, String productName) {
        // Only logged-in customers reach the request. Others get a toast, and no position or name
        // is stored.
        if (isLoggedIn(this.context)) {
            this.position = position;
            this.productName = productName;
            // This progress dialog stays open until WishlistMoveCallback dismisses it.
            this.dialog = new SweetAlertDialog(this.context, SweetAlertDialog.PROGRESS_TYPE);
            this.dialog.setTitleText(this.context.getString(R.string.please_wait));
            this.dialog.show();
            // The row position is passed as the item argument. Store and customer ids come from
            // the preferences of the view's context.
            RetrofitClient.getClient().create(ApiInterface.class).moveToWishlist(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", getStoreId(view.getContext()), getCustomerId(view.getContext()), position).enqueue(this.wishlistCallback);
            return;
        }
        Context context = this.context;
        Toast.makeText(context, context.getString(R.string.login_first), Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the row first so RemoveConfirmListener can send it later. No request is sent until
     * the confirm button is pressed.
     */
    public void confirmRemove(int position, String productName) {
        this.position = position;
        this.productName = productName;
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.context, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(this.context.getString(R.string.warning_are_you_sure));
        sweetAlertDialog.setContentText(this.context.getString(R.string.question_want_to_delete_this_product));
        sweetAlertDialog.setConfirmText(this.context.getString(R.string.message_yes_delete_it));
        sweetAlertDialog.setConfirmClickListener(new RemoveConfirmListener(this));
        this.dialog = sweetAlertDialog;
        this.dialog.showCancelButton(true);
        this.dialog.setCancelText(this.context.getString(R.string.cancel));
        this.dialog.show();
        ((TextView) this.dialog.findViewById(ViewIds.content_text)).setMinLines(2);
        // Width -2 is WRAP_CONTENT and the height is the contextual icon dimension. The same
        // params object is shared by both buttons.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, (int) this.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
        layoutParams.setMargins(15, 5, 15, 5);
        this.dialog.findViewById(ViewIds.confirm_button).setLayoutParams(layoutParams);
        this.dialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
        this.dialog.findViewById(ViewIds.confirm_button).setBackground(this.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
        this.dialog.findViewById(ViewIds.cancel_button).setLayoutParams(layoutParams);
        this.dialog.findViewById(ViewIds.cancel_button).setPadding(30, 20, 30, 20);
        this.dialog.findViewById(ViewIds.cancel_button).setBackground(this.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
    }

    /**
     * Mirrors decreaseQty with +1, so text "3" becomes "4". Failures are logged the same way.
     */
    public void increaseQty(View view) {
        try {
            int intValue = (Integer) view.getTag();
            this.cartAdapter.getItem(intValue).setQty(String.valueOf(Integer.parseInt(this.binding.qty.getText().toString()) + 1));
            this.cartAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openProduct(View view, int productId, String productName) {
        // Starts the product screen with the id and name as extras keyed productId and
        // productName.
        Intent intent = new Intent(this.context, NewProductActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productName", productName);
        this.context.startActivity(intent);
    }
}
