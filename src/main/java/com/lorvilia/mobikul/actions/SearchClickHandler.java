/*
 * Opens a search screen from the drawer: position 0 starts SearchTermsActivity, position 1 starts
 * AdvanceSearchActivity, and any other position only closes the drawer. The clicked view must
 * belong to a HomeActivity, since its drawer is closed through a cast.
 */
package com.lorvilia.mobikul.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.AdvanceSearchActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.SearchTermsActivity;

public class SearchClickHandler {

    private final Context context;

    public SearchClickHandler(Context context) {
        this.context = context;
    }

    public void openSearch(View view, int position) {
        if (position == 0) {
            Context context = this.context;
            context.startActivity(new Intent(context, SearchTermsActivity.class));
        } else if (position == 1) {
            Context context = this.context;
            context.startActivity(new Intent(context, AdvanceSearchActivity.class));
        }
        ((HomeActivity) view.getContext()).binding.drawerLayout.closeDrawers();
    }
}
