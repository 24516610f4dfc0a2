/*
 * Maps Android layout resource ids and view tags to the binding objects that wrap inflated views,
 * and maps BR ids back to their field names. A call to getDataBinder turns a LayoutRes id into an
 * internal id from 1 to 94 through layoutIds. It then checks the root view's tag and hands off to
 * one of two factory methods split at 50; each builds the binding class paired with that layout or
 * throws on a mismatched tag. getLayoutId goes the other way, from a tag string through
 * LayoutIdLookup to a LayoutRes id, and convertBrIdToString reads BrNameLookup. layoutIds is
 * filled when this class is initialized, while the two nested lookup classes fill their tables on
 * first use.
 */
package com.lorvilia.mobikul;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.binding.ActivityOrderDetailBinding;
import com.lorvilia.mobikul.binding.FragmentProductReviewsBinding;
import com.lorvilia.mobikul.binding.ItemOfflineCartBinding;
import com.lorvilia.mobikul.binding.ActivityOrderPlacedBindingImpl;
import com.lorvilia.mobikul.binding.FragmentReviewAddressBinding;
import com.lorvilia.mobikul.binding.ItemOrderBinding;
import com.lorvilia.mobikul.binding.ActivityOtherNotificationBindingImpl;
import com.lorvilia.mobikul.binding.ItemOrderProductInfoBinding;
import com.lorvilia.mobikul.binding.FragmentShippingMethodBinding;
import com.lorvilia.mobikul.binding.ItemOrderReviewProductBinding;
import com.lorvilia.mobikul.binding.ActivityProductBinding;
import com.lorvilia.mobikul.binding.GdprTermsConditionsWebviewDialogFragmentBinding;
import com.lorvilia.mobikul.binding.ItemProductAdditionalInfoBinding;
import com.lorvilia.mobikul.binding.ActivityProductCatalogBinding;
import com.lorvilia.mobikul.binding.ItemCartBinding;
import com.lorvilia.mobikul.binding.ActivityReviewBindingImpl;
import com.lorvilia.mobikul.binding.ItemProductCreateReviewRatingBinding;
import com.lorvilia.mobikul.binding.ItemCatalogProductGridBinding;
import com.lorvilia.mobikul.binding.ActivitySearchTermsBindingImpl;
import com.lorvilia.mobikul.binding.ItemProductGridViewBinding;
import com.lorvilia.mobikul.binding.ItemCatalogProductListBinding;
import com.lorvilia.mobikul.binding.ActivityCreateAccountBinding;
import com.lorvilia.mobikul.binding.ActivitySignInOrSignUpBinding;
import com.lorvilia.mobikul.binding.ItemProductReviewBinding;
import com.lorvilia.mobikul.binding.ItemCatalogSelectedFilterBinding;
import com.lorvilia.mobikul.binding.ActivitySplashScreenBinding;
import com.lorvilia.mobikul.binding.ItemProductSmallImageViewBinding;
import com.lorvilia.mobikul.binding.ActivityCustomerDashboardBindingImpl;
import com.lorvilia.mobikul.binding.ItemCheckoutShippingMethodBinding;
import com.lorvilia.mobikul.binding.ActivitySubCategoryBinding;
import com.lorvilia.mobikul.binding.ItemReviewBinding;
import com.lorvilia.mobikul.binding.ActivityFullScreenImageScrollBinding;
import com.lorvilia.mobikul.binding.ItemCmsPageLinkBinding;
import com.lorvilia.mobikul.binding.ActivityWishlistBinding;
import com.lorvilia.mobikul.binding.ItemReviewRatingBinding;
import com.lorvilia.mobikul.binding.ActivityHomeBindingImpl;
import com.lorvilia.mobikul.binding.ItemCriteriaDataBinding;
import com.lorvilia.mobikul.binding.BottomSheetCartProceedToCheckoutBinding;
import com.lorvilia.mobikul.binding.ItemSearchSuggestionProductBinding;
import com.lorvilia.mobikul.binding.ActivityLinkedinLoginBinding;
import com.lorvilia.mobikul.binding.ItemDashboardAddressBinding;
import com.lorvilia.mobikul.binding.BottomSheetMapBinding;
import com.lorvilia.mobikul.binding.ItemSearchSuggestionTagsBinding;
import com.lorvilia.mobikul.binding.ItemDrawerEndBinding;
import com.lorvilia.mobikul.binding.BundleOptionDropDownLayoutBinding;
import com.lorvilia.mobikul.binding.ItemSearchTermBinding;
import com.lorvilia.mobikul.binding.FragmentBillingShippingBinding;
import com.lorvilia.mobikul.binding.ItemDrawerEndHeaderBinding;
import com.lorvilia.mobikul.binding.ActivityLoginBinding;
import com.lorvilia.mobikul.binding.BundleOptionRadioLayoutBinding;
import com.lorvilia.mobikul.binding.ItemSubcategoryChildBinding;
import com.lorvilia.mobikul.binding.FragmentCameraSearchChoiceDialogBinding;
import com.lorvilia.mobikul.binding.ItemDrawerStartCategoryBinding;
import com.lorvilia.mobikul.binding.ActivityMyDownloadableProductsBinding;
import com.lorvilia.mobikul.binding.CustomNavEndHeaderLoggedinBinding;
import com.lorvilia.mobikul.binding.ItemSubcategoryParentBinding;
import com.lorvilia.mobikul.binding.FragmentDashboardAddressBinding;
import com.lorvilia.mobikul.binding.ItemDrawerStartSearchBinding;
import com.lorvilia.mobikul.binding.CustomNavEndHeaderLoggedoutBinding;
import com.lorvilia.mobikul.binding.ItemTierPriceBinding;
import com.lorvilia.mobikul.binding.FragmentEmptyBinding;
import com.lorvilia.mobikul.binding.ItemDrawerStartStoreBinding;
import com.lorvilia.mobikul.binding.DialogFragmentFilterByBinding;
import com.lorvilia.mobikul.binding.ItemViewPagerHomeBannerBinding;
import com.lorvilia.mobikul.binding.FragmentOrderAddressBinding;
import com.lorvilia.mobikul.binding.ItemDrawerStartStoreViewBinding;
import com.lorvilia.mobikul.binding.ItemViewPagerProductBannerBinding;
import com.lorvilia.mobikul.binding.DialogFragmentForgotPasswordBinding;
import com.lorvilia.mobikul.binding.FragmentOrderReviewBinding;
import com.lorvilia.mobikul.binding.ItemDrawerStartSubcategoryBinding;
import com.lorvilia.mobikul.binding.DialogFragmentSortByBinding;
import com.lorvilia.mobikul.binding.ItemFeaturedCategoryBinding;
import com.lorvilia.mobikul.binding.FragmentPaymentMethodBinding;
import com.lorvilia.mobikul.binding.ItemWishlistBinding;
import com.lorvilia.mobikul.binding.ActivityAccountInfoBinding;
import com.lorvilia.mobikul.binding.EachCartItemMessageLayoutBinding;
import com.lorvilia.mobikul.binding.ItemHotDealsBinding;
import com.lorvilia.mobikul.binding.FragmentProductAdditionalInformationBinding;
import com.lorvilia.mobikul.binding.MaterialSearchViewBinding;
import com.lorvilia.mobikul.binding.ActivityAdvanceSearchBinding;
import com.lorvilia.mobikul.binding.FingerprintLoginLayoutBinding;
import com.lorvilia.mobikul.binding.ItemMarketplaceBinding;
import com.lorvilia.mobikul.binding.ActivityNewAddressBinding;
import com.lorvilia.mobikul.binding.ItemMyDownloadsBinding;
import com.lorvilia.mobikul.binding.ActivityCartBindingImpl;
import com.lorvilia.mobikul.binding.ActivityNewProductBinding;
import com.lorvilia.mobikul.binding.ActivityCheckoutBindingImpl;
import com.lorvilia.mobikul.binding.NotificationListBinding;
import com.lorvilia.mobikul.binding.ReviewFormBinding;
import com.lorvilia.mobikul.binding.ItemNewAddressStreetBinding;
import com.lorvilia.mobikul.binding.ActivityCmspageDetailsBinding;
import com.lorvilia.mobikul.binding.ActivityOfflineCartBinding;
import com.lorvilia.mobikul.binding.FragmentProductDescriptionBinding;
import com.lorvilia.mobikul.binding.ItemNotificationListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The overrides answer null or 0 for layout ids and tags this class does not know rather than
 * throwing. Only a known layout whose root view has a missing or wrong tag raises an exception.
 * There are no instance fields, so every instance answers the same way from the shared static
 * tables.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Keys are LayoutRes ids and values are internal ids 1 to 94. SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats 0 as "not mine", so no layout may be given internal id 0
   * or a negative one. The constructor argument is only an initial capacity; it matches the 94
   * puts below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(94);

  static {
    // Each internal id stored here must match a case label of the same number, in
    // createFirstGroupBinding for 1 to 50 or in createSecondGroupBinding for 51 and up. An id with
    // no case makes getDataBinder return null for that layout instead of a binding. A layout added
    // here also needs its tag string in LayoutIdLookup.layoutIdMap so that getLayoutId can find
    // it.
    layoutIds.put(LayoutRes.activity_account_info, 1);
    layoutIds.put(LayoutRes.activity_advance_search, 2);
    layoutIds.put(LayoutRes.activity_cart, 3);
    layoutIds.put(LayoutRes.activity_checkout, 4);
    layoutIds.put(LayoutRes.activity_cmspage_details, 5);
    layoutIds.put(LayoutRes.activity_create_account, 6);
    layoutIds.put(LayoutRes.activity_customer_dashboard, 7);
    layoutIds.put(LayoutRes.activity_full_screen_image_scroll, 8);
    layoutIds.put(LayoutRes.activity_home, 9);
    layoutIds.put(LayoutRes.activity_linkedin_login, 10);
    layoutIds.put(LayoutRes.activity_login, 11);
    layoutIds.put(LayoutRes.activity_my_downloadable_products, 12);
    layoutIds.put(LayoutRes.activity_new_address, 13);
    layoutIds.put(LayoutRes.activity_new_product, 14);
    layoutIds.put(LayoutRes.activity_notification, 15);
    layoutIds.put(LayoutRes.activity_offline_cart, 16);
    layoutIds.put(LayoutRes.activity_order_detail, 17);
    layoutIds.put(LayoutRes.activity_order_placed, 18);
    layoutIds.put(LayoutRes.activity_other_notification, 19);
    layoutIds.put(LayoutRes.activity_product, 20);
    layoutIds.put(LayoutRes.activity_product_catalog, 21);
    layoutIds.put(LayoutRes.activity_review, 22);
    layoutIds.put(LayoutRes.activity_search_terms, 23);
    layoutIds.put(LayoutRes.activity_sign_in_or_sign_up, 24);
    layoutIds.put(LayoutRes.activity_splash_screen, 25);
    layoutIds.put(LayoutRes.activity_sub_category, 26);
    layoutIds.put(LayoutRes.activity_wishlist, 27);
    layoutIds.put(LayoutRes.bottom_sheet_cart_proceed_to_checkout, 28);
    layoutIds.put(LayoutRes.bottom_sheet_map, 29);
    layoutIds.put(LayoutRes.bundle_option_drop_down_layout, 30);
    layoutIds.put(LayoutRes.bundle_option_radio_layout, 31);
    layoutIds.put(LayoutRes.custom_nav_end_header_loggedin, 32);
    layoutIds.put(LayoutRes.custom_nav_end_header_loggedout, 33);
    layoutIds.put(LayoutRes.dialog_fragment_filter_by, 34);
    layoutIds.put(LayoutRes.dialog_fragment_forgot_password, 35);
    layoutIds.put(LayoutRes.dialog_fragment_sort_by, 36);
    layoutIds.put(LayoutRes.each_cart_item_message_layout, 37);
    layoutIds.put(LayoutRes.fingerprint_login_layout, 38);
    layoutIds.put(LayoutRes.fragment_billing_shipping, 39);
    layoutIds.put(LayoutRes.fragment_camera_search_choice_dialog, 40);
    layoutIds.put(LayoutRes.fragment_dashboard_address, 41);
    layoutIds.put(LayoutRes.fragment_empty, 42);
    layoutIds.put(LayoutRes.fragment_order_address, 43);
    layoutIds.put(LayoutRes.fragment_order_review, 44);
    layoutIds.put(LayoutRes.fragment_payment_method, 45);
    layoutIds.put(LayoutRes.fragment_product_additional_information, 46);
    layoutIds.put(LayoutRes.fragment_product_create_review, 47);
    layoutIds.put(LayoutRes.fragment_product_description, 48);
    layoutIds.put(LayoutRes.fragment_product_reviews, 49);
    // fragment_review_address, at 50, is the last id served by createFirstGroupBinding, because
    // (50 - 1) / 50 is 0 in integer division.
    layoutIds.put(LayoutRes.fragment_review_address, 50);
    // fragment_shipping_method, at 51, is the first id routed to createSecondGroupBinding, since
    // (51 - 1) / 50 is 1.
    layoutIds.put(LayoutRes.fragment_shipping_method, 51);
    layoutIds.put(LayoutRes.gdpr_terms_conditions_webview_dialog_fragment, 52);
    // The row layouts whose names start with item_ run from 53 to 93 here, so all of them are
    // built by createSecondGroupBinding.
    layoutIds.put(LayoutRes.item_cart, 53);
    layoutIds.put(LayoutRes.item_catalog_product_grid, 54);
    layoutIds.put(LayoutRes.item_catalog_product_list, 55);
    layoutIds.put(LayoutRes.item_catalog_selected_filter, 56);
    layoutIds.put(LayoutRes.item_checkout_shipping_method, 57);
    layoutIds.put(LayoutRes.item_cms_page_link, 58);
    layoutIds.put(LayoutRes.item_criteria_data, 59);
    layoutIds.put(LayoutRes.item_dashboard_address, 60);
    layoutIds.put(LayoutRes.item_drawer_end, 61);
    layoutIds.put(LayoutRes.item_drawer_end_header, 62);
    layoutIds.put(LayoutRes.item_drawer_start_category, 63);
    layoutIds.put(LayoutRes.item_drawer_start_search, 64);
    layoutIds.put(LayoutRes.item_drawer_start_store, 65);
    layoutIds.put(LayoutRes.item_drawer_start_store_view, 66);
    layoutIds.put(LayoutRes.item_drawer_start_subcategory, 67);
    layoutIds.put(LayoutRes.item_featured_category, 68);
    layoutIds.put(LayoutRes.item_hot_deals, 69);
    layoutIds.put(LayoutRes.item_marketplace, 70);
    layoutIds.put(LayoutRes.item_my_downloads, 71);
    layoutIds.put(LayoutRes.item_new_address_street, 72);
    layoutIds.put(LayoutRes.item_notification_list, 73);
    layoutIds.put(LayoutRes.item_offline_cart, 74);
    layoutIds.put(LayoutRes.item_order, 75);
    layoutIds.put(LayoutRes.item_order_product_info, 76);
    layoutIds.put(LayoutRes.item_order_review_product, 77);
    layoutIds.put(LayoutRes.item_product_additional_info, 78);
    layoutIds.put(LayoutRes.item_product_create_review_rating, 79);
    layoutIds.put(LayoutRes.item_product_grid_view, 80);
    layoutIds.put(LayoutRes.item_product_review, 81);
    layoutIds.put(LayoutRes.item_product_small_image_view, 82);
    layoutIds.put(LayoutRes.item_review, 83);
    layoutIds.put(LayoutRes.item_review_rating, 84);
    layoutIds.put(LayoutRes.item_search_suggestion_product, 85);
    layoutIds.put(LayoutRes.item_search_suggestion_tags, 86);
    layoutIds.put(LayoutRes.item_search_term, 87);
    layoutIds.put(LayoutRes.item_subcategory_child, 88);
    layoutIds.put(LayoutRes.item_subcategory_parent, 89);
    layoutIds.put(LayoutRes.item_tier_price, 90);
    layoutIds.put(LayoutRes.item_view_pager_home_banner, 91);
    layoutIds.put(LayoutRes.item_view_pager_product_banner, 92);
    layoutIds.put(LayoutRes.item_wishlist, 93);
    // 94 is the highest id in use. A layout appended as 95 would still land in the second group,
    // since (95 - 1) / 50 = 1, and needs a case there. Ids of 101 and above give group 2, which
    // getDataBinder has no case for, so they would come back as null.
    layoutIds.put(LayoutRes.material_search_view, 94);
  }

  /**
   * Builds a binding for internal ids 1 to 50. Each case compares the root tag with the one exact
   * string paired with that layout. On a match it constructs the binding over the given component
   * and view; on any other tag it throws IllegalArgumentException naming the layout and echoing
   * the tag. An id outside this range matches no case and yields null. getDataBinder has already
   * rejected a null tag before it calls here.
   */
  private final ViewDataBinding createFirstGroupBinding(androidx.databinding.DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace: getDataBinder receives LayoutRes.activity_account_info, and layoutIds gives 1. Then
      // (1 - 1) / 50 = 0 routes the call here, and the view's tag must equal the string below for
      // an ActivityAccountInfoBinding to be returned.
      case  1: {
        // Calling equals on the literal avoids a NullPointerException and makes the match exact. A
        // tag that is not a String, differs in letter case, or carries another folder prefix or
        // numeric suffix fails and falls through to the throw.
        if ("layout/activity_account_info_0".equals(tag)) {
          return new ActivityAccountInfoBinding(component, view);
        }
        // Every case ends in a throw like this one, so a known layout never gets null from this
        // method: it either gets its binding or fails. For example, a view tagged
        // layout/activity_cart_0 passed with the activity_account_info id fails with a message
        // ending in "Received: layout/activity_cart_0".
        throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_advance_search_0".equals(tag)) {
          return new ActivityAdvanceSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_advance_search is invalid. Received: " + tag);
      }
      // This case and several others construct a class with an Impl suffix. The method's return
      // type is ViewDataBinding, so callers see only that supertype whichever class is built, and
      // a cast to the concrete type must name the class chosen here.
      case  3: {
        if ("layout/activity_cart_0".equals(tag)) {
          return new ActivityCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_checkout_0".equals(tag)) {
          return new ActivityCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_cmspage_details_0".equals(tag)) {
          return new ActivityCmspageDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cmspage_details is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_create_account_0".equals(tag)) {
          return new ActivityCreateAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_customer_dashboard_0".equals(tag)) {
          return new ActivityCustomerDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_dashboard is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_full_screen_image_scroll_0".equals(tag)) {
          return new ActivityFullScreenImageScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_screen_image_scroll is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_linkedin_login_0".equals(tag)) {
          return new ActivityLinkedinLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_linkedin_login is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_my_downloadable_products_0".equals(tag)) {
          return new ActivityMyDownloadableProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_downloadable_products is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_new_address_0".equals(tag)) {
          return new ActivityNewAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_address is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_new_product_0".equals(tag)) {
          return new ActivityNewProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_product is invalid. Received: " + tag);
      }
      // Binding class names do not always follow the layout name. Here activity_notification
      // builds NotificationListBinding, and several cases build "…BindingImpl" classes. Each pairing
      // is fixed by its case body, so keep it when renaming either side.
      case  15: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new NotificationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_offline_cart_0".equals(tag)) {
          return new ActivityOfflineCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline_cart is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_order_placed_0".equals(tag)) {
          return new ActivityOrderPlacedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_placed is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_other_notification_0".equals(tag)) {
          return new ActivityOtherNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_notification is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_product_0".equals(tag)) {
          return new ActivityProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_product_catalog_0".equals(tag)) {
          return new ActivityProductCatalogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_catalog is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_review_0".equals(tag)) {
          return new ActivityReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_search_terms_0".equals(tag)) {
          return new ActivitySearchTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_terms is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_sign_in_or_sign_up_0".equals(tag)) {
          return new ActivitySignInOrSignUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_in_or_sign_up is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new ActivitySplashScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_sub_category_0".equals(tag)) {
          return new ActivitySubCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_category is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_wishlist_0".equals(tag)) {
          return new ActivityWishlistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wishlist is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/bottom_sheet_cart_proceed_to_checkout_0".equals(tag)) {
          return new BottomSheetCartProceedToCheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_cart_proceed_to_checkout is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/bottom_sheet_map_0".equals(tag)) {
          return new BottomSheetMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_map is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/bundle_option_drop_down_layout_0".equals(tag)) {
          return new BundleOptionDropDownLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bundle_option_drop_down_layout is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/bundle_option_radio_layout_0".equals(tag)) {
          return new BundleOptionRadioLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bundle_option_radio_layout is invalid. Received: " + tag);
      }
      // custom_nav_end_header_loggedin (32) and custom_nav_end_header_loggedout (33) are separate
      // layouts with separate ids and tags. A view inflated from one but passed with the other's
      // id fails the tag check rather than getting the other's binding class.
      case  32: {
        if ("layout/custom_nav_end_header_loggedin_0".equals(tag)) {
          return new CustomNavEndHeaderLoggedinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_nav_end_header_loggedin is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/custom_nav_end_header_loggedout_0".equals(tag)) {
          return new CustomNavEndHeaderLoggedoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_nav_end_header_loggedout is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/dialog_fragment_filter_by_0".equals(tag)) {
          return new DialogFragmentFilterByBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_filter_by is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/dialog_fragment_forgot_password_0".equals(tag)) {
          return new DialogFragmentForgotPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_forgot_password is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/dialog_fragment_sort_by_0".equals(tag)) {
          return new DialogFragmentSortByBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_sort_by is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/each_cart_item_message_layout_0".equals(tag)) {
          return new EachCartItemMessageLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for each_cart_item_message_layout is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fingerprint_login_layout_0".equals(tag)) {
          return new FingerprintLoginLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fingerprint_login_layout is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_billing_shipping_0".equals(tag)) {
          return new FragmentBillingShippingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_billing_shipping is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_camera_search_choice_dialog_0".equals(tag)) {
          return new FragmentCameraSearchChoiceDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_search_choice_dialog is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_dashboard_address_0".equals(tag)) {
          return new FragmentDashboardAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_address is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_empty_0".equals(tag)) {
          return new FragmentEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_order_address_0".equals(tag)) {
          return new FragmentOrderAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_address is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_order_review_0".equals(tag)) {
          return new FragmentOrderReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_review is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_payment_method_0".equals(tag)) {
          return new FragmentPaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_product_additional_information_0".equals(tag)) {
          return new FragmentProductAdditionalInformationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_additional_information is invalid. Received: " + tag);
      }
      // The layout name fragment_product_create_review and the class ReviewFormBinding differ here
      // as well. Searching the code by layout name will not find the binding class; only this case
      // ties them together.
      case  47: {
        if ("layout/fragment_product_create_review_0".equals(tag)) {
          return new ReviewFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_create_review is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_product_description_0".equals(tag)) {
          return new FragmentProductDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_description is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_product_reviews_0".equals(tag)) {
          return new FragmentProductReviewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_reviews is invalid. Received: " + tag);
      }
      // Last case of this method. Ids 51 to 94 go to createSecondGroupBinding, so a case labelled
      // above 50 added here would never be reached through getDataBinder.
      case  50: {
        if ("layout/fragment_review_address_0".equals(tag)) {
          return new FragmentReviewAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_address is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above. Through getDataBinder this cannot happen, because
    // every value from 1 to 50 has a case, but any other caller passing an id outside that range
    // gets null.
    return null;
  }

  /**
   * Follows the same pattern as createFirstGroupBinding, for internal ids 51 to 94. getDataBinder
   * routes every id from 51 to 100 here, so ids 95 to 100 would arrive too and, having no case,
   * come back as null.
   */
  private final ViewDataBinding createSecondGroupBinding(androidx.databinding.DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Case labels in this method must stay between 51 and 100. A label of 50 or less would never
      // be reached, because getDataBinder sends those ids to createFirstGroupBinding.
      case  51: {
        if ("layout/fragment_shipping_method_0".equals(tag)) {
          return new FragmentShippingMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shipping_method is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/gdpr_terms_conditions_webview_dialog_fragment_0".equals(tag)) {
          return new GdprTermsConditionsWebviewDialogFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gdpr_terms_conditions_webview_dialog_fragment is invalid. Received: " + tag);
      }
      // Trace for a list row: LayoutRes.item_cart maps to 53 in layoutIds, and (53 - 1) / 50 = 1
      // selects this method. The tag layout/item_cart_0 then produces an ItemCartBinding; any
      // other tag throws with item_cart in the message.
      case  53: {
        if ("layout/item_cart_0".equals(tag)) {
          return new ItemCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/item_catalog_product_grid_0".equals(tag)) {
          return new ItemCatalogProductGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_product_grid is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/item_catalog_product_list_0".equals(tag)) {
          return new ItemCatalogProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_product_list is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/item_catalog_selected_filter_0".equals(tag)) {
          return new ItemCatalogSelectedFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_selected_filter is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/item_checkout_shipping_method_0".equals(tag)) {
          return new ItemCheckoutShippingMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_shipping_method is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/item_cms_page_link_0".equals(tag)) {
          return new ItemCmsPageLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cms_page_link is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/item_criteria_data_0".equals(tag)) {
          return new ItemCriteriaDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_criteria_data is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/item_dashboard_address_0".equals(tag)) {
          return new ItemDashboardAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dashboard_address is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/item_drawer_end_0".equals(tag)) {
          return new ItemDrawerEndBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_end is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/item_drawer_end_header_0".equals(tag)) {
          return new ItemDrawerEndHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_end_header is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/item_drawer_start_category_0".equals(tag)) {
          return new ItemDrawerStartCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_start_category is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/item_drawer_start_search_0".equals(tag)) {
          return new ItemDrawerStartSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_start_search is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/item_drawer_start_store_0".equals(tag)) {
          return new ItemDrawerStartStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_start_store is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/item_drawer_start_store_view_0".equals(tag)) {
          return new ItemDrawerStartStoreViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_start_store_view is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/item_drawer_start_subcategory_0".equals(tag)) {
          return new ItemDrawerStartSubcategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_start_subcategory is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/item_featured_category_0".equals(tag)) {
          return new ItemFeaturedCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_featured_category is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/item_hot_deals_0".equals(tag)) {
          return new ItemHotDealsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_deals is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/item_marketplace_0".equals(tag)) {
          return new ItemMarketplaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_marketplace is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/item_my_downloads_0".equals(tag)) {
          return new ItemMyDownloadsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_downloads is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/item_new_address_street_0".equals(tag)) {
          return new ItemNewAddressStreetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_address_street is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/item_notification_list_0".equals(tag)) {
          return new ItemNotificationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
      }
      // item_offline_cart (74) and activity_offline_cart (16) have close names but sit in
      // different groups, so different factory methods build them. Each accepts only its own tag
      // string.
      case  74: {
        if ("layout/item_offline_cart_0".equals(tag)) {
          return new ItemOfflineCartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offline_cart is invalid. Received: " + tag);
      }
      // Tags are compared whole, so layout/item_order_0 never matches the longer tags of
      // item_order_product_info or item_order_review_product. Each of those three layouts accepts
      // only its own tag, even though the names share a prefix.
      case  75: {
        if ("layout/item_order_0".equals(tag)) {
          return new ItemOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/item_order_product_info_0".equals(tag)) {
          return new ItemOrderProductInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product_info is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/item_order_review_product_0".equals(tag)) {
          return new ItemOrderReviewProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_review_product is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/item_product_additional_info_0".equals(tag)) {
          return new ItemProductAdditionalInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_additional_info is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/item_product_create_review_rating_0".equals(tag)) {
          return new ItemProductCreateReviewRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_create_review_rating is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/item_product_grid_view_0".equals(tag)) {
          return new ItemProductGridViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_grid_view is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/item_product_review_0".equals(tag)) {
          return new ItemProductReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_review is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/item_product_small_image_view_0".equals(tag)) {
          return new ItemProductSmallImageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_small_image_view is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/item_review_0".equals(tag)) {
          return new ItemReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/item_review_rating_0".equals(tag)) {
          return new ItemReviewRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_rating is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/item_search_suggestion_product_0".equals(tag)) {
          return new ItemSearchSuggestionProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_suggestion_product is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/item_search_suggestion_tags_0".equals(tag)) {
          return new ItemSearchSuggestionTagsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_suggestion_tags is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/item_search_term_0".equals(tag)) {
          return new ItemSearchTermBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_term is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/item_subcategory_child_0".equals(tag)) {
          return new ItemSubcategoryChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subcategory_child is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/item_subcategory_parent_0".equals(tag)) {
          return new ItemSubcategoryParentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subcategory_parent is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/item_tier_price_0".equals(tag)) {
          return new ItemTierPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tier_price is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/item_view_pager_home_banner_0".equals(tag)) {
          return new ItemViewPagerHomeBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_pager_home_banner is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/item_view_pager_product_banner_0".equals(tag)) {
          return new ItemViewPagerProductBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_pager_product_banner is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/item_wishlist_0".equals(tag)) {
          return new ItemWishlistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wishlist is invalid. Received: " + tag);
      }
      // material_search_view holds the highest id, 94. Its tag string is also the last key in
      // LayoutIdLookup, and the two strings must stay identical for getLayoutId and this check to
      // agree.
      case  94: {
        if ("layout/material_search_view_0".equals(tag)) {
          return new MaterialSearchViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for material_search_view is invalid. Received: " + tag);
      }
    }
    // Null for ids 95 to 100, which the group arithmetic sends here but no case covers; for
    // instance, (97 - 1) / 50 = 1 lands here and matches nothing.
    return null;
  }

  /**
   * Lookup for a layout with a single root view. The LayoutRes id is translated first, and the
   * view's tag is read only for a known layout. So an untagged view with an unknown layout id
   * returns null instead of throwing. A known layout then needs a non-null tag, and the chosen
   * factory method checks that tag's exact value.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view,
      int layoutId) {
    // Layout ids absent from layoutIds, including ones handled by another mapper, come back as 0
    // from SparseIntArray.get.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Every stored value is at least 1, so this test separates a found layout (1 to 94) from a
    // missing one (0).
    if(localizedLayoutId > 0) {
      // The view is dereferenced here without a check, so callers must pass a non-null view once
      // the layout id is known to this class.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails with RuntimeException before any group is chosen. A present but wrong
        // tag fails later with IllegalArgumentException from the matching case. Code that needs to
        // tell the two apart must handle both types.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the internal ids into blocks of 50: ids 1 to 50 give 0 and 51 to
      // 100 give 1. With 94 layouts only these two groups occur. The value cannot be negative,
      // because localizedLayoutId is at least 1 by the check above.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // The internal id is passed on, not the LayoutRes id, because the case labels in both
          // factory methods are internal ids.
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached by a group number with no case, which the switch above lets fall through to
    // this line.
    return null;
  }

  /**
   * Overload for a layout whose binding takes an array of root views. The guard returns null
   * before views[0] is indexed, so a null or empty array causes neither NullPointerException nor
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation and unknown-layout handling as the single-view overload: 0 means the layout
    // is not in layoutIds.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the rest of the array is not examined. A null element
      // at index 0 would fail on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch lists no cases, so once the tag check passes, every known id falls through to
      // the null return below.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a root tag string such as layout/item_order_0 into
   * LayoutRes.item_order through LayoutIdLookup. A null tag or a tag not in the map yields 0, the
   * same value layoutIds gives for a missing entry.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before LayoutIdLookup is touched, so that call does not trigger
    // building its table.
    if (tag == null) {
      return 0;
    }
    // The result is held as an Integer and tested before unboxing; returning it directly would
    // throw NullPointerException for an unknown tag. The first use here also runs the static block
    // of LayoutIdLookup.
    Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse lookup from a BR id to its field name, or null for an id BR does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes BrNameLookup and fills brNames; later calls only read from it.
    return BrNameLookup.brNames.get(localId);
  }

  /**
   * A nested holder class, so the names are built on first access by convertBrIdToString rather
   * than when DataBinderMapperImpl is initialized. Java runs a class's static initializer once, so
   * the table is filled a single time.
   */
  private static class BrNameLookup {
    /**
     * 73 is the initial capacity and equals the number of puts below.
     */
    static final android.util.SparseArray<String> brNames = new android.util.SparseArray<String>(73);

    static {
      // Each key is a BR constant and each value is that constant's identifier spelled out, so
      // convertBrIdToString(BR.checked) returns "checked". Nothing compares the two, so a string
      // that drifted from its constant would be returned exactly as written.
      brNames.put(BR._all, "_all");
      brNames.put(BR.agreeToGDPRAgreement, "agreeToGDPRAgreement");
      brNames.put(BR.billingCity, "billingCity");
      brNames.put(BR.billingCityValidated, "billingCityValidated");
      brNames.put(BR.billingDobValidated, "billingDobValidated");
      brNames.put(BR.billingDobValue, "billingDobValue");
      brNames.put(BR.billingEmailvalidated, "billingEmailvalidated");
      brNames.put(BR.billingFirstNameValidated, "billingFirstNameValidated");
      brNames.put(BR.billingLastNameValidated, "billingLastNameValidated");
      brNames.put(BR.billingPostCode, "billingPostCode");
      brNames.put(BR.billingPostCodeValidated, "billingPostCodeValidated");
      brNames.put(BR.billingPrefixValidated, "billingPrefixValidated");
      brNames.put(BR.billingStateValidated, "billingStateValidated");
      brNames.put(BR.billingStateValue, "billingStateValue");
      brNames.put(BR.billingSuffixValidated, "billingSuffixValidated");
      brNames.put(BR.billingTaxValidated, "billingTaxValidated");
      brNames.put(BR.billingTaxValue, "billingTaxValue");
      brNames.put(BR.billingTelephoneValidated, "billingTelephoneValidated");
      brNames.put(BR.checked, "checked");
      brNames.put(BR.comment, "comment");
      brNames.put(BR.data, "data");
      brNames.put(BR.displayError, "displayError");
      brNames.put(BR.handler, "handler");
      brNames.put(BR.hasBillingStateData, "hasBillingStateData");
      brNames.put(BR.hasShippingStateData, "hasShippingStateData");
      brNames.put(BR.hasStateData, "hasStateData");
      brNames.put(BR.isVirtual, "isVirtual");
      brNames.put(BR.lazyLoading, "lazyLoading");
      brNames.put(BR.nickName, "nickName");
      brNames.put(BR.orderReviewClickable, "orderReviewClickable");
      brNames.put(BR.passwordError, "passwordError");
      brNames.put(BR.passwordValidated, "passwordValidated");
      brNames.put(BR.paymentMethodClickable, "paymentMethodClickable");
      brNames.put(BR.rating, "rating");
      brNames.put(BR.selectedBillingAddressPosition, "selectedBillingAddressPosition");
      brNames.put(BR.selectedBillingCountryPosition, "selectedBillingCountryPosition");
      brNames.put(BR.selectedCountryPosition, "selectedCountryPosition");
      brNames.put(BR.selectedShippingAddressPosition, "selectedShippingAddressPosition");
      brNames.put(BR.selectedShippingCountryPosition, "selectedShippingCountryPosition");
      brNames.put(BR.shippingCity, "shippingCity");
      brNames.put(BR.shippingCityValidated, "shippingCityValidated");
      brNames.put(BR.shippingCompany, "shippingCompany");
      brNames.put(BR.shippingDobValidated, "shippingDobValidated");
      brNames.put(BR.shippingDobValue, "shippingDobValue");
      brNames.put(BR.shippingEmailValidated, "shippingEmailValidated");
      brNames.put(BR.shippingFax, "shippingFax");
      brNames.put(BR.shippingFirstName, "shippingFirstName");
      brNames.put(BR.shippingFirstNameValidated, "shippingFirstNameValidated");
      brNames.put(BR.shippingLastName, "shippingLastName");
      brNames.put(BR.shippingLastNameValidated, "shippingLastNameValidated");
      brNames.put(BR.shippingMethodClickable, "shippingMethodClickable");
      brNames.put(BR.shippingMiddleName, "shippingMiddleName");
      brNames.put(BR.shippingPostCode, "shippingPostCode");
      brNames.put(BR.shippingPostCodeValidated, "shippingPostCodeValidated");
      brNames.put(BR.shippingPrefixValidated, "shippingPrefixValidated");
      brNames.put(BR.shippingStateValidated, "shippingStateValidated");
      brNames.put(BR.shippingStateValue, "shippingStateValue");
      brNames.put(BR.shippingStreetAddressValidated, "shippingStreetAddressValidated");
      brNames.put(BR.shippingSuffixValidated, "shippingSuffixValidated");
      brNames.put(BR.shippingSuffixValue, "shippingSuffixValue");
      brNames.put(BR.shippingTaxValidated, "shippingTaxValidated");
      brNames.put(BR.shippingTaxValue, "shippingTaxValue");
      brNames.put(BR.shippingTelephone, "shippingTelephone");
      brNames.put(BR.shippingTelephoneValidated, "shippingTelephoneValidated");
      brNames.put(BR.shipToDifferentAddress, "shipToDifferentAddress");
      brNames.put(BR.showNewAddressBillingForm, "showNewAddressBillingForm");
      brNames.put(BR.showNewAddressShippingForm, "showNewAddressShippingForm");
      brNames.put(BR.signUpAsSeller, "signUpAsSeller");
      brNames.put(BR.streetValidated, "streetValidated");
      brNames.put(BR.summary, "summary");
      brNames.put(BR.useBillingAddress, "useBillingAddress");
      brNames.put(BR.usernameError, "usernameError");
      brNames.put(BR.verified, "verified");
    }
  }

  /**
   * Returns a new one-element list on each call, holding a new instance of the mapper from
   * androidx.databinding.library.baseAdapters. Listing it here lets the data binding library use
   * that mapper alongside this one, for layouts and BR ids this class answers with null or 0.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the tag-to-LayoutRes table used by getLayoutId. Like BrNameLookup, it is filled
   * once, on first access, not when the outer class is initialized.
   */
  private static class LayoutIdLookup {

    /**
     * One key per entry in layoutIds, 94 in all. The constructor argument is only a starting
     * capacity and HashMap grows as needed, so adding a layout needs only a new put.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(94);

    static {
      // Each key is the exact tag string that the matching factory case accepts, and each value is
      // the key layoutIds translates to an internal id. Round trip for this entry:
      // layout/activity_account_info_0 gives LayoutRes.activity_account_info, layoutIds gives 1,
      // and case 1 accepts the same string.
      layoutIdMap.put("layout/activity_account_info_0", LayoutRes.activity_account_info);
      layoutIdMap.put("layout/activity_advance_search_0", LayoutRes.activity_advance_search);
      layoutIdMap.put("layout/activity_cart_0", LayoutRes.activity_cart);
      layoutIdMap.put("layout/activity_checkout_0", LayoutRes.activity_checkout);
      layoutIdMap.put("layout/activity_cmspage_details_0", LayoutRes.activity_cmspage_details);
      layoutIdMap.put("layout/activity_create_account_0", LayoutRes.activity_create_account);
      layoutIdMap.put("layout/activity_customer_dashboard_0", LayoutRes.activity_customer_dashboard);
      layoutIdMap.put("layout/activity_full_screen_image_scroll_0", LayoutRes.activity_full_screen_image_scroll);
      layoutIdMap.put("layout/activity_home_0", LayoutRes.activity_home);
      layoutIdMap.put("layout/activity_linkedin_login_0", LayoutRes.activity_linkedin_login);
      layoutIdMap.put("layout/activity_login_0", LayoutRes.activity_login);
      layoutIdMap.put("layout/activity_my_downloadable_products_0", LayoutRes.activity_my_downloadable_products);
      layoutIdMap.put("layout/activity_new_address_0", LayoutRes.activity_new_address);
      layoutIdMap.put("layout/activity_new_product_0", LayoutRes.activity_new_product);
      // The key follows the layout name, so getLayoutId resolves this tag to
      // LayoutRes.activity_notification with no reference to the binding class built for that
      // layout.
      layoutIdMap.put("layout/activity_notification_0", LayoutRes.activity_notification);
      layoutIdMap.put("layout/activity_offline_cart_0", LayoutRes.activity_offline_cart);
      layoutIdMap.put("layout/activity_order_detail_0", LayoutRes.activity_order_detail);
      layoutIdMap.put("layout/activity_order_placed_0", LayoutRes.activity_order_placed);
      layoutIdMap.put("layout/activity_other_notification_0", LayoutRes.activity_other_notification);
      layoutIdMap.put("layout/activity_product_0", LayoutRes.activity_product);
      layoutIdMap.put("layout/activity_product_catalog_0", LayoutRes.activity_product_catalog);
      layoutIdMap.put("layout/activity_review_0", LayoutRes.activity_review);
      layoutIdMap.put("layout/activity_search_terms_0", LayoutRes.activity_search_terms);
      layoutIdMap.put("layout/activity_sign_in_or_sign_up_0", LayoutRes.activity_sign_in_or_sign_up);
      layoutIdMap.put("layout/activity_splash_screen_0", LayoutRes.activity_splash_screen);
      layoutIdMap.put("layout/activity_sub_category_0", LayoutRes.activity_sub_category);
      layoutIdMap.put("layout/activity_wishlist_0", LayoutRes.activity_wishlist);
      layoutIdMap.put("layout/bottom_sheet_cart_proceed_to_checkout_0", LayoutRes.bottom_sheet_cart_proceed_to_checkout);
      layoutIdMap.put("layout/bottom_sheet_map_0", LayoutRes.bottom_sheet_map);
      layoutIdMap.put("layout/bundle_option_drop_down_layout_0", LayoutRes.bundle_option_drop_down_layout);
      layoutIdMap.put("layout/bundle_option_radio_layout_0", LayoutRes.bundle_option_radio_layout);
      layoutIdMap.put("layout/custom_nav_end_header_loggedin_0", LayoutRes.custom_nav_end_header_loggedin);
      layoutIdMap.put("layout/custom_nav_end_header_loggedout_0", LayoutRes.custom_nav_end_header_loggedout);
      layoutIdMap.put("layout/dialog_fragment_filter_by_0", LayoutRes.dialog_fragment_filter_by);
      layoutIdMap.put("layout/dialog_fragment_forgot_password_0", LayoutRes.dialog_fragment_forgot_password);
      layoutIdMap.put("layout/dialog_fragment_sort_by_0", LayoutRes.dialog_fragment_sort_by);
      layoutIdMap.put("layout/each_cart_item_message_layout_0", LayoutRes.each_cart_item_message_layout);
      layoutIdMap.put("layout/fingerprint_login_layout_0", LayoutRes.fingerprint_login_layout);
      layoutIdMap.put("layout/fragment_billing_shipping_0", LayoutRes.fragment_billing_shipping);
      layoutIdMap.put("layout/fragment_camera_search_choice_dialog_0", LayoutRes.fragment_camera_search_choice_dialog);
      layoutIdMap.put("layout/fragment_dashboard_address_0", LayoutRes.fragment_dashboard_address);
      layoutIdMap.put("layout/fragment_empty_0", LayoutRes.fragment_empty);
      layoutIdMap.put("layout/fragment_order_address_0", LayoutRes.fragment_order_address);
      layoutIdMap.put("layout/fragment_order_review_0", LayoutRes.fragment_order_review);
      layoutIdMap.put("layout/fragment_payment_method_0", LayoutRes.fragment_payment_method);
      layoutIdMap.put("layout/fragment_product_additional_information_0", LayoutRes.fragment_product_additional_information);
      // This tag resolves by layout name to LayoutRes.fragment_product_create_review; which
      // binding class it leads to is decided only in case 47 of createFirstGroupBinding.
      layoutIdMap.put("layout/fragment_product_create_review_0", LayoutRes.fragment_product_create_review);
      layoutIdMap.put("layout/fragment_product_description_0", LayoutRes.fragment_product_description);
      layoutIdMap.put("layout/fragment_product_reviews_0", LayoutRes.fragment_product_reviews);
      layoutIdMap.put("layout/fragment_review_address_0", LayoutRes.fragment_review_address);
      layoutIdMap.put("layout/fragment_shipping_method_0", LayoutRes.fragment_shipping_method);
      layoutIdMap.put("layout/gdpr_terms_conditions_webview_dialog_fragment_0", LayoutRes.gdpr_terms_conditions_webview_dialog_fragment);
      layoutIdMap.put("layout/item_cart_0", LayoutRes.item_cart);
      layoutIdMap.put("layout/item_catalog_product_grid_0", LayoutRes.item_catalog_product_grid);
      layoutIdMap.put("layout/item_catalog_product_list_0", LayoutRes.item_catalog_product_list);
      layoutIdMap.put("layout/item_catalog_selected_filter_0", LayoutRes.item_catalog_selected_filter);
      layoutIdMap.put("layout/item_checkout_shipping_method_0", LayoutRes.item_checkout_shipping_method);
      layoutIdMap.put("layout/item_cms_page_link_0", LayoutRes.item_cms_page_link);
      layoutIdMap.put("layout/item_criteria_data_0", LayoutRes.item_criteria_data);
      layoutIdMap.put("layout/item_dashboard_address_0", LayoutRes.item_dashboard_address);
      layoutIdMap.put("layout/item_drawer_end_0", LayoutRes.item_drawer_end);
      layoutIdMap.put("layout/item_drawer_end_header_0", LayoutRes.item_drawer_end_header);
      layoutIdMap.put("layout/item_drawer_start_category_0", LayoutRes.item_drawer_start_category);
      layoutIdMap.put("layout/item_drawer_start_search_0", LayoutRes.item_drawer_start_search);
      layoutIdMap.put("layout/item_drawer_start_store_0", LayoutRes.item_drawer_start_store);
      layoutIdMap.put("layout/item_drawer_start_store_view_0", LayoutRes.item_drawer_start_store_view);
      layoutIdMap.put("layout/item_drawer_start_subcategory_0", LayoutRes.item_drawer_start_subcategory);
      layoutIdMap.put("layout/item_featured_category_0", LayoutRes.item_featured_category);
      layoutIdMap.put("layout/item_hot_deals_0", LayoutRes.item_hot_deals);
      layoutIdMap.put("layout/item_marketplace_0", LayoutRes.item_marketplace);
      layoutIdMap.put("layout/item_my_downloads_0", LayoutRes.item_my_downloads);
      layoutIdMap.put("layout/item_new_address_street_0", LayoutRes.item_new_address_street);
      layoutIdMap.put("layout/item_notification_list_0", LayoutRes.item_notification_list);
      layoutIdMap.put("layout/item_offline_cart_0", LayoutRes.item_offline_cart);
      layoutIdMap.put("layout/item_order_0", LayoutRes.item_order);
      layoutIdMap.put("layout/item_order_product_info_0", LayoutRes.item_order_product_info);
      layoutIdMap.put("layout/item_order_review_product_0", LayoutRes.item_order_review_product);
      layoutIdMap.put("layout/item_product_additional_info_0", LayoutRes.item_product_additional_info);
      layoutIdMap.put("layout/item_product_create_review_rating_0", LayoutRes.item_product_create_review_rating);
      layoutIdMap.put("layout/item_product_grid_view_0", LayoutRes.item_product_grid_view);
      layoutIdMap.put("layout/item_product_review_0", LayoutRes.item_product_review);
      layoutIdMap.put("layout/item_product_small_image_view_0", LayoutRes.item_product_small_image_view);
      layoutIdMap.put("layout/item_review_0", LayoutRes.item_review);
      layoutIdMap.put("layout/item_review_rating_0", LayoutRes.item_review_rating);
      layoutIdMap.put("layout/item_search_suggestion_product_0", LayoutRes.item_search_suggestion_product);
      layoutIdMap.put("layout/item_search_suggestion_tags_0", LayoutRes.item_search_suggestion_tags);
      layoutIdMap.put("layout/item_search_term_0", LayoutRes.item_search_term);
      layoutIdMap.put("layout/item_subcategory_child_0", LayoutRes.item_subcategory_child);
      layoutIdMap.put("layout/item_subcategory_parent_0", LayoutRes.item_subcategory_parent);
      layoutIdMap.put("layout/item_tier_price_0", LayoutRes.item_tier_price);
      layoutIdMap.put("layout/item_view_pager_home_banner_0", LayoutRes.item_view_pager_home_banner);
      layoutIdMap.put("layout/item_view_pager_product_banner_0", LayoutRes.item_view_pager_product_banner);
      layoutIdMap.put("layout/item_wishlist_0", LayoutRes.item_wishlist);
      layoutIdMap.put("layout/material_search_view_0", LayoutRes.material_search_view);
    }
  }
}
