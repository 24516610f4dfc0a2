/*
 * Clickable text span for the account-info screen that opens a GdprInfoDialogFragment built from
 * the loaded account data and draws its text underlined.
 */
package com.lorvilia.mobikul.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorvilia.mobikul.account.GdprInfoDialogFragment;

class AccountGdprSpan extends ClickableSpan {

    final AccountInfoActivity activity;

    AccountGdprSpan(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The account data is read when the span is tapped, not when it is created, so the dialog
        // shows whatever accountInfo the activity holds at that moment.
        GdprInfoDialogFragment
                .newInstance(activity.accountInfo.getGdprAccountInformationData(), false)
                .show(activity.getSupportFragmentManager(), GdprInfoDialogFragment.class.getSimpleName());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }

}
