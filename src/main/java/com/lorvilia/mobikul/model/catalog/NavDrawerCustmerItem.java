/*
 * Builds immutable drawer rows from either of two constructors. The constructor chosen fixes
 * whether the row is a heading or an entry, so readers can tell them apart by getItemType or by a
 * null getIcon.
 */
package com.lorvilia.mobikul.model.catalog;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * One row of the customer (end) drawer. A row made without an icon is a section heading: its
 * number is its item type (999 draws the heading layout). A row with an icon is an entry whose
 * number is the NavigationHandler action it starts.
 */
public class NavDrawerCustmerItem {

    private final String title;
    private final int id;
    private final int itemType;
    private final Drawable icon;

    /**
     * id is copied from itemType, so a heading's id and type are the same number, and icon stays
     * null.
     */
    public NavDrawerCustmerItem(Context context, String title, int itemType) {
        this.title = title;
        this.id = itemType;
        this.itemType = itemType;
        this.icon = null;
    }

    /**
     * itemType is 0 for every entry, and the drawable is resolved once here from the resource id.
     */
    public NavDrawerCustmerItem(Context context, String title, int id, int iconResource) {
        this.title = title;
        this.id = id;
        this.itemType = 0;
        this.icon = ContextCompat.getDrawable(context, iconResource);
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    public Drawable getIcon() {
        return icon;
    }
}
