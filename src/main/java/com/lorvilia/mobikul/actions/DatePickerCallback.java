/*
 * Writes the date picked in the dialog into the account form's date-of-birth field, using the
 * format pattern given by AccountInfoPresenter.
 */
package com.lorvilia.mobikul.actions;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class DatePickerCallback implements DatePickerDialog.OnDateSetListener {
    final AccountInfoPresenter owner;
    final Calendar calendar;
    final String format;

    DatePickerCallback(AccountInfoPresenter owner, Calendar calendar, String format) {
        this.owner = owner;
        this.calendar = calendar;
        this.format = format;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        // monthOfYear is zero-based like Calendar.MONTH, so it is set directly. Picking 5 March
        // 1990 gives 2, and "dd/MM/yyyy" then formats the date as "05/03/1990".
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Locale.US keeps digits and month names independent of the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        owner.activity.binding.dateOfBirth.setText(simpleDateFormat.format(calendar.getTime()));
    }
}
