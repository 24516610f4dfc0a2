/*
 * Binds an order form to an ItemSelectionModel: an order id field, two text fields that also take
 * clicks, two buttons and a spinner. executeBindings writes orderId, statusText, statusMessage and
 * selectedIndex into the views by dirty bit, while OrderIdWatcher and SpinnerSelectionWatcher copy
 * the typed order id and chosen spinner position back into the model. The four clickable views
 * each get an ItemClickListener with ids 1 to 4, and onItemClick maps those ids to the four
 * SpinnerHandler calls. Bits come from setModel, setHandler, invalidateAll and onChangeModel.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.ItemClickListener;
import com.lorvilia.mobikulmp.handler.SpinnerHandler;
import com.lorvilia.mobikulmp.model.ItemSelectionModel;

public class OrderFormBinding extends AbstractSpinnerBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Package-private, unlike the other views, because OrderIdWatcher reads its text from outside
     * this class.
     */
    @NonNull
    final AppCompatEditText orderIdField;
    @NonNull
    private final AppCompatEditText firstField;
    @NonNull
    private final AppCompatButton firstButton;
    // listeners
    private final View.OnClickListener fourthClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailListener = new OrderIdWatcher(this);
    private InverseBindingListener spinnerListener = new SpinnerSelectionWatcher(this);

    public OrderFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven mapped views, indices 0 to 6, unpacked by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear under the lock so bits flagged during this pass wait for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpinnerHandler handler = spinnerHandler;
        int spinnerModelSelectedIndex = 0;
        java.lang.String statusText = null;
        java.lang.String spinnerModelUserId = null;
        java.lang.String spinnerModelStatusMessage = null;
        ItemSelectionModel spinnerModel = this.spinnerModel;

        // 0x7d excludes only the handler bit 0x2; no view depends on the handler, which is read at
        // click time.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // Without a model the index stays 0, so the spinner is moved to its first
                // position.
                if (spinnerModel != null) {
                    // read spinnerModel.selectedIndex
                    spinnerModelSelectedIndex = spinnerModel.getSelectedIndex();
                }

            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (spinnerModel != null) {
                    // read spinnerModel.statusText
                    statusText = spinnerModel.getStatusText();
                }

            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (spinnerModel != null) {
                    // read spinnerModel.orderId
                    spinnerModelUserId = spinnerModel.getOrderId();
                }

            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (spinnerModel != null) {
                    // read spinnerModel.statusMessage
                    spinnerModelStatusMessage = spinnerModel.getStatusMessage();
                }

            }
        }

        // On the first pass the text is set before the watcher below exists, so that write does
        // not reach OrderIdWatcher.
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.orderIdField, spinnerModelUserId);
        }

        // Only invalidateAll puts 0x40 into mDirtyFlags, so listeners are attached when it runs,
        // not on each model change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.orderIdField, null, null, null, emailListener);
            // Click wiring: firstField id 1 to onFirstClick, secondField id 2 to onSecondClick,
            // firstButton id 3 to onThirdClick, secondButton id 4 to onFourthClick.
            this.firstField.setOnClickListener(firstClickListener);
            this.secondField.setOnClickListener(secondClickListener);
            this.firstButton.setOnClickListener(thirdClickListener);
            this.secondButton.setOnClickListener(fourthClickListener);
            // Only the inverse listener is given, so a selection change just runs
            // SpinnerSelectionWatcher.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, spinnerListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.firstField, statusText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.secondField, spinnerModelStatusMessage);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, spinnerModelSelectedIndex);
        }
    }

    @Override
    public void setModel(@Nullable ItemSelectionModel Model) {
        // Local field 0 is the observed model; its property changes arrive through onFieldChange.
        updateRegistration(0, Model);
        this.spinnerModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable SpinnerHandler Handler) {
        this.spinnerHandler = Handler;
        synchronized (this) {
            // No mask in executeBindings tests 0x2; it only keeps hasPendingBindings true until
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
            // Replaces pending bits with 0x40, which every mask includes, so all views are
            // rewritten and every listener re-attached.
            mDirtyFlags = 0x40L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ItemSelectionModel) object, fieldId);
        }
        return false;
    }

    /**
     * Property ids map to single bits: 4 sets 0x4 and refreshes orderIdField, 131 sets 0x8 for
     * firstField, 127 sets 0x10 for secondField, 132 sets 0x20 for the spinner position, and 0
     * sets 0x1, refreshing all four. Unknown ids return false.
     */
    private boolean onChangeModel(ItemSelectionModel Model, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 4 : {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 131 : {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 127 : {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 132 : {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Cases 1 to 4 match the ids given to the four ItemClickListener instances in the constructor;
     * each reads the handler at click time and does nothing without one, as does any other
     * position.
     */
    @Override
    public final void onItemClick(int position, View view) {
        {
            // position
            switch(position) {
                case 4: {
                    {
                        // Handler != null
                        boolean HandlerJavaLangObjectNull;

                        // Handler
                        SpinnerHandler handler = spinnerHandler;

                        HandlerJavaLangObjectNull = (handler) != (null);
                        if (HandlerJavaLangObjectNull) {




                            handler.onFourthClick();
                        }
                    }
                }
                break;
                case 2: {
                    {
                        // Handler != null
                        boolean HandlerJavaLangObjectNull;

                        // Handler
                        SpinnerHandler handler = spinnerHandler;

                        HandlerJavaLangObjectNull = (handler) != (null);
                        if (HandlerJavaLangObjectNull) {




                            handler.onSecondClick();
                        }
                    }
                }
                break;
                case 3: {
                    {
                        // Handler != null
                        boolean HandlerJavaLangObjectNull;

                        // Handler
                        SpinnerHandler handler = spinnerHandler;

                        HandlerJavaLangObjectNull = (handler) != (null);
                        if (HandlerJavaLangObjectNull) {




                            handler.onThirdClick();
                        }
                    }
                }
                break;
                case 1: {
                    {
                        // Handler != null
                        boolean HandlerJavaLangObjectNull;

                        // Handler
                        SpinnerHandler handler = spinnerHandler;

                        HandlerJavaLangObjectNull = (handler) != (null);
                        if (HandlerJavaLangObjectNull) {




                            handler.onFirstClick();
                        }
                    }
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Index 4 is the spinner for the base class; 0 root, 1 order id, 2 and 3 the two text fields,
     * 5 and 6 the two buttons. Local field count 1 is the single observed slot that setModel
     * registers.
     */
    private OrderFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatSpinner) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderIdField = (AppCompatEditText) bindings[1];
        this.orderIdField.setTag(null);
        this.firstField = (AppCompatEditText) bindings[2];
        this.firstField.setTag(null);
        this.secondField = (AppCompatEditText) bindings[3];
        this.secondField.setTag(null);
        this.firstButton = (AppCompatButton) bindings[5];
        this.firstButton.setTag(null);
        this.secondButton = (AppCompatButton) bindings[6];
        this.secondButton.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        // listeners
        this.fourthClickListener = new ItemClickListener(this, 4);

        this.secondClickListener = new ItemClickListener(this, 2);

        this.thirdClickListener = new ItemClickListener(this, 3);

        this.firstClickListener = new ItemClickListener(this, 1);

        // Last, after all four listeners exist, so the first pass driven by 0x40 attaches non-null
        // ones.
        invalidateAll();
    }

    /**
     * Declared after the constructor but still final and assigned there.
     */
    @NonNull
    private final AppCompatEditText secondField;
    @NonNull
    private final AppCompatButton secondButton;

}
