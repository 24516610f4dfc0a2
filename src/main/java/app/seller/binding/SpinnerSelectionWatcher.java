/*
 * Inverse-binding listener for OrderFormBinding that copies the spinner's current position into
 * the model's selectedIndex after each selection change.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikulmp.model.ItemSelectionModel;

class SpinnerSelectionWatcher implements InverseBindingListener {


    final OrderFormBinding binding;

    SpinnerSelectionWatcher(OrderFormBinding binding){
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // model
        ItemSelectionModel model = binding.spinnerModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // spinner.getSelectedItemPosition()
        int spinnerSelectedItemPosition = binding.spinner.getSelectedItemPosition();



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.setSelectedIndex(spinnerSelectedItemPosition);
        }
    }
}
