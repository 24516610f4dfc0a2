/*
 * Abstract binding base for one seller product banner item. It exposes the product image view and
 * holds two bindable properties, a ProductNavigator handler and the SellerProduct shown, which
 * subclasses set.
 */
package app.seller.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulmp.handler.ProductNavigator;
import com.lorvilia.mobikulmp.model.SellerProduct;

public abstract class SellerBannerBinding extends ViewDataBinding {


    @Bindable
    protected ProductNavigator mHandler;

    protected SellerBannerBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.imageView = imageView;
    }

    @NonNull
    public final ImageView imageView;

    public abstract void setHandler(@Nullable ProductNavigator handler);

    @Bindable
    protected SellerProduct mData;

    public abstract void setData(@Nullable SellerProduct data);
}
