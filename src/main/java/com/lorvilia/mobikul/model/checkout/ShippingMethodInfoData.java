/*
 * Holds the checkout reply that Gson fills from the JSON keys named in @SerializedName, plus three
 * fields that are set only through their setters as the customer picks a shipping method and gives
 * the GDPR agreements. The object moves between screens as a Parcelable: writeToParcel writes
 * every field and the Parcel constructor reads them back in the same order, so the choices travel
 * with the reply. Gson builds it with the public no-arg constructor, so both lists start empty and
 * stay empty when the reply has no such key.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply to the billing/shipping step: the shipping methods per carrier and the payment methods
 * the cart can use, with the GDPR settings of the shipping and payment pages. It also keeps the
 * choices made on those pages.
 */
public class ShippingMethodInfoData extends BaseModel implements Parcelable {

    /**
     * Rebuilds an instance through the Parcel constructor; newArray only makes an array of nulls
     * of the asked size.
     */
    public static final Creator<ShippingMethodInfoData> CREATOR = new Creator<ShippingMethodInfoData>() {
        @Override
        public ShippingMethodInfoData createFromParcel(Parcel in) {
            return new ShippingMethodInfoData(in);
        }

        @Override
        public ShippingMethodInfoData[] newArray(int size) {
            return new ShippingMethodInfoData[size];
        }
    };

    @SerializedName("shippingMethods")
    @Expose
    private List<ShippingMethod> shippingMethods = new ArrayList<>();

    @SerializedName("paymentMethods")
    @Expose
    private List<PaymentMethod> paymentMethods = new ArrayList<>();

    @SerializedName("gdprEnable")
    @Expose
    private boolean gdprEnable;

    @SerializedName("gdprDisplayOnShippingPage")
    @Expose
    private boolean gdprDisplayOnShippingPage;

    @SerializedName("gdprDisplayOnPaymentPage")
    @Expose
    private boolean gdprDisplayOnPaymentPage;

    @SerializedName("gdprShippingInformationData")
    @Expose
    private String gdprShippingInformationData;

    @SerializedName("gdprPaymentInformationData")
    @Expose
    private String gdprPaymentInformationData;

    /**
     * Carries no serialization annotations and starts as the empty string until
     * setSelectedShippingMethodCode is called.
     */
    private String selectedShippingMethodCode = "";

    /**
     * Like the code above, these two flags change only through their setters and start false, so
     * the shipping and payment agreements are kept apart.
     */
    private boolean agreeToShippingGDPRAgreement;

    private boolean agreeToPaymentGDPRAgreement;

    public ShippingMethodInfoData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: two typed lists, three flag bytes, three
     * strings, two flag bytes. A field added in one method but not at the same place in the other
     * makes every later field read the wrong bytes.
     */
    protected ShippingMethodInfoData(Parcel in) {
        // Each element is rebuilt by its type's CREATOR, and a list written as null comes back
        // null.
        shippingMethods = in.createTypedArrayList(ShippingMethod.CREATOR);
        paymentMethods = in.createTypedArrayList(PaymentMethod.CREATOR);
        // A boolean travels as one byte, 1 for true and 0 for false, so any non-zero byte reads as
        // true.
        gdprEnable = in.readByte() != 0;
        gdprDisplayOnShippingPage = in.readByte() != 0;
        gdprDisplayOnPaymentPage = in.readByte() != 0;
        gdprShippingInformationData = in.readString();
        gdprPaymentInformationData = in.readString();
        selectedShippingMethodCode = in.readString();
        agreeToShippingGDPRAgreement = in.readByte() != 0;
        agreeToPaymentGDPRAgreement = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element through its own writeToParcel, so ShippingMethod and
        // PaymentMethod must stay Parcelable.
        dest.writeTypedList(shippingMethods);
        dest.writeTypedList(paymentMethods);
        dest.writeByte((byte) (gdprEnable ? 1 : 0));
        dest.writeByte((byte) (gdprDisplayOnShippingPage ? 1 : 0));
        dest.writeByte((byte) (gdprDisplayOnPaymentPage ? 1 : 0));
        dest.writeString(gdprShippingInformationData);
        dest.writeString(gdprPaymentInformationData);
        dest.writeString(selectedShippingMethodCode);
        dest.writeByte((byte) (agreeToShippingGDPRAgreement ? 1 : 0));
        dest.writeByte((byte) (agreeToPaymentGDPRAgreement ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the held list itself, so a caller's changes to it change this object.
     */
    public List<ShippingMethod> getShippingMethods() {
        return shippingMethods;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public boolean isGdprEnable() {
        return gdprEnable;
    }

    public boolean isGdprDisplayOnShippingPage() {
        return gdprDisplayOnShippingPage;
    }

    public boolean isGdprDisplayOnPaymentPage() {
        return gdprDisplayOnPaymentPage;
    }

    public String getGdprShippingInformationData() {
        return gdprShippingInformationData;
    }

    public String getGdprPaymentInformationData() {
        return gdprPaymentInformationData;
    }

    public String getSelectedShippingMethodCode() {
        return selectedShippingMethodCode;
    }

    public void setSelectedShippingMethodCode(String selectedShippingMethodCode) {
        this.selectedShippingMethodCode = selectedShippingMethodCode;
    }

    public boolean isAgreeToShippingGDPRAgreement() {
        return agreeToShippingGDPRAgreement;
    }

    public void setAgreeToShippingGDPRAgreement(boolean agreeToShippingGDPRAgreement) {
        this.agreeToShippingGDPRAgreement = agreeToShippingGDPRAgreement;
    }

    public boolean isAgreeToPaymentGDPRAgreement() {
        return agreeToPaymentGDPRAgreement;
    }

    public void setAgreeToPaymentGDPRAgreement(boolean agreeToPaymentGDPRAgreement) {
        this.agreeToPaymentGDPRAgreement = agreeToPaymentGDPRAgreement;
    }
}
