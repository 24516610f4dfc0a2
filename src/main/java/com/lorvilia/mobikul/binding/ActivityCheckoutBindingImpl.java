/*
 * Maps the checkout layout's views once. Changes to the data, the handler and isVirtual then
 * become dirty bits, which executeBindings consumes in one scheduled pass. Setters and property
 * callbacks only OR bits under the instance lock and request a rebind. executeBindings copies and
 * clears those bits, reads the three fields, and computes drawables, visibility and clickable
 * states. It writes only the view groups whose mask matches. Three ItemClickListener instances
 * with source ids 1 to 3 all report to onItemClick. It forwards each tap, with the current data,
 * to whatever handler is set at tap time.
 */
package com.lorvilia.mobikul.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvilia.mobikul.BindingFieldIds;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.actions.CheckoutNavigationHandler;
import app.click.ItemClickListener;
import com.lorvilia.mobikul.model.checkout.CheckoutActivityData;

/**
 * Binds the checkout step indicator to CheckoutActivityData, the navigation handler and the
 * isVirtual flag. Dirty bits: 1 data object, 2 handler, 4 isVirtual, 8 shipping clickable, 16
 * payment clickable, 32 review clickable, 64 full invalidation.
 */
public class ActivityCheckoutBindingImpl extends ActivityCheckoutBinding implements ItemClickListener.ItemClickCallback {

    /**
     * There are no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the container is looked up by ID. It lands in bindings slot 8, which the superclass
        // receives as a FrameLayout.
        sViewsWithIds.put(ViewIds.container, 8);
    }

    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final ImageView buttonPayment;
    @NonNull
    private final ImageView buttonReview;
    @NonNull
    private final ImageView editIconOne;
    @NonNull
    private final ImageView editIconThree;
    @NonNull
    private final ImageView editIconTwo;
    @NonNull
    private final ImageView lineTopPayment;
    @NonNull
    private final ImageView lineTopReview;
    // values
    private long dirtyFlags = -1;
    // listeners
    @Nullable
    private final View.OnClickListener paymentClickListener;
    /**
     * Source id 2. It is attached to editIconThree together with the shipping clickable state, and
     * onItemClick turns it into goToStepTwo.
     */
    @Nullable
    private final View.OnClickListener reviewClickListener;
    /**
     * Source id 1. It is attached to editIconOne only on a full invalidation, and onItemClick
     * turns it into goToStepOne.
     */
    @Nullable
    private final View.OnClickListener editClickListener;

