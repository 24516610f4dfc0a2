/*
 * A SpinnerHandler for the filter dialog: the four click callbacks edit one shared
 * ItemSelectionModel in place, and only the fourth hands it to the hosting screen. Dates are
 * written into the model as yyyy-MM-dd strings as soon as they are picked, so the model holds the
 * latest choice even if the dialog is later closed without applying it.
 */
package com.lorvilia.mobikulmp.handler;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import app.seller.order.SellerOrderFilterFragment;

import com.lorvilia.mobikulmp.model.ItemSelectionModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Handles the seller order filter: the first field picks the from date (statusText), the second
 * the to date (statusMessage); the first button clears the form, the second applies it to the
 * order list and closes the dialog.
 */
public class OrderFilterHandler implements SpinnerHandler {

    /**
     * Implemented by the screen whose list the filter applies to.
     */
    public interface OrderSelectionListener {
        void applyFilter(ItemSelectionModel itemSelectionModel);
    }

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private final Context context;
    private final SellerOrderFilterFragment fragment;
    private final ItemSelectionModel model;

    public OrderFilterHandler(Context context, SellerOrderFilterFragment fragment, ItemSelectionModel model) {
        this.context = context;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onFirstClick() {
        showDatePicker(true);
    }

    @Override
    public void onSecondClick() {
        showDatePicker(false);
    }

    @Override
    public void onThirdClick() {
        model.reset();
    }

    /**
     * The context must implement OrderSelectionListener, or the cast throws ClassCastException;
     * the model is handed over before the dialog is dismissed.
     */
    @Override
    public void onFourthClick() {
        ((OrderSelectionListener) context).applyFilter(model);
        fragment.dismiss();
    }

    private void showDatePicker(final boolean fromDate) {
        // The picker opens on today's date every time, not on the date already chosen.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, as Calendar.set expects, so March arrives as 2
                // and formats as 03.
                calendar.set(year, monthOfYear, dayOfMonth);
                // Locale.US keeps the digits and separators ASCII whatever the device language.
                String date = new SimpleDateFormat(DATE_FORMAT, Locale.US).format(calendar.getTime());
                if (fromDate) {
                    model.setStatusText(date);
                } else {
                    model.setStatusMessage(date);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
