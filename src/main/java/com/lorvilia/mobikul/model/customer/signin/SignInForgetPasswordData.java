/*
 * Holds the email the forgot-password form binds to. The constructor takes the starting value, and
 * setEmail raises no BaseObservable notification, so bound views do not redraw on their own.
 */
package com.lorvilia.mobikul.model.customer.signin;

import androidx.databinding.BaseObservable;

/**
 * The forgot-password form: the email the reset link goes to.
 */
public class SignInForgetPasswordData extends BaseObservable {

    private String email;

    public SignInForgetPasswordData(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
