/*
 * Lists chat seller details in a RecyclerView and lets them be filtered by name. The first
 * getFilter call copies the current items into allItems and builds a ChatFilter over that
 * snapshot, and every later filtering searches that snapshot. The filter writes its matches back
 * into the adapter's items list, the same list object passed to the constructor, and then
 * refreshes the whole view.
 */
package app.marketplace.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.UserSessionNavigator;
import com.lorvilia.mobikulmp.model.chat.ChatSellerDetail;
import com.lorvilia.mobikulmp.model.chat.ChatSellerDetailsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChatSellerDetailsAdapter extends RecyclerView.Adapter<ChatSellerDetailsViewHolder> implements Filterable {

    public ChatFilter chatFilter;
    /**
     * Snapshot is taken once, on the first getFilter call; items changed after that are not seen
     * by the filter.
     */
    private List<ChatSellerDetail> allItems = new ArrayList<>();
    private final Context context;
    private List<ChatSellerDetail> items;


    public ChatSellerDetailsAdapter(Context context, List<ChatSellerDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Filter getFilter() {

        if (chatFilter == null) {
            allItems.clear();
            allItems.addAll(items);
            chatFilter = new ChatFilter(this, allItems);
        }
        return chatFilter;
    }

    @Override
    public void onBindViewHolder(ChatSellerDetailsViewHolder holder, int position) {
        ChatSellerDetail sellerChatData = items.get(position);
        holder.binding.setUserModel(sellerChatData);
        holder.binding.setHandler(new UserSessionNavigator(context));
        holder.binding.executePendingBindings();
    }

    @Override
    public ChatSellerDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.chat_seller_details, parent, false);
        return new ChatSellerDetailsViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static class ChatFilter extends Filter {

        private ChatSellerDetailsAdapter owner;
        private List<ChatSellerDetail> sourceItems;
        /**
         * Reused across calls: cleared at the start of each performFiltering and handed out as
         * results.values.
         */
        private List<ChatSellerDetail> filteredItems = new ArrayList<>();

        public ChatFilter(ChatSellerDetailsAdapter owner, List<ChatSellerDetail> sourceItems) {

            this.owner = owner;
            this.sourceItems = sourceItems;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            filteredItems.clear();
            FilterResults results = new FilterResults();
            // An empty query restores every snapshot item; a null constraint would throw here.
            if (constraint.length() == 0) {
                filteredItems.addAll(sourceItems);
            } else {
                // The query is lowercased and trimmed, then matched as a substring of the
                // lowercased name, e.g. "  Ann" becomes "ann" and finds "Joanna".
                constraint = constraint.toString().toLowerCase().trim();
                for (ChatSellerDetail item : sourceItems) {
                    if (item.getName().toLowerCase().contains(constraint)) {
                        filteredItems.add(item);
                    }
                }
            }
            results.values = filteredItems;
            results.count = filteredItems.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Runs on the UI thread; clearing and refilling keeps the adapter's list object, so
            // the caller's list changes as well.
            owner.items.clear();
            owner.items.addAll((List<ChatSellerDetail>) results.values);
            owner.notifyDataSetChanged();
        }
    }
}
