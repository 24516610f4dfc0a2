/*
 * Gson model of one order's detail response, extending BaseModel. It holds headings, order, buyer,
 * payment, shipping and billing blocks, the ordered items, and money rows for subtotal, shipping,
 * tax, cod, ordered amount, vendor amount and admin commission. Each field is bound by
 * @SerializedName to a JSON key and read through a getter. There are no setters, so values come
 * only from deserialization. Several getters differ from their keys: getBillingAddress reads
 * billingAddressData and getCodData reads cod.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

public class OrderInfoData extends BaseModel {

    @SerializedName("mainHeading")
    @Expose
    private String mainHeading;
    @SerializedName("subHeading")
    @Expose
    private String subHeading;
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
    @SerializedName("totalVendorAmount")
    @Expose
    private CommentInfo totalVendorAmount;
    @SerializedName("totalAdminComission")
    @Expose
    private AdminCommission totalAdminComission;

    public BillingAddress getBillingAddress() {
        return billingAddressData;
    }

    public BuyerData getBuyerData() {
        return buyerData;
    }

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

    public ShippingAddress getShippingAddress() {
        return shippingAddressData;
    }

    public LabelText getShippingMethod() {
        return shippingMethodData;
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

    public String getSubHeading() {
        return subHeading;
    }

    public AdminCommission getTotalAdminComission() {
        return totalAdminComission;
    }

    public OrderedAmount getTotalOrderedAmount() {
        return totalOrderedAmount;
    }

    public CommentInfo getTotalVendorAmount() {
        return totalVendorAmount;
    }
}
