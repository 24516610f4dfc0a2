/*
 * Handles the search terms response for SearchTermsActivity. Non-success HTTP statuses and missing
 * bodies are passed to onFailure, which dismisses the progress dialog and defers to ErrorHandler.
 * Response code 3 requests the list again for the stored store id through the activity's
 * searchTermsCallback. Otherwise the auth key is stored, the empty-state flag is bound, and the
 * adapter is created only when terms exist.
 */
package com.lorvilia.mobikul.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.adapter.SearchTermsAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.search.SearchTermsResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchTermsCallback implements Callback<SearchTermsResponseData> {

    final SearchTermsActivity activity;

    SearchTermsCallback(SearchTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<SearchTermsResponseData> call, Throwable t) {
        activity.mSweetAlertDialog.dismiss();
        ErrorHandler.handleError(t, activity);
    }

    @Override
    public void onResponse(Call<SearchTermsResponseData> call, Response<SearchTermsResponseData> response) {
        if (!response.isSuccessful() || response.body() == null) {
            // The HTTP status message becomes the error text, so a 500 reply and a reply with no
            // body take the same failure path.
            onFailure(call, new Throwable(response.message()));
            return;
        }
        if (response.body().getResponseCode() == 3) {
            RetrofitClient.getClient().create(ApiInterface.class).getSearchTermsList(
                    SessionHelper.getInstance().getAuthKey(),
                    "API_USERNAME",
                    "API_PASSWORD",
                    PreferenceHelper.getStoreId(activity)
            ).enqueue(activity.searchTermsCallback);
        } else {
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            activity.mSweetAlertDialog.dismiss();

            // The empty-state flag is set on every final reply, so an empty list clears any
            // earlier list state in the layout.
            activity.binding.setEmptyState(response.body().getTermList().size() == 0);
            // With zero terms no adapter is created and activity.adapter keeps its earlier value.
            if (response.body().getTermList().size() != 0) {
                activity.binding.searchTermsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.adapter = new SearchTermsAdapter(activity, response.body().getTermList());
                activity.binding.searchTermsRecyclerView.setAdapter(activity.adapter);
            }
        }
    }
}
