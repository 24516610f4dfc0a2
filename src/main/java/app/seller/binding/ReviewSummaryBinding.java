/*
 * Binds a review summary made of a recycler list, a rating text, a count text, a progress bar and
 * an add button, driven by a ReviewListModel and a ReviewHandler. setModel registers the model as
 * observable field 0. A whole-object change notice from the model therefore re-marks the model
 * bit, just as calling the setter again would. executeBindings turns the model's canReview and
 * success flags and its review list into visibilities and the count text. An add-button click
 * reaches onItemClick, which hands the model's permission and message to the handler.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulmp.handler.ReviewHandler;
import com.lorvilia.mobikulmp.model.ReviewItem;
import com.lorvilia.mobikulmp.model.ReviewListModel;

import java.util.List;

import app.click.ItemClickListener;

public class ReviewSummaryBinding extends SectionBinding implements ItemClickListener.ItemClickCallback{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout rootLayout;
    private final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
    private final android.widget.TextView countText;
    private final android.widget.ProgressBar loadingProgress;
    private final android.widget.TextView ratingText;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Bits are 0x1 model, 0x2 handler and 0x4 full rebind; higher bits are set only on
     * executeBindings' local copy.
     */
    private long dirtyFlags = -1;

    public ReviewSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at index 0 plus the five child views cast at indices 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setHandler(ReviewHandler handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReviewHandler handler = this.handler;
        ReviewListModel model = this.model;
        int countTextVisibility = 0;
        boolean modelRequestSuccessful = false;
        int ratingTextVisibility = 0;
        java.lang.String modelCanReviewMsg = null;
        int loadingProgressGONEViewVISIBLE = 0;
        boolean modelReviewListSizeGT0 = false;
        int recyclerViewVisibility = 0;
        boolean modelCanReview = false;

        // Mask 0x5 means a model change or a full rebind. With a null model every value stays
        // false, so the count text shows with null text, the progress bar and rating text show,
        // and the list is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                // read model.canReview
                modelCanReview = model.isCanReview();
                // read model.canReviewMsg
                modelCanReviewMsg = model.getCanReviewMsg();
                // read model.requestSuccessful
                modelRequestSuccessful = model.isSuccess();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelCanReview) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Bit 0x400 is set only on success, and it gates reading the review list below; a
                // failed request never touches the list.
                if (modelRequestSuccessful) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                }
            }

                // read model.canReview ? View.GONE : View.VISIBLE
                countTextVisibility = ((modelCanReview) ? (View.GONE) : (View.VISIBLE));

            // read model.requestSuccessful ? View.GONE : View.VISIBLE
            loadingProgressGONEViewVISIBLE = ((modelRequestSuccessful) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (model != null) {
                // read model.reviewList
                List<ReviewItem> modelReviewList = model.getReviewList();
                // read model.reviewList.size()
                int modelReviewListSize = (modelReviewList) != null ? modelReviewList.size() : 0;

                    // read model.reviewList.size() > 0
                    modelReviewListSizeGT0 = modelReviewListSize > 0;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read model.requestSuccessful ? model.reviewListSizeGT0 : false
            modelReviewListSizeGT0 = ((modelRequestSuccessful) ? (modelReviewListSizeGT0) : (false));
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelReviewListSizeGT0) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                }
            }

                // read model.reviewListSizeGT0 ? View.GONE : View.VISIBLE
                ratingTextVisibility = ((modelReviewListSizeGT0) ? (View.GONE) : (View.VISIBLE));
                // read model.reviewListSizeGT0 ? View.VISIBLE : View.GONE
                recyclerViewVisibility = ((modelReviewListSizeGT0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

                this.ratingText.setVisibility(ratingTextVisibility);
                this.loadingProgress.setVisibility(loadingProgressGONEViewVISIBLE);
                this.countText.setVisibility(countTextVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, modelCanReviewMsg);
                this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // The click listener is attached only on a full rebind, because mCallback1 never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addButton.setOnClickListener(mCallback1);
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
            // 0x4 lies inside the 0x5 mask, so the first pass sets every visibility and the text
            // as well as the listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();

    }

    private ReviewSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable field, the slot used by updateRegistration(0, ...) and by
        // onFieldChange case 0.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingText = (android.widget.TextView) bindings[2];
        this.ratingText.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[3];
        this.loadingProgress.setTag(null);
        this.addButton = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4];
        this.addButton.setTag(null);
        this.countText = (android.widget.TextView) bindings[5];
        this.countText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setModel(ReviewListModel model) {
        // Points observable slot 0 at the new model before storing it, so later change notices
        // come from this model.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChange((ReviewListModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChange(ReviewListModel ReviewListModel, int fieldId) {
        // fieldId 0 stands for a change to the whole object, which re-marks the model bit and
        // returns true so a rebind follows; changes to single properties return false and bind
        // nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= (0x1L);
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public final void onItemClick(int sourse, android.view.View callbackArg_0) {
        boolean javaLangObjectHandlerJavaLangObjectNull0 = false;
        boolean modelJavaLangObjectNull = false;
        com.lorvilia.mobikulmp.handler.ReviewHandler handler = this.handler;
        com.lorvilia.mobikulmp.model.ReviewListModel model = this.model;
        javaLangObjectHandlerJavaLangObjectNull0 = (handler) != (null);
        modelJavaLangObjectNull = (model) != (null);

        // Both the handler and the model must be non-null; the model's values are read at click
        // time, not taken from the last bound state.
        if (javaLangObjectHandlerJavaLangObjectNull0 && modelJavaLangObjectNull) {
            handler.showWriteReview(model.isCanReview(), model.getCanReviewMsg());
        }
    }
}
