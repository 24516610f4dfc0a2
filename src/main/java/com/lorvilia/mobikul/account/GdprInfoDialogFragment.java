/*
 * A dialog that loads either a page address or an HTML string into its web view, chosen by the
 * isUrl flag that newInstance stores in its arguments. Its close button dismisses it.
 */
package com.lorvilia.mobikul.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.binding.GdprTermsConditionsWebviewDialogFragmentBinding;

/**
 * Shows the store's GDPR terms in a web view. The content is the terms' HTML, or, when isUrl is
 * true, the address of a page holding them.
 */
public class GdprInfoDialogFragment extends DialogFragment {

    public static GdprInfoDialogFragment newInstance(String content, boolean isUrl) {
        GdprInfoDialogFragment fragment = new GdprInfoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putBoolean("isUrl", isUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GdprTermsConditionsWebviewDialogFragmentBinding binding = DataBindingUtil.inflate(inflater, LayoutRes.gdpr_terms_conditions_webview_dialog_fragment, container, false);
        String content = getArguments().getString("content");
        // getBoolean gives false when the flag is missing, so the content is then treated as HTML.
        if (getArguments().getBoolean("isUrl")) {
            binding.termAndConditionWv.loadUrl(content);
        } else {
            // Null content is shown as an empty page; with a null base URL the page is loaded as
            // about:blank, so relative links in the HTML have no store address to resolve against.
            binding.termAndConditionWv.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
        }
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss removes the dialog through the fragment manager, so the fragment goes
                // away with it.
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
