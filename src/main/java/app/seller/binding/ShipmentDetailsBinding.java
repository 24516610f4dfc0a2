/*
 * Binds one OrderInfoData to a scrolling shipment-details layout of many text views and
 * containers. setItem registers the item for change callbacks and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and a whole-object change reported for the item sets 0x1 again; each
 * path asks the framework to rebind. executeBindings then takes and clears the flags under the
 * object lock, reads each label/value part of the item, and writes them to fixed views while
 * choosing which containers are shown. The dirtyFlags field is the only state shared between these
 * callers and the rebind, which is why every access to it is synchronized.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikulmp.model.AdminCommission;
import com.lorvilia.mobikulmp.model.BillingAddress;
import com.lorvilia.mobikulmp.model.BuyerData;
import com.lorvilia.mobikulmp.model.CodData;
import com.lorvilia.mobikulmp.model.CommentInfo;
import com.lorvilia.mobikulmp.model.OrderInfoData;
import com.lorvilia.mobikulmp.model.OrderedAmount;
import com.lorvilia.mobikulmp.model.ShippingAddress;
import com.lorvilia.mobikulmp.model.ShippingCharge;
import com.lorvilia.mobikulmp.model.LabelText;
import com.lorvilia.mobikulmp.model.Subtotal;
import com.lorvilia.mobikulmp.model.TaxData;
import com.lorvilia.mobikulmp.model.ValueStubOne;
import com.lorvilia.mobikulmp.model.ValueStubTwo;

/**
 * Extends ProfileLayoutBinding, whose constructor receives the four id-mapped views; all other
 * views are held as private fields here.
 */
public class ShipmentDetailsBinding extends ProfileLayoutBinding  {

    /**
     * No included layouts, so mapBindings resolves only tagged views and the ids mapped below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps four view ids to slots 45 to 48 of the array filled by mapBindings; those four
        // views are handed to the superclass constructor rather than kept in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shipment_display_details_container, 45);
        sViewsWithIds.put(R.id.shipment_details_items_container, 46);
        sViewsWithIds.put(R.id.shipment_items_rv, 47);
        sViewsWithIds.put(R.id.shipment_details_totals_container, 48);
    }
    // views
    @NonNull
    private final TextView couponLabelText;
    @NonNull
    private final TextView taxLabelText;
    @NonNull
    private final TextView taxValueText;
    @NonNull
    private final LinearLayout refundContainerLayout;
    @NonNull
    private final TextView paymentDateText;
    /**
     * Root of the layout, taken from slot 0 of the mapped views array.
     */
    @NonNull
    private final NestedScrollView shipmentScroll;
    @NonNull
    private final TextView shipmentNumberText;
    @NonNull
    private final LinearLayout displayDetailsLayout;
    @NonNull
    private final TextView displayNameText;
    @NonNull
    private final TextView displayAddressText;
    @NonNull
    private final TextView displayCityText;
    @NonNull
    private final TextView displayStateText;
    @NonNull
    private final TextView displayZipText;
    @NonNull
    private final TextView displayPhoneText;
    @NonNull
    private final TextView displayEmailText;
    @NonNull
    private final TextView displayMethodText;
    @NonNull
    private final TextView displayTrackingText;
    @NonNull
    private final LinearLayout detailsContainerLayout;
    @NonNull
    private final TextView itemNameText;
    @NonNull
    private final TextView itemSkuText;
    @NonNull
    private final TextView itemQtyText;
    @NonNull
    private final TextView itemPriceText;
    @NonNull
    private final LinearLayout totalsContainerLayout;
    @NonNull
    private final TextView subtotalText;
    @NonNull
    private final TextView shippingText;
    @NonNull
    private final LinearLayout taxContainerLayout;
    @NonNull
    private final TextView grandTotalText;
    @NonNull
    private final LinearLayout discountContainerLayout;
    @NonNull
    private final TextView discountLabelText;
    @NonNull
    private final TextView discountValueText;
    @NonNull
    private final LinearLayout couponContainerLayout;
    @NonNull
    private final TextView couponValueText;
    @NonNull
    private final TextView refundLabelText;
    @NonNull
    private final TextView refundValueText;
    @NonNull
    private final LinearLayout paymentContainerLayout;
    @NonNull
    private final TextView paymentLabelText;
    @NonNull
    private final TextView paymentValueText;
    @NonNull
    private final LinearLayout commentContainerLayout;
    @NonNull
    private final TextView commentLabelText;
    @NonNull
    private final TextView commentValueText;
    @NonNull
    private final TextView adjustmentText;
    @NonNull
    private final TextView adjustmentValueText;
    @NonNull
    private final LinearLayout itemsListLayout;
    @NonNull
    private final TextView noteText;
    @NonNull
    private final TextView noteValueText;
    /**
     * Bit set of pending work: 0x1 means the item was set or changed, 0x2 means a full rebind. It
     * starts as -1, every bit set, and the constructor's invalidateAll replaces it with 0x2 before
     * any rebind can run.
     */
    private long dirtyFlags = -1;

