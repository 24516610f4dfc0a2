/*
 * Handles the order detail response for OrderDetailActivity and picks one of four paths. A missing
 * body is reported through ErrorHandler with the HTTP message. Response code 3 requests the same
 * incrementId and store again. A reply with success false shows its message in the error text
 * view. Otherwise the order is bound and its items are listed. On every path except the code 3
 * retry, the progress dialog is dismissed.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.actions.OrderActions;
import com.lorvilia.mobikul.adapter.OrderItemAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderDetailCallback implements Callback<OrderDetailResponseData> {

    final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<OrderDetailResponseData> call, Throwable t) {
        t.printStackTrace();
        activity.mSweetAlertDialog.dismiss();
        ErrorHandler.handleError(t, activity);
    }

    @Override
    public void onResponse(Call<OrderDetailResponseData> call, Response<OrderDetailResponseData> response) {
        if (response.body() == null) {
            activity.mSweetAlertDialog.dismiss();
            ErrorHandler.handleError(new Throwable(response.message()), activity);
        } else if (response.body().getResponseCode() == 3) {
            RetrofitClient.getClient().create(ApiInterface.class).getOrderDetailsData(
                    SessionHelper.getInstance().getAuthKey(),
                    "API_USERNAME",
                    "API_PASSWORD",
                    activity.incrementId,
                    PreferenceHelper.getStoreId(activity)
            ).enqueue(activity.orderDetailCallback);
        } else if (response.body().getSuccess() == false) {
            // A failed lookup shows only the server's message; no order data is bound.
            activity.mSweetAlertDialog.dismiss();
            activity.binding.errorMessageText.setText(response.body().getMessage());
            activity.binding.errorMessageText.setVisibility(View.VISIBLE);
        } else {
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());

            // The reorder flag comes from the launching intent's canReorder extra, with false when
            // it is absent, and is written into the response model before binding.
            response.body().setCanReorder(activity.getIntent().getBooleanExtra("canReorder", false));

            activity.binding.setOrderDetail(response.body());
            activity.binding.setIncrementId(response.body().getIncrementId());
            activity.binding.setActions(new OrderActions(activity));
            // Pending bindings are run at once so the order views are filled before the items list
            // is attached.
            activity.binding.executePendingBindings();

            activity.binding.orderItemsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            activity.binding.orderItemsRecyclerView.setAdapter(new OrderItemAdapter(activity, response.body().getItems()));
            activity.mSweetAlertDialog.dismiss();
        }
    }
}
