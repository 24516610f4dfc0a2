/*
 * Starts the catalog activity that the application object names, using an ACTION_SEARCH intent
 * that carries the tapped term as the SearchManager query. The context's application context must
 * be a MobikulApplication, or the cast fails.
 */
package com.lorvilia.mobikul.actions;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.helper.MobikulApplication;

/**
 * A tap on a search term searches the catalog for it, as the toolbar's search box does.
 */
public class SearchTermClickHandler {

    private final Context context;

    public SearchTermClickHandler(Context context) {
        this.context = context;
    }

    public void onClickTerm(View view, String term) {
        Intent intent = new Intent(context, ((MobikulApplication) context.getApplicationContext()).getCatalogActivityClass());
        intent.setAction(Intent.ACTION_SEARCH);
        intent.putExtra(SearchManager.QUERY, term);
        context.startActivity(intent);
    }
}
