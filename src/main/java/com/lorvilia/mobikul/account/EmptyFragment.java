package com.lorvilia.mobikul.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.HomeLauncher;
import com.lorvilia.mobikul.binding.EmptyFragmentBinding;

/**
 * EmptyFragment Class is used to show the empty state for all category of products.
 *
 */

public class EmptyFragment extends Fragment {

    /**
     * Set in onCreateView; onActivityCreated fills it from the arguments.
     */
    private EmptyFragmentBinding binding;

    public EmptyFragment() {
        // Required empty public constructor
    }

    /**
     * A static factory method to help instantiating the EmptyFragment class.
     *
     * @param emptyFragmentDrawableId drawable id of empty page.
     * @param titleId                 the title of empty page.
     * @param subTitleId              the Subtitle of empty page.
     * @return an instance of EmptyFragment class.
     */

    public static EmptyFragment newInstance(int emptyFragmentDrawableId, String titleId, String subTitleId) {
        // No "hideContinueShoppingBtn" entry is stored here, so onActivityCreated reads false and
        // the continue shopping button is not hidden.
        EmptyFragment fragment = new EmptyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("emptyFragmentDrawableId", emptyFragmentDrawableId);
        bundle.putString("emptyFragmentTitleId", titleId);
        bundle.putString("emptyFragmentSubtitleId", subTitleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getBoolean gives false when the key is absent, which covers instances made by the
        // three-argument newInstance.
        binding.setHideContinueShoppingBtn(getArguments().getBoolean("hideContinueShoppingBtn"));
        binding.setDrawableId(getArguments().getInt("emptyFragmentDrawableId"));
        binding.setTitle(getArguments().getString("emptyFragmentTitleId"));
        binding.setSubtitle(getArguments().getString("emptyFragmentSubtitleId"));
        // Every value comes from the arguments, so the screen is rebuilt the same way after the
        // fragment is recreated.
        binding.setHandler(new HomeLauncher());
    }

    /**
     * A static factory method to help instantiating the EmptyFragment class.
     *
     * @param emptyFragmentDrawableId   drawable id of empty page.
     * @param titleId                   the title of empty page.
     * @param subTitleId                the Subtitle of empty page.
     * @param hideContinueShoppingBtn   visibility of continue shopping button.
     * @return an instance of EmptyFragment class.
     */

    public static EmptyFragment newInstance(int emptyFragmentDrawableId, String titleId, String subTitleId, boolean hideContinueShoppingBtn) {
        // Same as the three-argument factory, but also controls the continue shopping button.
        EmptyFragment fragment = new EmptyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("emptyFragmentDrawableId", emptyFragmentDrawableId);
        bundle.putString("emptyFragmentTitleId", titleId);
        bundle.putString("emptyFragmentSubtitleId", subTitleId);
        bundle.putBoolean("hideContinueShoppingBtn", hideContinueShoppingBtn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_empty, container, false);
        return binding.getRoot();
    }
}
