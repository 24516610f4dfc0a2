/*
 * A click handler owned by one ChatActivity: it reads displayTitle, chatRef, binding, userId,
 * userName and token straight from that activity, so those fields must be set before the send
 * button can be pressed. The message is written to the thread first and the notification request
 * is sent afterwards, so a failed notification never loses the message. Both callbacks are created
 * once and reused for every send.
 */
package com.lorvilia.mobikulmp.handler;

import android.util.Log;
import android.view.View;

import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.activity.ChatActivity;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a chat message: stores it in the thread (author, message and msgTimeStamp, the order
 * ChatActivity reads them in), clears the input and tells the other side: the admin's messages
 * are pushed to the seller's device, a seller's go to the store, which tells the admin.
 */
public class ChatMessageHandler {

    private final ChatActivity activity;

    /**
     * A seller's notification reply carries a fresh auth key, which is saved so the next
     * MarketplaceConnection request uses it; a reply without a body leaves the old key in place.
     */
    private final Callback<BaseModel> notifyAdminCallback = new Callback<BaseModel>() {
        @Override
        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
            if (response.body() != null) {
                SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            }
        }

        @Override
        public void onFailure(Call<BaseModel> call, Throwable t) {
            Log.d("DEBUG", "ChatMessageHandler notifyAdmin: " + t);
        }
    };

    /**
     * The push reply is ignored; only a failure is logged.
     */
    private final Callback<BaseModel> notifyUserCallback = new Callback<BaseModel>() {
        @Override
        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        }

        @Override
        public void onFailure(Call<BaseModel> call, Throwable t) {
            Log.d("DEBUG", "ChatMessageHandler notifyUser: " + t);
        }
    };

    public ChatMessageHandler(ChatActivity activity) {
        this.activity = activity;
    }

    public void onClickSendButton(View view, String message) {
        // Null, empty and whitespace-only input is dropped; otherwise surrounding spaces are
        // trimmed, so "  hi " is stored and sent as "hi".
        if (message == null || message.trim().isEmpty()) {
            return;
        }
        String text = message.trim();
        Map<String, Object> chatMessage = new HashMap<>();
        chatMessage.put("author", activity.displayTitle);
        chatMessage.put("message", text);
        // The timestamp is the device clock in milliseconds, so the order it gives depends on each
        // sender's clock.
        chatMessage.put("msgTimeStamp", System.currentTimeMillis());
        activity.chatRef.push().setValue(chatMessage);
        activity.binding.setFilter("");

        if (PreferenceHelper.isAdmin(activity)) {
            try {
                JSONObject data = new JSONObject();
                data.put("user_id", activity.userId);
                data.put("user_name", activity.userName);
                data.put("message", text);
                JSONObject notification = new JSONObject();
                notification.put("title", activity.displayTitle);
                notification.put("body", text);
                MarketplaceConnection.chatNotifyUser(activity, activity.token, data, notification, notifyUserCallback);
            } catch (JSONException e) {
                Log.d("DEBUG", "ChatMessageHandler: " + e);
            }
        } else {
            MarketplaceConnection.chatNotifyAdmin(activity, text, activity.userId, activity.userName, notifyAdminCallback);
        }
    }
}
