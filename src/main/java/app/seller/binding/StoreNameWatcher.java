/*
 * Copies storeNameField's text into the bound NamePair's first name when onChange runs, the
 * reverse of executeBindings filling that field from getFirstName. Without a pair, nothing is
 * stored.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikulmp.model.NamePair;

class StoreNameWatcher implements InverseBindingListener {

    final StoreInfoBinding storeForm;

    StoreNameWatcher(StoreInfoBinding storeForm) {
        this.storeForm = storeForm;
    }

    @Override
    public void onChange() {
        final String url = TextViewBindingAdapter.getTextString(storeForm.storeNameField);

        NamePair storeInfo = storeForm.storeInfo;

        if(storeInfo != null)
        storeInfo.setFirstName(url);
    }
}
