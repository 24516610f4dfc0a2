/*
 * An ArrayList of SubCategory items that keeps a reference to the SubCategoryActivity that created
 * it.
 */
package com.lorvilia.mobikul.activity;

import com.lorvilia.mobikul.model.catalog.SubCategory;

import java.util.ArrayList;

class SubCategoryList extends ArrayList<SubCategory> {
    final SubCategoryActivity activity;

    SubCategoryList(SubCategoryActivity activity) {
        this.activity = activity;
    }
}
