/*
 * Fills one chat message row from a ChatMessage: sender name, title, subtitle, a title label and a
 * letter icon. setItem stores the item and sets bit 0x1, invalidateAll sets 0x2, and
 * executeBindings reads all four values when either bit is pending and writes every view in one
 * step. The item is not observed, since nothing registers it and onFieldChange always returns
 * false, so a change inside an existing ChatMessage shows only after setItem is called again.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.model.chat.ChatMessage;

public class MessageItemBinding extends BaseItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with id msg_container lands at index 6, the last of the 7 mapped slots, and
        // goes to the base class as its final view.
        sViewsWithIds.put(R.id.msg_container, 6);
    }

    // views
    private final TextView messageTitleText;
    private final TextView messageTitleLabel;
    private final TextView subtitleText;

    public MessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(ChatMessage item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubtitle = null;
        java.lang.String itemTitle1 = null;
        java.lang.String itemTitle = null;
        java.lang.String itemIconLetter = null;
        boolean itemTitleIsEmptyItem = false;
        ChatMessage item = this.item;
        boolean itemTitleIsEmptyItemViewGONETextViewINVISIBLE = false;
        boolean itemTitleEmptyViewGONEViewINVISIBLE = false;
        // Default 0 is View.VISIBLE; it turns to View.GONE only for a null or empty title.
        int itemTitleVisibility = 0;

        // 0x3 means a new item or invalidateAll; with no item all texts stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.subtitle
                itemSubtitle = item.getSubtitle();
                // read item.senderName
                itemTitle1 = item.getSenderName();
                // read item.iconLetter
                itemIconLetter = item.getIconLetter();
                // read item.title
                itemTitle = item.getTitle();
            }


            // A null title counts as missing right away; otherwise bit 0x10 lets the next block
            // test isEmpty.
            itemTitleIsEmptyItem = (itemTitle) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemTitleIsEmptyItem) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // Example: title "" is not null, so 0x10 is set and isEmpty gives true, hiding the label;
        // title "Hi" leaves the label visible.
        if ((dirtyFlags & 0x10L) != 0 && itemTitle != null) {
            // read (item.title).isEmpty()
            itemTitleEmptyViewGONEViewINVISIBLE = (itemTitle).isEmpty();
        }


        if ((dirtyFlags & 0x3L) != 0) {
            // read (item.title) == (null) || (item.title).isEmpty()
            itemTitleIsEmptyItemViewGONETextViewINVISIBLE = itemTitleIsEmptyItem ? true : itemTitleEmptyViewGONEViewINVISIBLE;
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemTitleIsEmptyItemViewGONETextViewINVISIBLE) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // hide the label when the title is missing
            if (itemTitleIsEmptyItemViewGONETextViewINVISIBLE) {
                itemTitleVisibility = View.GONE;
            }
        }
        // Title goes to messageTitleText while the sender name goes to the inherited titleText;
        // null item means null text everywhere.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterUtils.setProfileLetterImage(this.iconView, itemIconLetter);
            TextViewBindingAdapter.setText(this.messageTitleText, itemTitle);
            this.messageTitleLabel.setVisibility(itemTitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
            TextViewBindingAdapter.setText(this.titleText, itemTitle1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs; 0x2 falls inside the 0x3 mask, so the next pass rewrites
            // every view.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Local field count 0 matches the absence of any observed object. Indices 1, 0, 2 and 6 go to
     * the base class; 3, 4 and 5 are this class's title text, title label and subtitle.
     */
    private MessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[6]
        );
        this.iconView.setTag(null);
        this.leadingLayout.setTag(null);
        this.messageTitleText = (TextView) bindings[3];
        this.messageTitleText.setTag(null);
        this.messageTitleLabel = (TextView) bindings[4];
        this.messageTitleLabel.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
