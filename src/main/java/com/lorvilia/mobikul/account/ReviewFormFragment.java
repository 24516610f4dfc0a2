/*
 * Builds the review form from its arguments. newInstance packs the rating definitions, product id
 * and three GDPR settings into a Bundle. onCreateView unpacks them into a new CreateReviewData,
 * the binding's rating value and a RatingAdapter over the rating definitions. A new
 * ReviewActionHandler per view takes the form's actions. getBinding gives other code the form's
 * binding; it is null until onCreateView has run.
 */
package com.lorvilia.mobikul.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.ReviewActionHandler;
import com.lorvilia.mobikul.adapter.RatingAdapter;
import com.lorvilia.mobikul.binding.ReviewFormBindingBase;
import com.lorvilia.mobikul.model.product.CreateReviewData;
import com.lorvilia.mobikul.model.product.RatingFormData;

import java.util.ArrayList;

/**
 * The write-a-review form over the product page: a star rating per rating the store asks for,
 * nickname, summary and comment, and the GDPR agreement when the store wants it on review pages.
 * Added with its simple class name as tag; ReviewActionHandler and CreateReviewData find it by it.
 */
public class ReviewFormFragment extends Fragment {

    /**
     * Replaced on every onCreateView and null before the first one.
     */
    private ReviewFormBindingBase binding;

    /**
     * The values go into the arguments Bundle, so they are there again when the system re-creates
     * the fragment.
     */
    public static ReviewFormFragment newInstance(ArrayList<RatingFormData> ratingFormData, int productId, boolean gdprEnable,
            boolean gdprDisplayOnReviewPages, String gdprReviewInformationData) {
        ReviewFormFragment fragment = new ReviewFormFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ratingFormData", ratingFormData);
        bundle.putInt("productId", productId);
        bundle.putBoolean("gdprEnable", gdprEnable);
        bundle.putBoolean("gdprDisplayOnReviewPages", gdprDisplayOnReviewPages);
        bundle.putString("gdprReviewInformationData", gdprReviewInformationData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_product_create_review, container, false);
        // A new CreateReviewData per view; only the three GDPR values are copied into it from the
        // arguments.
        CreateReviewData reviewData = new CreateReviewData();
        reviewData.setGdprEnable(getArguments().getBoolean("gdprEnable"));
        reviewData.setGdprDisplayOnReviewPages(getArguments().getBoolean("gdprDisplayOnReviewPages"));
        reviewData.setGdprReviewInformationData(getArguments().getString("gdprReviewInformationData"));
        binding.setData(reviewData);
        // The binding hands this on to the handler as the product the review is for.
        binding.setRating(getArguments().getInt("productId"));
        binding.setHandler(new ReviewActionHandler());
        // Read back under the key newInstance stored it with; the adapter gets the rating
        // definitions in the order they were passed.
        ArrayList<RatingFormData> ratingFormData = getArguments().getParcelableArrayList("ratingFormData");
        binding.ratingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.ratingRecyclerView.setAdapter(new RatingAdapter(getContext(), ratingFormData));
        return binding.getRoot();
    }

    /**
     * Returns the binding of the current view, or null before onCreateView.
     */
    public ReviewFormBindingBase getBinding() {
        return binding;
    }
}
