/*
 * Shows one product list from the store and pages through it. loadFromIntent decides which list to
 * show and stores a request type in catalogData. loadProducts then asks the API for the current
 * page or, without a network, reads the saved first page. onResponse refreshes the auth key, saves
 * page 1 offline and passes the data to handleProductData, which replaces the list or extends it.
 * The page, criteria and selectedFilters fields go with every request, and loading keeps the
 * scroll listener from asking for a page while one is pending.
 */
package com.lorvilia.mobikul.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.actions.CatalogLayoutHelper;
import com.lorvilia.mobikul.adapter.CatalogProductAdapter;
import com.lorvilia.mobikul.binding.ActivityProductCatalogBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A catalog list: a category's products (extras categoryId, categoryName), a search (the search
 * view's ACTION_SEARCH with its query), an advanced search (advanceSearchQueryJSON) or a
 * notification's collection (notificationId). The list pages on as it is scrolled to its end, can
 * be sorted and filtered, and switches between a list and a grid. The first page is kept for
 * offline use under the categoryProductList key.
 */
public class CatalogProductActivity extends BaseActivity implements Callback<CatalogProductData> {

    /**
     * Together with offlineId, this keys the saved first page, so each category, search, advanced
     * search and notification list is kept apart.
     */
    private static final String OFFLINE_KEY = "mobikulhttp/catalog/categoryProductList";

    /**
     * The filters chosen on the filter screen, filter code to option id. Cleared when a new list
     * opens.
     */
    public static Map<String, String> productCache = new HashMap<>();

