/*
 * Shows a store-registration form bound to a new NamePair model and hands a ShopFormValidator the
 * binding, the progress dialog and the response callback. handleResponse dismisses that dialog. On
 * success it marks the user as a pending seller and closes the screen, and it shows the server
 * message as a toast whenever a model is given.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.seller.binding.StoreFormBinding;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.ShopFormValidator;
import com.lorvilia.mobikulmp.model.CustomerModel;
import com.lorvilia.mobikulmp.model.NamePair;

import retrofit2.Callback;

public class BecomeSellerActivity extends BaseActivity {
    private StoreFormBinding binding;
    NamePair sellerModel;

    /**
     * Built during field initialization with this activity, so it already exists when onCreate
     * passes it to the form handler.
     */
    Callback<CustomerModel> sellerCallback = new BecomeSellerCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_become_seller);

        // 5: progress dialog type
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.setTitleText(getString(R.string.please_wait));

        sellerModel = new NamePair();
        binding.setStoreInfo(sellerModel);
        // The dialog must be created before this line because the handler receives the same
        // instance that handleResponse later dismisses.
        binding.setHandler(new ShopFormValidator(this, binding, mSweetAlertDialog, sellerCallback));
    }

    final void handleResponse(CustomerModel model) {
        if (mSweetAlertDialog != null) {
            mSweetAlertDialog.dismiss();
        }

        //if became seller
        if (model != null && model.isSuccess()) {
            // The pending flag is stored before finish; finish does not end this method, so the
            // toast below still shows the success message.
            PreferenceHelper.setPendingSeller(this, true);
            finish();
        }

        if (model != null) {
            Toast.makeText(this, model.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
