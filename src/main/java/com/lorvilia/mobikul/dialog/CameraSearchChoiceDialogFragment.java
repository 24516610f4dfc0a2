/*
 * Shows a title-less dialog whose layout is bound to a CameraSearchPresenter. The presenter
 * handles the choices and receives both the hosting activity and this dialog.
 */
package com.lorvilia.mobikul.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.CameraSearchPresenter;
import com.lorvilia.mobikul.binding.FragmentCameraSearchChoiceDialogBinding;

/**
 * Asks how to search with the camera: by the product in view or by the text in view. The chosen
 * search starts for a result on the activity that shows this dialog.
 */
public class CameraSearchChoiceDialogFragment extends DialogFragment {

    public static CameraSearchChoiceDialogFragment newInstance() {
        CameraSearchChoiceDialogFragment fragment = new CameraSearchChoiceDialogFragment();
        // Theme 0 keeps the default dialog theme, so only the title bar is removed.
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCameraSearchChoiceDialogBinding binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_camera_search_choice_dialog, container, false);
        // The presenter gets the host activity and this dialog itself, so it can start the search
        // and close the dialog.
        binding.setHandler(new CameraSearchPresenter(getActivity(), this));
        return binding.getRoot();
    }
}
