/*
 * Backs the write-a-review form. Four values are bound: the form data, the product id (as rating),
 * the verified flag and the action handler. The named views let the fragment show errors on the
 * three text fields and attach the rating rows to ratingRecyclerView. They also let it read the
 * GDPR checkbox before it submits, and show or hide the verified part. Text typed in the fields
 * flows back into the form data through inverse-binding listeners such as SummaryListener, so the
 * handler can send it.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.actions.ReviewActionHandler;
import com.lorvilia.mobikul.model.product.CreateReviewData;

/**
 * The write-a-review form (fragment_product_create_review): the ratings to give, nickname, summary
 * and comment, the GDPR agreement and the submit button. rating carries the product id the review
 * is for; verifiedContainer is the part shown only for a verified buyer.
 */
public abstract class ReviewFormBindingBase extends ViewDataBinding {

    @NonNull
    public final TextInputLayout commentLayout;
    @NonNull
    public final CheckBox gdprCheckBox;
    @NonNull
    public final TextInputLayout nickNameLayout;
    @NonNull
    public final RecyclerView ratingRecyclerView;
    @NonNull
    public final TextInputLayout summaryLayout;
    /**
     * Unlike the other views, this one is not passed to the constructor. The constructor finds it
     * under the root by id.
     */
    @NonNull
    public final View verifiedContainer;
    /**
     * SummaryListener reads and writes this field directly from the same package. A new field for
     * the form's data would have to be kept in step with it.
     */
    @Nullable
    protected CreateReviewData reviewData;
    @Nullable
    protected Integer rating;
    /**
     * A boxed Boolean: null means the verified state is unknown, which is separate from false.
     */
    @Nullable
    protected Boolean verified;
    @Nullable
    protected ReviewActionHandler handler;

    /**
     * The constructor takes five views by position, and three of them are TextInputLayouts.
     * Passing them in another order still compiles but puts error messages under the wrong field.
     */
    protected ReviewFormBindingBase(Object bindingComponent, View root, int localFieldCount, TextInputLayout commentLayout,
            CheckBox gdprCheckBox, TextInputLayout nickNameLayout, RecyclerView ratingRecyclerView, TextInputLayout summaryLayout) {
        super(bindingComponent, root, localFieldCount);
        this.commentLayout = commentLayout;
        this.gdprCheckBox = gdprCheckBox;
        this.nickNameLayout = nickNameLayout;
        this.ratingRecyclerView = ratingRecyclerView;
        this.summaryLayout = summaryLayout;
        // findViewById searches the root's whole subtree, so this works however deep the container
        // sits in the layout.
        this.verifiedContainer = root.findViewById(R.id.verified_container);
    }

    public abstract void setData(@Nullable CreateReviewData data);

    public abstract void setRating(@Nullable Integer rating);

    public abstract void setVerified(@Nullable Boolean verified);

    public abstract void setHandler(@Nullable ReviewActionHandler handler);

    /**
     * Returns reviewData, the object the inverse listeners update. Reading it after the user has
     * typed therefore gives the current field contents.
     */
    @Nullable
    public CreateReviewData getData() {
        return reviewData;
    }
}
