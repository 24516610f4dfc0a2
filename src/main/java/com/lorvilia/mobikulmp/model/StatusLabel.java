/*
 * Gson model of an order status code and its label, made Parcelable so it can be passed in Intents
 * and Bundles.
 */
package com.lorvilia.mobikulmp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusLabel implements Parcelable{


    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("label")
    @Expose
    private String label;

    public StatusLabel() {
    }

    /**
     * Reads status then label, the same order writeToParcel uses. Changing one order without the
     * other would swap the two fields.
     */
    protected StatusLabel(Parcel in) {
        status = in.readString();
        label = in.readString();
    }

    public String getLabel() {
        return label;
    }

    public String getStatus() {
        return status;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(label);
    }

    /**
     * Delegates to StatusLabelCreator, which calls the protected Parcel constructor.
     */
    public static final Parcelable.Creator<StatusLabel> CREATOR = new StatusLabelCreator();

}
