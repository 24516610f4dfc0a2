/*
 * Gson model of the chat seller list reply. It extends BaseModel and adds the API key and the list
 * of sellers, each read through a getter.
 */
package com.lorvilia.mobikulmp.model.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * The sellers an admin can chat with, and the key the admin's app sends its chat notifications
 * with. sellerList is null when its key is absent.
 */
public class ChatSellerListResponse extends BaseModel {

    @SerializedName("apiKey")
    @Expose
    private String apiKey;

    /**
     * Callers must check for null before they iterate, because a reply without the key leaves this
     * list null.
     */
    @SerializedName("sellerList")
    @Expose
    private List<ChatSellerDetail> sellerList = null;

    public String getApiKey() {
        return apiKey;
    }

    public List<ChatSellerDetail> getSellerList() {
        return sellerList;
    }
}
