/*
 * Shows seller reviews in a RecyclerView, each with a variable-length table of rating rows.
 * onBindViewHolder binds the review and empties the holder's ratingTable. It then inflates one
 * item_rating row per label-value pair of that review and attaches it to the table.
 */
package app.marketplace.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.binding.RatingBinding;
import app.seller.binding.SellerRatingBaseBinding;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.model.LabelValue;
import com.lorvilia.mobikulmp.model.ReviewItem;

import java.util.List;

public class SellerFeedbackAdapter extends RecyclerView.Adapter<SellerFeedbackAdapter.SellerFeedbackViewHolder> {

    private final Context context;
    private final List<ReviewItem> feedbacks;

    public SellerFeedbackAdapter(Context context, List<ReviewItem> feedbacks) {

        this.context = context;
        this.feedbacks = feedbacks;
    }

    @Override
    public void onBindViewHolder(SellerFeedbackViewHolder holder, int position) {

        ReviewItem reviewItem = feedbacks.get(position);
        holder.binding.setSellerRating(reviewItem);

        // Recycled holders still hold the previous review's rating rows, so these must be removed
        // first or rows would pile up across binds.
        if (holder.binding.ratingTable.getChildCount() > 0) {
            holder.binding.ratingTable.removeAllViews();
        }
        // An empty rating list leaves the table blank and a null list would throw; e.g. three
        // LabelValue entries give three child rows.
        for (LabelValue data : feedbacks.get(position).getRating()) {
            // attachToParent is true, so each row is added to ratingTable as it is inflated, in
            // list order.
            RatingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_rating, holder.binding.ratingTable, true);
            binding.setRatingData(data);
        }

        if (position > 0) {
            feedbacks.size();
        }
    }

    @Override
    public SellerFeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_seller_feedback, parent, false);
        return new SellerFeedbackViewHolder(v);
    }

    @Override
    public int getItemCount() {

        return feedbacks.size();
    }

    static class SellerFeedbackViewHolder extends RecyclerView.ViewHolder {

        private SellerRatingBaseBinding binding;

        private SellerFeedbackViewHolder(View v) {

            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }
}
