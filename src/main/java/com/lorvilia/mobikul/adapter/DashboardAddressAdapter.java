/*
 * Shows each AddressBookItem in an item_dashboard_address row whose handler is the owning
 * fragment's navigator. The delete button opens a warning SweetAlertDialog. Its confirm button
 * hands the dialog to a DeleteAddressConfirmListener that carries this adapter and the address id,
 * and that listener sends the request. DeleteAddressCallback then reports back through the same
 * fragment. The adapter keeps no state beyond the fragment and the list.
 */
package com.lorvilia.mobikul.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.account.DashboardAddressFragment;
import com.lorvilia.mobikul.binding.ItemDashboardAddressBinding;
import com.lorvilia.mobikul.model.customer.address.AddressBookItem;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The other addresses of the address book, each with edit and delete; delete asks first.
 */
public class DashboardAddressAdapter extends RecyclerView.Adapter<DashboardAddressAdapter.AddressViewHolder> {

    /**
     * Package-private so the delete listener and callback can reach the fragment for its context,
     * its strings and the address-book reload.
     */
    final DashboardAddressFragment fragment;
    private final List<AddressBookItem> addresses;

    public DashboardAddressAdapter(DashboardAddressFragment fragment, List<AddressBookItem> addresses) {
        this.fragment = fragment;
        this.addresses = addresses;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil returns the typed binding directly, so the holder
        // needs no cast.
        ItemDashboardAddressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutRes.item_dashboard_address, parent, false);
        return new AddressViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        // Final so the anonymous click listener can capture it. getId is called only when the
        // button is tapped, not at bind time.
        final AddressBookItem address = addresses.get(position);
        holder.binding.setData(address);
        holder.binding.setHandler(fragment.getNavigator());
        // Each bind replaces the listener left by the row's previous binding, so a recycled row
        // deletes the address it now shows.
        holder.binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SweetAlertDialog dialog = new SweetAlertDialog(fragment.getContext(), SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(fragment.getString(StringResources.warning_are_you_sure));
                dialog.setContentText(fragment.getString(StringResources.question_want_to_delete_this_address));
                dialog.setConfirmText(fragment.getString(StringResources.message_yes_delete_it));
                dialog.setCancelText(fragment.getString(StringResources.no));
                dialog.showCancelButton(true);
                // A new confirm listener is made for each tap, and its dialog field is set only
                // once confirm is pressed.
                dialog.setConfirmClickListener(new DeleteAddressConfirmListener(DashboardAddressAdapter.this, address.getId()));
                dialog.show();
            }
        });
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {

        final ItemDashboardAddressBinding binding;

        AddressViewHolder(ItemDashboardAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
