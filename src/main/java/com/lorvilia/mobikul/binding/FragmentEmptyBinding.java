/*
 * Binds the empty-state page: a picture resource, a title, a subtitle, whether the
 * continue-shopping button shows, and the HomeLauncher that receives its click. The variables are
 * held in EmptyFragmentBinding, and each overriding setter stores its value there, sets its own
 * dirty bit and requests a rebind. executeBindings pairs each bit with the full-invalidation bit
 * 32. A pass after a single setter therefore touches just that view, while the first pass touches
 * all of them.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.HomeLauncher;

import app.click.ItemClickListener;

/**
 * Shows the empty state's picture and texts; the continue-shopping button (click 1) calls the
 * handler unless it is hidden. Dirty bits: 1 picture, 2 title, 4 subtitle, 8 button shown,
 * 16 handler, 32 full invalidation.
 */
public class FragmentEmptyBinding extends EmptyFragmentBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView emptyImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final Button continueShoppingButton;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener continueShoppingClickListener;

    public FragmentEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.emptyImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.subtitleText = (TextView) bindings[3];
        this.continueShoppingButton = (Button) bindings[4];
        // All five slots are tag-bound views, so every one has its tag cleared after mapping.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // listeners
        continueShoppingClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 alone satisfies every mask in executeBindings. This one value refreshes all four
            // views and also attaches the listener.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setDrawableId(int drawableId) {
        this.mDrawableId = drawableId;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        super.requestRebind();
    }

    @Override
    public void setHideContinueShoppingBtn(boolean hideContinueShoppingBtn) {
        this.mHideContinueShoppingBtn = hideContinueShoppingBtn;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable HomeLauncher handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and zeroed under the lock, so a setter called during the pass
            // marks its view for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x21 means picture (1) or full (32). A drawable id of 0 skips the call and leaves
        // whatever image the view already holds. Example: invalidateAll with mDrawableId 0 sets no
        // image.
        if ((dirtyFlags & 0x21L) != 0 && mDrawableId != 0) {
            emptyImage.setImageDrawable(getDrawableFromResource(emptyImage, mDrawableId));
        }
        // The title mask is 0x22 (bit 2 or 32), and the subtitle mask below is 0x24 (bit 4 or 32).
        // Each text is written only when its own setter ran or on a full pass.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(titleText, mTitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, mSubtitle);
        }
        // 0x28 means the button flag (8) or full (32). GONE also removes the button's layout
        // space, and a hidden button cannot be clicked.
        if ((dirtyFlags & 0x28L) != 0) {
            continueShoppingButton.setVisibility(mHideContinueShoppingBtn ? View.GONE : View.VISIBLE);
        }
        // The listener is attached only on a full pass and never changes, because the handler is
        // read at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            continueShoppingButton.setOnClickListener(continueShoppingClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // A handler set after the first pass still gets the click. With none set, the click is
        // ignored.
        HomeLauncher handler = mHandler;
        if (handler != null) {
            handler.onClickContinueShopping(view);
        }
    }
}
