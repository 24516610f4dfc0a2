/*
 * Keeps a review form's three rating bars, three text inputs and three error texts in step with a
 * ReviewFormModel, and passes the model to a SellerFormSubmitter when the submit button is
 * clicked. Setters and model notifications only set bits in dirtyFlags and ask for a rebind.
 * executeBindings later turns those bits into view updates, touching only the views whose masks
 * they hit. User edits reach six inverse binding listeners, which are attached only on a full
 * rebind. The private constructor ends with invalidateAll, so the first pass always fills every
 * view and wires every listener.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.SellerFormSubmitter;
import com.lorvilia.mobikulmp.model.ReviewFormModel;

import app.click.ItemClickListener;

/**
 * Binds one ReviewFormModel to three rating bars, three text inputs, three error texts and a
 * submit button. Only the customer object is observed for changes. The handler is read only when
 * the button is clicked.
 */
public class ReviewFormBindingImpl extends ReviewFormBinding implements ItemClickListener.ItemClickCallback{

    /**
     * There are no included layouts and no id-only view table, so mapBindings finds all 11 views
     * through their layout tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ScrollView scrollView;
    final RatingBar ratingOne;
    private final android.widget.Button submitButton;
    final RatingBar ratingTwo;
    public final TextInputEditText nickNameInput;
    public final TextInputEditText summaryInput;
    public final TextInputEditText commentInput;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Each inverse listener is created once with this binding and attached to its view only when
     * executeBindings sees bit 0x80.
     */
    private androidx.databinding.InverseBindingListener ratingOneListener = new RatingListener(this);
    private androidx.databinding.InverseBindingListener ratingTwoListener = new SecondRatingListener(this);
    private androidx.databinding.InverseBindingListener nickNameListener = new NicknameWatcher(this);
    private androidx.databinding.InverseBindingListener summaryListener = new SummaryWatcher(this);
    private androidx.databinding.InverseBindingListener commentListener = new CommentWatcher(this);
    /**
     * ratingListener belongs to the superclass's ratingBar, not to ratingOne or ratingTwo.
     */
    private androidx.databinding.InverseBindingListener ratingListener = new ThirdRatingListener(this);
    /**
     * Bits: 0x1 customer, 0x4 handler, 0x8 to 0x40 the property changes mapped in onModelChange,
     * 0x80 full rebind. The constructor's invalidateAll replaces this -1 with 0x80.
     */
    private long dirtyFlags = -1;