    public ActivityCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the root LinearLayout, 1..7 are the tagged ImageViews, and 8 is the
        // container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 1 observable slot, local field id 0, which holds the CheckoutActivityData registered in
        // setData.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[8]
        );
        this.containerLayout = (LinearLayout) bindings[0];
        // Once a tagged view is held in a field, its binding tag is cleared. The container was
        // found by ID and is not touched here.
        this.containerLayout.setTag(null);
        this.editIconOne = (ImageView) bindings[1];
        this.editIconOne.setTag(null);
        this.editIconTwo = (ImageView) bindings[2];
        this.editIconTwo.setTag(null);
        this.editIconThree = (ImageView) bindings[3];
        this.editIconThree.setTag(null);
        this.lineTopPayment = (ImageView) bindings[4];
        this.lineTopPayment.setTag(null);
        this.buttonPayment = (ImageView) bindings[5];
        this.buttonPayment.setTag(null);
        this.lineTopReview = (ImageView) bindings[6];
        this.lineTopReview.setTag(null);
        this.buttonReview = (ImageView) bindings[7];
        this.buttonReview.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        reviewClickListener = new ItemClickListener(this, 2);
        // Source id 3. It is attached to buttonPayment and becomes goToShippingStep in
        // onItemClick.
        paymentClickListener = new ItemClickListener(this, 3);
        editClickListener = new ItemClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings applies every view state and
        // attaches every listener.
        invalidateAll();
    }

    @Override
    public void setData(@Nullable CheckoutActivityData data) {
        // Observes the new data object under local id 0, so its property changes reach
        // onFieldChange.
        updateRegistration(0, data);
        // The field is written before bit 1 is set under the lock. A pass that reads the flags
        // under the same lock and sees bit 1 will therefore also see this object.
        this.checkoutData = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Reports the change to anything observing this binding. requestRebind only schedules
        // executeBindings, so several setter calls before that pass share one pass.
        notifyPropertyChanged(BindingFieldIds.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable CheckoutNavigationHandler handler) {
        // Bit 2 is in none of the masks that executeBindings tests. Setting a handler therefore
        // redraws nothing; onItemClick reads this field when a tap happens.
        this.navigationHandler = handler;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingFieldIds.handler);
        super.requestRebind();
    }

    @Override
    public void setIsVirtual(boolean isVirtual) {
        // Example: calling setIsVirtual(true) after the first pass leaves the flags at 4. Only the
        // two 0x44 blocks run, hiding edit icons two and three, and all drawables and listeners
        // are left alone.
        this.isVirtual = isVirtual;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingFieldIds.isVirtual);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 64 is part of every mask in executeBindings
            // (0x49, 0x44, 0x51, 0x61, 0x40). One bit therefore reruns every block.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first pass. It becomes true again after any
            // setter call or observed property change.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0 is ever registered, by setData. Any other id falls through and
        // reports no change.
        switch (localFieldId) {
            case 0:
                // Returning true makes the base class schedule a rebind for the bit that
                // onChangeData set.
                return onChangeData((CheckoutActivityData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(@Nullable CheckoutActivityData checkoutData, int fieldId) {
        // A whole-object change sets bit 1, which is in all three clickable masks, so every
        // data-dependent view is refreshed.
        if (fieldId == BindingFieldIds._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BindingFieldIds.shippingMethodClickable) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BindingFieldIds.paymentMethodClickable) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BindingFieldIds.orderReviewClickable) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        // Other property ids return false, so they do not schedule a rebuild.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock. A change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being cleared.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        CheckoutActivityData checkoutData = this.checkoutData;
        CheckoutNavigationHandler handler = this.navigationHandler;
        boolean isVirtual = this.isVirtual;
        // value
        Drawable achievedCheckoutLine3 = null;
        int isVirtualViewVisibility = 0;
        boolean shipPayClickable = false;
        boolean paymentClickable = false;
        Drawable inactiveCircleDrawable = null;
        boolean reviewClickable = false;
        Drawable achievedCheckoutLine2 = null;
        Drawable achievedCheckoutLine1 = null;
        Drawable notAchievedCheckoutLine3 = null;
        Drawable notAchievedCheckoutLine2 = null;
        // check if dirty (bit wise and)
        if ((dirtyFlags & 0x49L) != 0) {
            // Null data counts as not clickable, which selects the disabled drawables below.
            if (checkoutData != null) {
                shipPayClickable = checkoutData.isShippingMethodClickable();
            } else {
                shipPayClickable = false;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (shipPayClickable) {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 131072L;
                }
            }
            // editIconThree's background is the enabled or the disabled button drawable, resolved
            // against that view's context.
            achievedCheckoutLine1 = shipPayClickable ? ViewDataBinding.getDrawableFromResource(this.editIconThree, DrawableResources.bg_btn_checkout_enabled) : ViewDataBinding.getDrawableFromResource(this.editIconThree, DrawableResources.bg_btn_checkout_disabled);
            // editIconTwo's image follows the same flag, using the top-line drawables.
            achievedCheckoutLine2 = shipPayClickable ? ViewDataBinding.getDrawableFromResource(this.editIconTwo, DrawableResources.checkout_line_top_enabled) : ViewDataBinding.getDrawableFromResource(this.editIconTwo, DrawableResources.checkout_line_top_disabled);
        }
        // 0x44 = 64 | 4. For virtual orders, edit icons two and three are GONE; otherwise they are
        // VISIBLE.
        if ((dirtyFlags & 0x44L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                if (isVirtual) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
            // A virtual order hides icons two and three without keeping their space, because GONE
            // is used rather than INVISIBLE.
            isVirtualViewVisibility = isVirtual ? View.GONE : View.VISIBLE;
        }
        // 0x51 = 64 | 16 | 1: payment step state. Null data gives the disabled line and button.
        if ((dirtyFlags & 0x51L) != 0) {
            if (checkoutData != null) {
                // The payment and review blocks use the same null rule as shipping. They differ
                // only in the property they read and the views they feed.
                paymentClickable = checkoutData.isPaymentMethodClickable();
            } else {
                paymentClickable = false;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (paymentClickable) {
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 512L;
                    dirtyFlags |= 32768L;
                }
            }
            // The line image is for lineTopPayment and the button background is for buttonPayment.
            inactiveCircleDrawable = paymentClickable ? ViewDataBinding.getDrawableFromResource(this.lineTopPayment, DrawableResources.checkout_line_top_enabled) : ViewDataBinding.getDrawableFromResource(this.lineTopPayment, DrawableResources.checkout_line_top_disabled);
            achievedCheckoutLine3 = paymentClickable ? ViewDataBinding.getDrawableFromResource(this.buttonPayment, DrawableResources.bg_btn_checkout_enabled) : ViewDataBinding.getDrawableFromResource(this.buttonPayment, DrawableResources.bg_btn_checkout_disabled);
        }
        // 0x61 = 64 | 32 | 1: review step state. Null data gives the disabled line and button.
        if ((dirtyFlags & 0x61L) != 0) {
            if (checkoutData != null) {
                reviewClickable = checkoutData.isOrderReviewClickable();
            } else {
                reviewClickable = false;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (reviewClickable) {
                    dirtyFlags |= 16384L;
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 8192L;
                    dirtyFlags |= 524288L;
                }
            }
            // The button background is for buttonReview and the line image is for lineTopReview.
            notAchievedCheckoutLine3 = reviewClickable ? ViewDataBinding.getDrawableFromResource(this.buttonReview, DrawableResources.bg_btn_checkout_enabled) : ViewDataBinding.getDrawableFromResource(this.buttonReview, DrawableResources.bg_btn_checkout_disabled);
            notAchievedCheckoutLine2 = reviewClickable ? ViewDataBinding.getDrawableFromResource(this.lineTopReview, DrawableResources.checkout_line_top_enabled) : ViewDataBinding.getDrawableFromResource(this.lineTopReview, DrawableResources.checkout_line_top_disabled);
        }

        // Bit 64 is set only by invalidateAll, so the step-one listener is attached once. It never
        // depends on data.
        if ((dirtyFlags & 0x40L) != 0) {
            // editIconOne is always clickable, whatever the data says.
            this.editIconOne.setOnClickListener(this.editClickListener);
        }

        // drawables (with value condition )
        if ((dirtyFlags & 0x49L) != 0) {
            // editIconTwo's image and editIconThree's background are set before the click state,
            // so a disabled icon already looks disabled when it stops taking taps.
            ImageViewBindingAdapter.setImageDrawable(this.editIconTwo, achievedCheckoutLine2);
            ViewBindingAdapter.setBackground(this.editIconThree, achievedCheckoutLine1);
            // The adapter sets the listener and the view's clickable flag together, so taps are
            // ignored while shipping is not clickable.
            ViewBindingAdapter.setClickListener(this.editIconThree, this.reviewClickListener, shipPayClickable);
        }

        // views (with condition)
        if ((dirtyFlags & 0x44L) != 0) {
            // Both icons share one visibility value, so they always appear or disappear together.
            this.editIconTwo.setVisibility(isVirtualViewVisibility);
            this.editIconThree.setVisibility(isVirtualViewVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.lineTopPayment, inactiveCircleDrawable);
            ViewBindingAdapter.setBackground(this.buttonPayment, achievedCheckoutLine3);
            // Example: if isPaymentMethodClickable is false, lineTopPayment shows the disabled
            // line and buttonPayment the disabled background. Its listener stays attached but the
            // view is not clickable, so taps are ignored.
            ViewBindingAdapter.setClickListener(this.buttonPayment, this.paymentClickListener, paymentClickable);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.lineTopReview, notAchievedCheckoutLine2);
            ViewBindingAdapter.setBackground(this.buttonReview, notAchievedCheckoutLine3);
            // This button gets only its clickable state here; no listener is attached to it in
            // this class.
            this.buttonReview.setClickable(reviewClickable);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Each case reads the handler and the data when the tap happens, not when the listener was
        // attached. With no handler the tap does nothing, and null data is passed on as null.
        switch (sourceId) {
            case 1: {
                CheckoutNavigationHandler handler = navigationHandler;
                CheckoutActivityData checkoutData = this.checkoutData;
                if ((handler != null)) {
                    handler.goToStepOne(callbackArg_0, checkoutData);
                }
                break;
            }
            case 2: {
                CheckoutNavigationHandler handler = navigationHandler;
                CheckoutActivityData checkoutData = this.checkoutData;
                if ((handler != null)) {
                    handler.goToStepTwo(callbackArg_0, checkoutData);
                }
                break;
            }
            case 3: {
                CheckoutNavigationHandler handler = navigationHandler;
                CheckoutActivityData checkoutData = this.checkoutData;
                if ((handler != null)) {
                    handler.goToShippingStep(callbackArg_0, checkoutData);
                }
                break;
            }
        }
    }
}
