/*
 * Shows a dialog whose data-bound layout holds a SubmitFormModel and a QuerySubmitHandler. The
 * handler is given the model that the layout shows, plus this fragment.
 */
package app.seller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.seller.binding.AbstractLoginBinding;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.QuerySubmitHandler;
import com.lorvilia.mobikulmp.model.SubmitFormModel;

public class AskQuestionFragment extends DialogFragment {
    public AbstractLoginBinding binding;

    public static AskQuestionFragment newInstance() {
        AskQuestionFragment fragment = new AskQuestionFragment();
        // Style 1 is DialogFragment.STYLE_NO_TITLE, and theme 0 keeps the default theme.
        fragment.setStyle(1, 0);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ask_question_to_admin, container, false);
        binding.setModel(new SubmitFormModel(getContext()));
        // The model is read back from the binding, so the handler and the layout share one model
        // object.
        binding.setHandler(new QuerySubmitHandler(getContext(), binding.getModel(), this));
        return binding.getRoot();
    }

    /**
     * Removes the error marks an earlier failed check left on the subject and query fields.
     */
    public void clearErrors() {
        // binding is only assigned in onCreateView, so this must run after the view has been
        // created.
        binding.passwordField.setError(null);
        binding.emailField.setError(null);
    }
}
