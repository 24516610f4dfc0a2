/*
 * Static helpers that each take a view and a value and apply that value to the view: images and
 * letter icons, order-status backgrounds, typefaces and text colours, HTML text, input error text
 * and layout sizes. None of them keep any state, so calls do not depend on each other and can come
 * in any order. Image loading is passed on to ImageLoader. HTML meant for a WebView is wrapped in
 * a full page that links two stylesheets under the server base URL.
 */
package com.lorvilia.mobikul.helper;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.DimenRes;
import com.lorvilia.mobikul.DrawableResources;

import java.util.Locale;

public class BindingAdapterUtils {

    /**
     * Passes all four arguments on unchanged to ImageLoader.loadImage, so placeholder and
     * collection-name handling happen there.
     */
    public static void loadImage(ImageView imageView, String imageUrl, Drawable placeholder, String collectionImageName){
        ImageLoader.loadImage(imageView, imageUrl, placeholder, collectionImageName);
    }


    /**
     * Method to set letter icon to given ImageView
     */
    public static void setLetterImage(ImageView imageView, String text) {
        // Configure the text drawable builder, then build it from the first letter
        com.amulyakhare.textdrawable.TextDrawable.IConfigBuilder builder = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig();
        builder.textColor(-16777216);
        builder.toUpperCase();
        builder.bold();
        builder.withBorder(2);
        // Only the first character of text is drawn, upper-cased in the device locale, so "jane"
        // shows "J". An empty string throws StringIndexOutOfBoundsException and null throws
        // NullPointerException.
        imageView.setImageDrawable(builder.endConfig().buildRoundRect(String.valueOf(text.charAt(0)).toUpperCase(Locale.getDefault()), -1, 10));
    }

