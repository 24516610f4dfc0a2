/*
 * Binds each ReviewList of the given list to an item_review row, creating a new ReviewActions
 * handler on every bind. The list is held by reference and read for its size and items at each
 * call.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.ReviewActions;
import com.lorvilia.mobikul.binding.ItemReviewBinding;
import com.lorvilia.mobikul.model.customer.review.ReviewList;

import java.util.List;

/**
 * Rows of the customer's reviews; a tap opens the review.
 */
public class ReviewListAdapter extends RecyclerView.Adapter<ReviewListAdapter.ReviewViewHolder> {

    private final Context context;
    private final List<ReviewList> reviews;

    public ReviewListAdapter(Context context, List<ReviewList> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_review, parent, false);
        return new ReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        holder.binding.setData(reviews.get(position));
        // ReviewActions is built with no arguments, so the handler itself carries nothing about
        // this row; the row's review reaches the layout through setData.
        holder.binding.setHandler(new ReviewActions());
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    static class ReviewViewHolder extends RecyclerView.ViewHolder {

        private final ItemReviewBinding binding;

        private ReviewViewHolder(View v) {
            super(v);
            // A view whose binding is not ItemReviewBinding fails at this cast, when the holder is
            // created rather than when it is bound.
            binding = (ItemReviewBinding) DataBindingUtil.bind(v);
        }
    }
}
