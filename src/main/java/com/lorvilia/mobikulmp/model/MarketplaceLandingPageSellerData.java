/*
 * Gson model for one seller on the marketplace landing page: id, shop title, profile image,
 * product count, a dominant color string and that seller's SellerProduct entries. It has plain
 * getters and setters and no checks on the values.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketplaceLandingPageSellerData {

    @SerializedName("sellerId")
    @Expose
    private int sellerId;

    @SerializedName("shopTitle")
    @Expose
    private String shopTitle;

    @SerializedName("profileImage")
    @Expose
    private String profileImage;

    /**
     * Stored as sent; it is not derived from the size of productList.
     */
    @SerializedName("productCount")
    @Expose
    private int productCount;

    /**
     * Kept as the raw string from the server; nothing here parses it into a color.
     */
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;

    /**
     * Starts as null and stays null when the JSON has no productList, so callers must check it
     * before iterating.
     */
    @SerializedName("productList")
    @Expose
    private List<SellerProduct> productList = null;

    public String getDominantColor() {
        return dominantColor;
    }

    public int getProductCount() {
        return productCount;
    }

    public List<SellerProduct> getProductList() {
        return productList;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public int getSellerId() {
        return sellerId;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setDominantColor(String dominantColor) {
        this.dominantColor = dominantColor;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductList(List<SellerProduct> productList) {
        this.productList = productList;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }
}
