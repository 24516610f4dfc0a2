/*
 * Binds a NamePair to a two-field store form. storeNameField shows and edits the first name,
 * storeUrlField the last name, and the submit button passes the pair to a ShopFormValidator.
 * Setters set dirty bits (0x1 handler, 0x2 storeInfo, 0x4 full refresh) and request a rebind, and
 * executeBindings applies those bits. The pair is never registered for observation, so changes
 * made to it elsewhere appear only after setStoreInfo or invalidateAll.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.ShopFormValidator;
import com.lorvilia.mobikulmp.model.NamePair;

import app.click.ItemClickListener;

public class StoreInfoBinding extends StoreFormBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeBindings = null;
    private static final SparseIntArray viewIdsSparse = new SparseIntArray();
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // click listeners
    @Nullable
    private final View.OnClickListener clickListener;


    // data listeners
    private InverseBindingListener urlWatcher = new StoreUrlWatcher(this);
    private InverseBindingListener nameWatcher = new StoreNameWatcher(this);
    // dirty flag
    private long dirtyFlags = -1;

    static {
        // The two labels are found by view id instead of by binding position, and are placed at
        // indices 4 and 5 of the bindings array.
        viewIdsSparse.put(R.id.store_url_label_tv, 4);
        viewIdsSparse.put(R.id.store_name_label_tv, 5);
    }

    /**
     * mapBindings gathers six views: the root, the two fields, the button and the two labels found
     * by id.
     */
    public StoreInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includeBindings,
                                                            viewIdsSparse));
    }

    /**
     * localFieldCount 0 means there are no observation slots, which is why onFieldChange always
     * returns false.
     */
    private StoreInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[3],
                (EditText) bindings[2],
                (TextView) bindings[5],
                (EditText) bindings[1],
                (TextView) bindings[4]);

        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((null));
        this.submitButton.setTag((null));
        this.storeUrlField.setTag((null));
        this.storeNameField.setTag((null));

        setRootTag(root);

        // listeners
        this.clickListener = new ItemClickListener(this, 1);
        // The click listener above is given this binding as its callback and is attached to
        // submitButton on the first 0x4 pass.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x4, which both masks in executeBindings contain. The next pass
     * therefore reattaches all listeners and reloads both names.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 is outside both masks in executeBindings, so the handler is only read in
     * onItemClick.
     */
    @Override
    public void setHandler(@Nullable ShopFormValidator Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x2 makes the next pass reload both fields. A null pair leaves both names null, which
     * clears the fields.
     */
    @Override
    public void setStoreInfo(@Nullable NamePair Name) {
        this.storeInfo = Name;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so a setter called during this pass schedules
     * another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameLastname = null;
        final ShopFormValidator handler = this.handler;
        final NamePair name = this.storeInfo;
        String nameFirstname = null;

        // For example, setStoreInfo alone leaves 0x2, which matches 0x6 but not 0x4. Both names
        // reload while the existing listeners stay as attached.
        if ((dirtyFlags & 0x6L) != 0) {

            if (name != null) {
                nameFirstname = name.getFirstName();
                nameLastname = name.getLastName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.submitButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.storeUrlField, null, null, null, urlWatcher);
            TextViewBindingAdapter.setTextWatcher(this.storeNameField, null, null, null, nameWatcher);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.storeUrlField, nameLastname);
            TextViewBindingAdapter.setText(this.storeNameField, nameFirstname);
        }
    }



    /**
     * Passes the current storeInfo to submit, even when storeInfo is null. A null handler leaves
     * the click with no effect.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ShopFormValidator handler = this.handler;
        NamePair name = this.storeInfo;
        // handler != null
        boolean handlerJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.submit(name);
        }
    }
}
