/*
 * Binds a chat input layout made of a message list, a send button, a text field and a progress
 * bar. The handler, loading and filter values arrive through setters. Each setter stores its
 * value, raises a bit in dirtyFlags under the object lock and requests a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose bits are set. A send-button
 * click goes through an ItemClickListener to onItemClick, which reads the handler and the message
 * at click time.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.ChatMessageHandler;

import app.click.ItemClickListener;

public class ChatInputBinding extends ChatBinding implements ItemClickListener.ItemClickCallback{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding slots 4 to 6; the private constructor casts views by the same
     * slot numbers, so a change to one needs the other.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_rv, 4);
        sViewsWithIds.put(R.id.shadow_view, 5);
        sViewsWithIds.put(R.id.send_message_button_container, 6);
    }

    // views
    private final android.widget.FrameLayout sendContainer;
    // listeners
    private final View.OnClickListener mCallback3;
    private androidx.databinding.InverseBindingListener messageListener = new ChatTextWatcher(this);
    /**
     * Starts at -1, every bit set, so hasPendingBindings is true before the first pass; bits are
     * 0x1 handler, 0x2 filter, 0x4 loading and 0x8 full rebind.
     */
    private long dirtyFlags = -1;

    public ChatInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 7 slots, matching the highest index 6 cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setHandler(ChatMessageHandler handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter that runs during this pass
        // raises its bit again for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageHandler handler = this.handler;
        java.lang.String message = this.filter;
        Boolean loading = this.loading;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        int loadingViewGONEViewVISIBLE = 0;

        // Mask 0xc covers a loading change (0x4) or a full rebind (0x8); safeUnbox turns null into
        // false, so true gives VISIBLE and false or null hides the progress bar.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read ViewDataBinding.safeUnbox(loading)
                androidxDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0xcL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE
                loadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxLoading) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.progressBar.setVisibility(loadingViewGONEViewVISIBLE);
        }
        // Listeners are attached only on a full rebind, since mCallback3 and messageListener are
        // fixed at construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.sendButton.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, messageListener);
        }
        // Mask 0xa pushes the text on a filter change (0x2) or a full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageInput, message);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x8, which falls inside every mask tested in executeBindings, so
        // the first pass sets every view.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();

    }

    private ChatInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.view.View) bindings[5]
                , (android.widget.EditText) bindings[1]
        );
        this.progressBar.setTag(null);
        this.sendButton.setTag(null);
        this.sendContainer = (android.widget.FrameLayout) bindings[0];
        this.sendContainer.setTag(null);
        this.messageInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void setFilter(java.lang.String message) {
        this.filter = message;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourse, android.view.View callbackArg_0) {
        boolean javaLangObjectHandlerJavaLangObjectNull0 = false;
        com.lorvilia.mobikulmp.handler.ChatMessageHandler handler = this.handler;
        java.lang.String message = this.filter;
        javaLangObjectHandlerJavaLangObjectNull0 = (handler) != (null);

        if (javaLangObjectHandlerJavaLangObjectNull0) {
            handler.onClickSendButton(callbackArg_0, message);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
