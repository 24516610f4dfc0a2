/*
 * Shows and edits the customer's account details. onCreate puts up a progress dialog that cannot
 * be dismissed and asks the store for the account of the saved store and customer, with the
 * current auth key. The reply goes to AccountInfoCallback, and accountInfo has to hold it before
 * the setup and prefill methods here run. Each setup method adds a control only when accountInfo
 * says the field is shown, and it hands the selection to its own listener class. A storage
 * permission granted under request 2001 starts the GDPR data download through
 * AccountInfoPresenter.
 */
package com.lorvilia.mobikul.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.actions.AccountInfoPresenter;
import com.lorvilia.mobikul.binding.ActivityAccountInfoBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The account information screen: loads the customer's details (AccountInfoCallback fills the
 * form) and saves them, with an optional password change, through AccountInfoPresenter.
 */
public class AccountInfoActivity extends BaseActivity {

    public ActivityAccountInfoBinding binding;
    /**
     * Null until the account reply arrives. The setup and prefill methods read it without a check,
     * so they must run only after it is set.
     */
    AccountInfoResponseData accountInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_account_info);
        showBackButton(true);
        setActionbarTitle(getString(StringResources.account_info_activity_title));
        // The dialog is shown before the request is queued and cannot be cancelled, so the form
        // cannot be used while the account loads.
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
        mSweetAlertDialog.setTitleText(getString(StringResources.please_wait));
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.show();
        RetrofitClient.getClient().create(ApiInterface.class)
                .getAccountInfo(SessionHelper.getInstance().getAuthKey(), "API_USERNAME", "API_PASSWORD", PreferenceHelper.getStoreId(this), PreferenceHelper.getCustomerId(this))
                .enqueue(new AccountInfoCallback(this));
    }

    /**
     * Builds the prefix spinner when the store offers fixed prefixes; an optional prefix gets a
     * blank first entry, which getPrefixSelectedItemPosition already counts.
     */
    final void setupPrefixSpinner() {
        // All three must hold. With no options, or with an empty option list, the spinner gets no
        // adapter and no listener at all.
        if (accountInfo.getIsPrefixVisible() && accountInfo.isPrefixHasOptions() && accountInfo.getPrefixOptions().size() > 0) {
            binding.prefixSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                    options(accountInfo.getPrefixOptions(), !accountInfo.getIsPrefixRequired())));
            // The position already allows for the blank entry, so it is passed on unchanged.
            binding.prefixSpinner.setSelection(accountInfo.getPrefixSelectedItemPosition());
            binding.prefixSpinner.setOnItemSelectedListener(new AccountPrefixListener(this));
        }
    }

    /**
     * Same rules as the prefix spinner.
     */
    final void setupSuffixSpinner() {
        if (accountInfo.getIsSuffixVisible() && accountInfo.isSuffixHasOptions() && accountInfo.getSuffixOptions().size() > 0) {
            binding.suffixSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                    options(accountInfo.getSuffixOptions(), !accountInfo.getIsSuffixRequired())));
            binding.suffixSpinner.setSelection(accountInfo.getSuffixSelectedItemPosition());
            binding.suffixSpinner.setOnItemSelectedListener(new AccountSuffixListener(this));
        }
    }

    /**
     * The entries are the labels setGenderValue maps to its codes (blank 0, Male 1, Female 2), so
     * the stored code is also the entry's position.
     */
    final void setupGenderSpinner() {
        if (accountInfo.getIsGenderVisible()) {
            List<String> genders = new ArrayList<>();
            genders.add("");
            genders.add("Male");
            genders.add("Female");
            binding.genderSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, genders));
            // This works because the codes 0, 1 and 2 match the positions of "", "Male" and
            // "Female".
            binding.genderSpinner.setSelection(accountInfo.getGenderValue());
            binding.genderSpinner.setOnItemSelectedListener(new GenderSelectedListener(this));
        }
    }

    /**
     * Fills what the binding does not: the agreement text, whose "terms and conditions" opens the
     * store's GDPR text.
     */
    final void prefillFields() {
        if (accountInfo.isGdprEnable() && accountInfo.isGdprDisplayOnAccountInformationPage()) {
            String term = getString(StringResources.terms_and_conditions);
            String msg = getString(StringResources.agree_to_terms_and_conditions);
            // indexOf gives -1 when the message does not contain the term. The index is then
            // clamped to 0, so the span starts at the first character.
            int index = Math.max(msg.indexOf(term), 0);
            // The end is clamped so the span never runs past the message. For a term found at 15
            // that is 20 characters long, the span runs from 15 to 35.
            int end = Math.min(index + term.length(), msg.length());
            SpannableString ss = new SpannableString(msg);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(ColorRes.text_color_special)), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The click span is inclusive at both ends and the color span is exclusive. Both cover
            // the same range.
            ss.setSpan(new AccountGdprSpan(this), index, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.gdprText.setText(ss);
            // Without this movement method, taps on the text are not passed to its spans, so the
            // terms would not open.
            binding.gdprText.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight keeps the pressed terms from being drawn inside a colored
            // box.
            binding.gdprText.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Builds a new list rather than adding to values. With blankFirst, ["Mr", "Ms"] becomes ["",
     * "Mr", "Ms"]; without it, the entries stay as given.
     */
    private static List<String> options(List<String> values, boolean blankFirst) {
        List<String> options = new ArrayList<>();
        if (blankFirst) {
            options.add("");
        }
        options.addAll(values);
        return options;
    }

    /**
     * 2001 is the storage permission the GDPR data download asked for; granted, the download
     * starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. An empty result array, as when the request is
        // dismissed, starts nothing.
        if (requestCode == 2001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new AccountInfoPresenter(this).downloadCustomerInfo();
        }
    }
}
