/*
 * Shows a review's individual ratings, one row per rating, and is the inner list that
 * ProductReviewAdapter places inside each review row. Each holder binds its view once; each bind
 * sets the rating for the position and flushes the binding. The rows are display-only, with no
 * handler attached.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.binding.ReviewRatingItemBinding;
import com.lorvilia.mobikul.model.product.ProductRatingData;

import java.util.List;

public class ReviewRatingAdapter extends RecyclerView.Adapter<ReviewRatingAdapter.ReviewRatingViewHolder> {

    private final Context context;
    private final List<ProductRatingData> ratings;

    public ReviewRatingAdapter(Context context, List<ProductRatingData> ratings) {
        this.context = context;
        this.ratings = ratings;
    }

    @Override
    public ReviewRatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_review_rating, parent, false);
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new ReviewRatingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReviewRatingViewHolder holder, int position) {
        ProductRatingData rating = ratings.get(position);
        // The rating is looked up by position in the list passed at construction, which is shared
        // with the review object it came from.
        holder.binding.setData(rating);
        // Applied immediately so the row does not show a previous rating when reused.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    static class ReviewRatingViewHolder extends RecyclerView.ViewHolder {

        private final ReviewRatingItemBinding binding;

        private ReviewRatingViewHolder(View v) {
            super(v);
            binding = (ReviewRatingItemBinding) DataBindingUtil.bind(v);
        }
    }
}
