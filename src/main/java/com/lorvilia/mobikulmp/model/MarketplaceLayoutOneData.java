/*
 * Both reads and writes every field, so an instance can be filled by Gson or built in code and
 * then serialized. Each icon slot N is spread over three fields, iconN, iconLabelN and
 * iconNDominantColor, which are declared out of order, so a change to one slot means editing all
 * three fields and their accessors. Missing keys leave the banner, icon and label fields null and
 * the two flags false, while heading1, heading3, heading4 and sellerList keep their non-null
 * initial values.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for layout one: a banner with text and a button label, four headings, four icons each
 * with its own dominant color, and a seller list. Unlike MarketplaceLayoutThreeData it has no fifth icon.
 */
public class MarketplaceLayoutOneData {
    
    @SerializedName("banner")
    @Expose
    private String banner;
    /**
     * Deserialization accepts the value under either the dominantColor key or the alternate
     * dominanatColor key; Gson serialization writes it only as dominantColor.
     */
    @SerializedName(value = "dominantColor", alternate = "dominanatColor")
    @Expose
    private String dominantColor;
    /**
     * Stays false when the key is missing, so a response without showBanner is treated the same as
     * an explicit false.
     */
    @SerializedName("showBanner")
    @Expose
    private boolean showBanner;
    @SerializedName("bannerContent")
    @Expose
    private String bannerContent;
    @SerializedName("buttonLabel")
    @Expose
    private String buttonLabel;
    @SerializedName("cmsContent")
    @Expose
    private String cmsContent;
    /**
     * heading2 has no initializer, unlike the other three headings, so it is the only heading that
     * can be null after parsing a response that lacks it.
     */
    @SerializedName("heading2")
    @Expose
    private String heading2;
    /**
     * showIcon is one flag covering all four icon slots; there is no per-slot switch.
     */
    @SerializedName("showIcon")
    @Expose
    private boolean showIcon;
    @SerializedName("heading1")
    @Expose
    
    private String heading1 = "";
    
    /**
     * Starts as an empty list, so callers can iterate without a null check when the key is
     * missing; setSellerList can still replace it with null.
     */
    @SerializedName("sellerList")
    @Expose
    
    private List<MarketplaceLandingPageSellerData> sellerList = new ArrayList<>();
    
    /**
     * icon3's color is declared apart from icon3 and iconLabel3 further down; the annotated keys,
     * not the field positions, tie these fields to the JSON.
     */
    @SerializedName("icon3DominantColor")
    @Expose
    private String icon3DominantColor;
    
    /**
     * Each icon string is stored as received; nothing here checks that it is non-empty or that it
     * matches a label.
     */
    @SerializedName("icon1")
    @Expose
    private String icon1;
    
    @SerializedName("icon1DominantColor")
    @Expose
    private String icon1DominantColor;
    
    @SerializedName("icon4DominantColor")
    @Expose
    private String icon4DominantColor;
    
    @SerializedName("iconLabel1")
    @Expose
    private String iconLabel1;
    
    @SerializedName("heading3")
    @Expose
    
    private String heading3 = "";
    @SerializedName("icon2")
    @Expose
    
    private String icon2;
    @SerializedName("iconLabel2")
    @Expose
    private String iconLabel2;
    @SerializedName("icon2DominantColor")
    @Expose
    private String icon2DominantColor;
    @SerializedName("icon3")
    @Expose
    private String icon3;
    @SerializedName("iconLabel3")
    @Expose
    private String iconLabel3;
    @SerializedName("icon4")
    @Expose
    private String icon4;
    @SerializedName("iconLabel4")
    @Expose
    private String iconLabel4;
    @SerializedName("heading4")
    @Expose

    private String heading4 = "";

    /**
     * Getters return the stored references directly, including the seller list, so changes made
     * through the returned list alter this object.
     */
    public String getBanner() {
        return banner;
    }

    public String getBannerContent() {
        return bannerContent;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public String getCmsContent() {
        return cmsContent;
    }
    
    public String getDominantColor() {
        return dominantColor;
    }

    public String getHeading1() {
        return heading1;
    }

    public String getHeading2() {
        return heading2;
    }

    public String getHeading3() {
        return heading3;
    }

    public String getHeading4() {
        return heading4;
    }

    public String getIcon1() {
        return icon1;
    }

    public String getIcon1DominantColor() {
        return icon1DominantColor;
    }

    public String getIcon2() {
        return icon2;
    }

    public String getIcon2DominantColor() {
        return icon2DominantColor;
    }

    public String getIcon3() {
        return icon3;
    }

    public String getIcon3DominantColor() {
        return icon3DominantColor;
    }

    public String getIcon4() {
        return icon4;
    }

    public String getIcon4DominantColor() {
        return icon4DominantColor;
    }
    
    public String getIconLabel1() {
        return iconLabel1;
    }

    public String getIconLabel2() {
        return iconLabel2;
    }

    public String getIconLabel3() {
        return iconLabel3;
    }

    public String getIconLabel4() {
        return iconLabel4;
    }

    public List<MarketplaceLandingPageSellerData> getSellerList() {
        return sellerList;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public boolean isShowIcon() {
        return showIcon;
    }
    
    /**
     * Setters assign without checks, so null or an empty string is stored as given and replaces
     * any initial value.
     */
    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBannerContent(String bannerContent) {
        this.bannerContent = bannerContent;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public void setCmsContent(String cmsContent) {
        this.cmsContent = cmsContent;
    }
    
    public void setDominantColor(String dominantColor) {
        this.dominantColor = dominantColor;
    }

    public void setHeading1(String heading1) {
        this.heading1 = heading1;
    }

    public void setHeading2(String heading2) {
        this.heading2 = heading2;
    }

    public void setHeading3(String heading3) {
        this.heading3 = heading3;
    }

    public void setHeading4(String heading4) {
        this.heading4 = heading4;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public void setIcon1DominantColor(String icon1DominantColor) {
        this.icon1DominantColor = icon1DominantColor;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public void setIcon2DominantColor(String icon2DominantColor) {
        this.icon2DominantColor = icon2DominantColor;
    }

    public void setIcon3(String icon3) {
        this.icon3 = icon3;
    }

    public void setIcon3DominantColor(String icon3DominantColor) {
        this.icon3DominantColor = icon3DominantColor;
    }

    public void setIcon4(String icon4) {
        this.icon4 = icon4;
    }

    public void setIcon4DominantColor(String icon4DominantColor) {
        this.icon4DominantColor = icon4DominantColor;
    }

    public void setIconLabel1(String iconLabel1) {
        this.iconLabel1 = iconLabel1;
    }

    public void setIconLabel2(String iconLabel2) {
        this.iconLabel2 = iconLabel2;
    }

    public void setIconLabel3(String iconLabel3) {
        this.iconLabel3 = iconLabel3;
    }

    public void setIconLabel4(String iconLabel4) {
        this.iconLabel4 = iconLabel4;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public void setSellerList(List<MarketplaceLandingPageSellerData> sellerList) {
        this.sellerList = sellerList;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }
}
