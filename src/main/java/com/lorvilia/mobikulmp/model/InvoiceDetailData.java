/*
 * Instances come only from Gson, which assigns each private field from the key named in its
 * SerializedName; there are no setters. The totals are separate typed objects: subtotal, shipping,
 * tax and cod, plus three label and value pairs held in OrderedAmount, CommentInfo and
 * AdminCommission. Extending BaseModel adds the response code, message, success flag and auth key
 * accessors that SellerActionCallback uses on replies.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * Order summary parsed from JSON. It has the OrderInfoData fields plus sendmailAction,
 * sendmailWarning and canManageOrder. items is null when its key is absent.
 */
public class InvoiceDetailData extends BaseModel {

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
    @SerializedName("shippingAddressData")
    @Expose
    private ShippingAddress shippingAddressData;
    @SerializedName("shippingMethodData")
    @Expose
    private LabelText shippingMethodData;
    @SerializedName("buyerData")
    @Expose
    private BuyerData buyerData;
    @SerializedName("paymentMethodData")
    @Expose
    private ValueStubTwo paymentMethodData;
    @SerializedName("billingAddressData")
    @Expose
    private BillingAddress billingAddressData;
    /**
     * getItems hands out this same list, so any changes a caller makes to it show up here.
     */
    @SerializedName("items")
    @Expose
    private List<OrderedItem> items = null;
    @SerializedName("subtotal")
    @Expose
    private Subtotal subtotal;
    @SerializedName("shipping")
    @Expose
    private ShippingCharge shipping;
    @SerializedName("tax")
    @Expose
    private TaxData tax;
    @SerializedName("cod")
    @Expose
    private CodData cod;
    @SerializedName("totalOrderedAmount")
    @Expose
    private OrderedAmount totalOrderedAmount;
    /**
     * CommentInfo has the same label and value shape as OrderedAmount and AdminCommission, so all
     * three totals read the same way.
     */
    @SerializedName("totalVendorAmount")
    @Expose
    private CommentInfo totalVendorAmount;
    /**
     * The JSON key is spelled totalAdminComission; changing the string breaks the mapping.
     */
    @SerializedName("totalAdminComission")
    @Expose
    private AdminCommission totalAdminComission;
    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("canManageOrder")
    @Expose
    private boolean canManageOrder;



    /**
     * getBillingAddress and getPaymentMethod return billingAddressData and paymentMethodData under
     * shorter names.
     */
    public BillingAddress getBillingAddress() {
        return billingAddressData;
    }

    public BuyerData getBuyerData() {
        return buyerData;
    }

    /**
     * The name differs from the field; it returns the value read from the cod key.
     */
    public CodData getCodData() {
        return cod;
    }

    public String getMainHeading() {
        return mainHeading;
    }

    public ValueStubOne getOrderData() {
        return orderData;
    }

    public ValueStubTwo getPaymentMethod() {
        return paymentMethodData;
    }

    public String getSendmailAction() {
        return sendmailAction;
    }

    public String getSendmailWarning() {
        return sendmailWarning;
    }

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
     * The getter keeps the key's spelling, so renaming it also means updating its callers.
     */
    public AdminCommission getTotalAdminComission() {
        return totalAdminComission;
    }

    public OrderedAmount getTotalOrderedAmount() {
        return totalOrderedAmount;
    }

    /**
     * Returns a CommentInfo, the declared type of totalVendorAmount.
     */
    public CommentInfo getTotalVendorAmount() {
        return totalVendorAmount;
    }

    /**
     * An omitted key and an explicit false both give false here.
     */
    public boolean isCanManageOrder() {
        return canManageOrder;
    }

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
}
