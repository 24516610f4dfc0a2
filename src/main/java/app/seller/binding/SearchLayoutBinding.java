/*
 * Abstract binding base for a search screen layout. It exposes the app bar, coordinator, search
 * EditText, result RecyclerView and toolbar passed to its constructor. It also declares bindable
 * handler and searchData properties whose setters subclasses implement.
 */
package app.seller.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvilia.mobikulmp.handler.SellerHandler;
import com.lorvilia.mobikulmp.model.BannerLayoutData;

public abstract class SearchLayoutBinding extends ViewDataBinding {


    @Bindable
    protected SellerHandler handler;

    /**
     * Views are assigned by position, so a subclass must pass them in this order: app bar,
     * coordinator, edit text, recycler view, toolbar.
     */
    protected SearchLayoutBinding(Object obj, View view, int i, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, EditText editText, RecyclerView recyclerView, Toolbar toolbar) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.coordinator = coordinatorLayout;
        this.searchText = editText;
        this.resultList = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final EditText searchText;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final Toolbar toolbar;

    public abstract void setHandler(@Nullable SellerHandler handler);

    public abstract void setSearchData(@Nullable BannerLayoutData searchData);

    /**
     * Protected so that a subclass's setSearchData can store the value it receives.
     */
    @Bindable
    protected com.lorvilia.mobikulmp.model.BannerLayoutData searchData;
}
