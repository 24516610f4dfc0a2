/*
 * Asks the store for its sign-up settings when the activity is ready and sends the reply to a
 * CreateAccountCallback. The setup methods then configure the GDPR text, password, date-of-birth
 * and spinner views from formData. formData is never assigned in this class, so those methods, the
 * spinner listeners and onDobSelected all need it set from the reply first. Arguments set by
 * withSocialData are read in onCreate, and social sign-ups hide the password fields.
 */
package com.lorvilia.mobikul.account;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.binding.ActivityCreateAccountBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormDataParcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Callback;

/**
 * The sign-up tab. It loads the store's form settings (which fields show, which are required),
 * then lets the customer fill them in; a social sign-in (signupType 1) arrives with the profile
 * and a generated password already filled in.
 */
public class CreateAccountFragment extends Fragment implements DobPickerDialogFragment.OnDobSetListener {

    ActivityCreateAccountBinding binding;
    /**
     * Shared with the spinner listeners and the date picker's answer, which write the customer's
     * choices straight into it.
     */
    CreateAccountFormData formData;
    /**
     * 1 for a sign-up that comes from a social sign-in, 0 otherwise.
     */
    int signupType;
    /**
     * Created with the fragment, so the reply to the request sent in onActivityCreated reaches
     * this instance.
     */
    final Callback<CreateAccountFormData> formCallback = new CreateAccountCallback(this);
    private CreateAccountFormDataParcelable socialData;

    /**
     * Keeps the sign-up type and the social profile in the arguments, so a recreated fragment
     * gets them back.
     */
    public CreateAccountFragment withSocialData(int signupType, CreateAccountFormDataParcelable socialData) {
        // Replaces any arguments set before; Fragment.setArguments throws once the fragment's
        // state has been saved, so this must be called before the fragment is added.
        Bundle arguments = new Bundle();
        arguments.putInt("signupType", signupType);
        arguments.putParcelable("socialData", socialData);
        setArguments(arguments);
        // Returns the fragment itself, so the call can be chained after the constructor.
        return this;
    }

