/*
 * Runs the wishlist and cart actions bound to product items: toggleWishlist adds a product to the
 * customer's wishlist or removes it, and openOrAddToCart either opens the product page or adds one
 * unit to the cart. Before each request it shows progress, either a Lottie animation taken from
 * the data binding or a SweetAlertDialog, and it stores the product id, name, position and
 * wishlist item id in fields. Each request is enqueued with one of three Retrofit callbacks that
 * are built with this handler. Without network, add-to-cart writes an offline record to the
 * activity's database instead.
 */
package com.lorvilia.mobikul.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.binding.ListLoaderBinding;
import com.lorvilia.mobikul.binding.ProductLoaderBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.firebase.AnalyticsHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Callback;

public class ProductActionHandler {

    Context context;
    /**
     * Must be an ArrayList at runtime, because the constructor casts to it and
     * putParcelableArrayListExtra needs that type.
     */
    private final ArrayList<ProductData> productList;
    private ViewDataBinding binding;
    /**
     * Set by the latest toggleWishlist or openOrAddToCart call before its request is enqueued, so
     * a second tap overwrites the values of a request still in flight.
     */
    int productId, selectedPosition;
    String productName;
    JSONObject cartOptions;
    /**
     * Units sent with each add-to-cart, both online and in the offline record; starts at 1.
     */
    int quantity = 1;
    /**
     * Chooses how toggleWishlist casts the binding: 1 means ProductLoaderBinding, 2 means
     * ListLoaderBinding, and any other value falls back to a progress dialog.
     */
    private int pageType;
    /**
     * Holds the most recently created progress dialog; each call that shows one replaces it.
     */
    SweetAlertDialog progressDialog;

    //loading icons
    LottieAnimationView loadingAnimation;

    //callbacks vars
    String wishlistItemId;


    //callbacks
    final Callback<BaseModel> removeWishlistCallback = new RemoveFromWishlistCallback(this);
    /**
     * Each callback is created once per handler and reused for every request that handler sends.
     */
    final Callback<CatalogProductAddToWishlistResponse> addWishlistCallback = new AddToWishlistCallback(this);
    final Callback<ProductAddToCartResponse> addToCartCallback = new CatalogAddToCartCallback(this);

    public ProductActionHandler(Context context, List<ProductData> productList, ViewDataBinding binding, int pageType) {
        this.context = context;
        this.productList = (ArrayList<ProductData>) productList;
        this.binding = binding;
        this.pageType = pageType;
    }

