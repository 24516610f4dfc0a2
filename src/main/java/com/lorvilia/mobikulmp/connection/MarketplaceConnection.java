/*
 * Every method builds its request the same way: a new MpApiInterface proxy from RetrofitClient,
 * the session's current auth key, and store id, customer id, email and screen metrics read from
 * PreferenceHelper and the context's display at call time. Calls are enqueued, so they return at
 * once and the result arrives later in the caller's Callback, which Retrofit on Android delivers
 * on the main thread. Nothing is cached here, so a key or store changed by one reply is used by
 * the next request. Arguments are positional, so their order must match MpApiInterface's method
 * exactly.
 */
package com.lorvilia.mobikulmp.connection;

import android.content.Context;

import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikulmp.model.AccountFormModel;
import com.lorvilia.mobikulmp.model.BannerLayoutData;
import com.lorvilia.mobikulmp.model.CartModel;
import com.lorvilia.mobikulmp.model.CreditMemoListData;
import com.lorvilia.mobikulmp.model.CustomerModel;
import com.lorvilia.mobikulmp.model.ItemSelectionModel;
import com.lorvilia.mobikulmp.model.MarketplaceLandingPageData;
import com.lorvilia.mobikulmp.model.NamePair;
import com.lorvilia.mobikulmp.model.OrderDetailData;
import com.lorvilia.mobikulmp.model.CreditMemoDetailData;
import com.lorvilia.mobikulmp.model.OrderInfoData;
import com.lorvilia.mobikulmp.model.OrderListModel;
import com.lorvilia.mobikulmp.model.InvoiceDetailData;
import com.lorvilia.mobikulmp.model.ProfileModel;
import com.lorvilia.mobikulmp.model.ReviewData;
import com.lorvilia.mobikulmp.model.ReviewListModel;
import com.lorvilia.mobikulmp.model.SellerDashboardData;
import com.lorvilia.mobikulmp.model.SellerProfile;
import com.lorvilia.mobikulmp.model.ShipmentModel;
import com.lorvilia.mobikulmp.model.SubmitFormModel;
import com.lorvilia.mobikulmp.model.WishlistModel;
import com.lorvilia.mobikulmp.model.chat.ChatSellerListResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

/**
 * The marketplace's requests: each static method sends one MpApiInterface request with the
 * session's auth key and the store, customer and screen values it needs. Callers that pass no API
 * user and password get the app's defaults.
 */
public class MarketplaceConnection {

    /**
     * Sent verbatim by the order, invoice, credit memo, shipment, chat and partner methods, which
     * take no credentials parameter.
     */
    private static final String API_USERNAME = "API_USERNAME";
    private static final String API_PASSWORD = "API_PASSWORD";

    /**
     * A new proxy is created on every request from RetrofitClient's client; nothing holds it
     * between calls.
     */
    private static MpApiInterface api() {
        return RetrofitClient.getClient().create(MpApiInterface.class);
    }

    /**
     * Read per request, not stored, so a key that a callback saves to SessionHelper, as
     * ChatMessageHandler does, goes out with the next call.
     */
    private static String authKey() {
        return SessionHelper.getInstance().getAuthKey();
    }

