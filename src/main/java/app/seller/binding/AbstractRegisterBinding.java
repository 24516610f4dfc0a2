/*
 * Base for a four-field account form binding that keeps the email, password, name and confirm edit
 * fields passed in by the subclass constructor, along with the current AccountFormModel and
 * ActionSubmitHandler. Subclasses supply setModel and setHandler; getModel returns the last model
 * stored, null until one is set.
 */
package app.seller.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulmp.handler.ActionSubmitHandler;
import com.lorvilia.mobikulmp.model.AccountFormModel;

public abstract class AbstractRegisterBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText emailField;
    @NonNull
    public final AppCompatEditText passwordField;
    @NonNull
    public final AppCompatEditText nameField;
    @NonNull
    public final AppCompatEditText confirmField;
    /**
     * Protected rather than private because the Register*Watcher listeners read it through their
     * binding reference to copy typed text into it.
     */
    protected AccountFormModel model;
    protected ActionSubmitHandler handler;

    protected AbstractRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatEditText emailField
            , AppCompatEditText passwordField
            , AppCompatEditText nameField
            , AppCompatEditText confirmField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.nameField = nameField;
        this.confirmField = confirmField;
    }

    public AccountFormModel getModel() {
        return model;
    }

    public abstract void setModel(@Nullable AccountFormModel model);

    public abstract void setHandler(@Nullable ActionSubmitHandler handler);

}
