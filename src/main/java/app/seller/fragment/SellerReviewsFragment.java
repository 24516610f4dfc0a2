/*
 * Lists a seller's reviews. The seller id goes into the arguments, and onCreateView inflates the
 * layout. onActivityCreated sets the title, binds a ReviewHandler and starts a login-and-fetch
 * request, whose reply ReviewCallback writes into this fragment's binding.
 */
package app.seller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.seller.binding.SectionBinding;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.handler.ReviewHandler;
import com.lorvilia.mobikulmp.model.ReviewListModel;

import retrofit2.Callback;

public class SellerReviewsFragment extends Fragment {

    /**
     * Package-private so that ReviewCallback can set the model and the list adapter on it.
     */
    SectionBinding binding;
    /**
     * Created once with the fragment and used for every fetch, including the repeats
     * ReviewCallback makes, so all replies reach one handler.
     */
    Callback<ReviewListModel> reviewCallback = new ReviewCallback(this);

    public static SellerReviewsFragment newInstance(int sellerId) {
        Bundle args = new Bundle();
        args.putInt("sellerId", sellerId);
        SellerReviewsFragment fragment = new SellerReviewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_seller_review, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.seller_reviews));
        binding.setHandler(new ReviewHandler(getContext(), getArguments().getInt("sellerId")));
        // This runs after onCreateView, so the binding that the reply writes into already exists.
        MarketplaceConnection.loginAndFetchReviews(getContext(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", getArguments().getInt("sellerId"), this.reviewCallback);
    }
}
