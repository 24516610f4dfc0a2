/*
 * Opens the catalog screen for a clicked category and passes the category id and name as extras.
 */
package com.lorvilia.mobikul.actions;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.helper.MobikulApplication;

public class CategoryNavigator{

    public void openCategory(View view,int categoryId,String categoryName){
        // The application context must be a MobikulApplication, which supplies the catalog
        // activity class, or the cast fails.
        Intent intent = new Intent(view.getContext(),((MobikulApplication)view.getContext().getApplicationContext()).getCatalogActivityClass());
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("categoryName", categoryName);
        view.getContext().startActivity(intent);
    }
}
