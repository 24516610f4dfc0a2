/*
 * Abstract binding base for a rating row holding one bindable label/value model; subclasses
 * implement its setter, and this class exposes no views.
 */
package app.seller.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RatingBinding extends ViewDataBinding {

    
protected RatingBinding(Object obj, View view, int i) {
        super(obj, view, i);
}

    @Bindable
    protected com.lorvilia.mobikulmp.model.LabelValue mRatingData;

    public abstract void setRatingData(@Nullable com.lorvilia.mobikulmp.model.LabelValue ratingData);
}
