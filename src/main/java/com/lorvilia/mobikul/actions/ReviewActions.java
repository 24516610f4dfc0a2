/*
 * Opens the review and product screens from the customer's review list, passing each screen the
 * ids it reads from its intent extras. Both handlers take the context from the clicked view, so no
 * state is held between clicks.
 */
package com.lorvilia.mobikul.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.activity.ReviewActivity;

/**
 * Click handlers for the customer's reviews: open one review from the list, and open the reviewed
 * product from the review.
 */
public class ReviewActions {

    public void onClickReview(View view, int reviewId) {
        Context context = view.getContext();
        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra("reviewId", reviewId);
        context.startActivity(intent);
    }

    public void onClickProduct(View view, int productId, String productName) {
        Context context = view.getContext();
        Intent intent = new Intent(context, NewProductActivity.class);
        // The name travels with the id, so NewProductActivity has both extras at launch.
        intent.putExtra("productId", productId);
        intent.putExtra("productName", productName);
        context.startActivity(intent);
    }
}
