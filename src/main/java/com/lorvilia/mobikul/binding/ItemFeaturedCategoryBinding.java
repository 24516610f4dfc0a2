/*
 * Keeps a featured-category tile in step with a FeaturedCategory and sends taps on the whole tile
 * to a CategoryNavigator. Setters store the value, raise a dirty bit, notify observers and ask for
 * a rebind. executeBindings takes and clears the bits under the lock, then writes the label and
 * starts the image load only when data or full invalidation is pending. The click listener is
 * attached once, to the root layout, and the current data and handler are read only at tap time.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.CategoryNavigator;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikul.model.catalog.FeaturedCategory;

import app.click.ItemClickListener;

/**
 * Binds a featured category of the home page (item_featured_category): its image and name; a tap
 * opens the category's products. Dirty bits: 1 data, 2 handler, 4 full invalidation.
 */
public class ItemFeaturedCategoryBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView categoryImage;
    @NonNull
    private final TextView categoryLabel;
    // variables
    @Nullable
    protected FeaturedCategory mData;
    @Nullable
    protected CategoryNavigator mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener itemClickListener;

    public ItemFeaturedCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped: slots 0 to 2 are the root layout, the image and the
        // label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFeaturedCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryImage = (ImageView) bindings[1];
        this.categoryImage.setTag(null);
        this.categoryLabel = (TextView) bindings[2];
        this.categoryLabel.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new ItemClickListener(this, 1);
        // Replaces -1 with bit 4 so the first pass also attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setData(@Nullable FeaturedCategory data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setHandler(@Nullable CategoryNavigator handler) {
        // Read only in onItemClick.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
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
            // Zeroing in the same locked step as the read keeps a bit raised meanwhile by another
            // thread.
            mDirtyFlags = 0;
        }
        FeaturedCategory data = mData;
        // 0x5 covers data (1) and full invalidation (4); setHandler alone leaves flags 2, 2 & 5 is
        // 0, and no image load is restarted.
        if ((dirtyFlags & 0x5L) != 0) {
            String dataUrl = null;
            String dataCategoryName = null;
            if (data != null) {
                dataUrl = data.getUrl();
                dataCategoryName = data.getCategoryName();
            }
            categoryLabel.setText(dataCategoryName);
            // With null data the url passed is null; what is then shown is up to
            // BindingAdapterUtils.loadImage.
            BindingAdapterUtils.loadImage(categoryImage, dataUrl, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        CategoryNavigator handler = mHandler;
        FeaturedCategory data = mData;
        if (handler != null && data != null) {
            // Opens by category id and name; nothing happens until both data and handler are set.
            handler.openCategory(view, data.getCategoryId(), data.getCategoryName());
        }
    }
}
