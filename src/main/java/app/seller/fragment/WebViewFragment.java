/*
 * Displays an HTML string through a data-bound layout. newInstance stores the content and an
 * optional activity title in the arguments. onActivityCreated, which runs after onCreateView has
 * inflated the binding, applies the title only when it is not null and hands the content to the
 * binding.
 */
package app.seller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.seller.binding.WebViewBinding;

import com.lorvilia.mobikulMP.R;

public class WebViewFragment extends Fragment {
    private WebViewBinding binding;

    public static WebViewFragment newInstance(String htmlContent, String activityTitle) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("html_content", htmlContent);
        args.putString("activityTitle", activityTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null title, which StorePolicyFragment passes for its pages, leaves the activity's
        // current title in place.
        if (getArguments().getString("activityTitle") != null) {
            getActivity().setTitle(getArguments().getString("activityTitle"));
        }

        binding.setUrl(getArguments().getString("html_content"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false);
        return binding.getRoot();
    }
}
