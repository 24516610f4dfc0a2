/*
 * Declares the cart screen's binding as an abstract base. It holds the four views that other code
 * reaches directly and the two bindable variables, and leaves the setters to the implementation,
 * which fills the totals and wires the buttons.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.actions.CartController;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;

/**
 * Binding of the cart screen (activity_cart): the item list, the totals and the bottom bar with
 * the proceed-to-checkout button.
 */
public abstract class ActivityCartBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout mainContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView cartItemsRecyclerView;
    @NonNull
    public final LinearLayout bottomBar;
    // variables
    @Bindable
    protected CartDetailsResponse mData;
    /**
     * Stored here but used only when a button is clicked; setting it changes no view.
     */
    @Bindable
    protected CartController mHandler;

    /**
     * localFieldCount goes straight to ViewDataBinding. The implementation passes 0, so neither
     * variable is observed for property changes.
     */
    protected ActivityCartBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout mainContainer
            , NestedScrollView scrollView
            , RecyclerView cartItemsRecyclerView
            , LinearLayout bottomBar) {
        super(bindingComponent, root, localFieldCount);
        this.mainContainer = mainContainer;
        this.scrollView = scrollView;
        this.cartItemsRecyclerView = cartItemsRecyclerView;
        this.bottomBar = bottomBar;
    }

    public abstract void setData(@Nullable CartDetailsResponse data);

    public abstract void setHandler(@Nullable CartController handler);
}
