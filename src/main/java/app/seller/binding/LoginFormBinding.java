/*
 * Connects a login layout to a SubmitFormModel in both directions. executeBindings pushes field
 * text, two error messages and their visibility into the views, while EmailWatcher and
 * PasswordWatcher copy typed text back into the model. Each change is recorded as a bit in
 * mDirtyFlags by setModel, setHandler, invalidateAll or onChangeModel, and the next
 * executeBindings takes and clears those bits and updates only the views whose masks they hit. The
 * submit button gets an ItemClickListener built around this binding, and onItemClick calls submit
 * on the handler stored at that moment.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.ItemClickListener;
import com.lorvilia.mobikulmp.handler.QuerySubmitHandler;
import com.lorvilia.mobikulmp.model.SubmitFormModel;

public class LoginFormBinding extends AbstractLoginBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Both null: no included layouts and no views located by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener submitListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailListener = new EmailWatcher(this);
    private InverseBindingListener passwordListener = new PasswordWatcher(this);

    public LoginFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 6 views, indices 0 to 5, which the private constructor
        // unpacks by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(@Nullable SubmitFormModel Model) {
        // Registering the model as local field 0 routes its own property changes to onFieldChange.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            // Bit 0x1 is in every model mask in executeBindings (0x89, 0x85, 0x91, 0xa1, 0xc1), so
            // a new model refreshes all five model-driven updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable QuerySubmitHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            // No mask in executeBindings tests 0x2; the handler is read only on click, so this bit
            // just keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock so a change flagged while views are being updated
        // stays for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuerySubmitHandler handler = this.handler;
        java.lang.String modelSecondaryErrorMessage = null;
        int modelDisplayErrorViewVISIBLEViewGONE = 0;
        java.lang.String modelPrimaryText = null;
        boolean modelDisplayError = false;
        java.lang.String modelSecondaryText = null;
        java.lang.String modelPrimaryErrorMessage = null;
        SubmitFormModel model = this.model;

        // 0xfd covers every low bit except the handler bit 0x2, so a handler-only change reads
        // nothing from the model.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0x89L) != 0) {
                // With no model the locals keep null and false, so views get null text and the
                // error views become GONE.
                if (model != null) {
                    // read model.secondaryErrorMessage
                    modelSecondaryErrorMessage = model.getSecondaryErrorMessage();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {



                if (model != null) {
                    // read model.primaryText
                    modelPrimaryText = model.getPrimaryText();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {


                if (model != null) {
                    // read model.displayError
                    modelDisplayError = model.isDisplayError();
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    // Example: displayError true gives View.VISIBLE to both messageText and
                    // infoText; false, or no model, gives View.GONE.
                    if (modelDisplayError) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read model.displayError ? View.VISIBLE : View.GONE
                modelDisplayErrorViewVISIBLEViewGONE = modelDisplayError ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (model != null) {
                    // read model.secondaryText
                    modelSecondaryText = model.getSecondaryText();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {




                if (model != null) {
                    // read model.primaryErrorMessage
                    modelPrimaryErrorMessage = model.getPrimaryErrorMessage();
                }
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, modelSecondaryErrorMessage);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.messageText.setVisibility(modelDisplayErrorViewVISIBLEViewGONE);
            this.infoText.setVisibility(modelDisplayErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, modelPrimaryErrorMessage);
        }
        // Only invalidateAll puts 0x80 into mDirtyFlags, so the click listener and both text
        // watchers are attached when it has run, not on every model change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.submitButton.setOnClickListener(submitListener);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordListener);
        }
        // Email shows secondaryText and password shows primaryText, the same properties
        // EmailWatcher and PasswordWatcher write back.
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.emailField, modelSecondaryText);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.passwordField, modelPrimaryText);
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
            // Assignment, not OR: pending bits are replaced by 0x80, which every mask in
            // executeBindings includes, so the next pass rewrites every view and re-attaches the
            // listeners.
            mDirtyFlags = 0x80L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SubmitFormModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id from the model into view bits and returns true so a rebind is requested.
     * Traced against the masks: 115 sets 0x4 and 0x8, refreshing passwordField and messageText;
     * 124 only messageText; 73 the error visibility; 128 sets 0x20 and 0x40, refreshing emailField
     * and infoText; 130 only infoText; 0 marks the whole model. Any other id returns false.
     */
    private boolean onChangeModel(SubmitFormModel Model, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 115 : {
                synchronized (this) {
                    mDirtyFlags |= 0xcL;
                }
                return true;
            }
            case 124 : {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 73 : {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 128 : {
                synchronized (this) {
                    mDirtyFlags |= 0x60L;
                }
                return true;
            }
            case 130 : {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The position argument is ignored; a click before setHandler, or after a null handler is set,
     * does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        {
            // Handler != null
            boolean HandlerJavaLangObjectNull;

            // Handler
            QuerySubmitHandler handler = this.handler;

            HandlerJavaLangObjectNull = (handler) != (null);
            if (HandlerJavaLangObjectNull) {




                handler.submit();
            }
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final AppCompatTextView messageText;
    @NonNull
    private final AppCompatTextView infoText;
    @NonNull
    private final Button submitButton;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Local field count 1 is the one observed slot that setModel registers. Index 3 is the email
     * field and 1 the password field for the base class, 0 the root layout, 2 messageText, 4
     * infoText and 5 the submit button.
     */
    private LoginFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (AppCompatTextView) bindings[2];
        this.messageText.setTag(null);
        this.infoText = (AppCompatTextView) bindings[4];
        this.infoText.setTag(null);
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag(null);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        setRootTag(root);
        this.submitListener = new ItemClickListener(this, 1);
        // Called after submitListener is assigned so the first pass, driven by 0x80, attaches a
        // non-null listener.
        invalidateAll();
    }
}
