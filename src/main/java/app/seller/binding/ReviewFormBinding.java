/*
 * Abstract base for a review form binding. It keeps the three text input layouts and the rating
 * bar that a subclass passes in, plus two bindable variables: the customer model and the submit
 * handler.
 */
package app.seller.binding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikulmp.handler.SellerFormSubmitter;
import com.lorvilia.mobikulmp.model.ReviewFormModel;

public abstract class ReviewFormBinding extends ViewDataBinding{

    // views
    @NonNull
    public final TextInputLayout emailInput;
    @NonNull
    public final TextInputLayout nameInput;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextInputLayout addressInput;
    // variables
    @Bindable
    protected ReviewFormModel customer;
    /**
     * customer and handler both stay null until setCustomer or setHandler runs. Subclasses must
     * implement both setters.
     */
    @Bindable
    protected SellerFormSubmitter handler;


    /**
     * localFieldCount sets how many observation slots ViewDataBinding keeps, and the four views
     * are stored exactly as passed.
     */
    protected ReviewFormBinding(Object bindingComponent,
                                          View root,
                                          int localFieldCount,
                                          TextInputLayout emailInput,
                                          TextInputLayout nameInput,
                                          RatingBar ratingBar,
                                          TextInputLayout addressInput) {
        super(bindingComponent, root, localFieldCount);

        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.ratingBar = ratingBar;
        this.addressInput = addressInput;
    }

    public abstract void setHandler(SellerFormSubmitter Handler);

    public abstract void setCustomer(ReviewFormModel Model);

}
