/*
 * Turns one SellerSummaryData and a SellerProfileNavigator into the five tagged views of a seller
 * row. The public constructor asks mapBindings for five slots, and the private one casts them to
 * fields, clears their tags, builds two ItemClickListeners with ids 1 and 2, and requests a full
 * bind. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings then
 * copies and clears the bits under the lock and rewrites text and image only for item or full
 * changes. Clicks come back through onItemClick, which reads the current fields and calls the
 * navigator.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.SellerProfileNavigator;
import com.lorvilia.mobikulmp.model.SellerSummaryData;

import app.click.ItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds one seller row: icon, shop title and product count. Tapping the row opens the seller
 * profile, and the view button opens the seller collection.
 */
public class ItemSellerListBindingImpl extends ItemSellerListBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included layouts are declared, so mapBindings resolves only this layout's own tagged
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views; all five views in the row carry binding tags and are found
     * through mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Dirty bits are 0x1 for itemHandler, 0x2 for sellerItem and 0x4 for a full refresh. Text and
     * image use mask 0x6, so a handler change alone rewrites no view.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 root view; it receives the row click listener with id 1 on a full bind.
     */
    private final LinearLayout rootLayout;
    /**
     * Built once in the constructor and kept, so every full bind attaches the same listener
     * objects.
     */
    private final android.view.View.OnClickListener onItemClick;
    private final android.view.View.OnClickListener onViewClick;
    private final Button viewButton;
    private final TextView itemCountText;
    private final TextView itemNameText;
    private final CircleImageView itemImage;

    /**
     * Public entry point; the private constructor below does the field setup.
     */
    public ItemSellerListBindingImpl(DataBindingComponent bindingComponent,
                              View root) {
        // The 5 must cover every index the private constructor reads (0 to 4); a smaller count
        // leaves those slots out of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSellerListBindingImpl(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // localFieldCount 0 means sellerItem is not observed, so edits inside it show only after
        // setSellerItem is called again.
        super(bindingComponent, root, 0
        );
        // Slot layout is 0 root, 1 image, 2 name, 3 count, 4 button; a cast throws
        // ClassCastException if the layout's view type at that slot changes.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemCountText = (android.widget.TextView) bindings[3];
        this.itemCountText.setTag(null);
        this.itemNameText = (android.widget.TextView) bindings[2];
        this.itemNameText.setTag(null);
        this.itemImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.itemImage.setTag(null);
        this.viewButton = (android.widget.Button) bindings[4];
        this.viewButton.setTag(null);
        // Attaches this binding to the root view so it can be found from the row view again.
        setRootTag(root);
        // listeners
        this.onItemClick = new ItemClickListener(this, 1);
        this.onViewClick = new ItemClickListener(this, 2);
        // invalidate all
        invalidateAll();
    }

    /**
     * Any set bit reports pending work, including the handler-only 0x1 that rewrites no view.
     */
    @Override
    public boolean hasPendingBindings() {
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
            // Plain assignment also replaces the initial -1L. Because 0x4 alone passes both the
            // 0x6 mask and the 0x4 listener check, the pending 0x1 and 0x2 bits need not survive.
            mDirtyFlags = 0x4L;
        }
        // Schedules a later executeBindings pass rather than binding immediately.
        requestRebind();
    }

    @Override
    public void setItemHandler(SellerProfileNavigator ItemHandler) {
        // Stored before the bit is set, so the pass that the bit triggers always sees the new
        // handler.
        this.itemHandler = ItemHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that id 1 changed; the item
        // setter uses 53.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSellerItem(SellerSummaryData SellerItem) {
        // A null item is accepted and binds as a 0 count with no title.
        this.sellerItem = SellerItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * With no observed fields nothing is registered, so this returns false for every id and never
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing under the lock means a setter called mid-pass leaves new bits
        // that hasPendingBindings reports, instead of them being erased when the pass ends.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dominantColor = null;
        java.lang.String sellerIcon = null;
        java.lang.String sellerProductCountReal = null;
        java.lang.String shopTitle = null;
        // Defaults to 0, so a null item still yields a formatted count string.
        int sellerItemSellerProductCount = 0;
        com.lorvilia.mobikulmp.handler.SellerProfileNavigator itemHandler = this.itemHandler;
        // Local copies keep one item for the whole pass, even if setSellerItem runs during it.
        com.lorvilia.mobikulmp.model.SellerSummaryData sellerItem = this.sellerItem;

        // Example: setSellerItem gives 0x2, and 0x2 & 0x6 = 0x2, so values are read; the
        // constructor's invalidateAll gives 0x4, and 0x4 & 0x6 = 0x4, so the first pass also fills
        // the views.
        if ((dirtyFlags & 0x6L) != 0) {


            // With sellerItem null, the count stays 0 and is still formatted. The row then shows
            // the x_products text for 0, with no title and a null image URL.
            if (sellerItem != null) {
                // read sellerItem.sellerProductCount
                sellerItemSellerProductCount = sellerItem.getSellerProductCount();
                // read sellerItem.sellerIcon
                sellerIcon = sellerItem.getSellerIcon();
                // read sellerItem.dominantColor
                dominantColor = sellerItem.getDominantColor();
                // read sellerItem.shopTitle
                shopTitle = sellerItem.getShopTitle();
            }

            // format the product count with the x_products string resource
            sellerProductCountReal = itemCountText.getResources().getString(R.string.x_products, sellerItemSellerProductCount);
        }
        // Listeners are attached once on a full refresh. They read the handler and item at click
        // time, so they need no rebinding.
        if ((dirtyFlags & 0x4l) != 0) {

            this.rootLayout.setOnClickListener(onItemClick);
            this.viewButton.setOnClickListener(onViewClick);
        }
        if ((dirtyFlags & 0x6l) != 0) {

            // No placeholder drawable is passed; the item's dominant color goes along with the
            // icon URL, and both are null when the item is null.
            com.lorvilia.mobikul.helper.BindingAdapterUtils.loadImage(this.itemImage, sellerIcon, null, dominantColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameText, shopTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCountText, sellerProductCountReal);
        }
    }

    /**
     * Runs on the click, so it sees the handler and item as they are now, not as they were at the
     * last bind.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Ids other than 1 and 2 match no case and are ignored.
        switch (sourceId) {
            case 1: {
                SellerProfileNavigator itemHandler = this.itemHandler;
                SellerSummaryData sellerItem = this.sellerItem;
                // Both the handler and the item must be set, otherwise the click does nothing. A
                // row click passes only the seller id.
                if ((itemHandler != null) && (sellerItem != null)) {
                    itemHandler.openSellerProfile(sellerItem.getSellerId());
                }
                break;
            }
            case 2: {
                SellerProfileNavigator itemHandler = this.itemHandler;
                SellerSummaryData sellerItem = this.sellerItem;
                // The view button passes the seller id and the shop title read at click time. The
                // title can differ from the one shown if the item changed without a rebind.
                if ((itemHandler != null) && (sellerItem != null)) {
                    itemHandler.openSellerCollection(sellerItem.getSellerId(), sellerItem.getShopTitle());
                }
                break;
            }
        }
    }

}
