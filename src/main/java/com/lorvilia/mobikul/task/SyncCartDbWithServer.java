/*
 * Pushes cart items stored in the local cart database to the server's add-to-cart API, one row at
 * a time. doInBackground reads the first row into the instance fields and enqueues a request. The
 * shared callback either resends those same fields, or removes that row; after a success it reads
 * the new first row and enqueues again, so the rows go out as a chain of requests. The fields from
 * storeId to productName carry state between each request and its callback, so every response is
 * handled against the row most recently loaded. A row whose request comes back unsuccessful is
 * copied into a failed-items store with the server's message before it is removed.
 */
package com.lorvilia.mobikul.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CartDbHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncCartDbWithServer extends AsyncTask<Void, Void, Void> {

    /**
     * These hold the row currently in flight. They are overwritten whenever another row is read,
     * so only one pending request at a time can be matched to them.
     */
    private int storeId, productId, qty, quoteId, customerId;
    private JSONObject paramsObject;
    private String productName;
    private Context mContext;
    private CartDbHelper mDataBaseHelper;

    /**
     * Builds its own CartDbHelper on the given context. The callback also casts this context to
     * BaseActivity to update the cart badge.
     */
    public SyncCartDbWithServer(Context context) {
        mContext = context;
        mDataBaseHelper = new CartDbHelper(mContext);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // With no network, nothing is read or sent and every row stays in the database for a later
        // run.
        if (ErrorHandler.isNetworkAvailable(mContext)) {
            try {
                Cursor cartItem = mDataBaseHelper.getCartItems();
                // On an empty cursor moveToFirst returns false, and the count check then skips the
                // body.
                cartItem.moveToFirst();
                if (cartItem.getCount() > 0) {
                    storeId = cartItem.getInt(cartItem.getColumnIndex("storeId"));
                    productId = cartItem.getInt(cartItem.getColumnIndex("productId"));
                    quoteId = cartItem.getInt(cartItem.getColumnIndex("quoteId"));
                    customerId = cartItem.getInt(cartItem.getColumnIndex("customerId"));
                    qty = cartItem.getInt(cartItem.getColumnIndex("qty"));
                    // The params column holds a JSON string. A malformed value throws here and is
                    // caught below, so no request is sent.
                    paramsObject = new JSONObject(cartItem.getString(cartItem.getColumnIndex("params")));
                    productName = cartItem.getString(cartItem.getColumnIndex("productName"));

                    Log.d("DEBUG", "SyncCartDbWithServer doInBackground storeId : " + storeId);
                    Log.d("DEBUG", "SyncCartDbWithServer doInBackground productId : " + productId);
                    Log.d("DEBUG", "SyncCartDbWithServer doInBackground quoteId : " + quoteId);
                    Log.d("DEBUG", "SyncCartDbWithServer doInBackground customerId : " + customerId);
                    Log.d("DEBUG", "SyncCartDbWithServer doInBackground qty : " + qty);
                    Log.d("DEBUG", "SyncCartDbWithServer doInBackground paramsObject : " + paramsObject);

                    // The quote id stored in preferences replaces the row's quoteId only for a
                    // guest row with no quote. With preference 57: row quoteId 0 and customerId 0
                    // sends 57, row quoteId 12 sends 12, and customerId 9 with quoteId 0 sends 0.
                    RetrofitClient
                            .getClient()
                            .create(ApiInterface.class)
                            .addToCart(SessionHelper.getInstance().getAccessToken(),
                                    "YOUR_API_USERNAME",
                                    "YOUR_API_PASSWORD",
                                    storeId,
                                    productId,
                                    qty,
                                    paramsObject,
                                    ((PreferenceHelper.getQuoteId(mContext) != 0) && (quoteId == 0) && (customerId == 0)) ? PreferenceHelper.getQuoteId(mContext) : quoteId,
                                    customerId)
                            .enqueue(mSyncCartDbWithServer);
                }
                // The request is asynchronous, so the cursor is closed while the call may still be
                // pending; the callback uses only the copied fields.
                cartItem.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    private final Callback<ProductAddToCartResponse> mSyncCartDbWithServer = new Callback<ProductAddToCartResponse>() {
        @Override
        public void onResponse(Call<ProductAddToCartResponse> call, Response<ProductAddToCartResponse> response) {
            // An HTTP error status carries no body; the row stays for the next sync.
            if (response.body() == null) {
                return;
            }
            // Response code 3: send the same request again
            if(response.body().getResponseCode() == 3){
                // Resending reuses the loaded fields without reading or removing a row, so each
                // reply with code 3 sends the same item again.
                RetrofitClient
                        .getClient()
                        .create(ApiInterface.class)
                        .addToCart( SessionHelper.getInstance().getAccessToken(),
                                "YOUR_API_USERNAME",
                                "YOUR_API_PASSWORD",
                                storeId,
                                productId,
                                qty,
                                paramsObject,
                                ((PreferenceHelper.getQuoteId(mContext) != 0) && (quoteId == 0) && (customerId == 0)) ? PreferenceHelper.getQuoteId(mContext) : quoteId,
                                customerId)
                        .enqueue(mSyncCartDbWithServer);
            }else{
                // A failed add is saved with the quote id the server returned rather than the
                // row's, along with the server's message, and a toast names the product. After
                // such a reply the chain stops, and the remaining rows wait for another run of
                // this task.
                if (!response.body().isSuccess()) {
                    new ToastHelper().showToast(mContext, mContext.getString(StringResources.sync_cart_with_server_error_message, productName));
                    mDataBaseHelper.saveFailedCartItem(storeId, productId, qty, paramsObject.toString(), response.body().getQuoteId(), customerId, productName, response.body().getMessage());
                }
                /**
                 * Will be executed irrespective of response's success.
                 * The failed products have been stored in the local db above.
                 * Hence no need to schedule another request.
                 */
                mDataBaseHelper.removeCartItem(storeId, productId, paramsObject.toString(), quoteId, customerId);
                // On success, a guest whose row and preferences all hold a zero quote id and
                // customer id keeps the server's quote id. Later guest rows are then sent with it
                // through the substitution above: with all four at zero and a response quote of
                // 57, preferences store 57.
                if (response.body().isSuccess()) {
                    // Getting cart id if user has not logged-in
                    if ((quoteId == 0) && (customerId == 0) && (PreferenceHelper.getQuoteId(mContext) == 0) && (PreferenceHelper.getCustomerId(mContext) == 0)) {
                        PreferenceHelper.setQuoteId(mContext, response.body().getQuoteId());
                    }
                    // Setting cart badge.
                    if (response.body().getCartCount() > 0) {
                        ((BaseActivity) mContext).updateCartBadge(response.body().getCartCount());
                    }
                    // Checking database for remaining cart items
                    if (ErrorHandler.isNetworkAvailable(mContext)) {
                        try {
                            // The next row is fetched the same way as in doInBackground, after the
                            // removal above. The chain ends when the table is empty, the network
                            // is gone, or a reply is unsuccessful.
                            Cursor cartItem = mDataBaseHelper.getCartItems();
                            cartItem.moveToFirst();
                            if (cartItem.getCount() > 0) {
                                storeId = cartItem.getInt(cartItem.getColumnIndex("storeId"));
                                productId = cartItem.getInt(cartItem.getColumnIndex("productId"));
                                quoteId = cartItem.getInt(cartItem.getColumnIndex("quoteId"));
                                customerId = cartItem.getInt(cartItem.getColumnIndex("customerId"));
                                qty = cartItem.getInt(cartItem.getColumnIndex("qty"));
                                paramsObject = new JSONObject(cartItem.getString(cartItem.getColumnIndex("params")));
                                productName = cartItem.getString(cartItem.getColumnIndex("productName"));

                                RetrofitClient
                                        .getClient()
                                        .create(ApiInterface.class)
                                        .addToCart(SessionHelper.getInstance().getAccessToken(),
                                                "YOUR_API_USERNAME",
                                                "YOUR_API_PASSWORD",
                                                storeId,
                                                productId,
                                                qty,
                                                paramsObject,
                                                ((PreferenceHelper.getQuoteId(mContext) != 0) && (quoteId == 0) && (customerId == 0)) ? PreferenceHelper.getQuoteId(mContext) : quoteId,
                                                customerId)
                                        .enqueue(mSyncCartDbWithServer);
                            }
                            // As in doInBackground, the cursor is closed after enqueuing; the
                            // pending callback reads only the fields just loaded.
                            cartItem.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }

        // On a transport failure the row is neither removed nor saved as failed, so it is sent
        // again on a later run.
        @Override
        public void onFailure(Call<ProductAddToCartResponse> call, Throwable t) {
            // Nothing to do on failure.
        }
    };

}
