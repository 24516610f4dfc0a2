/*
 * Shows the customer's orders in a RecyclerView whose adapter is built over the orders list.
 * OrderListCallback and OrderListScrollListener both read and change that list through
 * package-level fields. onCreateView must run before onActivityCreated: it makes the adapter and
 * attaches the scroll listener. onActivityCreated then fetches the first page, or rebinds data
 * kept from an earlier view. loadOrders always asks for the current page value, so paging carries
 * over a view re-creation for as long as this fragment instance lives.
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
import com.lorvilia.mobikul.adapter.OrderAdapter;
import com.lorvilia.mobikul.binding.FragmentOrderAddressBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.order.OrderList;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

/**
 * The orders tab of the customer dashboard: the customer's orders, newest first, a page at a time;
 * the next page loads when the list is scrolled to its end.
 */
public class OrderListFragment extends Fragment {

    /**
     * Null until onCreateView; OrderListCallback returns early while it is null.
     */
    FragmentOrderAddressBinding binding;
    /**
     * The first page's reply; later pages are appended to orders and only update its loading flag.
     */
    OrderListResponseData orderListData;
    /**
     * Filled only by OrderListCallback appending to it; final, so the list the adapter was given
     * is never swapped for another.
     */
    final List<OrderList> orders = new ArrayList<>();
    OrderAdapter adapter;
    /**
     * Number of the next page to fetch, starting at 1; OrderListCallback increments it after each
     * non-empty page.
     */
    int page = 1;
    /**
     * One callback instance serves the first request, every later page and every code-3 retry.
     */
    final Callback<OrderListResponseData> orderListCallback = new OrderListCallback(this);

    public OrderListFragment() {
    }

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_order_address, container, false);
        binding.orderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderAdapter(getContext(), orders);
        binding.orderRecyclerView.setAdapter(adapter);
        binding.orderRecyclerView.addOnScrollListener(new OrderListScrollListener(this));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A view made again (the pager drops far tabs' views) shows the orders already loaded.
        if (orderListData == null) {
            loadOrders();
        } else {
            binding.setData(orderListData);
        }
    }

    void loadOrders() {
        // Sends the session auth key, the store and customer ids from preferences, and the current
        // page; Retrofit delivers the answer to OrderListCallback on the main thread.
        RetrofitClient.getClient().create(ApiInterface.class)
                .getOrderList(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getStoreId(getContext()), PreferenceHelper.getCustomerId(getContext()), page)
                .enqueue(orderListCallback);
    }
}
