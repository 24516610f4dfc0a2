/*
 * Base for a login form binding that holds the email and password edit fields given by the
 * subclass constructor, plus the current SubmitFormModel and QuerySubmitHandler. Subclasses store
 * those two in setModel and setHandler and schedule a rebind; getModel returns whatever was last
 * stored, or null before the first setModel.
 */
package app.seller.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulmp.handler.QuerySubmitHandler;
import com.lorvilia.mobikulmp.model.SubmitFormModel;

public abstract class AbstractLoginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText emailField;
    @NonNull
    public final AppCompatEditText passwordField;
    /**
     * Protected, so the text watchers in this package can read the current model when the user
     * types.
     */
    protected SubmitFormModel model;
    protected QuerySubmitHandler handler;

    protected AbstractLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatEditText emailField
            , AppCompatEditText passwordField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailField = emailField;
        this.passwordField = passwordField;
    }

    public SubmitFormModel getModel() {
        return model;
    }

    public abstract void setModel(@Nullable SubmitFormModel model);

    public abstract void setHandler(@Nullable QuerySubmitHandler handler);

}
