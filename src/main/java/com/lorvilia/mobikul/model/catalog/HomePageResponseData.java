/*
 * Holds the whole home-page reply as Gson fills it, one field per JSON key, and hands each section
 * to its screen through getters. Each list getter returns the held list itself, so a caller that
 * edits it changes what every other reader sees. The deep-link fields are plain ints and strings,
 * so when the reply names no product or category, productId and categoryId stay 0 and the names
 * stay null.
 */
package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The home page: banners, featured categories, hot deals, the drawer's categories, CMS links and
 * the stores with their store views, plus the product or category a deep link points at.
 */
public class HomePageResponseData extends BaseModel implements Serializable {

    @SerializedName("storeId")
    @Expose
    private int storeId;

    /**
     * Every list starts empty, and this class has an implicit no-arg constructor that Gson runs,
     * so a key missing from the reply leaves an empty list rather than null.
     */
    @SerializedName("storeData")
    @Expose
    private ArrayList<StoreData> storeData = new ArrayList<>();

    @SerializedName("categories")
    @Expose
    private ArrayList<SubCategory> categories = new ArrayList<>();

    @SerializedName("bannerImages")
    @Expose
    private ArrayList<BannerImage> bannerImages = new ArrayList<>();

    @SerializedName("featuredCategories")
    @Expose
    private ArrayList<FeaturedCategory> featuredCategories = new ArrayList<>();

    @SerializedName("hotDeals")
    @Expose
    private ArrayList<ProductData> hotDeals = new ArrayList<>();

    @SerializedName("cmsData")
    @Expose
    private ArrayList<CMSPageData> cmsData = new ArrayList<>();

    @SerializedName("productId")
    @Expose
    private int productId;

    @SerializedName("productName")
    @Expose
    private String productName;

    @SerializedName("categoryId")
    @Expose
    private int categoryId;

    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    /**
     * mobileLoginEnable stays false when the key is absent.
     */
    @SerializedName("mobileLoginEnable")
    @Expose
    private boolean mobileLoginEnable;

    public int getStoreId() {
        return storeId;
    }

    public ArrayList<StoreData> getStoreData() {
        return storeData;
    }

    public ArrayList<SubCategory> getCategories() {
        return categories;
    }

    public ArrayList<BannerImage> getBannerImages() {
        return bannerImages;
    }

    public ArrayList<FeaturedCategory> getFeaturedCategories() {
        return featuredCategories;
    }

    public ArrayList<ProductData> getHotDeals() {
        return hotDeals;
    }

    public ArrayList<CMSPageData> getCmsData() {
        return cmsData;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isMobileLoginEnable() {
        return mobileLoginEnable;
    }
}
