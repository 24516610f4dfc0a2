/*
 * Provides the street-line inputs of an address form, showing exactly streetCount rows whatever
 * the length of the given street list. The constructor turns the given strings into
 * StreetAddressData objects, padding with empty lines when fewer strings than rows are supplied,
 * and marks only the first line as validated when it is non-empty. Rows bind those objects with
 * their positions, and the form reads values and the first line's validation state back through
 * the getters.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.binding.NewAddressStreetBinding;
import com.lorvilia.mobikul.model.customer.address.StreetAddressData;

import java.util.ArrayList;
import java.util.List;

public class StreetAddressAdapter extends RecyclerView.Adapter<StreetAddressAdapter.StreetAddressViewHolder> {

    private final Context context;
    private final int streetCount;
    private final List<StreetAddressData> streetList;

    /**
     * Example: streetAddress ["12 Main St"] with streetCount 3 gives entries "12 Main St"
     * validated, then two "" entries not validated; with streetAddress ["", "Flat 2"] and
     * streetCount 1, only "" is kept and it is not validated.
     */
    public StreetAddressAdapter(Context context, List<String> streetAddress, int streetCount) {
        List<StreetAddressData> streetAddressDataList = new ArrayList<>();
        for (int i = 0; i < streetCount; i++) {
            try {
                // If get(i) throws, nothing has been added yet for index i, so the catch adds
                // exactly one entry and list index i stays aligned with row i.
                streetAddressDataList.add(new StreetAddressData(streetAddress.get(i)));
                streetAddressDataList.get(i).setStreetValidated(i == 0 && !streetAddress.get(i).isEmpty());
            } catch (IndexOutOfBoundsException e) {
                // fewer street lines given than fields shown: fill with an empty line
                streetAddressDataList.add(new StreetAddressData(""));
                // The value here is always the empty string, so the expression is always false and
                // a padded line is never validated.
                streetAddressDataList.get(i).setStreetValidated(i == 0 && !streetAddressDataList.get(i).getStreetValue().isEmpty());
            }
        }
        this.context = context;
        this.streetList = streetAddressDataList;
        this.streetCount = streetCount;
    }

    @Override
    public StreetAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(LayoutRes.item_new_address_street, parent, false);
        return new StreetAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StreetAddressViewHolder holder, int position) {
        StreetAddressData streetAddressData = streetList.get(position);
        holder.binding.setData(streetAddressData);
        // The position is passed to the row so its layout can treat each street line by index,
        // such as the first line differently from the rest.
        holder.binding.setPosition(position);
    }

    @Override
    public int getItemCount() {
        // Matches the number of entries the constructor built, so positions 0 to streetCount minus
        // 1 are always present in streetList.
        return streetCount;
    }

    public String getStreetValue2(int position) {
        // Returns the current value, which reflects whatever the row's binding has written back
        // into the StreetAddressData object.
        return streetList.get(position).getStreetValue();
    }

    public boolean isStreetValidated2() {
        // Only the first street line is checked; with a streetCount of 0 the list is empty and
        // this get throws IndexOutOfBoundsException.
        return streetList.get(0).isStreetValidated();
    }

    static class StreetAddressViewHolder extends RecyclerView.ViewHolder {

        private final NewAddressStreetBinding binding;

        private StreetAddressViewHolder(View v) {
            super(v);
            binding = (NewAddressStreetBinding) DataBindingUtil.bind(v);
        }

    }

}
