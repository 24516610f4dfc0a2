/*
 * Shows one ordered item in eleven views under a linear layout: setItem stores the item and sets
 * dirty bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears those bits under the
 * object lock before copying the item's strings into text views. The dirtyFlags field is the only
 * state shared by these calls. Changes made inside an item after setItem are not observed, so
 * setItem or invalidateAll must be called again to refresh the views.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulmp.model.OrderedItem;

/**
 * Binds one OrderedItem to text views in a linear layout; only setItem and invalidateAll schedule a
 * rebind.
 */
public class SummaryBinding extends ModelBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped, so mapBindings fills an 11-slot array, indices 0 to 10, from layout tags
     * alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView emailText;
    @NonNull
    private final TextView cityText;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView stateText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView totalText;
    @NonNull
    private final TextView zipText;
    @NonNull
    private final TextView countryText;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public SummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View parentView) {
        this(bindingComponent, parentView, ViewDataBinding.mapBindings(bindingComponent, parentView, 11, sIncludes, sViewsWithIds));
    }

    private SummaryBinding(DataBindingComponent bindingComponent, View parentView, Object[] views) {
        // Zero observable fields: this binding never registers for changes inside the item.
        super(bindingComponent, parentView, 0);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        // Slots 1 to 9 go to name, phone, address, city, state, zip, country, total and status in
        // turn; slot 10 goes to email.
        this.nameText = (TextView) views[1];
        this.nameText.setTag(null);
        this.emailText = (TextView) views[10];
        this.emailText.setTag(null);
        this.phoneText = (TextView) views[2];
        this.phoneText.setTag(null);
        this.addressText = (TextView) views[3];
        this.addressText.setTag(null);
        this.cityText = (TextView) views[4];
        this.cityText.setTag(null);
        this.stateText = (TextView) views[5];
        this.stateText.setTag(null);
        this.zipText = (TextView) views[6];
        this.zipText.setTag(null);
        this.countryText = (TextView) views[7];
        this.countryText.setTag(null);
        this.totalText = (TextView) views[8];
        this.totalText.setTag(null);
        this.statusText = (TextView) views[9];
        this.statusText.setTag(null);
        setRootTag(parentView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs; 0x2 alone passes the 0x3 test in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false, so property notifications from the item never trigger a rebind.
        return false;
    }

    @Override
    public void setItem(@Nullable OrderedItem Item) {
        // There is no updateRegistration call, unlike ShipmentDetailsBinding.setItem; the new item
        // is only stored and flagged with bit 0x1.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step keeps a concurrent setItem from losing
        // its bit.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final OrderedItem item1 = item;
        // field declarations
        @Nullable java.lang.String padminCommission = null;
        // All values start null, so a null item or an absent quantity empties the matching text
        // views.
        @Nullable java.lang.String palprice = null;
        @Nullable com.lorvilia.mobikulmp.model.QuantityValue pshipment = null;
        @Nullable java.lang.String pvendorTotal = null;
        @Nullable java.lang.String pimg_url = null;
        @Nullable java.lang.String psname = null;
        @Nullable java.lang.String pshipmentValue = null;
        // processing
        if (((dirtyFlags & 0x3L) != 0)) {
            // Example: an item with price "9.99" and a null quantity shows "9.99" in phoneText and
            // leaves addressText empty.
            if (item1 != null) {
                // read item.shipment
                pshipment = item1.getQty();
                // read item.vendorTotal
                pvendorTotal = item1.getVendorTotal();
                // read item.sname
                psname = item1.getProductName();
                // read item.imgUrl
                pimg_url = item1.getSubTotal();
                // read item.adminCommission
                padminCommission = item1.getAdminComission();
                // read item.alprice
                palprice = item1.getPrice();
            }

            // The quantity is a nested object; only its value string is shown.
            if (pshipment != null) {
                pshipmentValue = pshipment.getValue();
            }
        }
        // City, state, zip and country always receive null, so they always show empty text. Name
        // shows the product name, phone the price, address the quantity, email the subtotal,
        // total the admin commission and status the vendor total.
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either dirty bit; when neither is set nothing is written and the views keep
            // their previous text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, psname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, pimg_url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, palprice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, pshipmentValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryText,null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, padminCommission);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, pvendorTotal);
        }
    }
}
