/*
 * When a seller-list filter finishes, sets the binding's enabledFlag to false if any rows match
 * and to true if none do.
 */
package com.lorvilia.mobikulmp.activity;

import android.widget.Filter;

 class ChatFilterListener implements Filter.FilterListener {
        final ChatWithSellersActivity activity;

        ChatFilterListener(ChatWithSellersActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFilterComplete(int count) {
            if (count > 0) activity.binding.setEnabledFlag( false);
            else if (count == 0) activity.binding.setEnabledFlag( true);
        }
    }
