/*
 * Gson model of one seller entry in the admin's chat list. It is read only through getters, and
 * its private field names differ from the JSON keys: userId comes from customerId, avatarUrl comes
 * from profileImage, and initial comes from dominantColor.
 */
package com.lorvilia.mobikulmp.model.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One seller in the admin's chat list. userId names the seller's chat thread; token is the
 * seller's device token that chat notifications are pushed to.
 */
public class ChatSellerDetail {

    /**
     * Kept as a String even when the JSON sends a number, so callers compare it as text.
     */
    @SerializedName("customerId")
    @Expose
    private String userId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("profileImage")
    @Expose
    private String avatarUrl;

    /**
     * The colour shown in the avatar until its image has loaded, such as "#5c6bc0".
     */
    @SerializedName("dominantColor")
    @Expose
    private String initial;

    @SerializedName("token")
    @Expose
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getInitial() {
        return initial;
    }

    public String getToken() {
        return token;
    }
}
