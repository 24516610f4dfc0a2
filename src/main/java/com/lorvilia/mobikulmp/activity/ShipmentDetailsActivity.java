/*
 * Shows one shipment of an order. onCreate reads incrementId and shipmentId from the intent, shows
 * a progress dialog that cannot be cancelled, and requests the shipment. ShipmentDetailsCallback
 * passes the reply to showShipmentDetails, which stores the auth key, binds the data, closes the
 * dialog, sets the action bar title and lists the shipped items.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.marketplace.adapters.OrderedItemAdapter;
import app.seller.binding.ProfileLayoutBinding;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.OrderInfoData;

import retrofit2.Callback;

public class ShipmentDetailsActivity extends BaseActivity {

    String incrementId;

    int shipmentId;
    private ProfileLayoutBinding binding;
    Callback<OrderInfoData> callback = new ShipmentDetailsCallback(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shipment_details);
        incrementId = getIntent().getStringExtra("incrementId");
        // This is 0 when the intent has no shipmentId extra, and the request is sent with that
        // value.
        shipmentId = getIntent().getIntExtra("shipmentId", 0);
        // The dialog goes into the inherited mSweetAlertDialog field so that showShipmentDetails
        // can dismiss it. It is created before the request so it exists when the reply arrives.
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.setTitleText( getString(R.string.please_wait));
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.show();
        MarketplaceConnection.getShipmentDetails(this, incrementId , shipmentId, callback);
    }

    public void showShipmentDetails(OrderInfoData response) {
        // The session auth key is refreshed from this reply before anything is bound.
        SessionHelper.getInstance().setAuthKey(response.getAuthKey());
        binding.setItem(response);
        mSweetAlertDialog.dismiss();
        ActionBar actionBar = getSupportActionBar();
        // The action bar can be null when the theme provides none, so the main heading is applied
        // only when one exists.
        if (actionBar != null)
            actionBar.setTitle(response.getMainHeading());
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(new OrderedItemAdapter(this, response.getItems()));
    }
}
