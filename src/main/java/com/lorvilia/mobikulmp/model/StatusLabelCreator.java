/*
 * Parcelable.Creator for StatusLabel that rebuilds instances from a Parcel and allocates arrays of
 * the requested size.
 */
package com.lorvilia.mobikulmp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StatusLabelCreator implements Parcelable.Creator<StatusLabel> {

    @Override
    public StatusLabel createFromParcel(Parcel in) {
        return new StatusLabel(in);
    }

    @Override
    public StatusLabel[] newArray(int size) {
        return new StatusLabel[size];
    }
}
