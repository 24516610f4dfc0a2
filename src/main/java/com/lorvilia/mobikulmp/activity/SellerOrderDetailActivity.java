/*
 * Shows one seller order. onCreate reads incrementId from the intent, shows a progress dialog that
 * cannot be cancelled, and requests the order details. SellerOrderDetailCallback passes the reply
 * to showOrderDetails, which stores the auth key, binds the order and its info handler, closes the
 * dialog, sets the action bar title and lists the ordered items.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.marketplace.adapters.OrderedItemAdapter;
import app.seller.binding.SellerInfoBaseBinding;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.handler.SellerInfoHandler;
import com.lorvilia.mobikulmp.model.OrderDetailData;

import retrofit2.Callback;

public class SellerOrderDetailActivity extends BaseActivity {

    private SellerInfoBaseBinding binding;
    String incrementId;
    Callback<OrderDetailData> callback = new SellerOrderDetailCallback(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_order_detail);
        // incrementId is null if the intent lacks this extra, and it is sent to the server as it
        // stands.
        incrementId = getIntent().getStringExtra("incrementId");
        // The dialog is stored in the inherited mSweetAlertDialog field because showOrderDetails
        // dismisses it there. It must exist before the request is sent.
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.setTitleText( getString(R.string.please_wait));
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.show();
        MarketplaceConnection.getSellerOrderDetails(this, incrementId, callback);
    }


    public void showOrderDetails(OrderDetailData response) {
        SessionHelper.getInstance().setAuthKey(response.getAuthKey());
        binding.setSellerInfo(response);
        // The handler receives the same incrementId that was used to fetch this order.
        binding.setInfoHandler(new SellerInfoHandler(this, incrementId));
        mSweetAlertDialog.dismiss();
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar() returns null when the activity has no action bar, so the heading
        // is set only when one exists.
        if (actionBar != null)
            actionBar.setTitle(response.getMainHeading());
        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.itemsRecyclerView.setAdapter(new OrderedItemAdapter(this, response.getItems()));
    }
}
