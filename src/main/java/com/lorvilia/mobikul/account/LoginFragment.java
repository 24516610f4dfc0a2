/*
 * Sign-in screen that inflates the login layout, binds a SignInData form with an empty username
 * and password, and attaches a sign-in handler supplied by the application object.
 */
package com.lorvilia.mobikul.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.binding.LoginBinding;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.customer.signin.SignInData;

/**
 * LoginFragment Class is used to controlling user interactions with LogIn Screen.
 *
 */

public class LoginFragment extends Fragment {
    public LoginBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ((LoginBinding) DataBindingUtil.inflate(inflater, LayoutRes.activity_login, container, false));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The form starts with empty values; setData must follow so the views show them.
        SignInData signInData = new SignInData(getContext());
        signInData.setUsername("");
        signInData.setPassword("");
        binding.setData(signInData);
        // The handler comes from MobikulApplication, so the activity's application must be that
        // class; the handler receives this fragment along with the context, which lets it act on
        // the screen.
        binding.setHandler(((MobikulApplication) getActivity().getApplication()).createSignInHandler(getContext(), this));
    }
}
