package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ItemClickListener;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.actions.CatalogLayoutHelper;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;

/**
 * The catalog list (activity_product_catalog): the product count, the products and the bottom bar
 * with sort, filter and list/grid. The progress shows until the first page (data) is set.
 * Dirty bits: 1 data, 2 handler, 4 full invalidation.
 */
public class ActivityProductCatalogBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list and bottom bar are found by id and fill slots 7 and 8; the tagged views fill
        // slots 0 to 6 of the nine passed to mapBindings.
        sViewsWithIds.put(R.id.products_recycler_view, 7);
        sViewsWithIds.put(R.id.bottom_bar, 8);
    }

    // views
    @NonNull
    private final FrameLayout mainContainer;
    @NonNull
    private final TextView countText;
    @NonNull
    private final Button sortButton;
    @NonNull
    private final Button filterButton;
    @NonNull
    private final ImageView layoutToggle;
    @NonNull
    private final TextView emptyText;
    @NonNull
    private final ProgressBar progress;
    @NonNull
    public final RecyclerView productsRecyclerView;
    @NonNull
    public final LinearLayout bottomBar;
    // variables
    @Nullable
    private CatalogProductData mData;
    @Nullable
    private CatalogLayoutHelper mHandler;
    // values
    private long mDirtyFlags = -1;

    public ActivityProductCatalogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityProductCatalogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 0: the data is not observed, so only setData triggers a refresh.
        super(bindingComponent, root, 0);
        this.mainContainer = (FrameLayout) bindings[0];
        this.mainContainer.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        this.sortButton = (Button) bindings[2];
        this.sortButton.setTag(null);
        this.filterButton = (Button) bindings[3];
        this.filterButton.setTag(null);
        this.layoutToggle = (ImageView) bindings[4];
        this.layoutToggle.setTag(null);
        this.emptyText = (TextView) bindings[5];
        this.emptyText.setTag(null);
        this.progress = (ProgressBar) bindings[6];
        this.progress.setTag(null);
        this.productsRecyclerView = (RecyclerView) bindings[7];
        this.productsRecyclerView.setTag(null);
        this.bottomBar = (LinearLayout) bindings[8];
        this.bottomBar.setTag(null);
        setRootTag(root);
        // These ids are the cases matched in onItemClick: 1 sort, 2 filter, 3 layout toggle.
        this.sortButton.setOnClickListener(new ItemClickListener(this, 1));
        this.filterButton.setOnClickListener(new ItemClickListener(this, 2));
        this.layoutToggle.setOnClickListener(new ItemClickListener(this, 3));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit, which the 0x5 mask in executeBindings includes.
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

    public void setData(@Nullable CatalogProductData data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setHandler(@Nullable CatalogLayoutHelper handler) {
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
            mDirtyFlags = 0;
        }
        CatalogProductData data = mData;
        CatalogLayoutHelper handler = mHandler;
        // Mask 0x5 is data (1) or full (4); the handler bit 2 is left out because the handler
        // affects only clicks, so after setHandler alone this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean loaded = data != null;
            // Null data keeps the progress visible, leaves the count text unchanged and hides the
            // empty text. Setting data back to null shows the progress again.
            this.progress.setVisibility(loaded ? View.GONE : View.VISIBLE);
            if (loaded) {
                this.countText.setText(this.countText.getResources().getString(R.string.x_products, data.getTotalCount()));
            }
            // The loaded check comes first, so getTotalCount is never called on null data.
            // Example: data with a total count of 0 hides the progress, writes the count string
            // with 0 and shows the empty text.
            this.emptyText.setVisibility(loaded && data.getTotalCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        CatalogLayoutHelper handler = mHandler;
        CatalogProductData data = mData;
        // Only the handler is required. Data may still be null before the first page arrives, in
        // which case the sort and filter dialogs receive null.
        if (handler == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                handler.showSortDialog(data != null ? data.getSortingData() : null);
                break;
            case 2:
                handler.showFilterDialog(data != null ? data.getLayeredData() : null);
                break;
            case 3:
                handler.toggleLayout(view);
                break;
        }
    }
}
