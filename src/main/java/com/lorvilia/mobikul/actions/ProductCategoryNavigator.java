/*
 * Opens either the product screen or the catalog screen for a clicked item, chosen by the type
 * string, and passes the matching id and name as extras.
 */
package com.lorvilia.mobikul.actions;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.helper.MobikulApplication;

public class ProductCategoryNavigator {

    public void openProductOrCategory(View view,String type,int productId,String productName,int categoryId,String categoryName){
        Intent intent = null;
        if(type.equals("product")){
            intent = new Intent(view.getContext(), NewProductActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("productName", productName);
        }
        if(type.equals("category")){
            intent = new Intent(view.getContext(),((MobikulApplication)view.getContext().getApplicationContext()).getCatalogActivityClass());
            intent.putExtra("categoryId", categoryId);
            intent.putExtra("categoryName", categoryName);
        }
        // The launch is skipped only when both ids are 0, whatever the type; e.g. type "category"
        // with categoryId 0 but productId 7 still opens the catalog, with categoryId 0 in the
        // extras.
        if(productId!=0 || categoryId!=0){
            view.getContext().startActivity(intent);
        }
    }
}
