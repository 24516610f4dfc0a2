/*
 * Handles the chat seller list reply for ChatWithSellersActivity. Each reply first dismisses the
 * wait dialog, and ErrorHandler.isResponseValid then decides whether the body can be used. A
 * response code of 3 requests the list again through the activity's sellersCallback. Any other
 * code stores the reply's auth key and API key, then hands the body to handleSellerResponse.
 */
package com.lorvilia.mobikulmp.activity;

import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.chat.ChatSellerListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChatWithSellersCallback implements Callback<ChatSellerListResponse> {

        final ChatWithSellersActivity activity;

        ChatWithSellersCallback(ChatWithSellersActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Call<ChatSellerListResponse> call, Throwable t) {
            ErrorHandler.handleError(t, activity);
        }

        @Override
        public void onResponse(Call<ChatSellerListResponse> call, Response<ChatSellerListResponse> response) {
            DialogHelper.dismissDialog(activity);
            // The third argument is passed to ErrorHandler unchanged. When validation fails,
            // nothing below runs, and the activity keeps whatever list it showed before.
            if (ErrorHandler.isResponseValid(activity, response, true)) {
                if (response.body().getResponseCode() == 3) {
                    // Each further reply with code 3 sends the request again with this same
                    // callback instance.
                    MarketplaceConnection.getChatSellerList(activity, activity.sellersCallback);
                } else {
                    // The session auth key and the stored API key are both updated from this reply
                    // before the list is rendered.
                    SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
                    // The response is kept on the activity before handleSellerResponse runs.
                    activity.sellerListData = response.body();
                    PreferenceHelper.setApiKey(activity, response.body().getApiKey());
                    activity.handleSellerResponse(response.body());
                }
            }
        }
    }
