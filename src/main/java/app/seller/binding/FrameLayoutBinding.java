/*
 * Base binding that exposes the layout's FrameLayout as the public final frame field, which a
 * subclass supplies once through the constructor.
 */
package app.seller.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {

    public final FrameLayout frame;

    protected FrameLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }
}
