/*
 * Clickable span on the shipping method screen that underlines its text and, on tap, opens
 * GdprInfoDialogFragment with the shipping step's GDPR info.
 */
package com.lorvilia.mobikul.account;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class TermsClickableSpan extends ClickableSpan {

    final ShippingMethodFragment fragment;

    TermsClickableSpan(ShippingMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // shippingMethodInfo must be loaded before the span can be tapped.
        GdprInfoDialogFragment.newInstance(fragment.shippingMethodInfo.getGdprShippingInformationData(), false)
                .show(fragment.getFragmentManager(), GdprInfoDialogFragment.class.getSimpleName());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