    /**
     * Takes an inflated root and hands the views found under it to the private constructor, which
     * finishes with invalidateAll.
     */
    public ReviewFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 11 views, and their slots match the casts in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        // Locks on the binding itself, the same monitor that the setters and executeBindings use
        // for dirtyFlags.
        synchronized (this) {
            // True while any bit is set, including bits added by setters since the last pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // False only after executeBindings has cleared the bits and no setter or model
        // notification has set one since.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x80 is in every mask tested in executeBindings, so
            // this one bit refreshes all values, error texts and listeners.
            dirtyFlags = 128;
        }
        // Requests a pass; the refresh itself happens later in executeBindings, which reads the
        // 0x80 set above.
        requestRebind();

    }

    private ReviewFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local field id 0, which setCustomer fills.
        super(bindingComponent, root, 1
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[4]
                , (RatingBar) bindings[2]
                , (TextInputLayout) bindings[6]
        );
        // Clears the layout tags that mapBindings used to find these views.
        this.emailInput.setTag(null);
        // The array slots split between the two classes: 2, 4, 6 and 8 went to the superclass
        // above, and 0, 1, 3, 5, 7, 9 and 10 are kept here.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.ratingOne = (RatingBar) bindings[1];
        this.ratingOne.setTag(null);
        this.submitButton = (android.widget.Button) bindings[10];
        this.submitButton.setTag(null);
        this.ratingTwo = (RatingBar) bindings[3];
        this.ratingTwo.setTag(null);
        this.nickNameInput = (TextInputEditText) bindings[5];
        this.nickNameInput.setTag(null);
        this.summaryInput = (TextInputEditText) bindings[7];
        this.summaryInput.setTag(null);
        this.commentInput = (TextInputEditText) bindings[9];
        this.commentInput.setTag(null);
        this.nameInput.setTag(null);
        this.ratingBar.setTag(null);
        this.addressInput.setTag(null);
        // Marks the root view with this binding so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 1);
        // Queues the first full pass. Until it runs, no listener is attached to the inputs, bars
        // or submit button.
        invalidateAll();
    }

    /**
     * Accepts null: the registration is dropped and the next pass writes null texts, 0 ratings and
     * the required-field messages.
     */
    @Override
    public void setCustomer(ReviewFormModel customer) {
        // Moves the change listener to the new model at local id 0, so its property changes reach
        // onFieldChange.
        updateRegistration(0, customer);
        this.customer = customer;
        synchronized (this) {
            // 0x1 is in the masks 0x99, 0xc9, 0xa9 and 0x81, so a new customer refreshes all
            // texts, ratings and error texts, but not the listeners, which need 0x80.
            dirtyFlags |= 0x1L;
        }
        // 53 is the id that BR names data, so observers of that property learn that the customer
        // changed.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model even if setCustomer replaces
        // the field meanwhile.
        ReviewFormModel customer = this.customer;
        java.lang.String customerComment = null;
        java.lang.String customerNickName = null;
        java.lang.String customerCommentErr = null;
        boolean customerDisplayError = false;
        int selectedRatingOne = 0;
        int selectedRatingTwo = 0;
        boolean customerNickNameValidated = false;
        SellerFormSubmitter handler = this.handler;
        java.lang.String customerSummary = null;
        int selectedRatingThree = 0;
        boolean customerSummaryValidated = false;
        java.lang.String customerNameErr = null;
        java.lang.String customerAddressErr = null;
        boolean customerCommentValidated = false;

        // 0xf9 is the union of every mask below that reads the model. With a null customer all
        // reads are skipped and the defaults stay: null texts, ratings 0, validated flags false.
        if ((dirtyFlags & 0xf9L) != 0) {
            // 0x99 is customer, 0x8, 0x10 and full rebind. Bit 0x8 is also in 0xc9 and 0xa9, so a
            // change reported with field id 73 refreshes all three error texts.
            if ((dirtyFlags & 0x99L) != 0) {
                if (customer != null) {
                    // read customer.nickNameValidated
                    customerNickNameValidated = customer.isNickNameValidated();
                }
                if ((dirtyFlags & 0x99L) != 0) {
                    if (customerNickNameValidated) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // A validated field gets an empty error string, otherwise the required-field
                // message. A null customer therefore gets the message.
                if (customerNickNameValidated) {
                    customerNameErr = "";
                } else {
                    customerNameErr = this.nameInput.getResources().getString(R.string.msg_this_is_a_required_field);
                }
            }
            if ((dirtyFlags & 0xc9L) != 0) {
                if (customer != null) {
                    // read customer.commentValidated
                    customerCommentValidated = customer.isCommentValidated();
                }
                if ((dirtyFlags & 0xc9L) != 0) {
                    if (customerCommentValidated) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                if (customerCommentValidated) {
                    customerCommentErr = "";
                } else {
                    customerCommentErr = this.emailInput.getResources().getString(R.string.msg_this_is_a_required_field);
                }
            }
            if ((dirtyFlags & 0xa9L) != 0) {
                if (customer != null) {
                    // read customer.summaryValidated
                    customerSummaryValidated = customer.isSummaryValidated();
                }
                if ((dirtyFlags & 0xa9L) != 0) {
                    if (customerSummaryValidated) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                if (customerSummaryValidated) {
                    customerAddressErr = "";
                } else {
                    customerAddressErr = this.addressInput.getResources().getString(R.string.msg_this_is_a_required_field);
                }
            }

            // Texts and ratings are refreshed only on a new customer, a whole-object change (field
            // id 0) or a full rebind. Single property notifications do not refresh them.
            if ((dirtyFlags & 0x81L) != 0) {
                // With a null customer the views below receive null texts and ratings of 0.
                if (customer != null) {
                    // read customer.comment
                    customerComment = customer.getComment();
                    // read customer.rating1
                    selectedRatingOne = customer.getRating1();
                    // read customer.rating2
                    selectedRatingTwo = customer.getRating2();
                    // read customer.nickName
                    customerNickName = customer.getNickName();
                    // read customer.summary
                    customerSummary = customer.getSummary();
                    // read customer.rating3
                    selectedRatingThree = customer.getRating3();
                }
            }
            // displayError is read on every pass that touches the model, because each error text
            // call below takes it.
            if (customer != null) {
                // read customer.displayError
                customerDisplayError = customer.isDisplayError();
            }
        }

        // The comment's error text goes to emailInput, together with the displayError value read
        // in this pass.
        if ((dirtyFlags & 0xc9L) != 0) {
            BindingAdapterUtils.setErrorText(this.emailInput, customerCommentErr, customerDisplayError);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Ratings map as ratingOne to rating1, ratingTwo to rating3 and ratingBar to rating2,
            // while nickname, summary and comment go to their own inputs.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingOne, selectedRatingOne);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingTwo, selectedRatingThree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameInput, customerNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryInput, customerSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentInput, customerComment);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, selectedRatingTwo);
        }
        // Listeners are attached only on a full rebind, so a customer swap does not reattach them.
        if ((dirtyFlags & 0x80L) != 0) {

            // The null is the optional change listener, so only the inverse listener is attached;
            // likewise the three nulls on each text watcher leave just the inverse listener.
            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingOne, null, ratingOneListener);

            this.submitButton.setOnClickListener(mCallback2);

            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingTwo, null, ratingTwoListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickNameInput, null, null, null, nickNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.summaryInput, null, null, null, summaryListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, commentListener);
            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingBar, null, ratingListener);
        }
        if ((dirtyFlags & 0x99L) != 0) {
            // nameInput shows the nickname error, and addressInput below shows the summary error.
            BindingAdapterUtils.setErrorText(this.nameInput, customerNameErr, customerDisplayError);
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            BindingAdapterUtils.setErrorText(this.addressInput, customerAddressErr, customerDisplayError);
        }
    }
    @Override
    public void setHandler(SellerFormSubmitter handler) {
        // Bit 0x4 is in no mask. The handler is read only in onItemClick, so a new handler takes
        // effect on the next click without a rebind.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 1 is the id that BR names handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the customer registered in setCustomer, exists; any other id returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onModelChange((ReviewFormModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true schedules a rebind. A property id not listed returns false and leaves the
     * view as it is.
     */
    private boolean onModelChange(ReviewFormModel ReviewFormModel, int fieldId) {
        switch (fieldId) {
            // Id 0 is BR._all, a whole-object change; it sets the same 0x1 bit as setCustomer, so
            // values and all error texts refresh.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= (0x1L);
                }
                return true;
            }
            // 73 is BR.displayError; 0x8 sits in all three error masks, so each error text is
            // reapplied with the new flag.
            case 73: {
                synchronized (this) {
                    dirtyFlags |= (0x8L);
                }
                return true;
            }
            // 0x10 is only in 0x99, so this refreshes the nickname error text alone.
            case 123: {
                synchronized (this) {
                    dirtyFlags |= (0x10L);
                }
                return true;
            }
            // 0x20 is only in 0xa9, so only the summary error text is refreshed.
            case 133: {
                synchronized (this) {
                    dirtyFlags |= (0x20L);
                }
                return true;
            }
            // 0x40 is only in 0xc9, so only the comment error text is refreshed.
            case 121: {
                synchronized (this) {
                    dirtyFlags |= (0x40L);
                }
                return true;
            }
        }
        // Only ids 0, 73, 121, 123 and 133 react, so a change to, say, BR.nickName (159) leaves
        // the form untouched.
        return false;
    }


    /**
     * Called for the submit button. A null handler drops the click, and the customer is passed as
     * it is, even when null.
     */
    @Override
    public final void onItemClick(int sourse, android.view.View callbackArg_0) {
        boolean javaLangObjectHandlerJavaLangObjectNull0 = false;
        com.lorvilia.mobikulmp.handler.SellerFormSubmitter handler = this.handler;
        com.lorvilia.mobikulmp.model.ReviewFormModel customer = this.customer;
        javaLangObjectHandlerJavaLangObjectNull0 = (handler) != (null);

        if (javaLangObjectHandlerJavaLangObjectNull0) {
            // The customer is read at click time, so the model most recently set is the one
            // submitted, even if no pass has run since.
            handler.submit(customer);
        }
    }
}
