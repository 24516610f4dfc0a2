package com.lorvilia.mobikul.activity

import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Expand the sheet instantly when it's shown. */
internal class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Only valid on a BottomSheetDialog; any other dialog throws ClassCastException here.
        val dialog = di as BottomSheetDialog
        // The sheet view comes from the Material library's own layout id; if it is absent, !!
        // throws.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = STATE_EXPANDED
        // Peek height is the full screen height, so a collapsed sheet still shows completely.
        BottomSheetBehavior.from(bottomSheet).peekHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.setBottomSheetCallback(BottomSheetStateCallback(behavior))
    }

    companion object {
        /**
         * This class holds no state, so one shared instance can serve every dialog.
         */
        val instance = BottomSheetShowListener()
    }
}
