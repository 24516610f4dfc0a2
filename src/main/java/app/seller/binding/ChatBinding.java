/*
 * Abstract base for a chat screen binding. It stores the six views a subclass passes in, next to
 * three bindable variables (handler, filter and loading) whose setters each subclass must
 * implement.
 */
package app.seller.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.ChatMessageHandler;

public abstract class ChatBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageButton sendButton;
    @NonNull
    public final LinearLayout composer;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText messageInput;
    // variables
    @Bindable
    protected ChatMessageHandler handler;
    @Bindable
    protected String filter;
    /**
     * handler and filter start null, and so does loading. Because loading is a boxed Boolean, it
     * can be null as well as true or false until setLoading runs.
     */
    @Bindable
    protected Boolean loading;


    /**
     * localFieldCount is passed to ViewDataBinding as the number of observation slots, and the
     * views are stored exactly as given.
     */
    protected ChatBinding(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    RecyclerView messageList,
                                    ProgressBar progressBar,
                                    ImageButton sendButton,
                                    LinearLayout composer,
                                    View divider,
                                    EditText messageInput) {
        super(bindingComponent, root, localFieldCount);

        this.messageList = messageList;
        this.progressBar = progressBar;
        this.sendButton = sendButton;
        this.composer = composer;
        this.divider = divider;
        this.messageInput = messageInput;
    }

    public abstract void setHandler(ChatMessageHandler Handler);

    public abstract void setFilter(String Filter);

    public abstract void setLoading(Boolean Loading);

}
