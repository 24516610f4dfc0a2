/*
 * Plugs marketplace screens and handlers into the shared app, so common code asks this application
 * which activity class, fragment or handler to use. MultiDex is installed when the base context is
 * attached. The open methods start the seller dashboard, become-seller and chat activities from
 * the context they receive. The create methods build the marketplace sign-in and sign-up handlers
 * and the contact-seller fragment. Become-seller and chat choose their path from PreferenceHelper
 * flags. showAskQuestion needs an AppCompatActivity context to reach its fragment manager.
 */
package com.lorvilia.mobikulmp.helper;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.multidex.MultiDex;

import app.seller.fragment.ContactSellerFragment;
import app.seller.fragment.AskQuestionFragment;

import com.lorvilia.mobikul.account.CreateAccountFragment;
import com.lorvilia.mobikul.account.LoginFragment;
import com.lorvilia.mobikul.actions.FingerprintLoginHelper;
import com.lorvilia.mobikul.actions.SignUpHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.activity.BecomeSellerActivity;
import com.lorvilia.mobikulmp.activity.CatalogProductExtendedActivity;
import com.lorvilia.mobikulmp.activity.ChatActivity;
import com.lorvilia.mobikulmp.activity.ChatWithSellersActivity;
import com.lorvilia.mobikulmp.activity.HomeExtendedActivity;
import com.lorvilia.mobikulmp.activity.MarketplaceLandingActivity;
import com.lorvilia.mobikulmp.activity.SellerDashboardActivity;
import com.lorvilia.mobikulmp.activity.SellerProfileActivity;
import com.lorvilia.mobikulmp.handler.SignInResponseHandler;
import com.lorvilia.mobikulmp.handler.SignUpResponseHandler;

/**
 * Overrides the hooks of {@link com.lorvilia.mobikul.helper.MobikulApplication} with the marketplace screens.
 */
public class MarketplaceApplication extends MobikulApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after super.attachBaseContext, as the MultiDex library requires, so the
        // secondary dex files are loaded before other app classes are needed.
        MultiDex.install(this);
    }

    @Override
    public void openSellerDashboard(Context context) {
        context.startActivity(new Intent(context, SellerDashboardActivity.class));
    }

    @Override
    public void openBecomeSellerPage(Context context) {
        // BecomeSellerActivity opens only when the user is neither a seller nor a pending seller.
        // A user flagged as both gets a long pending-status toast instead.
        if (!(PreferenceHelper.isSeller(context) || PreferenceHelper.isPendingSeller(context))) {
            context.startActivity(new Intent(context, BecomeSellerActivity.class));
        } else if (PreferenceHelper.isSeller(context) && PreferenceHelper.isPendingSeller(context)) {
            Toast.makeText(context, R.string.seller_status_pending_message, Toast.LENGTH_LONG).show();
        } else if (PreferenceHelper.isSeller(context)) {
            PreferenceHelper.isPendingSeller(context);
        }

    }

    @Override
    public Class getHomeActivityClass() {
        return HomeExtendedActivity.class;
    }

    @Override
    public Class getCatalogActivityClass() {
        return CatalogProductExtendedActivity.class;
    }

    @Override
    public Class getMarketplaceActivityClass() {
        return MarketplaceLandingActivity.class;
    }

    @Override
    public Class getContactSellerFragmentClass() {
        return ContactSellerFragment.class;
    }

    @Override
    public Class getSellerProfileActivityClass() {
        return SellerProfileActivity.class;
    }

    @Override
    public FingerprintLoginHelper createSignInHandler(Context context, LoginFragment loginFragment) {
        // Supplies SignInResponseHandler, a FingerprintLoginHelper, built with the same context
        // and login fragment it was given.
        return new SignInResponseHandler(context, loginFragment);
    }

    @Override
    public Class getChatActivityClass() {
        return ChatActivity.class;
    }

    @Override
    public void showAskQuestion(Context context) {
        // The context must be an AppCompatActivity. The dialog is tagged with the fragment class's
        // simple name.
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        AskQuestionFragment.newInstance().show(fm, AskQuestionFragment.class.getSimpleName());
    }

    @Override
    public SignUpHelper createSignUpHandler(Context context, int criteria, CreateAccountFragment createAccountFragment, CreateAccountFormData createAccountFormData) {
        // Passes the sign-up criteria, fragment and form data unchanged to the marketplace
        // SignUpResponseHandler.
        return new SignUpResponseHandler(context, criteria, createAccountFragment, createAccountFormData);
    }

    @Override
    public Fragment createContactSellerFragment(int screenCode) {
        // screenCode goes straight to ContactSellerFragment.newInstance.
        return ContactSellerFragment.newInstance(screenCode);
    }

    @Override
    public void openChat(Context context) {
        Intent intent;
        // Admins open the chat-with-sellers list. Any other user opens ChatActivity with their
        // name and their customer id as a String, so id 42 is sent as "42".
        if (PreferenceHelper.isAdmin(context)) {
            intent = new Intent(context, ChatWithSellersActivity.class);
        } else {
            intent = new Intent(context, ChatActivity.class);
            intent.putExtra("user_name", PreferenceHelper.getCustomerName(context));
            intent.putExtra("user_id", String.valueOf(PreferenceHelper.getCustomerId(context)));
        }
        context.startActivity(intent);
    }
}
