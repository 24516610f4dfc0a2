/*
 * Binds an invoice detail model and a dialog handler to a scrolling invoice screen by copying the
 * label and value strings of the model's parts into fixed text views and switching some sections
 * between visible and gone. Each setter stores its value, sets a bit in the shared dirtyFlags mask
 * under a lock and requests a rebind. executeBindings later takes a snapshot of that mask, clears
 * it, and writes to views only when the model bit or the invalidate-all bit is set. The model is
 * registered as an observed field, so a whole-object change notice from it marks it dirty again. A
 * tap on the reorder button reaches onItemClick, which asks the handler to show a dialog with the
 * model's sendmail warning.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.click.ItemClickListener;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.RemoveDialogHandler;
import com.lorvilia.mobikulmp.model.AdminCommission;
import com.lorvilia.mobikulmp.model.BillingAddress;
import com.lorvilia.mobikulmp.model.BuyerData;
import com.lorvilia.mobikulmp.model.CodData;
import com.lorvilia.mobikulmp.model.CommentInfo;
import com.lorvilia.mobikulmp.model.InvoiceDetailData;
import com.lorvilia.mobikulmp.model.OrderedAmount;
import com.lorvilia.mobikulmp.model.ShippingAddress;
import com.lorvilia.mobikulmp.model.ShippingCharge;
import com.lorvilia.mobikulmp.model.LabelText;
import com.lorvilia.mobikulmp.model.Subtotal;
import com.lorvilia.mobikulmp.model.TaxData;
import com.lorvilia.mobikulmp.model.ValueStubOne;
import com.lorvilia.mobikulmp.model.ValueStubTwo;

/**
 * Extends CreditMemoItemsBinding, which receives the two item containers, the details container
 * and the RecyclerView. It implements the click callback so the reorder button's listener can
 * route taps back into onItemClick.
 */
