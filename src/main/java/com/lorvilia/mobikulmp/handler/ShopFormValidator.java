/*
 * Checks the shop form held in a NamePair, where the first name is the shop name and the last name
 * the shop URL. The form is sent only when both are filled. The caller's progress dialog and
 * result callback go straight to MarketplaceConnection.submitShop, so showing and closing that
 * dialog and handling the reply happen outside this class.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Context;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.CustomerModel;
import com.lorvilia.mobikulmp.model.NamePair;

import app.seller.binding.StoreFormBinding;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

public class ShopFormValidator {

    private Context context;
    private StoreFormBinding formView;
    private Callback<CustomerModel> resultCallback;
    private SweetAlertDialog progressDialog;

    public ShopFormValidator(Context context, StoreFormBinding storeFormBinding, SweetAlertDialog progressDialog, Callback<CustomerModel> callback) {
        this.context = context;
        this.formView = storeFormBinding;
        resultCallback = callback;
        this.progressDialog = progressDialog;
    }

    public void submit(NamePair namePair) {
        if (validate(namePair)) {
            MarketplaceConnection.submitShop(context, namePair, progressDialog, resultCallback);
        }
    }

    /**
     * Both fields are always checked, without stopping at the first failure, so every empty field
     * shows its error at once. When both are empty, focus ends on the URL field because it is
     * requested last. Neither getter may return null, since isEmpty is called on each.
     */
    public boolean validate(NamePair form) {
        boolean isValidated = true;

        if (form.getFirstName().isEmpty()) { // problem in naming here...first name is shop name and last name is shop url
            // The error text is the shop name label, a space, then the required-field text.
            formView.storeNameField.setError(context.getString(R.string.shop_name) + " " + context.getString(R.string.is_require_text));
            formView.storeNameField.requestFocus();
            isValidated = false;
        } else {
            // Clearing the error here removes a message left from an earlier failed check once the
            // field is filled.
            formView.storeNameField.setError(null);
        }

        if (form.getLastName().isEmpty()) {
            formView.storeUrlField.setError(context.getString(R.string.shop_url) + " " + context.getString(R.string.is_require_text));
            formView.storeUrlField.requestFocus();
            isValidated = false;
        } else {
            formView.storeUrlField.setError(null);
        }
        return isValidated;
    }
}
