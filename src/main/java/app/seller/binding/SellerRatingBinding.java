/*
 * Binds a rating card's title and summary texts to a ReviewItem. setSellerRating stores the item,
 * flags it and requests a rebind, and executeBindings then copies getTitle() and getSummary() into
 * the two text views. The item is not observed, so only calling the setter again refreshes the
 * texts.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.model.ReviewItem;

public class SellerRatingBinding extends SellerRatingBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // seller_rating_tl has an id only; slot 3 of the four becomes the base class's
        // ratingTable.
        sViewsWithIds.put(R.id.seller_rating_tl, 3);
    }

    /**
     * Bit 0x1 marks a new rating and 0x2 a full rebind. All bits are set until the constructor's
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    private final CardView ratingCard;
    private final TextView subtitleText;
    private final TextView titleText;

    public SellerRatingBinding(DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SellerRatingBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Zero observable slots, because the model is stored without updateRegistration.
        super(bindingComponent, root, 0
                , (android.widget.TableLayout) bindings[3]
        );
        this.ratingCard = (androidx.cardview.widget.CardView) bindings[0];
        this.ratingCard.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSellerRating(ReviewItem SellerRating) {
        this.sellerRating = SellerRating;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change notification can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String summary = null;
        java.lang.String title = null;
        com.lorvilia.mobikulmp.model.ReviewItem sellerRating = this.sellerRating;

        // Runs for a new rating or a full rebind. A null rating leaves both strings null, and both
        // text views are then set to null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (sellerRating != null) {
                // read sellerRating.title
                title = sellerRating.getTitle();
                // read sellerRating.summary
                summary = sellerRating.getSummary();
            }
        }
        if ((dirtyFlags & 0x3l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, summary);
        }
    }
}
