/*
 * Shows one credit memo of an order, identified by the incrementId and creditMemoId extras.
 * onCreate shows a non-cancelable progress dialog and starts the request. showCreditMemo then
 * stores the returned auth key, binds the model and an ActionDialogHandler, dismisses the dialog,
 * sets the action bar title and lists the memo's items.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.marketplace.adapters.OrderedItemAdapter;
import app.seller.binding.ListPanelBinding;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.handler.ActionDialogHandler;
import com.lorvilia.mobikulmp.model.CreditMemoDetailData;

import retrofit2.Callback;

public class CreditMemoDetailsActivity extends BaseActivity {
    private ListPanelBinding binding;
    String incrementId;
    int creditMemoId;
    Callback<CreditMemoDetailData> creditMemoCallback = new CreditMemoDetailsCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_memo_details);

        incrementId = getIntent().getStringExtra("incrementId");
        // When the extra is missing the id defaults to 0, and that 0 is still sent in the request.
        creditMemoId = getIntent().getIntExtra("creditMemoId", 0);
        // 5: progress dialog type
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.setTitleText(getString(R.string.please_wait));
        // Non-cancelable, so the screen stays covered until showCreditMemo binds the data and
        // dismisses the dialog.
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.show();

        MarketplaceConnection.getCreditMemoDetails(this, incrementId, creditMemoId, creditMemoCallback);
    }

    final void showCreditMemo(CreditMemoDetailData model) {
        // The key is stored on the SessionHelper singleton, which the whole app shares, not on
        // this screen.
        SessionHelper.getInstance().setAuthKey(model.getAuthKey());// Setting Auth key
        binding.setModel(model);

        // The handler receives the same two ids used for the request, so its actions refer to this
        // memo.
        binding.setHandler(new ActionDialogHandler(this, incrementId, creditMemoId));
        mSweetAlertDialog.dismiss();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(model.getMainHeading());
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager and adapter are rebuilt each time this method runs, using the items
        // from the given model.
        binding.recyclerView.setAdapter(new OrderedItemAdapter(this, model.getItems()));
    }
}
