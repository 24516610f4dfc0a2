/*
 * Gson model of a seller's order detail: capability flags paired with action and warning strings,
 * heading and date texts, buyer, address, shipping and payment blocks, the ordered items, totals
 * and a pair of links. It has only getters, so its state comes only from deserialization. Fields
 * without an initializer are null or false when their key is missing from the response.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

public class OrderDetailData extends BaseModel {
    
    /**
     * Read through isIsVirtual, a getter name built from the field name, not through isVirtual.
     */
    @SerializedName("isVirtual")
    @Expose
    private boolean isVirtual;
    /**
     * cancelable is paired with cancelOrderAction and cancelOrderWarning; mailable and invoiceable
     * follow below with the same flag, action and warning pattern.
     */
    @SerializedName("cancelable")
    @Expose
    private boolean cancelable;
    @SerializedName("cancelOrderAction")
    @Expose
    private String cancelOrderAction;
    @SerializedName("cancelOrderWarning")
    @Expose
    private String cancelOrderWarning;
    @SerializedName("mailable")
    @Expose
    private boolean mailable;
    @SerializedName("sendmailAction")
    @Expose
    private String sendmailAction;
    @SerializedName("sendmailWarning")
    @Expose
    private String sendmailWarning;
    @SerializedName("invoiceable")
    @Expose
    private boolean invoiceable;
    @SerializedName("invoiceAction")
    @Expose
    private String invoiceAction;
    @SerializedName("invoiceWarning")
    @Expose
    private String invoiceWarning;
    /**
     * The commission pair has only an action string and a flag, with no warning field, and the
     * flag comes after the action, unlike the three groups above.
     */
    @SerializedName("paycomissionAction")
    @Expose
    private String paycomissionAction;
    @SerializedName("canPayComission")
    @Expose
    private boolean canPayComission;
    @SerializedName("orderDateTitle")
    @Expose
    private String orderDateTitle;
    @SerializedName("mainHeading")
    @Expose
    private String mainHeading;
    @SerializedName("subHeading")
    @Expose
    private String subHeading;
    @SerializedName("orderDateValue")
    @Expose
    private String orderDateValue;
    /**
     * The types of the blocks below do not follow their keys; for instance shipping is an
     * OrderComment and tax is a ShipmentInfo, so the JSON key, not the type name, tells what each
     * field holds.
     */
    @SerializedName("buyerData")
    @Expose
    private OrderNote buyerData;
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
     * Explicitly null, so when the response lacks items, getItems returns null rather than an
     * empty list; callers must check before iterating.
     */
    @SerializedName("items")
    @Expose
    private List<OrderedItem> items = null;
    @SerializedName("subtotal")
    @Expose
    private Invoice subtotal;
    @SerializedName("shipping")
    @Expose
    private OrderComment shipping;
    @SerializedName("tax")
    @Expose
    private ShipmentInfo tax;
    @SerializedName("cod")
    @Expose
    private PaymentInfo cod;
    /**
     * Three totals, each with its own type: the ordered amount, the vendor amount and the admin
     * commission.
     */
    @SerializedName("totalOrderedAmount")
    @Expose
    private CreditInfo totalOrderedAmount;
    @SerializedName("totalVendorAmount")
    @Expose
    private DiscountInfo totalVendorAmount;
    @SerializedName("totalAdminComission")
    @Expose
    private RefundInfo totalAdminComission;
    @SerializedName("links")
    @Expose
    private OrderLinks links;
    
    
    public BillingAddress getBillingAddressData() {
        return billingAddressData;
    }
    
    public OrderNote getBuyerData() {
        return buyerData;
    }
    
    public String getCancelOrderAction() {
        return cancelOrderAction;
    }
    
    public String getCancelOrderWarning() {
        return cancelOrderWarning;
    }
    
    public PaymentInfo getCod() {
        return cod;
    }
    
    public String getInvoiceAction() {
        return invoiceAction;
    }
    
    public String getInvoiceWarning() {
        return invoiceWarning;
    }
    
    public List<OrderedItem> getItems() {
        return items;
    }
    
    public OrderLinks getLinks() {
        return links;
    }
    
    public OrderComment getShipping() {
        return shipping;
    }
    
    public Invoice getSubtotal() {
        return subtotal;
    }
    
    public ShipmentInfo getTax() {
        return tax;
    }
    
    public String getMainHeading() {
        return mainHeading;
    }
    
    public String getOrderDateTitle() {
        return orderDateTitle;
    }
    
    public boolean isIsVirtual() {
        return isVirtual;
    }
    
    public String getOrderDateValue() {
        return orderDateValue;
    }
    
    public String getPaycomissionAction() {
        return paycomissionAction;
    }
    
    public ValueStubTwo getPaymentMethodData() {
        return paymentMethodData;
    }
    
    public String getSendmailAction() {
        return sendmailAction;
    }
    
    public String getSendmailWarning() {
        return sendmailWarning;
    }
    
    public ShippingAddress getShippingAddressData() {
        return shippingAddressData;
    }
    
    public LabelText getShippingMethodData() {
        return shippingMethodData;
    }
    
    public String getSubHeading() {
        return subHeading;
    }
    
    /**
     * The getter spells Commission with a double m, while the field and the JSON key use
     * totalAdminComission; the annotation, not the field name, decides which key is parsed.
     */
    public RefundInfo getTotalAdminCommission() {
        return totalAdminComission;
    }
    
    public CreditInfo getTotalOrderedAmount() {
        return totalOrderedAmount;
    }
    
    public DiscountInfo getTotalVendorAmount() {
        return totalVendorAmount;
    }
    
    public boolean isCanPayComission() {
        return canPayComission;
    }
    
    public boolean isCancelable() {
        return cancelable;
    }
    
    public boolean isInvoiceable() {
        return invoiceable;
    }
    
    public boolean isMailable() {
        return mailable;
    }
    
}
