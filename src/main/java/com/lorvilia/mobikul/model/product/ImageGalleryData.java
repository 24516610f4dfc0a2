/*
 * Gson fills both strings from the smallImage and largeImage keys; either is null when its key is
 * missing, and nothing else sets them.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One picture of a product, as a small and a large image.
 */
public class ImageGalleryData {

    @SerializedName("smallImage")
    @Expose
    private String smallImage;

    @SerializedName("largeImage")
    @Expose
    private String largeImage;

    public String getSmallImage() {
        return smallImage;
    }

    public String getLargeImage() {
        return largeImage;
    }
}
