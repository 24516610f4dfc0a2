/*
 * Handles the actions on a product detail screen shown by a ProductFragment: stepping the
 * quantity, opening the description, extra information, review and seller screens, and sending
 * wishlist and cart requests. addToWishlist and addToCart read the option widgets that the
 * fragment built inside view.binding's typeOptionsContainer and customOptionsContainer. They find
 * each widget by the tag it was given and turn what it shows into a JSON options object. addToCart
 * also checks required options and stops with an error dialog when one is incomplete, while
 * addToWishlist sends whatever it managed to read. Requests go out through Retrofit and are
 * completed by the three callback objects at the end of the class, each built with this presenter,
 * whose fields keep the product id, name, quantity and options of the last action.
 */
package com.lorvilia.mobikul.actions;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.AnimIds;
import com.lorvilia.mobikul.DimenRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.account.AdditionalInfoFragment;
import com.lorvilia.mobikul.account.DescriptionFragment;
import com.lorvilia.mobikul.account.ProductFragment;
import com.lorvilia.mobikul.account.ProductReviewsFragment;
import com.lorvilia.mobikul.account.ReviewFormFragment;
import com.lorvilia.mobikul.binding.ProductBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.firebase.AnalyticsHelper;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

public class ProductCartPresenter {
    /**
     * The fragment whose context, strings, resources, productData and binding most methods use.
     * The handler methods' View parameters are also named view, so inside them this.view means the
     * fragment and plain view means the clicked widget.
     */
    final ProductFragment view;
    /**
     * Binding used here only for the wishlist animation view; the option containers are reached
     * through the fragment's own binding instead.
     */
    ProductBinding binding;
    SweetAlertDialog dialog;
    /**
     * Product id, name and wishlist item id of the last action. addToWishlist sets all three
     * before sending, and addToCart sets the name first and the id only after validation passes,
     * so they hold the values of whichever call last reached those points.
     */
    int productId;
    String productName;
    String wishlistItemId;
    /**
     * Options gathered by the last addToWishlist call. A new object is made on each call, and its
     * string form is sent only on the add path, never with a removal.
     */
    JSONObject wishlistOptions;
    /**
     * Flag and quantity text copied by addToCart only after every option check has passed, just
     * before the online request or the offline save.
     */
    boolean buyNow;
    /**
     * Cart options of the last addToCart call, made afresh for each available product. The online
     * request passes this JSONObject itself, while the offline save stores its string form.
     */
    JSONObject cartOptions;
    String qty;

    /**
     * Only stores the two references. The callback fields at the end of the class are initialised
     * as part of construction, before this body runs, so they already exist when these assignments
     * happen.
     */
    public ProductCartPresenter(ProductFragment view, ProductBinding productBinding) {
        this.view = view;
        this.binding = productBinding;
    }

    /**
     * Parses the quantity text, adds one and writes the result back as text, so "3" becomes "4".
     * Text that is not a whole number throws NumberFormatException to the caller. addToCart later
     * reads this same text as the quantity to send.
     */
    public void increaseQty(View view, CatalogSingleProductData productData){
        int quantity = Integer.parseInt(productData.getQty());
        quantity++;
        productData.setQty(String.valueOf(quantity));
    }
    /**
     * Same steps as increaseQty but subtracting one, so "2" becomes "1"; the View argument is not
     * used.
     */
    public void decreaseQty(View view, CatalogSingleProductData productData){
        int quantity = Integer.parseInt(productData.getQty());
        quantity--;
        productData.setQty(String.valueOf(quantity));
    }
    /**
     * The application object supplies the activity class, so it decides which seller profile
     * screen opens. The seller id travels as the int extra "sellerId". The application is reached
     * through the clicked View's context, and the intent is started through the fragment.
     */
    public void openSellerProfile(final View view, final int sellerId) {
        Intent intent = new Intent(this.view.getContext(), ((MobikulApplication) view.getContext().getApplicationContext()).getSellerProfileActivityClass());
        intent.putExtra("sellerId", sellerId);
        this.view.startActivity(intent);
    }

    /**
     * Adds the description screen over the activity's content root rather than replacing what is
     * there, so the product screen stays underneath, and puts the transaction on the back stack so
     * Back pops it. The fragment's context must be a NewProductActivity, or the cast throws
     * ClassCastException.
     */
    public void showDescription(View view, String description) {
        androidx.fragment.app.FragmentTransaction transaction = ((NewProductActivity) this.view.getContext()).getSupportFragmentManager().beginTransaction();
        // The four animations are, in order, enter, exit, pop-enter and pop-exit, so the new
        // screen slides in from the right and leaves to the right when popped.
        transaction.setCustomAnimations(AnimIds.enter_from_right, AnimIds.exit_to_left, AnimIds.enter_from_left, AnimIds.exit_to_right);
        transaction.add(android.R.id.content, DescriptionFragment.newInstance(description));
        transaction.addToBackStack(NewProductActivity.class.getSimpleName() + "backstack");
        transaction.commit();
    }

    /**
     * Same transaction as showDescription, with the additional-information list handed to the new
     * fragment and the same back stack name.
     */
    public void showAdditionalInfo(View view, List<AdditionalInformationData> informationData) {
        androidx.fragment.app.FragmentTransaction transaction = ((NewProductActivity) this.view.getContext()).getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(AnimIds.enter_from_right, AnimIds.exit_to_left, AnimIds.enter_from_left, AnimIds.exit_to_right);
        transaction.add(android.R.id.content, AdditionalInfoFragment.newInstance(informationData));
        transaction.addToBackStack(NewProductActivity.class.getSimpleName() + "backstack");
        transaction.commit();
    }

    /**
     * Same transaction again, but the review list comes from the fragment's productData rather
     * than from a parameter, so productData must already be loaded when this runs.
     */
    public void showReviews(View view) {
        androidx.fragment.app.FragmentTransaction transaction = ((NewProductActivity) this.view.getContext()).getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(AnimIds.enter_from_right, AnimIds.exit_to_left, AnimIds.enter_from_left, AnimIds.exit_to_right);
        transaction.add(android.R.id.content, ProductReviewsFragment.newInstance(this.view.productData.getReviewList()));
        transaction.addToBackStack(NewProductActivity.class.getSimpleName() + "backstack");
        transaction.commit();
    }

