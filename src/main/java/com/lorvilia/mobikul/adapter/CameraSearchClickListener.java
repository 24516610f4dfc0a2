/*
 * Routes a tap on one label row to the hosting camera search activity, passing the row's position
 * so the activity knows which label was picked.
 */
package com.lorvilia.mobikul.adapter;

import android.view.View;

import com.lorvilia.mobikul.activity.CameraSearchActivity;

class CameraSearchClickListener implements View.OnClickListener {

    final CameraSearchSpinnerAdapter owner;
    final int position;

    CameraSearchClickListener(CameraSearchSpinnerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * The adapter's context is cast to CameraSearchActivity, so the adapter must be built with
     * that activity as its context or this click throws ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((CameraSearchActivity) owner.context).onLabelSelected(position);
    }
}
