/*
 * Connects the 37 views of the account information layout to one AccountInfoResponseData and one
 * AccountInfoPresenter. Setters and observed changes in the data set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and pushes
 * visibility, text and checked state into the views. User edits flow the other way through one
 * InverseBindingListener per field, each writing into whatever data object is current. Clicks pass
 * through ItemClickListener into onItemClick, which acts only when both the handler and the data
 * are set.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.AccountInfoPresenter;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

import app.click.ItemClickListener;

/**
 * The account information form (activity_account_info). Its text fields, the change-password
 * checkbox and the GDPR agreement are bound two-way to AccountInfoResponseData; the store's flags
 * in it decide which optional rows show, and the password fields show while the change-password
 * box is ticked. Clicks: 1 date of birth (date picker), 2 GDPR data download, 3 save. Dirty bits:
 * 1 data (and its properties), 2 handler, 4 full invalidation.
 */
public class ActivityAccountInfoBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    /**
     * There are no included layouts and no id-only views: all 37 views are found by the binding
     * tags that mapBindings reads, so both tables stay null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ScrollView rootScroll;
    /**
     * Kept GONE from the first full invalidation until data is present, then made visible in the
     * same pass that fills the fields.
     */
    @NonNull
    public final LinearLayout fieldsContainer;
    @NonNull
    public final TextInputLayout prefixInput;
    @NonNull
    private final EditText prefixEdit;
    @NonNull
    public final Spinner prefixSpinner;
    @NonNull
    public final TextInputLayout firstNameInput;
    @NonNull
    private final EditText firstNameEdit;
    @NonNull
    public final TextInputLayout middleNameInput;
    @NonNull
    private final EditText middleNameEdit;
    @NonNull
    public final TextInputLayout lastNameInput;
    @NonNull
    private final EditText lastNameEdit;
    @NonNull
    public final TextInputLayout suffixInput;
    @NonNull
    private final EditText suffixEdit;
    @NonNull
    public final Spinner suffixSpinner;
    @NonNull
    public final TextInputLayout emailInput;
    @NonNull
    private final EditText emailEdit;
    @NonNull
    public final TextInputLayout mobileInput;
    @NonNull
    private final EditText mobileEdit;
    @NonNull
    public final TextInputLayout dobInput;
    /**
     * It has two roles. A click on it opens the date picker (source 1), and dateOfBirthAttrChanged
     * writes its text back to setDOBValue. Any text set into it, typed or not, therefore reaches
     * the data.
     */
    @NonNull
    public final EditText dateOfBirth;
    @NonNull
    public final TextInputLayout taxInput;
    @NonNull
    private final EditText taxEdit;
    @NonNull
    private final LinearLayout genderLayout;
    @NonNull
    public final Spinner genderSpinner;
    @NonNull
    private final CheckBox changePasswordCheck;
    @NonNull
    private final LinearLayout passwordLayout;
    @NonNull
    public final TextInputLayout currentPasswordInput;
    @NonNull
    private final EditText currentPasswordEdit;
    @NonNull
    public final TextInputLayout newPasswordInput;
    @NonNull
    private final EditText newPasswordEdit;
    @NonNull
    public final TextInputLayout confirmNewPasswordInput;
    @NonNull
    private final EditText confirmNewPasswordEdit;
    @NonNull
    private final LinearLayout gdprLayout;
    @NonNull
    public final CheckBox gdprInput;
    @NonNull
    public final TextView gdprText;
    @NonNull
    private final Button gdprDownloadButton;
    @NonNull
    public final Button saveButton;
    // variables
    @Nullable
    private AccountInfoResponseData mData;
    /**
     * Read only when a click arrives, so changing it needs no view update.
     */
    @Nullable
    private AccountInfoPresenter mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener dobClickListener;
    @NonNull
    private final View.OnClickListener downloadClickListener;
    @NonNull
    private final View.OnClickListener saveClickListener;
    /**
     * Each text field has one of these as the inverse half of two-way binding. The watcher
     * installed in executeBindings calls onChange after every edit, and onChange copies the
     * field's current text into the matching setter. With no data set, the edit stays only in the
     * view.
     */
    private final InverseBindingListener prefixEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setPrefixValue(TextViewBindingAdapter.getTextString(prefixEdit));
            }
        }
    };
    private final InverseBindingListener firstNameEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setFirstName(TextViewBindingAdapter.getTextString(firstNameEdit));
            }
        }
    };
    private final InverseBindingListener middleNameEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setMiddleName(TextViewBindingAdapter.getTextString(middleNameEdit));
            }
        }
    };
    private final InverseBindingListener lastNameEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setLastName(TextViewBindingAdapter.getTextString(lastNameEdit));
            }
        }
    };
    private final InverseBindingListener suffixEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setSuffixValue(TextViewBindingAdapter.getTextString(suffixEdit));
            }
        }
    };
    private final InverseBindingListener emailEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setEmail(TextViewBindingAdapter.getTextString(emailEdit));
            }
        }
    };
    private final InverseBindingListener mobileEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setMobile(TextViewBindingAdapter.getTextString(mobileEdit));
            }
        }
    };
    /**
     * Text placed in the date field, for example a date chosen in the picker, is copied into the
     * DOB value the same way as typed text.
     */
    private final InverseBindingListener dateOfBirthAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setDOBValue(TextViewBindingAdapter.getTextString(dateOfBirth));
            }
        }
    };
    private final InverseBindingListener taxEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setTaxValue(TextViewBindingAdapter.getTextString(taxEdit));
            }
        }
    };
    private final InverseBindingListener currentPasswordEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setCurrentPassword(TextViewBindingAdapter.getTextString(currentPasswordEdit));
            }
        }
    };
    private final InverseBindingListener newPasswordEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setNewPassword(TextViewBindingAdapter.getTextString(newPasswordEdit));
            }
        }
    };
    private final InverseBindingListener confirmNewPasswordEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setConfirmNewPassword(TextViewBindingAdapter.getTextString(confirmNewPasswordEdit));
            }
        }
    };
    /**
     * Ticking or unticking change-password stores the state through setIsChecked. The password
     * fields appear only if that setter reports the change, which onFieldChange turns into a
     * rebind.
     */
    private final InverseBindingListener changePasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setIsChecked(changePasswordCheck.isChecked());
            }
        }
    };
    /**
     * The GDPR box only writes its state back. Nothing here reacts to it beyond re-checking it
     * from the data on the next pass.
     */
    private final InverseBindingListener gdprAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setAgreeToGDPRAgreement(gdprInput.isChecked());
            }
        }
    };

    /**
     * mapBindings collects 37 views into an array by their tags, with slot 0 being the root scroll
     * view. The private constructor then casts each slot to its field.
     */
    public ActivityAccountInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ActivityAccountInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One local field is reserved so the data object can be observed in slot 0.
        super(bindingComponent, root, 1);
        this.rootScroll = (ScrollView) bindings[0];
        this.fieldsContainer = (LinearLayout) bindings[1];
        this.prefixInput = (TextInputLayout) bindings[2];
        this.prefixEdit = (EditText) bindings[3];
        this.prefixSpinner = (Spinner) bindings[4];
        this.firstNameInput = (TextInputLayout) bindings[5];
        this.firstNameEdit = (EditText) bindings[6];
        this.middleNameInput = (TextInputLayout) bindings[7];
        this.middleNameEdit = (EditText) bindings[8];
        this.lastNameInput = (TextInputLayout) bindings[9];
        this.lastNameEdit = (EditText) bindings[10];
        this.suffixInput = (TextInputLayout) bindings[11];
        this.suffixEdit = (EditText) bindings[12];
        this.suffixSpinner = (Spinner) bindings[13];
        this.emailInput = (TextInputLayout) bindings[14];
        this.emailEdit = (EditText) bindings[15];
        this.mobileInput = (TextInputLayout) bindings[16];
        this.mobileEdit = (EditText) bindings[17];
        this.dobInput = (TextInputLayout) bindings[18];
        this.dateOfBirth = (EditText) bindings[19];
        this.taxInput = (TextInputLayout) bindings[20];
        this.taxEdit = (EditText) bindings[21];
        this.genderLayout = (LinearLayout) bindings[22];
        this.genderSpinner = (Spinner) bindings[23];
        this.changePasswordCheck = (CheckBox) bindings[24];
        this.passwordLayout = (LinearLayout) bindings[25];
        this.currentPasswordInput = (TextInputLayout) bindings[26];
        this.currentPasswordEdit = (EditText) bindings[27];
        this.newPasswordInput = (TextInputLayout) bindings[28];
        this.newPasswordEdit = (EditText) bindings[29];
        this.confirmNewPasswordInput = (TextInputLayout) bindings[30];
        this.confirmNewPasswordEdit = (EditText) bindings[31];
        this.gdprLayout = (LinearLayout) bindings[32];
        this.gdprInput = (CheckBox) bindings[33];
        this.gdprText = (TextView) bindings[34];
        this.gdprDownloadButton = (Button) bindings[35];
        this.saveButton = (Button) bindings[36];
        // Clears the binding tag from every mapped view now that the views have been found.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // listeners
        dobClickListener = new ItemClickListener(this, 1);
        // The listeners are created once with the source ids that onItemClick switches on, and
        // attached on the first full pass.
        downloadClickListener = new ItemClickListener(this, 2);
        saveClickListener = new ItemClickListener(this, 3);
        // Sets bit 4 so the first pass hides the form, installs every listener and watcher, and
        // fills the fields if data is already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Nothing pending is lost, because bit 4 makes the
            // next pass do everything, data refresh included.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass has run, since executeBindings clears all bits.
            return mDirtyFlags != 0;
        }
    }

    public void setData(@Nullable AccountInfoResponseData data) {
        // Watched as local field 0, so ticking "change password" shows the password fields.
        updateRegistration(0, data);
        // updateRegistration above stops observing the previous data object and starts on the new
        // one. Changes to an old object therefore no longer trigger rebinds here.
        this.mData = data;
        synchronized (this) {
            // Bit 1 makes the next pass refresh visibility and every field from the new object.
            // With null data the views keep what they showed.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public AccountInfoResponseData getData() {
        return mData;
    }

    public void setHandler(@Nullable AccountInfoPresenter handler) {
        this.mHandler = handler;
        synchronized (this) {
            // No branch in executeBindings tests bit 2; the pass only clears it, because the
            // handler is read when a click arrives.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Any property change on the observed data marks bit 1, whatever fieldId it reports, so
        // one reported edit rebinds the whole form. Returning true asks the framework to schedule
        // that rebind.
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
            // The bits are copied and cleared under the lock. Changes arriving during the pass
            // therefore set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountInfoResponseData data = mData;
        if ((dirtyFlags & 0x4L) != 0) {
            // Nothing shows until the account information has arrived.
            fieldsContainer.setVisibility(View.GONE);
        }
        // Mask 0x5 runs this block on a data change or a full invalidation. On a full pass with
        // data set it immediately overrides the GONE above, so the form shows; with data null the
        // form stays hidden.
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            fieldsContainer.setVisibility(View.VISIBLE);
            // The prefix shows as exactly one of two controls: the free-text input when
            // isPrefixHasOptions is false, the spinner when it is true. With getIsPrefixVisible
            // false both are GONE, and the suffix follows the same rule.
            prefixInput.setVisibility(data.getIsPrefixVisible() && !data.isPrefixHasOptions() ? View.VISIBLE : View.GONE);
            prefixSpinner.setVisibility(data.getIsPrefixVisible() && data.isPrefixHasOptions() ? View.VISIBLE : View.GONE);
            middleNameInput.setVisibility(data.getIsMiddlenameVisible() ? View.VISIBLE : View.GONE);
            suffixInput.setVisibility(data.getIsSuffixVisible() && !data.isSuffixHasOptions() ? View.VISIBLE : View.GONE);
            suffixSpinner.setVisibility(data.getIsSuffixVisible() && data.isSuffixHasOptions() ? View.VISIBLE : View.GONE);
            mobileInput.setVisibility(data.isIsMobileVisible() ? View.VISIBLE : View.GONE);
            dobInput.setVisibility(data.getIsDOBVisible() ? View.VISIBLE : View.GONE);
            taxInput.setVisibility(data.getIsTaxVisible() ? View.VISIBLE : View.GONE);
            genderLayout.setVisibility(data.getIsGenderVisible() ? View.VISIBLE : View.GONE);
            // Follows getIsChecked, the same value the change-password box writes back. For
            // example, ticking the box gives setIsChecked(true), and once the data reports that
            // change this line shows the password fields.
            passwordLayout.setVisibility(data.getIsChecked() ? View.VISIBLE : View.GONE);
            // The GDPR row needs both the feature enabled and its display flag. The download
            // button needs the feature enabled plus its own flag, so it can show even while the
            // agreement row is hidden.
            gdprLayout.setVisibility(data.isGdprEnable() && data.isGdprDisplayOnAccountInformationPage() ? View.VISIBLE : View.GONE);
            gdprDownloadButton.setVisibility(data.isGdprEnable() && data.isGdprShowDownloadButton() ? View.VISIBLE : View.GONE);
            // TextViewBindingAdapter.setText leaves a field alone when its text already matches.
            // Rebinding after each edit therefore neither resets the cursor nor fires the watcher
            // again.
            TextViewBindingAdapter.setText(prefixEdit, data.getPrefixValue());
            TextViewBindingAdapter.setText(firstNameEdit, data.getFirstName());
            TextViewBindingAdapter.setText(middleNameEdit, data.getMiddleName());
            TextViewBindingAdapter.setText(lastNameEdit, data.getLastName());
            TextViewBindingAdapter.setText(suffixEdit, data.getSuffixValue());
            TextViewBindingAdapter.setText(emailEdit, data.getEmail());
            TextViewBindingAdapter.setText(mobileEdit, data.getMobile());
            TextViewBindingAdapter.setText(dateOfBirth, data.getDOBValue());
            TextViewBindingAdapter.setText(taxEdit, data.getTaxValue());
            TextViewBindingAdapter.setText(currentPasswordEdit, data.getCurrentPassword());
            TextViewBindingAdapter.setText(newPasswordEdit, data.getNewPassword());
            TextViewBindingAdapter.setText(confirmNewPasswordEdit, data.getConfirmNewPassword());
            // setChecked likewise touches a box only when its state differs from the data.
            CompoundButtonBindingAdapter.setChecked(changePasswordCheck, data.getIsChecked());
            CompoundButtonBindingAdapter.setChecked(gdprInput, data.isAgreeToGDPRAgreement());
        }
        // Listeners and watchers are attached only on a full invalidation, which in practice means
        // once after construction. They read mData at event time, so later setData calls need no
        // re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {
            dateOfBirth.setOnClickListener(dobClickListener);
            gdprDownloadButton.setOnClickListener(downloadClickListener);
            saveButton.setOnClickListener(saveClickListener);
            // The three nulls leave the before, on and after text-change callbacks unset, so only
            // the inverse listener is called after each change.
            TextViewBindingAdapter.setTextWatcher(prefixEdit, null, null, null, prefixEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(firstNameEdit, null, null, null, firstNameEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(middleNameEdit, null, null, null, middleNameEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(lastNameEdit, null, null, null, lastNameEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(suffixEdit, null, null, null, suffixEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(emailEdit, null, null, null, emailEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mobileEdit, null, null, null, mobileEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(dateOfBirth, null, null, null, dateOfBirthAttrChanged);
            TextViewBindingAdapter.setTextWatcher(taxEdit, null, null, null, taxEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(currentPasswordEdit, null, null, null, currentPasswordEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(newPasswordEdit, null, null, null, newPasswordEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(confirmNewPasswordEdit, null, null, null, confirmNewPasswordEditAttrChanged);
            // No extra checked-change listener is given, so only the inverse listener runs when
            // the box changes.
            CompoundButtonBindingAdapter.setListeners(changePasswordCheck, (CompoundButton.OnCheckedChangeListener) null, changePasswordAttrChanged);
            CompoundButtonBindingAdapter.setListeners(gdprInput, (CompoundButton.OnCheckedChangeListener) null, gdprAttrChanged);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both fields are read into locals once, so the null check and the call below use the same
        // objects.
        AccountInfoPresenter handler = mHandler;
        AccountInfoResponseData data = mData;
        // A click before both handler and data are set is dropped. This includes save and a tap on
        // the date field.
        if (handler == null || data == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                // The picker gets the tapped view, which is always dateOfBirth since only that
                // view carries source 1, together with the data's date format.
                handler.showDatePicker(view, data.getDateFormat());
                break;
            case 2:
                handler.downloadCustomerInfo();
                break;
            case 3:
                // Save hands over the whole data object, which already holds every edit written
                // back by the inverse listeners.
                handler.saveAccountInfo2(view, data);
                break;
        }
    }
}
