/*
 * Declares the marketplace HTTP endpoints as a Retrofit interface; Retrofit builds the
 * implementation, and each method returns a Call that sends nothing until it is executed or
 * enqueued. Every method is a form-encoded POST: @Header values become request headers and @Field
 * values become form-body pairs. The server sees the annotation key, not the Java parameter name.
 * All but chatNotifyUser send the same authKey, apiKey and apiPassword headers and use paths
 * relative to the base URL. Retrofit drops null header or field values, so only boxed Float and
 * String arguments can vanish; int and boolean values are always sent.
 */
package com.lorvilia.mobikulmp.connection;

import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikulmp.model.BannerLayoutData;
import com.lorvilia.mobikulmp.model.CartModel;
import com.lorvilia.mobikulmp.model.CreditMemoListData;
import com.lorvilia.mobikulmp.model.CustomerModel;
import com.lorvilia.mobikulmp.model.MarketplaceLandingPageData;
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
import com.lorvilia.mobikulmp.model.WishlistModel;
import com.lorvilia.mobikulmp.model.chat.ChatSellerListResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

interface MpApiInterface {
    /**
     * Its BannerLayoutData is the type SellerListCallback binds. A null storeName or mFactor drops
     * that pair from the body, while width and storeId are always sent.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/sellerList/")
    Call<BannerLayoutData> getSellerList(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("storeName") String storeName
            , @Field("width") int width
            , @Field("storeId") int storeId
            , @Field("mFactor") Float mFactor);

    /**
     * The first int is sent under the sellerId key and the second under storeId; the SellerProfile
     * result is the type SellerProfileCallback binds.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/profileData/")
    Call<SellerProfile> getSellerProfileData(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("sellerId") int productListId
            , @Field("storeId") int quoteId
            , @Field("width") int width
            , @Field("mFactor") Float mFactor
            , @Field("customerId") int customerId);

    /**
     * Fetches a ReviewListModel for the seller in sellerId, with store and customer ids sent as
     * further form ints.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/reviewList/")
    Call<ReviewListModel> getSellerReviews(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("storeId") int storeId
            , @Field("customerId") int customerId
            , @Field("sellerId") int sellerId
            , @Field("mFactor") Float mFactor);

    /**
     * Posts a contact message about one product to one seller; email, name, subject and query
     * travel as text pairs, and the reply is a BaseModel.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/contactSeller/")
    Call<BaseModel> contactSeller(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("sellerId") int sellerId
            , @Field("storeId") int storeId
            , @Field("productId") int productId
            , @Field("customerEmail") String customerEmail
            , @Field("customerName") String customerName
            , @Field("subject") String subject
            , @Field("query") String query);

    /**
     * Three ints named price, value and quality are sent alongside the customer's text fields.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/saveReview/")
    Call<BaseModel> saveReview(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("sellerId") int sellerId
            , @Field("customerId") int customerId
            , @Field("customerEmail") String customerEmail
            , @Field("nickName") String nickName
            , @Field("summary") String summary
            , @Field("details") String details
            , @Field("price") int price
            , @Field("value") int value
            , @Field("quality") int quality);

    /**
     * Besides the three headers, only the customer and store ids are sent.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/sellerDashboardData/")
    Call<SellerDashboardData> getsellerdashboardData(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("customerId") int customerId
            , @Field("storeId") int storeId);

    /**
     * Unlike several paths here, this one has no trailing slash; incrementId is a String, and the
     * result type is what SellerOrderDetailCallback consumes.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/orderDetails")
    Call<OrderDetailData> getSellerOrderDetailData(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("sellerId") int sellerId
            , @Field("storeId") int storeId
            , @Field("incrementId") String incrementId);

    /**
     * Sort and filter data are JSONArray values; Retrofit's default string conversion writes them
     * as their JSON text. pageNumber picks the page of the collection.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/productCollection/")
    Call<CatalogProductData> getSellerCollectionData(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("sellerId") int sellerId
            , @Field("storeId") int storeId
            , @Field("width") int width
            , @Field("sortData") JSONArray sortDataField
            , @Field("filterData") JSONArray filterDataField
            , @Field("pageNumber") int pageNumber
            , @Field("mFactor") Float mFactor);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/landingPageData/")
    Call<MarketplaceLandingPageData> getLandingPageData(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("storeId") int storeId
            , @Field("width") int width
            , @Field("mFactor") Float mFactor);

    /**
     * orderStatus, toDate, fromDate and orderId are Strings, so a null one is left out of the
     * body; pageNumber is always sent.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/sellerOrderList/")
    Call<OrderListModel> getSellerOrderListData(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("sellerId") int sellerId
            , @Field("storeId") int storeId
            , @Field("orderStatus") String orderFilter
            , @Field("toDate") String toDate
            , @Field("fromDate") String fromDate
            , @Field("orderId") String orderIdField
            , @Field("pageNumber") int pageNumber);

    /**
     * Sends the increment id and seller id; the reply is parsed as ReviewData.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/cancelOrder")
    Call<ReviewData> getCancelOrderResponseData(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("incrementId") String incrementId
            , @Field("sellerId") int sellerId);

    /**
     * Uses the same two fields as cancelOrder but parses the reply as ShipmentModel.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/createInvoice")
    Call<ShipmentModel> getCreateInvoiceResponseData(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("incrementId") String incrementId
            , @Field("sellerId") int sellerId);

    /**
     * Only incrementId is sent; the reply is parsed as ProfileModel.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/sendOrderMail")
    Call<ProfileModel> getSendOrderMailData(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("incrementId") String incrementId);

    /**
     * Uses the mobikulhttp prefix, as do becomepartner and the invoice, credit-memo and shipment
     * calls below, while the rest use mobikulmphttp.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/marketplace/creditmemoList")
    Call<CreditMemoListData> getCreditMemoListResponseData(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("sellerId") int sellerId
            , @Field("incrementId") String incrementId
            , @Field("storeId") int storeId);

    @FormUrlEncoded
    @POST("mobikulmphttp/marketplace/askQuestion/")
    Call<BaseModel> askQuestionToAdmin(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("customerId") int customerId
            , @Field("subject") String subjectField
            , @Field("query") String queryField);

    /**
     * A null storeUrl or storeName is omitted from the form; the reply is a CustomerModel.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/marketplace/becomepartner")
    Call<CustomerModel> sendBecomePartnerRequest(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("storeUrl") String storeUrl
            , @Field("storeName") String storeName
            , @Field("customerId") int customerId);

    /**
     * An invoice is addressed by seller, order increment id, invoice id and store.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/marketplace/invoiceDetails")
    Call<InvoiceDetailData> getInvoiceDetails(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("sellerId") int sellerId
            , @Field("incrementId") String incrementId
            , @Field("invoiceId") int invoiceId
            , @Field("storeId") int storeId);

    /**
     * Sends the same four fields as invoiceDetails; the reply is parsed as WishlistModel.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/marketplace/sendInvoiceMail")
    Call<WishlistModel> sendInvoiceMail(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("sellerId") int sellerId
            , @Field("incrementId") String incrementId
            , @Field("invoiceId") int invoiceId
            , @Field("storeId") int storeId);

    /**
     * creditMemoId comes before incrementId here, so callers must pass arguments in this order
     * even though only the form keys reach the server.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/marketplace/sendCreditMemoMail")
    Call<CartModel> sendCreditMemoMail(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("sellerId") int sellerId
            , @Field("creditMemoId") int creditMemoId
            , @Field("incrementId") String incrementId
            , @Field("storeId") int storeId);

    /**
     * Takes the same arguments in the same order as sendCreditMemoMail and returns
     * CreditMemoDetailData.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/marketplace/creditMemoDetails")
    Call<CreditMemoDetailData> getCreditMemoDetailsResponseData(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("sellerId") int sellerId
            , @Field("creditMemoId") int creditMemoId
            , @Field("incrementId") String incrementId
            , @Field("storeId") int storeId);

    /**
     * Returns OrderInfoData, the type ShipmentDetailsCallback handles, for one shipment of one
     * order.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/marketplace/shipmentDetails")
    Call<OrderInfoData> getShipmentDetails(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("sellerId") int sellerId
            , @Field("incrementId") String incrementId
            , @Field("shipmentId") int shipmentId
            , @Field("storeId") int storeId);

    @FormUrlEncoded
    @POST
    Call<BaseModel> chatNotifyUser(@Url String url, @Header("Content-Type") String contentType
            , @Header("Authorization") String authKey
            , @Field("data") JSONObject data
            , @Field("notification") JSONObject notification
            , @Field("to") String deviceToken
            , @Field("time_to_live") int timeToLive
            , @Field("delay_while_idle") boolean delayWhileIdle);

    /**
     * A null adminEmail or mFactor is omitted; websiteId and storeId are always sent.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/chat/sellerList")
    Call<ChatSellerListResponse> getChatSellerList(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("adminEmail") String adminEmail
            , @Field("websiteId") int websiteId
            , @Field("storeId") int storeId
            , @Field("mFactor") Float mFactor);


    /**
     * sellerId is a String here, unlike the int seller ids elsewhere, and is sent with the
     * message, seller name and website id.
     */
    @FormUrlEncoded
    @POST("mobikulmphttp/chat/notifyAdmin")
    Call<BaseModel> chatNotifyAdmin(@Header("authKey") String authKey
            , @Header("apiKey") String apiKey
            , @Header("apiPassword") String apiPassword
            , @Field("message") String message
            , @Field("sellerId") String sellerId
            , @Field("sellerName") String sellerName
            , @Field("websiteId") int websiteId);
}
