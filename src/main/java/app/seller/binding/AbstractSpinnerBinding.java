/*
 * Base for a binding with one spinner, holding the current ItemSelectionModel and SpinnerHandler.
 * Subclasses implement the setters; getModel returns the stored spinnerModel, or null before
 * setModel.
 */
package app.seller.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulmp.handler.SpinnerHandler;
import com.lorvilia.mobikulmp.model.ItemSelectionModel;

public abstract class AbstractSpinnerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatSpinner spinner;
    /**
     * Read directly by SpinnerSelectionWatcher and OrderIdWatcher, which share this package.
     */
    protected ItemSelectionModel spinnerModel;
    protected SpinnerHandler spinnerHandler;

    protected AbstractSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatSpinner spinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
    }

    public ItemSelectionModel getModel() {
        return spinnerModel;
    }

    public abstract void setModel(@Nullable ItemSelectionModel model);

    public abstract void setHandler(@Nullable SpinnerHandler handler);

}
