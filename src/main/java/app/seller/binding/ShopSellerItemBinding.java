/*
 * Binds one seller card: the profile image, shop title and a formatted product count from
 * MarketplaceLandingPageSellerData, plus click targets on the card and the button. Setters mark
 * bits in mDirtyFlags, 1 for the handler and 2 for the data, then request a rebind.
 * executeBindings copies and clears the flags, refreshes the views on bit 2 or bit 4, and attaches
 * the listeners only on bit 4 from invalidateAll. Clicks pass the current data's seller id and
 * shop title to the current handler.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ItemClickListener;

import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.SellerCollectionNavigator;
import com.lorvilia.mobikulmp.model.MarketplaceLandingPageSellerData;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopSellerItemBinding extends ShopSellerBinding implements ItemClickListener.ItemClickCallback {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The nested product list is found by id and placed in slot 6; slots 0 to 5 are the tagged
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seller_product_rv, 6);
    }

    public ShopSellerItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Bits: 1 handler, 2 data, 4 full invalidation. The value stays -1 until the constructor's
     * invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout layout;

    @NonNull
    private final CardView card;

    @NonNull
    private final CircleImageView avatarView;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView countView;

    @NonNull
    private final Button shopButton;

    @NonNull
    private final View.OnClickListener cardClickListener;

    @NonNull
    private final View.OnClickListener buttonClickListener;

    /**
     * Bit 1 refreshes no view; the handler is read only in onItemClick.
     */
    @Override
    public void setHandler(@Nullable com.lorvilia.mobikulmp.handler.SellerCollectionNavigator Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SellerCollectionNavigator handler = this.mHandler;
        MarketplaceLandingPageSellerData data = this.mData;
        String dataProfileImage = null;
        String dataDominantColor = null;
        // These defaults apply when data is null: null strings and a count of 0.
        int dataProductCount = 0;
        String dataShopTitle = null;
        String dataProductCountCountviewAndroidStringXProducts = null;

        // Mask 6 matches data set (2) or full invalidation (4).
        if ((dirtyFlags & 6) != 0) {



            if (data != null) {
                // read data.profileImage
                dataProfileImage = data.getProfileImage();
                // read data.productCount
                dataProductCount = data.getProductCount();
                // read data.dominantColor
                dataDominantColor = data.getDominantColor();
                // read data.shopTitle
                dataShopTitle = data.getShopTitle();
            }


            // This runs outside the null check, so with null data the string is still built with a
            // count of 0. With productCount 12, the x_products resource is formatted with 12 as
            // its argument.
            dataProductCountCountviewAndroidStringXProducts = countView.getResources().getString(R.string.x_products, dataProductCount);
        }
        // Only bit 4 attaches the two listeners, and the constructor's invalidateAll sets that bit
        // for the first pass.
        if ((dirtyFlags & 4L) != 0) {
            this.card.setOnClickListener(cardClickListener);
            this.shopButton.setOnClickListener(buttonClickListener);
        }
        if ((dirtyFlags & 6) != 0) {

            // The profile image URL and dominant color go to loadImage with a null third argument.
            BindingAdapterUtils.loadImage(this.avatarView, dataProfileImage, null, dataDominantColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataShopTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, dataProductCountCountviewAndroidStringXProducts);
        }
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ShopSellerItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero observed fields: the seller data is never registered for change callbacks, so edits
        // inside it appear only after setData is called again.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[6]
        );
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.card = (CardView) bindings[1];
        this.card.setTag(null);
        this.avatarView = (CircleImageView) bindings[2];
        this.avatarView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.countView = (TextView) bindings[4];
        this.countView.setTag(null);
        this.shopButton = (Button) bindings[5];
        this.shopButton.setTag(null);
        setRootTag(root);
        // Id 1 is the card and id 2 the button; onItemClick switches on these ids.
        this.cardClickListener = new ItemClickListener(this, 1);
        this.buttonClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setData(@Nullable com.lorvilia.mobikulmp.model.MarketplaceLandingPageSellerData Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int pos, android.view.View rootView) {
        // Id 1 calls openSellerTitle and id 2 calls openSellerCollection, each with the seller id
        // and shop title; either click does nothing when the handler or the data is null.
        switch (pos) {
            case 1:
                SellerCollectionNavigator handler = this.mHandler;
                MarketplaceLandingPageSellerData data = this.mData;
                boolean handlerJavaLangObjectNull = (handler != null);
                boolean dataJavaLangObjectNull = (data != null);
                if (handlerJavaLangObjectNull && dataJavaLangObjectNull) {
                    handler.openSellerTitle(data.getSellerId(), data.getShopTitle());
                }
                break;
            case 2:
                handler = this.mHandler;
                data = this.mData;
                handlerJavaLangObjectNull = (handler != null);
                dataJavaLangObjectNull = (data != null);
                if (handlerJavaLangObjectNull && dataJavaLangObjectNull) {
                    handler.openSellerCollection(data.getSellerId(), data.getShopTitle());
                }
                break;
        }
    }

}
