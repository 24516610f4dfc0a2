/*
 * Shows one chat seller's name, email and avatar on a card and opens a session when the card's
 * inner layout is tapped. setUserModel sets bit 0x2, setHandler 0x1 and invalidateAll 0x4;
 * executeBindings refreshes texts and image for 0x2 or 0x4 and attaches the click listener only
 * for 0x4. The seller object is not observed, since it is never registered and onFieldChange
 * always returns false, so later edits to it show only after another setUserModel call.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.ItemClickListener;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikulmp.handler.UserSessionNavigator;
import com.lorvilia.mobikulmp.model.chat.ChatSellerDetail;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCardBinding extends AbstractUserCardBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;

    public UserCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five mapped views, indices 0 to 4, unpacked by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setUserModel(@Nullable ChatSellerDetail UserModel) {
        this.userModel = UserModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable UserSessionNavigator Handler) {
        this.userHandler = Handler;
        synchronized (this) {
            // No mask in executeBindings tests 0x1; onItemClick reads the handler when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserSessionNavigator handler = userHandler;
        java.lang.String userModelName = null;
        java.lang.String userModelImageUrl = null;
        java.lang.String userModelInitial = null;
        java.lang.String userModelEmail = null;
        ChatSellerDetail userModel = this.userModel;

        // Without a model every value stays null, so both texts are cleared and loadImage gets a
        // null URL and initial.
        if ((dirtyFlags & 0x6L) != 0) {
            if (userModel != null) {
                // read userModel.imageUrl
                userModelImageUrl = userModel.getAvatarUrl();
                // read userModel.initial
                userModelInitial = userModel.getInitial();
                // read userModel.email
                userModelEmail = userModel.getEmail();
                // read userModel.name
                userModelName = userModel.getName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener goes on the inner RelativeLayout, not the outer CardView.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, userModelName);
            BindingAdapterUtils.loadImage(this.avatarImage, userModelImageUrl, null, userModelInitial);
            TextViewBindingAdapter.setText(this.emailText, userModelEmail);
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
            // 0x4 lies in both masks, so the next pass rewrites every view and attaches the
            // listener.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        {
            // userModel
            ChatSellerDetail userModel = this.userModel;
            // userHandler
            UserSessionNavigator userHandler = this.userHandler;
            // userHandler != null
            boolean userHandlerJavaLangObjectNull = false;
            // userModel != null
            boolean userModelJavaLangObjectNull = false;


            userHandlerJavaLangObjectNull = (userHandler) != (null);
            userModelJavaLangObjectNull = (userModel) != (null);
            // Both handler and model must be present, or the tap is ignored. Values come from
            // this.userModel at click time, so a model swapped by setUserModel is used even before
            // the next rebind.
            if ((userHandlerJavaLangObjectNull) && (userModelJavaLangObjectNull)) {



                userHandler.openSession(view, userModel.getEmail(), userModel.getUserId(), userModel.getToken(), userModel.getAvatarUrl());
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Index 0 is the CardView, 1 the clickable RelativeLayout, 2 the avatar, 3 email text and 4
     * name text. Local field count 0: nothing is observed.
     */
    private UserCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (CircleImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.emailText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ItemClickListener(this, 1);
        // Runs after clickListener is assigned so the first pass, driven by 0x4, attaches a
        // non-null listener.
        invalidateAll();
    }

}
