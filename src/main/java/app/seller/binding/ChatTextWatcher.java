/*
 * When onChange runs, reads messageInput's current text from the owning binding and hands it to
 * that binding's setFilter, so typed text becomes the filter value.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class ChatTextWatcher implements InverseBindingListener {

    final ChatInputBinding owner;

    ChatTextWatcher(ChatInputBinding owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        final String message = TextViewBindingAdapter.getTextString(this.owner.messageInput);

        ChatInputBinding owner = this.owner;
        String message1 = owner.filter;

        if(owner != null)
            owner.setFilter(message);
    }
}
