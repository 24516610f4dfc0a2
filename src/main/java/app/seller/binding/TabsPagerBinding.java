/*
 * Concrete binding for the tabbed layout: it finds the tab strip and the pager by id and publishes
 * them through TabsBinding. It binds no variables, so each pass only clears the dirty flags.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulMP.R;

public class TabsPagerBinding extends TabsBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must match the casts in the private constructor; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public TabsPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        // There is no view to update, so the pass only takes and clears the flags, which turns
        // hasPendingBindings false.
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
            // A single bit is enough, since executeBindings has no branch that reads it.
            dirtyFlags = 0x1L;
        }
        requestRebind();

    }

    private TabsPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
