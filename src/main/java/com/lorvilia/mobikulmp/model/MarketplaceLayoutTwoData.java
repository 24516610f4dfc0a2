/*
 * Gson fills the five fields from the landing JSON, and the getters and setters read and replace
 * them one by one with no checks or conversion. showBanner is the only flag; banner, buttonLabel,
 * cmsContent and dominantColor stay null when their keys are missing.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Landing layout block, including the banner, its button label, and CMS content.
 */
public class MarketplaceLayoutTwoData {

    @SerializedName("showBanner")
    @Expose
    private boolean showBanner;

    /**
     * Gson reads dominantColor, or dominanatColor when only that key is present.
     */
    @SerializedName(value = "dominantColor", alternate = "dominanatColor")
    @Expose
    private String dominantColor;

    /**
     * Nothing links banner to showBanner; each is stored as sent.
     */
    @SerializedName("banner")
    @Expose
    private String banner;

    @SerializedName("buttonLabel")
    @Expose
    private String buttonLabel;

    @SerializedName("cmsContent")
    @Expose
    private String cmsContent;

    public String getBanner() {
        return banner;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    /**
     * Returned as the server sent it, with no parsing.
     */
    public String getCmsContent() {
        return cmsContent;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    /**
     * A missing showBanner key reads as false.
     */
    public boolean isShowBanner() {
        return showBanner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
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

    /**
     * Setting the flag leaves banner and the other strings unchanged.
     */
    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }
}
