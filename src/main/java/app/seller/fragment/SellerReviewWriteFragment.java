/*
 * Hosts the review form for one seller. The seller id travels in the fragment arguments.
 * onCreateView inflates the layout. onActivityCreated runs after the view exists and attaches the
 * title, an empty ReviewFormModel and a SellerFormSubmitter for that id.
 */
package app.seller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.seller.binding.ReviewFormBindingImpl;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.SellerFormSubmitter;
import com.lorvilia.mobikulmp.model.ReviewFormModel;

public class SellerReviewWriteFragment extends Fragment {

    public ReviewFormBindingImpl binding;

    public static SellerReviewWriteFragment newInstance(int sellerId) {
        Bundle args = new Bundle();
        args.putInt("sellerId", sellerId);
        SellerReviewWriteFragment fragment = new SellerReviewWriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_seller_make_review, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.write_your_review));
        binding.setCustomer(new ReviewFormModel());
        // The submitter gets only the context and the seller id. The ReviewFormModel bound above
        // is not passed to it.
        binding.setHandler(new SellerFormSubmitter(getContext(), getArguments().getInt("sellerId")));
    }
}
