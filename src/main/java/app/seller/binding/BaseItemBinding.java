/*
 * Abstract data-binding base that keeps four views handed in by a subclass constructor as public
 * final fields, plus a ChatMessage item that subclasses fill through their own setItem.
 */
package app.seller.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulmp.model.chat.ChatMessage;

public abstract class BaseItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final LinearLayout leadingLayout;
    public final TextView titleText;
    public final LinearLayout trailingLayout;

    protected ChatMessage item;

    /**
     * Passes the binding component, root and observed-field count to ViewDataBinding before the
     * views are stored, so the superclass is set up first.
     */
    protected BaseItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LinearLayout linearLayout, TextView textView, LinearLayout trailingLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = imageView;
        this.leadingLayout = linearLayout;
        this.titleText = textView;
        this.trailingLayout = trailingLayout;
    }

    public abstract void setItem(ChatMessage item);
}
