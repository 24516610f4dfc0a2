/*
 * Holds one street line of the address form as an observable binding model, tracking whether the
 * line has text and whether its error should be displayed.
 */
package com.lorvilia.mobikul.model.customer.address;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lorvilia.mobikul.BR;

public class StreetAddressData extends BaseObservable {
    private String streetValue;

    private boolean streetValidated;
    private boolean displayError;


    public String getStreetValue() {
        return streetValue;
    }

    public StreetAddressData(String streetValue) {
        this.streetValue = streetValue;
    }


    public boolean isStreetValidated() {
        return streetValidated;
    }

    /**
     * Sets the flag before storing the value: an empty string marks the line unvalidated, any
     * other text validated. The constructor bypasses this, so a line built with text stays
     * unvalidated until set again.
     */
    public void setStreetValue(String streetValue) {
        setStreetValidated(!streetValue.matches(""));
        this.streetValue = streetValue;
    }


    public boolean isDisplayError() {
        return displayError;
    }

    /**
     * Set to true by AddressFormResponseData.isFormValidated when the first line is empty; the
     * notification lets bound views display the error.
     */
    @Bindable
    public void setDisplayError(boolean displayError) {
        this.displayError = displayError;
        notifyPropertyChanged(BR.displayError);
    }

    @Bindable
    public void setStreetValidated(boolean streetValidated) {
        this.streetValidated = streetValidated;
        notifyPropertyChanged(BR.streetValidated);
    }
}
