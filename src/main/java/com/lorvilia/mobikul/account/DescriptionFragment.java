/*
 * Shows one description string: newInstance stores it in the fragment's arguments, and
 * onCreateView hands it to the layout's data variable.
 */
package com.lorvilia.mobikul.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.binding.FragmentProductDescriptionBinding;

/**
 * Shows a product's full description (HTML) over the product page.
 */
public class DescriptionFragment extends Fragment {

    private FragmentProductDescriptionBinding binding;

    public static DescriptionFragment newInstance(String description) {
        DescriptionFragment fragment = new DescriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("description", description);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_product_description, container, false);
        // Needs the arguments from newInstance; a fragment made with the plain constructor gets
        // null from getArguments and fails here.
        binding.setData(getArguments().getString("description"));
        return binding.getRoot();
    }
}
