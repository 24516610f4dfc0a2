/*
 * Lists search terms. onCreate marks the layout as not loaded, then loadSearchTerms sets up the
 * action bar, shows a progress dialog that cannot be cancelled and enqueues a request for the
 * current store's terms. SearchTermsCallback holds this activity and handles the reply.
 */
package com.lorvilia.mobikul.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.adapter.SearchTermsAdapter;
import com.lorvilia.mobikul.binding.ActivitySearchTermsBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.search.SearchTermsResponseData;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

/**
 * <h1>SearchTermsActivity</h1>
 * Search Terms Screen Activity.
 */
public class SearchTermsActivity extends BaseActivity {
    ActivitySearchTermsBinding binding;
    /**
     * Never assigned in this class, so it stays null unless other code sets it.
     */
    SearchTermsAdapter adapter;
    /**
     * Holds this activity so the reply handler can reach binding and adapter.
     */
    Callback<SearchTermsResponseData> searchTermsCallback = new SearchTermsCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_search_terms);
        // Set to false before the request goes out, so any binding expression that reads loaded
        // starts from false.
        binding.setLoaded(false);
        loadSearchTerms();

    }

    private void loadSearchTerms() {
        showBackButton(true);
        showHomeButton(true);
        setActionbarTitle(getResources().getString(StringResources.title_activity_search_terms));
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
        mSweetAlertDialog.setTitleText(getString(StringResources.please_wait));
        // The dialog cannot be cancelled, so Back cannot dismiss it while the request is in
        // flight.
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.show();
        // Asynchronous: the request is enqueued with the current store id and searchTermsCallback
        // receives the reply.
        RetrofitClient.getClient().create(ApiInterface.class)
                .getSearchTermsList(SessionHelper.getInstance().getAuthKey(), "API_USERNAME", "API_PASSWORD", PreferenceHelper.getStoreId(this)).enqueue(searchTermsCallback);
    }
}
