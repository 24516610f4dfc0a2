/*
 * Binds one seller order's detail data and a click handler to the order details screen. Setting
 * the order or the handler sets bits in dirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under a lock, reads the order's label/value pairs and flags, and
 * writes texts and visibilities into the cached views. Click listeners made in the constructor
 * carry source ids 1 to 6, and onItemClick sends each to a handler method, reading the current
 * handler and order at click time. The order is registered as the one observed field, so its
 * change notifications also mark it dirty.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.SellerInfoHandler;
import com.lorvilia.mobikulmp.model.BillingAddress;
import com.lorvilia.mobikulmp.model.CreditInfo;
import com.lorvilia.mobikulmp.model.DiscountInfo;
import com.lorvilia.mobikulmp.model.Invoice;
import com.lorvilia.mobikulmp.model.OrderComment;
import com.lorvilia.mobikulmp.model.OrderDetailData;
import com.lorvilia.mobikulmp.model.OrderLinks;
import com.lorvilia.mobikulmp.model.OrderNote;
import com.lorvilia.mobikulmp.model.PaymentInfo;
import com.lorvilia.mobikulmp.model.RefundInfo;
import com.lorvilia.mobikulmp.model.ShipmentInfo;
import com.lorvilia.mobikulmp.model.ShippingAddress;
import com.lorvilia.mobikulmp.model.LabelText;
import com.lorvilia.mobikulmp.model.ValueStubTwo;

import app.click.ItemClickListener;

public class OrderDetailsBinding extends SellerInfoBaseBinding implements ItemClickListener.ItemClickCallback {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps layout ids to slots in the bindings array for views that are looked up by id. Slots 38
     * to 41 go only to the base class constructor, while mapBindings fills the other slots from
     * the views' binding tags.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.order_display_details_container, 38);
        VIEW_IDS.put(R.id.order_details_items_container, 39);
        VIEW_IDS.put(R.id.ordered_items_rv, 40);
        VIEW_IDS.put(R.id.order_details_totals_container, 41);
    }
    /**
     * Root view in slot 0. It gets no values; the constructor only clears its tag.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;
    @NonNull
    private final android.widget.TextView subHeadingView;
    @NonNull
    private final android.widget.TextView orderNumberView;
    @NonNull
    private final android.widget.TextView orderDateView;
    @NonNull
    private final android.widget.TextView billingNameView;
    @NonNull
    private final android.widget.TextView billingAddressView;
    @NonNull
    private final android.widget.TextView shippingNameView;
    @NonNull
    private final android.widget.TextView shippingAddressView;
    @NonNull
    private final android.widget.TextView shippingCityView;
    @NonNull
    private final android.widget.TextView shippingStateView;
    @NonNull
    private final android.widget.TextView shippingZipView;
    @NonNull
    private final android.widget.TextView shippingPhoneView;
    @NonNull
    private final android.widget.TextView orderDateTitleView;
    @NonNull
    private final android.widget.TextView paymentTitleView;
    @NonNull
    private final android.widget.TextView paymentValueView;
    @NonNull
    private final android.widget.LinearLayout itemsContainer;
    @NonNull
    private final android.widget.TextView subtotalView;
    @NonNull
    private final android.widget.TextView shippingCostView;
    @NonNull
    private final android.widget.TextView taxView;
    @NonNull
    private final android.widget.TextView discountView;
    @NonNull
    private final android.widget.TextView grandTotalView;
    @NonNull
    private final android.widget.TextView couponView;
    @NonNull
    private final android.widget.TextView refundView;
    @NonNull
    private final android.widget.TextView orderDateValueView;
    @NonNull
    private final android.widget.TextView paidView;
    /**
     * Shows the order's send-mail action text and is visible only when the order is mailable. Its
     * click (source 1) passes the send-mail warning to the handler.
     */
    @NonNull
    private final android.widget.Button cancelButton;
    /**
     * Shows the invoice action text and is visible only when the order is invoiceable. Its click
     * (source 2) passes the invoice warning to the handler.
     */
    @NonNull
    private final android.widget.Button reorderButton;
    /**
     * Shows the cancel-order action text and is visible only when the order is cancelable. Its
     * click (source 3) passes the cancel-order warning to the handler.
     */
    @NonNull
    private final android.widget.Button invoiceButton;
    /**
     * Shows the pay-commission action text and is visible only when canPayComission is true.
     */
    @NonNull
    private final android.widget.Button shipButton;
    /**
     * Shows the primary link's label and is visible only when that label is non-null. Its click
     * (source 4) opens an invoice by the primary link's id.
     */
    @NonNull
    private final android.widget.Button trackButton;
    /**
     * Shows the secondary link's label and is visible only when that label is non-null. Its click
     * (source 5) opens a shipment by the secondary link's id.
     */
    @NonNull
    private final android.widget.Button commentButton;
    /**
     * Shows a fixed credit-memos string and is visible whenever the order has a links object.
     */
    @NonNull
    private final android.widget.Button reviewButton;
    @NonNull
    private final android.widget.TextView commentsView;
    @NonNull
    private final android.widget.TextView commentsLabelView;
    @NonNull
    private final android.widget.TextView notesView;
    @NonNull
    private final android.widget.LinearLayout totalsContainer;
    @NonNull
    private final android.widget.TextView giftView;
    @NonNull
    private final android.widget.TextView rewardView;
    /**
     * These are created once in the constructor with fixed source ids and attached to their
     * buttons on a full rebind. They hold no order data, so a new order does not need new
     * listeners.
     */
    private final View.OnClickListener onClickReview;
    private final View.OnClickListener onClickReorder;
    private final View.OnClickListener onClickInvoice;
    private final View.OnClickListener onClickTrack;
    private final View.OnClickListener onClickComment;
    private final View.OnClickListener onClickCancel;

    // 0x1: seller info changed, 0x2: handler changed, 0x4: full rebind
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 42-slot array with the layout's views. The private
     * constructor then casts those views and caches them.
     */
    public OrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, INCLUDES, VIEW_IDS));
    }

    /**
     * Registers the new order as observed field 0, so its change notifications reach
     * onFieldChange. The order is stored before bit 0x1 is set, so the next executeBindings pass
     * reads the new object.
     */
    @Override
    public void setSellerInfo(@Nullable OrderDetailData sellerInfo){
        updateRegistration(0, sellerInfo);
        this.sellerInfo = sellerInfo;
        // The bit is set under the same lock that executeBindings uses to take and clear the bits.
        // A change made during a pass is therefore kept for the next pass and not wiped out.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the pending bits under the lock. A setter that runs after this point
        // sets fresh bits and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The order and handler are each read once into locals, so one pass binds a single
        // consistent order even if a setter replaces the field in the meantime.
        OrderDetailData sellerInfo = this.sellerInfo;
        SellerInfoHandler infoHandler = this.infoHandler;
        java.lang.String subHeading = null;
        java.lang.String invoiceAction = null;
        java.lang.String sendmailAction = null;
        java.lang.String paycomissionAction = null;
        java.lang.String orderDateTitle = null;
        java.lang.String orderDateValue = null;
        java.lang.String cancelOrderAction = null;
        // These locals keep their null, false or 0 defaults unless bit 0x1 or 0x4 is set. The view
        // writes below run under that same test, so the defaults never reach the views on their
        // own.
        int totalsContainerVisibility = 0;
        int shipButtonVisibility = 0;
        int reorderButtonVisibility = 0;
        int cancelButtonVisibility = 0;
        int invoiceButtonVisibility = 0;
        int itemsContainerVisibility = 0;
        String primaryLinkLabel = null;
        String secondaryLinkLabel = null;
        boolean linksShown = false;
        String buyerDataLabel = null;
        String buyerDataValue = null;
        String shippingAddressLabel = null;
        String shippingAddressValue = null;
        String shippingMethodLabel = null;
        String shippingMethodValue = null;
        String billingAddressLabel = null;
        String billingAddressValue = null;
        String paymentMethodLabel = null;
        String paymentMethodValue = null;
        String subtotalLabel = null;
        String subtotalValue = null;
        String shippingLabel = null;
        String shippingValue = null;
        String taxLabel = null;
        String taxValue = null;
        String codLabel = null;
        String codValue = null;
        String totalOrderedAmountLabel = null;
        String totalOrderedAmountValue = null;
        String totalVendorAmountLabel = null;
        String totalVendorAmountValue = null;
        String totalAdminCommissionLabel = null;
        String totalAdminCommissionValue = null;

        // Runs when the order changed (0x1) or a full rebind is pending (0x4); 0x5 is those two
        // bits combined. A handler change (0x2) alone updates no views, because the handler is
        // only read when a button is clicked.
        if ((dirtyFlags & 0x5L) != 0) {
            ValueStubTwo paymentMethodData = null;
            RefundInfo totalAdminCommission = null;
            boolean sellerInfoIsVirtual = false;
            boolean canPayComission = false;
            Invoice subtotal = null;
            ShippingAddress shippingAddressData = null;
            OrderNote buyerData = null;
            DiscountInfo totalVendorAmount = null;
            BillingAddress billingAddressData = null;
            CreditInfo totalOrderedAmount = null;
            boolean invoiceable = false;
            ShipmentInfo tax = null;
            OrderLinks sellerInfoLinks = null;
            LabelText shippingMethodData = null;
            OrderComment shipping = null;
            boolean mailable = false;
            PaymentInfo cod = null;
            boolean cancelable = false;

            // With a null order, every order text stays null and every flag stays false. Texts are
            // cleared, all seven buttons become GONE, and totalsContainer shows because the
            // virtual flag reads false.
            if (sellerInfo != null) {
                paymentMethodData = sellerInfo.getPaymentMethodData();
                totalAdminCommission = sellerInfo.getTotalAdminCommission();
                sellerInfoIsVirtual = sellerInfo.isIsVirtual();
                invoiceAction = sellerInfo.getInvoiceAction();
                canPayComission = sellerInfo.isCanPayComission();
                subtotal = sellerInfo.getSubtotal();
                sendmailAction = sellerInfo.getSendmailAction();
                subHeading = sellerInfo.getSubHeading();
                shippingAddressData = sellerInfo.getShippingAddressData();
                buyerData = sellerInfo.getBuyerData();
                totalVendorAmount = sellerInfo.getTotalVendorAmount();
                paycomissionAction = sellerInfo.getPaycomissionAction();
                billingAddressData = sellerInfo.getBillingAddressData();
                totalOrderedAmount = sellerInfo.getTotalOrderedAmount();
                invoiceable = sellerInfo.isInvoiceable();
                tax = sellerInfo.getTax();
                sellerInfoLinks = sellerInfo.getLinks();
                shippingMethodData = sellerInfo.getShippingMethodData();
                orderDateTitle = sellerInfo.getOrderDateTitle();
                shipping = sellerInfo.getShipping();
                mailable = sellerInfo.isMailable();
                cod = sellerInfo.getCod();
                cancelable = sellerInfo.isCancelable();
                orderDateValue = sellerInfo.getOrderDateValue();
                cancelOrderAction = sellerInfo.getCancelOrderAction();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (sellerInfoIsVirtual) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (canPayComission) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (invoiceable) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (mailable) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (cancelable) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }

            if (paymentMethodData != null) {
                paymentMethodLabel = paymentMethodData.getLabel();
                paymentMethodValue = paymentMethodData.getValue();
            }
            if (totalAdminCommission != null) {
                totalAdminCommissionLabel = totalAdminCommission.getLabel();
                totalAdminCommissionValue = totalAdminCommission.getValue();
            }
            // Example: an order with isVirtual true and mailable false gives totalsContainer GONE
            // and cancelButton GONE. canPayComission, invoiceable and cancelable each gate one
            // button the same way, VISIBLE when true and GONE when false.
            totalsContainerVisibility = ((sellerInfoIsVirtual) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            shipButtonVisibility = ((canPayComission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            reorderButtonVisibility = ((invoiceable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            boolean hasLinks = sellerInfoLinks != null;
            cancelButtonVisibility = ((mailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            invoiceButtonVisibility = ((cancelable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasLinks) {
                    dirtyFlags |= 0x1000L | 0x10000L | 0x100000L;
                }
                else {
                    dirtyFlags |= 0x800L | 0x8000L | 0x80000L;
                }
            }
            if (subtotal != null) {
                subtotalLabel = subtotal.getLabel();
                subtotalValue = subtotal.getValue();
            }
            if (shippingAddressData != null) {
                shippingAddressLabel = shippingAddressData.getLabel();
                shippingAddressValue = shippingAddressData.getValue();
            }
            if (buyerData != null) {
                buyerDataLabel = buyerData.getLabel();
                buyerDataValue = buyerData.getValue();
            }
            if (totalVendorAmount != null) {
                totalVendorAmountLabel = totalVendorAmount.getLabel();
                totalVendorAmountValue = totalVendorAmount.getValue();
            }
            if (billingAddressData != null) {
                billingAddressLabel = billingAddressData.getLabel();
                billingAddressValue = billingAddressData.getValue();
            }
            if (totalOrderedAmount != null) {
                totalOrderedAmountLabel = totalOrderedAmount.getLabel();
                totalOrderedAmountValue = totalOrderedAmount.getValue();
            }
            if (tax != null) {
                taxLabel = tax.getLabel();
                taxValue = tax.getValue();
            }
            // A link's label is read only when that link object exists. linksShown records only
            // that the links object itself was present, so it is true even when both links inside
            // it are null.
            if (sellerInfoLinks != null) {
                if (sellerInfoLinks.getPrimaryLink() != null) {
                    primaryLinkLabel = sellerInfoLinks.getPrimaryLink().getLabel();
                }
                if (sellerInfoLinks.getSecondaryLink() != null) {
                    secondaryLinkLabel = sellerInfoLinks.getSecondaryLink().getLabel();
                }
                linksShown = true;
            }
            if (shippingMethodData != null) {
                shippingMethodLabel = shippingMethodData.getLabel();
                shippingMethodValue = shippingMethodData.getValue();
            }
            if (shipping != null) {
                shippingLabel = shipping.getLabel();
                shippingValue = shipping.getValue();
            }
            if (cod != null) {
                codLabel = cod.getLabel();
                codValue = cod.getValue();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= 0x20L;
            }
            // The items container is made visible on every order change or full rebind, with no
            // condition.
            itemsContainerVisibility = android.view.View.VISIBLE;
        }
        int trackButtonVisibility = 0;
        int reviewButtonVisibility = 0;
        int commentButtonVisibility = 0;
        // Track, comment and review buttons open the order's invoice, shipment and credit memos. The
        // first two show only when the order has that link, the third whenever links are sent.
        if ((dirtyFlags & 0x5L) != 0) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x2000000L;
            dirtyFlags |= 0x800000L;
            // Example: links with a primary link labelled "Invoice 1" and no secondary link give
            // trackButton VISIBLE with that text, commentButton GONE with null text, and
            // reviewButton VISIBLE.
            trackButtonVisibility = primaryLinkLabel != null ? android.view.View.VISIBLE : android.view.View.GONE;
            reviewButtonVisibility = linksShown ? android.view.View.VISIBLE : android.view.View.GONE;
            commentButtonVisibility = secondaryLinkLabel != null ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Each view's value is paired here and nowhere else, and the pairing follows the code,
            // not the view names. For example, orderNumberView gets the subtotal label,
            // discountView the cod value, and billingAddressView goes through
            // BindingAdapterUtils.setHtmlText instead of being set directly.
            TextViewBindingAdapter.setText(this.subHeadingView, subHeading);
            TextViewBindingAdapter.setText(this.orderNumberView, subtotalLabel);
            TextViewBindingAdapter.setText(this.orderDateView, shippingLabel);
            TextViewBindingAdapter.setText(this.billingNameView, billingAddressLabel);
            BindingAdapterUtils.setHtmlText(this.billingAddressView, billingAddressValue);
            TextViewBindingAdapter.setText(this.shippingNameView, shippingAddressLabel);
            TextViewBindingAdapter.setText(this.shippingAddressView, shippingAddressValue);
            TextViewBindingAdapter.setText(this.shippingCityView, shippingMethodLabel);
            TextViewBindingAdapter.setText(this.shippingStateView, shippingMethodValue);
            TextViewBindingAdapter.setText(this.shippingZipView, taxLabel);
            TextViewBindingAdapter.setText(this.shippingPhoneView, codLabel);
            TextViewBindingAdapter.setText(this.orderDateTitleView, orderDateTitle);
            TextViewBindingAdapter.setText(this.paymentTitleView, paymentMethodLabel);
            TextViewBindingAdapter.setText(this.paymentValueView, paymentMethodValue);
            this.itemsContainer.setVisibility(itemsContainerVisibility);
            TextViewBindingAdapter.setText(this.subtotalView, subtotalValue);
            TextViewBindingAdapter.setText(this.shippingCostView, shippingValue);
            TextViewBindingAdapter.setText(this.taxView, taxValue);
            TextViewBindingAdapter.setText(this.discountView, codValue);
            TextViewBindingAdapter.setText(this.grandTotalView, totalOrderedAmountValue);
            TextViewBindingAdapter.setText(this.couponView, totalAdminCommissionLabel);
            TextViewBindingAdapter.setText(this.refundView, totalAdminCommissionValue);
            TextViewBindingAdapter.setText(this.orderDateValueView, orderDateValue);
            TextViewBindingAdapter.setText(this.paidView, totalVendorAmountValue);
            TextViewBindingAdapter.setText(this.cancelButton, sendmailAction);
            this.cancelButton.setVisibility(cancelButtonVisibility);
            TextViewBindingAdapter.setText(this.reorderButton, invoiceAction);
            this.reorderButton.setVisibility(reorderButtonVisibility);
            TextViewBindingAdapter.setText(this.invoiceButton, cancelOrderAction);
            this.invoiceButton.setVisibility(invoiceButtonVisibility);
            TextViewBindingAdapter.setText(this.shipButton, paycomissionAction);
            this.shipButton.setVisibility(shipButtonVisibility);
            TextViewBindingAdapter.setText(this.trackButton, primaryLinkLabel);
            this.trackButton.setVisibility(trackButtonVisibility);
            TextViewBindingAdapter.setText(this.commentButton, secondaryLinkLabel);
            this.commentButton.setVisibility(commentButtonVisibility);
            // The credit-memos text is looked up from the string resource again on each pass,
            // using the button's current resources.
            TextViewBindingAdapter.setText(this.reviewButton, this.reviewButton.getResources().getString(R.string.credit_memos));
            this.reviewButton.setVisibility(reviewButtonVisibility);
            TextViewBindingAdapter.setText(this.commentsView, buyerDataValue);
            TextViewBindingAdapter.setText(this.commentsLabelView, buyerDataLabel);
            TextViewBindingAdapter.setText(this.notesView, totalOrderedAmountLabel);
            this.totalsContainer.setVisibility(totalsContainerVisibility);
            TextViewBindingAdapter.setText(this.giftView, totalVendorAmountLabel);
            BindingAdapterUtils.setHtmlText(this.rewardView, null);
        }
        // Listeners are attached only on a full rebind (0x4), which invalidateAll sets from the
        // constructor. They are fixed objects, so later order changes do not need to reattach
        // them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelButton.setOnClickListener(onClickCancel);
            this.reorderButton.setOnClickListener(onClickReorder);
            this.invoiceButton.setOnClickListener(onClickInvoice);
            this.trackButton.setOnClickListener(onClickTrack);
            this.commentButton.setOnClickListener(onClickComment);
            this.reviewButton.setOnClickListener(onClickReview);
        }
    }

    /**
     * Reports pending work for any set bit, including the handler bit 0x2.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the pending bits with 0x4 instead of adding to them. Bit 0x4 alone makes
     * executeBindings rewrite every view and reattach the listeners, so nothing that was pending
     * is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Casts each slot of the array built by mapBindings to its view type and caches it; a slot
     * holding a different view type fails the cast here. A local field count of 1 reserves the one
     * observed field that setSellerInfo registers.
     */
    private OrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[39], (LinearLayout) bindings[41], (LinearLayout) bindings[38], (RecyclerView) bindings[40]);
        this.scrollRoot = (NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view. The same is done for every
        // tagged view below.
        this.scrollRoot.setTag(null);
        this.subHeadingView = (TextView) bindings[1];
        this.subHeadingView.setTag(null);
        this.orderNumberView = (TextView) bindings[10];
        this.orderNumberView.setTag(null);
        this.orderDateView = (TextView) bindings[11];
        this.orderDateView.setTag(null);
        this.billingNameView = (TextView) bindings[12];
        this.billingNameView.setTag(null);
        this.billingAddressView = (TextView) bindings[13];
        this.billingAddressView.setTag(null);
        this.shippingNameView = (TextView) bindings[14];
        this.shippingNameView.setTag(null);
        this.shippingAddressView = (TextView) bindings[15];
        this.shippingAddressView.setTag(null);
        this.shippingCityView = (TextView) bindings[16];
        this.shippingCityView.setTag(null);
        this.shippingStateView = (TextView) bindings[17];
        this.shippingStateView.setTag(null);
        this.shippingZipView = (TextView) bindings[18];
        this.shippingZipView.setTag(null);
        this.shippingPhoneView = (TextView) bindings[19];
        this.shippingPhoneView.setTag(null);
        this.orderDateTitleView = (TextView) bindings[2];
        this.orderDateTitleView.setTag(null);
        this.paymentTitleView = (TextView) bindings[20];
        this.paymentTitleView.setTag(null);
        this.paymentValueView = (TextView) bindings[21];
        this.paymentValueView.setTag(null);
        this.itemsContainer = (LinearLayout) bindings[22];
        this.itemsContainer.setTag(null);
        this.subtotalView = (TextView) bindings[23];
        this.subtotalView.setTag(null);
        this.shippingCostView = (TextView) bindings[24];
        this.shippingCostView.setTag(null);
        this.taxView = (TextView) bindings[25];
        this.taxView.setTag(null);
        this.discountView = (TextView) bindings[26];
        this.discountView.setTag(null);
        this.grandTotalView = (TextView) bindings[27];
        this.grandTotalView.setTag(null);
        this.couponView = (TextView) bindings[28];
        this.couponView.setTag(null);
        this.refundView = (TextView) bindings[29];
        this.refundView.setTag(null);
        this.orderDateValueView = (TextView) bindings[3];
        this.orderDateValueView.setTag(null);
        this.paidView = (TextView) bindings[30];
        this.paidView.setTag(null);
        this.cancelButton = (Button) bindings[31];
        this.cancelButton.setTag(null);
        this.reorderButton = (Button) bindings[32];
        this.reorderButton.setTag(null);
        this.invoiceButton = (Button) bindings[33];
        this.invoiceButton.setTag(null);
        this.shipButton = (Button) bindings[34];
        this.shipButton.setTag(null);
        this.trackButton = (Button) bindings[35];
        this.trackButton.setTag(null);
        this.commentButton = (Button) bindings[36];
        this.commentButton.setTag(null);
        this.reviewButton = (Button) bindings[37];
        this.reviewButton.setTag(null);
        this.commentsView = (TextView) bindings[4];
        this.commentsView.setTag(null);
        this.commentsLabelView = (TextView) bindings[5];
        this.commentsLabelView.setTag(null);
        this.notesView = (TextView) bindings[6];
        this.notesView.setTag(null);
        this.totalsContainer = (LinearLayout) bindings[7];
        this.totalsContainer.setTag(null);
        this.giftView = (TextView) bindings[8];
        this.giftView.setTag(null);
        this.rewardView = (TextView) bindings[9];
        this.rewardView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // These source ids match the cases in onItemClick: 1 send mail, 2 invoice warning, 3
        // cancel order, 4 primary link, 5 secondary link, 6 credit memos.
        onClickReview = new ItemClickListener(this, 6);
        onClickReorder = new ItemClickListener(this, 2);
        onClickInvoice = new ItemClickListener(this, 3);
        onClickTrack = new ItemClickListener(this, 4);
        onClickComment = new ItemClickListener(this, 5);
        onClickCancel = new ItemClickListener(this, 1);
        // Called last, after every view and listener field is assigned, so the first pass finds
        // them all set and attaches the listeners.
        invalidateAll();
    }

    /**
     * Local field 0 is the registered order; any other local id is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeOrder((OrderDetailData) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the order dirty. Every other field id returns false, so those
     * notifications cause no rebind here.
     */
    private boolean onChangeOrder(OrderDetailData sellerInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each case reads the handler and the order at click time and does nothing if the one it needs
     * is null, so a click before they are set is dropped.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                SellerInfoHandler handler = infoHandler;
                OrderDetailData info = sellerInfo;
                if (handler != null && info != null) {
                    handler.onClickSendMail(info.getSendmailWarning());
                }
                break;
            }
            case 2: {
                SellerInfoHandler handler = infoHandler;
                OrderDetailData info = sellerInfo;
                if (handler != null && info != null) {
                    handler.onClickInvoice(info.getInvoiceWarning());
                }
                break;
            }
            case 3: {
                SellerInfoHandler handler = infoHandler;
                OrderDetailData info = sellerInfo;
                if (handler != null && info != null) {
                    handler.onClickCancelOrder(info.getCancelOrderWarning());
                }
                break;
            }
            // Opens the invoice by the id of the primary link, the same link whose label
            // trackButton shows.
            case 4: {
                SellerInfoHandler handler = infoHandler;
                OrderDetailData info = sellerInfo;
                if (handler != null && info != null) {
                    OrderLinks links = info.getLinks();
                    if (links != null) {
                        handler.openInvoice(links.getPrimaryLink().getId());
                    }
                }
                break;
            }
            // Opens the shipment by the id of the secondary link, the same link whose label
            // commentButton shows.
            case 5: {
                SellerInfoHandler handler = infoHandler;
                OrderDetailData info = sellerInfo;
                if (handler != null && info != null) {
                    OrderLinks links = info.getLinks();
                    if (links != null) {
                        handler.openShipment(links.getSecondaryLink().getId());
                    }
                }
                break;
            }
            case 6: {
                // Credit memos need only the handler; it passes no order data.
                SellerInfoHandler handler = infoHandler;
                if (handler != null) {
                    handler.onClickReview();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sets bit 0x2, which makes hasPendingBindings report work, but executeBindings writes no
     * views for it. The new handler takes effect on the next click, because onItemClick reads the
     * field then.
     */
    @Override
    public void setInfoHandler(@Nullable SellerInfoHandler infoHandler){
        this.infoHandler = infoHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
