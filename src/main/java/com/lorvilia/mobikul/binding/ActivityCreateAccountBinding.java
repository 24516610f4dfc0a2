/*
 * Binds the sign-up form in both directions. setData registers the form data as observable slot 0
 * and sets bit 1, and any property change on that object sets bit 1 again; invalidateAll sets bit
 * 4. In executeBindings, bit 4 hides the form and installs the click listener, text watchers and
 * checkbox listeners once. Bits 1 or 4 with non-null data apply every visibility rule and copy
 * every value into the views. Typing or ticking runs an inverse listener that writes the view's
 * value back into the current data object.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.SignUpHelper;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

import app.click.ItemClickListener;

/**
 * The sign-up form (activity_create_account). The text fields and the two checkboxes are bound
 * two-way to CreateAccountFormData; the server's flags in it decide which optional rows show and
 * whether a prefix or suffix is typed or picked from a spinner. The sign-up button (click 1) calls
 * the handler. Dirty bits: 1 data (and its properties), 2 handler, 4 full invalidation.
 */
public class ActivityCreateAccountBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here means no view is looked up by ID. All 31 views, the root included, are located by
     * their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * This layout is hidden on a full invalidation and shown again only in a pass that has data.
     */
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final LinearLayout prefixLayout;
    @NonNull
    public final TextView tvPrefix;
    @NonNull
    public final Spinner spPrefix;
    /**
     * Used when isPrefixHasOptions is false. Otherwise the label and spinner take its place.
     */
    @NonNull
    public final EditText etPrefix;
    @NonNull
    public final EditText etFirstName;
    @NonNull
    public final EditText etMiddleName;
    @NonNull
    public final EditText etLastName;
    @NonNull
    public final LinearLayout suffixLayout;
    @NonNull
    public final TextView tvSuffix;
    @NonNull
    public final Spinner spSuffix;
    @NonNull
    public final EditText etSuffix;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etDob;
    @NonNull
    public final EditText etTaxVat;
    @NonNull
    public final LinearLayout genderLayout;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final Spinner spGender;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etConfirmPassword;
    /**
     * Two-way bound to isSignUpAsSeller. The same value also decides whether the shop rows show.
     */
    @NonNull
    public final CheckBox cbSignUpAsSeller;
    @NonNull
    public final LinearLayout shopLayout;
    @NonNull
    public final EditText etShopUrl;
    @NonNull
    public final EditText etShopName;
    @NonNull
    public final LinearLayout gdprLayout;
    @NonNull
    public final CheckBox cbGdpr;
    @NonNull
    public final TextView tvGdpr;
    @NonNull
    public final Button btnSignUp;
    /**
     * Captured here but never set by this class.
     */
    @NonNull
    public final ProgressBar progressBar;
    // variables
    @Nullable
    private CreateAccountFormData mData;
    /**
     * Read only when a tap happens; setting it changes no view.
     */
    @Nullable
    private SignUpHelper mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener signUpClickListener;
    /**
     * Writes etPrefix's current text into the data. With no data set, the typed text stays only in
     * the view.
     */
    private final InverseBindingListener prefixAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setPrefix(TextViewBindingAdapter.getTextString(etPrefix));
            }
        }
    };
    /**
     * The other text fields follow the same pattern: one listener per field, each passing the
     * view's text as a String to the matching setter.
     */
    private final InverseBindingListener firstNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setFirstName(TextViewBindingAdapter.getTextString(etFirstName));
            }
        }
    };
    private final InverseBindingListener middleNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setMiddleName(TextViewBindingAdapter.getTextString(etMiddleName));
            }
        }
    };
    private final InverseBindingListener lastNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setLastName(TextViewBindingAdapter.getTextString(etLastName));
            }
        }
    };
    private final InverseBindingListener suffixAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setSuffix(TextViewBindingAdapter.getTextString(etSuffix));
            }
        }
    };
    /**
     * The email field writes through setEmailAddr.
     */
    private final InverseBindingListener emailAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setEmailAddr(TextViewBindingAdapter.getTextString(etEmail));
            }
        }
    };
    private final InverseBindingListener mobileAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setMobile(TextViewBindingAdapter.getTextString(etMobile));
            }
        }
    };
    private final InverseBindingListener dobAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setDob(TextViewBindingAdapter.getTextString(etDob));
            }
        }
    };
    private final InverseBindingListener taxVatAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setTaxVat(TextViewBindingAdapter.getTextString(etTaxVat));
            }
        }
    };
    /**
     * The password and confirm-password values are stored separately; this class does not compare
     * them.
     */
    private final InverseBindingListener passwordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setPassword(TextViewBindingAdapter.getTextString(etPassword));
            }
        }
    };
    private final InverseBindingListener confirmPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setConfirmPassword(TextViewBindingAdapter.getTextString(etConfirmPassword));
            }
        }
    };
    /**
     * The shop URL writes through setShopURL. Like the shop name, it is kept even while shopLayout
     * is hidden.
     */
    private final InverseBindingListener shopUrlAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setShopURL(TextViewBindingAdapter.getTextString(etShopUrl));
            }
        }
    };
    private final InverseBindingListener shopNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setShopName(TextViewBindingAdapter.getTextString(etShopName));
            }
        }
    };
    /**
     * The checkbox listeners pass isChecked instead of text.
     */
    private final InverseBindingListener signUpAsSellerAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setSignUpAsSeller(cbSignUpAsSeller.isChecked());
            }
        }
    };
    /**
     * Ticking the GDPR box calls setAgreeToGDPRAgreement. The box is only reachable while
     * gdprLayout is visible.
     */
    private final InverseBindingListener gdprAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setAgreeToGDPRAgreement(cbGdpr.isChecked());
            }
        }
    };

    public ActivityCreateAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: index 0 is the root FrameLayout, and index 30 is the ProgressBar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ActivityCreateAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One observable slot, local field 0, holds the form data.
        super(bindingComponent, root, 1);
        this.rootFrame = (FrameLayout) bindings[0];
        this.formLayout = (LinearLayout) bindings[1];
        this.prefixLayout = (LinearLayout) bindings[2];
        this.tvPrefix = (TextView) bindings[3];
        this.spPrefix = (Spinner) bindings[4];
        this.etPrefix = (EditText) bindings[5];
        this.etFirstName = (EditText) bindings[6];
        this.etMiddleName = (EditText) bindings[7];
        this.etLastName = (EditText) bindings[8];
        this.suffixLayout = (LinearLayout) bindings[9];
        this.tvSuffix = (TextView) bindings[10];
        this.spSuffix = (Spinner) bindings[11];
        this.etSuffix = (EditText) bindings[12];
        this.etEmail = (EditText) bindings[13];
        this.etMobile = (EditText) bindings[14];
        this.etDob = (EditText) bindings[15];
        this.etTaxVat = (EditText) bindings[16];
        this.genderLayout = (LinearLayout) bindings[17];
        this.tvGender = (TextView) bindings[18];
        this.spGender = (Spinner) bindings[19];
        this.etPassword = (EditText) bindings[20];
        this.etConfirmPassword = (EditText) bindings[21];
        this.cbSignUpAsSeller = (CheckBox) bindings[22];
        this.shopLayout = (LinearLayout) bindings[23];
        this.etShopUrl = (EditText) bindings[24];
        this.etShopName = (EditText) bindings[25];
        this.gdprLayout = (LinearLayout) bindings[26];
        this.cbGdpr = (CheckBox) bindings[27];
        this.tvGdpr = (TextView) bindings[28];
        this.btnSignUp = (Button) bindings[29];
        this.progressBar = (ProgressBar) bindings[30];
        // Clears the binding tag of every captured view, the root included, since each is now held
        // in a field.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Links this binding to the root view, so the binding can be looked up from it.
        setRootTag(root);
        // listeners
        signUpClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, 0x4 and 0x5, so a full invalidation reruns every block.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setData(@Nullable CreateAccountFormData data) {
        // Watched as local field 0, so choosing seller sign-up shows the shop fields.
        updateRegistration(0, data);
        // The field is set before bit 1 under the lock, so a pass that sees the bit also sees this
        // object.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public CreateAccountFormData getData() {
        return mData;
    }

    public void setHandler(@Nullable SignUpHelper handler) {
        this.mHandler = handler;
        // Bit 2 is in neither mask of executeBindings, so changing the handler redraws nothing.
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Every property of the data, whatever its fieldId, sets bit 1. A single change therefore
        // reapplies every visibility rule and every value.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateAccountFormData data = mData;
        if ((dirtyFlags & 0x4L) != 0) {
            // Nothing shows until the form data has arrived.
            formLayout.setVisibility(View.GONE);
        }
        // Example: with showSellerSignUp true, the user ticks cbSignUpAsSeller. Its listener calls
        // setSignUpAsSeller(true). If the data object reports that change, bit 1 is set and this
        // block shows shopLayout.
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            // In a pass that carries bit 4, the form is hidden above and shown here when data is
            // present. With data null it stays hidden.
            formLayout.setVisibility(View.VISIBLE);
            prefixLayout.setVisibility(data.isIsPrefixVisible() ? View.VISIBLE : View.GONE);
            // With prefix options, the label and spinner replace the text field. The spinner's
            // selection is not bound in this class.
            tvPrefix.setVisibility(data.isPrefixHasOptions() ? View.VISIBLE : View.GONE);
            spPrefix.setVisibility(data.isPrefixHasOptions() ? View.VISIBLE : View.GONE);
            etPrefix.setVisibility(data.isPrefixHasOptions() ? View.GONE : View.VISIBLE);
            etMiddleName.setVisibility(data.isIsMiddlenameVisible() ? View.VISIBLE : View.GONE);
            suffixLayout.setVisibility(data.isIsSuffixVisible() ? View.VISIBLE : View.GONE);
            tvSuffix.setVisibility(data.isSuffixHasOptions() ? View.VISIBLE : View.GONE);
            spSuffix.setVisibility(data.isSuffixHasOptions() ? View.VISIBLE : View.GONE);
            etSuffix.setVisibility(data.isSuffixHasOptions() ? View.GONE : View.VISIBLE);
            etMobile.setVisibility(data.isIsMobileVisible() ? View.VISIBLE : View.GONE);
            etDob.setVisibility(data.isIsDOBVisible() ? View.VISIBLE : View.GONE);
            etTaxVat.setVisibility(data.isIsTaxVisible() ? View.VISIBLE : View.GONE);
            genderLayout.setVisibility(data.isIsGenderVisible() ? View.VISIBLE : View.GONE);
            cbSignUpAsSeller.setVisibility(data.isShowSellerSignUp() ? View.VISIBLE : View.GONE);
            // The shop rows need both flags. If seller sign-up is offered but the box is unticked,
            // they stay GONE.
            shopLayout.setVisibility(data.isShowSellerSignUp() && data.isSignUpAsSeller() ? View.VISIBLE : View.GONE);
            // The GDPR row needs GDPR enabled and display on create account; either one false
            // hides it.
            gdprLayout.setVisibility(data.isGdprEnable() && data.isGdprDisplayOnCreateAccount() ? View.VISIBLE : View.GONE);
            // The adapter returns without touching the view when the text is unchanged. A rebind
            // caused by typing therefore does not reset the cursor.
            TextViewBindingAdapter.setText(etPrefix, data.getPrefix());
            TextViewBindingAdapter.setText(etFirstName, data.getFirstName());
            TextViewBindingAdapter.setText(etMiddleName, data.getMiddleName());
            TextViewBindingAdapter.setText(etLastName, data.getLastName());
            TextViewBindingAdapter.setText(etSuffix, data.getSuffix());
            TextViewBindingAdapter.setText(etEmail, data.getEmailAddr());
            TextViewBindingAdapter.setText(etMobile, data.getMobile());
            TextViewBindingAdapter.setText(etDob, data.getDob());
            TextViewBindingAdapter.setText(etTaxVat, data.getTaxVat());
            TextViewBindingAdapter.setText(etPassword, data.getPassword());
            TextViewBindingAdapter.setText(etConfirmPassword, data.getConfirmPassword());
            TextViewBindingAdapter.setText(etShopUrl, data.getShopURL());
            TextViewBindingAdapter.setText(etShopName, data.getShopName());
            // The adapter calls setChecked only when the state differs. Echoing a value the user
            // just ticked does not fire the listener again.
            CompoundButtonBindingAdapter.setChecked(cbSignUpAsSeller, data.isSignUpAsSeller());
            CompoundButtonBindingAdapter.setChecked(cbGdpr, data.isAgreeToGDPRAgreement());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // These listeners are installed only under bit 4, once per full invalidation. The text
            // adapter removes the watcher it added before installing the new one.
            btnSignUp.setOnClickListener(signUpClickListener);
            // The null arguments leave no before or during callbacks. Only the inverse listener
            // runs after each edit.
            TextViewBindingAdapter.setTextWatcher(etPrefix, null, null, null, prefixAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etFirstName, null, null, null, firstNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etMiddleName, null, null, null, middleNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etLastName, null, null, null, lastNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etSuffix, null, null, null, suffixAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etEmail, null, null, null, emailAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etMobile, null, null, null, mobileAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etDob, null, null, null, dobAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etTaxVat, null, null, null, taxVatAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etPassword, null, null, null, passwordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etConfirmPassword, null, null, null, confirmPasswordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etShopUrl, null, null, null, shopUrlAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etShopName, null, null, null, shopNameAttrChanged);
            // There is no ordinary checked-change listener. Only the inverse listener runs on each
            // toggle.
            CompoundButtonBindingAdapter.setListeners(cbSignUpAsSeller, (CompoundButton.OnCheckedChangeListener) null, signUpAsSellerAttrChanged);
            CompoundButtonBindingAdapter.setListeners(cbGdpr, (CompoundButton.OnCheckedChangeListener) null, gdprAttrChanged);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // sourceId is not checked, because only one listener exists. The handler is read when the
        // tap happens, and with none set the tap does nothing.
        SignUpHelper handler = mHandler;
        if (handler != null) {
            handler.onClickSignUp(view);
        }
    }
}
