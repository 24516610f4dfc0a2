/*
 * Underlined clickable span for the new-address screen that opens a GdprInfoDialogFragment with
 * the address form's GDPR data.
 */
package com.lorvilia.mobikul.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorvilia.mobikul.account.GdprInfoDialogFragment;

class GdprClickableSpan extends ClickableSpan {

    final NewAddressActivity activity;

    GdprClickableSpan(NewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The form data is read when the span is tapped, not when it is created, so the dialog
        // uses the most recently loaded response.
        GdprInfoDialogFragment
                .newInstance(activity.addressFormResponse.getGdprAddressInformationData(), false)
                .show(activity.getSupportFragmentManager(), GdprInfoDialogFragment.class.getSimpleName());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }

}
