/*
 * Base for a card that shows a seller's name, email and round avatar. It holds those three views
 * plus the ChatSellerDetail and UserSessionNavigator set by subclasses. Unlike the other bases it
 * offers no getter, so only subclasses and this package see the stored model.
 */
package app.seller.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulmp.handler.UserSessionNavigator;
import com.lorvilia.mobikulmp.model.chat.ChatSellerDetail;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractUserCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TextView emailText;
    protected ChatSellerDetail userModel;
    protected UserSessionNavigator userHandler;

    protected AbstractUserCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView nameText
            , CircleImageView avatarImage
            , TextView emailText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.emailText = emailText;
    }

    public abstract void setUserModel(@Nullable ChatSellerDetail userModel);

    public abstract void setHandler(@Nullable UserSessionNavigator handler);

}
