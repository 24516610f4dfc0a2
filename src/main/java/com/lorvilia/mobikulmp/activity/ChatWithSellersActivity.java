/*
 * Lists sellers available for chat, loading them through MarketplaceConnection and narrowing them
 * with a search view. onCreate wires the recycler, adapter and query listener, starts the request
 * and shows a wait dialog. handleSellerResponse stores any returned API key and appends the
 * sellers to the list backing the adapter. filterSellers either restores that list from
 * sellerListData or hands the query to the adapter's filter.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.marketplace.adapters.ChatSellerDetailsAdapter;
import app.seller.binding.SearchListBinding;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.chat.ChatSellerDetail;
import com.lorvilia.mobikulmp.model.chat.ChatSellerListResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class ChatWithSellersActivity extends BaseActivity {
    /**
     * Nothing in this class assigns this field, and filterSellers leaves the list unchanged while
     * it is null.
     */
    ChatSellerListResponse sellerListData;
    SearchListBinding binding;
    /**
     * The adapter renders this list directly, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<ChatSellerDetail> sellers = new ArrayList<>();
    private ChatSellerDetailsAdapter adapter;
    Callback<ChatSellerListResponse> sellersCallback = new ChatWithSellersCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_with_sellers);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatSellerDetailsAdapter(this, sellers);
        binding.recyclerView.setAdapter(adapter);
        binding.searchView.setOnQueryTextListener(new ChatSearchListener(this));
        MarketplaceConnection.getChatSellerList(this, sellersCallback);
        DialogHelper.showWaitDialog(this);
    }

    void handleSellerResponse(ChatSellerListResponse sellerData) {
        // A null or empty key leaves the stored key unchanged.
        if (sellerData.getApiKey() != null && !sellerData.getApiKey().isEmpty()) {
            PreferenceHelper.setApiKey(this, sellerData.getApiKey());
        }

        if (sellerData.getSellerList() != null && sellerData.getSellerList().size() > 0) {
            // Sellers are appended to any entries already present rather than replacing them.
            sellers.addAll(sellerData.getSellerList());
            adapter.notifyDataSetChanged();
            binding.setEnabledFlag(false);
        }
    }

    /**
     * Null queries are ignored. Queries under 3 characters restore the full list from
     * sellerListData once it holds a list. Longer queries go to the adapter's filter.
     */
    void filterSellers(String query) {
        if (query == null)
            return;

        // queries shorter than 3 characters show the full list
        if (query.isEmpty() || query.length() < 3) {
            if (sellerListData == null || sellerListData.getSellerList() == null)
                return;
            sellers.clear();
            // The list is cleared before refilling, so restoring the full list never duplicates
            // rows.
            sellers.addAll(sellerListData.getSellerList());
            adapter.notifyDataSetChanged();
            binding.setEnabledFlag(false);
        } else {
            // The adapter's Filter runs asynchronously, and ChatFilterListener is told when the
            // filtering finishes.
            adapter.getFilter().filter(query, new ChatFilterListener(this));
        }
    }
}
