/*
 * Binds a dialog layout with a linear root and two buttons, and turns clicks on them into calls on
 * a CameraSearchPresenter. The constructor maps the three views, gives each button an
 * ItemClickListener with source id 1 or 2, and requests a first bind. setHandler only stores the
 * presenter and marks bit 1 dirty. Clicks read the stored presenter when they happen, so it can be
 * set or replaced after the views exist.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.ItemClickListener;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.CameraSearchPresenter;

/**
 * The camera search choice: search by the product in view or by the text in view.
 * Dirty bits: 1 handler, 2 full invalidation.
 */
public class FragmentCameraSearchChoiceDialogBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button productDetectionButton;
    @NonNull
    private final Button textDetectionButton;
    // variables
    @Nullable
    private CameraSearchPresenter mHandler;
    // values
    private long mDirtyFlags = -1;

    /**
     * mapBindings looks for exactly 3 views, with no included layouts and no id table, and returns
     * the root, the product button and the text button at indices 0 to 2.
     */
    public FragmentCameraSearchChoiceDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCameraSearchChoiceDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productDetectionButton = (Button) bindings[1];
        this.productDetectionButton.setTag(null);
        this.textDetectionButton = (Button) bindings[2];
        this.textDetectionButton.setTag(null);
        setRootTag(root);
        this.productDetectionButton.setOnClickListener(new ItemClickListener(this, 1));
        this.textDetectionButton.setOnClickListener(new ItemClickListener(this, 2));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Before this call the flags are -1 (all bits set);
            // afterwards hasPendingBindings stays true until executeBindings zeroes them.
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

    public void setHandler(@Nullable CameraSearchPresenter handler) {
        this.mHandler = handler;
        synchronized (this) {
            // ORing keeps a pending full invalidation, so flags of 2 become 3.
            mDirtyFlags |= 1;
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
            // The flags are read and zeroed under one lock. A setHandler call that lands during a
            // pass therefore sets its bit after the clear and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraSearchPresenter handler = mHandler;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The handler is read into a local once, so the null check and the call use the same
        // presenter. With no handler set, the click is ignored.
        CameraSearchPresenter handler = mHandler;
        if (handler == null) {
            return;
        }
        // Only id 1 opens product detection; any other id, such as 2 from the text button, opens
        // text detection.
        if (sourceId == 1) {
            handler.openProductDetection();
        } else {
            handler.openTextDetection();
        }
    }
}
