/*
 * Drives the rating inputs of the write-a-review form, one row per rating type, from a single
 * layout. Besides binding rows, the adapter reads the ratings back out: validateRatings checks
 * that each rating has a value and warns the user if one is missing, and getRatingsJson turns the
 * current choices into a JSON object keyed by rating id. The form is expected to validate first
 * and then collect the JSON.
 */
package com.lorvilia.mobikul.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.binding.ProductCreateReviewRatingBinding;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.product.RatingFormData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.RatingViewHolder> {

    private final Context context;
    private final List<RatingFormData> ratings;

    public RatingAdapter(Context context, List<RatingFormData> ratings) {
        this.context = context;
        this.ratings = ratings;
    }

    @Override
    public RatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_product_create_review_rating, parent, false);
        return new RatingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RatingViewHolder holder, int position) {
        holder.binding.setData(ratings.get(position));
        holder.binding.executePendingBindings();
    }

    /**
     * Example: two ratings with ids 3 and 5 give a JSON object with keys "3" and "5", each mapped
     * to that rating's selected value; an empty list gives an empty object.
     */
    public JSONObject getRatingsJson() {
        JSONObject ratingsJson = new JSONObject();
        for (int i = 0; i < ratings.size(); i++) {
            try {
                // Ids are converted to strings because JSON object keys are strings; a duplicate
                // id overwrites the earlier entry.
                ratingsJson.put(String.valueOf(ratings.get(i).getId()), ratings.get(i).getSelectedRatingValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ratingsJson;
    }

    /**
     * Stops at the first rating whose value is 0, shows one snackbar and returns false; an empty
     * list returns true.
     */
    public boolean validateRatings(){
        for (int i = 0; i < ratings.size(); i++) {
            if (ratings.get(i).getRatingValue() == 0){
                // The context is cast to Activity, so this adapter must be created with an
                // Activity for the warning to show.
                SnackbarUtils.makeSnackbar((Activity) context, context.getString(StringResources.alert_please_select_one_of_each_rating)).show();
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    static class RatingViewHolder extends RecyclerView.ViewHolder {

        private final ProductCreateReviewRatingBinding binding;

        private RatingViewHolder(View v) {
            super(v);
            binding = (ProductCreateReviewRatingBinding) DataBindingUtil.bind(v);
        }
    }
}
