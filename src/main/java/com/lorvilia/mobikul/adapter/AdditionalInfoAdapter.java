package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.binding.ItemProductAdditionalInfoBinding;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;

import java.util.List;

/**
 * The product's additional information, one attribute a row.
 */
public class AdditionalInfoAdapter extends RecyclerView.Adapter<AdditionalInfoAdapter.AdditionalInfoViewHolder> {

    private final Context context;
    private final List<AdditionalInformationData> informationData;

    public AdditionalInfoAdapter(Context context, List<AdditionalInformationData> informationData) {
        this.context = context;
        this.informationData = informationData;
    }

    @Override
    public AdditionalInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_product_additional_info, parent, false);
        return new AdditionalInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdditionalInfoViewHolder holder, int position) {
        holder.binding.setData(informationData.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return informationData.size();
    }

    static class AdditionalInfoViewHolder extends RecyclerView.ViewHolder {

        private final ItemProductAdditionalInfoBinding binding;

        private AdditionalInfoViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