    /**
     * Turns a guest away with a long toast only when isAllowedToAll is false. If either
     * isAllowedToAll is true or the customer is logged in, the form opens. For example, a guest
     * with isAllowedToAll true still gets the form.
     */
    public void writeReview(View view, boolean isAllowedToAll) {
        if (!isAllowedToAll && !PreferenceHelper.isLoggedIn(this.view.getContext())) {
            Toast.makeText(this.view.getContext(), this.view.getString(StringResources.please_login_to_write_reviews), Toast.LENGTH_LONG).show();
        } else {
            androidx.fragment.app.FragmentTransaction transaction = ((NewProductActivity) this.view.getContext()).getSupportFragmentManager().beginTransaction();
            // Unlike the other screens, the form is added without custom animations and under a
            // tag equal to ReviewFormFragment's simple class name. The rating form, the product id
            // and the three GDPR values all come from the loaded productData.
            transaction.add(android.R.id.content, ReviewFormFragment.newInstance(this.view.productData.getRatingFormData(), this.view.productData.getId(), this.view.productData.isGdprEnable(), this.view.productData.isGdprDisplayOnReviewPages(), this.view.productData.getGdprReviewInformationData()), ReviewFormFragment.class.getSimpleName());
            transaction.addToBackStack(NewProductActivity.class.getSimpleName() + "backstack");
            transaction.commit();
        }
    }

    /**
     * Passes the message, length and type unchanged to ToastHelper with the fragment's context;
     * the View argument is not used.
     */
    public void showMessage(View view, String message, int length, String type) {
        ToastHelper.showToast(this.view.getContext(), message, length, type);
    }
    /**
     * The application object builds the fragment from fragmentId. The transaction goes through the
     * fragment's own getFragmentManager rather than through the activity's support manager that
     * the other screens use.
     */
    public void openFragmentById(View view, int fragmentId) {
        // Does nothing when the application names no fragment class. The tag and the back stack
        // name both come from that class.
        if (((MobikulApplication) view.getContext().getApplicationContext()).getContactSellerFragmentClass() != null) {
            androidx.fragment.app.FragmentTransaction transaction = this.view.getFragmentManager().beginTransaction();
            transaction.add(android.R.id.content,((MobikulApplication) view.getContext().getApplicationContext()).createContactSellerFragment(fragmentId), ((MobikulApplication) view.getContext().getApplicationContext()).getContactSellerFragmentClass().getSimpleName());
            transaction.addToBackStack(((MobikulApplication) view.getContext().getApplicationContext()).getContactSellerFragmentClass().getSimpleName() + "backstack");
            transaction.commit();
        }
    }

