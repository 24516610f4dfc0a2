/*
 * Opens NewProductActivity from a product list, passing the whole list as parcelables plus the
 * index of the tapped product, under the same extra keys that ProductActionHandler uses.
 */
package com.lorvilia.mobikul.actions;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public class ProductPageHandler {

    private ArrayList<ProductData> productList;

    public ProductPageHandler(ArrayList<ProductData> productList) {
        this.productList = productList;
    }

    public void openProductPage(View view, int selectedProductNumber) {
        Intent intent = new Intent(view.getContext(), NewProductActivity.class);
        // The list is held by reference, so items added to it after construction are included when
        // a tap happens.
        intent.putParcelableArrayListExtra("productPageDataList", productList);
        intent.putExtra("selectedProductnumber", selectedProductNumber);
        view.getContext().startActivity(intent);
    }
}
