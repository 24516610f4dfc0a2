/*
 * Fills a credit memo detail screen from a CreditMemoDetailData model. setModel and setHandler
 * store their values and record dirty bits, and executeBindings later reads those bits, takes each
 * label and value off the model and writes them to the matching TextView, container visibility or
 * button. Bit 0x1 marks a model change, 0x2 a handler change and 0x4 a full invalidation. The
 * constructor starts with 0x4, so the first pass binds every view and attaches the button
 * listener. The handler is not read during binding but at click time in onItemClick, which opens a
 * confirmation dialog with the model's send-mail warning.
 */
package app.seller.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.ItemClickListener;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.ActionDialogHandler;
import com.lorvilia.mobikulmp.model.AdjustmentFee;
import com.lorvilia.mobikulmp.model.AdjustmentRefund;
import com.lorvilia.mobikulmp.model.BillingAddress;
import com.lorvilia.mobikulmp.model.BuyerData;
import com.lorvilia.mobikulmp.model.GrandTotal;
import com.lorvilia.mobikulmp.model.CreditMemoDetailData;
import com.lorvilia.mobikulmp.model.ShippingAddress;
import com.lorvilia.mobikulmp.model.ShippingCharge;
import com.lorvilia.mobikulmp.model.LabelText;
import com.lorvilia.mobikulmp.model.Subtotal;
import com.lorvilia.mobikulmp.model.TaxData;
import com.lorvilia.mobikulmp.model.ValueStubOne;
import com.lorvilia.mobikulmp.model.ValueStubTwo;

/**
 * Binds an CreditMemoDetailData model and an ActionDialogHandler to the credit memo display layout. It
 * also serves as the click callback for the send-mail button (view 41): clicks come back through
 * onItemClick.
 */
