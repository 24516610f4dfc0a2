/*
 * Abstract binding base that holds the rating table view and the ReviewItem that subclasses bind
 * through setSellerRating.
 */
package app.seller.binding;

import android.view.View;
import android.widget.TableLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulmp.model.ReviewItem;

public abstract class SellerRatingBaseBinding extends ViewDataBinding {

    public final TableLayout ratingTable;
    protected ReviewItem sellerRating;

    protected SellerRatingBaseBinding(Object component, View root, int localFieldCount
            , TableLayout ratingTable) {
        super(component, root, localFieldCount);
        this.ratingTable = ratingTable;
    }

    public abstract void setSellerRating(ReviewItem SellerRating);

}