    public static void setOrderStatusBackground(TextView view, String status){
        Log.d("DEBUG", "BindingAdapterUtils setOrderStatusBackground: "+status);
        if (status == null){
            return;
        }
        // This default drawable stays in place when the status matches none of the cases, so
        // "on_hold" keeps btn_style_order_default.
        Drawable backgroundDrawable = androidx.core.content.ContextCompat.getDrawable(view.getContext(), DrawableResources.btn_style_order_default);
        // The status is lower-cased before the switch, so "Pending" and "PENDING" both select
        // btn_style_pending.
        switch (status.toLowerCase()) {
            case "new":
                backgroundDrawable = androidx.core.content.ContextCompat.getDrawable(view.getContext() , DrawableResources.btn_style_new);
                break;
            case "pending":
                backgroundDrawable = androidx.core.content.ContextCompat.getDrawable(view.getContext() , DrawableResources.btn_style_pending);
                break;
            case "processing":
                backgroundDrawable = androidx.core.content.ContextCompat.getDrawable(view.getContext() , DrawableResources.btn_style_processing);
                break;
            case "complete":
                backgroundDrawable = androidx.core.content.ContextCompat.getDrawable(view.getContext() , DrawableResources.btn_style_complete);
                break;
            case "canceled":
                backgroundDrawable = androidx.core.content.ContextCompat.getDrawable(view.getContext() , DrawableResources.btn_style_canceled);
                break;
            case "closed":
                backgroundDrawable = androidx.core.content.ContextCompat.getDrawable(view.getContext() , DrawableResources.btn_style_closed);
                break;
            // The status text "holded" maps to the btn_style_hold drawable.
            case "holded":
                backgroundDrawable = androidx.core.content.ContextCompat.getDrawable(view.getContext() , DrawableResources.btn_style_hold);
                break;

        }
        // setBackgroundDrawable is used only below API 16, where setBackground does not exist.
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(backgroundDrawable);
        } else {
            view.setBackground(backgroundDrawable);
        }
    }

    public static void setBoldStyle(TextView view, String style){
        // Only the exact string "bold" gives a bold typeface, and any other value, including
        // "Bold", resets it to normal. A null style throws NullPointerException from the string
        // switch.
        switch (style){
            case "bold":
                view.setTypeface(null, Typeface.BOLD);
                break;
            default:
                view.setTypeface(null, Typeface.NORMAL);
                break;
        }
    }

    public static void setImageDrawableRes(ImageView view, int imageResourceId){
        view.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(view.getContext(), imageResourceId));
    }

    /**
     * Method to set letter icon to profile image
     *
     * @param imageView
     * @param text
     */
    public static void setProfileLetterImage(ImageView imageView, String text) {
        // Configure the text drawable builder, then build it from the first letter
        com.amulyakhare.textdrawable.TextDrawable.IConfigBuilder builder = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig();
        builder.textColor(-1);
        builder.bold();
        // Unlike setLetterImage, the background colour comes from ColorRes.blue_a200 and the
        // corner radius from the profile icon dimension, truncated to whole pixels. The same
        // first-letter rule applies, with the same failure on empty or null text.
        imageView.setImageDrawable(builder.endConfig()
                .buildRoundRect(String.valueOf(text.charAt(0)).toUpperCase(Locale.getDefault()),
                imageView.getResources().getColor(ColorRes.blue_a200),
                (int) imageView.getResources().getDimension(DimenRes.material_drawer_item_profile_icon)));
    }

    public static void setImageDrawable(ImageView view, Drawable drawable){
        Log.d("DEBUG", "BindingAdapterUtils setImageDrawable: ");
        view.setImageDrawable(drawable);
    }


    public static void setImageResource(ImageView view, int imageRes){
        Log.d("DEBUG", "BindingAdapterUtils setImageDrawable: ");
        view.setImageResource(imageRes);
    }

    /**
     * When highlighted, the text takes the accent colour and bold is added to the current
     * typeface. Otherwise it takes the primary text colour and a normal-style typeface built from
     * the current family.
     */
    public static void setHighlighted(TextView view, boolean isHighlighted) {
        TypedValue typedValue = new TypedValue();
        if (isHighlighted) {
            view.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), ColorRes.colorAccent));
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        } else {
            view.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), ColorRes.text_color_primary));
            view.setTypeface(Typeface.create(view.getTypeface(), Typeface.NORMAL));
        }
    }

    public static void setUnderline(TextView view, boolean isUnderlined) {
        if (isUnderlined) {
            // setPaintFlags replaces every paint flag with only the underline flag. Passing false
            // leaves the view as it is, so an underline set earlier stays.
            view.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * Null html leaves the current text untouched. From API 24 (N) the overload that takes a mode
     * is used with legacy mode, and older versions use the one-argument form.
     */
    public static void setHtmlText2(TextView textView, String html) {
        if (html == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }

    /**
     * Does nothing unless bool is true. Then the error text is set, and the error area is enabled
     * only if the text has non-whitespace content, so "  " turns it off. A null errorText with
     * bool true throws at trim().
     */
    public static void setErrorText(TextInputLayout textInputLayout, String errorText, boolean bool){
        if(bool){
            textInputLayout.setError(errorText);
            if(!errorText.trim().isEmpty())
                textInputLayout.setErrorEnabled(true);
            else
                textInputLayout.setErrorEnabled(false);
        }
    }

    /**
     * Null html leaves the WebView's current content in place.
     */
    public static void loadHtmlContent(WebView webView, String html) {
        if (html == null){
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">");
        sb.append("<html lang=\"en\">");
        sb.append("<head>");
        sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
        // Both stylesheet links are built from RetrofitClient.getBaseUrl(), because the page
        // itself is loaded with a null base URL below.
        sb.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"" + com.lorvilia.mobikul.connection.RetrofitClient.getBaseUrl() + "skin/frontend/rwd/default/css/styles.css\" media=\"all\">\n");
        sb.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"" + com.lorvilia.mobikul.connection.RetrofitClient.getBaseUrl() + "skin/frontend/rwd/default/css/madisonisland.css\" media=\"all\">");
        sb.append("</head>");
        sb.append("<body class=\"cms-index-index cms-page-view\" style=\"padding:5px;\">");
        sb.append("<div class=\"std\">");
        // The supplied html goes into the "std" div exactly as given, with no escaping.
        sb.append(html);
        sb.append("</div></body></html>");

        // Both the base URL and the history URL are null, and the page is declared as UTF-8
        // text/html.
        webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);
    }

    public static void setViewHeight(View v, final int variableValue) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // The new height is written into the view's existing layout params, which are then
        // reapplied so the view lays out again. A view that has no layout params yet throws
        // NullPointerException here.
        layoutParams.height = variableValue;
        v.setLayoutParams(layoutParams);
    }

    /**
     * Same steps as setHtmlText2: null html is ignored, and API 24 and above use legacy mode.
     */
    public static void setHtmlText(TextView textView, String html) {
        if (html == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }

    public static void setBottomMargin(ViewGroup viewGroup, float margin){
        // Throws ClassCastException unless the view group holds MarginLayoutParams. The float
        // margin is truncated, so 12.7 becomes 12.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewGroup.getLayoutParams();
        params.bottomMargin = (int)margin;
    }


}
