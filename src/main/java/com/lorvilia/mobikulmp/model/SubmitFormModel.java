/*
 * Observable data-binding model for a two-field form. primaryText and secondaryText both start
 * empty, each setter notifies bound views, and each error getter returns the required-field
 * message while its text is empty. isFormValidated turns on error display and finds
 * AskQuestionFragment by its simple class name through the context cast to AppCompatActivity. It
 * checks the primary and then the secondary text after trimming, and sets an error on and focuses
 * the bound field of the first blank one. reset clears both texts and hides errors.
 */
package com.lorvilia.mobikulmp.model;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.BaseObservable;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikulMP.R;

import app.seller.fragment.AskQuestionFragment;

public class SubmitFormModel extends BaseObservable {
    /**
     * Must be an AppCompatActivity for the cast in isFormValidated; it also loads the error
     * strings.
     */
    private Context context;
    private boolean displayError;
    private String secondaryText;
    private String primaryText;

    public SubmitFormModel(Context context) {
        this.context = context;
        primaryText = "";
        secondaryText = "";
    }

    // The numbers passed to notifyPropertyChanged are data-binding property ids.
    private void setDisplayError(boolean isDisplayError) {
        displayError = isDisplayError;
        notifyPropertyChanged(73);
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        notifyPropertyChanged(115);
    }

    public String getPrimaryText() {
        return primaryText;
    }

    /**
     * Tests the untrimmed text, so whitespace-only input clears this message while isFormValidated
     * still rejects it.
     */
    public String getPrimaryErrorMessage() {
        if (getPrimaryText().isEmpty()) {
            return context.getString(R.string.msg_this_is_a_required_field);
        } else {
            return "";
        }
    }

    public void reset() {
        setPrimaryText("");
        setSecondaryText("");
        setDisplayError(false);
    }

    public boolean isDisplayError() {
        return displayError;
    }

    /**
     * Returns true only if the fragment is attached and both trimmed texts are non-empty. For
     * example, a primary "Hi" with a secondary "  " sets the error on the second field and returns
     * false.
     */
    public boolean isFormValidated() {
        setDisplayError(true);
        Fragment frag = ((AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag(AskQuestionFragment.class.getSimpleName());
        // If the fragment is missing or frag.isAdded() is false, this returns false without setting a
        // field error.
        if (frag != null && frag.isAdded()) {
            AskQuestionFragment askQueFragment = (AskQuestionFragment) frag;
            if (getPrimaryText().trim().isEmpty()) {
                // The field error uses msg_fill_req_field, a different resource from the
                // msg_this_is_a_required_field text that the error getters return.
                askQueFragment.binding.passwordField.setError(askQueFragment.getResources().getString(R.string.msg_fill_req_field));
                askQueFragment.binding.passwordField.requestFocus();
                return false;
            } else if (getSecondaryText().trim().isEmpty()) {
                askQueFragment.binding.emailField.setError(askQueFragment.getResources().getString(R.string.msg_fill_req_field));
                askQueFragment.binding.emailField.requestFocus();
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        notifyPropertyChanged(128);
    }

    public String getSecondaryErrorMessage() {
        if (getSecondaryText().isEmpty()) {
            return context.getString(R.string.msg_this_is_a_required_field);
        } else {
            return "";
        }
    }
}
