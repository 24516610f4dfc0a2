/*
 * Binds one product banner item: the product name goes to a text view and its image to the image
 * view, and a tap on the layout opens that product through the handler. Setters mark dirty bits, 1
 * for the handler and 2 for the data, then request a rebind. executeBindings applies the data when
 * bit 2 or bit 4 is set, and attaches the click listener only on bit 4, which invalidateAll sets.
 * Clicks use the handler and data current at click time.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.click.ItemClickListener;

import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikulmp.handler.ProductNavigator;
import com.lorvilia.mobikulmp.model.SellerProduct;

public class SellerBannerItemBinding extends SellerBannerBinding implements ItemClickListener.ItemClickCallback {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public SellerBannerItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Bits: 1 handler, 2 data, 4 full invalidation. The value -1 marks everything pending until
     * the constructor resets it to 4.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout layout;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final View.OnClickListener clickListener;

    /**
     * Bit 1 triggers no view update in executeBindings, because the handler is used only when a
     * click happens.
     */
    @Override
    public void setHandler(@Nullable com.lorvilia.mobikulmp.handler.ProductNavigator Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductNavigator handler = this.mHandler;
        SellerProduct data = this.mData;
        String dataName = null;
        String dataImageUrl = null;
        String dataDominantColor = null;

        // Mask 6 matches data (2) or full invalidation (4). After only setHandler the flags are 1,
        // and 1 & 6 = 0, so nothing is rebound.
        if ((dirtyFlags & 6) != 0) {



            if (data != null) {
                // read data.name
                dataName = data.getName();
                // read data.imageUrl
                dataImageUrl = data.getImageUrl();
                // read data.dominantColor
                dataDominantColor = data.getDominantColor();
            }
        }
        if ((dirtyFlags & 4L) != 0) {
            this.layout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 6) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataName);
            // The image URL and dominant color go to loadImage with a null third argument; with
            // null data both values are null.
            BindingAdapterUtils.loadImage(this.imageView, dataImageUrl, null, dataDominantColor);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SellerBannerItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 1 is the image view, passed up to the base class; slots 0 and 2 are the layout and
        // title view kept here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        // The base-class image view was also found by tag, so its tag is cleared as well.
        this.imageView.setTag(null);
        setRootTag(root);
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setData(@Nullable SellerProduct Data) {
        this.mData = Data;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int pos, android.view.View rootView) {
        ProductNavigator handler = this.mHandler;
        SellerProduct data = this.mData;

        boolean handlerJavaLangObjectNull = (handler) != null;
        boolean dataJavaLangObjectNull = (data) != null;

        // Does nothing unless both handler and data are set; pos is not checked because this
        // binding has only one listener.
        if (handlerJavaLangObjectNull && dataJavaLangObjectNull) {
            handler.openProduct(data.getId(), data.getName());
        }
    }
}
