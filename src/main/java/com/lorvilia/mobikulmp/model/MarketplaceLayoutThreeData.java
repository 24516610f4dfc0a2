/*
 * Plain holder that Gson fills from the layout JSON. Every field then has a getter and a setter
 * with no checks, copying or derived values, so callers can replace any part of a parsed layout.
 * showBanner and showIcon are the only fields that are not strings. Nothing ties the flags to the
 * data: a true showBanner with a null banner, or icon fields filled while showIcon is false, are
 * both kept as given.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a landing layout: a banner, three headings and five numbered icon and label
 * pairs. Fields are read by reflection, so the serialized names, not the Java names, must match
 * the JSON keys.
 */
public class MarketplaceLayoutThreeData {

    @SerializedName("banner")
    @Expose
    private String banner;
    /**
     * Reads either the "dominantColor" key or the "dominanatColor" spelling; writing always uses
     * "dominantColor". If both keys appear, Gson keeps the one read last.
     */
    @SerializedName(value = "dominantColor", alternate = "dominanatColor")
    @Expose
    private String dominantColor;
    /**
     * Boolean flags read as false when their key is absent.
     */
    @SerializedName("showBanner")
    @Expose
    private boolean showBanner;
    /**
     * String fields have no default, so their getters return null when the key is absent.
     */
    @SerializedName("cmsContent")
    @Expose
    private String cmsContent;
    /**
     * heading2 is declared before heading1 and heading3; field order has no effect on which key
     * fills which field.
     */
    @SerializedName("heading2")
    @Expose
    private String heading2;
    @SerializedName("showIcon")
    @Expose
    private boolean showIcon;
    /**
     * The blank line does not detach these annotations; they still apply to heading1.
     */
    @SerializedName("heading1")
    @Expose

    private String heading1;
    
    /**
     * Icons and labels pair by number: icon1 goes with iconLabel1, up to icon5 with iconLabel5.
     */
    @SerializedName("icon1")
    @Expose
    private String icon1;
    
    /**
     * icon1 and iconLabel1 are separate keys, so one can be present while the other is null.
     */
    @SerializedName("iconLabel1")
    @Expose
    private String iconLabel1;
    
    @SerializedName("heading3")
    @Expose
    
    private String heading3;
    @SerializedName("icon2")
    @Expose
    
    private String icon2;
    @SerializedName("iconLabel2")
    @Expose
    private String iconLabel2;
    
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
    /**
     * A blank line between the two annotations changes nothing either; both still apply to icon5.
     */
    @SerializedName("icon5")
    
    @Expose
    private String icon5;
    @SerializedName("iconLabel5")
    
    @Expose
    
    private String iconLabel5;
    
    public String getBanner() {
        return banner;
    }
    
    public String getCmsContent() {
        return cmsContent;
    }
    
    /**
     * Returns the stored value whichever of the two key spellings supplied it.
     */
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
    
    public String getIcon1() {
        return icon1;
    }
    
    public String getIcon2() {
        return icon2;
    }
    
    public String getIcon3() {
        return icon3;
    }
    
    public String getIcon4() {
        return icon4;
    }
    
    public String getIcon5() {
        return icon5;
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
    
    public String getIconLabel5() {
        return iconLabel5;
    }
    
    public boolean isShowBanner() {
        return showBanner;
    }
    
    public boolean isShowIcon() {
        return showIcon;
    }
    
    /**
     * Setters store the argument as given, null included, without checking it against showBanner
     * or showIcon.
     */
    public void setBanner(String banner) {
        this.banner = banner;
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
    
    /**
     * setIcon1 through setIcon5 each replace one numbered icon; the matching label needs its own
     * setIconLabel call.
     */
    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }
    
    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }
    
    public void setIcon3(String icon3) {
        this.icon3 = icon3;
    }
    
    public void setIcon4(String icon4) {
        this.icon4 = icon4;
    }
    
    public void setIcon5(String icon5) {
        this.icon5 = icon5;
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
    
    public void setIconLabel5(String iconLabel5) {
        this.iconLabel5 = iconLabel5;
    }
    
    /**
     * Changing a flag leaves the banner and icon fields as they are.
     */
    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }
    
    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }
}
