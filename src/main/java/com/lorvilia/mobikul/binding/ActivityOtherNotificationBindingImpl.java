/*
 * Fills the other-notification layout from an OtherNotificationResponseData: the title goes into a
 * TextView, and the content is loaded into the inherited WebView through
 * BindingAdapterUtils.loadHtmlContent. The constructor maps the three views from the root and
 * calls invalidateAll to mark everything dirty. setNotificationData sets bit 1 and requests a
 * rebind. executeBindings then reads and clears the flags under the object lock and copies the
 * data into the views.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;

/**
 * Puts the notification's title above its HTML content. Dirty bits: 1 notificationData, 2 full
 * invalidation.
 */
public class ActivityOtherNotificationBindingImpl extends ActivityOtherNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the WebView is found by id, at bindings index 2; the root (0) and title (1) fill
        // the other two of the three slots passed to mapBindings.
        sViewsWithIds.put(R.id.web_view, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    // values
    private long mDirtyFlags = -1;

    public ActivityOtherNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityOtherNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (WebView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
    public void setNotificationData(@Nullable OtherNotificationResponseData notificationData) {
        this.mNotificationData = notificationData;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.notificationData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change needs to trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // binding sets its bit on the cleared value and is picked up by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtherNotificationResponseData notificationData = mNotificationData;
        // Mask 0x3 matches bit 1 (new data) or bit 2 (full invalidation). With null data nothing
        // is written, so both views keep what they last showed.
        if ((dirtyFlags & 0x3L) != 0 && notificationData != null) {
            titleText.setText(notificationData.getTitle());
            BindingAdapterUtils.loadHtmlContent(webView, notificationData.getContent());
        }
    }
}
