/*
 * RecyclerView adapter for a list of CMS page links. Each row inflates item_cms_page_link and
 * binds one CMSPageData through data binding, together with a CmsPageClickHandler built on the
 * adapter's context. The adapter keeps the list it was given rather than a copy, so changes made
 * to that list appear after a notify call.
 */
package com.lorvilia.mobikul.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.CmsPageClickHandler;
import com.lorvilia.mobikul.binding.CmsPageLinkBinding;
import com.lorvilia.mobikul.model.catalog.CMSPageData;

import java.util.List;

public class CmsPageLinkAdapter extends RecyclerView.Adapter<CmsPageLinkAdapter.CmsPageViewHolder> {

    private final Context context;
    private final List<CMSPageData> items;

    public CmsPageLinkAdapter(Context context, List<CMSPageData> pageLinks){
        this.context = context;
        items = pageLinks;
    }

    @Override
    public void onBindViewHolder(CmsPageViewHolder holder, int i) {
        final CMSPageData pageLink = items.get(i);
        holder.binding.setData(pageLink);
        // A new handler is created on every bind. executePendingBindings applies the data at once,
        // so a recycled row does not briefly show the previous link.
        holder.binding.setHandler(new CmsPageClickHandler(context));
        holder.binding.executePendingBindings();
    }

    @Override
    public CmsPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return new CmsPageViewHolder(inflater.inflate(LayoutRes.item_cms_page_link, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CmsPageViewHolder extends RecyclerView.ViewHolder{

        private CmsPageLinkBinding binding;

        private CmsPageViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
