/*
 * Lists the credit memos of one order, identified by the incrementId extra. onCreate shows a
 * non-cancelable progress dialog and starts the request. showCreditMemoList then stores the auth
 * key, binds the model, dismisses the dialog, titles the action bar and fills the recycler with
 * the memos.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.marketplace.adapters.CreditMemoAdapter;
import app.seller.binding.RecyclerBinding;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.CreditMemoListData;

import retrofit2.Callback;

public class CreditMemoListActivity extends BaseActivity {
    private RecyclerBinding binding;
    String incrementId;

    Callback<CreditMemoListData> creditMemoListCallback = new CreditMemoListCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_memo_list);

        // No default is supplied, so a missing extra sends a null increment id.
        incrementId = getIntent().getStringExtra("incrementId");
        // 5: progress dialog type
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.setTitleText(getString(R.string.please_wait));
        // Non-cancelable, so the screen stays covered until showCreditMemoList runs.
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.show();

        MarketplaceConnection.getCreditMemoList(this, incrementId, creditMemoListCallback);
    }

    final void showCreditMemoList(CreditMemoListData model) {
        SessionHelper.getInstance().setAuthKey(model.getAuthKey());// Setting Auth key
        // The whole model is bound, so the layout can read its fields directly.
        binding.setListModel(model);

        mSweetAlertDialog.dismiss();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(model.getMainHeading());
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The memo rows and their labels come from the same response, so each row's captions are
        // the ones supplied by the server.
        binding.recyclerView.setAdapter(new CreditMemoAdapter(this, model.getCreditMemoList(), model.getLabels()));
    }
}
