/*
 * Abstract base for a seller search layout that exposes its RecyclerView and SearchView. It holds
 * the search model and enabled flag that subclasses store through the two abstract setters;
 * SellerSearchBinding reads enabledFlag when it rebinds.
 */
package app.seller.binding;

import android.view.View;
import android.widget.SearchView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.model.chat.ChatSellerListResponse;

public abstract class SearchListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    protected ChatSellerListResponse searchModel;
    protected Boolean enabledFlag;

    protected SearchListBinding(Object localDataBinding, View root, int localFieldCount,
                                RecyclerView recyclerView, SearchView searchView) {
        super(localDataBinding, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    public abstract void setSearchModel(ChatSellerListResponse searchModel);

    public abstract void setEnabledFlag(Boolean enabledFlag);
}
