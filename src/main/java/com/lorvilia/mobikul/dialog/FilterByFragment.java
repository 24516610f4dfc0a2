/*
 * Shows the catalog's filter options and the filters already applied, and reports changes to
 * CatalogProductActivity. Applied filters live in the activity's static productCache map, from
 * filter code to chosen option id. The fragment reads that map to list removable rows and writes
 * to it when a radio option is checked. Each change made here goes through updateFilterInputData
 * or clearFilters, which rebuild the filter JSON from the cache and pass it to
 * onFilterByItemSelected; the close button is then clicked.
 */
package com.lorvilia.mobikul.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.binding.ItemCatalogSelectedFilterBinding;
import com.lorvilia.mobikul.binding.DialogFragmentFilterByBinding;
import com.lorvilia.mobikul.actions.BackButtonListener;
import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.DimenRes;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.helper.FilterHelper;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.catalog.LayeredData;
import com.lorvilia.mobikul.model.catalog.LayeredDataOption;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <h1>Filter By Fragment</h1>
 * This fragment shows the filter options of the catalog.
 */

public class FilterByFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * Static, so it outlives the fragment; onCreateView appends the passed filter data to it, and
     * formatFilterEntry looks up labels in it.
     */
    public static ArrayList<LayeredData> selectedFilters = new ArrayList<>();
    public ArrayList<LayeredData> filteringData;
    DialogFragmentFilterByBinding binding;
    private JSONArray filterInputJson;

    public static FilterByFragment newInstance(ArrayList<LayeredData> selectedFilters, JSONArray inputJson) {
        FilterByFragment fragment = new FilterByFragment();
        Bundle bundle = new Bundle();
        // The filter definitions and the current JSON travel as arguments so they survive fragment
        // recreation; inputJson must not be null, since toString is called on it.
        bundle.putParcelableArrayList("filteringData", selectedFilters);
        bundle.putString("filteringInputJson", inputJson.toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates the view of the fragment.
     *
     * @param inflater           LayoutInflater To inflate the view
     * @param container          View Group Container for views
     * @param savedInstanceState To restore Fragment State
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.dialog_fragment_filter_by, container, false);
        binding.setHandler(new BackButtonListener(this));
        filteringData = getArguments().getParcelableArrayList("filteringData");
        if (null != filteringData) {
            for (int i = 0; i < filteringData.size(); i++) {
                selectedFilters.add(filteringData.get(i));
            }
        }
        try {
            // Missing or malformed JSON falls back to an empty array.
            filterInputJson = new JSONArray(getArguments().getString("filteringInputJson", ""));
        } catch (JSONException e) {
            filterInputJson = new JSONArray();
            e.printStackTrace();
        }

        // The applied-filters area and the clear button are shown only when the cache holds at
        // least one filter.
        if (CatalogProductActivity.productCache.size() != 0) {
            binding.selectedFiltersContainer.setVisibility(View.VISIBLE);
            binding.clearAllButton.setVisibility(View.VISIBLE);
            binding.clearAllButton.setOnClickListener(new ClearFiltersClickListener(this));
            setUpSelectedFilters();
        }
        if (null != filteringData) {
            setUpFilterOptions();
        }
        return binding.getRoot();
    }

    /**
     * clear filters
     */
    final void clearFilters() {
        filterInputJson = new JSONArray();
        // Clearing the shared cache and sending an empty array tells the activity that no filters
        // apply; the fragment then closes through its close button.
        CatalogProductActivity.productCache.clear();
        binding.clearAllButton.setVisibility(View.GONE);
        binding.selectedFiltersContainer.setVisibility(View.GONE);
        ((CatalogProductActivity) getContext()).onFilterByItemSelected(filterInputJson);
        binding.closeButton.performClick();
    }

    /**
     * setup selected filters
     */
    private void setUpSelectedFilters() {
        for (Map.Entry entry : CatalogProductActivity.productCache.entrySet()) {
            // attachToParent is true, so each row is added straight into the container.
            ItemCatalogSelectedFilterBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    LayoutRes.item_catalog_selected_filter,
                    binding.selectedFiltersContainer, true);
            itemBinding.setFilterLabel(formatFilterEntry(entry));
            // Each remove button holds its own map entry, so it removes only that filter.
            itemBinding.removeFilterButton.setOnClickListener(new RemoveFilterClickListener(this, entry));
        }

    }

    /**
     * this method is used to set up filter options
     */
    public void setUpFilterOptions() {
        for (int k = 0; k < filteringData.size(); k++) {
            LayeredData data = filteringData.get(k);
            TextView childHeading = new TextView(getContext());
            childHeading.setText(data.getLabel());
            childHeading.setTextSize(18f);
            childHeading.setTextColor(getContext().getResources().getColor(ColorRes.text_color_Secondary));
            childHeading.setTypeface(childHeading.getTypeface(), Typeface.BOLD);
            // The first heading gets no top padding; later headings are spaced from the group
            // above them.
            if (k > 0)
                childHeading.setPadding(0, (int) AlertHelper.dpToPx((int) getContext().getResources().getDimension(DimenRes.spacing_generic), getContext()), 0, 0);
            binding.filterOptionsContainer.addView(childHeading);
            View divider = new View(getContext());
            // A full-width divider, 1dp high, goes under each heading.
            divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AlertHelper.dpToPx(1, getContext())));
            divider.setBackgroundColor(getContext().getResources().getColor(ColorRes.borderColor));
            binding.filterOptionsContainer.addView(divider);
            RadioGroup options = new RadioGroup(getContext());
            // The group tag holds the filter code and each button tag holds the option id;
            // onCheckedChanged reads both to fill the cache.
            options.setTag(data.getCode());
            for (LayeredDataOption o : data.getOptions()) {
                final RadioButton option = new RadioButton(getContext());
                option.setTag(o.getId());
                // Shows the option with its product count, for example Red (4).
                option.setText(o.getLabel() + " (" + o.getCount() + ")");
                option.setTextSize(16f);
                option.setTextColor(getContext().getResources().getColor(ColorRes.text_color_primary));
                options.addView(option);
            }
            options.setOnCheckedChangeListener(this);
            binding.filterOptionsContainer.addView(options);
        }
    }

    /**
     * update filter input json data
     */
    public void updateFilterInputData() {
        filterInputJson = new JSONArray();
        JSONArray productValue = new JSONArray();
        JSONArray productKey = new JSONArray();

        // Keys and values are added in the same pass, so position i in both arrays belongs to one
        // filter, in the map's iteration order.
        for (Map.Entry entry : CatalogProductActivity.productCache.entrySet()) {
            Log.d("DEBUG", "updateFilterInputData: " + entry.getKey() + " : " + entry.getValue());
            productKey.put(entry.getKey());
            productValue.put(entry.getValue());
        }
        // With an empty cache the result stays an empty array; otherwise it is [values, keys], so
        // a cache holding color to 12 and then size to 5 gives [["12","5"],["color","size"]].
        if (productValue.length() > 0 && productKey.length() > 0) {
            filterInputJson.put(productValue);
            filterInputJson.put(productKey);
        }
        ((CatalogProductActivity) getContext()).onFilterByItemSelected(filterInputJson);

    }

    private String formatFilterEntry(Map.Entry entry) {
        // Joins the label and value that FilterHelper finds for the entry in selectedFilters, with
        // " : " between them.
        return FilterHelper.getLabel(selectedFilters, entry) + " : " + FilterHelper.getValue(selectedFilters, entry);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is the id RadioGroup gave the button when it was added, so findViewById finds
        // it within the group.
        RadioButton selectedButton = (RadioButton) group.findViewById(checkedId);
        // Checking another option in the same group replaces that filter code's value, because a
        // map key holds one value.
        CatalogProductActivity.productCache.put(group.getTag().toString(), selectedButton.getTag().toString());
        updateFilterInputData();
        // A single choice applies the filter and closes the screen.
        binding.closeButton.performClick();

    }


}
