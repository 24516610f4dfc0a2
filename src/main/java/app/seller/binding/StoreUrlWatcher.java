/*
 * Copies storeUrlField's text into the bound NamePair's last name when onChange runs, the reverse
 * of executeBindings filling that field from getLastName. Without a pair, nothing is stored.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikulmp.model.NamePair;

class StoreUrlWatcher implements InverseBindingListener {

    final StoreInfoBinding storeForm;

    StoreUrlWatcher(StoreInfoBinding storeForm) {
        this.storeForm = storeForm;
    }

    @Override
    public void onChange() {
        final String url = TextViewBindingAdapter.getTextString(storeForm.storeUrlField);

        NamePair storeInfo = storeForm.storeInfo;

        if(storeInfo != null)
        storeInfo.setLastName(url);
    }
}
