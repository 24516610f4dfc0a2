/*
 * Binds a notification list layout whose root is a LinearLayout and whose RecyclerView is handed
 * to the base binding. It observes no objects and binds no variables, so its one flag only tracks
 * whether a rebind is pending: invalidateAll raises it and executeBindings clears it without
 * touching any view.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.ViewIds;

public class NotificationListBinding extends NotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The value 1 is the slot in the mapBindings result where the RecyclerView lands; slot 0
        // holds the root, which is why two slots are requested below.
        sViewsWithIds.put(ViewIds.notification_list_rv, 1);
    }

    // views
    @NonNull
    private final LinearLayout notificationList;
    // status
    private long AndroidModuleCoreBR = -1L;

    public NotificationListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NotificationListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.notificationList = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.notificationList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            AndroidModuleCoreBR = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return AndroidModuleCoreBR != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flag under the lock makes hasPendingBindings report false once a
        // pass has started.
        synchronized (this) {
            dirtyFlags = AndroidModuleCoreBR;
            AndroidModuleCoreBR = 0;
        }
    }
}
