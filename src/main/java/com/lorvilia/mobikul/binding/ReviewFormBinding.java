/*
 * Binds a review form inside a ScrollView to an observable CreateReviewData: nickname, summary and
 * comment fields with their required-field error text, a GDPR checkbox, a verified container and a
 * submit button. Setters and onChangeData record changes as bits in dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, then updates only the views
 * whose masks match. Text and checkbox edits go back through inverse binding listeners attached on
 * a full rebind, and a submit click passes the current data and rating to the handler.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.BindingFieldIds;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.actions.ReviewActionHandler;
import app.click.ItemClickListener;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikul.model.product.CreateReviewData;

public class ReviewFormBinding extends ReviewFormBindingBase implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final Button submitButton;
    @NonNull
    private final View gdprDivider;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    final TextInputEditText nickNameEdit;
    @NonNull
    final TextInputEditText summaryEdit;
    @NonNull
    final TextInputEditText commentEdit;
    // values
    private long dirtyFlags = -1;
    // listeners
    @Nullable
    private final View.OnClickListener submitClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener gdprListener = new GdprCheckListener(this);
    private InverseBindingListener nickNameListener = new NickNameListener(this);
    private InverseBindingListener summaryListener = new SummaryListener(this);
    private InverseBindingListener commentListener = new CommentListener(this);


    public ReviewFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots match the indices 0 to 10 read below; with sViewsWithIds null, no view is
        // looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ReviewFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single registration slot 0
        // that setData uses.
        super(bindingComponent, root, 1
                , (TextInputLayout) bindings[7]
                , (CheckBox) bindings[9]
                , (TextInputLayout) bindings[3]
                , (RecyclerView) bindings[1]
                , (TextInputLayout) bindings[5]
        );
        this.commentLayout.setTag(null);
        this.gdprCheckBox.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.submitButton = (Button) bindings[10];
        this.submitButton.setTag(null);
        this.gdprDivider = (View) bindings[2];
        this.gdprDivider.setTag(null);
        this.nickNameEdit = (TextInputEditText) bindings[4];
        this.nickNameEdit.setTag(null);
        this.summaryEdit = (TextInputEditText) bindings[6];
        this.summaryEdit.setTag(null);
        this.commentEdit = (TextInputEditText) bindings[8];
        this.commentEdit.setTag(null);
        this.nickNameLayout.setTag(null);
        this.verifiedContainer.setTag(null);
        this.summaryLayout.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new ItemClickListener(this, 1);
        // Sets dirtyFlags to 256, so the first executeBindings runs every block, including
        // listener attachment.
        invalidateAll();
    }

    /**
     * Dirty bits used across the class are 1 data, 2 rating, 4 handler, 8 verified, 16 nickName,
     * 32 summary, 64 comment, 128 GDPR agreement and 256 full invalidation. setData also registers
     * the object at local field 0, so its property changes reach onFieldChange.
     */
    @Override
    public void setData(@Nullable CreateReviewData data) {
        updateRegistration(0, data);
        this.reviewData = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingFieldIds.data);
        super.requestRebind();
    }

    @Override
    public void setRating(@Nullable Integer rating) {
        // Bit 2 is raised, but no block in executeBindings tests it; the rating is read only when
        // submit is clicked.
        this.rating = rating;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingFieldIds.rating);
        super.requestRebind();
    }

    @Override
    public void setVerified(@Nullable Boolean verified) {
        this.verified = verified;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingFieldIds.verified);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ReviewActionHandler handler) {
        // As with rating, bit 4 drives no view; the handler is read in onItemClick.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingFieldIds.handler);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 256 replaces any pending bits, which loses nothing because every mask in
            // executeBindings includes 256.
            dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((CreateReviewData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(@Nullable CreateReviewData reviewData, int fieldId) {
        // _all counts as a whole new object and raises bit 1, which every data-driven block tests.
        // A named field raises only its own bit: a nickName change gives 16, so only the 0x111
        // blocks run and the nickname text is reloaded.
        if (fieldId == BindingFieldIds._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BindingFieldIds.nickName) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BindingFieldIds.summary) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == BindingFieldIds.comment) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == BindingFieldIds.agreeToGDPRAgreement) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        }
        // Any other property id returns false and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter called during this pass queues a
            // fresh pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        Integer rating = this.rating;
        CreateReviewData reviewData = this.reviewData;
        ReviewActionHandler handler = this.handler;
        Boolean verified = this.verified;
        // value
        boolean agreeGdprValue = false;
        boolean isGdprRequired = false;
        boolean showGdprOnReviewPage = false;
        String nickNameTextValue = null;
        String summaryTextValue = null;
        String commentTextValue = null;
        String nickNameerror = null;
        String summaryError = null;
        String commentError = null;
        int verifiedViewVisibility = 0;
        int gdprViewVisibility = 0;
        // check if dirty (bit wise and)
        if ((dirtyFlags & 0x181L) != 0) {
            // With null data every value keeps its default: false flags, null text and an
            // unchecked box.
            if (reviewData != null) {
                agreeGdprValue = reviewData.isAgreeToGDPRAgreement();
            }
        }
        if ((dirtyFlags & 0x101L) != 0) {
            boolean nickNameValidated = false;
            boolean summaryValidated = false;
            boolean commentValidated = false;
            if (reviewData != null) {
                nickNameValidated = reviewData.isNickNameValidated();
                isGdprRequired = reviewData.isGdprEnable();
                summaryValidated = reviewData.isSummaryValidated();
                commentValidated = reviewData.isCommentValidated();
            }
            if ((dirtyFlags & 0x101L) != 0) {
                // These bits go on the local copy only. 0x40000 marks GDPR as enabled and gates
                // the read of isGdprDisplayOnReviewPages below.
                dirtyFlags |= nickNameValidated ? 4096L : 2048L;
                dirtyFlags |= isGdprRequired ? 0x40000L : 0x20000L;
                dirtyFlags |= summaryValidated ? 1048576L : 524288L;
                dirtyFlags |= commentValidated ? 16384L : 8192L;
            }
            // A validated field gets a single space as its error text, and an unvalidated one gets
            // the required-field message. With null data all three flags stay false, so every
            // layout shows the message.
            nickNameerror = nickNameValidated ? " " : this.nickNameLayout.getResources().getString(StringResources.msg_this_is_a_required_field);
            summaryError = summaryValidated ? " " : this.summaryLayout.getResources().getString(StringResources.msg_this_is_a_required_field);
            commentError = commentValidated ? " " : this.commentLayout.getResources().getString(StringResources.msg_this_is_a_required_field);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            if (reviewData != null) {
                commentTextValue = reviewData.getComment();
            }
        }
        if ((dirtyFlags & 0x111L) != 0) {
            if (reviewData != null) {
                nickNameTextValue = reviewData.getNickName();
            }
        }
        if ((dirtyFlags & 0x121L) != 0) {
            if (reviewData != null) {
                summaryTextValue = reviewData.getSummary();
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // safeUnbox turns null into false, so a null verified hides the views driven by this
            // value.
            boolean isVerified = ViewDataBinding.safeUnbox(verified);
            if ((dirtyFlags & 0x108L) != 0) {
                if (isVerified) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }
            // verifiedViewVisibility starts at 0, which is View.VISIBLE, so only a false or null
            // value changes it.
            if (!isVerified) {
                verifiedViewVisibility = View.GONE;
            }
        }
        // only read when GDPR is enabled
        if ((dirtyFlags & 0x40000L) != 0) {
            if (reviewData != null) {
                showGdprOnReviewPage = reviewData.isGdprDisplayOnReviewPages();
            }
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // Enabled but not shown on review pages gives GONE, and disabled gives GONE. Only
            // enabled and shown gives VISIBLE.
            if (!isGdprRequired) {
                showGdprOnReviewPage = false;
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (showGdprOnReviewPage) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            if (showGdprOnReviewPage) {
                gdprViewVisibility = View.VISIBLE;
            } else {
                gdprViewVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x101L) != 0) {
            // Error text and checkbox visibility share the 0x101 mask, so typing into a field does
            // not refresh its error; only new data or a full invalidation does.
            BindingAdapterUtils.setErrorText(this.commentLayout, commentError, false);
            this.gdprCheckBox.setVisibility(gdprViewVisibility);
            BindingAdapterUtils.setErrorText(this.nickNameLayout, nickNameerror, false);
            BindingAdapterUtils.setErrorText(this.summaryLayout, summaryError, false);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.gdprCheckBox, agreeGdprValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // These listeners are attached only under bit 256, after construction or
            // invalidateAll; other rebinds leave them in place.
            CompoundButtonBindingAdapter.setListeners(this.gdprCheckBox, null, gdprListener);

            // set submitClickListener
            this.submitButton.setOnClickListener(submitClickListener);

            TextViewBindingAdapter.setTextWatcher(this.nickNameEdit, null, null, null, nickNameListener);

            TextViewBindingAdapter.setTextWatcher(this.summaryEdit, null, null, null, summaryListener);

            TextViewBindingAdapter.setTextWatcher(this.commentEdit, null, null, null, commentListener);

        }
        if ((dirtyFlags & 0x108L) != 0) {
            // The divider follows the verified flag, not the GDPR flag.
            this.gdprDivider.setVisibility(verifiedViewVisibility);
            this.verifiedContainer.setVisibility(verifiedViewVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // Each text field reloads on its own field bit, on new data or on full invalidation.
            TextViewBindingAdapter.setText(this.nickNameEdit, nickNameTextValue);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.summaryEdit, summaryTextValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.commentEdit, commentTextValue);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The arguments are copied into locals before the null check on the handler. sourceId is
        // ignored, so every click routed here submits. With a null handler the click does nothing,
        // and a null rating or null data is passed on as it is.
        Integer ratingValue = rating;
        ReviewActionHandler handler = this.handler;
        CreateReviewData reviewData = this.reviewData;
        if ((handler != null)) {
            handler.onClickSubmitReview(callbackArg_0, reviewData, ratingValue);
        }
    }

}