public class CreditMemoDisplayBinding extends ListPanelBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included sub-layouts are bound by this layout, so every slot in the binding array is a
     * view of this layout itself.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four layout ids to binding slots 42 to 45. mapBindings places those views in the array
     * at these indexes, and the private constructor hands them to the superclass in the order 43,
     * 44, 45, 42.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.credit_memo_display_details_container, 42);
        sViewsWithIds.put(R.id.credit_memo_details_items_container, 43);
        sViewsWithIds.put(R.id.credit_memo_details_items_rv, 44);
        sViewsWithIds.put(R.id.credit_memo_details_totals_container, 45);
    }

    /**
     * Root scroll view from slot 0. Each other mboundView field holds the view from the slot named
     * by its suffix; for example mboundView41 is the send-mail button taken from bindings[41].
     */
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.TextView mboundView17;
    private final android.widget.TextView mboundView18;
    private final android.widget.TextView mboundView19;
    /**
     * LinearLayouts 2 and 9 get their visibility from whether orderData and buyerData are present.
     * LinearLayouts 23, 26, 29, 32, 35 and 38 are set GONE on each model pass.
     */
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView20;
    private final android.widget.TextView mboundView21;
    private final android.widget.TextView mboundView22;
    private final android.widget.LinearLayout mboundView23;
    private final android.widget.TextView mboundView24;
    private final android.widget.TextView mboundView25;
    private final android.widget.LinearLayout mboundView26;
    private final android.widget.TextView mboundView27;
    private final android.widget.TextView mboundView28;
    private final android.widget.LinearLayout mboundView29;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView30;
    private final android.widget.TextView mboundView31;
    private final android.widget.LinearLayout mboundView32;
    private final android.widget.TextView mboundView33;
    private final android.widget.TextView mboundView34;
    private final android.widget.LinearLayout mboundView35;
    private final android.widget.TextView mboundView36;
    private final android.widget.TextView mboundView37;
    private final android.widget.LinearLayout mboundView38;
    private final android.widget.TextView mboundView39;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView40;
    /**
     * The only Button in the layout: executeBindings sets its text and visibility from the model
     * and attaches mCallback1 to it.
     */
    private final android.widget.Button mboundView41;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.LinearLayout mboundView9;
    /**
     * Click listener created once in the constructor with id 1. It is attached to the send-mail
     * button only when bit 0x4 is set, which happens on the full-invalidation pass.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Pending-change bits. The field starts at all ones (-1), but the constructor's invalidateAll
     * call replaces that with 0x4 before any binding pass can read it.
     */
    private long mDirtyFlags = -1L;

    public CreditMemoDisplayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sizes the binding array to 46 slots, indexes 0 through 45. These cover the 42 tagged
        // views 0 to 41 and the four id-mapped containers 42 to 45.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private CreditMemoDisplayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable field slot, slot 0, which setModel fills through
        // updateRegistration. The containers from slots 43, 44, 45 and 42 go to the superclass
        // constructor, which declares the parameters in that order.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[43]
                , (androidx.recyclerview.widget.RecyclerView) bindings[44]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.LinearLayout) bindings[42]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Each view's tag is cleared once the view has been taken from the array, so the tags used
        // for lookup do not remain on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.LinearLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.Button) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Marks the root view with this binding so the binding can later be found again from that
        // root.
        setRootTag(root);
        // The listener is created before invalidateAll so it already exists when the first pass
        // attaches it to the button.
        this.mCallback1 = new ItemClickListener(this, 1);
        // Schedules the first pass with bit 0x4, so every view is written even if setModel is
        // never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit remains. The read uses the same lock as the
        // setters, so a bit set by a concurrent update is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them. 0x4 alone is enough, because
            // executeBindings tests model work with the mask 0x5 and listener attachment with 0x4.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the registered CreditMemoDetailData, is observed. Any other slot returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0: {
                return onChangeSellerModelItemsData((com.lorvilia.mobikulmp.model.CreditMemoDetailData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeSellerModelItemsData(com.lorvilia.mobikulmp.model.CreditMemoDetailData SellerModelItemsData, int fieldId) {
        // Field id 0 means the whole object reported a change, so the model bit 0x1 is set and
        // true is returned to request a rebind. A notification for any single property returns
        // false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(CreditMemoDetailData Model) {
        // Puts the new model in observable slot 0, so change notifications from it arrive in
        // onFieldChange as local field 0.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        // Only schedules the rebind. The views change on the next executeBindings pass, not inside
        // this call.
        super.requestRebind();
    }

    @Override
    public void setHandler(ActionDialogHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            // Sets only bit 0x2, which no branch of executeBindings tests, so a new handler
            // changes no views. It takes effect at the next click, because onItemClick reads the
            // field at that moment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock. A setter that runs during this pass sets fresh
        // bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ActionDialogHandler SellerHandler = handler;
        CreditMemoDetailData SellerModel = model;
        // Nonzero when the model changed (0x1) or after invalidateAll (0x4). The model's parts are
        // read only in that case.
        long modelDirtyFlags = dirtyFlags & 0x5L;
        boolean view26Shown = true;
        int view15Visibility = 0;
        int sellerModelCanManageRemainingButtonVisibility;
        int androidxDatabindingViewDataBindingSafeUnboxOrderDataValueGreaterThan0;
        int androidxDatabindingViewDataBindingSafeUnboxGiftMessagecontentGreaterThan0Visibility;
        String sendMailAction;
        String customerComment;
        String orderDataLabel = null;
        String orderDataValue = null;
        String shippingAddressLabel = null;
        String shippingAddressValue = null;
        String shippingMethodLabel = null;
        String shippingMethodValue = null;
        String buyerDataLabel = null;
        String buyerDataValue = null;
        String paymentMethodLabel = null;
        String paymentMethodValue = null;
        String billingAddressLabel = null;
        String billingAddressValue = null;
        String subtotalLabel = null;
        String subtotalValue = null;
        String shippingLabel = null;
        String shippingValue = null;
        String taxLabel = null;
        String taxValue = null;
        String adjustmentRefundLabel = null;
        String adjustmentRefundValue = null;
        String adjustmentFeeLabel = null;
        String adjustmentFeeValue = null;
        String grandTotalLabel = null;
        String grandTotalValue = null;

        if (modelDirtyFlags != 0L) {
            ValueStubTwo SellerModelPaymentMethod;
            Subtotal SellerModelSubtotal;
            BillingAddress SellerModelBillingAddress;
            TaxData SellerModelTax;
            AdjustmentRefund SellerModelAdjustmentRefund;
            AdjustmentFee SellerModelAdjustmentFee;
            ValueStubOne SellerModelOrderData;
            boolean androidxDatabindingViewDataBindingSafeUnboxSellerModelCanManageOrder0;
            ShippingAddress SellerModelShippingAddress;
            BuyerData SellerModelBuyerData;
            LabelText SellerModelShippingMethod;
            ShippingCharge SellerModelShipping;
            GrandTotal SellerModelGrandTotal;

            if (SellerModel != null) {
                // read Model.paymentMethod
                SellerModelPaymentMethod = SellerModel.getPaymentMethod();
                // read Model.subtotal
                SellerModelSubtotal = SellerModel.getSubtotal();
                // read Model.sendmailAction
                sendMailAction = SellerModel.getSendmailAction();
                // read Model.billingAddress
                SellerModelBillingAddress = SellerModel.getBillingAddress();
                // read Model.tax
                SellerModelTax = SellerModel.getTax();
                // read Model.adjustmentRefund
                SellerModelAdjustmentRefund = SellerModel.getAdjustmentRefund();
                // read Model.adjustmentFee
                SellerModelAdjustmentFee = SellerModel.getAdjustmentFee();
                // read Model.orderData
                SellerModelOrderData = SellerModel.getOrderData();
                // read Model.subHeading
                customerComment = SellerModel.getSubHeading();
                // read Model.canManageOrder
                androidxDatabindingViewDataBindingSafeUnboxSellerModelCanManageOrder0 = SellerModel.isCanManageOrder();
                // read Model.shippingAddress
                SellerModelShippingAddress = SellerModel.getShippingAddress();
                // read Model.buyerData
                SellerModelBuyerData = SellerModel.getBuyerData();
                // read Model.shippingMethod
                SellerModelShippingMethod = SellerModel.getShippingMethod();
                // read Model.shipping
                SellerModelShipping = SellerModel.getShipping();
                // read Model.grandTotal
                SellerModelGrandTotal = SellerModel.getGrandTotal();
            } else {
                // With a null model every part stays null, canManageOrder counts as false and the
                // send-mail text is null. The pass then clears all texts and hides containers 2
                // and 9 and the button.
                SellerModelGrandTotal = null;
                SellerModelPaymentMethod = null;
                SellerModelSubtotal = null;
                sendMailAction = null;
                SellerModelBillingAddress = null;
                SellerModelTax = null;
                SellerModelAdjustmentRefund = null;
                SellerModelAdjustmentFee = null;
                SellerModelOrderData = null;
                customerComment = null;
                SellerModelShippingAddress = null;
                SellerModelBuyerData = null;
                SellerModelShippingMethod = null;
                SellerModelShipping = null;
                androidxDatabindingViewDataBindingSafeUnboxSellerModelCanManageOrder0 = false;
            }
            if (modelDirtyFlags != 0L) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxSellerModelCanManageOrder0 ? 65536L : 32768L;
            }

            // Each part's label and value are read only when that part exists. A missing part
            // leaves both strings null, which clears its pair of TextViews.
            if (SellerModelPaymentMethod != null) {
                paymentMethodLabel = SellerModelPaymentMethod.getLabel();
                paymentMethodValue = SellerModelPaymentMethod.getValue();
            }
            if (SellerModelSubtotal != null) {
                subtotalLabel = SellerModelSubtotal.getLabel();
                subtotalValue = SellerModelSubtotal.getValue();
            }
            if (SellerModelBillingAddress != null) {
                billingAddressLabel = SellerModelBillingAddress.getLabel();
                billingAddressValue = SellerModelBillingAddress.getValue();
            }
            if (SellerModelTax != null) {
                taxLabel = SellerModelTax.getLabel();
                taxValue = SellerModelTax.getValue();
            }
            if (SellerModelAdjustmentRefund != null) {
                adjustmentRefundLabel = SellerModelAdjustmentRefund.getLabel();
                adjustmentRefundValue = SellerModelAdjustmentRefund.getValue();
            }
            if (SellerModelAdjustmentFee != null) {
                adjustmentFeeLabel = SellerModelAdjustmentFee.getLabel();
                adjustmentFeeValue = SellerModelAdjustmentFee.getValue();
            }
            // Whether orderData is null decides container 2, and whether buyerData is null decides
            // container 9. shippingAddress and shippingMethod supply only text and control no
            // container here.
            if (SellerModelOrderData != null) {
                orderDataLabel = SellerModelOrderData.getLabel();
                orderDataValue = SellerModelOrderData.getValue();
            }

            // read Model.orderData != null
            boolean OrderDataValueJavaLangObjectNull = SellerModelOrderData != null;
            // read Model.canManageOrder ? View.VISIBLE : View.GONE
            sellerModelCanManageRemainingButtonVisibility = androidxDatabindingViewDataBindingSafeUnboxSellerModelCanManageOrder0 ? View.VISIBLE : View.GONE;
            // read Model.shippingAddress != null
            boolean ShippingAddressJavaLangObjectNull = SellerModelShippingAddress != null;
            // read Model.buyerData != null
            boolean BuyerDataJavaLangObjectNull = SellerModelBuyerData != null;
            // read Model.shippingMethod != null
            boolean ShippingMethodJavaLangObjectNull = SellerModelShippingMethod != null;

            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= OrderDataValueJavaLangObjectNull ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (ShippingAddressJavaLangObjectNull) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x10000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= BuyerDataJavaLangObjectNull ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (ShippingMethodJavaLangObjectNull) {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x100000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x80000000000L;
                }
            }

            if (SellerModelShippingAddress != null) {
                shippingAddressLabel = SellerModelShippingAddress.getLabel();
                shippingAddressValue = SellerModelShippingAddress.getValue();
            }
            if (SellerModelBuyerData != null) {
                buyerDataLabel = SellerModelBuyerData.getLabel();
                buyerDataValue = SellerModelBuyerData.getValue();
            }
            if (SellerModelShippingMethod != null) {
                shippingMethodLabel = SellerModelShippingMethod.getLabel();
                shippingMethodValue = SellerModelShippingMethod.getValue();
            }
            if (SellerModelShipping != null) {
                shippingLabel = SellerModelShipping.getLabel();
                shippingValue = SellerModelShipping.getValue();
            }
            if (SellerModelGrandTotal != null) {
                grandTotalLabel = SellerModelGrandTotal.getLabel();
                grandTotalValue = SellerModelGrandTotal.getValue();
            }

            // read Model.orderData != null ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxOrderDataValueGreaterThan0 = OrderDataValueJavaLangObjectNull ? View.VISIBLE : View.GONE;
            // read Model.buyerData != null ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxGiftMessagecontentGreaterThan0Visibility = BuyerDataJavaLangObjectNull ? View.VISIBLE : View.GONE;

            if ((dirtyFlags & 0x5L) != 0L) {
                if (false) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (false) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (false) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (false) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (false) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (false) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
        } else {
            customerComment = null;
            sendMailAction = null;
            sellerModelCanManageRemainingButtonVisibility = 0;
            androidxDatabindingViewDataBindingSafeUnboxGiftMessagecontentGreaterThan0Visibility = 0;
            androidxDatabindingViewDataBindingSafeUnboxOrderDataValueGreaterThan0 = 0;
        }

        // All six Shown flags end false on every path. The bits they test are set only in branches
        // guarded by false, safeUnbox of a null Integer gives 0, and the block below sets them
        // false again whenever model bits are dirty.
        boolean view29Shown = (dirtyFlags & 0x1000000000L) != 0L && ViewDataBinding.safeUnbox((Integer) null) > 0;
        boolean view32Shown = (dirtyFlags & 0x40L) != 0L && ViewDataBinding.safeUnbox((Integer) null) > 0;
        boolean view38Shown = (dirtyFlags & 0x40000000000L) != 0L && ViewDataBinding.safeUnbox((Integer) null) > 0;
        boolean view23Shown = (dirtyFlags & 0x400L) != 0L && ViewDataBinding.safeUnbox((Integer) null) > 0;
        boolean view35Shown = (dirtyFlags & 0x1000L) != 0L && ViewDataBinding.safeUnbox((Integer) null) > 0;
        if ((dirtyFlags & 0x400000L) == 0L || ViewDataBinding.safeUnbox((Integer) null) <= 0) {
            view26Shown = false;
        }

        // Uses the same 0x5 mask as the model block, so visibilities are computed exactly when the
        // write block at the end applies them. Otherwise they stay 0 and are not applied.
        long bindDirtyFlags = dirtyFlags & 0x5L;
        int view23Visibility;
        int view35Visibility;
        int view32Visibility;
        int view17Visibility;
        int view26Visibility;
        int view38Visibility;
        int view16Visibility;
        int view29Visibility;
        int view18Visibility;
        if (bindDirtyFlags != 0L) {
            if (true) {
                view32Shown = false;
            }
            if (true) {
                view23Shown = false;
            }
            if (true) {
                view35Shown = false;
            }
            if (true) {
                view26Shown = false;
            }
            if (true) {
                view29Shown = false;
            }
            if (true) {
                view38Shown = false;
            }
            if (bindDirtyFlags != 0L) {
                dirtyFlags |= view32Shown ? 16L : 8L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= false ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= view23Shown ? 281474976710656L : 140737488355328L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= view35Shown ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= false ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= view26Shown ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= false ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= view29Shown ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= view38Shown ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= false ? 262144L : 131072L;
            }
            view32Visibility = view32Shown ? View.VISIBLE : View.GONE;
            int pendingView15Visibility = false ? View.VISIBLE : View.GONE;
            view23Visibility = view23Shown ? View.VISIBLE : View.GONE;
            view35Visibility = view35Shown ? View.VISIBLE : View.GONE;
            view17Visibility = false ? View.VISIBLE : View.GONE;
            view26Visibility = view26Shown ? View.VISIBLE : View.GONE;
            view16Visibility = false ? View.VISIBLE : View.GONE;
            view29Visibility = view29Shown ? View.VISIBLE : View.GONE;
            view38Visibility = view38Shown ? View.VISIBLE : View.GONE;
            if (true) {
                view15Visibility = View.GONE;
            }
            // view15Visibility is set to GONE and copied into view18Visibility, then overwritten
            // by the pending value, which is also GONE. Views 15, 16, 17 and 18 are therefore all
            // hidden on each model pass.
            view18Visibility = view15Visibility;
            view15Visibility = pendingView15Visibility;
        } else {
            view16Visibility = 0;
            view17Visibility = 0;
            view18Visibility = 0;
            view23Visibility = 0;
            view26Visibility = 0;
            view29Visibility = 0;
            view32Visibility = 0;
            view35Visibility = 0;
            view38Visibility = 0;
        }

        // Example: a model with canManageOrder true, orderData present and buyerData null shows
        // the button with the sendmailAction text. It also shows container 2 with the order label
        // and value in views 3 and 4, and hides container 9 while views 10 and 11 receive null
        // text.
        if ((dirtyFlags & 0x5L) != 0L) {
            // View 1 shows the model's subHeading. The remaining writes pair each part's label and
            // value with two adjacent TextViews, for example payment method in views 12 and 13 and
            // grand total in views 36 and 37.
            TextViewBindingAdapter.setText(this.mboundView1, customerComment);
            TextViewBindingAdapter.setText(this.mboundView10, buyerDataLabel);
            TextViewBindingAdapter.setText(this.mboundView11, buyerDataValue);
            TextViewBindingAdapter.setText(this.mboundView12, paymentMethodLabel);
            TextViewBindingAdapter.setText(this.mboundView13, paymentMethodValue);
            // Views 14, 15, 17, 18, 39 and 40 always receive null text here, and view 16 receives
            // null through setHtmlText, so none of them shows content from the model.
            TextViewBindingAdapter.setText(this.mboundView14, null);
            TextViewBindingAdapter.setText(this.mboundView15, null);
            this.mboundView15.setVisibility(view15Visibility);
            this.mboundView16.setVisibility(view16Visibility);
            BindingAdapterUtils.setHtmlText(this.mboundView16, null);
            TextViewBindingAdapter.setText(this.mboundView17, null);
            this.mboundView17.setVisibility(view17Visibility);
            TextViewBindingAdapter.setText(this.mboundView18, null);
            this.mboundView18.setVisibility(view18Visibility);
            TextViewBindingAdapter.setText(this.mboundView19, billingAddressLabel);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxOrderDataValueGreaterThan0);
            // The billing address value goes through BindingAdapterUtils.setHtmlText rather than
            // the plain TextViewBindingAdapter.setText used for the other values.
            BindingAdapterUtils.setHtmlText(this.mboundView20, billingAddressValue);
            TextViewBindingAdapter.setText(this.mboundView21, subtotalLabel);
            TextViewBindingAdapter.setText(this.mboundView22, subtotalValue);
            this.mboundView23.setVisibility(view23Visibility);
            TextViewBindingAdapter.setText(this.mboundView24, shippingLabel);
            TextViewBindingAdapter.setText(this.mboundView25, shippingValue);
            this.mboundView26.setVisibility(view26Visibility);
            TextViewBindingAdapter.setText(this.mboundView27, taxLabel);
            TextViewBindingAdapter.setText(this.mboundView28, taxValue);
            this.mboundView29.setVisibility(view29Visibility);
            TextViewBindingAdapter.setText(this.mboundView3, orderDataLabel);
            TextViewBindingAdapter.setText(this.mboundView30, adjustmentRefundLabel);
            TextViewBindingAdapter.setText(this.mboundView31, adjustmentRefundValue);
            this.mboundView32.setVisibility(view32Visibility);
            TextViewBindingAdapter.setText(this.mboundView33, adjustmentFeeLabel);
            TextViewBindingAdapter.setText(this.mboundView34, adjustmentFeeValue);
            this.mboundView35.setVisibility(view35Visibility);
            TextViewBindingAdapter.setText(this.mboundView36, grandTotalLabel);
            TextViewBindingAdapter.setText(this.mboundView37, grandTotalValue);
            this.mboundView38.setVisibility(view38Visibility);
            TextViewBindingAdapter.setText(this.mboundView39, null);
            TextViewBindingAdapter.setText(this.mboundView4, orderDataValue);
            TextViewBindingAdapter.setText(this.mboundView40, null);
            TextViewBindingAdapter.setText(this.mboundView41, sendMailAction);
            // The button is VISIBLE only when canManageOrder is true and GONE otherwise, including
            // when the model is null.
            this.mboundView41.setVisibility(sellerModelCanManageRemainingButtonVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, shippingAddressLabel);
            TextViewBindingAdapter.setText(this.mboundView6, shippingAddressValue);
            TextViewBindingAdapter.setText(this.mboundView7, shippingMethodLabel);
            TextViewBindingAdapter.setText(this.mboundView8, shippingMethodValue);
            this.mboundView9.setVisibility(androidxDatabindingViewDataBindingSafeUnboxGiftMessagecontentGreaterThan0Visibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full-invalidation pass, which the constructor
            // schedules once. Model or handler updates do not reattach it.
            this.mboundView41.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // sellerHandler
        com.lorvilia.mobikulmp.handler.ActionDialogHandler SellerHandler = handler;
        // sellerModel
        com.lorvilia.mobikulmp.model.CreditMemoDetailData SellerModel = model;
        // sellerHandler != null
        boolean sellerHandlerJavaLangObjectNull = false;
        // sellerModel != null
        boolean sellerModelJavaLangObjectNull = false;

        // The handler and model were read into locals once, so both checks and the call see the
        // same objects. The click does nothing unless both are set, and position and view are not
        // used.
        sellerHandlerJavaLangObjectNull = (SellerHandler) != (null);
        sellerModelJavaLangObjectNull = (SellerModel) != (null);
        if ((sellerHandlerJavaLangObjectNull) && (sellerModelJavaLangObjectNull)) {

            // The warning text is read from the model at click time, so after setModel replaces
            // the model, the new model's warning is the one shown.
            SellerHandler.showConfirmDialog(SellerModel.getSendmailWarning());
        }
    }
}
