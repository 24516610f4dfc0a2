/*
 * Displays product attribute rows in a vertical list. newInstance packs the rows into the
 * fragment's arguments. onCreateView reads them back and hands them to an AdditionalInfoAdapter on
 * the RecyclerView. Because the rows live in the arguments, a fragment rebuilt by the system shows
 * the same data.
 */
package com.lorvilia.mobikul.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.adapter.AdditionalInfoAdapter;
import com.lorvilia.mobikul.binding.FragmentProductAdditionalInformationBinding;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a product's additional information (attribute and value rows) over the product page.
 */
public class AdditionalInfoFragment extends Fragment {

    private FragmentProductAdditionalInformationBinding binding;

    public static AdditionalInfoFragment newInstance(List<AdditionalInformationData> informationData) {
        AdditionalInfoFragment fragment = new AdditionalInfoFragment();
        Bundle bundle = new Bundle();
        // Copies the list into a new ArrayList because putParcelableArrayList takes only an
        // ArrayList, while callers may pass any List; a null list throws here.
        bundle.putParcelableArrayList("informationData", new ArrayList<>(informationData));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_product_additional_information, container, false);
        // Only a fragment built through newInstance has these arguments; one made with the plain
        // constructor gets null from getArguments and fails on this line.
        List<AdditionalInformationData> informationData = getArguments().getParcelableArrayList("informationData");
        binding.additionalInfoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.additionalInfoRecyclerView.setAdapter(new AdditionalInfoAdapter(getContext(), informationData));
        return binding.getRoot();
    }
}
