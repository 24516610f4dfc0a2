/*
 * Binds a layout whose only view is a root FrameLayout and which has no variables. The constructor
 * tags the root and calls invalidateAll, and executeBindings just clears the pending bits because
 * nothing is bound.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleFrameLayoutBinding extends FrameLayoutBinding {

    /**
     * Starts at -1, so the binding reports pending work until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    public SimpleFrameLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only makes hasPendingBindings true until the next bind clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private SimpleFrameLayoutBinding(DataBindingComponent bindingComponent, View root, Object traceBinding[]) {
        // The single mapBindings slot, index 0, is the root FrameLayout handed to the base class.
        super(bindingComponent, root, 0, (FrameLayout) traceBinding[0]);
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
