/*
 * Gson response model for the marketplace landing page. It carries data for three layouts and a
 * pageLayout string that is read back as an int.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class MarketplaceLandingPageData extends BaseModel {

    @SerializedName("pageLayout")
    @Expose
    private String pageLayout;

    @SerializedName("layout1")
    @Expose
    private MarketplaceLayoutOneData layout1;

    @SerializedName("layout2")
    @Expose
    private MarketplaceLayoutTwoData layout2;

    @SerializedName("layout3")
    @Expose
    private MarketplaceLayoutThreeData layout3;

    public MarketplaceLayoutOneData getLayout1() {
        return layout1;
    }

    public MarketplaceLayoutTwoData getLayout2() {
        return layout2;
    }

    public MarketplaceLayoutThreeData getLayout3() {
        return layout3;
    }

    /**
     * The stored string is parsed on every call, so pageLayout must hold a decimal integer. For
     * example "2" returns 2, while null or non-numeric text throws NumberFormatException.
     */
    public int getPageLayout() {
        return Integer.parseInt(pageLayout);
    }

    public void setLayout1(MarketplaceLayoutOneData layout1) {
        this.layout1 = layout1;
    }

    public void setLayout2(MarketplaceLayoutTwoData layout2) {
        this.layout2 = layout2;
    }

    public void setLayout3(MarketplaceLayoutThreeData layout3) {
        this.layout3 = layout3;
    }

    public void setPageLayout(String pageLayout) {
        this.pageLayout = pageLayout;
    }
}
