package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Links from a seller order to its documents: the primary link opens its invoice, the secondary
 * link its shipment. A link is null when the order has no such document.
 */
public class OrderLinks {

    @SerializedName("primaryLink")
    @Expose
    private EmptyModelOne primaryLink;

    @SerializedName("secondaryLink")
    @Expose
    private EmptyModelTwo secondaryLink;

    public EmptyModelOne getPrimaryLink() {
        return primaryLink;
    }

    public EmptyModelTwo getSecondaryLink() {
        return secondaryLink;
    }
}
