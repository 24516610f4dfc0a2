/*
 * Abstract base for the store details form. It stores the submit button, two edit fields and two
 * labels passed in by a subclass such as StoreInfoBinding, plus the bindable storeInfo pair and
 * validator handler.
 */
package app.seller.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulmp.handler.ShopFormValidator;
import com.lorvilia.mobikulmp.model.NamePair;

public abstract class StoreFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText storeUrlField;
    @NonNull
    public final TextView storeNameLabel;
    @NonNull
    public final EditText storeNameField;
    @NonNull
    public final TextView storeUrlLabel;
    // variables
    @Bindable
    protected NamePair storeInfo;
    /**
     * In StoreInfoBinding, storeUrlField shows storeInfo's last name and storeNameField its first
     * name. The handler receives storeInfo on submit.
     */
    @Bindable
    protected ShopFormValidator handler;


    /**
     * StoreInfoBinding fills these from bindings[3], [2], [5], [1] and [4] in that order, so a
     * change to the layout's binding positions must update that call.
     */
    protected StoreFormBinding(Object bindingComponent, View root, int localFieldCount,
                               Button submitButton,
                               EditText storeUrlField,
                               TextView storeNameLabel,
                               EditText storeNameField,
                               TextView storeUrlLabel) {
        super(bindingComponent, root, localFieldCount);

        this.submitButton = submitButton;
        this.storeUrlField = storeUrlField;
        this.storeNameLabel = storeNameLabel;
        this.storeNameField = storeNameField;
        this.storeUrlLabel = storeUrlLabel;
    }

    public abstract void setHandler(ShopFormValidator Handler);

    public abstract void setStoreInfo(NamePair Name);

}
