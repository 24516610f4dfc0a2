/*
 * Shows a contact form for one seller. newInstance stores the seller id in the arguments, and
 * onCreateView binds an AccountFormModel and an ActionSubmitHandler that gets that id and the same
 * model.
 */
package app.seller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.seller.binding.AbstractRegisterBinding;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.ActionSubmitHandler;
import com.lorvilia.mobikulmp.model.AccountFormModel;

public class ContactSellerFragment extends Fragment {
    public AbstractRegisterBinding binding;

    public static ContactSellerFragment newInstance(int sellerId) {
        ContactSellerFragment fragment = new ContactSellerFragment();
        Bundle args = new Bundle();
        args.putInt("sellerId", sellerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_seller, container, false);
        binding.setModel(new AccountFormModel(getContext()));
        // Needs the "sellerId" argument, which only newInstance sets; an instance made any other
        // way has no arguments here.
        binding.setHandler(new ActionSubmitHandler(getContext(), binding.getModel(), getArguments().getInt("sellerId")));
        return binding.getRoot();
    }
}