    /**
     * Works only for logged-in customers; anyone else gets a short toast and nothing more. It
     * plays the animation, then collects options in five separate try blocks: grouped, bundle,
     * downloadable, configurable and custom options. An exception inside one block only drops that
     * block's key, and the others are still sent. Finally the product is removed when it is marked
     * as in the wishlist and has an item id, and added otherwise.
     */
    public void addToWishlist(View view, int id, String name, CatalogSingleProductData productData) {
        if (PreferenceHelper.isLoggedIn(this.view.getContext())) {
            binding.wishlistAnimationView.setVisibility(View.VISIBLE);
            // When the product is already marked as in the wishlist, the animation direction is
            // flipped before it plays, so it runs backwards.
            if (productData.getIsInWishlist()) {
                binding.wishlistAnimationView.reverseAnimationSpeed();
            }
            binding.wishlistAnimationView.playAnimation();
            this.productId = id;
            this.productName = name;
            // The item id is used only by the removal request below. If it is null or empty, the
            // flow takes the add path even when the product is marked as in the wishlist.
            this.wishlistItemId = productData.getItemId();
            wishlistOptions = new JSONObject();
            try {
                // Each child row of a grouped product is found by its Integer tag i, and only
                // quantities above zero are kept, keyed by the child's id. For example, rows
                // holding 0, 2 and 1 give two entries, for the second and third children. Text
                // that is not a number throws before super_group is stored, so the whole key is
                // left out.
                if (productData.getTypeId().equals("grouped")) {
                    JSONObject productObject = new JSONObject();
                    for (int i = 0; i < productData.getGroupedData().size(); i++) {
                        EditText qty = this.view.binding.typeOptionsContainer.findViewWithTag(i).findViewById(ViewIds.qty);
                        if (Integer.parseInt(qty.getText().toString()) > 0) {

                            productObject.put(productData.getGroupedData().get(i).getId(), qty.getText().toString());
                        }
                    }

                    wishlistOptions.put("super_group", productObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Bundle options are read only when the option list prints as something other than
                // "[]" and the product is available. Each option's widgets sit in a container
                // tagged "bundleoption" plus its index. Option types other than the ones handled
                // below are skipped silently.
                if (productData.getTypeId().equals("bundle") && !productData.getBundleOptions().toString().equals("[]") && productData.getIsAvailable()) {
                    JSONObject bundleOptionObject = new JSONObject();
                    JSONObject bundleOptionQtyObject = new JSONObject();
                    for (int i = 0; i < productData.getBundleOptions().size(); i++) {

                        switch (productData.getBundleOptions().get(i).getType()) {
                            case "select": {
                                Spinner bundleOptionSpinner = this.view.binding.typeOptionsContainer.findViewWithTag("bundleoption" + i).findViewById(ViewIds.dropdown_bundle_option_spinner);
                                EditText bundleOptionQTY = this.view.binding.typeOptionsContainer.findViewWithTag("bundleoption" + i).findViewById(ViewIds.qty_et);
                                int selectedIndex = bundleOptionSpinner.getSelectedItemPosition();
                                Log.d("DEBUG", "onClickAddToWishlistBtn: " + selectedIndex);
                                if (selectedIndex != 0) {
                                    // Spinner position 0 means nothing is chosen. Otherwise the
                                    // tag of the selected row view is parsed as an index into the
                                    // option values; that value's id is stored, along with the
                                    // text of the option's own qty field.
                                    bundleOptionObject.put(productData.getBundleOptions().get(i).getOptionId(), productData.getBundleOptions().get(i).getOptionValues().get(Integer.parseInt(bundleOptionSpinner.getSelectedView().getTag().toString())).getOptionValueId());
                                    bundleOptionQtyObject.put(productData.getBundleOptions().get(i).getOptionId(), bundleOptionQTY.getText().toString());
                                }
                                break;
                            }
                            case "radio": {
                                RadioGroup bundleOptionRG = this.view.binding.typeOptionsContainer.findViewWithTag("bundleoption" + i).findViewById(ViewIds.bundle_option_rg);
                                EditText bundleOptionQTY = this.view.binding.typeOptionsContainer.findViewWithTag("bundleoption" + i).findViewById(ViewIds.qty_et);
                                // getCheckedRadioButtonId returns -1 when no button is checked.
                                // The checked button is looked up from the binding root by its id,
                                // and its tag is the index of the option value to send, paired
                                // with the option's qty text.
                                if (bundleOptionRG.getCheckedRadioButtonId() != -1) {
                                    RadioButton rb = this.view.binding.getRoot().findViewById(bundleOptionRG.getCheckedRadioButtonId());
                                    bundleOptionObject.put(productData.getBundleOptions().get(i).getOptionId(), productData.getBundleOptions().get(i).getOptionValues().get(Integer.parseInt(rb.getTag().toString())).getOptionValueId());
                                    bundleOptionQtyObject.put(productData.getBundleOptions().get(i).getOptionId(), bundleOptionQTY.getText().toString());
                                }
                                break;
                            }
                            case "checkbox":
                            case "multi": {
                                // Each checkbox is tagged with the Integer index j of its value,
                                // so parsing the tag gives j back. The ids of the checked values
                                // go into an array, which is stored even when it is empty. No
                                // quantity entry is made for these types.
                                JSONArray tempJA = new JSONArray();
                                for (int j = 0; j < productData.getBundleOptions().get(i).getOptionValues().size(); j++) {
                                    CheckBox bundleOptionCB = this.view.binding.typeOptionsContainer.findViewWithTag("bundleoption" + i).findViewWithTag(j);
                                    if (bundleOptionCB.isChecked()) {
                                        tempJA.put(productData.getBundleOptions().get(i).getOptionValues().get(Integer.parseInt(bundleOptionCB.getTag().toString())).getOptionValueId());
                                    }
                                }
                                bundleOptionObject.put(productData.getBundleOptions().get(i).getOptionId(), tempJA);
                                break;
                            }

                        }
                    }
                    // Both maps are stored together. If any widget read above threw, neither key
                    // is stored for this call.
                    wishlistOptions.put("bundle_option", bundleOptionObject);
                    wishlistOptions.put("bundle_option_qty", bundleOptionQtyObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (productData.getTypeId().equals("downloadable")) {
                    JSONObject productObject = new JSONObject();
                    // When links are bought separately, each checked link gets the next key
                    // counting from "0", and unchecked links are skipped. For example, with three
                    // links and the first and third checked, the result is {"0": first id, "1":
                    // third id}. When links are not bought separately, an empty links object is
                    // stored.
                    if (productData.getLinks().getLinksPurchasedSeparately() == 1) {
                        int j = 0;
                        for (int i = 0; i < productData.getLinks().getLinkData().size(); i++) {
                            // link checkboxes follow the first child of the layout
                            CheckBox cb = (CheckBox) (this.view.binding.typeOptionsContainer).getChildAt(i + 1);
                            if (cb.isChecked()) {
                                productObject.put(String.valueOf(j), productData.getLinks().getLinkData().get(i).getId());
                                j++;
                            }
                        }
                    }
                    wishlistOptions.put("links", productObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Each attribute's spinner sits in a container tagged "config" plus its index. Its
                // selected item is text holding the index of the chosen option; that text is
                // parsed and mapped to the option's id, keyed by the attribute id. An empty item
                // makes parseInt throw, and the whole super_attribute key is then left out,
                // because no completeness check is made here.
                if (productData.getTypeId().equals("configurable")) {
                    JSONObject attributes = new JSONObject();
                    for (int i = 0; i < productData.getConfigurableData().getAttributes().size(); i++) {
                        String optionLabel;
                        Spinner spinner = this.view.binding.typeOptionsContainer.findViewWithTag("config" + i).findViewById(ViewIds.spinner_configurable_item);
                        optionLabel = (String) spinner.getItemAtPosition(spinner.getSelectedItemPosition());

                        spinner.setFocusable(true);
                        spinner.setFocusableInTouchMode(true);
                        optionLabel = productData.getConfigurableData().getAttributes().get(i).getOptions().get(Integer.parseInt(optionLabel)).getId();
                        attributes.put(productData.getConfigurableData().getAttributes().get(i).getId(), optionLabel);
                    }
                    wishlistOptions.put("super_attribute", attributes);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Custom options are read only when the product has any. Each widget is found in
                // customOptionsContainer by its Integer tag i, except date_time rows, which use
                // "date"+i and "time"+i. File options add nothing. One exception anywhere in the
                // loop drops the whole options key.
                if (productData.getCustomOptions().size() != 0) {
                    JSONObject customOptions = new JSONObject();
                    for (int i = 0; i < productData.getCustomOptions().size(); i++) {

                        switch (productData.getCustomOptions().get(i).getType()) {
                            case "field":
                            case "area": {
                                EditText tempEt = this.view.binding.customOptionsContainer.findViewWithTag(i);
                                // Field and area text is sent as typed, including an empty string.
                                customOptions.put(productData.getCustomOptions().get(i).getOptionId(), tempEt.getText().toString());
                                break;
                            }
                            case "file":
                                break;
                            // Position 0 is a placeholder row, so spinner position p maps to
                            // option value p-1, and the entry is keyed by that value's option id
                            // and holds its option type id. For example, position 2 sends the
                            // second value; position 0 sends nothing.
                            case "drop_down": {
                                Spinner tempSpinner = this.view.binding.customOptionsContainer.findViewWithTag(i);
                                int selectedIndex = tempSpinner.getSelectedItemPosition();
                                if (selectedIndex != 0) {

                                    customOptions.put(productData.getCustomOptions().get(i).getOptionValues().get(selectedIndex - 1).getOptionId(), productData.getCustomOptions().get(i).getOptionValues().get(selectedIndex - 1).getOptionTypeId());
                                }
                                break;
                            }
                            // An entry is made only when both fields have text. The date text is
                            // split on "/" into month, day and year in that order. The time text
                            // is split on ":" and then on a space, so "10:30 PM" gives hour "10",
                            // minute "30" and day_part "PM". Text in any other shape throws
                            // ArrayIndexOutOfBoundsException.
                            case "date_time": {
                                EditText dateET = this.view.binding.customOptionsContainer.findViewWithTag("date" + i).findViewById(ViewIds.dateET);
                                EditText timeET = this.view.binding.customOptionsContainer.findViewWithTag("time" + i).findViewById(ViewIds.timeET);
                                JSONObject tempJO = new JSONObject();
                                if (!dateET.getText().toString().isEmpty() && !timeET.getText().toString().isEmpty()) {
                                    String[] tempArray = dateET.getText().toString().split("/");
                                    tempJO.put("month", tempArray[0]);
                                    tempJO.put("day", tempArray[1]);
                                    tempJO.put("year", tempArray[2]);

                                    String[] timeArray = timeET.getText().toString().split(":");
                                    String[] timeArray2 = timeArray[1].split(" ");

                                    tempJO.put("hour", timeArray[0]);
                                    tempJO.put("minute", timeArray2[0]);
                                    tempJO.put("day_part", timeArray2[1]);
                                    customOptions.put(productData.getCustomOptions().get(i).getOptionId(), tempJO);
                                }
                                break;
                            }
                            // One LinearLayout tagged i holds either a date field or a time field,
                            // picked by the option type. Empty text sends nothing, and filled text
                            // is split exactly as in the date_time case.
                            case "date":
                            case "time": {
                                EditText tempET;
                                LinearLayout tempLL = this.view.binding.customOptionsContainer.findViewWithTag(i);
                                if (productData.getCustomOptions().get(i).getType().equals("date")) {
                                    tempET = tempLL.findViewById(ViewIds.dateET);
                                } else {
                                    tempET = tempLL.findViewById(ViewIds.timeET);
                                }
                                if (!tempET.getText().toString().isEmpty()) {
                                    if (productData.getCustomOptions().get(i).getType().equals("date")) {
                                        String[] tempArray = tempET.getText().toString().split("/");
                                        JSONObject tempJO = new JSONObject();
                                        tempJO.put("month", tempArray[0]);
                                        tempJO.put("day", tempArray[1]);
                                        tempJO.put("year", tempArray[2]);
                                        customOptions.put(productData.getCustomOptions().get(i).getOptionId(), tempJO);
                                    } else {
                                        String[] timeArray = tempET.getText().toString().split(":");
                                        String[] timeArray2 = timeArray[1].split(" ");
                                        JSONObject tempJO = new JSONObject();
                                        tempJO.put("hour", timeArray[0]);
                                        tempJO.put("minute", timeArray2[0]);
                                        tempJO.put("day_part", timeArray2[1]);
                                        customOptions.put(productData.getCustomOptions().get(i).getOptionId(), tempJO);
                                    }
                                }
                                break;
                            }
                            // When nothing is checked the id is -1 and findViewById returns null,
                            // and indexOfChild gives -1 for null or for a button from another
                            // group. So only a checked button that belongs to this group is sent,
                            // with its tag text as the value.
                            case "radio": {
                                RadioGroup tempRG = this.view.binding.customOptionsContainer.findViewWithTag(i);
                                RadioButton tempRB = this.view.binding.getRoot()
                                        .findViewById(tempRG.getCheckedRadioButtonId());
                                if (tempRG.indexOfChild(tempRB) != -1) {

                                    customOptions.put(productData.getCustomOptions().get(i).getOptionId(), tempRB.getTag().toString());
                                }
                                break;
                            }
                            // Every child of the option's layout is cast to CheckBox, and the tags
                            // of the checked boxes are sent as text. If none are checked, an empty
                            // array is stored.
                            case "checkbox":
                            case "multiple": {
                                JSONArray tempJA = new JSONArray();
                                LinearLayout tempLL = this.view.binding.customOptionsContainer.findViewWithTag(i);
                                for (int j = 0; j < tempLL.getChildCount(); j++) {
                                    CheckBox tempCB = (CheckBox) tempLL.getChildAt(j);
                                    if (tempCB.isChecked()) {
                                        tempJA.put(tempCB.getTag().toString());
                                    }
                                }
                                customOptions.put(productData.getCustomOptions().get(i).getOptionId(), tempJA);
                                break;
                            }
                        }
                    }
                    wishlistOptions.put("options", customOptions);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Removal sends the item id parsed with Integer.valueOf and none of the options built
            // above. This call sits outside the try blocks, so a non-numeric item id throws
            // NumberFormatException to the caller. Here view is the clicked widget, so the
            // customer and store ids are read through its context.
            if (productData.getIsInWishlist() && this.wishlistItemId != null && !this.wishlistItemId.equals("")) {
                ApiInterface mApiInterface = RetrofitClient.getClient().create(ApiInterface.class);
                mApiInterface.removeItemFromWishlist(SessionHelper.getInstance().getAuthKey(), "<API_KEY>", "<API_PASSWORD>", PreferenceHelper.getCustomerId(view.getContext()), PreferenceHelper.getStoreId(view.getContext()), Integer.valueOf(this.wishlistItemId)).enqueue(removeFromWishlistCallback);
            } else {
                // The analytics event is logged before the request is queued, so it is recorded
                // whatever the server answers. The options travel as their JSON string, and the
                // store id is read through the fragment's context.
                AnalyticsHelper.logAddToWishlistEvent(this.view.getContext(), this.productId, this.productName);
                ApiInterface mApiInterface = RetrofitClient.getClient().create(ApiInterface.class);
                mApiInterface.addToWishlist(SessionHelper.getInstance().getAuthKey(), "<API_KEY>",
                        "<API_PASSWORD>",
                        PreferenceHelper.getStoreId(this.view.getContext()),
                        this.productId,
                        PreferenceHelper.getCustomerId(view.getContext()),
                        wishlistOptions.toString()).enqueue(addToWishlistCallback);
            }
        } else {
            Toast.makeText(this.view.getContext(), this.view.getString(StringResources.login_first), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Gathers options in the same order as addToWishlist, but a shared canProceed flag records a
     * failure, and each later type block checks it and is skipped. Every failure shows an error
     * dialog titled with the product name. Once all checks pass, the request goes out online, or
     * the item is saved to the offline cart when there is no network. An outer catch prints any
     * exception that escapes, so the caller never sees one.
     */
    public void addToCart(View view, CatalogSingleProductData productData, boolean buyNow) {

        // Set before any check because every error dialog below uses it as its title.
        productName = productData.getName();
        try {

            // Logged before the availability check, so the event is also recorded for products
            // that are unavailable and never reach the cart.
            AnalyticsHelper.logAddToCartEvent(this.view.getContext(), productData.getId(), productData.getName());

            if (!productData.getIsAvailable()) {
                Toast.makeText(this.view.getContext(), this.view.getString(StringResources.product_unavailable), Toast.LENGTH_SHORT).show();
            } else {
                cartOptions = new JSONObject();
                boolean canProceed = true;
                try {
                    // flag records whether any row had a positive quantity. If none did, the
                    // dialog appears and canProceed turns false, but super_group is still stored
                    // as an empty object.
                    if (productData.getTypeId().equals("grouped")) {
                        JSONObject productObject = new JSONObject();
                        boolean flag = false;
                        for (int i = 0; i < productData.getGroupedData().size(); i++) {
                            EditText qty = this.view.binding.typeOptionsContainer.findViewWithTag(i).findViewById(ViewIds.qty);
                            if (Integer.parseInt(qty.getText().toString()) > 0) {
                                productObject.put(productData.getGroupedData().get(i).getId(), qty.getText().toString());
                                flag = true;
                            }
                        }
                        if (!flag) {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.view.getContext(), SweetAlertDialog.ERROR_TYPE);
                            sweetAlertDialog.setTitleText(productName);
                            sweetAlertDialog.setContentText(this.view.getString(StringResources.bundle_product_specify_qty));
                            sweetAlertDialog.show();

                            // These changes run after show() because SweetAlertDialog builds its
                            // views when it is first shown. They give the confirm button a height
                            // taken from contextual_icon_dimens, 15 and 5 pixel margins, 30 and 20
                            // pixel padding, and a small-radius background. The same block is
                            // repeated for every error dialog below.
                            LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (this.view.getResources().getDimension(DimenRes.contextual_icon_dimens)));
                            lParam.setMargins(15, 5, 15, 5);
                            sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(lParam);
                            sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                            sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(this.view.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
                            canProceed = false;
                        }

                        cartOptions.put("super_group", productObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Runs only if the grouped step passed. The loop condition also checks
                    // canProceed, so the loop stops after the first incomplete option and bundles
                    // produce at most one dialog.
                    if (productData.getTypeId().equals("bundle") && canProceed && !productData.getBundleOptions().toString().equals("[]") && productData.getIsAvailable()) {
                        JSONObject bundleOptionObject = new JSONObject();
                        JSONObject bundleOptionQtyObject = new JSONObject();
                        for (int i = 0; i < productData.getBundleOptions().size() && canProceed; i++) {

                            switch (productData.getBundleOptions().get(i).getType()) {
                                case "select": {
                                    Spinner bundleOptionSpinner = this.view.binding.typeOptionsContainer.findViewWithTag("bundleoption" + i).findViewById(ViewIds.dropdown_bundle_option_spinner);
                                    EditText bundleOptionQTY = this.view.binding.typeOptionsContainer.findViewWithTag("bundleoption" + i).findViewById(ViewIds.qty_et);
                                    int selectedIndex = bundleOptionSpinner.getSelectedItemPosition();
                                    Log.d("DEBUG", "onClickAddToCartBtn: " + selectedIndex);
                                    if (selectedIndex != 0) {
                                        // The selected row tag and the qty text are read as in
                                        // addToWishlist. An unselected spinner fails only when
                                        // getRequired is 1; an optional one is simply left out of
                                        // both maps.
                                        bundleOptionObject.put(productData.getBundleOptions().get(i).getOptionId(), productData.getBundleOptions().get(i).getOptionValues().get(Integer.parseInt(bundleOptionSpinner.getSelectedView().getTag().toString())).getOptionValueId());
                                        bundleOptionQtyObject.put(productData.getBundleOptions().get(i).getOptionId(), bundleOptionQTY.getText().toString());
                                    } else if (productData.getBundleOptions().get(i).getRequired() == 1) {
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.view.getContext(), SweetAlertDialog.ERROR_TYPE);
                                        sweetAlertDialog.setTitleText(productName);
                                        sweetAlertDialog.setContentText(this.view.getString(StringResources.field_) + " " + productData.getBundleOptions().get(i).getTitle() + " " + this.view.getString(StringResources._is_not_complete_));
                                        sweetAlertDialog.show();
                                        ((TextView) sweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);

                                        LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (this.view.getResources().getDimension(DimenRes.contextual_icon_dimens)));
                                        lParam.setMargins(15, 5, 15, 5);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(lParam);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(this.view.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
                                        canProceed = false;
                                    }
                                    break;
                                }
                                case "radio": {
                                    RadioGroup bundleOptionRG = this.view.binding.typeOptionsContainer.findViewWithTag("bundleoption" + i).findViewById(ViewIds.bundle_option_rg);
                                    EditText bundleOptionQTY = this.view.binding.typeOptionsContainer.findViewWithTag("bundleoption" + i).findViewById(ViewIds.qty_et);
                                    // Required and optional radio groups are handled apart. A
                                    // required group with nothing checked fails. An optional group
                                    // is sent only when a button is checked and its tag is not
                                    // empty text.
                                    if (productData.getBundleOptions().get(i).getRequired() == 1) {
                                        if (bundleOptionRG.getCheckedRadioButtonId() != -1) {
                                            RadioButton rb = this.view.binding.getRoot().findViewById(bundleOptionRG.getCheckedRadioButtonId());
                                            bundleOptionObject.put(productData.getBundleOptions().get(i).getOptionId(), productData.getBundleOptions().get(i).getOptionValues().get(Integer.parseInt(rb.getTag().toString())).getOptionValueId());
                                            bundleOptionQtyObject.put(productData.getBundleOptions().get(i).getOptionId(), bundleOptionQTY.getText().toString());
                                        } else {
                                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.view.getContext(), SweetAlertDialog.ERROR_TYPE);
                                            sweetAlertDialog.setTitleText(productName);
                                            sweetAlertDialog.setContentText(this.view.getString(StringResources.field_) + " " + productData.getBundleOptions().get(i).getTitle() + " " + this.view.getString(StringResources._is_not_complete_));
                                            sweetAlertDialog.show();
                                            ((TextView) sweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);

                                            LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (this.view.getResources().getDimension(DimenRes.contextual_icon_dimens)));
                                            lParam.setMargins(15, 5, 15, 5);
                                            sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(lParam);
                                            sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                                            sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(this.view.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
                                            canProceed = false;
                                        }
                                    } else {
                                        if (bundleOptionRG.getCheckedRadioButtonId() != -1) {
                                            RadioButton rb = this.view.binding.getRoot().findViewById(bundleOptionRG.getCheckedRadioButtonId());
                                            if (!rb.getTag().toString().isEmpty()) {
                                                bundleOptionObject.put(productData.getBundleOptions().get(i).getOptionId(), productData.getBundleOptions().get(i).getOptionValues().get(Integer.parseInt(rb.getTag().toString())).getOptionValueId());
                                                bundleOptionQtyObject.put(productData.getBundleOptions().get(i).getOptionId(), bundleOptionQTY.getText().toString());
                                            }
                                        }
                                    }
                                    break;
                                }
                                case "checkbox":
                                case "multi": {
                                    JSONArray tempJA = new JSONArray();
                                    // count tallies the checked boxes so that the required check
                                    // after the loop can tell whether any value was chosen.
                                    int count = 0;
                                    for (int j = 0; j < productData.getBundleOptions().get(i).getOptionValues().size(); j++) {
                                        CheckBox bundleOptionCB = this.view.binding.typeOptionsContainer.findViewWithTag("bundleoption" + i).findViewWithTag(j);
                                        if (bundleOptionCB.isChecked()) {

                                            tempJA.put(productData.getBundleOptions().get(i).getOptionValues().get(Integer.parseInt(bundleOptionCB.getTag().toString())).getOptionValueId());
                                            count++;
                                        }
                                    }
                                    bundleOptionObject.put(productData.getBundleOptions().get(i).getOptionId(), tempJA);
                                    // Runs after the array is stored: a required option with
                                    // nothing checked stops the request; an optional one is sent
                                    // with the empty array.
                                    if (count == 0 && productData.getBundleOptions().get(i).getRequired() == 1) {
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.view.getContext(), SweetAlertDialog.ERROR_TYPE);
                                        sweetAlertDialog.setTitleText(productName);
                                        sweetAlertDialog.setContentText(this.view.getString(StringResources.field_) + " " + productData.getBundleOptions().get(i).getTitle() + " " + this.view.getString(StringResources._is_not_complete_));
                                        sweetAlertDialog.show();
                                        ((TextView) sweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);

                                        LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (this.view.getResources().getDimension(DimenRes.contextual_icon_dimens)));
                                        lParam.setMargins(15, 5, 15, 5);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(lParam);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(this.view.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
                                        canProceed = false;
                                    }
                                    break;
                                }

                            }
                        }
                        cartOptions.put("bundle_option", bundleOptionObject);
                        cartOptions.put("bundle_option_qty", bundleOptionQtyObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Runs only if everything before it passed. j serves as both the next key and
                    // the count of checked links, which the failure test below relies on.
                    if (productData.getTypeId().equals("downloadable") && canProceed) {
                        JSONObject productObject = new JSONObject();
                        int j = 0;
                        if (productData.getLinks().getLinksPurchasedSeparately() == 1) {
                            for (int i = 0; i < productData.getLinks().getLinkData().size(); i++) {
                                // link checkboxes follow the first child of the layout
                                CheckBox cb = (CheckBox) (this.view.binding.typeOptionsContainer).getChildAt(i + 1);
                                if (cb.isChecked()) {
                                    productObject.put(String.valueOf(j), productData.getLinks().getLinkData().get(i).getId());
                                    j++;
                                }
                            }
                        }
                        // Fails only when links are bought separately, at least one link exists
                        // and none is checked. For example, two links with none checked fail,
                        // while a product with no links passes. The links object is stored even
                        // after a failure.
                        if (j == 0 && productData.getLinks().getLinksPurchasedSeparately() == 1 && productData.getLinks().getLinkData().size() != 0) {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.view.getContext(), SweetAlertDialog.ERROR_TYPE);
                            sweetAlertDialog.setTitleText(productName);
                            sweetAlertDialog.setContentText(this.view.getString(StringResources.field_) + " " + productData.getLinks().getTitle() + " " + this.view.getString(StringResources._is_not_complete_));
                            sweetAlertDialog.show();
                            ((TextView) sweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);


                            LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (this.view.getResources().getDimension(DimenRes.contextual_icon_dimens)));
                            lParam.setMargins(15, 5, 15, 5);
                            sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(lParam);
                            sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                            sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(this.view.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
                            canProceed = false;
                        }
                        cartOptions.put("links", productObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Each attribute's selected item is text holding an option index, read as in
                    // addToWishlist. An empty item means nothing has been chosen.
                    if (productData.getTypeId().equals("configurable") && canProceed) {
                        JSONObject attributes = new JSONObject();
                        for (int i = 0; i < productData.getConfigurableData().getAttributes().size(); i++) {
                            String optionLabel;
                            Spinner spinner = this.view.binding.typeOptionsContainer.findViewWithTag("config" + i).findViewById(ViewIds.spinner_configurable_item);
                            optionLabel = (String) spinner.getItemAtPosition(spinner.getSelectedItemPosition());

                            spinner.setFocusable(true);
                            spinner.setFocusableInTouchMode(true);
                            // The error is shown on the spinner itself rather than in a dialog.
                            // break leaves the loop, so later attributes are not checked, and
                            // super_attribute is still stored with the attributes read so far.
                            if (optionLabel.isEmpty()) {
                                AlertHelper.showSpinnerError(spinner, this.view.getResources().getString(StringResources.field_) + " " + productData.getConfigurableData().getAttributes().get(i).getLabel() + " " + this.view.getResources().getString(StringResources._is_not_complete_));
                                canProceed = false;
                                break;
                            } else {
                                optionLabel = productData.getConfigurableData().getAttributes().get(i).getOptions().get(Integer.parseInt(optionLabel)).getId();
                                attributes.put(productData.getConfigurableData().getAttributes().get(i).getId(), optionLabel);
                            }
                        }
                        cartOptions.put("super_attribute", attributes);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This block has no try of its own, so any exception here ends in the outer catch
                // and nothing is sent. The loop does not check canProceed, so each incomplete
                // required option opens its own dialog, and several dialogs can stack.
                if (canProceed && productData.getCustomOptions().size() != 0) {
                    JSONObject customOptions = new JSONObject();
                    for (int i = 0; i < productData.getCustomOptions().size(); i++) {

                        switch (productData.getCustomOptions().get(i).getType()) {
                            case "field":
                            case "area": {
                                EditText tempEt = this.view.binding.customOptionsContainer.findViewWithTag(i);
                                customOptions.put(productData.getCustomOptions().get(i).getOptionId(), tempEt.getText().toString());
                                // The text was stored before this check, so an empty optional
                                // field is sent as an empty string, while an empty required one
                                // fails.
                                if (productData.getCustomOptions().get(i).getIsRequire() == 1 && tempEt.getText().toString().isEmpty()) {
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.view.getContext(), SweetAlertDialog.ERROR_TYPE);
                                    sweetAlertDialog.setTitleText(productName);
                                    sweetAlertDialog.setContentText(this.view.getString(StringResources.field_) + " " + productData.getCustomOptions().get(i).getTitle() + " " + this.view.getString(StringResources._is_not_complete_));
                                    sweetAlertDialog.show();
                                    LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (this.view.getResources().getDimension(DimenRes.contextual_icon_dimens)));
                                    lParam.setMargins(15, 5, 15, 5);
                                    sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(lParam);
                                    sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                                    sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(this.view.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
                                    canProceed = false;
                                }
                                break;
                            }
                            case "file":
                                break;
                            case "drop_down": {
                                Spinner tempSpinner = this.view.binding.customOptionsContainer.findViewWithTag(i);
                                int selectedIndex = tempSpinner.getSelectedItemPosition();
                                if (selectedIndex != 0) {

                                    customOptions.put(productData.getCustomOptions().get(i).getOptionValues().get(selectedIndex - 1).getOptionId(), productData.getCustomOptions().get(i).getOptionValues().get(selectedIndex - 1).getOptionTypeId());
                                } else {
                                    // The placeholder at position 0 fails only for a required
                                    // option; an optional drop-down left there is simply omitted.
                                    if (productData.getCustomOptions().get(i).getIsRequire() == 1) {
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.view.getContext(), SweetAlertDialog.ERROR_TYPE);
                                        sweetAlertDialog.setTitleText(productName);
                                        sweetAlertDialog.setContentText(this.view.getString(StringResources.field_) + " " + productData.getCustomOptions().get(i).getTitle() + " " + this.view.getString(StringResources._is_not_complete_));
                                        sweetAlertDialog.show();
                                        ((TextView) sweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);


                                        LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (this.view.getResources().getDimension(DimenRes.contextual_icon_dimens)));
                                        lParam.setMargins(15, 5, 15, 5);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(lParam);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(this.view.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
                                        canProceed = false;
                                    }
                                }
                                break;
                            }
                            case "date_time": {
                                EditText dateET = this.view.binding.customOptionsContainer.findViewWithTag("date" + i).findViewById(ViewIds.dateET);
                                EditText timeET = this.view.binding.customOptionsContainer.findViewWithTag("time" + i).findViewById(ViewIds.timeET);
                                JSONObject tempJO = new JSONObject();
                                if (!dateET.getText().toString().isEmpty() && !timeET.getText().toString().isEmpty()) {
                                    String[] tempArray = dateET.getText().toString().split("/");
                                    tempJO.put("month", tempArray[0]);
                                    tempJO.put("day", tempArray[1]);
                                    tempJO.put("year", tempArray[2]);

                                    String[] timeArray = timeET.getText().toString().split(":");
                                    String[] timeArray2 = timeArray[1].split(" ");

                                    tempJO.put("hour", timeArray[0]);
                                    tempJO.put("minute", timeArray2[0]);
                                    tempJO.put("day_part", timeArray2[1]);
                                    customOptions.put(productData.getCustomOptions().get(i).getOptionId(), tempJO);
                                } else {
                                    // Reached when either field is empty. A required option fails;
                                    // an optional one with only one field filled is left out.
                                    if (productData.getCustomOptions().get(i).getIsRequire() == 1 &&
                                            (dateET.getText().toString().isEmpty() ||
                                                    timeET.getText().toString().isEmpty())) {
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.view.getContext(), SweetAlertDialog.ERROR_TYPE);
                                        sweetAlertDialog.setTitleText(productName);
                                        sweetAlertDialog.setContentText(this.view.getString(StringResources.field_) + " " + productData.getCustomOptions().get(i).getTitle() + " " + this.view.getString(StringResources._is_not_complete_));
                                        sweetAlertDialog.show();
                                        LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (this.view.getResources().getDimension(DimenRes.contextual_icon_dimens)));
                                        lParam.setMargins(15, 5, 15, 5);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(lParam);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(this.view.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
                                        canProceed = false;
                                    }
                                }
                                break;
                            }
                            case "date":
                            case "time": {
                                EditText tempET;
                                LinearLayout tempLL = this.view.binding.customOptionsContainer.findViewWithTag(i);
                                Log.d("DEBUG", "onClickAddToCartBtn:1 " + tempLL);
                                if (productData.getCustomOptions().get(i).getType().equals("date")) {
                                    tempET = tempLL.findViewById(ViewIds.dateET);
                                } else {
                                    tempET = tempLL.findViewById(ViewIds.timeET);
                                }
                                // Filled text is split into the same parts as in addToWishlist.
                                if (!tempET.getText().toString().isEmpty()) {
                                    if (productData.getCustomOptions().get(i).getType().equals("date")) {
                                        String[] tempArray = tempET.getText().toString().split("/");
                                        JSONObject tempJO = new JSONObject();
                                        tempJO.put("month", tempArray[0]);
                                        tempJO.put("day", tempArray[1]);
                                        tempJO.put("year", tempArray[2]);
                                        customOptions.put(productData.getCustomOptions().get(i).getOptionId(), tempJO);
                                    } else {
                                        String[] timeArray = tempET.getText().toString().split(":");
                                        String[] timeArray2 = timeArray[1].split(" ");
                                        JSONObject tempJO = new JSONObject();
                                        tempJO.put("hour", timeArray[0]);
                                        tempJO.put("minute", timeArray2[0]);
                                        tempJO.put("day_part", timeArray2[1]);
                                        customOptions.put(productData.getCustomOptions().get(i).getOptionId(), tempJO);
                                    }
                                } else {
                                    // Empty text fails only when the option is required.
                                    if (productData.getCustomOptions().get(i).getIsRequire() == 1) {
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.view.getContext(), SweetAlertDialog.ERROR_TYPE);
                                        sweetAlertDialog.setTitleText(productName);
                                        sweetAlertDialog.setContentText(this.view.getString(StringResources.field_) + " " + productData.getCustomOptions().get(i).getTitle() + " " + this.view.getString(StringResources._is_not_complete_));
                                        sweetAlertDialog.show();

                                        LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (this.view.getResources().getDimension(DimenRes.contextual_icon_dimens)));
                                        lParam.setMargins(15, 5, 15, 5);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(lParam);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(this.view.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
                                        canProceed = false;
                                    }
                                }
                                break;
                            }
                            case "radio": {
                                RadioGroup tempRG = this.view.binding.customOptionsContainer.findViewWithTag(i);
                                RadioButton tempRB = this.view.binding.getRoot().findViewById(tempRG.getCheckedRadioButtonId());
                                // Only a checked button that belongs to this group counts.
                                // Anything else fails when the option is required and is left out
                                // otherwise.
                                if (tempRG.indexOfChild(tempRB) != -1) {

                                    customOptions.put(productData.getCustomOptions().get(i).getOptionId(), tempRB.getTag().toString());
                                } else {
                                    if (productData.getCustomOptions().get(i).getIsRequire() == 1) {
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.view.getContext(), SweetAlertDialog.ERROR_TYPE);
                                        sweetAlertDialog.setTitleText(productName);
                                        sweetAlertDialog.setContentText(this.view.getString(StringResources.field_) + " " + productData.getCustomOptions().get(i).getTitle() + " " + this.view.getString(StringResources._is_not_complete_));
                                        sweetAlertDialog.show();
                                        ((TextView) sweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);

                                        LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (this.view.getResources().getDimension(DimenRes.contextual_icon_dimens)));
                                        lParam.setMargins(15, 5, 15, 5);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(lParam);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                                        sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(this.view.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
                                        canProceed = false;

                                    }
                                }
                                break;
                            }
                            case "checkbox":
                            case "multiple": {
                                JSONArray tempJA = new JSONArray();
                                LinearLayout tempLL = this.view.binding.customOptionsContainer.findViewWithTag(i);
                                // The first pass only looks for any checked box. The second pass
                                // builds the array and runs whenever the option is not failing, so
                                // an optional option with nothing checked is sent as an empty
                                // array.
                                boolean flag = false;
                                for (int j = 0; j < tempLL.getChildCount(); j++) {
                                    CheckBox tempCB = (CheckBox) tempLL.getChildAt(j);
                                    if (tempCB.isChecked()) {
                                        flag = true;
                                        break;
                                    }
                                }
                                if (!flag && productData.getCustomOptions().get(i).getIsRequire() == 1) {
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.view.getContext(), SweetAlertDialog.ERROR_TYPE);
                                    sweetAlertDialog.setTitleText(productName);
                                    sweetAlertDialog.setContentText(this.view.getString(StringResources.field_) + " " + productData.getCustomOptions().get(i).getTitle() + " " + this.view.getString(StringResources._is_not_complete_));
                                    sweetAlertDialog.show();
                                    ((TextView) sweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);
                                    LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (this.view.getResources().getDimension(DimenRes.contextual_icon_dimens)));
                                    lParam.setMargins(15, 5, 15, 5);
                                    sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(lParam);
                                    sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                                    sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(this.view.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
                                    canProceed = false;
                                } else {
                                    for (int j = 0; j < tempLL.getChildCount(); j++) {
                                        CheckBox tempCB = (CheckBox) tempLL.getChildAt(j);
                                        if (tempCB.isChecked()) {
                                            tempJA.put(tempCB.getTag().toString());
                                        }
                                    }
                                    customOptions.put(productData.getCustomOptions().get(i).getOptionId(), tempJA);
                                }
                                break;
                            }
                        }
                    }
                    // options is stored even when a custom option failed; canProceed below decides
                    // whether anything is sent at all.
                    cartOptions.put("options", customOptions);
                }

                // Nothing is sent unless every check passed. These fields are copied only then, so
                // a failed attempt leaves the values of the previous successful one in place.
                // productId comes from productData, not from a parameter.
                if (canProceed) {
                    this.buyNow = buyNow;
                    productName = productData.getName();
                    this.qty = productData.getQty();
                    productId = productData.getId();
                    // Chooses between the immediate request and the offline cart.
                    if (ErrorHandler.isNetworkAvailable(this.view.getContext())) {
                        // The quantity is parsed before the wait dialog appears, so a parse
                        // failure goes to the outer catch without leaving the dialog up.
                        int quantity = Integer.parseInt(qty);
                        DialogHelper.showWaitDialog(this.view.getContext());
                        // The quote and customer ids are read through the clicked View's context,
                        // and the store id through the fragment's. cartOptions is passed as a
                        // JSONObject, unlike the string kept offline.
                        RetrofitClient.getClient()
                                .create(ApiInterface.class)
                                .addToCart(SessionHelper.getInstance().getAuthKey(),
                                        "<API_KEY>",
                                        "<API_PASSWORD>",
                                        PreferenceHelper.getStoreId(this.view.getContext()),
                                        productId,
                                        quantity,
                                        cartOptions,
                                        PreferenceHelper.getQuoteId(view.getContext()),
                                        PreferenceHelper.getCustomerId(view.getContext()))
                                .enqueue(addToCartCallback);
                    } else {
                        // The toast is shown before the save, so it appears even when saving
                        // fails. The quantity is parsed inside the argument list.
                        try {
                            Toast.makeText(this.view.getContext(), this.view.getString(StringResources.offline_mode_add_to_cart_message), Toast.LENGTH_LONG).show();
                            ((BaseActivity) this.view.getContext()).mOfflineDataBaseHandler.addOfflineCartItem(
                                    PreferenceHelper.getStoreId(this.view.getContext()),
                                    productId,
                                    Integer.parseInt(qty),
                                    cartOptions.toString(),
                                    PreferenceHelper.getQuoteId(this.view.getContext()),
                                    PreferenceHelper.getCustomerId(this.view.getContext()),
                                    productName
                            );
                        } catch (Exception e) {
                            // A quantity that does not parse as an int makes the save run again
                            // with quantity 1, so "abc" is stored as 1. Any other failure is only
                            // printed.
                            if (e instanceof NumberFormatException) {
                                try {
                                    ((BaseActivity) this.view.getContext()).mOfflineDataBaseHandler.addOfflineCartItem(
                                            PreferenceHelper.getStoreId(this.view.getContext()),
                                            productId,
                                            1,
                                            cartOptions.toString(),
                                            PreferenceHelper.getQuoteId(this.view.getContext()),
                                            PreferenceHelper.getCustomerId(this.view.getContext()),
                                            productName
                                    );
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                            e.printStackTrace();
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * The three callbacks are created once per presenter during construction, and each receives
     * this presenter; every request made above reuses the same instance.
     */
    final Callback<BaseModel> removeFromWishlistCallback = new WishlistRemoveCallback(this);

    final Callback<CatalogProductAddToWishlistResponse> addToWishlistCallback = new WishlistAddCallback(this);
    final Callback<ProductAddToCartResponse> addToCartCallback =
            new NewProductAddToCartCallback(this);

}
