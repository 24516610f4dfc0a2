/*
 * Binds the address picker sheet, mapping six views purely from layout tags and exposing five of
 * them as public fields for other code to read and wire. With no variables, a binding pass only
 * clears the dirty flags, and all text and click handling happens outside this class.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The address picker sheet (bottom_sheet_map): a place search in place of the map, the address
 * found, and the confirm and cancel buttons. No variables; LocationPickerDialog wires the views.
 */
public class BottomSheetMapBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final TextView selectedAddressText;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    // values
    private long mDirtyFlags = -1;

    public BottomSheetMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in tag order: 0 root, 1 search field, 2 search button, 3 address text, 4
        // cancel, 5 confirm.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BottomSheetMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.searchEdit = (EditText) bindings[1];
        this.searchButton = (Button) bindings[2];
        this.selectedAddressText = (TextView) bindings[3];
        this.cancelButton = (Button) bindings[4];
        this.confirmButton = (Button) bindings[5];
        // Clears the tag of every mapped view, the root included; each slot is cast and
        // dereferenced, so the loop relies on all six slots holding a view.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit marks the initial pass; no other method sets it.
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
        // Nothing is bound, so resetting the flags is the whole pass and hasPendingBindings
        // returns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