public class InvoiceDetailsBinding extends CreditMemoItemsBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings builds no nested bindings for this screen.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the layout ids of views that have no binding expression to their slots in the bindings
     * array. The four entries fill slots 45 to 48, which the constructor hands to the superclass.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final NestedScrollView scrollView;
    private final TextView titleView;
    private final TextView dateView;
    private final TextView statusView;
    private final TextView billingView;
    private final TextView shippingAddressView;
    private final TextView paymentView;
    private final TextView methodView;
    private final TextView itemsTotalView;
    private final TextView discountTotalView;
    private final TextView grandTotalView;
    private final TextView grandTotalValueView;
    private final LinearLayout subtotalContainer;
    private final TextView subtotalView;
    private final TextView taxView;
    private final TextView taxValueView;
    private final LinearLayout shippingContainer;
    private final TextView shippingValueView;
    private final TextView shippingNoteView;
    private final LinearLayout couponContainer;
    private final TextView couponView;
    private final TextView couponValueView;
    private final LinearLayout refundContainer;
    private final TextView refundView;
    private final TextView refundValueView;
    private final TextView refundNoteView;
    private final LinearLayout adjustmentContainer;
    private final TextView adjustmentView;
    private final TextView adjustmentValueView;
    private final LinearLayout giftContainer;
    private final TextView giftView;
    private final TextView giftValueView;
    private final LinearLayout rewardContainer;
    private final TextView rewardView;
    private final TextView rewardValueView;
    private final TextView rewardNoteView;
    private final LinearLayout grandContainer;
    private final TextView grandLabelView;
    private final TextView grandValueView;
    private final Button reorderButton;
    private final TextView footerView;
    private final TextView footerValueView;
    private final TextView footerNoteView;
    private final TextView footerExtraView;
    private final LinearLayout footerContainer;
    /**
     * One listener, attached only to the reorder button, that calls back into onItemClick.
     */
    private final View.OnClickListener clickListener;
    // bits: 1 = details model, 2 = details handler, 4 = invalidate all
    private long dirtyFlags = -1;

    static {
        // Slot numbers must fit the 49-entry array built in the public constructor. Slots 0 to 44
        // are already taken by views that carry binding expressions.
        viewIds.put(R.id.invoice_display_details_container, 45);
        viewIds.put(R.id.invoice_details_items_container, 46);
        viewIds.put(R.id.invoiced_items_rv, 47);
        viewIds.put(R.id.invoice_details_totals_container, 48);
    }

    public InvoiceDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Builds a 49-entry array holding each located view at its slot and passes it on. The size
        // must exceed the highest slot used, 48, or the superclass arguments would fall outside
        // the array.
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, includes, viewIds));
    }

    private InvoiceDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setDetailsModel uses as local field 0. The
        // casts must match the view types at slots 45 to 48 and the order of the superclass
        // constructor's parameters.
        super(bindingComponent, root, 1, (LinearLayout) bindings[46], (LinearLayout) bindings[48], (LinearLayout) bindings[45], (RecyclerView) bindings[47]);
        // Slot 0 holds the root NestedScrollView.
        this .scrollView = (NestedScrollView) bindings[0];
        // Each view's tag is cleared once the view is stored in its field, so the tag used to find
        // it does not stay on the view.
        this .scrollView.setTag(null);
        this .titleView = (TextView) bindings[1];
        this .titleView.setTag(null);
        this .dateView = (TextView) bindings[10];
        this .dateView.setTag(null);
        this .statusView = (TextView) bindings[11];
        this .statusView.setTag(null);
        this .billingView = (TextView) bindings[12];
        this .billingView.setTag(null);
        this .shippingAddressView = (TextView) bindings[13];
        this .shippingAddressView.setTag(null);
        this .paymentView = (TextView) bindings[14];
        this .paymentView.setTag(null);
        this .methodView = (TextView) bindings[15];
        this .methodView.setTag(null);
        this .itemsTotalView = (TextView) bindings[16];
        this .itemsTotalView.setTag(null);
        this .discountTotalView = (TextView) bindings[17];
        this .discountTotalView.setTag(null);
        this .grandTotalView = (TextView) bindings[18];
        this .grandTotalView.setTag(null);
        this .grandTotalValueView = (TextView) bindings[19];
        this .grandTotalValueView.setTag(null);
        this .subtotalContainer = (LinearLayout) bindings[2];
        this .subtotalContainer.setTag(null);
        this .subtotalView = (TextView) bindings[20];
        this .subtotalView.setTag(null);
        this .taxView = (TextView) bindings[21];
        this .taxView.setTag(null);
        this .taxValueView = (TextView) bindings[22];
        this .taxValueView.setTag(null);
        this .shippingContainer = (LinearLayout) bindings[23];
        this .shippingContainer.setTag(null);
        this .shippingValueView = (TextView) bindings[24];
        this .shippingValueView.setTag(null);
        this .shippingNoteView = (TextView) bindings[25];
        this .shippingNoteView.setTag(null);
        this .couponContainer = (LinearLayout) bindings[26];
        this .couponContainer.setTag(null);
        this .couponView = (TextView) bindings[27];
        this .couponView.setTag(null);
        this .couponValueView = (TextView) bindings[28];
        this .couponValueView.setTag(null);
        this .refundContainer = (LinearLayout) bindings[29];
        this .refundContainer.setTag(null);
        this .refundView = (TextView) bindings[3];
        this .refundView.setTag(null);
        this .refundValueView = (TextView) bindings[30];
        this .refundValueView.setTag(null);
        this .refundNoteView = (TextView) bindings[31];
        this .refundNoteView.setTag(null);
        this .adjustmentContainer = (LinearLayout) bindings[32];
        this .adjustmentContainer.setTag(null);
        this .adjustmentView = (TextView) bindings[33];
        this .adjustmentView.setTag(null);
        this .adjustmentValueView = (TextView) bindings[34];
        this .adjustmentValueView.setTag(null);
        this .giftContainer = (LinearLayout) bindings[35];
        this .giftContainer.setTag(null);
        this .giftView = (TextView) bindings[36];
        this .giftView.setTag(null);
        this .giftValueView = (TextView) bindings[37];
        this .giftValueView.setTag(null);
        this .rewardContainer = (LinearLayout) bindings[38];
        this .rewardContainer.setTag(null);
        this .rewardView = (TextView) bindings[39];
        this .rewardView.setTag(null);
        this .rewardValueView = (TextView) bindings[4];
        this .rewardValueView.setTag(null);
        this .rewardNoteView = (TextView) bindings[40];
        this .rewardNoteView.setTag(null);
        this .grandContainer = (LinearLayout) bindings[41];
        this .grandContainer.setTag(null);
        this .grandLabelView = (TextView) bindings[42];
        this .grandLabelView.setTag(null);
        this .grandValueView = (TextView) bindings[43];
        this .grandValueView.setTag(null);
        this .reorderButton = (Button) bindings[44];
        this .reorderButton.setTag(null);
        this .footerView = (TextView) bindings[5];
        this .footerView.setTag(null);
        this .footerValueView = (TextView) bindings[6];
        this .footerValueView.setTag(null);
        this .footerNoteView = (TextView) bindings[7];
        this .footerNoteView.setTag(null);
        this .footerExtraView = (TextView) bindings[8];
        this .footerExtraView.setTag(null);
        this .footerContainer = (LinearLayout) bindings[9];
        this .footerContainer.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view again.
        setRootTag(root);
        // Created before invalidateAll so the listener already exists when the first
        // executeBindings attaches it.
        this .clickListener = new ItemClickListener(this, 1);
        // Schedules the first full bind. Until it runs, the views keep whatever the layout
        // declares.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters and executeBindings use. It returns true
        // right after construction because bit 4 stays set until the first executeBindings clears
        // it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 alone is enough because every update step below tests
            // it: mask 5 for the view writes and mask 4 for the click listener.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setDetailsModel, is observed. Any other id
        // reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onInvoiceChanged((InvoiceDetailData) object, fieldId);
    }

    @Override
    public void setDetailsHandler(RemoveDialogHandler value) {
        // The handler is not observed and no view displays it. Bit 2 lies outside masks 5 and 4,
        // so a handler-only change rebinds no view, and onItemClick reads the handler only when
        // the button is tapped.
        this .detailsHandler = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Tells property listeners on this binding before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setDetailsModel(InvoiceDetailData value) {
        // Moves the observation at local field 0 to the new model, so change notices from it reach
        // onFieldChange and then onInvoiceChanged.
        updateRegistration(0, value);
        this .detailsModel = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Marks the model dirty only for fieldId 0. A notice about a single named property returns
     * false and leaves the views as they are, so the screen refreshes only when the model
     * announces a whole-object change.
     */
    private boolean onInvoiceChanged(InvoiceDetailData invoice, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and the field cleared under the lock. A setter that runs during
        // this pass therefore sets a bit that survives for the next pass instead of being wiped.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        RemoveDialogHandler detailsHandler = this .detailsHandler;
        InvoiceDetailData detailsModel = this .detailsModel;
        // Mask 5 selects a model change (1) or a full invalidation (4). For example, a
        // setDetailsHandler call alone leaves 2, gives 0 here, and every view write below is
        // skipped.
        long modelDirtyFlags = dirtyFlagsLocal & 5L;
        boolean giftCountPositive = true;
        int methodViewVisibility = 0;
        int reorderButtonVisibility;
        int footerContainerVisibility;
        int subtotalContainerVisibility;
        String actionLabel;
        String title;
        String orderDataLabel = null;
        String orderDataValue = null;
        String shippingAddressLabel = null;
        String shippingAddressValue = null;
        String shippingMethodLabel = null;
        String shippingMethodValue = null;
        String buyerDataLabel = null;
        String buyerDataValue = null;
        String billingAddressLabel = null;
        String billingAddressValue = null;
        String paymentMethodLabel = null;
        String paymentMethodValue = null;
        String subtotalLabel = null;
        String subtotalValue = null;
        String taxLabel = null;
        String taxValue = null;
        String shippingLabel = null;
        String shippingValue = null;
        String codLabel = null;
        String codValue = null;
        String totalOrderedAmountLabel = null;
        String totalOrderedAmountValue = null;
        String totalVendorAmountLabel = null;
        String totalVendorAmountValue = null;
        String totalAdminComissionLabel = null;
        String totalAdminComissionValue = null;
        if (modelDirtyFlags != 0) {
            OrderedAmount grandTotal;
            Subtotal subtotal;
            CommentInfo adjustment;
            BuyerData totalPaid;
            TaxData tax;
            BillingAddress billingInfo;
            AdminCommission totalRefunded;
            boolean actionVisible;
            LabelText discount;
            ValueStubTwo paymentInfo;
            CodData totalDue;
            ShippingAddress shippingInfo;
            ShippingCharge shipping;
            ValueStubOne orderInfo;
            // With a null model every part stays null and actionVisible stays false. The texts
            // below then become null, and the reorder button, subtotal container and footer
            // container are hidden.
            if (detailsModel != null) {
                grandTotal = detailsModel.getTotalOrderedAmount();
                subtotal = detailsModel.getSubtotal();
                actionLabel = detailsModel.getSendmailAction();
                // Several parts land in locals whose names differ from their getters, such as
                // getTotalVendorAmount into adjustment and getShippingMethod into discount. The
                // view writes below follow these locals.
                adjustment = detailsModel.getTotalVendorAmount();
                totalPaid = detailsModel.getBuyerData();
                tax = detailsModel.getTax();
                billingInfo = detailsModel.getBillingAddress();
                totalRefunded = detailsModel.getTotalAdminComission();
                title = detailsModel.getSubHeading();
                actionVisible = detailsModel.isCanManageOrder();
                discount = detailsModel.getShippingMethod();
                paymentInfo = detailsModel.getPaymentMethod();
                totalDue = detailsModel.getCodData();
                shippingInfo = detailsModel.getShippingAddress();
                shipping = detailsModel.getShipping();
                orderInfo = detailsModel.getOrderData();
            } else {
                orderInfo = null;
                grandTotal = null;
                subtotal = null;
                actionLabel = null;
                adjustment = null;
                totalPaid = null;
                tax = null;
                billingInfo = null;
                totalRefunded = null;
                title = null;
                discount = null;
                paymentInfo = null;
                totalDue = null;
                shippingInfo = null;
                shipping = null;
                actionVisible = false;
            }
            if (modelDirtyFlags != 0) {
                // Records which side of the manage-order choice was taken, in the local mask only.
                // The visible effect is reorderButtonVisibility further down.
                dirtyFlagsLocal |= actionVisible ? 65536L : 32768L;
            }
            if (grandTotal != null) {
                totalOrderedAmountLabel = grandTotal.getLabel();
                totalOrderedAmountValue = grandTotal.getValue();
            }
            if (subtotal != null) {
                subtotalLabel = subtotal.getLabel();
                subtotalValue = subtotal.getValue();
            }
            if (adjustment != null) {
                totalVendorAmountLabel = adjustment.getLabel();
                totalVendorAmountValue = adjustment.getValue();
            }
            if (totalPaid != null) {
                buyerDataLabel = totalPaid.getLabel();
                buyerDataValue = totalPaid.getValue();
            }
            if (tax != null) {
                taxLabel = tax.getLabel();
                taxValue = tax.getValue();
            }
            if (billingInfo != null) {
                billingAddressLabel = billingInfo.getLabel();
                billingAddressValue = billingInfo.getValue();
            }
            // Whether a part is present decides visibility. A billing address shows the subtotal
            // container and a payment method shows the footer container, while the discount and
            // shipping address checks only set branch bits.
            boolean hasBillingInfo = billingInfo != null;
            // 0 is View.VISIBLE and 8 is View.GONE. For example, isCanManageOrder false gives 8,
            // and the button is removed from the layout.
            reorderButtonVisibility = actionVisible ? 0 : 8;
            boolean hasDiscount = discount != null;
            boolean hasPaymentInfo = paymentInfo != null;
            boolean hasShippingInfo = shippingInfo != null;
            // The local mask always still has bit 1 or 4 here, because this block is entered only
            // when modelDirtyFlags is non-zero. Each of these guards therefore passes.
            if ((dirtyFlagsLocal & 5L) != 0) {
                dirtyFlagsLocal |= hasBillingInfo ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                if (hasDiscount) {
                    dirtyFlagsLocal = dirtyFlagsLocal | 0x400L | 0x40000000L;
                } else {
                    dirtyFlagsLocal = dirtyFlagsLocal | 0x200L | 0x20000000L;
                }
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                dirtyFlagsLocal |= hasPaymentInfo ? 68719476736L : 34359738368L;
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                if (hasShippingInfo) {
                    dirtyFlagsLocal = dirtyFlagsLocal | 0x100000L | 0x100000000000L;
                } else {
                    dirtyFlagsLocal = dirtyFlagsLocal | 0x80000L | 0x80000000000L;
                }
            }
            if (totalRefunded != null) {
                totalAdminComissionLabel = totalRefunded.getLabel();
                totalAdminComissionValue = totalRefunded.getValue();
            }
            if (discount != null) {
                shippingMethodLabel = discount.getLabel();
                shippingMethodValue = discount.getValue();
            }
            if (paymentInfo != null) {
                paymentMethodLabel = paymentInfo.getLabel();
                paymentMethodValue = paymentInfo.getValue();
            }
            if (totalDue != null) {
                codLabel = totalDue.getLabel();
                codValue = totalDue.getValue();
            }
            if (shippingInfo != null) {
                shippingAddressLabel = shippingInfo.getLabel();
                shippingAddressValue = shippingInfo.getValue();
            }
            if (shipping != null) {
                shippingLabel = shipping.getLabel();
                shippingValue = shipping.getValue();
            }
            if (orderInfo != null) {
                orderDataLabel = orderInfo.getLabel();
                orderDataValue = orderInfo.getValue();
            }
            // Both containers depend only on whether a part exists, not on its text. A billing
            // address whose label and value are null still shows the subtotal container.
            subtotalContainerVisibility = hasBillingInfo ? 0 : 8;
            footerContainerVisibility = hasPaymentInfo ? 0 : 8;
            // These conditions compare constants, so each takes its else branch and sets bits such
            // as 0x800, 8 and 0x80. The matching bits tested further down, 0x1000, 0x10 and 0x100,
            // therefore stay clear.
            if ((dirtyFlagsLocal & 5L) != 0) {
                if (0 != 0) {
                    dirtyFlagsLocal |= 0x1000L;
                } else {
                    dirtyFlagsLocal |= 0x800L;
                }
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                dirtyFlagsLocal |= 0 != 0 ? 16L : 8L;
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                if (0 != 0) {
                    dirtyFlagsLocal |= 0x4000000000L;
                } else {
                    dirtyFlagsLocal |= 0x2000000000L;
                }
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                if (0 != 0) {
                    dirtyFlagsLocal |= 0x4000000L;
                } else {
                    dirtyFlagsLocal |= 0x2000000L;
                }
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                if (0 != 0) {
                    dirtyFlagsLocal |= 0x100L;
                } else {
                    dirtyFlagsLocal |= 0x80L;
                }
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                if (0 != 0) {
                    dirtyFlagsLocal |= 0x400000L;
                } else {
                    dirtyFlagsLocal |= 0x200000L;
                }
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                if (0 != 0) {
                    dirtyFlagsLocal |= 0x40L;
                } else {
                    dirtyFlagsLocal |= 0x20L;
                }
            }
        } else {
            // This branch runs only when mask 5 is clear, and that same condition skips every view
            // write below, so these defaults never reach a view.
            actionLabel = null;
            title = null;
            footerContainerVisibility = 0;
            reorderButtonVisibility = 0;
            subtotalContainerVisibility = 0;
        }
        // Each flag needs a branch bit that the constant branches above never set, so the && stops
        // at the first operand and the flag is false.
        boolean rewardCountPositive = (dirtyFlagsLocal & 0x100L) != 0 && ViewDataBinding.safeUnbox((Integer) null) > 0;
        boolean refundCountPositive = (dirtyFlagsLocal & 0x4000000000L) != 0 && ViewDataBinding.safeUnbox((Integer) null) > 0;
        boolean grandCountPositive = (dirtyFlagsLocal & 0x4000000L) != 0 && ViewDataBinding.safeUnbox((Integer) null) > 0;
        boolean adjustmentCountPositive = (dirtyFlagsLocal & 0x40L) != 0 && ViewDataBinding.safeUnbox((Integer) null) > 0;
        boolean shippingCountPositive = (0x1000L & dirtyFlagsLocal) != 0 && ViewDataBinding.safeUnbox((Integer) null) > 0;
        boolean couponCountPositive = (0x400000L & dirtyFlagsLocal) != 0 && ViewDataBinding.safeUnbox((Integer) null) > 0;
        // Bit 0x10 is never set above, so this test always clears giftCountPositive.
        if ((dirtyFlagsLocal & 0x10L) == 0 || ViewDataBinding.safeUnbox((Integer) null) <= 0) {
            giftCountPositive = false;
        }
        // The bits added so far lie above bits 1 and 4, so bindFlags equals modelDirtyFlags.
        long bindFlags = dirtyFlagsLocal & 5L;
        int couponContainerVisibility;
        int giftContainerVisibility;
        int adjustmentContainerVisibility;
        int rewardContainerVisibility;
        int grandContainerVisibility;
        int discountTotalViewVisibility;
        int refundContainerVisibility;
        int itemsTotalViewVisibility;
        int shippingContainerVisibility;
        int grandTotalViewVisibility;
        if (bindFlags != 0) {
            // Every count flag is forced false here as well. The shipping, coupon, refund,
            // adjustment, gift, reward and grand containers therefore end up GONE whenever the
            // model is bound, even though their texts are still set.
            if (0 == 0) {
                giftCountPositive = false;
            }
            if (0 == 0) {
                adjustmentCountPositive = false;
            }
            if (0 == 0) {
                rewardCountPositive = false;
            }
            if (0 == 0) {
                shippingCountPositive = false;
            }
            if (0 == 0) {
                couponCountPositive = false;
            }
            if (0 == 0) {
                grandCountPositive = false;
            }
            if (0 == 0) {
                refundCountPositive = false;
            }
            if (bindFlags != 0) {
                dirtyFlagsLocal |= giftCountPositive ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                dirtyFlagsLocal |= adjustmentCountPositive ? 1125899906842624L : 562949953421312L;
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                dirtyFlagsLocal |= rewardCountPositive ? 4503599627370496L : 2251799813685248L;
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                dirtyFlagsLocal |= 0 != 0 ? 4398046511104L : 2199023255552L;
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                dirtyFlagsLocal |= shippingCountPositive ? 281474976710656L : 140737488355328L;
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                dirtyFlagsLocal |= 0 != 0 ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                dirtyFlagsLocal |= couponCountPositive ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                dirtyFlagsLocal |= grandCountPositive ? 16777216L : 8388608L;
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                dirtyFlagsLocal |= 0 != 0 ? 268435456L : 134217728L;
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                dirtyFlagsLocal |= refundCountPositive ? 16384L : 8192L;
            }
            if ((dirtyFlagsLocal & 5L) != 0) {
                dirtyFlagsLocal |= 0 != 0 ? 262144L : 131072L;
            }
            // With every flag false, each of these containers gets 8 (GONE). A true flag would
            // give 0 (VISIBLE).
            giftContainerVisibility = giftCountPositive ? 0 : 8;
            adjustmentContainerVisibility = adjustmentCountPositive ? 0 : 8;
            rewardContainerVisibility = rewardCountPositive ? 0 : 8;
            int methodViewVisibilityValue = 0 != 0 ? 0 : 8;
            shippingContainerVisibility = shippingCountPositive ? 0 : 8;
            discountTotalViewVisibility = 0 != 0 ? 0 : 8;
            couponContainerVisibility = couponCountPositive ? 0 : 8;
            grandContainerVisibility = grandCountPositive ? 0 : 8;
            itemsTotalViewVisibility = 0 != 0 ? 0 : 8;
            refundContainerVisibility = refundCountPositive ? 0 : 8;
            // methodView and grandTotalView both end up at 8, as do itemsTotalView and
            // discountTotalView above, so these four views are hidden whenever this block runs.
            if (0 == 0) {
                methodViewVisibility = 8;
            }
            grandTotalViewVisibility = methodViewVisibility;
            methodViewVisibility = methodViewVisibilityValue;
        } else {
            // None of these reach a view, because mask 5 is clear whenever this branch runs.
            itemsTotalViewVisibility = 0;
            discountTotalViewVisibility = 0;
            grandTotalViewVisibility = 0;
            shippingContainerVisibility = 0;
            couponContainerVisibility = 0;
            refundContainerVisibility = 0;
            adjustmentContainerVisibility = 0;
            giftContainerVisibility = 0;
            rewardContainerVisibility = 0;
            grandContainerVisibility = 0;
        }

        // All text and visibility writes happen together under the model or invalidate-all bit. A
        // model change rewrites every view, not just the part that changed.
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this .titleView, title);
            // Each part's label and value go to a pair of views. For example, getOrderData feeds
            // dateView and statusView, and the shipping address label and value feed
            // shippingAddressView and paymentView.
            TextViewBindingAdapter.setText(this .dateView, orderDataLabel);
            TextViewBindingAdapter.setText(this .statusView, orderDataValue);
            TextViewBindingAdapter.setText(this .billingView, billingAddressLabel);
            TextViewBindingAdapter.setText(this .shippingAddressView, shippingAddressLabel);
            TextViewBindingAdapter.setText(this .paymentView, shippingAddressValue);
            TextViewBindingAdapter.setText(this .methodView, (CharSequence) null);
            this .methodView.setVisibility(methodViewVisibility);
            this .itemsTotalView.setVisibility(itemsTotalViewVisibility);
            BindingAdapterUtils.setHtmlText(this .itemsTotalView, null);
            TextViewBindingAdapter.setText(this .discountTotalView, (CharSequence) null);
            this .discountTotalView.setVisibility(discountTotalViewVisibility);
            TextViewBindingAdapter.setText(this .grandTotalView, (CharSequence) null);
            this .grandTotalView.setVisibility(grandTotalViewVisibility);
            TextViewBindingAdapter.setText(this .grandTotalValueView, (CharSequence) null);
            this .subtotalContainer.setVisibility(subtotalContainerVisibility);
            // The billing address value goes through the project's setHtmlText helper rather than
            // plain setText.
            BindingAdapterUtils.setHtmlText(this .subtotalView, billingAddressValue);
            TextViewBindingAdapter.setText(this .taxView, taxLabel);
            TextViewBindingAdapter.setText(this .taxValueView, taxValue);
            this .shippingContainer.setVisibility(shippingContainerVisibility);
            // The remaining pairs follow the locals above: shipping method to the shipping row,
            // buyer data to the coupon row, subtotal to the refund row, vendor amount to the
            // adjustment row, shipping to the gift row, COD data to the reward row and ordered
            // amount to the grand row.
            TextViewBindingAdapter.setText(this .shippingValueView, shippingMethodLabel);
            TextViewBindingAdapter.setText(this .shippingNoteView, shippingMethodValue);
            this .couponContainer.setVisibility(couponContainerVisibility);
            TextViewBindingAdapter.setText(this .couponView, buyerDataLabel);
            TextViewBindingAdapter.setText(this .couponValueView, buyerDataValue);
            this .refundContainer.setVisibility(refundContainerVisibility);
            TextViewBindingAdapter.setText(this .refundView, subtotalLabel);
            TextViewBindingAdapter.setText(this .refundValueView, subtotalValue);
            TextViewBindingAdapter.setText(this .refundNoteView, (CharSequence) null);
            this .adjustmentContainer.setVisibility(adjustmentContainerVisibility);
            TextViewBindingAdapter.setText(this .adjustmentView, totalVendorAmountLabel);
            TextViewBindingAdapter.setText(this .adjustmentValueView, totalVendorAmountValue);
            this .giftContainer.setVisibility(giftContainerVisibility);
            TextViewBindingAdapter.setText(this .giftView, shippingLabel);
            TextViewBindingAdapter.setText(this .giftValueView, shippingValue);
            this .rewardContainer.setVisibility(rewardContainerVisibility);
            TextViewBindingAdapter.setText(this .rewardView, codLabel);
            TextViewBindingAdapter.setText(this .rewardValueView, codValue);
            TextViewBindingAdapter.setText(this .rewardNoteView, (CharSequence) null);
            this .grandContainer.setVisibility(grandContainerVisibility);
            TextViewBindingAdapter.setText(this .grandLabelView, totalOrderedAmountLabel);
            TextViewBindingAdapter.setText(this .grandValueView, totalOrderedAmountValue);
            // The reorder button's caption comes from getSendmailAction, and a tap on it shows
            // getSendmailWarning.
            TextViewBindingAdapter.setText(this .reorderButton, actionLabel);
            this .reorderButton.setVisibility(reorderButtonVisibility);
            // The footer row shows the payment method, and its last two views show the admin
            // commission label and value.
            TextViewBindingAdapter.setText(this .footerView, paymentMethodLabel);
            TextViewBindingAdapter.setText(this .footerValueView, paymentMethodValue);
            TextViewBindingAdapter.setText(this .footerNoteView, totalAdminComissionLabel);
            TextViewBindingAdapter.setText(this .footerExtraView, totalAdminComissionValue);
            this .footerContainer.setVisibility(footerContainerVisibility);
        }
        // The listener is attached only on a full invalidation: the first pass after construction
        // and any later invalidateAll. It then stays on the button through later model changes.
        if ((dirtyFlagsLocal & 0x4L) != 0) {
            this .reorderButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The handler and model are read at tap time, so the latest setter values apply without a
        // rebind. If either is null, the tap does nothing.
        RemoveDialogHandler detailsHandler = this .detailsHandler;
        InvoiceDetailData detailsModel = this .detailsModel;
        if (detailsHandler != null && detailsModel != null) {
            detailsHandler.showRemoveDialog(detailsModel.getSendmailWarning());
        }
    }
}
