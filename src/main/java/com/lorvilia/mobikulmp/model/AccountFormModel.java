/*
 * Holds a contact form's name, email, telephone and address as an observable data-binding model.
 * Name and email start from the stored customer values, and telephone and address start empty.
 * Each setter stores its value and notifies bound views. Each error getter returns a
 * required-field message while its field is empty. isFormValidated turns on error display and
 * finds ContactSellerFragment by its simple class name through the context cast to
 * AppCompatActivity. It then checks the fields in order and focuses a field of that fragment's
 * binding at the first failure. reset clears every field and hides errors.
 */
package com.lorvilia.mobikulmp.model;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.BaseObservable;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.helper.PreferenceHelper;
import android.util.Patterns;
import com.lorvilia.mobikulMP.R;

import app.seller.fragment.ContactSellerFragment;

public class AccountFormModel extends BaseObservable {
    /**
     * Must be an AppCompatActivity for the cast in isFormValidated; it also loads the error
     * strings.
     */
    private Context context;
    private String name;
    private String email;
    private String address;
    private String telephone;
    /**
     * Read by bound views through isDisplayError. It is set true at the start of each validation
     * and false by reset or when the fragment is not found.
     */
    private boolean displayError;

    public AccountFormModel(Context context) {
        this.context = context;
        name = PreferenceHelper.getCustomerName(context);
        email = PreferenceHelper.getCustomerEmail(context);
        // Telephone and address start as empty strings, so their error getters show the
        // required-field message until the user fills them in.
        telephone = "";
        address = "";
    }

    // The numbers passed to notifyPropertyChanged are data-binding property ids.
    private void setDisplayError(boolean isDisplayError) {
        displayError = isDisplayError;
        notifyPropertyChanged(73);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(120);
    }

    public String getName() {
        return name;
    }

    /**
     * Tests the untrimmed value, so a name of only spaces clears this message even though
     * isFormValidated rejects it.
     */
    public String getNameErrorMessage() {
        if (getName().isEmpty()) {
            return context.getString(R.string.msg_this_is_a_required_field);
        } else {
            return "";
        }
    }

    public String getAddress() {
        return address;
    }

    public String getAddressErrorMessage() {
        if (getAddress().isEmpty()) {
            return context.getString(R.string.msg_this_is_a_required_field);
        } else {
            return "";
        }
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTelephoneErrorMessage() {
        if (getTelephone().isEmpty()) {
            return context.getString(R.string.msg_this_is_a_required_field);
        } else {
            return "";
        }
    }

    /**
     * Also clears the email, so the stored customer email is not restored after a reset.
     */
    public void reset() {
        setName("");
        setEmail("");
        setTelephone("");
        setAddress("");
        setDisplayError(false);
    }

    public String getEmail() {
        return email;
    }

    public boolean isDisplayError() {
        return displayError;
    }

    /**
     * Returns true only when the fragment is attached and all four checks pass. Checking stops at
     * the first failure: with an empty name and a bad email, only the field for the name check
     * gets focus.
     */
    public boolean isFormValidated() {
        setDisplayError(true);
        Fragment frag = ((AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag(ContactSellerFragment.class.getSimpleName());
        if (frag != null && frag.isAdded()) {
            ContactSellerFragment contactSellerFragment = (ContactSellerFragment) frag;
            if (getName().trim().isEmpty()) {
                contactSellerFragment.binding.passwordField.requestFocus();
                return false;
            } else if (getEmail().trim().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(getEmail()).matches()) {
                contactSellerFragment.binding.emailField.requestFocus();
                return false;
            } else if (getTelephone().trim().isEmpty()) {
                // A blank value such as "   " is replaced with "", so getTelephoneErrorMessage
                // then returns the required-field text.
                setTelephone("");
                setDisplayError(true);
                contactSellerFragment.binding.confirmField.requestFocus();
                return false;
            } else if (getAddress().trim().isEmpty()) {
                setAddress("");
                setDisplayError(true);
                contactSellerFragment.binding.nameField.requestFocus();
                return false;
            } else {
                return true;
            }
        } else {
            // If the fragment is missing or frag.isAdded() is false, errors are hidden again and
            // validation fails.
            setDisplayError(false);
            return false;
        }
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(122);
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(128);
    }

    /**
     * An empty email gives the required-field text first. Only a non-empty email that fails
     * Patterns.EMAIL_ADDRESS gives the invalid-email text.
     */
    public String getEmailErrorMessage() {
        if (getEmail().isEmpty()) {
            return context.getString(R.string.msg_this_is_a_required_field);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(getEmail()).matches()) {
            return context.getResources().getString(R.string.enter_valid_email);
        } else {
            return "";
        }
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
        notifyPropertyChanged(115);
    }
}
