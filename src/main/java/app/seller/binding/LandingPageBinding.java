/*
 * Abstract binding base for a marketplace landing page layout. It holds eight views from a
 * subclass constructor: three image views, a product RecyclerView, a filter LinearLayout and three
 * text views. It also holds two bindable properties, a SellerNavigator handler and the page data,
 * whose setters subclasses supply.
 */
package app.seller.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.SellerNavigator;
import com.lorvilia.mobikulmp.model.MarketplaceLandingPageData;

public abstract class LandingPageBinding extends ViewDataBinding {


    @Bindable
    protected SellerNavigator handler;

    @Bindable
    protected MarketplaceLandingPageData data;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final ImageView bannerView;

    @NonNull
    public final ImageView shopIcon;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView heading3View;
    

    /**
     * Arguments are assigned by position: the three image views become logoView, bannerView and
     * shopIcon, and the three text views become titleView, subtitleText and heading3View, so a
     * subclass must pass them in that order.
     */
    protected LandingPageBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.logoView = imageView;
        this.bannerView = imageView2;
        this.shopIcon = imageView3;
        this.productList = recyclerView;
        this.filterLayout = linearLayout;
        this.titleView = textView;
        this.subtitleText = textView2;
        this.heading3View = textView3;
    }

    public abstract void setHandler(@Nullable SellerNavigator handler);
    public abstract void setData(@Nullable com.lorvilia.mobikulmp.model.MarketplaceLandingPageData data);

}
