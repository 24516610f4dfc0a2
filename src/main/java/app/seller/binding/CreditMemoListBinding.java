/*
 * Binds a credit memo list screen whose only looked-up views are the root scroll view and a
 * RecyclerView, which is passed to RecyclerBinding as recyclerView. setListModel keeps the
 * CreditMemoListData in mListModel. executeBindings only takes and clears the pending bits, so
 * this class writes no view content.
 */
package app.seller.binding;

import android.view.View;

import com.lorvilia.mobikulMP.R;

public class CreditMemoListBinding extends RecyclerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 1 is the RecyclerView found by id. mapBindings is sized to two slots, so slot 0 is
        // the root scroll view.
        sViewsWithIds.put(R.id.credit_memo_list_rv, 1);
    }

    private final androidx.core.widget.NestedScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public CreditMemoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CreditMemoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation uses bit 0x2. Bit 0x1 is the list-model change bit that
            // onChangeListModel sets when field id 0 is reported.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeListModel((com.lorvilia.mobikulmp.model.CreditMemoListData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeListModel(com.lorvilia.mobikulmp.model.CreditMemoListData ListModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListModel(com.lorvilia.mobikulmp.model.CreditMemoListData ListModel) {
        // Stores the reference in the field declared by RecyclerBinding. Nothing in this class
        // reads it back.
        this.mListModel = ListModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
