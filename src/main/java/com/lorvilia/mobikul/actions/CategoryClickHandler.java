/*
 * Opens a category chosen from the category list. A category with no children opens the catalog
 * screen, and one with children opens SubCategoryActivity. The navigation drawer is closed when
 * the handler belongs to HomeActivity.
 */
package com.lorvilia.mobikul.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.SubCategoryActivity;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.SubCategory;

public class CategoryClickHandler {

    private final Context context;
    private int mode;

    public CategoryClickHandler(Context context, int categoryViewType) {
        this.context = context;
        // A mode of 0 makes openCategory strip the "all" prefix from leaf category names.
        this.mode = categoryViewType;
    }

    public void openCategory(View view, SubCategory categoryModel) {
        int categoryId = categoryModel.getCategoryId();
        String categoryName = categoryModel.getName();
        // A null children list and an empty one both mean a leaf category.
        if (categoryModel.getChildren() == null || categoryModel.getChildren().size() == 0) {
            Intent intent = new Intent(view.getContext(), ((MobikulApplication) view.getContext().getApplicationContext()).getCatalogActivityClass());
            intent.putExtra("categoryId", categoryId);
            // With mode 0, the localized "all" string plus a space is removed, so "All Shoes"
            // becomes "Shoes". Other modes pass the name unchanged.
            intent.putExtra("categoryName", mode == 0 ? categoryName.replace(context.getString(R.string.all) + " ", "") : categoryName);
            view.getContext().startActivity(intent);

        } else {
            Intent intent = new Intent(view.getContext(), SubCategoryActivity.class);
            // The cast requires the SubCategory model to be Parcelable; the whole model travels to
            // the next screen.
            intent.putExtra("subcategoryData", (Parcelable) categoryModel);
            view.getContext().startActivity(intent);
        }
        if ((Activity) this.context instanceof HomeActivity) {
            ((HomeActivity) view.getContext()).binding.drawerLayout.closeDrawers();
        }
    }
}
