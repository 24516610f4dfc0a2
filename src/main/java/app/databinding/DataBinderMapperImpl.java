/*
 * Maps Android layout resource ids and root-view tags to this module's generated binding classes,
 * so the data-binding library can build a binding for an inflated layout. A layout id first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 32. getDataBinder then switches on
 * that number, checks the root view's tag against the single expected string and constructs the
 * matching binding. getLayoutId works in reverse, from a tag string through TagIdHolder back to a
 * resource id, and convertBrIdToString names property ids through BrNameHolder. Both holders are
 * nested classes, so each table is built the first time it is used, and collectDependencies
 * supplies two further mappers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.seller.binding.SellerInfoBinding;
import app.seller.binding.SellerItemBinding;
import app.seller.binding.SimpleFrameLayoutBinding;
import app.seller.binding.SummaryBinding;
import app.seller.binding.ShipmentDetailsBinding;
import app.seller.binding.MessageItemBinding;
import app.seller.binding.UserCardBinding;
import app.seller.binding.OrderFormBinding;
import app.seller.binding.LoginFormBinding;
import app.seller.binding.AddressFormBinding;
import app.seller.binding.StoreInfoBinding;
import app.seller.binding.ReviewFormBindingImpl;
import app.seller.binding.ChatInputBinding;
import app.seller.binding.ReviewSummaryBinding;
import app.seller.binding.SellerSearchBinding;
import app.seller.binding.TabsPagerBinding;
import app.seller.binding.CreditMemoDisplayBinding;
import app.seller.binding.WebContainerBinding;
import app.seller.binding.CreditMemoListBinding;
import app.seller.binding.ItemDetailBinding;
import app.seller.binding.InvoiceDetailsBinding;
import app.seller.binding.ShopSellerItemBinding;
import app.seller.binding.LandingPageBindingImpl;
import app.seller.binding.SellerBannerItemBinding;
import app.seller.binding.ChartItemBinding;
import app.seller.binding.RatingRowBinding;
import app.seller.binding.HomeBinding;
import app.seller.binding.SellerRatingBinding;
import app.seller.binding.OrderListBinding;
import app.seller.binding.ItemSellerListBindingImpl;
import app.seller.binding.OrderDetailsBinding;
import app.seller.binding.OrderHeaderBinding;

import com.lorvilia.mobikulMP.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The 32 layouts must appear in INTERNAL_LAYOUT_ID_LOOKUP, in the switch of getDataBinder and in
 * TagIdHolder alike. If a layout is added to TagIdHolder but not to the lookup and the switch,
 * getLayoutId returns an id for it that getDataBinder then answers with null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout that is not in this module. Each constant must be distinct
   * and must have exactly one case in the switch.
   */
  private static final int LAYOUT_ACTIVITYBECOMESELLER = 1;

  private static final int LAYOUT_ACTIVITYCHAT = 2;

  private static final int LAYOUT_ACTIVITYCHATWITHSELLERS = 3;

  private static final int LAYOUT_ACTIVITYCREDITMEMODETAILS = 4;

  private static final int LAYOUT_ACTIVITYCREDITMEMOLIST = 5;

  private static final int LAYOUT_ACTIVITYINVOICEDETAILS = 6;

  private static final int LAYOUT_ACTIVITYMARKETPLACELANDING = 7;

  private static final int LAYOUT_ACTIVITYSELLERDASHBOARD = 8;

  private static final int LAYOUT_ACTIVITYSELLERLIST = 9;

  private static final int LAYOUT_ACTIVITYSELLERORDER = 10;

  private static final int LAYOUT_ACTIVITYSELLERORDERDETAIL = 11;

  private static final int LAYOUT_ACTIVITYSELLERPROFILE = 12;

  private static final int LAYOUT_ACTIVITYSELLERREVIEW = 13;

  private static final int LAYOUT_ACTIVITYSHIPMENTDETAILS = 14;

  private static final int LAYOUT_CHATMESSAGE = 15;

  private static final int LAYOUT_CHATSELLERDETAILS = 16;

  private static final int LAYOUT_DIALOGFRAGMENTSELLERORDERFILTER = 17;

  private static final int LAYOUT_FRAGMENTASKQUESTIONTOADMIN = 18;

  private static final int LAYOUT_FRAGMENTCONTACTSELLER = 19;

  private static final int LAYOUT_FRAGMENTSELLERMAKEREVIEW = 20;

  private static final int LAYOUT_FRAGMENTSELLERREVIEW = 21;

  private static final int LAYOUT_FRAGMENTSTOREPOLICY = 22;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 23;

  private static final int LAYOUT_ITEMCREDITMEMO = 24;

  private static final int LAYOUT_ITEMMARKETPLACELANDINGPAGESELLER = 25;

  private static final int LAYOUT_ITEMMARKETPLACELANDINGPAGESELLERPRODUCT = 26;

  private static final int LAYOUT_ITEMRATING = 27;

  private static final int LAYOUT_ITEMSELLERFEEDBACK = 28;

  private static final int LAYOUT_ITEMSELLERLIST = 29;

  private static final int LAYOUT_ITEMSELLERORDER = 30;

  private static final int LAYOUT_ITEMSELLERORDERPRODUCT = 31;

  private static final int LAYOUT_ITEMSELLERORDEREDITEM = 32;

  /**
   * The capacity of 32 equals the number of layouts put below. It only sizes the array, so more
   * entries would still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Keys are resource ids from R and values are the local numbers above. For example,
    // R.layout.activity_chat maps to 2, and case 2 builds ChatInputBinding when the view's tag is
    // "layout/activity_chat_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_become_seller, LAYOUT_ACTIVITYBECOMESELLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_with_sellers, LAYOUT_ACTIVITYCHATWITHSELLERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_memo_details, LAYOUT_ACTIVITYCREDITMEMODETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit_memo_list, LAYOUT_ACTIVITYCREDITMEMOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_details, LAYOUT_ACTIVITYINVOICEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketplace_landing, LAYOUT_ACTIVITYMARKETPLACELANDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_dashboard, LAYOUT_ACTIVITYSELLERDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_list, LAYOUT_ACTIVITYSELLERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_order, LAYOUT_ACTIVITYSELLERORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_order_detail, LAYOUT_ACTIVITYSELLERORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_profile, LAYOUT_ACTIVITYSELLERPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_review, LAYOUT_ACTIVITYSELLERREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shipment_details, LAYOUT_ACTIVITYSHIPMENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_message, LAYOUT_CHATMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_seller_details, LAYOUT_CHATSELLERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_seller_order_filter, LAYOUT_DIALOGFRAGMENTSELLERORDERFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ask_question_to_admin, LAYOUT_FRAGMENTASKQUESTIONTOADMIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_seller, LAYOUT_FRAGMENTCONTACTSELLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seller_make_review, LAYOUT_FRAGMENTSELLERMAKEREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seller_review, LAYOUT_FRAGMENTSELLERREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_policy, LAYOUT_FRAGMENTSTOREPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit_memo, LAYOUT_ITEMCREDITMEMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_marketplace_landing_page_seller, LAYOUT_ITEMMARKETPLACELANDINGPAGESELLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_marketplace_landing_page_seller_product, LAYOUT_ITEMMARKETPLACELANDINGPAGESELLERPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rating, LAYOUT_ITEMRATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seller_feedback, LAYOUT_ITEMSELLERFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seller_list, LAYOUT_ITEMSELLERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seller_order, LAYOUT_ITEMSELLERORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seller_order_product, LAYOUT_ITEMSELLERORDERPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seller_ordered_item, LAYOUT_ITEMSELLERORDEREDITEM);
  }

  /**
   * Builds the binding for one inflated root view. It translates the resource id, requires a tag
   * on the view, and accepts only the tag string written for that layout. An id unknown to this
   * module yields null rather than an error. A known id with a wrong or missing tag throws instead
   * of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not put in the static block, this is 0. The if below is then skipped and the
    // method ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so any mapped layout whose root view carries no tag
      // fails here with a RuntimeException. This happens before the method knows which binding it
      // would build.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag of the form "layout/<layout name>_0". Any other tag
      // throws IllegalArgumentException naming the layout and the tag received. For example, the
      // activity_seller_order id with tag "layout/activity_seller_order_0" returns an
      // OrderListBinding, while the same id with tag "layout/activity_chat_0" throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBECOMESELLER: {
          // equals is called on the literal, not on the tag. A tag that is not a String therefore
          // just fails the match and reaches the throw, instead of failing on a cast.
          if ("layout/activity_become_seller_0".equals(tag)) {
            return new StoreInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_become_seller is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ChatInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATWITHSELLERS: {
          if ("layout/activity_chat_with_sellers_0".equals(tag)) {
            return new SellerSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_with_sellers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITMEMODETAILS: {
          if ("layout/activity_credit_memo_details_0".equals(tag)) {
            return new CreditMemoDisplayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_memo_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITMEMOLIST: {
          if ("layout/activity_credit_memo_list_0".equals(tag)) {
            return new CreditMemoListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_memo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEDETAILS: {
          if ("layout/activity_invoice_details_0".equals(tag)) {
            return new InvoiceDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETPLACELANDING: {
          if ("layout/activity_marketplace_landing_0".equals(tag)) {
            // Same pattern as every case: the matching tag gives a new binding built from the
            // component and the view, and any other tag falls through to the throw on the next
            // line of the case.
            return new LandingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketplace_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERDASHBOARD: {
          if ("layout/activity_seller_dashboard_0".equals(tag)) {
            return new ChartItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERLIST: {
          if ("layout/activity_seller_list_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERORDER: {
          if ("layout/activity_seller_order_0".equals(tag)) {
            return new OrderListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERORDERDETAIL: {
          if ("layout/activity_seller_order_detail_0".equals(tag)) {
            return new OrderDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERPROFILE: {
          if ("layout/activity_seller_profile_0".equals(tag)) {
            return new SellerInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERREVIEW: {
          if ("layout/activity_seller_review_0".equals(tag)) {
            return new SimpleFrameLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHIPMENTDETAILS: {
          if ("layout/activity_shipment_details_0".equals(tag)) {
            return new ShipmentDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shipment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGE: {
          if ("layout/chat_message_0".equals(tag)) {
            return new MessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSELLERDETAILS: {
          if ("layout/chat_seller_details_0".equals(tag)) {
            return new UserCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_seller_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSELLERORDERFILTER: {
          if ("layout/dialog_fragment_seller_order_filter_0".equals(tag)) {
            return new OrderFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_seller_order_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASKQUESTIONTOADMIN: {
          if ("layout/fragment_ask_question_to_admin_0".equals(tag)) {
            return new LoginFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ask_question_to_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTSELLER: {
          if ("layout/fragment_contact_seller_0".equals(tag)) {
            return new AddressFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_seller is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELLERMAKEREVIEW: {
          if ("layout/fragment_seller_make_review_0".equals(tag)) {
            // The component passed in is handed unchanged to each binding constructor. This mapper
            // keeps no reference to the component or to the view after returning.
            return new ReviewFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_seller_make_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELLERREVIEW: {
          if ("layout/fragment_seller_review_0".equals(tag)) {
            return new ReviewSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_seller_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREPOLICY: {
          if ("layout/fragment_store_policy_0".equals(tag)) {
            return new TabsPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new WebContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREDITMEMO: {
          if ("layout/item_credit_memo_0".equals(tag)) {
            return new ItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_credit_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKETPLACELANDINGPAGESELLER: {
          if ("layout/item_marketplace_landing_page_seller_0".equals(tag)) {
            return new ShopSellerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_marketplace_landing_page_seller is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMARKETPLACELANDINGPAGESELLERPRODUCT: {
          if ("layout/item_marketplace_landing_page_seller_product_0".equals(tag)) {
            return new SellerBannerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_marketplace_landing_page_seller_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATING: {
          if ("layout/item_rating_0".equals(tag)) {
            return new RatingRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELLERFEEDBACK: {
          if ("layout/item_seller_feedback_0".equals(tag)) {
            return new SellerRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seller_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELLERLIST: {
          if ("layout/item_seller_list_0".equals(tag)) {
            // The cases are not in resource-id order but in local-number order. The switch only
            // needs each number from 1 to 32 to appear once.
            return new ItemSellerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seller_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELLERORDER: {
          if ("layout/item_seller_order_0".equals(tag)) {
            return new OrderHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seller_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELLERORDERPRODUCT: {
          if ("layout/item_seller_order_product_0".equals(tag)) {
            return new SellerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seller_order_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELLERORDEREDITEM: {
          if ("layout/item_seller_ordered_item_0".equals(tag)) {
            return new SummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seller_ordered_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. For local numbers 1 to 32, every case either returns a
    // binding or throws, so none of them falls out of the switch.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. It reads only the tag of the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] below from
    // being read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a mapped layout, a first view without a tag throws here. After this check no case
      // builds a binding, so a mapped layout with a tagged first view also gets null, as does an
      // unmapped one.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag back into a layout resource id, with 0 meaning the tag is not one of
   * this module's layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching TagIdHolder, so the holder's table is not built by
    // such a call.
    if (tag == null) {
      return 0;
    }
    // This first access loads TagIdHolder and fills its map. An unknown tag, such as one ending in
    // _1, gives null from the map. The check below then turns that into 0 instead of unboxing
    // null.
    Integer tmpVal = TagIdHolder.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names the data-binding ids this module's bindings and models write as literals. Ids 115 and 128
   * stand for two properties each (primaryText/telephone, secondaryText/address), so they have no
   * single name here and give null, as does any unknown id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. For example, 4 gives "orderId", while 2,
    // which is never put, gives null.
    return BrNameHolder.idToName.get(localId);
  }

  /**
   * Holds the id-to-name table in its own class so that it is filled only when convertBrIdToString
   * first runs. Its capacity of 20 equals the number of entries put below.
   */
  private static class BrNameHolder {
    private static final android.util.SparseArray<String> idToName = new android.util.SparseArray<String>(20);

    static {
      // Id 0 is the data-binding library's _all id, which stands for every property of an
      // observable at once. The other ids each name one property.
      idToName.put(0, "_all");
      idToName.put(1, "handler");
      idToName.put(4, "orderId");
      idToName.put(26, "loading");
      idToName.put(53, "data");
      idToName.put(73, "displayError");
      idToName.put(114, "userModel");
      idToName.put(117, "intValue");
      idToName.put(118, "itemModel");
      idToName.put(120, "name");
      idToName.put(121, "commentValidated");
      idToName.put(122, "email");
      idToName.put(123, "nickNameValidated");
      idToName.put(126, "enabledFlag");
      idToName.put(127, "statusMessage");
      idToName.put(129, "filter");
      idToName.put(131, "statusText");
      idToName.put(132, "selectedIndex");
      idToName.put(133, "summaryValidated");
      idToName.put(134, "boolValue");
    }
  }

  /**
   * Lists the mappers this module relies on for layouts and ids it does not cover itself. A new
   * list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added. The base-adapters mapper is added first,
    // then the mapper from the other module's package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base-adapters mapper is created fresh here, not shared with earlier calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Refers to the fully qualified class because it has the same simple name as this class in a
    // different package.
    result.add(new com.lorvilia.mobikul.DataBinderMapperImpl());
    return result;
  }

  private static class TagIdHolder {
    /**
     * Holds the tag-to-resource-id table and is loaded only when getLayoutId is first called with
     * a non-null tag. Its 32 keys are the same strings that the switch in getDataBinder compares
     * against.
     */
    private static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(32);

    static {
      // Each tag ends in _0. For example, "layout/item_rating_0" maps to R.layout.item_rating,
      // which INTERNAL_LAYOUT_ID_LOOKUP sends to 27 and the switch turns into a RatingRowBinding.
      tagToLayoutId.put("layout/activity_become_seller_0", R.layout.activity_become_seller);
      tagToLayoutId.put("layout/activity_chat_0", R.layout.activity_chat);
      tagToLayoutId.put("layout/activity_chat_with_sellers_0", R.layout.activity_chat_with_sellers);
      tagToLayoutId.put("layout/activity_credit_memo_details_0", R.layout.activity_credit_memo_details);
      tagToLayoutId.put("layout/activity_credit_memo_list_0", R.layout.activity_credit_memo_list);
      tagToLayoutId.put("layout/activity_invoice_details_0", R.layout.activity_invoice_details);
      tagToLayoutId.put("layout/activity_marketplace_landing_0", R.layout.activity_marketplace_landing);
      tagToLayoutId.put("layout/activity_seller_dashboard_0", R.layout.activity_seller_dashboard);
      tagToLayoutId.put("layout/activity_seller_list_0", R.layout.activity_seller_list);
      tagToLayoutId.put("layout/activity_seller_order_0", R.layout.activity_seller_order);
      tagToLayoutId.put("layout/activity_seller_order_detail_0", R.layout.activity_seller_order_detail);
      tagToLayoutId.put("layout/activity_seller_profile_0", R.layout.activity_seller_profile);
      tagToLayoutId.put("layout/activity_seller_review_0", R.layout.activity_seller_review);
      tagToLayoutId.put("layout/activity_shipment_details_0", R.layout.activity_shipment_details);
      tagToLayoutId.put("layout/chat_message_0", R.layout.chat_message);
      tagToLayoutId.put("layout/chat_seller_details_0", R.layout.chat_seller_details);
      tagToLayoutId.put("layout/dialog_fragment_seller_order_filter_0", R.layout.dialog_fragment_seller_order_filter);
      tagToLayoutId.put("layout/fragment_ask_question_to_admin_0", R.layout.fragment_ask_question_to_admin);
      tagToLayoutId.put("layout/fragment_contact_seller_0", R.layout.fragment_contact_seller);
      tagToLayoutId.put("layout/fragment_seller_make_review_0", R.layout.fragment_seller_make_review);
      tagToLayoutId.put("layout/fragment_seller_review_0", R.layout.fragment_seller_review);
      tagToLayoutId.put("layout/fragment_store_policy_0", R.layout.fragment_store_policy);
      tagToLayoutId.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      tagToLayoutId.put("layout/item_credit_memo_0", R.layout.item_credit_memo);
      tagToLayoutId.put("layout/item_marketplace_landing_page_seller_0", R.layout.item_marketplace_landing_page_seller);
      tagToLayoutId.put("layout/item_marketplace_landing_page_seller_product_0", R.layout.item_marketplace_landing_page_seller_product);
      tagToLayoutId.put("layout/item_rating_0", R.layout.item_rating);
      tagToLayoutId.put("layout/item_seller_feedback_0", R.layout.item_seller_feedback);
      tagToLayoutId.put("layout/item_seller_list_0", R.layout.item_seller_list);
      tagToLayoutId.put("layout/item_seller_order_0", R.layout.item_seller_order);
      tagToLayoutId.put("layout/item_seller_order_product_0", R.layout.item_seller_order_product);
      tagToLayoutId.put("layout/item_seller_ordered_item_0", R.layout.item_seller_ordered_item);
    }
  }
}
