/*
 * Hosts the sign-in and sign-up tabs, optionally prefilling sign-up from a social login. onCreate
 * reads the launch extras: the tab to open, the isSocial flag, and Google, LinkedIn or Facebook
 * user data. createLoginData turns the data into a CreateAccountFormDataParcelable. After that,
 * initViews builds the two-page pager and hands the form to CreateAccountFragment. The order
 * matters, since the form must be built before setupViewPager reads it.
 */
package com.lorvilia.mobikul.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.account.CreateAccountFragment;
import com.lorvilia.mobikul.account.LoginFragment;
import com.lorvilia.mobikul.binding.SignInOrSignUpBinding;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.customer.signin.LinkedinUserData;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormDataParcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * formData stays null unless a social extra was supplied together with isSocial.
 */
public class LoginAndSignUpActivity extends BaseActivity {
    CreateAccountFormDataParcelable formData;
    GoogleSignInAccount googleAccount;
    LinkedinUserData linkedInData;
    JSONObject facebookData;
    private SignInOrSignUpBinding binding;
    /**
     * Passed unchanged to CreateAccountFragment; it defaults to 0 when the extra is absent.
     */
    int isSocial = 0;
    String loginFrom = "";

    /**
     * 0 opens the sign-in tab and 1 the sign-up tab, matching the order in which setupViewPager
     * adds fragments.
     */
    private int selectedPage = 0;

    /**
     * Each call replaces formData with a new object. An unknown type leaves it empty, and each
     * social account gets a random password from AlertHelper.
     */
    private void createLoginData(String type){
        formData = new CreateAccountFormDataParcelable();
        switch(type){
            case "google": {
                formData.setLoginFrom("google");
                formData.setFirstName(googleAccount.getGivenName());
                formData.setLastName(googleAccount.getFamilyName());
                formData.setEmailAddr(googleAccount.getEmail());
                // String.valueOf turns a missing photo URL into the text "null" rather than a null
                // reference.
                formData.setPictureURL(String.valueOf(googleAccount.getPhotoUrl()));
                formData.setPassword(AlertHelper.generateRandomPassword());
            }break;
            case "linkedIn":{
                formData.setLoginFrom("linkedIn");
                formData.setFirstName(linkedInData.getFirstName());
                formData.setLastName(linkedInData.getLastName());
                formData.setEmailAddr(linkedInData.getEmailAddress());
                formData.setPictureURL(linkedInData.getPictureUrl());
                formData.setPassword(AlertHelper.generateRandomPassword());
            }break;
            case "facebook":{
                // A missing key throws JSONException partway through, so formData keeps only the
                // fields set before that point. For example, without "gender" it keeps names and
                // email but has no picture or password.
                try {
                    Log.d("DEBUG", "createLoginData: facebook data cretaed at logina nd signup" +facebookData.getString("first_name"));
                    formData.setLoginFrom("facebook");
                    formData.setFirstName(facebookData.getString("first_name"));
                    formData.setLastName(facebookData.getString("last_name"));
                    formData.setEmailAddr(facebookData.getString("email"));
                    formData.setGender(facebookData.getString("gender"));
                    // The picture URL is nested as picture.data.url in the Facebook JSON.
                    JSONObject jsonObject = facebookData.getJSONObject("picture").getJSONObject("data");
                    String profilePic = jsonObject.getString("url");
                    formData.setPictureURL(profilePic);
                    formData.setPassword(AlertHelper.generateRandomPassword());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }break;
        }
    }

    private void setupViewPager() {
        LoginAndSignUpActivity.TabPagerAdapter adapter = new LoginAndSignUpActivity.TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new LoginFragment(), getString(StringResources.signin_action_title));
        // The sign-up fragment gets whatever formData holds now, which is null when no social data
        // was processed.
        adapter.addFragment(new CreateAccountFragment().withSocialData(isSocial,formData), getString(StringResources.signup_action_title));
        binding.viewPager.setAdapter(adapter);
        // Setting the page after the adapter is attached opens the tab requested by "selectPage".
        binding.viewPager.setCurrentItem(selectedPage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_sign_in_or_sign_up);
            // Any failure while reading extras is only logged, and the screen is still built with
            // whatever state was set.
            try {
                Bundle extras = getIntent().getExtras();
                if(extras != null){
                    if (getIntent().hasExtra("selectPage")) {
                        selectedPage = extras.getInt("selectPage");
                    }
                    if (getIntent().hasExtra("isSocial")) {
                        isSocial = extras.getInt("isSocial");
                        // The three checks are independent, so if several extras are present the
                        // last one processed decides formData and loginFrom, with Facebook last.
                        if(getIntent().hasExtra("googleUserData")){
                            googleAccount = getIntent().getParcelableExtra("googleUserData");
                            loginFrom = "google";
                            createLoginData(loginFrom);
                        }
                        if(getIntent().hasExtra("linkedInUserData")){
                            linkedInData = getIntent().getParcelableExtra("linkedInUserData");
                            loginFrom = "linkedIn";
                            createLoginData(loginFrom);
                        }
                        if(getIntent().hasExtra("facebookUserData")){
                            // The Facebook data arrives as a JSON string and is parsed here;
                            // malformed text throws into the outer catch.
                            facebookData= new JSONObject(getIntent().getStringExtra("facebookUserData"));
                            loginFrom = "facebook";
                            createLoginData(loginFrom);
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        initViews();
    }

    private void initViews() {
        // The tabs take their labels from getPageTitle, so each page keeps the title given when it
        // was added.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setActionbarTitle(getResources().getString(StringResources.login_or_sign_up_activity_title));
        setupViewPager();
    }

    /**
     * Fragments and titles are kept in two parallel lists that addFragment fills together, so a
     * position indexes both.
     */
    private class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabPagerAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means this screen shows no options menu.
        return false;
    }
}
