/*
 * Lists product reviews, and inside each review row shows that review's individual ratings in a
 * nested RecyclerView. Each bind sets and flushes the review data, then gives the inner list a
 * fresh LinearLayoutManager and a new ReviewRatingAdapter built from the review's ratings. The
 * outer adapter therefore owns no rating state; every rebind replaces the inner list with the
 * ratings of the review now in that row.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.binding.ProductReviewItemBinding;
import com.lorvilia.mobikul.model.product.ProductReviewData;

import java.util.List;

public class ProductReviewAdapter extends RecyclerView.Adapter<ProductReviewAdapter.ProductReviewViewHolder> {

    private final Context context;
    private final List<ProductReviewData> reviews;

    public ProductReviewAdapter(Context context, List<ProductReviewData> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public ProductReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(LayoutRes.item_product_review, parent, false);
        return new ProductReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductReviewViewHolder holder, int position) {
        ProductReviewData review = reviews.get(position);
        holder.binding.setData(review);
        // Flushed before the nested list is set up so the review's own fields are current when the
        // ratings appear.
        holder.binding.executePendingBindings();
        // Set on every bind because a recycled row keeps its inner RecyclerView; a new manager
        // replaces the one set the last time this row was bound.
        holder.binding.ratingsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new inner adapter per bind means a recycled row can never keep showing the previous
        // review's ratings.
        ReviewRatingAdapter reviewRatingAdapter = new ReviewRatingAdapter(context, review.getRatings());
        holder.binding.ratingsRecyclerView.setAdapter(reviewRatingAdapter);
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    static class ProductReviewViewHolder extends RecyclerView.ViewHolder {

        private final ProductReviewItemBinding binding;

        private ProductReviewViewHolder(View v) {
            super(v);
            binding = (ProductReviewItemBinding) DataBindingUtil.bind(v);
        }

    }
}
