/*
 * Supplies a RecyclerView with one row per SearchTermData from the list passed in. The list is
 * kept by reference, so getItemCount always reports its current size. Each row is inflated from
 * item_search_term and driven by its generated binding, which receives the term and a click
 * handler built from the adapter's context.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.SearchTermClickHandler;
import com.lorvilia.mobikul.binding.ItemSearchTermBinding;
import com.lorvilia.mobikul.model.search.SearchTermData;

import java.util.List;

/**
 * Rows of the popular search terms; a tap searches for the term.
 */
public class SearchTermsAdapter extends RecyclerView.Adapter<SearchTermsAdapter.SearchTermViewHolder> {

    private final Context context;
    private final List<SearchTermData> terms;

    public SearchTermsAdapter(Context context, List<SearchTermData> terms) {
        this.context = context;
        this.terms = terms;
    }

    @Override
    public SearchTermViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_search_term, parent, false);
        return new SearchTermViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchTermViewHolder holder, int position) {
        // Binding runs in a fixed order: the data, then a fresh handler on every bind, then
        // executePendingBindings. That last call makes a recycled row show the new term right away
        // rather than after the next frame.
        holder.binding.setData(terms.get(position));
        holder.binding.setHandler(new SearchTermClickHandler(context));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }

    static class SearchTermViewHolder extends RecyclerView.ViewHolder {

        private final ItemSearchTermBinding binding;

        private SearchTermViewHolder(View v) {
            super(v);
            binding = (ItemSearchTermBinding) DataBindingUtil.bind(v);
        }
    }
}