    public ActivityCreateAccountBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt gives 0 when the key is missing, so a fragment without it counts as a normal
            // sign-up.
            signupType = getArguments().getInt("signupType");
            socialData = getArguments().getParcelable("socialData");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.activity_create_account, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on every activity creation, so a recreated fragment asks for the settings again.
        RetrofitClient.getClient()
                .create(ApiInterface.class)
                .getCreateAccountFormData(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getStoreId(getContext()))
                .enqueue(formCallback);
    }

    /**
     * Makes "terms and conditions" in the agreement text a link to the store's GDPR text.
     */
    void setupGdprText() {
        if (formData.isGdprEnable() && formData.isGdprDisplayOnCreateAccount()) {
            String term = getString(StringResources.terms_and_conditions);
            String msg = getString(StringResources.agree_to_terms_and_conditions);
            // indexOf gives -1 when a translation lacks the term, and max turns that into 0. min
            // keeps the end inside the text: a 10-character message with a 20-character term gives
            // the span 0 to 10.
            int index = Math.max(msg.indexOf(term), 0);
            SpannableString ss = new SpannableString(msg);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(ColorRes.text_color_special)), index, Math.min(index + term.length(), msg.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The click span covers the same range as the color; CreateAccountGdprSpan gets the
            // fragment so it can act on a tap.
            ss.setSpan(new CreateAccountGdprSpan(this), index, Math.min(index + term.length(), msg.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.tvGdpr.setText(ss);
            // Without LinkMovementMethod the TextView does not pass taps to the click span.
            binding.tvGdpr.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight keeps the tapped text from flashing the default selection
            // color.
            binding.tvGdpr.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * For a social sign-up, fills the form from the profile and uses its generated password, so
     * the password fields are hidden; otherwise the password fields stay for the customer to fill.
     */
    void setupPasswordFields() {
        // A type of 1 with no profile is treated like a normal sign-up, and the password fields
        // stay visible.
        if (signupType == 1 && socialData != null) {
            formData.setIsSocial(1);
            formData.setFirstName(socialData.getFirstName());
            formData.setLastName(socialData.getLastName());
            formData.setEmailAddr(socialData.getEmailAddr());
            formData.setPictureURL(socialData.getPictureURL());
            formData.setGender(socialData.getGender());
            formData.setPassword(socialData.getPassword());
            // Both password fields get the same generated value, so they always agree.
            formData.setConfirmPassword(socialData.getPassword());
            // Rebinds the whole model so the views show the copied profile fields.
            binding.setData(formData);
            binding.etPassword.setVisibility(View.GONE);
            binding.etConfirmPassword.setVisibility(View.GONE);
        }
    }

    /**
     * The date of birth is picked from a date picker, not typed.
     */
    void setupDobField() {
        binding.etDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current date of birth is handed to the picker with type 0; onDobSelected
                // here does not look at the type.
                DobPickerDialogFragment.newInstance(CreateAccountFragment.this, formData.getDob(), 0)
                        .show(getFragmentManager(), DobPickerDialogFragment.class.getSimpleName());
            }
        });
    }

    /**
     * The prefix and suffix spinners, for stores that offer fixed options; an optional field gets
     * a blank first entry.
     */
    void setupStateSpinner() {
        // An adapter is set only when the flag is on and the list is non-null; otherwise the
        // spinner is left as the layout made it.
        if (formData.isPrefixHasOptions() && formData.getPrefixOptions() != null) {
            // The blank first entry is added only when the prefix is not required, so an optional
            // prefix can be left empty.
            binding.spPrefix.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item,
                    withBlank(formData.getPrefixOptions(), !formData.isIsPrefixRequired())));
            binding.spPrefix.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Stores the entry's text, so choosing the blank entry sets an empty prefix.
                    formData.setPrefix(adapterView.getSelectedItem().toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
        // The suffix follows the same rules as the prefix: options needed, blank first entry only
        // when optional.
        if (formData.isSuffixHasOptions() && formData.getSuffixOptions() != null) {
            binding.spSuffix.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item,
                    withBlank(formData.getSuffixOptions(), !formData.isIsSuffixRequired())));
            binding.spSuffix.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    formData.setSuffix(adapterView.getSelectedItem().toString());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    /**
     * The gender spinner. Its entries are the labels CreateAccountFormData.setGender maps to codes;
     * the blank first entry means none.
     */
    void setupCountrySpinner() {
        // The labels are fixed English strings, not string resources; position 0 is the blank
        // entry.
        List<String> genders = new ArrayList<>();
        genders.add("");
        genders.add("Male");
        genders.add("Female");
        binding.spGender.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, genders));
        // getGender is used directly as the list position, so the stored value must be 0, 1 or 2
        // to pick an entry here.
        binding.spGender.setSelection(formData.getGender());
        binding.spGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner also reports the position chosen by setSelection, so the gender is
                // written once from its own label before any tap.
                formData.setGender(adapterView.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Builds a new list, so the option list in formData is never changed.
     */
    private static List<String> withBlank(List<String> options, boolean blankFirst) {
        List<String> entries = new ArrayList<>();
        if (blankFirst) {
            entries.add("");
        }
        entries.addAll(options);
        return entries;
    }

    /**
     * Writes the picked date in the store's date format; the field's watcher copies it into the
     * form data.
     */
    @Override
    public void onDobSelected(int year, int month, int day, int dobType) {
        // Calendar.getInstance keeps the current time of day, which date-only patterns ignore;
        // month stays 0-based because Calendar numbers months like the picker.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        // With no store format the date is year-month-day: 1990, month 4, day 7 gives 1990-05-07.
        String format = formData.getDateFormat() == null ? "yyyy-MM-dd" : formData.getDateFormat();
        // An invalid pattern from the store makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        binding.etDob.setText(new SimpleDateFormat(format, Locale.US).format(calendar.getTime()));
    }
}
