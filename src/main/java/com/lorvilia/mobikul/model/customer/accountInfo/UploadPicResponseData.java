/*
 * Gson fills url from the reply; with no setter, it holds exactly what the reply sent, or null
 * when the key is absent.
 */
package com.lorvilia.mobikul.model.customer.accountInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply to a profile or banner picture upload: where the stored picture can be fetched.
 */
public class UploadPicResponseData extends BaseModel {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
