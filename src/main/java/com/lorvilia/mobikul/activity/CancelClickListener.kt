/*
 * Closes the host sheet on click without notifying its callback.
 */
package com.lorvilia.mobikul.activity

import android.view.View

internal class CancelClickListener(private val mHost: SheetFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        mHost.dismiss()
    }
}
