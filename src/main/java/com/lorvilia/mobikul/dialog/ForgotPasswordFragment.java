package com.lorvilia.mobikul.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.lorvilia.mobikul.binding.DialogFragmentForgotPasswordBinding;
import com.lorvilia.mobikul.actions.ForgotPasswordRequester;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.model.customer.signin.SignInForgetPasswordData;

/**
 * <h1>Forgot Password Dialog</h1>
 * This dialog lets the user request a password reset for an email.
 */

public class ForgotPasswordFragment extends DialogFragment {

    /**
     * The email goes into the arguments; it may be null, and the data object then gets null.
     */
    public static ForgotPasswordFragment newInstance(String email) {
        ForgotPasswordFragment f = new ForgotPasswordFragment();
        Bundle bdl = new Bundle();
        bdl.putString("email", email);
        f.setArguments(bdl);
        return f;
    }

    /**
     * Inflates the view of the fragment.
     *
     * @param inflater           LayoutInflater To inflate the view
     * @param container          View Group Container for views
     * @param savedInstanceState To restore Fragment State
     *
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogFragmentForgotPasswordBinding binding = DataBindingUtil.inflate(inflater, LayoutRes.dialog_fragment_forgot_password, container, false);
        // Prefills the form with the email passed to newInstance.
        binding.setData(new SignInForgetPasswordData(getArguments().getString("email")));
        // The reset request itself is sent by this handler when the user submits.
        binding.setHandler(new ForgotPasswordRequester(getContext(), getDialog()));
        return binding.getRoot();
    }
}
