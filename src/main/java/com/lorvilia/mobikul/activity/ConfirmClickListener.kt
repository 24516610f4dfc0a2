/*
 * Sends the host's selection to its non-null callback, then dismisses the sheet.
 */
package com.lorvilia.mobikul.activity

import android.view.View

internal class ConfirmClickListener(private val mHost: SheetFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        mHost.callback!!.onConfirm(mHost.selection)
        mHost.dismiss()
    }
}
