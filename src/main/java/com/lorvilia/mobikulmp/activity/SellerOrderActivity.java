/*
 * Shows a seller's orders one page at a time. onCreate shows a wait dialog and requests page 1
 * using orderFilter. SellerOrderCallback passes each reply to bindOrders. On the first reply,
 * bindOrders wires up the binding, adapter and scroll listener; on later replies it appends rows
 * to the bound list. The scroll listener calls loadMoreOrders. applyFilter resets paging so that
 * the next reply rebinds everything.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.marketplace.adapters.SellerOrderAdapter;
import app.seller.binding.OrderListBaseBinding;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.handler.OrderDialogHandler;
import com.lorvilia.mobikulmp.handler.OrderFilterHandler;
import com.lorvilia.mobikulmp.model.ItemSelectionModel;
import com.lorvilia.mobikulmp.model.OrderListModel;
import com.lorvilia.mobikulmp.model.StatusLabel;

import retrofit2.Callback;

public class SellerOrderActivity extends BaseActivity implements OrderFilterHandler.OrderSelectionListener {

    public ItemSelectionModel orderFilter;
    /**
     * This is the next page to request. It starts at 1 and bindOrders increments it after each
     * reply, so after page 1 arrives it holds 2.
     */
    int page = 1;
    OrderListBaseBinding binding;
    /**
     * Stays true until a reply is bound. applyFilter sets it again, so the filtered result
     * replaces the list instead of being appended to it.
     */
    private boolean isFirstCall = true;
    Callback<OrderListModel> callback = new SellerOrderCallback(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_order);
        orderFilter = new ItemSelectionModel(this);
        DialogHelper.showWaitDialog(this);
        MarketplaceConnection.getSellerOrders(this, "API_USERNAME", "API_PASSWORD", orderFilter, page, callback);
    }

    void bindOrders(OrderListModel response) {
        DialogHelper.dismissDialog(this);
        // Each page reply refreshes the session auth key before anything is bound.
        SessionHelper.getInstance().setAuthKey(response.getAuthKey());
        page++;
        if (isFirstCall) {
            isFirstCall = false;
            binding.setOrderList(response);
            binding.setOrderHandler(new OrderDialogHandler(this));
            binding.executePendingBindings();
            binding.orderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.orderRecyclerView.setAdapter(new SellerOrderAdapter(this, response.orderList));
            // The scroll listener is added only on the first bind; adding it again would send
            // duplicate page requests.
            binding.orderRecyclerView.addOnScrollListener(new SellerOrderScrollListener(this));
        } else {
            // Clearing lazyLoading lets loadMoreOrders request the next page.
            binding.getOrderList().setLazyLoading(false);
            binding.getOrderList().orderList.addAll(response.orderList);
            binding.orderRecyclerView.getAdapter().notifyDataSetChanged();
        }
        if (response.getOrderStatusList() != null) {
            StatusLabel allStatus = new StatusLabel();
            allStatus.setLabel("All");
            allStatus.setStatus("");
            // An "All" entry with an empty status is placed at index 0 of this reply's status
            // list, ahead of the server's statuses.
            response.getOrderStatusList().add(0, allStatus);
        }
    }

    void loadMoreOrders(int lastVisibleItemPosition) {
        // More orders are loaded only when no page request is pending and fewer orders are held
        // than totalCount. The request fires only when the last row held is visible. For example,
        // with 20 of 45 loaded, position 19 triggers it.
        if (!binding.getOrderList().lazyLoading && binding.getOrderList().orderList.size() != binding.getOrderList().totalCount) {
            if (lastVisibleItemPosition == binding.getOrderList().orderList.size() - 1) {
                MarketplaceConnection.getSellerOrders(this, "API_USERNAME" ,"API_PASSWORD", orderFilter, page, callback);
                // lazyLoading is set right after the request is sent, so further scroll events
                // cannot request the same page again before bindOrders clears it.
                binding.getOrderList().setLazyLoading(true);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void applyFilter(ItemSelectionModel itemSelectionModel) {
        this.orderFilter = itemSelectionModel;
        page = 1;
        isFirstCall = true;
        // Unlike onCreate, no wait dialog is shown here, although bindOrders still dismisses one.
        MarketplaceConnection.getSellerOrders(this, "API_USERNAME", "API_PASSWORD", orderFilter, page, callback);
    }
}
