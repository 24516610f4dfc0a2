/*
 * Binds one table row that shows a label and a star rating from a LabelValue. setRatingData stores
 * the model, sets bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * copies and clears the flags, and when either bit is set it puts the label into the text view and
 * the value into the rating bar. No observer is registered on the model, so changes inside it show
 * only after the setter is called again.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RatingRowBinding extends RatingBinding {


    /**
     * With both null, all three views are found by binding tag and fill slots 0 to 2 of the 3-slot
     * array that the public constructor maps.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public RatingRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces the value with 2.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final TableRow row;

    @NonNull
    private final TextView labelView;

    @NonNull
    private final RatingBar ratingBar;

    @Override
    public void setRatingData(@Nullable com.lorvilia.mobikulmp.model.LabelValue RatingData) {
        this.mRatingData = RatingData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorvilia.mobikulmp.model.LabelValue ratingData = this.mRatingData;
        String ratingDataLabel = null;
        // A null model leaves the label null and the rating at 0, so the bar shows no stars.
        float ratingDataValue = 0;

        // Mask 3 covers bit 1 from setRatingData and bit 2 from invalidateAll.
        if ((dirtyFlags & 3L) != 0) {



            if (ratingData != null) {
                // read ratingData.label
                ratingDataLabel = ratingData.getLabel();
                // read ratingData.value
                ratingDataValue = ratingData.getValue();
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, ratingDataLabel);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, ratingDataValue);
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
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private RatingRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.row = (TableRow) bindings[0];
        this.row.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.ratingBar = (RatingBar) bindings[2];
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
