/*
 * Shows the review data passed in the fragment's arguments and sends the place-order request when
 * the layout calls placeOrder. newInstance stores the data as a Parcelable under
 * "orderReviewData", and onActivityCreated reads it back, binds it and lists its items, so the
 * fragment must be made through newInstance. placeOrder shows a progress dialog and then calls
 * sendPlaceOrder, which PlaceOrderCallback also calls again on response code 3. The callback
 * dismisses that same dialog through the progressDialog field.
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
import com.lorvilia.mobikul.adapter.OrderReviewProductAdapter;
import com.lorvilia.mobikul.binding.FragmentOrderReviewBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;
import com.lorvilia.mobikul.model.checkout.PlaceOrderResponseData;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

/**
 * Last checkout step: what the order will hold, and the place-order button. A placed order opens
 * OrderPlacedActivity (PlaceOrderCallback).
 */
public class OrderReviewFragment extends Fragment {

    FragmentOrderReviewBinding binding;
    /**
     * Created by placeOrder before any request; PlaceOrderCallback dismisses it, so sendPlaceOrder
     * must not run before placeOrder has set it.
     */
    SweetAlertDialog progressDialog;
    /**
     * One callback serves the first request and every retry.
     */
    final Callback<PlaceOrderResponseData> placeOrderCallback = new PlaceOrderCallback(this);

    public static OrderReviewFragment newInstance(OrderReviewRequestData orderReviewData) {
        OrderReviewFragment fragment = new OrderReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderReviewData", orderReviewData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_order_review, container, false);
        // Lets the layout's place-order button call placeOrder on this fragment.
        binding.setHandler(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read under the same key newInstance stored it with; getArguments is null if the fragment
        // was made with the plain constructor.
        OrderReviewRequestData orderReviewData = getArguments().getParcelable("orderReviewData");
        binding.setData(orderReviewData);
        binding.productsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.productsRv.setAdapter(new OrderReviewProductAdapter(getContext(), orderReviewData.getItems()));
        // Applies the bound data at once instead of on the next frame, together with the adapter
        // set just above.
        binding.executePendingBindings();
    }

    public void placeOrder(View view) {
        progressDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(getString(StringResources.please_wait));
        // Not cancellable, so the dialog stays up until PlaceOrderCallback dismisses it, and it
        // blocks another press of the button meanwhile.
        progressDialog.setCancelable(false);
        progressDialog.show();
        sendPlaceOrder();
    }

    void sendPlaceOrder() {
        // Sends the quote id stored in preferences; after a successful order, PlaceOrderCallback
        // sets that id to 0.
        RetrofitClient.getClient().create(ApiInterface.class).placeOrder(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getStoreId(getContext()), PreferenceHelper.getQuoteId(getContext()), PreferenceHelper.getCustomerId(getContext())).enqueue(placeOrderCallback);
    }
}
