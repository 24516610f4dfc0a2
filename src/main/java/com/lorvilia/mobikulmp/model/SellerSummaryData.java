/*
 * Gson model of one seller entry in a list: icon, shop title, product count, seller id and
 * dominant color, with getters only.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellerSummaryData {
    
    
    @SerializedName("sellerIcon")
    @Expose
    private String sellerIcon;
    
    @SerializedName("shopTitle")
    @Expose
    private String shopTitle;
    
    /**
     * Both int fields read as 0 when their keys are missing, so a seller id of 0 cannot be told
     * apart from a missing id.
     */
    @SerializedName("sellerProductCount")
    @Expose
    private int sellerProductCount;
    
    @SerializedName("sellerId")
    @Expose
    private int sellerId;
    
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;
    
    public String getDominantColor() {
        return dominantColor;
    }
    
    public String getSellerIcon() {
        return sellerIcon;
    }
    
    public int getSellerId() {
        return sellerId;
    }
    
    public int getSellerProductCount() {
        return sellerProductCount;
    }
    
    public String getShopTitle() {
        return shopTitle;
    }
}
