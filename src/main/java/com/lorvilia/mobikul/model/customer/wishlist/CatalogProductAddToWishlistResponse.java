package com.lorvilia.mobikul.model.customer.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * A {@link BaseModel} subclass that contains the add to wishlist API response.
 */
public class CatalogProductAddToWishlistResponse extends BaseModel {

    @SerializedName("itemId")
    @Expose
    private String itemId;

    /**
     * It returns the item ID related to the current wishlist Item.
     *
     * @return An empty String if item ID is null, otherwise it returns the wishlist item ID.
     */
    public String getItemId() {
        // Replaces a missing item ID with an empty string and stores it, so this getter never
        // returns null and later calls skip the check.
        if (itemId == null) {
            itemId = "";
        }
        return itemId;
    }

    /**
     * It sets the provided wishlist item ID.
     *
     * @param itemId item ID to be set.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

}