    /**
     * Resolves the layout into a 49-slot array, indices 0 to 48, and delegates to the private
     * constructor, which casts each slot to its view type.
     */
    public ShipmentDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View parentView) {
        this(bindingComponent, parentView, ViewDataBinding.mapBindings(bindingComponent, parentView, 49, sIncludes, sViewsWithIds));
    }

    private ShipmentDetailsBinding(DataBindingComponent bindingComponent, View parentView, Object[] views) {
        // One observable local field is declared, matching the single registration made in setItem
        // under local id 0. Slots 46, 48, 45 and 47 are the views mapped by id in the static
        // block.
        super(bindingComponent, parentView, 1, (LinearLayout) views[46], (LinearLayout) views[48], (LinearLayout) views[45], (RecyclerView) views[47]);
        // Each view's tag is set to null once its reference is stored, so the binding tags read by
        // mapBindings do not stay on the live views.
        this.couponLabelText = (TextView) views[34];
        this.couponLabelText.setTag(null);
        this.taxLabelText = (TextView) views[28];
        this.taxLabelText.setTag(null);
        this.taxValueText = (TextView) views[29];
        this.taxValueText.setTag(null);
        this.refundContainerLayout = (LinearLayout) views[36];
        this.refundContainerLayout.setTag(null);
        this.paymentDateText = (TextView) views[41];
        this.paymentDateText.setTag(null);
        this.shipmentScroll = (NestedScrollView) views[0];
        this.shipmentScroll.setTag(null);
        this.shipmentNumberText = (TextView) views[1];
        this.shipmentNumberText.setTag(null);
        this.displayDetailsLayout = (LinearLayout) views[10];
        this.displayDetailsLayout.setTag(null);
        this.displayNameText = (TextView) views[11];
        this.displayNameText.setTag(null);
        this.displayAddressText = (TextView) views[12];
        this.displayAddressText.setTag(null);
        this.displayCityText = (TextView) views[13];
        this.displayCityText.setTag(null);
        this.displayStateText = (TextView) views[14];
        this.displayStateText.setTag(null);
        this.displayZipText = (TextView) views[15];
        this.displayZipText.setTag(null);
        this.displayPhoneText = (TextView) views[16];
        this.displayPhoneText.setTag(null);
        this.displayEmailText = (TextView) views[17];
        this.displayEmailText.setTag(null);
        this.displayMethodText = (TextView) views[18];
        this.displayMethodText.setTag(null);
        this.displayTrackingText = (TextView) views[19];
        this.displayTrackingText.setTag(null);
        this.detailsContainerLayout = (LinearLayout) views[2];
        this.detailsContainerLayout.setTag(null);
        this.itemNameText = (TextView) views[20];
        this.itemNameText.setTag(null);
        this.itemSkuText = (TextView) views[21];
        this.itemSkuText.setTag(null);
        this.itemQtyText = (TextView) views[22];
        this.itemQtyText.setTag(null);
        this.itemPriceText = (TextView) views[23];
        this.itemPriceText.setTag(null);
        this.totalsContainerLayout = (LinearLayout) views[24];
        this.totalsContainerLayout.setTag(null);
        this.subtotalText = (TextView) views[25];
        this.subtotalText.setTag(null);
        this.shippingText = (TextView) views[26];
        this.shippingText.setTag(null);
        this.taxContainerLayout = (LinearLayout) views[27];
        this.taxContainerLayout.setTag(null);
        this.grandTotalText = (TextView) views[3];
        this.grandTotalText.setTag(null);
        this.discountContainerLayout = (LinearLayout) views[30];
        this.discountContainerLayout.setTag(null);
        this.discountLabelText = (TextView) views[31];
        this.discountLabelText.setTag(null);
        this.discountValueText = (TextView) views[32];
        this.discountValueText.setTag(null);
        this.couponContainerLayout = (LinearLayout) views[33];
        this.couponContainerLayout.setTag(null);
        this.couponValueText = (TextView) views[35];
        this.couponValueText.setTag(null);
        this.refundLabelText = (TextView) views[37];
        this.refundLabelText.setTag(null);
        this.refundValueText = (TextView) views[38];
        this.refundValueText.setTag(null);
        this.paymentContainerLayout = (LinearLayout) views[39];
        this.paymentContainerLayout.setTag(null);
        this.paymentLabelText = (TextView) views[4];
        this.paymentLabelText.setTag(null);
        this.paymentValueText = (TextView) views[40];
        this.paymentValueText.setTag(null);
        this.commentContainerLayout = (LinearLayout) views[42];
        this.commentContainerLayout.setTag(null);
        this.commentLabelText = (TextView) views[43];
        this.commentLabelText.setTag(null);
        this.commentValueText = (TextView) views[44];
        this.commentValueText.setTag(null);
        this.adjustmentText = (TextView) views[5];
        this.adjustmentText.setTag(null);
        this.adjustmentValueText = (TextView) views[6];
        this.adjustmentValueText.setTag(null);
        this.itemsListLayout = (LinearLayout) views[7];
        this.itemsListLayout.setTag(null);
        this.noteText = (TextView) views[8];
        this.noteText.setTag(null);
        this.noteValueText = (TextView) views[9];
        this.noteValueText.setTag(null);
        // Attaches this binding to the root view, then schedules the first bind with only the
        // full-rebind bit set, so every view is written even before setItem is called.
        setRootTag(parentView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: any pending 0x1 bit is replaced, since 0x2 alone already
        // passes the 0x3 test in executeBindings and rewrites every view.
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left by setItem, a field change or invalidateAll means executeBindings has
            // not yet consumed it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0, the item registered in setItem, is observed; callbacks for any other
        // local id return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.lorvilia.mobikulmp.model.OrderInfoData) variable, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the framework to schedule a rebind; a change reported for a specific
     * field id other than 0 returns false, so the views refresh only on whole-object
     * notifications.
     */
    private boolean onChangeItem(com.lorvilia.mobikulmp.model.OrderInfoData item, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable OrderInfoData Item) {
        // Moves the change listener from the previous item to this one, or drops it when Item is
        // null, so later notifications from the item arrive at onFieldChange with local id 0.
        updateRegistration(0, Item);
        this.item = Item;
        // The bit is set under the lock because executeBindings reads and clears the same field in
        // one locked step; a bit set here is either seen by the current rebind or kept for the
        // next one.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Snapshot the flags and zero the field in one locked step, so a setItem arriving during the
     * rebind sets a fresh bit and gets its own pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The item is read once into a local, so every part below comes from the same object even
        // if setItem runs meanwhile.
        final OrderInfoData item1 = item;
        // Nonzero when either a set or change of the item (0x1) or invalidateAll (0x2) is pending;
        // when zero, the write block at the end is skipped and the views keep their old values.
        long dirtyItem = dirtyFlags & 0x3L;
        // refundVisible starts at 1 and phoneVisibility at 0, but both are replaced before use:
        // refundVisible by the safeUnbox test further down, phoneVisibility inside the rebind
        // branch.
        int refundVisible = 1;
        int phoneVisibility = 0;
        int detailsVisibility;
        int displayDetailsVisibility;
        int itemsListVisibility;
        String shipmentNumber;
        String buyerDataLabel = null;
        String buyerDataValue = null;
        String billingAddressLabel = null;
        String billingAddressValue = null;
        String shippingAddressLabel = null;
        String shippingAddressValue = null;
        String orderDataLabel = null;
        String orderDataValue = null;
        String shippingMethodLabel = null;
        String shippingMethodValue = null;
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
        String totalAdminComissionLabel = null;
        String totalAdminComissionValue = null;
        if (dirtyItem != 0L) {
            ValueStubOne header;
            Subtotal subtotal;
            ShippingAddress address;
            CodData discount;
            TaxData tax;
            BillingAddress details;
            OrderedAmount grandTotal;
            ValueStubTwo payment;
            BuyerData displayDetails;
            CommentInfo adjustment;
            LabelText carrier;
            ShippingCharge shipping;
            AdminCommission coupon;
            // A null item leaves every part null and clears the shipment number.
            if (item1 != null) {
                // Thirteen label/value holders and the sub-heading string are read from the item;
                // any holder may be null.
                header = item1.getOrderData();
                subtotal = item1.getSubtotal();
                address = item1.getShippingAddress();
                discount = item1.getCodData();
                tax = item1.getTax();
                details = item1.getBillingAddress();
                grandTotal = item1.getTotalOrderedAmount();
                // The sub-heading is a plain string and goes straight to shipmentNumberText.
                shipmentNumber = item1.getSubHeading();
                payment = item1.getPaymentMethod();
                displayDetails = item1.getBuyerData();
                adjustment = item1.getTotalVendorAmount();
                carrier = item1.getShippingMethod();
                shipping = item1.getShipping();
                coupon = item1.getTotalAdminComission();
            } else {
                coupon = null;
                header = null;
                subtotal = null;
                address = null;
                discount = null;
                tax = null;
                details = null;
                grandTotal = null;
                shipmentNumber = null;
                payment = null;
                displayDetails = null;
                adjustment = null;
                carrier = null;
                shipping = null;
            }
            // A null part leaves both its label and value null, which later clears the matching
            // text views; for example a missing tax part empties taxLabelText and taxValueText.
            if (header != null) {
                orderDataLabel = header.getLabel();
                orderDataValue = header.getValue();
            }
            if (subtotal != null) {
                subtotalLabel = subtotal.getLabel();
                subtotalValue = subtotal.getValue();
            }
            if (address != null) {
                shippingAddressLabel = address.getLabel();
                shippingAddressValue = address.getValue();
            }
            if (discount != null) {
                codLabel = discount.getLabel();
                codValue = discount.getValue();
            }
            if (tax != null) {
                taxLabel = tax.getLabel();
                taxValue = tax.getValue();
            }
            if (details != null) {
                billingAddressLabel = details.getLabel();
                billingAddressValue = details.getValue();
            }
            int hasDetails;
            if (details != null) {
                hasDetails = 1;
            } else {
                hasDetails = 0;
            }
            // hasPayment and hasCarrier only steer the bit pattern below; the payment and
            // shipping-method texts are filled from their parts whether or not these are set.
            int hasPayment = payment != null ? 1 : 0;
            int hasDisplayDetails;
            if (displayDetails != null) {
                hasDisplayDetails = 1;
            } else {
                hasDisplayDetails = 0;
            }
            int hasCarrier = carrier != null ? 1 : 0;
            // Bits ORed into the local dirtyFlags from here on change only this copy; the field
            // was already zeroed, so nothing in this method leaves work pending for a later pass.
            if (dirtyItem != 0L) {
                dirtyFlags |= hasDetails != 0 ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasPayment != 0) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x8000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= hasDisplayDetails != 0 ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasCarrier != 0) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x20000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x10000000000L;
                }
            }
            if (grandTotal != null) {
                totalOrderedAmountLabel = grandTotal.getLabel();
                totalOrderedAmountValue = grandTotal.getValue();
            }
            if (payment != null) {
                paymentMethodLabel = payment.getLabel();
                paymentMethodValue = payment.getValue();
            }
            if (displayDetails != null) {
                buyerDataLabel = displayDetails.getLabel();
                buyerDataValue = displayDetails.getValue();
            }
            if (adjustment != null) {
                totalVendorAmountLabel = adjustment.getLabel();
                totalVendorAmountValue = adjustment.getValue();
            }
            if (carrier != null) {
                shippingMethodLabel = carrier.getLabel();
                shippingMethodValue = carrier.getValue();
            }
            if (shipping != null) {
                shippingLabel = shipping.getLabel();
                shippingValue = shipping.getValue();
            }
            if (coupon != null) {
                totalAdminComissionLabel = coupon.getLabel();
                totalAdminComissionValue = coupon.getValue();
            }
            // The details container shows with billing data, the display-details container with
            // buyer data.
            detailsVisibility = hasDetails != 0 ? 0 : 8;
            // Example: an item with buyer data but no billing address gives
            // displayDetailsVisibility 0 (VISIBLE) and detailsVisibility 8 (GONE); a null item
            // makes both 8.
            displayDetailsVisibility = hasDisplayDetails != 0 ? 0 : 8;
            // Each branch from here to the items-list line tests the literal 0, so only the else
            // arm runs; bits 0x800, 8, 0x800000000, 0x800000, 0x80, 0x80000 and 0x20 stay clear,
            // and those are exactly the bits the visible-flag checks after this block read.
            if ((dirtyFlags & 0x3L) != 0L) {
                if (0 != 0) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= 0 != 0 ? 8L : 4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (0 != 0) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (0 != 0) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (0 != 0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (0 != 0) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (0 != 0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= 0 != 0 ? 8796093022208L : 4398046511104L;
            }
            // The condition is false, so the items list is VISIBLE (0) on every pass that has a
            // dirty bit.
            itemsListVisibility = 0 != 0 ? 8 : 0;
        } else {
            // These defaults are never written to views, because the write block at the end is
            // guarded by the same 0x3 mask that chose this branch.
            shipmentNumber = null;
            detailsVisibility = 0;
            displayDetailsVisibility = 0;
            itemsListVisibility = 0;
        }
        int paymentVisible;
        // Each visible flag needs its bit set and safeUnbox of a null Integer to be positive;
        // safeUnbox returns 0 for null, so every flag here, and refundVisible just below, comes
        // out 0.
        if ((dirtyFlags & 0x80L) != 0L && ViewDataBinding.safeUnbox((Integer) null) > 0) {
            paymentVisible = 1;
        } else {
            paymentVisible = 0;
        }
        int discountVisible;
        if ((dirtyFlags & 0x800000000L) != 0L && ViewDataBinding.safeUnbox((Integer) null) > 0) {
            discountVisible = 1;
        } else {
            discountVisible = 0;
        }
        int commentVisible;
        if ((dirtyFlags & 0x800000L) != 0L && ViewDataBinding.safeUnbox((Integer) null) > 0) {
            commentVisible = 1;
        } else {
            commentVisible = 0;
        }
        int couponVisible;
        if ((dirtyFlags & 0x20L) != 0L && ViewDataBinding.safeUnbox((Integer) null) > 0) {
            couponVisible = 1;
        } else {
            couponVisible = 0;
        }
        int totalsVisible;
        if ((0x800L & dirtyFlags) != 0L && ViewDataBinding.safeUnbox((Integer) null) > 0) {
            totalsVisible = 1;
        } else {
            totalsVisible = 0;
        }
        int taxVisible;
        if ((0x80000L & dirtyFlags) != 0L && ViewDataBinding.safeUnbox((Integer) null) > 0) {
            taxVisible = 1;
        } else {
            taxVisible = 0;
        }
        if ((dirtyFlags & 8L) == 0L || ViewDataBinding.safeUnbox((Integer) null) <= 0) {
            refundVisible = 0;
        }
        long dirtyBindings = dirtyFlags & 0x3L;
        int taxVisibility;
        int refundVisibility;
        int couponVisibility;
        int paymentVisibility;
        int commentVisibility;
        int methodVisibility;
        int discountVisibility;
        int emailVisibility;
        int totalsVisibility;
        int trackingVisibility;
        // When a rebind is due, the seven optional containers (refund, coupon, payment, totals,
        // tax, comment and discount) are forced hidden: each flag is zeroed here and then mapped
        // to 8, which is View.GONE.
        if (dirtyBindings != 0L) {
            if (0 == 0) {
                refundVisible = 0;
            }
            if (0 == 0) {
                couponVisible = 0;
            }
            if (0 == 0) {
                paymentVisible = 0;
            }
            if (0 == 0) {
                totalsVisible = 0;
            }
            if (0 == 0) {
                taxVisible = 0;
            }
            if (0 == 0) {
                commentVisible = 0;
            }
            if (0 == 0) {
                discountVisible = 0;
            }
            if (dirtyBindings != 0L) {
                dirtyFlags |= refundVisible != 0 ? 2147483648L : 1073741824L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= couponVisible != 0 ? 562949953421312L : 281474976710656L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= paymentVisible != 0 ? 2251799813685248L : 1125899906842624L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= 0 != 0 ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= totalsVisible != 0 ? 140737488355328L : 70368744177664L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= 0 != 0 ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= taxVisible != 0 ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= commentVisible != 0 ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= 0 != 0 ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= discountVisible != 0 ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= 0 != 0 ? 32768L : 16384L;
            }
            // Visibility codes follow View: 0 is VISIBLE and 8 is GONE.
            refundVisibility = refundVisible != 0 ? 0 : 8;
            couponVisibility = couponVisible != 0 ? 0 : 8;
            paymentVisibility = paymentVisible != 0 ? 0 : 8;
            // Phone, email, method and tracking all come out 8 (GONE): email and method directly,
            // phone and tracking through the two assignments below.
            int nextPhoneVisibility = 0 != 0 ? 0 : 8;
            totalsVisibility = totalsVisible != 0 ? 0 : 8;
            methodVisibility = 0 != 0 ? 0 : 8;
            taxVisibility = taxVisible != 0 ? 0 : 8;
            commentVisibility = commentVisible != 0 ? 0 : 8;
            emailVisibility = 0 != 0 ? 0 : 8;
            discountVisibility = discountVisible != 0 ? 0 : 8;
            if (0 == 0) {
                phoneVisibility = 8;
            }
            // Tracking takes phoneVisibility, set to 8 just above, then phone takes
            // nextPhoneVisibility, also 8; with these values the order of the two assignments
            // changes nothing.
            trackingVisibility = phoneVisibility;
            phoneVisibility = nextPhoneVisibility;
        } else {
            // Like the defaults in the earlier else branch, these zeros are never applied, since
            // the writes below run under the same 0x3 test.
            emailVisibility = 0;
            methodVisibility = 0;
            trackingVisibility = 0;
            totalsVisibility = 0;
            taxVisibility = 0;
            discountVisibility = 0;
            couponVisibility = 0;
            refundVisibility = 0;
            paymentVisibility = 0;
            commentVisibility = 0;
        }

        // Each part's label and value go to a pair of text views; views no part fills are set to
        // null on each rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shipmentNumberText, shipmentNumber);
            // Container visibilities are applied in the same pass as their texts, so hidden
            // containers still have their texts rewritten on each rebind.
            this.displayDetailsLayout.setVisibility(displayDetailsVisibility);
            // The display-details block mixes parts: buyer label and value, then order-data label
            // and value, then only the shipping label; the shipping value goes to shippingText in
            // the totals block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameText, buyerDataLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayAddressText, buyerDataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayCityText, orderDataLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayStateText, orderDataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayZipText, shippingLabel);
            // Phone, email, method and tracking receive no part and are also set GONE, so they
            // take no space in the display-details block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayPhoneText, null);
            this.displayPhoneText.setVisibility(phoneVisibility);
            this.displayEmailText.setVisibility(emailVisibility);
            // displayEmailText goes through the project's HTML helper rather than
            // TextViewBindingAdapter, as itemSkuText does below.
            BindingAdapterUtils.setHtmlText(this.displayEmailText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayMethodText, null);
            this.displayMethodText.setVisibility(methodVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayTrackingText, null);
            this.displayTrackingText.setVisibility(trackingVisibility);
            // The details block shows the billing label and value, with the value passed through
            // the HTML helper, followed by the shipping-address label and value.
            this.detailsContainerLayout.setVisibility(detailsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameText, billingAddressLabel);
            BindingAdapterUtils.setHtmlText(this.itemSkuText, billingAddressValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemQtyText, shippingAddressLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPriceText, shippingAddressValue);
            // The totals block shows only the subtotal and shipping values; the subtotal label is
            // placed in commentLabelText and the grand-total label in refundLabelText, both inside
            // containers hidden above.
            this.totalsContainerLayout.setVisibility(totalsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalText, subtotalValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingText, shippingValue);
            this.taxContainerLayout.setVisibility(taxVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxLabelText, taxLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxValueText, taxValue);
            // The grand-total value goes here while its label is routed to refundLabelText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grandTotalText, totalOrderedAmountValue);
            // The discount rows show the COD part and the coupon rows the admin-commission part;
            // both containers are set GONE whenever this block runs.
            this.discountContainerLayout.setVisibility(discountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountLabelText, codLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountValueText, codValue);
            this.couponContainerLayout.setVisibility(couponVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponLabelText, totalAdminComissionLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponValueText, totalAdminComissionValue);
            this.refundContainerLayout.setVisibility(refundVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundLabelText, totalOrderedAmountLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundValueText, null);
            this.paymentContainerLayout.setVisibility(paymentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentLabelText, paymentMethodLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentValueText, paymentMethodValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentDateText, null);
            this.commentContainerLayout.setVisibility(commentVisibility);
            // The subtotal label lands next to a comment value that is always written as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentLabelText, subtotalLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentValueText, null);
            // Adjustment texts show the total vendor amount part and the note texts the
            // shipping-method part.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adjustmentText, totalVendorAmountLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adjustmentValueText, totalVendorAmountValue);
            this.itemsListLayout.setVisibility(itemsListVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, shippingMethodLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteValueText, shippingMethodValue);
        }
    }
}
