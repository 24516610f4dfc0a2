/*
 * Abstract binding base for a seller info layout with header, body and footer containers and an
 * items RecyclerView, exposed as public final views. Subclasses fill the model and handler fields
 * through the two abstract setters.
 */
package app.seller.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.SellerInfoHandler;
import com.lorvilia.mobikulmp.model.OrderDetailData;

public abstract class SellerInfoBaseBinding extends ViewDataBinding {

    public final LinearLayout headerLayout;
    public final LinearLayout bodyLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView itemsRecyclerView;
    /**
     * There is no getter, so only subclasses read these two fields.
     */
    protected OrderDetailData sellerInfo;
    protected SellerInfoHandler infoHandler;

    protected SellerInfoBaseBinding(Object component, View root, int localFieldCount
            , LinearLayout headerLayout
            , LinearLayout bodyLayout
            , LinearLayout footerLayout
            , RecyclerView itemsRecyclerView) {
        super(component, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.itemsRecyclerView = itemsRecyclerView;
    }

    public abstract void setInfoHandler(SellerInfoHandler InfoHandler);

    public abstract void setSellerInfo(OrderDetailData SellerInfo);

}
