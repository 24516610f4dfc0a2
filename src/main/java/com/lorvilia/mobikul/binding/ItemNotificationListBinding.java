/*
 * Shows one notification row and sends a tap on it to the presenter. Each of the four setters
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings then touches
 * only the views that depend on the bits that are set. The click listener is attached once, on the
 * full pass. It reads the handler and data at the moment of the tap, so rebinding a recycled row
 * needs no new listener.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.NotificationPresenter;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikul.model.notification.NotificationList;

import app.click.ItemClickListener;

/**
 * Binds one notification: its title (bold while unread), its text and, when it has one, its
 * banner at imageWidth pixels wide. A tap goes to the presenter. Dirty bits: 1 data, 2 handler,
 * 4 isRead, 8 imageWidth, 16 full invalidation.
 */
public class ItemNotificationListBinding extends NotificationListItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final ImageView bannerImage;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener rowClickListener;

    public ItemNotificationListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of bound views: the row, the title, the content and the banner.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemNotificationListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // There are no observable slots, so changes inside a NotificationList are not watched;
        // only setData causes a redraw.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.bannerImage = (ImageView) bindings[3];
        this.bannerImage.setTag(null);
        setRootTag(root);
        // listeners
        rowClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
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
    public void setData(@Nullable NotificationList data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable NotificationPresenter handler) {
        // Read only in onItemClick.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setIsRead(boolean isRead) {
        this.mIsRead = isRead;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.isRead);
        super.requestRebind();
    }

    @Override
    public void setImageWidth(int imageWidth) {
        this.mImageWidth = imageWidth;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.imageWidth);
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
        NotificationList data = mData;
        // 0x11 is the data bit or full invalidation; with no data, the title, content and banner
        // keep their earlier state.
        if ((dirtyFlags & 0x11L) != 0 && data != null) {
            titleText.setText(data.getTitle());
            contentText.setText(data.getContent());
            // A notification without a banner shows no image.
            boolean hasBanner = data.getBanner() != null && !data.getBanner().isEmpty();
            bannerImage.setVisibility(hasBanner ? View.VISIBLE : View.GONE);
            if (hasBanner) {
                BindingAdapterUtils.loadImage(bannerImage, data.getBanner(), null, null);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Unread is bold: isRead false passes "bold" and true passes "normal".
            BindingAdapterUtils.setBoldStyle(titleText, mIsRead ? "normal" : "bold");
        }
        // 0x18 is imageWidth or full invalidation. A width of 300 sets the banner 300 pixels wide,
        // while 0 or a negative width leaves the layout width as it was.
        if ((dirtyFlags & 0x18L) != 0 && mImageWidth > 0) {
            ViewGroup.LayoutParams layoutParams = bannerImage.getLayoutParams();
            layoutParams.width = mImageWidth;
            bannerImage.setLayoutParams(layoutParams);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the full pass sets the listener, because nothing the listener reads is captured
            // when it is attached.
            rootLayout.setOnClickListener(rowClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both are read at tap time, so the latest setters win; if either is null, the tap is
        // ignored.
        NotificationPresenter handler = mHandler;
        NotificationList data = mData;
        if (handler != null && data != null) {
            handler.onNotificationClick(view, data);
        }
    }
}
