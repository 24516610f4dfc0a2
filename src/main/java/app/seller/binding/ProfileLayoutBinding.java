/*
 * Base binding for a layout with three LinearLayout sections and a RecyclerView. These are exposed
 * as public final fields that a subclass passes in once through the constructor, next to a
 * protected OrderInfoData item.
 */
package app.seller.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.model.OrderInfoData;

public abstract class ProfileLayoutBinding extends ViewDataBinding {

    protected OrderInfoData item;

    public final LinearLayout topLayout;
    public final LinearLayout middleLayout;
    public final LinearLayout bottomLayout;
    public final RecyclerView listView;

    protected ProfileLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.listView = listView;
    }

    /**
     * Each subclass stores the given OrderInfoData in item and decides which views it updates and
     * when.
     */
    public abstract void setItem(OrderInfoData item);
}
