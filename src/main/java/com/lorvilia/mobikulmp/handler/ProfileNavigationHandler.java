/*
 * Drives the actions on a seller's profile screen. It stacks contact, map, policy and review
 * fragments over the activity's content view, expands or collapses the store description, and
 * starts the login and seller catalog screens. Each fragment is added, not replaced, with a back
 * stack entry named after its class plus "backstack", so Back removes it and shows the profile
 * again. The fragment methods need the context to be an AppCompatActivity, and the map needs a
 * SellerProfileActivity.
 */
package com.lorvilia.mobikulmp.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.SupportMapFragment;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.activity.SellerProfileActivity;
import com.lorvilia.mobikulmp.helper.MarketplaceApplication;

import app.seller.fragment.ContactSellerFragment;
import app.seller.fragment.SellerReviewWriteFragment;
import app.seller.fragment.SellerReviewsFragment;
import app.seller.fragment.StorePolicyFragment;

public class ProfileNavigationHandler {

    private int sellerId;
    private Context context;

    public ProfileNavigationHandler(Context context, int sellerId) {
        this.context = context;
        this.sellerId = sellerId;
    }

    /**
     * Uses the seller id given to the constructor, unlike showReviewDialog and showReviews, which
     * take their own.
     */
    public void showPageFragment() {
        ContactSellerFragment fragment = ContactSellerFragment.newInstance(sellerId);
        FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        ft.add(android.R.id.content, fragment, ContactSellerFragment.class.getSimpleName());
        ft.addToBackStack(ContactSellerFragment.class.getSimpleName() + "backstack");
        ft.commit();
    }

    /**
     * getMapAsync hands the activity itself as the receiver, so SellerProfileActivity gets the map
     * once it is ready.
     */
    public void showMapFragment() {
        SupportMapFragment fragment = SupportMapFragment.newInstance();
        FragmentTransaction ft = ((SellerProfileActivity) context).getSupportFragmentManager().beginTransaction();
        ft.add(android.R.id.content, fragment, SupportMapFragment.class.getSimpleName());
        ft.addToBackStack(SupportMapFragment.class.getSimpleName() + "backstack");
        ft.commit();
        fragment.getMapAsync(((SellerProfileActivity) context));
    }

    /**
     * The current height picks the direction. WRAP_CONTENT counts as expanded and collapses to a
     * fixed preview with the "read more" label. Any other height expands to full content with the
     * "read less" label.
     */
    public void toggleDescription(View view) {
        WebView descriptionWv = (WebView) view.findViewById(R.id.store_description_wv);
        TextView readMoreTv = (TextView) view.findViewById(R.id.read_more_tv);
        ViewGroup.LayoutParams params = descriptionWv.getLayoutParams();

        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // The preview height is 100 passed through AlertHelper.dpToPx for this view's context.
            params.height = (int) AlertHelper.dpToPx(100, view.getContext());
            readMoreTv.setText(R.string.read_more);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            readMoreTv.setText(R.string.read_less);
        }
        // The params object is changed in place, but setting it back is what makes the view lay
        // out again with the new height.
        descriptionWv.setLayoutParams(params);

        descriptionWv.requestFocus();
        view.requestFocus();
    }

    /**
     * The view only supplies the intent's context. The result returns to the handler's activity
     * under request code 100, so that activity's onActivityResult has to expect that code.
     */
    public void openLogin(View view) {
        Intent loginActivity = new Intent(view.getContext(), LoginAndSignUpActivity.class);
        loginActivity.putExtra("selectPage", 0);
        ((Activity) context).startActivityForResult(loginActivity, 100);
    }

    /**
     * Targets the catalog activity class from MarketplaceApplication, filtered by seller id. Its
     * title is the X_collection format filled with the seller title, and the cast fails unless the
     * application is a MarketplaceApplication.
     */
    public void openSellerCollection(View view, String sellerTitle, int sellerId) {
        Intent seller = new Intent(view.getContext(), ((MarketplaceApplication) view.getContext().getApplicationContext()).getCatalogActivityClass());
        seller.putExtra("sellerId", sellerId);
        seller.putExtra("categoryName", String.format(context.getString(R.string.X_collection), sellerTitle));
        view.getContext().startActivity(seller);
    }

    /**
     * A snackbar replaces the fragment only when both policies are empty; if either is set, the
     * fragment receives both. Neither argument may be null, since isEmpty is called on each.
     */
    public void showPolicies(String returnPolicy, String shipppingPolicy) {
        if (returnPolicy.isEmpty() && shipppingPolicy.isEmpty()) {
            SnackbarUtils.makeSnackbar((Activity) context, context.getString(R.string.no_policies_added_by_seller)).show();
        } else {
            StorePolicyFragment fragment = StorePolicyFragment.newInstance(returnPolicy, shipppingPolicy);
            FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
            ft.add(android.R.id.content, fragment, StorePolicyFragment.class.getSimpleName());
            ft.addToBackStack(StorePolicyFragment.class.getSimpleName() + "backstack");
            ft.commit();
        }
    }

    /**
     * The sellerId parameter shadows the field, so the fragment gets the id passed here. When
     * reviewing is not allowed, only the given message is toasted.
     */
    public void showReviewDialog(int sellerId, boolean canReviewFlag, String message) {

        if (canReviewFlag) {
            SellerReviewWriteFragment fragment = SellerReviewWriteFragment.newInstance(sellerId);
            FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
            ft.add(android.R.id.content, fragment, SellerReviewWriteFragment.class.getSimpleName());
            ft.addToBackStack(SellerReviewWriteFragment.class.getSimpleName() + "backstack");
            ft.commit();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only a count of exactly 0 shows the "be the first" snackbar; any other count opens the
     * reviews fragment.
     */
    public void showReviews(int sellerId, int count) {
        if (count == 0) {
            SnackbarUtils.makeSnackbar((Activity) context, context.getString(R.string.no_review_found_be_the_first_one)).show();

        } else {
            SellerReviewsFragment fragment = SellerReviewsFragment.newInstance(sellerId);
            FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
            ft.add(android.R.id.content, fragment, SellerReviewsFragment.class.getSimpleName());
            ft.addToBackStack(SellerReviewsFragment.class.getSimpleName() + "backstack");
            ft.commit();
        }
    }
}
