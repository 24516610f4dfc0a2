/*
 * Shows chat messages in a RecyclerView and styles each row by who sent it relative to the viewer.
 * A message counts as the viewer's own when the viewer is admin and the sender matches the admin
 * string, or when neither holds. Those rows get the right-hand bubble with the icon hidden and,
 * from API 17, a right-to-left leading layout. All other rows get the left bubble with the icon
 * shown.
 */
package app.marketplace.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.model.chat.ChatMessage;
import com.lorvilia.mobikulmp.model.chat.ChatMessageViewHolder;

import java.util.List;

public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageViewHolder> {

    /**
     * Held by reference, not copied; getItemCount reads its size directly.
     */
    private List<ChatMessage> messages;
    private Context context;

    public ChatMessageAdapter(Context context, List<ChatMessage> messages) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ChatMessageViewHolder holder, int position) {
        ChatMessage chatMessage = messages.get(position);
        // Every branch sets direction, background and icon visibility, so a recycled holder never
        // keeps the previous message's styling.
        if (PreferenceHelper.isAdmin(context)) {
            // Case-insensitive match against the localized admin string, so a sender that differs
            // only in letter case still counts as admin.
            if (chatMessage.getSender().equalsIgnoreCase(context.getString(R.string.admin))) {
                // setLayoutDirection exists only from API 17; older devices get just the bubble
                // and icon changes.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    holder.binding.leadingLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
                holder.binding.trailingLayout.setBackgroundResource(R.drawable.bubble_right);
                holder.binding.iconView.setVisibility(View.GONE);
            } else {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    holder.binding.leadingLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
                holder.binding.trailingLayout.setBackgroundResource(R.drawable.bubble_left);
                holder.binding.iconView.setVisibility(View.VISIBLE);
            }
        } else {
            if (chatMessage.getSender().equalsIgnoreCase(context.getString(R.string.admin))) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    holder.binding.leadingLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
                holder.binding.trailingLayout.setBackgroundResource(R.drawable.bubble_left);
                holder.binding.iconView.setVisibility(View.VISIBLE);
            } else {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    holder.binding.leadingLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
                holder.binding.trailingLayout.setBackgroundResource(R.drawable.bubble_right);
                holder.binding.iconView.setVisibility(View.GONE);
            }
        }
        holder.binding.setItem(chatMessage);
        // Applies the bindings now rather than on the next frame, so a recycled row shows this
        // message at once.
        holder.binding.executePendingBindings();
    }

    @Override
    public ChatMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.chat_message, parent, false);
        return new ChatMessageViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
