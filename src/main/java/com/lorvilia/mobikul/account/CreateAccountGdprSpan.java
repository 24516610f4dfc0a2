/*
 * Clickable span on the sign-up screen that draws its text underlined and, on tap, opens
 * GdprInfoDialogFragment with the form's account-creation GDPR info.
 */
package com.lorvilia.mobikul.account;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class CreateAccountGdprSpan extends ClickableSpan {

    final CreateAccountFragment fragment;

    CreateAccountGdprSpan(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // formData must already be loaded when the text is tapped, since its GDPR info is read
        // here.
        GdprInfoDialogFragment.newInstance(fragment.formData.getGdprCreateAccountInfoData(), false)
                .show(fragment.getFragmentManager(), GdprInfoDialogFragment.class.getSimpleName());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
