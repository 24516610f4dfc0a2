/*
 * Binds an AccountFormModel to a scrolling form with four edit fields, four error labels and a
 * submit button. Four text watchers write the edits back into the model. Setters and model
 * property changes only set bits in the shared dirtyFlags mask and request a rebind.
 * executeBindings later takes and clears that mask under a lock and refreshes only the views whose
 * masks it hits. Bit 0x800 means a full refresh, and it is the only bit that attaches the watchers
 * and the click listener. Clicks end in onItemClick, which calls the handler's submit when a
 * handler is set.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikulmp.handler.ActionSubmitHandler;
import com.lorvilia.mobikulmp.model.AccountFormModel;

import app.click.ItemClickListener;

public class AddressFormBinding extends AbstractRegisterBinding  implements ItemClickListener.ItemClickCallback{

    /**
     * With no included layouts and no views looked up by id, every entry of the bindings array
     * comes from the layout's own binding positions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeBindings = null;
    @Nullable
    private static final SparseIntArray viewIdsSparse = null;
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final AppCompatTextView nameView;
    @NonNull
    private final AppCompatTextView emailView_;
    @NonNull
    private final AppCompatTextView phoneView;
    @NonNull
    private final AppCompatTextView statusView;
    @NonNull
    private final Button submittedView;
    @Nullable
    private final View.OnClickListener clickListener;

    // data listeners
    private InverseBindingListener emailWatcher = new RegisterEmailWatcher(this);
    /**
     * Each watcher is attached once, on the 0x800 pass: emailWatcher to emailField, this one to
     * passwordField, phoneWatcher to nameField and addressWatcher to confirmField.
     */
    private InverseBindingListener nameWatcher = new RegisterNameWatcher(this);
    private InverseBindingListener phoneWatcher = new RegisterFieldWatcher(this);
    private InverseBindingListener addressWatcher = new RegisterPhoneWatcher(this);
    // dirty flag
    private long dirtyFlags = -1;

    /**
     * mapBindings collects the layout's ten views into an array indexed by binding position, which
     * the private constructor then casts into fields.
     */
    public AddressFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includeBindings,
                                                            viewIdsSparse));
    }

    /**
     * localFieldCount 1 reserves observation slot 0 for the model that setModel registers. Indices
     * 3, 1, 7 and 5 become the parent's four edit fields, and the other indices become the root,
     * the labels and the button here.
     */
    private AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatEditText) bindings[3],
                (AppCompatEditText) bindings[1], (AppCompatEditText) bindings[7],
                (AppCompatEditText) bindings[5]);

        // Clearing each view's tag removes the binding markers that mapBindings used, and
        // setRootTag then links this binding to its root view.
        this.emailField.setTag((null));
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag((null));
        this.nameView = (AppCompatTextView)bindings[2];
        this.nameView.setTag((null));
        this.emailView_ = (AppCompatTextView)bindings[4];
        this.emailView_.setTag((null));
        this.phoneView = (AppCompatTextView)bindings[6];
        this.phoneView.setTag((null));
        this.statusView = (AppCompatTextView)bindings[8];
        this.statusView.setTag((null));
        this.submittedView = (Button)bindings[9];
        this.submittedView.setTag((null));
        this.passwordField.setTag((null));
        this.nameField.setTag((null));
        this.confirmField.setTag((null));
        setRootTag(root);

        // listeners
        this.clickListener = new ItemClickListener(this, 1);
        // The click listener above is built with this binding as its callback and is assigned
        // before this call. The first scheduled pass can therefore attach it to submittedView.
        invalidateAll();
    }

    /**
     * This replaces the mask with 0x800 rather than OR-ing it in. Every mask tested in
     * executeBindings contains 0x800, so the next pass rereads all model values and reattaches the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is waiting, including a handler-only 0x2 change that
     * executeBindings will consume without touching a view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * updateRegistration moves observation slot 0 to the new model, so the model's property
     * changes come back through onFieldChange. Bit 0x1 is in every view mask. With a null model,
     * the next pass clears all four fields and hides the error labels.
     */
    @Override
    public void setModel(@Nullable AccountFormModel Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * The handler is shown in no view, so bit 0x2 lies outside the 0xffd read mask. The handler is
     * used only when onItemClick reads it.
     */
    @Override
    public void setHandler(@Nullable ActionSubmitHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only slot 0, the model, is observed, so every other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCustomerChanged((AccountFormModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to the dirty bits of the views showing it. fieldId 0 means the
     * whole model changed and marks 0x1, which every view mask contains. Returning true tells the
     * base class a rebind is due, and unknown ids return false. For example, 120 marks 0xc, which
     * hits masks 0x805 and 0x809, so passwordField and nameView refresh.
     */
    private boolean onCustomerChanged(AccountFormModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    dirtyFlags |= 0xcL;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    dirtyFlags |= 0x60L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    dirtyFlags |= 0x180L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    dirtyFlags |= 0x600L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so a change arriving during this pass sets
     * fresh bits for the next pass instead of being lost. Each view mask is its own property bit
     * plus 0x1 (new model) and 0x800 (full refresh).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String errorMessage = null;
        String email = null;
        String passwordErrorMessage = null;
        String name = null;
        final ActionSubmitHandler handler = this.handler;
        String nameErrorMessage = null;
        String confirmPassword = null;
        String confirmPasswordErrorMessage = null;
        String password = null;
        final AccountFormModel model = this.model;
        boolean displayError = false;
        int errorVisibility = 0;

        // 0xffd is every bit except 0x2, so a pass caused only by setHandler skips all model
        // reads.
        if ((dirtyFlags & 0xffdL) != 0) {

            if ((dirtyFlags & 0x841L) != 0) {

                if (model != null) {
                    errorMessage = model.getEmailErrorMessage();
                }
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                if (model != null) {
                    email = model.getAddress();
                }
            }
            if ((dirtyFlags & 0x809L) != 0) {

                if (model != null) {
                    passwordErrorMessage = model.getNameErrorMessage();
                }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                if (model != null) {
                    name = model.getEmail();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                if (model != null) {
                    nameErrorMessage = model.getTelephoneErrorMessage();
                }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                if (model != null) {
                    confirmPasswordErrorMessage = model.getAddressErrorMessage();
                }
            }
            // displayError controls the visibility of all four error labels. Without a model it
            // stays false, so the labels become GONE.
            if ((dirtyFlags & 0x811L) != 0) {

                if (model != null) {
                    displayError = model.isDisplayError();
                }
                if((dirtyFlags & 0x811L) != 0) {
                    if(displayError) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // error labels are only shown while displayError is set
                errorVisibility = displayError ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x881L) != 0) {

                if (model != null) {
                    password = model.getTelephone();
                }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                if (model != null) {
                    confirmPassword = model.getName();
                }
            }
        }
        // Each view below is written under the same mask as the read that produced its value, so a
        // view receives null only when the model is null or the getter returns null.
        if ((dirtyFlags & 0x821L) != 0) {

            TextViewBindingAdapter.setText(this.emailField, name);
        }
        // Runs only on the 0x800 pass. It attaches the four watchers and the submit click
        // listener, which then stay in place on later passes.
        if ((dirtyFlags & 0x800L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailWatcher);
            this.submittedView.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameField, null, null, null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmField, null, null, null, addressWatcher);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, passwordErrorMessage);
        }
        // errorVisibility is assigned under this same mask, so its initial 0 is never applied to
        // the labels.
        if ((dirtyFlags & 0x811L) != 0) {

            this.nameView.setVisibility(errorVisibility);
            this.emailView_.setVisibility(errorVisibility);
            this.phoneView.setVisibility(errorVisibility);
            this.statusView.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            TextViewBindingAdapter.setText(this.emailView_, errorMessage);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            TextViewBindingAdapter.setText(this.phoneView, nameErrorMessage);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            TextViewBindingAdapter.setText(this.statusView, confirmPasswordErrorMessage);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            TextViewBindingAdapter.setText(this.passwordField, confirmPassword);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            TextViewBindingAdapter.setText(this.nameField, email);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            TextViewBindingAdapter.setText(this.confirmField, password);
        }
    }



    /**
     * The handler is read at click time, so a handler set after binding still receives submits.
     * With no handler set, the click does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ActionSubmitHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.submit();
        }
    }
}
