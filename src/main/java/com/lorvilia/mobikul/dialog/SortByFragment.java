/*
 * Lets the user pick a sort attribute and direction for the catalog and sends the choice to
 * CatalogProductActivity. setUpSortByRg adds two radio buttons per SortingData entry, ascending
 * label first, and pre-checks the one that matches the current criteria JSON. onCheckedChanged
 * maps the checked button's position back to an entry and a direction, then dismisses the dialog.
 * The criteria JSON has the form [code, direction], with 0 for the first button of a pair and 1
 * for the second.
 */
package com.lorvilia.mobikul.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.binding.DialogFragmentSortByBinding;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.model.catalog.SortingData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <h1>Sort By Dialog</h1>
 * This dialog lets the user choose the sort order.
 */

public class SortByFragment extends DialogFragment implements RadioGroup.OnCheckedChangeListener {
    private DialogFragmentSortByBinding binding;
    private ArrayList<SortingData> sortingData;
    private JSONArray sortingInputJson;

    public static SortByFragment newInstance(ArrayList<SortingData> sortingData, JSONArray sortingInputJson) {
        SortByFragment f = new SortByFragment();
        // The style is set before the dialog is created, so it shows without a title bar.
        f.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bdl = new Bundle();
        bdl.putParcelableArrayList("sortingData", sortingData);
        bdl.putString("sortingInputJson", sortingInputJson.toString());
        f.setArguments(bdl);
        return f;
    }

    /**
     * Inflates the view of the fragment.
     *
     * @param inflater           LayoutInflater To inflate the view
     * @param container          View Group Container for views
     * @param savedInstanceState To restore Fragment State
     *
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.dialog_fragment_sort_by, container, false);
        sortingData = getArguments().getParcelableArrayList("sortingData");
        try {
            // Missing or malformed criteria fall back to an empty array, and then no button is
            // pre-checked.
            sortingInputJson = new JSONArray(getArguments().getString("sortingInputJson", ""));
        } catch (JSONException e) {
            sortingInputJson = new JSONArray();
            e.printStackTrace();
        }
        if (null != sortingData) {
            setUpSortByRg();
        }
        return binding.getRoot();
    }

    /**
     * setup sort by option
     */
    public void setUpSortByRg() {

        for (SortingData s : sortingData) {
            Log.d("DEBUG", "SortByFragment setUpSortByRg: " + sortingInputJson);
            RadioButton r = new RadioButton(getContext());
            // Index 2k gets the dir-2 (ascending) suffix and index 2k+1 gets the other one, so for
            // name the a2z button comes before the z2a button.
            r.setText(String.format("%s %s", s.getLabel(), getSortLabel(s.getCode(), 2)));
            r.setTextSize(16f);
            binding.sortByRadioGroup.addView(r);

            RadioButton r1 = new RadioButton(getContext());
            r1.setText(String.format("%s %s", s.getLabel(), getSortLabel(s.getCode(), 1)));
            r1.setTextSize(16f);
            binding.sortByRadioGroup.addView(r1);

            try {
                // An empty criteria array makes getString(0) throw; the exception is only logged,
                // and nothing is checked.
                if (sortingInputJson.getString(0).equals(s.getCode())) {
                    // Direction 0 checks the first button of the pair and any other value checks
                    // the second, matching index % 2 in onCheckedChanged.
                    if (sortingInputJson.getInt(1) == 0) {
                        r.setChecked(true);
                    } else {
                        r1.setChecked(true);
                    }
                }
            } catch (JSONException ex) {
                Log.e("DEBUG", " setUpSortByRg: " + ex.getMessage());
            }
        }
        // The listener is attached after pre-checking, so restoring the current choice does not
        // fire onCheckedChanged and close the dialog.
        binding.sortByRadioGroup.setOnCheckedChangeListener(this);
    }


    /**
     * on checked change listener for radio group
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View radioButton = group.findViewById(checkedId);
        // Position, not id, identifies the choice: with entries [name, price], the fourth button
        // (index 3) selects sortingData.get(1) with direction 1, giving criteria [price, 1].
        int index = group.indexOfChild(radioButton);
        getDialog().dismiss();
        final JSONArray criteria = new JSONArray();
        criteria.put(sortingData.get(index / 2).getCode());
        criteria.put(index % 2);
        ((CatalogProductActivity) getActivity()).onCriteriaChanged(criteria);
    }

    /**
     * return sort label
     *
     * @param code sorting attribute code
     * @param dir  2 for the ascending suffix, any other value for the descending one
     * @return the localized sort direction suffix
     */
    public String getSortLabel(String code, int dir) {
        // Only name has its own pair of suffixes; price, position and any other code share the
        // low-to-high and high-to-low ones.
        switch (code) {
            case "name":
                return (dir == 2) ? getString(StringResources.sort_by_suffix_a2z) : getString(StringResources.sort_by_suffix_z2a);
            case "price":
                return (dir == 2) ? getString(StringResources.sort_by_suffix_l2h) : getString(StringResources.sort_by_suffix_h2l);
            case "position":
                return (dir == 2) ? getString(StringResources.sort_by_suffix_l2h) : getString(StringResources.sort_by_suffix_h2l);
            default:
                return (dir == 2) ? getString(StringResources.sort_by_suffix_l2h) : getString(StringResources.sort_by_suffix_h2l);
        }
    }


}
