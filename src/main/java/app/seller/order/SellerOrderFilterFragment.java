/*
 * Shows a dialog for filtering seller orders by status. newInstance packs a selection model and a
 * status list into the arguments. onCreateView reads both, gives the list to the model, and binds
 * the model along with an OrderFilterHandler that gets this dialog and the same model.
 * onActivityCreated then fills the spinner with the status labels.
 */
package app.seller.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.seller.binding.AbstractSpinnerBinding;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.OrderFilterHandler;
import com.lorvilia.mobikulmp.model.ItemSelectionModel;
import com.lorvilia.mobikulmp.model.StatusLabel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SellerOrderFilterFragment extends DialogFragment {
    private AbstractSpinnerBinding binding;
    private ArrayList<StatusLabel> statusList;

    public static SellerOrderFilterFragment newInstance(ItemSelectionModel itemSelectionModel, ArrayList<StatusLabel> list) {
        SellerOrderFilterFragment fragment = new SellerOrderFilterFragment();
        // Style 1 is STYLE_NO_TITLE, and theme 0 keeps the default theme.
        fragment.setStyle(1, 0);
        Bundle args = new Bundle();
        args.putParcelable("seller_order_filter_data", itemSelectionModel);
        args.putParcelableArrayList("orderStatusListIdentifier", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<String> labels = new ArrayList<>();
        // Labels keep the order of statusList, so spinner row i shows
        // statusList.get(i).getLabel().
        Iterator<StatusLabel> iterator = statusList.iterator();

        while (iterator.hasNext()) {
            StatusLabel s = iterator.next();
            labels.add(s.getLabel());
        }

        // With a single layout resource, ArrayAdapter uses the dropdown item layout both for the
        // closed spinner and for its list rows.
        binding.spinner.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, labels));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // statusList has to be set here, before onActivityCreated iterates over it. A missing list
        // makes that loop fail.
        statusList = getArguments().getParcelableArrayList("orderStatusListIdentifier");
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_seller_order_filter, container, false);
        ItemSelectionModel sellerOrderPageModel = (ItemSelectionModel) getArguments().getParcelable("seller_order_filter_data");
        // The model holds the same StatusLabel objects that the spinner labels come from.
        sellerOrderPageModel.setItems(statusList);
        binding.setModel(sellerOrderPageModel);
        binding.setHandler(new OrderFilterHandler(getContext(), this, binding.getModel()));
        return binding.getRoot();
    }
}
