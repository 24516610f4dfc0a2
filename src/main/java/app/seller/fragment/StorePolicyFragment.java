/*
 * Shows a store's return and shipping policies as two tabs. Both HTML strings go into the
 * arguments, and onCreateView inflates the tab layout and the pager. onActivityCreated builds a
 * pager adapter with one WebViewFragment per policy, return policy first, each titled with its
 * string resource.
 */
package app.seller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.seller.binding.TabsBinding;

import com.lorvilia.mobikul.adapter.PolicyPagerAdapter;
import com.lorvilia.mobikulMP.R;

public class StorePolicyFragment extends Fragment {

    public static StorePolicyFragment newInstance(String returnPolicy, String shippingPolicy) {
        Bundle args = new Bundle();
        args.putString("returnPolicy", returnPolicy);
        args.putString("shippingPolicy", shippingPolicy);
        StorePolicyFragment fragment = new StorePolicyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private TabsBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.title_fragment_policies));
        // The tabs are linked to the pager before the adapter is set. setupWithViewPager follows
        // later adapter changes, so the tabs pick up the pages added below.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The child fragment manager keeps the page fragments nested under this fragment.
        PolicyPagerAdapter policyPagerAdapter = new PolicyPagerAdapter(getChildFragmentManager());
        // A null title makes WebViewFragment leave the activity title as set above.
        policyPagerAdapter.addPage(WebViewFragment.newInstance(getArguments().getString("returnPolicy"), null), getString(R.string.return_policy));
        policyPagerAdapter.addPage(WebViewFragment.newInstance(getArguments().getString("shippingPolicy"), null), getString(R.string.shipping_policy));
        binding.viewPager.setAdapter(policyPagerAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_policy, container, false);
        return binding.getRoot();
    }
}
