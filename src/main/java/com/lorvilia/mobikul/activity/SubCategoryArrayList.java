/*
 * An ArrayList of SubCategory items that also holds the SubCategoryActivity passed to its
 * constructor.
 */
package com.lorvilia.mobikul.activity;

import com.lorvilia.mobikul.model.catalog.SubCategory;

import java.util.ArrayList;

class SubCategoryArrayList extends ArrayList<SubCategory> {
    final SubCategoryActivity activity;

    SubCategoryArrayList(SubCategoryActivity activity) {
        this.activity = activity;
    }
}
