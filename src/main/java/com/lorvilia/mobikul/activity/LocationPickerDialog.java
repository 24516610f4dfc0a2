package com.lorvilia.mobikul.activity;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.BottomSheetMapBinding;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The address picker of the address form (bottom_sheet_map). The map renderer is not available,
 * so the sheet finds the place by its name through the Geocoder and shows the address found;
 * confirming hands it to the listener.
 */
public class LocationPickerDialog extends SheetFragment {

    /**
     * Factory, reached from Java as LocationPickerDialog.Companion.newInstance().
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public LocationPickerDialog newInstance() {
            return new LocationPickerDialog();
        }
    }

    /**
     * Receives the address the user confirmed.
     */
    public interface OnAddressSelectedListener {
        void onAddressSelected(Address address);
    }

    private BottomSheetMapBinding binding;

    public void setOnAddressSelectedListener(final OnAddressSelectedListener listener) {
        callback = new Callback() {
            @Override
            public void onConfirm(Address selection) {
                listener.onAddressSelected(selection);
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.bottom_sheet_map, container, false);
        binding.confirmButton.setEnabled(false);
        binding.confirmButton.setOnClickListener(new ConfirmClickListener(this));
        binding.cancelButton.setOnClickListener(new CancelClickListener(this));
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findPlace(binding.searchEdit.getText().toString());
            }
        });
        return binding.getRoot();
    }

    /**
     * Looks the place up and makes the first address found the selection.
     */
    private void findPlace(String query) {
        selection = null;
        try {
            List<Address> addresses = new Geocoder(getContext(), Locale.getDefault()).getFromLocationName(query, 1);
            if (addresses != null && !addresses.isEmpty()) {
                selection = addresses.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (selection != null) {
            binding.selectedAddressText.setText(selection.getAddressLine(0));
        } else {
            binding.selectedAddressText.setText(R.string.unable_to_get_exact_address);
        }
        binding.confirmButton.setEnabled(selection != null);
    }
}