    public ActivityProductCatalogBinding binding;
    public CatalogProductData catalogData;
    public CatalogProductAdapter productAdapter;
    /**
     * Counts from 1. It is raised before a page request and lowered again when that request fails,
     * so it always names the last page asked for.
     */
    protected int page = 1;
    /**
     * Sent with every request and replaced by onCriteriaChanged.
     */
    protected JSONArray criteria = new JSONArray();
    /**
     * Sent with every request and replaced by onFilterByItemSelected.
     */
    protected JSONArray selectedFilters = new JSONArray();
    private int categoryId;
    private String searchQuery;
    private String advanceSearchQuery;
    private String notificationId;
    /**
     * True from the moment a page is asked for until its reply or failure is handled.
     */
    private boolean loading;
    /**
     * This and fromNotification decide in onBackPressed whether back leads to the home screen.
     */
    private boolean fromUrl;
    private boolean fromNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_product_catalog);
        binding.setHandler(new CatalogLayoutHelper(this));
        // The map is static, so without this the filters chosen for an earlier list would carry
        // over.
        productCache.clear();
        // Must run before the adapter is made, because it creates catalogData, whose product
        // collection the first adapter shows.
        loadFromIntent();
        binding.productsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new CatalogProductAdapter(this, catalogData.getCatalogProductCollection());
        binding.productsRecyclerView.setAdapter(productAdapter);
        binding.productsRecyclerView.setOnScrollChangeListener(new CatalogProductScrollDownListener(this));
        binding.productsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for once the last loaded product is in view and the
                // list has more than it holds.
                int loaded = catalogData.getCatalogProductCollection().size();
                // For example, with 20 of 45 products loaded, the last visible at position 19 and
                // no page pending, page becomes 2. Once the loaded count reaches the total, no
                // more pages are asked for.
                if (!loading && loaded > 0 && loaded < catalogData.getTotalCount()
                        && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= loaded - 1) {
                    page++;
                    loadProducts();
                }
            }
        });
        // This is the first request. page is 1, so its reply replaces the empty list.
        loadProducts();
    }

    /**
     * Reads which list to show from the intent into a new, empty catalogData.
     */
    protected void loadFromIntent() {
        catalogData = new CatalogProductData();
        Intent intent = getIntent();
        // The checks run in this order, so a search intent wins over the other extras, and a list
        // with none of them is a category list.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            searchQuery = intent.getStringExtra(SearchManager.QUERY);
            catalogData.setRequestType(2);
            setActionbarTitle(searchQuery);
        } else if (intent.hasExtra("advanceSearchQueryJSON")) {
            advanceSearchQuery = intent.getStringExtra("advanceSearchQueryJSON");
            catalogData.setRequestType(3);
            setActionbarTitle(getString(R.string.catalog_search_results));
        } else if (intent.hasExtra("notificationId")) {
            // Reading the value with get and String.valueOf accepts the id whether it was put as a
            // number or as a string.
            notificationId = String.valueOf(intent.getExtras().get("notificationId"));
            catalogData.setRequestType(4);
        } else {
            // A missing categoryId gives 0.
            categoryId = intent.getIntExtra("categoryId", 0);
            catalogData.setRequestType(1);
            setActionbarTitle(intent.getStringExtra("categoryName"));
        }
        // Only the presence of the key counts; its value is never read.
        fromUrl = intent.hasExtra("isFromUrl");
        fromNotification = intent.getBooleanExtra("fromNotification", false);
    }

    /**
     * Asks for the current page. A seller's collection (request type 6) is asked for by the
     * marketplace screen itself.
     */
    protected void loadProducts() {
        // Set before anything else, so the scroll listener asks for no second page while this one
        // is pending.
        loading = true;
        if (catalogData.getRequestType() == 6) {
            return;
        }
        if (ErrorHandler.isNetworkAvailable(this)) {
            requestProducts();
        } else {
            Cursor cursor = mOfflineDataBaseHandler.getOfflineResponse(OFFLINE_KEY, offlineId());
            // Offline, only the first page can come from storage. A later page, or page 1 with
            // nothing saved, shows the no-network message.
            if (page == 1 && cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                handleProductData(gson.fromJson(cursor.getString(0), CatalogProductData.class));
            } else {
                loading = false;
                if (page > 1) {
                    // Stepping back one page means the next scroll to the end asks for the same
                    // page again. A failed page 3 leaves page at 2, and the next scroll raises it
                    // to 3.
                    page--;
                }
                SnackbarUtils.makeSnackbar(this, getString(StringResources.error_no_network)).show();
            }
        }
    }

    private void requestProducts() {
        RetrofitClient.getClient().create(ApiInterface.class).getCategoryProductList(SessionHelper.getInstance().getAuthKey(),
                "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                PreferenceHelper.getStoreId(this),
                categoryId,
                PreferenceHelper.getCustomerId(this),
                AlertHelper.getScreenWidth(),
                searchQuery,
                advanceSearchQuery,
                notificationId,
                criteria,
                selectedFilters,
                page).enqueue(this);
    }

    /**
     * The key the first page of this list is kept under offline.
     */
    private String offlineId() {
        // For example, a search for "shoes" is kept as "searchshoes" and category 12 as "12".
        switch (catalogData.getRequestType()) {
            case 2:
                return "search" + searchQuery;
            case 3:
                return "advanceSearch" + advanceSearchQuery;
            case 4:
                return "notification" + notificationId;
            default:
                return String.valueOf(categoryId);
        }
    }

    /**
     * The first page replaces the list (and its sort and filter choices); later pages are added
     * to its end.
     */
    protected void handleProductData(CatalogProductData data) {
        loading = false;
        if (page == 1) {
            // The request type chosen from the intent is carried over to the new data, because
            // loadProducts and offlineId read it from catalogData.
            data.setRequestType(catalogData.getRequestType());
            catalogData = data;
            // A new adapter is needed because the collection object is new, while the old adapter
            // still holds the previous list.
            productAdapter = new CatalogProductAdapter(this, catalogData.getCatalogProductCollection());
            binding.productsRecyclerView.setAdapter(productAdapter);
        } else {
            // Later pages are added to the collection the adapter already holds, so a notify is
            // enough.
            catalogData.getCatalogProductCollection().addAll(data.getCatalogProductCollection());
            productAdapter.notifyDataSetChanged();
        }
        // The binding is given catalogData after either branch, so the bound views show the latest
        // data.
        binding.setData(catalogData);
    }

    @Override
    public void onResponse(Call<CatalogProductData> call, Response<CatalogProductData> response) {
        // An invalid reply undoes the page step in the same way a failure does.
        if (!ErrorHandler.isResponseValid(this, response, true)) {
            loading = false;
            if (page > 1) {
                page--;
            }
            return;
        }
        // A response code of 3 sends the same request again with the same page, and nothing else
        // in this reply is used.
        if (response.body().getResponseCode() == 3) {
            if (catalogData.getRequestType() != 6) {
                requestProducts();
            }
            return;
        }
        // The auth key from each good reply is stored for the next request.
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        // Only the first page is saved, and it is also the only page read back offline.
        if (page == 1 && catalogData.getRequestType() != 6) {
            mOfflineDataBaseHandler.saveOfflineResponse(OFFLINE_KEY, gson.toJson(response.body()), offlineId());
        }
        handleProductData(response.body());
    }

    @Override
    public void onFailure(Call<CatalogProductData> call, Throwable t) {
        loading = false;
        if (page > 1) {
            page--;
        }
        ErrorHandler.handleError(t, this);
    }

    public ActivityProductCatalogBinding getBinding() {
        return binding;
    }

    public JSONArray getCriteria() {
        return criteria;
    }

    public JSONArray getSelectedFilters() {
        return selectedFilters;
    }

    /**
     * A new sort order from the sort dialog: the list starts again from its first page.
     */
    public void onCriteriaChanged(JSONArray criteria) {
        this.criteria = criteria;
        // Back to page 1, so handleProductData replaces the list instead of adding to it.
        page = 1;
        loadProducts();
    }

    /**
     * New filters from the filter screen: the list starts again from its first page.
     */
    public void onFilterByItemSelected(JSONArray selectedFilters) {
        this.selectedFilters = selectedFilters;
        page = 1;
        loadProducts();
    }

    @Override
    public void onBackPressed() {
        // Opened from a link or a notification, back leads to the home screen.
        if ((fromUrl || fromNotification) && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Intent homeActivityIntent = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass());
            // NEW_TASK with CLEAR_TASK starts the home screen in a fresh task and ends every
            // activity of the old one, this one included.
            homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeActivityIntent);
        } else {
            super.onBackPressed();
        }
    }
}
