/*
 * Gson model for a banner block: a show flag, the banner image and its dominant color, the banner
 * text, a button label, top and bottom labels, and a list of SellerSummaryData entries. It has
 * only getters, so its values come only from deserialization.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class BannerLayoutData extends BaseModel {
    
    /**
     * Starts false, and the strings below start empty, so a response that leaves out a key keeps
     * these values rather than null.
     */
    @SerializedName("showBanner")
    @Expose
    private boolean showBanner = false;
    
    @SerializedName("bannerContent")
    @Expose
    private String bannerContent = "";
    
    @SerializedName("buttonLabel")
    @Expose
    private String buttonLabel = "";
    
    @SerializedName("topLabel")
    @Expose
    private String topLabel = "";
    
    @SerializedName("bottomLabel")
    @Expose
    private String bottomLabel = "";
    
    /**
     * Unlike the labels above, banner and dominantColor have no initializer and stay null when
     * their keys are missing.
     */
    @SerializedName("banner")
    @Expose
    private String banner;
    
    @SerializedName("sellerList")
    @Expose
    private List<SellerSummaryData> sellerList = new ArrayList<>();

    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;

    public String getBanner() {
        return banner;
    }
    
    public String getBannerContent() {
        return bannerContent;
    }
    
    public String getBottomLabel() {
        return bottomLabel;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }
    
    public List<SellerSummaryData> getSellerList() {
        return sellerList;
    }
    
    public String getTopLabel() {
        return topLabel;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public boolean isShowBanner() {
        return showBanner;
    }
}
