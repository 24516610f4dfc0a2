/*
 * Sends every query to ChatWithSellersActivity.filterSellers, both on submit and on each text
 * change, so the seller list filters as the user types.
 */
package com.lorvilia.mobikulmp.activity;

import android.widget.SearchView;

class ChatSearchListener implements SearchView.OnQueryTextListener {
        final ChatWithSellersActivity activity;

        ChatSearchListener(ChatWithSellersActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onQueryTextSubmit(String s) {
            activity.filterSellers(s);
            // Returning true marks the submit as handled, so SearchView runs none of its own
            // default submit handling.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            activity.filterSellers(s);
            return true;
        }
    }
