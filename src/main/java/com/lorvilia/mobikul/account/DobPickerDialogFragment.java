package com.lorvilia.mobikul.account;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * DobPickerDialogFragment Class is used to controlling user interactions with DobPicker Dialog.
 *
 */

public class DobPickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * The listener given to newInstance for this instance; it is not kept when the fragment is recreated.
     */
    private OnDobSetListener listener;

    /**
     * A static factory method to help instantiating the DobPickerDialogFragment class.
     *
     * @param mListener setListener is used to broadcasting the user actions to the parent registered class.
     * @param dobdate   dob date as type String.
     * @param dobType   type of the dob field, passed back to the listener.
     * @return an instance of DobPickerDialogFragment class.
     */

    public static DobPickerDialogFragment newInstance(OnDobSetListener mListener, String dobdate, int dobType) {
        Bundle bundle = new Bundle();
        DobPickerDialogFragment fragment = new DobPickerDialogFragment();
        fragment.listener = mListener;
        bundle.putString("dobValue", dobdate);
        bundle.putInt("dobType", dobType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        int year, month, day;

        try {
            // Expects "yyyy-MM-dd" optionally followed by a space and more text; e.g. "1990-05-17
            // 00:00:00" gives year 1990, month 4, day 17.
            String[] dateArray = getArguments().getString("dobValue").split(" ");
            String storedDate = dateArray[0];
            String[] storeDateArray = storedDate.split("-");
            year = Integer.parseInt(storeDateArray[0]);
            // The picker counts months from 0.
            month = Integer.parseInt(storeDateArray[1]) - 1;
            day = Integer.parseInt(storeDateArray[2]);

        } catch (Exception e) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // Any failure above, such as a null value, missing parts or non-numeric text, falls
            // back to today.
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The month arrives 0-based from the picker and is passed on unchanged; dobType is echoed
        // back from the arguments.
        if (listener != null) {
            listener.onDobSelected(year, month, day, getArguments().getInt("dobType"));
        }
    }

    public interface OnDobSetListener {
        void onDobSelected(int year, int month, int day, int dobType);
    }
}
