/*
 * Gson maps the snake-case access_token key of the token reply onto accessToken, which is null
 * when the key is missing.
 */
package com.lorvilia.mobikul.model.customer.signin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * LinkedIn's answer to the authorization-code exchange.
 */
public class LinkedinAccessToken {

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
