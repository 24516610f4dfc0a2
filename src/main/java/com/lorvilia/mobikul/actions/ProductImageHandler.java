/*
 * Opens a full-screen gallery when a product image is tapped. onClickProductImage copies each
 * gallery entry's large and small image into two parallel lists, so index i in both lists refers
 * to the same picture. It then starts FullScreenImageScrollActivity with those lists, the product
 * name and the tapped position.
 */
package com.lorvilia.mobikul.actions;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.lorvilia.mobikul.activity.FullScreenImageScrollActivity;
import com.lorvilia.mobikul.model.product.ImageGalleryData;

import java.util.ArrayList;
import java.util.List;

public class ProductImageHandler {

    public void onClickProductImage(View view, List<ImageGalleryData> imageGalleryDataList, String productName, int position) {
        // Any exception, such as one from a null list, is caught and printed, and the tap then
        // opens nothing.
        try {

            Log.d("DEBUG", "ProductActivityHandler onClickProductImage: ");

            ArrayList<String> smallImageGalleryData=new ArrayList<>();
            ArrayList<String> largeImageDataList=new ArrayList<>();

            for (ImageGalleryData imageGalleryData: imageGalleryDataList) {
                largeImageDataList.add(imageGalleryData.getLargeImage());
                smallImageGalleryData.add(imageGalleryData.getSmallImage());
            }


            Intent fullScreenIntent = new Intent(view.getContext(), FullScreenImageScrollActivity.class);
            fullScreenIntent.putExtra("productName", productName);
            fullScreenIntent.putExtra("position", position);
            fullScreenIntent.putStringArrayListExtra("smallImageGalleryData", smallImageGalleryData);
            fullScreenIntent.putStringArrayListExtra("largeImageGalleryData", largeImageDataList);

            view.getContext().startActivity(fullScreenIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
