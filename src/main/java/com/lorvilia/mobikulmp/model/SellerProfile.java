/*
 * Gson model of a seller's profile response extending BaseModel. It holds the seller location,
 * profile and banner image strings with their dominant colours, and the average rating rows and
 * count. It also holds recent reviews, return and shipping policies, store name and description,
 * the review flag with its message, and the seller's ProductData list. Every value comes from
 * deserialization and is read through a getter; there are no setters.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import java.util.List;

public class SellerProfile extends BaseModel {


    @SerializedName("sellerLocation")
    @Expose
    private LabelHolder sellerLocation;
    @SerializedName("sellerProfileImage")
    @Expose
    private String sellerProfileImage;
    @SerializedName("sellerBannerImage")
    @Expose
    private String sellerBannerImage;
    @SerializedName("averageRatingData")
    @Expose
    private List<LabelValue> averageRatingData = null;
    @SerializedName("averageRatingCount")
    @Expose
    private String averageRatingCount;
    @SerializedName("recentRating")
    @Expose
    private List<ReviewItem> recentRating = null;
    @SerializedName("returnPolicy")
    @Expose
    private String returnPolicy;
    @SerializedName("shippingPolicy")
    @Expose
    private String shippingPolicy;
    @SerializedName("canReviewMsg")
    @Expose
    private String canReviewMsg;
    @SerializedName("profileDominantColor")
    @Expose
    private String profileDominantColor;
    @SerializedName("bannerDominantColor")
    @Expose
    private String bannerDominantColor;
    @SerializedName("sellerStoreDescription")
    @Expose
    private String sellerStoreDescription = "";
    @SerializedName("sellerStoreName")
    @Expose
    private String sellerStoreName;
    @SerializedName("canReview")
    @Expose
    private boolean canReview;
    @SerializedName("productList")
    @Expose
    private ArrayList<ProductData> productList = null;

    public String getAverageRatingCount() {
        return averageRatingCount;
    }

    public String getBannerDominantColor() {
        return bannerDominantColor;
    }

    public String getCanReviewMsg() {
        return canReviewMsg;
    }

    public ArrayList<ProductData> getProductList() {
        return productList;
    }

    public String getProfileDominantColor() {
        return profileDominantColor;
    }

    public String getReturnPolicy() {
        return returnPolicy;
    }

    public String getSellerBannerImage() {
        return sellerBannerImage;
    }


    /**
     * The getter name differs from its field and key, averageRatingData.
     */
    public List<LabelValue> getRatingData() {
        return averageRatingData;
    }

    public LabelHolder getSellerLocation() {
        return sellerLocation;
    }

    public String getSellerProfileImage() {
        return sellerProfileImage;
    }

    public String getSellerStoreName() {
        return sellerStoreName;
    }


    public List<ReviewItem> getRecentRating() {
        return recentRating;
    }


    public String getSellerStoreDescription() {
        return sellerStoreDescription;
    }

    public String getShippingPolicy() {
        return shippingPolicy;
    }

    public boolean isCanReview() {
        return canReview;
    }
}
