/*
 * Fills a catalog product row from a ProductData and turns its three tap targets into
 * ProductActionHandler calls. Each setter stores its value, marks a dirty bit and requests a
 * rebind. executeBindings later copies the name, price, wishlist label and thumbnail into the
 * views, but only when data or full invalidation is dirty. The row, the wishlist toggle and the
 * cart button each get their own ItemClickListener with a distinct source id. onItemClick
 * dispatches on that id using the handler, data and position last set, so handler and position
 * matter only at tap time and their bits redraw nothing.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.ItemClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.actions.ProductActionHandler;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.model.catalog.ProductData;

/**
 * Binds item_catalog_product_list. Slots: 0 the row, 1 the picture, 2 the name, 3 the price, 4 the wishlist
 * toggle, 5 add to cart, 6 the loader (by id). Dirty bits: 1 data, 2 handler, 4 position, 8 full
 * invalidation. A tap on the row opens the product page, on the button adds to the cart.
 */
public class ItemCatalogProductListBinding extends ListLoaderBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loader_animation, 6);
    }

    /**
     * These are the source ids handed to each ItemClickListener; onItemClick switches on them, so
     * they must stay distinct.
     */
    private static final int CLICK_OPEN = 1;
    private static final int CLICK_WISHLIST = 2;
    private static final int CLICK_ADD_TO_CART = 3;

    // views
    @NonNull
    private final ViewGroup row;
    @NonNull
    private final ImageView productImage;
    @NonNull
    private final TextView productName;
    @NonNull
    private final TextView productPrice;
    @NonNull
    private final TextView wishlistToggle;
    @NonNull
    private final Button addToCartButton;
    // values
    private long mDirtyFlags = -1;

    public ItemCatalogProductListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of slots, 0 to 6, that mapBindings fills.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemCatalogProductListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched, which is why
        // onFieldChange always returns false; the loader view is handed to the parent.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[6]
        );
        this.row = (ViewGroup) bindings[0];
        // Each view's binding tag is cleared once the view has been found.
        this.row.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productName = (TextView) bindings[2];
        this.productName.setTag(null);
        this.productPrice = (TextView) bindings[3];
        this.productPrice.setTag(null);
        this.wishlistToggle = (TextView) bindings[4];
        this.wishlistToggle.setTag(null);
        this.addToCartButton = (Button) bindings[5];
        this.addToCartButton.setTag(null);
        setRootTag(root);
        // Listeners are attached once here rather than in executeBindings, so they are live before
        // the first pass; onItemClick drops taps that come before setData and setHandler.
        this.row.setOnClickListener(new ItemClickListener(this, CLICK_OPEN));
        this.wishlistToggle.setOnClickListener(new ItemClickListener(this, CLICK_WISHLIST));
        this.addToCartButton.setOnClickListener(new ItemClickListener(this, CLICK_ADD_TO_CART));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it replaces any pending bits; bit 8 alone makes
            // executeBindings rewrite every view.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setData(@Nullable ProductData data) {
        this.mData = data;
        synchronized (this) {
            // The OR keeps bits set by other setters until the next pass consumes them.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ProductActionHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setter that runs after this
            // point marks a fresh bit and schedules another pass, instead of being lost.
            mDirtyFlags = 0;
        }
        ProductData data = mData;
        // 0x9 is data (1) plus full invalidation (8). A call to setPosition or setHandler alone,
        // flags 4 or 2, writes nothing here, and while data is null the views are left as they
        // were.
        if ((dirtyFlags & 0x9L) != 0 && data != null) {
            TextViewBindingAdapter.setText(this.productName, data.getName());
            TextViewBindingAdapter.setText(this.productPrice, data.getFormattedPrice());
            // One of two string resources is chosen from the wishlist state, so the label follows
            // the data on each rebind.
            this.wishlistToggle.setText(data.isInWishlist() ? R.string.catalog_in_wishlist : R.string.catalog_add_to_wishlist);
            ImageLoader.loadImage(this.productImage, data.getThumbNail(), null, null);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ProductActionHandler handler = mHandler;
        ProductData data = mData;
        // A tap before both the handler and the data are set does nothing.
        if (handler == null || data == null) {
            return;
        }
        switch (sourceId) {
            case CLICK_OPEN:
                // The row and the cart button call the same method; only the boolean, true here
                // and false for the button, separates opening the page from adding to the cart.
                handler.openOrAddToCart(view, data.getId(), data.getName(), true, mPosition);
                break;
            case CLICK_WISHLIST:
                handler.toggleWishlist(view, data.getId(), data.getName(), mPosition, data.isInWishlist(), data.getItemId());
                break;
            case CLICK_ADD_TO_CART:
                handler.openOrAddToCart(view, data.getId(), data.getName(), false, mPosition);
                break;
        }
    }
}
