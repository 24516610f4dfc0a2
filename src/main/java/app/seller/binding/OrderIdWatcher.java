/*
 * Inverse-binding listener for OrderFormBinding that reads orderIdField's text as a String on each
 * change and stores it as the model's order id. OrderFormBinding attaches it with setTextWatcher
 * in the pass driven by bit 0x40.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikulmp.model.ItemSelectionModel;

class OrderIdWatcher implements InverseBindingListener {

    final OrderFormBinding binding;

    OrderIdWatcher(OrderFormBinding binding){
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // model
        ItemSelectionModel model = binding.spinnerModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // etString
        java.lang.String etString = TextViewBindingAdapter.getTextString(binding.orderIdField);



        modelJavaLangObjectNull = (model) != (null);
        // With no model the typed id is dropped.
        if (modelJavaLangObjectNull) {

            model.setOrderId(etString);
        }
    }
}