    /**
     * Width is in physical pixels and density is pixels per dp, so together they give the screen
     * size in dp: 1080 pixels at density 2.75 is about 393 dp.
     */
    private static int width(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static float density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Sends width before the store id, while getSellerProfile sends the store id first; each call
     * follows its own interface method's order.
     */
    public static void getSellerList(Context context, String apiKey, String apiPassword, String storeName, Callback<BannerLayoutData> callback) {
        api().getSellerList(authKey(), apiKey, apiPassword, storeName, width(context), PreferenceHelper.getStoreId(context), density(context)).enqueue(callback);
    }

    /**
     * customerId goes last, after the screen metrics, and comes from preferences, not from the
     * caller.
     */
    public static void getSellerProfile(Context context, String apiKey, String apiPassword, int sellerId, Callback<SellerProfile> callback) {
        api().getSellerProfileData(authKey(), apiKey, apiPassword, sellerId, PreferenceHelper.getStoreId(context), width(context), density(context), PreferenceHelper.getCustomerId(context)).enqueue(callback);
    }

    /**
     * Only fetches the reviews of sellerId for the stored store and customer; no login request is
     * made here.
     */
    public static void loginAndFetchReviews(Context context, String apiKey, String apiPassword, int sellerId, Callback<ReviewListModel> callback) {
        api().getSellerReviews(authKey(), apiKey, apiPassword, PreferenceHelper.getStoreId(context), PreferenceHelper.getCustomerId(context), sellerId, density(context)).enqueue(callback);
    }

    /**
     * Only the form's email, name, telephone and address are sent, alongside sellerId, productId
     * and the store.
     */
    public static void submitAccountForm(Context context, String apiKey, String apiPassword, AccountFormModel form, int sellerId, int productId, Callback<BaseModel> callback) {
        api().contactSeller(authKey(), apiKey, apiPassword, sellerId, PreferenceHelper.getStoreId(context), productId, form.getEmail(), form.getName(), form.getTelephone(), form.getAddress()).enqueue(callback);
    }

    /**
     * The three ratings travel as plain ints; customer id and email come from preferences, so the
     * reviewer is whoever is stored there.
     */
    public static void saveSellerReview(Context context, String apiKey, String apiPassword, int sellerId, String nickName, String summary, String details, int price, int value, int quality, Callback<BaseModel> callback) {
        api().saveReview(authKey(), apiKey, apiPassword, sellerId, PreferenceHelper.getCustomerId(context), PreferenceHelper.getCustomerEmail(context), nickName, summary, details, price, value, quality).enqueue(callback);
    }

    public static void getSellerDashboard(Context context, String apiKey, String apiPassword, Callback<SellerDashboardData> callback) {
        api().getsellerdashboardData(authKey(), apiKey, apiPassword, PreferenceHelper.getCustomerId(context), PreferenceHelper.getStoreId(context)).enqueue(callback);
    }

    /**
     * incrementId goes last, after the stored customer and store ids.
     */
    public static void getSellerOrderDetails(Context context, String incrementId, Callback<OrderDetailData> callback) {
        api().getSellerOrderDetailData(authKey(), API_USERNAME, API_PASSWORD, PreferenceHelper.getCustomerId(context), PreferenceHelper.getStoreId(context), incrementId).enqueue(callback);
    }

    /**
     * sortData and filterData are passed as the JSON arrays the caller built; pageNumber comes
     * after them.
     */
    public static void getSellerCollection(Context context, String apiKey, String apiPassword, int sellerId, int pageNumber, JSONArray sortData, JSONArray filterData, Callback<CatalogProductData> callback) {
        api().getSellerCollectionData(authKey(), apiKey, apiPassword, sellerId, PreferenceHelper.getStoreId(context), width(context), sortData, filterData, pageNumber, density(context)).enqueue(callback);
    }

    public static void getLandingPageData(Context context, String apiKey, String apiPassword, Callback<MarketplaceLandingPageData> callback) {
        api().getLandingPageData(authKey(), apiKey, apiPassword, PreferenceHelper.getStoreId(context), width(context), density(context)).enqueue(callback);
    }

    /**
     * The filter's status spinner gives orderStatus, its first and second fields the from and to
     * dates.
     */
    public static void getSellerOrders(Context context, String apiKey, String apiPassword, ItemSelectionModel filter, int pageNumber, Callback<OrderListModel> callback) {
        // The filter's values are read when this runs, so changes made to it afterwards are not in
        // this request; pageNumber lets the list load page by page.
        api().getSellerOrderListData(authKey(), apiKey, apiPassword, PreferenceHelper.getCustomerId(context), PreferenceHelper.getStoreId(context), filter.getCurrentItemTitle(), filter.getStatusMessage(), filter.getStatusText(), filter.getOrderId(), pageNumber).enqueue(callback);
    }

    public static void getCreditMemoList(Context context, String incrementId, Callback<CreditMemoListData> callback) {
        // Lists the order's credit memos; incrementId sits between the customer and store ids.
        api().getCreditMemoListResponseData(authKey(), API_USERNAME, API_PASSWORD, PreferenceHelper.getCustomerId(context), incrementId, PreferenceHelper.getStoreId(context)).enqueue(callback);
    }

    public static void submitQuery(Context context, String apiKey, String apiPassword, SubmitFormModel form, Callback<BaseModel> callback) {
        // No store id or screen metrics are sent; the form's primary and secondary texts go in
        // that order.
        api().askQuestionToAdmin(authKey(), apiKey, apiPassword, PreferenceHelper.getCustomerId(context), form.getPrimaryText(), form.getSecondaryText()).enqueue(callback);
    }

    public static void submitShop(Context context, NamePair shop, SweetAlertDialog progressDialog, Callback<CustomerModel> callback) {
        // The shop's last name is sent before its first name, matching the interface's parameter
        // order.
        api().sendBecomePartnerRequest(authKey(), API_USERNAME, API_PASSWORD, shop.getLastName(), shop.getFirstName(), PreferenceHelper.getCustomerId(context)).enqueue(callback);
    }

    public static void getInvoiceDetails(Context context, String incrementId, int invoiceId, Callback<InvoiceDetailData> callback) {
        api().getInvoiceDetails(authKey(), API_USERNAME, API_PASSWORD, PreferenceHelper.getCustomerId(context), incrementId, invoiceId, PreferenceHelper.getStoreId(context)).enqueue(callback);
    }

    /**
     * Mails the invoice invoiceId of order incrementId.
     */
    public static void removeItem(Context context, String incrementId, int invoiceId, Callback<WishlistModel> callback) {
        api().sendInvoiceMail(authKey(), API_USERNAME, API_PASSWORD, PreferenceHelper.getCustomerId(context), incrementId, invoiceId, PreferenceHelper.getStoreId(context)).enqueue(callback);
    }

    /**
     * Mails the credit memo creditMemoId of order incrementId.
     */
    public static void performAction(Context context, String incrementId, int creditMemoId, Callback<CartModel> callback) {
        // Here creditMemoId precedes incrementId, the reverse of the invoice and shipment calls;
        // keep each call to its interface method's order.
        api().sendCreditMemoMail(authKey(), API_USERNAME, API_PASSWORD, PreferenceHelper.getCustomerId(context), creditMemoId, incrementId, PreferenceHelper.getStoreId(context)).enqueue(callback);
    }

    public static void getCreditMemoDetails(Context context, String incrementId, int creditMemoId, Callback<CreditMemoDetailData> callback) {
        api().getCreditMemoDetailsResponseData(authKey(), API_USERNAME, API_PASSWORD, PreferenceHelper.getCustomerId(context), creditMemoId, incrementId, PreferenceHelper.getStoreId(context)).enqueue(callback);
    }

    public static void getShipmentDetails(Context context, String incrementId, int shipmentId, Callback<OrderInfoData> callback) {
        api().getShipmentDetails(authKey(), API_USERNAME, API_PASSWORD, PreferenceHelper.getCustomerId(context), incrementId, shipmentId, PreferenceHelper.getStoreId(context)).enqueue(callback);
    }

    /**
     * The admin's own email and the default website pick the sellers to chat with.
     */
    public static void getChatSellerList(Context context, Callback<ChatSellerListResponse> callback) {
        // Sends density but no width; the literal 1 is the same value chatNotifyAdmin passes.
        api().getChatSellerList(authKey(), API_USERNAME, API_PASSWORD, PreferenceHelper.getCustomerEmail(context), 1, PreferenceHelper.getStoreId(context), density(context)).enqueue(callback);
    }

    /**
     * Cancels the seller's order incrementId.
     */
    public static void sendRequest(Context context, String incrementId, Callback<ReviewData> callback) {
        // Sends only the order and the stored customer id, with no store id.
        api().getCancelOrderResponseData(authKey(), API_USERNAME, API_PASSWORD, incrementId, PreferenceHelper.getCustomerId(context)).enqueue(callback);
    }

    public static void createInvoice(Context context, String incrementId, Callback<ShipmentModel> callback) {
        // Same arguments as sendRequest, in the same order.
        api().getCreateInvoiceResponseData(authKey(), API_USERNAME, API_PASSWORD, incrementId, PreferenceHelper.getCustomerId(context)).enqueue(callback);
    }

    public static void sendOrderMail(Context context, String incrementId, Callback<ProfileModel> callback) {
        // The lightest request: only the fixed credentials and incrementId, with no customer,
        // store or context values.
        api().getSendOrderMailData(authKey(), API_USERNAME, API_PASSWORD, incrementId).enqueue(callback);
    }

    /**
     * Tells the admin of a seller's chat message, on the default website.
     */
    public static void chatNotifyAdmin(Context context, String message, String sellerId, String sellerName, Callback<BaseModel> callback) {
        // Nothing from preferences is used; the seller's id and name come from the caller as
        // strings.
        api().chatNotifyAdmin(authKey(), API_USERNAME, API_PASSWORD, message, sellerId, sellerName, 1).enqueue(callback);
    }

    /**
     * Pushes a chat notification to one device through the push service's legacy send API
     * (path fcm/send), authorised with the key the chat seller list handed out. The push host is
     * the store's address, a setting.
     */
    public static void chatNotifyUser(Context context, String deviceToken, JSONObject data, JSONObject notification, Callback<BaseModel> callback) {
        // Instead of the session's auth key, the request carries "key=" plus the stored API key
        // and an explicit form content type.
        api().chatNotifyUser(RetrofitClient.getBaseUrl() + "fcm/send", "application/x-www-form-urlencoded", "key=" + PreferenceHelper.getApiKey(context), data, notification, deviceToken, 86400, false).enqueue(callback);
    }
}
