/*
 * Gson fills totalCount and reads the wishlistData key into wishlistItemData. The list starts
 * empty, so a reply without the key leaves it empty. Both fields have setters, so a caller can
 * replace the page or the count after parsing, and setWishlistItemData(null) makes the getter
 * return null.
 */
package com.lorvilia.mobikul.model.customer.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the customer's wishlist and the wishlist's total size.
 */
public class WishListResponseData extends BaseModel {

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    @SerializedName("wishlistData")
    @Expose
    private List<WishlistItemData> wishlistItemData = new ArrayList<>();

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<WishlistItemData> getWishlistItemData() {
        return wishlistItemData;
    }

    public void setWishlistItemData(List<WishlistItemData> wishlistItemData) {
        this.wishlistItemData = wishlistItemData;
    }
}
