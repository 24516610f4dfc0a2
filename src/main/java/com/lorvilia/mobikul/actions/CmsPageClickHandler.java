/*
 * Opens the CMS page details screen for a page id, passed under "identifier", then closes the
 * navigation drawer. The clicked view must belong to a HomeActivity, or the drawer cast throws
 * ClassCastException.
 */
package com.lorvilia.mobikul.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.CMSPageDetailsActivity;
import com.lorvilia.mobikul.activity.HomeActivity;

public class CmsPageClickHandler {


    private final Context context;

    public CmsPageClickHandler(Context context) {

        this.context = context;

    }

    public void openCmsPage(View view, int cmsPageId) {
        Intent intent = new Intent(context, CMSPageDetailsActivity.class);
        intent.putExtra("identifier", cmsPageId);
        context.startActivity(intent);
        ((HomeActivity) view.getContext()).binding.drawerLayout.closeDrawers();
    }
}
