/*
 * Gson populates every field by reflection from the key in its SerializedName. There are no
 * setters, so the object is read-only once parsed. Extending BaseModel adds the response code,
 * message, success flag and auth key accessors that SellerActionCallback reads from other replies.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Order detail parsed from JSON. Compared with OrderInfoData it adds the sendmail fields,
 * grandTotal, the adjustments and canManageOrder, and it has no cod or amount totals.
 */
public class CreditMemoDetailData extends BaseModel {

    @SerializedName("mainHeading")
    @Expose
    private String mainHeading;
    @SerializedName("subHeading")
    @Expose
    private String subHeading;
    @SerializedName("sendmailAction")
    @Expose
    private String sendmailAction;
    @SerializedName("sendmailWarning")
    @Expose
    private String sendmailWarning;
    @SerializedName("orderData")
    @Expose
    private ValueStubOne orderData;
    @SerializedName("buyerData")
    @Expose
    private BuyerData buyerData;
    @SerializedName("shippingAddressData")
    @Expose
    private ShippingAddress shippingAddressData;
    @SerializedName("shippingMethodData")
    @Expose
    private LabelText shippingMethodData;
    @SerializedName("billingAddressData")
    @Expose
    private BillingAddress billingAddressData;
    @SerializedName("paymentMethodData")
    @Expose
    private ValueStubTwo paymentMethodData;
    /**
     * Null when the items key is absent, so callers check before iterating.
     */
    @SerializedName("items")
    @Expose
    private List<OrderedItem> items = null;
    /**
     * Totals are nested objects, each of its own type, and each is null when the server omits its
     * key.
     */
    @SerializedName("subtotal")
    @Expose
    private Subtotal subtotal;
    @SerializedName("shipping")
    @Expose
    private ShippingCharge shipping;
    @SerializedName("tax")
    @Expose
    private TaxData tax;
    @SerializedName("grandTotal")
    @Expose
    private GrandTotal grandTotal;
    /**
     * Among the models shown, adjustmentRefund and adjustmentFee appear only here, not in
     * InvoiceDetailData.
     */
    @SerializedName("adjustmentRefund")
    @Expose
    private AdjustmentRefund adjustmentRefund;
    @SerializedName("adjustmentFee")
    @Expose
    private AdjustmentFee adjustmentFee;
    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("canManageOrder")
    @Expose
    private boolean canManageOrder;

    /**
     * Getters return the parsed references directly, with no copying or fallback values.
     */
    public AdjustmentFee getAdjustmentFee() {
        return adjustmentFee;
    }

    public AdjustmentRefund getAdjustmentRefund() {
        return adjustmentRefund;
    }

    /**
     * The name differs from the field; it returns billingAddressData.
     */
    public BillingAddress getBillingAddress() {
        return billingAddressData;
    }

    public BuyerData getBuyerData() {
        return buyerData;
    }

    public GrandTotal getGrandTotal() {
        return grandTotal;
    }

    public String getMainHeading() {
        return mainHeading;
    }

    public ValueStubOne getOrderData() {
        return orderData;
    }

    /**
     * Returns the same list Gson created, so any edits a caller makes to it show up in this
     * object.
     */
    public List<OrderedItem> getItems() {
        return items;
    }

    public ShippingCharge getShipping() {
        return shipping;
    }

    public Subtotal getSubtotal() {
        return subtotal;
    }

    public TaxData getTax() {
        return tax;
    }

    /**
     * The name differs from the field; it returns paymentMethodData.
     */
    public ValueStubTwo getPaymentMethod() {
        return paymentMethodData;
    }

    public String getSendmailAction() {
        return sendmailAction;
    }

    public String getSendmailWarning() {
        return sendmailWarning;
    }

    /**
     * Like getShippingMethod, this getter's name drops the Data suffix of its field.
     */
    public ShippingAddress getShippingAddress() {
        return shippingAddressData;
    }

    public LabelText getShippingMethod() {
        return shippingMethodData;
    }

    public String getSubHeading() {
        return subHeading;
    }

    /**
     * False both when the server sends false and when it omits the key, so the two cases cannot be
     * told apart.
     */
    public boolean isCanManageOrder() {
        return canManageOrder;
    }
}
