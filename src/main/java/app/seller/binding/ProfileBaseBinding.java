/*
 * Abstract base for seller profile bindings. It holds a profile, an integer, a boolean and a
 * navigation handler as protected variables for subclasses to bind, declares an abstract setter
 * for each, and keeps eight views passed up by the subclass constructor as public final fields.
 */
package app.seller.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {

    // variables
    protected com.lorvilia.mobikulmp.model.SellerProfile profile;
    protected Integer intValue;
    protected Boolean boolValue;
    protected com.lorvilia.mobikulmp.handler.ProfileNavigationHandler handler;

    /**
     * Parameters map to fields by position, under different names: linksList becomes
     * recentRatingRecyclerView, avatarImage becomes profileImage, itemsList becomes
     * productRecyclerView, cardView becomes descriptionCard and webView becomes
     * descriptionWebView.
     */
    protected ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView avatarView, TextView nameView, RecyclerView linksList
        , CircleImageView avatarImage, TableLayout detailsTable, RecyclerView itemsList, CardView cardView, WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.recentRatingRecyclerView = linksList;
        this.profileImage = avatarImage;
        this.detailsTable = detailsTable;
        this.productRecyclerView = itemsList;
        this.descriptionCard = cardView;
        this.descriptionWebView = webView;
    }

    /**
     * Each setter is abstract, so how a value is stored and when the views refresh is left to the
     * subclass.
     */
    public abstract void setProfile(@Nullable com.lorvilia.mobikulmp.model.SellerProfile profile);

    public abstract void setIntValue(@Nullable Integer intValue);

    public abstract void setBoolValue(@Nullable Boolean boolValue);

    public abstract void setHandler(@Nullable com.lorvilia.mobikulmp.handler.ProfileNavigationHandler handler);

    // views
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recentRatingRecyclerView;
    /**
     * A circular image view from the imported image-view library, separate from the plain
     * avatarView ImageView.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profileImage;
    @NonNull
    public final android.widget.TableLayout detailsTable;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productRecyclerView;
    @NonNull
    public final androidx.cardview.widget.CardView descriptionCard;
    @NonNull
    public final android.webkit.WebView descriptionWebView;

}