    public void toggleWishlist(View view, int productId, String productName, int selectedPosition, boolean state, String wishlistItemId) {
        // A signed-out user only gets a login toast; no progress is shown and no request is sent.
        if (PreferenceHelper.isLoggedIn(context)) {
            if (binding != null) {
                // The binding must be the class that matches pageType, or the cast throws
                // ClassCastException; when the binding has no loaderAnimation, the progress dialog
                // is used instead.
                if (this.pageType == 1) {
                    if (((ProductLoaderBinding) binding).loaderAnimation != null) {
                        ((ProductLoaderBinding) binding).loaderAnimation.setVisibility(View.VISIBLE);
                        // A true state leads to the removal branch below, so the animation's speed
                        // is reversed to play it backwards.
                        if (state)
                            ((ProductLoaderBinding) binding).loaderAnimation.reverseAnimationSpeed();
                        ((ProductLoaderBinding) binding).loaderAnimation.playAnimation();
                        // Stored so the animation can still be reached after this method returns.
                        loadingAnimation = ((ProductLoaderBinding) binding).loaderAnimation;
                    } else {
                        progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                        progressDialog.setTitleText(context.getString(StringResources.please_wait));
                        progressDialog.show();
                    }

                } else if (this.pageType == 2) {
                    if (((ListLoaderBinding) binding).loaderAnimation != null) {
                        ((ListLoaderBinding) binding).loaderAnimation.setVisibility(View.VISIBLE);
                        if (state)
                            ((ListLoaderBinding) binding).loaderAnimation.reverseAnimationSpeed();
                        ((ListLoaderBinding) binding).loaderAnimation.playAnimation();
                        loadingAnimation = ((ListLoaderBinding) binding).loaderAnimation;
                    } else {
                        progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                        progressDialog.setTitleText(context.getString(StringResources.please_wait));
                        progressDialog.show();
                    }
                } else {
                    progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                    progressDialog.setTitleText(context.getString(StringResources.please_wait));
                    progressDialog.show();
                }


            } else {
                progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                progressDialog.setTitleText(context.getString(StringResources.please_wait));
                progressDialog.show();
            }

            this.productId = productId;
            this.productName = productName;
            this.selectedPosition = selectedPosition;
            this.wishlistItemId = wishlistItemId;

            // Removal needs a true state and a non-empty wishlistItemId; a true state with a null
            // or empty id falls through to an add. The id must parse as an integer, or
            // Integer.valueOf throws NumberFormatException before any request is sent.
            if (state && this.wishlistItemId != null && !this.wishlistItemId.equals("")) {
                RetrofitClient.getClient().create(ApiInterface.class)
                        .removeItemFromWishlist(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME",
                                "YOUR_API_PASSWORD",
                                PreferenceHelper.getCustomerId(view.getContext()),
                                PreferenceHelper.getStoreId(view.getContext()),
                                Integer.valueOf(wishlistItemId))
                                .enqueue(removeWishlistCallback);
            } else {
                // Only the add path logs an analytics event.
                AnalyticsHelper.logAddToWishlistEvent(context, this.productId, this.productName);
                // The add request sends the store id, product id, customer id and the string "{}"
                // as its options.
                RetrofitClient.getClient().create(ApiInterface.class)
                        .addToWishlist(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME",
                        "YOUR_API_PASSWORD",
                        PreferenceHelper.getStoreId(context),
                        this.productId,
                        PreferenceHelper.getCustomerId(view.getContext()),
                        "{}").enqueue(addWishlistCallback);

            }
        } else {
            Toast.makeText(context, context.getString(StringResources.login_first), Toast.LENGTH_SHORT).show();
        }
    }

    public void openOrAddToCart(View view, int productId, String productName, boolean state, int selectedPosition) {
        // A true state opens the product page with the whole list and the tapped position, using
        // the same extra keys as ProductPageHandler; no cart request is made.
        if (state) {
            Intent intent = new Intent(view.getContext(), NewProductActivity.class);
            intent.putParcelableArrayListExtra("productPageDataList", productList);
            intent.putExtra("selectedProductnumber", selectedPosition);
            view.getContext().startActivity(intent);
        } else {
            this.productName = productName;
            this.productId = productId;

            // A new empty option set on every call, so options from an earlier call never carry
            // over.
            cartOptions = new JSONObject();
            // The network check chooses between an immediate request behind a progress dialog and
            // an offline record.
            if (ErrorHandler.isNetworkAvailable(context)) {
                AnalyticsHelper.logAddToCartEvent(context, this.productId, this.productName);
                progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                progressDialog.setTitleText(context.getString(StringResources.please_wait));
                progressDialog.show();
                RetrofitClient.getClient().create(ApiInterface.class)
                        .addToCart(SessionHelper.getInstance().getAuthKey(),
                                "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                                PreferenceHelper.getStoreId(context), this.productId, this.quantity, this.cartOptions, PreferenceHelper.getQuoteId(view.getContext()), PreferenceHelper.getCustomerId(view.getContext()))
                        .enqueue(addToCartCallback);
            } else {
                // The toast is shown before the save, so it appears even if saving fails. Any
                // exception, including one from a context that is not a BaseActivity, is caught
                // and printed. The empty options are stored as the string "{}".
                try {
                    Toast.makeText(context, context.getString(StringResources.offline_mode_add_to_cart_message), Toast.LENGTH_LONG).show();
                    ((BaseActivity) context).mOfflineDataBaseHandler.addOfflineCartItem(PreferenceHelper.getStoreId(context),
                            this.productId,
                            this.quantity,
                            this.cartOptions.toString(),
                            PreferenceHelper.getQuoteId(context),
                            PreferenceHelper.getCustomerId(context),
                            this.productName);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
