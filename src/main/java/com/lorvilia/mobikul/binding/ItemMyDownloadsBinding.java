/*
 * Keeps a downloads row in step with a DownloadsList and sends taps on its button to a
 * DownloadableProductHandler. setData and setHandler store the value, raise a dirty bit and ask
 * for a rebind. executeBindings takes and clears the bits under the lock, fills the four texts
 * from the data and formatted string resources, and attaches the button's listener only on full
 * invalidation. The handler and data are read again when the button is tapped, and only the
 * button, not the row, starts a download.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.handler.DownloadableProductHandler;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadsList;

import app.click.ItemClickListener;

/**
 * Binds one bought download: product, order, status and downloads left; the button downloads the
 * file. Dirty bits: 1 data, 2 handler, 4 full invalidation.
 */
public class ItemMyDownloadsBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView proNameText;
    @NonNull
    private final TextView orderText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView remainingDownloadsText;
    @NonNull
    private final Button downloadButton;
    // variables
    @Nullable
    protected DownloadsList mData;
    @Nullable
    protected DownloadableProductHandler mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener downloadClickListener;

    public ItemMyDownloadsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views are mapped: the root layout, four texts and the button in slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMyDownloadsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.proNameText = (TextView) bindings[1];
        this.proNameText.setTag(null);
        this.orderText = (TextView) bindings[2];
        this.orderText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.remainingDownloadsText = (TextView) bindings[4];
        this.remainingDownloadsText.setTag(null);
        this.downloadButton = (Button) bindings[5];
        this.downloadButton.setTag(null);
        setRootTag(root);
        // listeners
        downloadClickListener = new ItemClickListener(this, 1);
        // Sets bit 4 over the initial -1, so the first pass attaches the listener even if data is
        // still null.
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

    public void setData(@Nullable DownloadsList data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public DownloadsList getData() {
        return mData;
    }

    public void setHandler(@Nullable DownloadableProductHandler handler) {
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
            // Reading and zeroing under one lock keeps a bit set by another thread for the next
            // pass.
            mDirtyFlags = 0;
        }
        DownloadsList data = mData;
        // 0x5 is data (1) plus full invalidation (4); with null data this block is skipped, so the
        // four texts keep whatever they showed before.
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            proNameText.setText(data.getProName());
            // The order number and date are passed, in that order, as the format arguments of
            // download_order_X_on_X.
            orderText.setText(getRoot().getResources().getString(R.string.download_order_X_on_X, data.getIncrementId(), data.getDate()));
            statusText.setText(data.getStatus());
            // The count of downloads left is the single format argument of
            // remaining_downloads_Xamount.
            remainingDownloadsText.setText(getRoot().getResources().getString(R.string.remaining_downloads_Xamount, data.getRemainingDownloads()));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            downloadButton.setOnClickListener(downloadClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        DownloadableProductHandler handler = mHandler;
        DownloadsList data = mData;
        if (handler != null && data != null) {
            // Passes the whole DownloadsList with the tapped view; nothing happens until both data
            // and handler are set.
            handler.onClickDownload(view, data);
        }
    }
}
