/*
 * Stores a position with a callback and, on each click, passes that position and the clicked view
 * to the callback, so one callback can serve many items.
 */
package app.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    final int position;
    final ItemClickCallback listener;

    public interface ItemClickCallback {
        void onItemClick(int pos, View view);
    }

    public ItemClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.listener.onItemClick(this.position, v);
    }
}
