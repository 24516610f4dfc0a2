/*
 * Abstract binding base that exposes a RecyclerView fixed at construction and keeps a
 * CreditMemoListData in mListModel, which subclasses fill through setListModel.
 */
package app.seller.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.model.CreditMemoListData;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setListModel(com.lorvilia.mobikulmp.model.CreditMemoListData listModel);

    protected CreditMemoListData mListModel;
}
