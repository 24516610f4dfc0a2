/*
 * Builds the checkout shipping-method screen from the ShippingMethodInfoData in its arguments.
 * onCreateView inflates the layout and sets a ShippingMethodHandler. onActivityCreated then reads
 * and binds the info and fills the container with a grey title per carrier, followed by an
 * inflated row for each of its methods. Each row is tagged with its method code and wired to the
 * shared ShippingMethodClickListener. Last come the GDPR terms text, whose link TermsClickableSpan
 * handles, and a ShippingMethodScrollListener that hides or shows the continue button. The rows
 * are also collected in shippingMethodViews so the click listener can walk them, and binding must
 * exist before onActivityCreated runs.
 */
package com.lorvilia.mobikul.account;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.actions.ShippingMethodHandler;
import com.lorvilia.mobikul.binding.ShippingMethodBinding;
import com.lorvilia.mobikul.binding.ShippingMethodItemBinding;
import com.lorvilia.mobikul.model.checkout.ShippingMethod;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

import java.util.ArrayList;

/**
 * ShippingMethodFragment Class is used to controlling user interactions with the Shipping Method Screen of the checkout.
 *
 */

public class ShippingMethodFragment extends Fragment {

    /**
     * Set in onCreateView; ShippingMethodScrollListener reaches the continue button through this
     * package-level field.
     */
    ShippingMethodBinding binding;
    /**
     * Holds the root view of every method row; ShippingMethodClickListener walks it to check one
     * radio button and uncheck the rest.
     */
    ArrayList<View> shippingMethodViews;

    /**
     * Null until onActivityCreated reads it from the arguments; getShippingMethodInfo hands it to
     * other classes.
     */
    ShippingMethodInfoData shippingMethodInfo;

    /**
     * A single listener instance serves every row and radio button.
     */
    View.OnClickListener clickListener = new ShippingMethodClickListener(this);

    /**
     * Only runs when GDPR is enabled and set to show on the shipping page.
     */
    private void setupGdprText() {
        // With no info or either flag false, gdprTermsTv is left as the layout defines it.
        if (shippingMethodInfo != null && shippingMethodInfo.isGdprEnable() && shippingMethodInfo.isGdprDisplayOnShippingPage()) {
            String linkString = getString(StringResources.terms_and_conditions);
            String mString = getString(StringResources.agree_to_terms_and_conditions);
            // The agree string must contain the link string; startIndex is used as is. E.g. a link
            // at index 8 with length 5 gets both spans over 8 to 13.
            int startIndex = mString.indexOf(linkString);
            // Both spans are set on this one SpannableString before it is given to the TextView,
            // so the text shows colour and link together.
            SpannableString spannableString = new SpannableString(mString);
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(ColorRes.text_color_special)),
                    startIndex, startIndex + linkString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The clickable span covers the same range as the colour span, so the coloured text is
            // what responds to taps.
            spannableString.setSpan(new TermsClickableSpan(this), startIndex, startIndex + linkString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.gdprTermsTv.setText(spannableString);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            binding.gdprTermsTv.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight stops the link area from being tinted when pressed.
            binding.gdprTermsTv.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Adds a title per shipping carrier followed by one row per method it offers, in list order.
     */
    private void addShippingMethods() {
        // The index i is used only to give extra top padding to titles after the first.
        for (int i = 0; i < shippingMethodInfo.getShippingMethods().size(); i++) {
            ShippingMethod shippingMethod = shippingMethodInfo.getShippingMethods().get(i);
            TextView deliveryMethodTitle = new TextView(getContext());
            deliveryMethodTitle.setTextColor(getResources().getColor(ColorRes.grey_400));
            deliveryMethodTitle.setText(shippingMethod.getTitle());
            // setTextSize without a unit is in sp; the margins below are raw pixels.
            deliveryMethodTitle.setTextSize(14);

            // Each title gets its own params object with WRAP_CONTENT in both directions; only the
            // margins differ from the default.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(15, 40, 0, 0);
            deliveryMethodTitle.setLayoutParams(params);
            // Every carrier title after the first gets 10 extra pixels of top padding to separate
            // groups.
            if (i > 0) {
                deliveryMethodTitle.setPadding(
                        deliveryMethodTitle.getPaddingLeft(),
                        deliveryMethodTitle.getPaddingTop() + 10,
                        deliveryMethodTitle.getPaddingRight(),
                        deliveryMethodTitle.getPaddingBottom());
            }

            binding.shippingMethodsContainer.addView(deliveryMethodTitle);

            for (int j = 0; j < shippingMethod.getMethod().size(); j++) {
                // attachToRoot is false, so the row is added to the container by hand only after
                // its tags and listeners are set.
                ShippingMethodItemBinding shippingMethodBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), LayoutRes.item_checkout_shipping_method, binding.shippingMethodsContainer, false);
                // Each row binds one method object of the current carrier.
                shippingMethodBinding.setData(shippingMethod.getMethod().get(j));
                // The code is set on both the row and its radio button so a click on either
                // selects the same method.
                shippingMethodBinding.getRoot().setTag(shippingMethod.getMethod().get(j).getCode());
                shippingMethodBinding.shippingMethodRb.setTag(shippingMethod.getMethod().get(j).getCode());
                shippingMethodBinding.getRoot().setOnClickListener(clickListener);
                shippingMethodBinding.shippingMethodRb.setOnClickListener(clickListener);
                // The list must already exist; onActivityCreated creates it before calling this
                // method.
                shippingMethodViews.add(shippingMethodBinding.getRoot());
                // Each row is added right after its carrier's title, so the container's order is
                // title, rows, title, rows.
                binding.shippingMethodsContainer.addView(shippingMethodBinding.getRoot());
            }
        }
    }

    /**
     * Returns null before onActivityCreated has run.
     */
    public ShippingMethodInfoData getShippingMethodInfo() {
        return shippingMethodInfo;
    }

    /**
     * The info travels in the arguments Bundle, so it is there again when the fragment is
     * re-created; onActivityCreated reads it under the same key.
     */
    public static ShippingMethodFragment newInstance(ShippingMethodInfoData shippingMethodInfo) {
        ShippingMethodFragment shippingMethodFragment2 = new ShippingMethodFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("shippingMethodInfo", shippingMethodInfo);
        shippingMethodFragment2.setArguments(bundle);
        return shippingMethodFragment2;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no info in the arguments, no methods or GDPR text are added, but the scroll
        // listener is still attached.
        shippingMethodInfo = getArguments().getParcelable("shippingMethodInfo");
        if (shippingMethodInfo != null) {
            binding.setData(shippingMethodInfo);
            // A fresh list per view creation, so rows from an earlier view are not kept.
            shippingMethodViews = new ArrayList<>();
            addShippingMethods();
            setupGdprText();
        }

        // A new listener for each view, attached to that view's scroll view even when no rows were
        // added.
        binding.scrollView.setOnScrollChangeListener(new ShippingMethodScrollListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_shipping_method, container, false);
        // A new handler for each view, which the layout calls for its actions.
        binding.setHandler(new ShippingMethodHandler());
        return binding.getRoot();
    }
}
