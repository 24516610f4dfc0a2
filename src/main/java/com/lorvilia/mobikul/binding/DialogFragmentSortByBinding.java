/*
 * Maps the sort layout's root and its radio group into fields and keeps the dirty-flag cycle of a
 * binding with no variables: invalidateAll raises bit 1 and executeBindings only clears it. The
 * radio group is public so the dialog can add its buttons and listeners itself.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.R;

/**
 * The sort dialog: a heading and the radio group the dialog fills with one pair of buttons
 * (ascending, descending) per sort attribute.
 */
public class DialogFragmentSortByBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the radio group is found by id, into slot 1; slot 0 is the root, giving the two slots
     * passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sort_by_radio_group, 1);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RadioGroup sortByRadioGroup;
    // variables
    // values
    private long mDirtyFlags = -1;

    public DialogFragmentSortByBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogFragmentSortByBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sortByRadioGroup = (RadioGroup) bindings[1];
        this.sortByRadioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing the flags is the whole pass, so hasPendingBindings goes false after the first
        // pass and stays false until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
