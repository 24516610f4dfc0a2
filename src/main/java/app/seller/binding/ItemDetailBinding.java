/*
 * Binds a credit memo totals model and a labels model to a row of twelve views, and sends taps on
 * the delete view to a navigator that opens that credit memo. Each setter stores its value, sets
 * its own bit in a locked dirtyFlags mask and requests a rebind. executeBindings takes a snapshot
 * of the mask, clears it, then refreshes the totals views, the label views and the click listener
 * separately, depending on which bits are set. Neither model is observed, so only setter calls
 * refresh the views.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.ItemClickListener;
import com.lorvilia.mobikulmp.handler.CreditMemoNavigator;
import com.lorvilia.mobikulmp.model.CreditMemo;
import com.lorvilia.mobikulmp.model.OrderLabels;

public class ItemDetailBinding extends CreditMemoDataBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because every one of the 12 views carries a binding expression and is found through its
     * tag.
     */
    private static final SparseIntArray viewIds = null;
    private final LinearLayout container;
    private final TextView nameView;
    private final TextView priceView;
    private final TextView deleteButton;
    private final TextView quantityView;
    private final TextView skuView;
    private final TextView totalView;
    private final TextView discountView;
    private final TextView taxView;
    private final TextView subtotalView;
    private final TextView shippingView;
    private final TextView noteView;
    /**
     * Created once in the constructor and attached on a full bind.
     */
    private final View.OnClickListener clickListener;
    // bits: 1 = click handler, 2 = totals model, 4 = item model, 8 = invalidate all
    private long dirtyFlags = -1;

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this .container = (LinearLayout) bindings[0];
        this .container.setTag(null);
        this .nameView = (TextView) bindings[1];
        this .nameView.setTag(null);
        this .priceView = (TextView) bindings[10];
        this .priceView.setTag(null);
        this .deleteButton = (TextView) bindings[11];
        this .deleteButton.setTag(null);
        this .quantityView = (TextView) bindings[2];
        this .quantityView.setTag(null);
        this .skuView = (TextView) bindings[3];
        this .skuView.setTag(null);
        this .totalView = (TextView) bindings[4];
        this .totalView.setTag(null);
        this .discountView = (TextView) bindings[5];
        this .discountView.setTag(null);
        this .taxView = (TextView) bindings[6];
        this .taxView.setTag(null);
        this .subtotalView = (TextView) bindings[7];
        this .subtotalView.setTag(null);
        this .shippingView = (TextView) bindings[8];
        this .shippingView.setTag(null);
        this .noteView = (TextView) bindings[9];
        this .noteView.setTag(null);
        setRootTag(root);
        this .clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItemModel(OrderLabels value) {
        // There is no updateRegistration call here, so changes inside the labels object are not
        // watched. Callers must call the setter again to refresh the views.
        this .itemModel = value;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(CreditMemoNavigator value) {
        // Bit 1 lies outside masks 0xa, 0xc and 8, so a handler-only change writes no views. The
        // handler is read only when the delete view is tapped.
        this .clickHandler = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTotalsModel(CreditMemo value) {
        this .totalsModel = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        String totalsModelTotal = null;
        String totalsModelTax = null;
        String totalsModelShipping = null;
        String totalsModelIncrementId = null;
        String totalsModelPrice = null;
        String labelIncrementId = null;
        String labelTotal = null;
        String labelTax = null;
        String labelShipping = null;
        String labelPrice = null;
        OrderLabels itemModelValue = this .itemModel;
        CreditMemoNavigator clickHandler = this .clickHandler;
        CreditMemo totalsModel = this .totalsModel;

        // Mask 0xa is the totals bit (2) or invalidate-all (8). For example, setTotalsModel alone
        // gives 2, which refreshes the five totals views while the label views keep their text.
        if ((dirtyFlagsLocal & 0xaL) != 0) {
            if (totalsModel != null) {
                totalsModelTotal = totalsModel.getTotal();
                totalsModelTax = totalsModel.getTax();
                totalsModelShipping = totalsModel.getShipping();
                totalsModelIncrementId = totalsModel.getIncrementId();
                totalsModelPrice = totalsModel.getPrice();
            }
        }
        // Mask 0xc is the item bit (4) or invalidate-all. A null model in either case writes null
        // into its five views.
        if ((dirtyFlagsLocal & 0xcL) != 0) {
            if (itemModelValue != null) {
                labelIncrementId = itemModelValue.getIncrementId();
                labelTotal = itemModelValue.getTotal();
                labelTax = itemModelValue.getTax();
                labelShipping = itemModelValue.getShipping();
                labelPrice = itemModelValue.getPrice();
            }
        }

        if ((dirtyFlagsLocal & 0xaL) != 0) {
            // The totals model fills priceView, quantityView, totalView, taxView and shippingView.
            // The item model below fills the other five text views.
            TextViewBindingAdapter.setText(this .priceView, totalsModelPrice);
            TextViewBindingAdapter.setText(this .quantityView, totalsModelIncrementId);
            TextViewBindingAdapter.setText(this .totalView, totalsModelTotal);
            TextViewBindingAdapter.setText(this .taxView, totalsModelTax);
            TextViewBindingAdapter.setText(this .shippingView, totalsModelShipping);
        }
        if ((dirtyFlagsLocal & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this .nameView, labelIncrementId);
            TextViewBindingAdapter.setText(this .skuView, labelTotal);
            TextViewBindingAdapter.setText(this .discountView, labelTax);
            TextViewBindingAdapter.setText(this .subtotalView, labelShipping);
            TextViewBindingAdapter.setText(this .noteView, labelPrice);
        }
        // The listener is attached only on a full invalidation, so it stays through later setter
        // calls.
        if ((dirtyFlagsLocal & 0x8L) != 0) {
            this .deleteButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean handlerNotNull_0 = false;
        boolean modelNotNull_0 = false;
        // The handler and totals model are read at tap time. If either is null the tap is ignored;
        // otherwise the memo's increment id and entity id go to openCreditMemo.
        CreditMemoNavigator clickHandler = this .clickHandler;
        CreditMemo totalsModel = this .totalsModel;
        handlerNotNull_0 = clickHandler != null;
        modelNotNull_0 = totalsModel != null;
        if (handlerNotNull_0 && modelNotNull_0) {
            clickHandler.openCreditMemo(totalsModel.getIncrementId(), totalsModel.getEntityId());
        }
    }
}
