/*
 * Opens the write-review fragment for one seller behind two checks. A logged-out user gets a toast
 * asking them to log in. A logged-in user who may not review gets the given message as a toast.
 * Only when both checks pass is the fragment added over the activity's content view with a back
 * stack entry, so Back returns to the previous screen. The context must be an AppCompatActivity
 * for that cast.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikulMP.R;

import app.seller.fragment.SellerReviewWriteFragment;

public class ReviewHandler {

    private final int sellerId;
    private Context context;

    public ReviewHandler(Context context, int sellerId) {
        this.context = context;
        this.sellerId = sellerId;
    }

    public void showWriteReview(boolean canReviewFlag, String message) {
        if (!PreferenceHelper.isLoggedIn(context)) {
            Toast.makeText(context, R.string.please_login_to_write_reviews, Toast.LENGTH_SHORT).show();
        } else {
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
    }
}
