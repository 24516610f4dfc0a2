/*
 * Lists notifications with a read or unread look for each row. The adapter owns a CartDbHelper
 * built from the context, and every bind asks it for the stored notification ids; a row is shown
 * as read when its notification id is in that list. Each row also receives a NotificationPresenter
 * as its handler and an image width of half the screen width.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.NotificationPresenter;
import com.lorvilia.mobikul.binding.NotificationListItemBinding;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CartDbHelper;
import com.lorvilia.mobikul.model.notification.NotificationList;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder> {

    private final Context context;
    private final List<NotificationList> notifications;

    private CartDbHelper wishlistHelper;

    public NotificationListAdapter(Context context, List<NotificationList> notifications) {
        this.context = context;
        this.notifications = notifications;
        // Created once per adapter and reused by every bind, so the database helper is not rebuilt
        // per row.
        wishlistHelper = new CartDbHelper(context);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(LayoutRes.item_notification_list, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        NotificationList notification = notifications.get(position);
        holder.binding.setData(notification);
        holder.binding.setHandler(new NotificationPresenter(context));
        // Fetched on each bind rather than cached, so a notification marked as read elsewhere
        // shows as read the next time its row is bound.
        List notificationIds = wishlistHelper.getNotificationIds();
        Log.d("DEBUG", "onBindViewHolder: "+notificationIds.contains(notification.getId()));
        // Membership is decided with List.contains, which compares with equals, so the stored ids
        // and getId() must be of the same type to ever match.
        if (notificationIds.contains(notification.getId())) {
            holder.binding.setIsRead(true);
        } else {
            holder.binding.setIsRead(false);
        }
        // Example: on a 1080-pixel-wide screen every row's image width is 540; integer division
        // drops a half pixel on odd widths.
        holder.binding.setImageWidth(AlertHelper.getScreenWidth() / 2);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {

        private NotificationListItemBinding binding;

        private NotificationViewHolder(View v) {
            super(v);
            binding = (NotificationListItemBinding) DataBindingUtil.bind(v);
        }

    }
}
