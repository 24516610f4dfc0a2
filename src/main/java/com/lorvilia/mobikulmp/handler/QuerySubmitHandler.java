/*
 * Submits the ask-a-question form. When the form model validates, it clears the fragment's shown
 * errors, opens a wait dialog and sends the query. QuerySubmitCallback handles the reply through
 * the context, form and callback fields here. An invalid form only triggers a toast asking for the
 * required fields.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.SubmitFormModel;

import app.seller.fragment.AskQuestionFragment;
import retrofit2.Callback;

public class QuerySubmitHandler {

    final Context context;
    final SubmitFormModel formModel;
    Callback<BaseModel> callback = new QuerySubmitCallback(this);
    private final AskQuestionFragment formView;

    public QuerySubmitHandler(Context context, SubmitFormModel formModel, AskQuestionFragment form) {
        this.context = context;
        this.formModel = formModel;
        formView = form;
    }

    public void submit() {
        if (formModel.isFormValidated()) {
            // Errors are cleared before the send, so messages from an earlier attempt do not stay
            // on screen while the request runs.
            formView.clearErrors();
            DialogHelper.showWaitDialog(context);
            MarketplaceConnection.submitQuery(context, "<api_username>", "<api_password>", formModel, callback);
        } else {
            Toast.makeText(context, R.string.msg_fill_req_field, Toast.LENGTH_SHORT).show();
        }
    }
}
