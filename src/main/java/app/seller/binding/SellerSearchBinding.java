/*
 * Binds a seller search layout and shows either a results container or a recycler list, depending
 * on an enabled flag. setEnabledFlag marks bit 0x2 and requests a rebind, and executeBindings then
 * sets the two visibilities as opposites. setSearchModel only stores the model.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.model.chat.ChatSellerListResponse;

public class SellerSearchBinding extends SearchListBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the search view is found by id, in slot 3; slots 0 to 2 are the root, the results
        // container and the recycler list, cast in the private constructor.
        sViewsWithIds.put(R.id.seller_search_view, 3);
    }

    // views
    private final android.widget.LinearLayout searchContainer;
    private final android.widget.LinearLayout resultsContainer;
    private long dirtyFlags = -1;

    public SellerSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSearchModel(ChatSellerListResponse searchModel) {
       this.searchModel = searchModel;
    }

    @Override
    public void setEnabledFlag(Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabledFlag = this.enabledFlag;
        int resultsContainerVISIBLERecyclerViewGONE = 0;
        int recyclerViewGONEResultsContainerVISIBLE = 0;
        boolean enabledFlagJavaLangBooleanFalse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabledFlag = false;

        // Mask 0x6 means an enabledFlag change or a full rebind, and null unboxes to false. For
        // example, true gives resultsContainer VISIBLE and recyclerView GONE, while false or null
        // gives the reverse.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read ViewDataBinding.safeUnbox(enabledFlag)
                    androidxDatabindingViewDataBindingSafeUnboxEnabledFlag = ViewDataBinding.safeUnbox(enabledFlag);
            if ((dirtyFlags & 0x6L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxEnabledFlag) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
                // read ViewDataBinding.safeUnbox(enabledFlag) ? false : true
                enabledFlagJavaLangBooleanFalse = ((androidxDatabindingViewDataBindingSafeUnboxEnabledFlag) ? (false) : (true));

                // read ViewDataBinding.safeUnbox(enabledFlag) ? View.VISIBLE : View.GONE
                resultsContainerVISIBLERecyclerViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxEnabledFlag) ? (View.VISIBLE) : (View.GONE));
            if ((dirtyFlags & 0x6L) != 0) {
                if (enabledFlagJavaLangBooleanFalse) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
                // read enabledFlag ? false : true ? View.VISIBLE : View.GONE
                recyclerViewGONEResultsContainerVISIBLE = ((enabledFlagJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                this.resultsContainer.setVisibility(resultsContainerVISIBLERecyclerViewGONE);
                this.recyclerView.setVisibility(recyclerViewGONEResultsContainerVISIBLE);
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
            // 0x4 lies inside the 0x6 mask, so the first pass sets both visibilities.
            dirtyFlags = 0x4L;
        }
        requestRebind();

    }

    private SellerSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable field, matched by case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.SearchView) bindings[3]
        );
        this.searchContainer = (android.widget.LinearLayout) bindings[0];
        this.searchContainer.setTag(null);
        this.resultsContainer = (android.widget.LinearLayout) bindings[1];
        this.resultsContainer.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChange((ChatSellerListResponse) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) marks bit 0x1 and returns true; any other field id is
     * ignored.
     */
    private boolean onModelChange(ChatSellerListResponse model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= (0x1L);
                }
                return true;
            }
        }
        return false;
    }

}
