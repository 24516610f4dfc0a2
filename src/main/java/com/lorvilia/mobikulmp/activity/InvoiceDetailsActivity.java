/*
 * Shows one invoice of an order, identified by the incrementId and invoiceId extras. onCreate
 * shows a non-cancelable progress dialog and starts the request. showInvoice then stores the
 * returned auth key, binds the model and a RemoveDialogHandler, dismisses the dialog, sets the
 * action bar title and lists the invoiced items.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.marketplace.adapters.OrderedItemAdapter;
import app.seller.binding.CreditMemoItemsBinding;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.handler.RemoveDialogHandler;
import com.lorvilia.mobikulmp.model.InvoiceDetailData;

import retrofit2.Callback;

public class InvoiceDetailsActivity extends BaseActivity {
    private CreditMemoItemsBinding binding;
    String incrementId;
    int invoiceId;
    Callback<InvoiceDetailData> invoiceCallback = new InvoiceDetailsCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_details);
        incrementId = getIntent().getStringExtra("incrementId");
        // When the extra is missing the id defaults to 0, and that 0 is still sent in the request.
        invoiceId = getIntent().getIntExtra("invoiceId", 0);

        // 5: progress dialog type
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.setTitleText(getString(R.string.please_wait));
        // Non-cancelable, so the screen stays covered until showInvoice binds the data and
        // dismisses the dialog.
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.show();

        MarketplaceConnection.getInvoiceDetails(this, incrementId, invoiceId, invoiceCallback);
    }

    public void showInvoice(InvoiceDetailData model) {
        // The key is stored on the SessionHelper singleton, which the whole app shares, not on
        // this screen.
        SessionHelper.getInstance().setAuthKey(model.getAuthKey());// Setting Auth key
        binding.setDetailsModel(model);
        // The handler receives the same ids used for the request, so its actions refer to this
        // invoice.
        binding.setDetailsHandler(new RemoveDialogHandler(this, incrementId, invoiceId));
        mSweetAlertDialog.dismiss();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(model.getMainHeading());
        }
        binding.creditMemoDetailsItemsRv.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager and adapter are rebuilt on every call, using the items from the given
        // model.
        binding.creditMemoDetailsItemsRv.setAdapter(new OrderedItemAdapter(this, model.getItems()));
    }
}
