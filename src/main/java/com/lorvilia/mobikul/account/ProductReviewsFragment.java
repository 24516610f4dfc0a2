/*
 * Shows a list of product reviews passed in through the fragment arguments. newInstance stores the
 * list as a parcelable array under reviewListData. onCreateView inflates the layout and reads the
 * list back. onActivityCreated runs after it and sets the screen title and a vertical list
 * adapter.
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
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.adapter.ProductReviewAdapter;
import com.lorvilia.mobikul.binding.ProductReviewsBinding;
import com.lorvilia.mobikul.model.product.ProductReviewData;

import java.util.ArrayList;

/**
 * ProductReviewsFragment Class is used to show the reviews of a product.
 *
 */

public class ProductReviewsFragment extends Fragment {

    private ProductReviewsBinding binding;
    /**
     * Filled in onCreateView from the arguments, so it is read again whenever the view is
     * recreated.
     */
    private ArrayList<ProductReviewData> reviewList;

    public ProductReviewsFragment() {
        // Required empty public constructor
    }

    /**
     * A static factory method to help instantiating the ProductReviewsFragment class.
     *
     * @param reviewList list of product reviews.
     * @return an instance of ProductReviewsFragment class.
     */

    public static ProductReviewsFragment newInstance(ArrayList<ProductReviewData> reviewList) {
        ProductReviewsFragment productReviewsFragment = new ProductReviewsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("reviewListData", reviewList);
        productReviewsFragment.setArguments(bundle);
        return productReviewsFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setTitle here takes a string resource id, not text.
        getActivity().setTitle(StringResources.product_reviews);
        binding.reviewsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.reviewsRecyclerView.setAdapter(new ProductReviewAdapter(getContext(), reviewList));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_product_reviews, container, false);
        // Reading the list here makes it ready before onActivityCreated hands it to the adapter.
        reviewList = getArguments().getParcelableArrayList("reviewListData");
        return binding.getRoot();
    }
}
