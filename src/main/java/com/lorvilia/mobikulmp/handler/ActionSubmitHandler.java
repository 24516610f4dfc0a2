/*
 * Validates an account form and, when it passes, shows a wait dialog and sends the form with the
 * item id. SubmitResponseCallback handles the reply using the form, id and callback held here. An
 * invalid form only produces a short toast asking for the required fields, and nothing is sent.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.AccountFormModel;

import retrofit2.Callback;

public class ActionSubmitHandler {

    final AccountFormModel formModel;
    Callback<BaseModel> callback = new SubmitResponseCallback(this);
    final Context context;
    /**
     * The default of 0 is replaced by the constructor argument.
     */
    int itemId = 0;

    public ActionSubmitHandler(Context context, AccountFormModel form, int itemId) {
        this.context = context;
        formModel = form;
        this.itemId = itemId;
    }

    public void submit() {
        if (formModel.isFormValidated()) {
            DialogHelper.showWaitDialog(context);
            MarketplaceConnection.submitAccountForm(context, "<api_username>", "<api_password>", formModel, itemId, 0, callback);
        } else {
            Toast.makeText(context, R.string.msg_fill_req_field, Toast.LENGTH_SHORT).show();
        }
    }
}
