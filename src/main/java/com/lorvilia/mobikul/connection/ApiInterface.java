/*
 * Declares the store's HTTP calls for Retrofit, which builds their implementations from the
 * annotations. Nearly every method is a form-encoded POST whose path is resolved against the
 * Retrofit instance's base URL. Each of these sends the same three headers, authKey, apiKey and
 * apiPassword, followed by its own fields. Each method returns a Call, which runs once with
 * execute or enqueue and must be cloned to repeat. Retrofit drops a header or field whose value is
 * null, and it sends non-String values such as JSONObject, JSONArray, int and float as their
 * toString text. The LinkedIn and image-upload methods take an @Url instead, which replaces the
 * base URL when it is absolute.
 */
package com.lorvilia.mobikul.connection;

import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.CMSPageDataResponse;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;
import com.lorvilia.mobikul.model.customer.accountInfo.SaveAccountInfoResponseData;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadableProductListData;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;
import com.lorvilia.mobikul.model.customer.signin.LinkedinAccessToken;
import com.lorvilia.mobikul.model.customer.signin.SignInForgotPasswordResponse;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;
import com.lorvilia.mobikul.model.search.AdvanceSearchFormData;
import com.lorvilia.mobikul.model.search.SearchTermsResponseData;

import org.json.JSONObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The store's endpoints: form-encoded POSTs under mobikulhttp/, relative to RetrofitClient's base URL,
 * with the authKey, apiKey and apiPassword headers.
 */
public interface ApiInterface {

    /**
     * Loads the home page. The session is identified by storeId, quoteId and customerId, and
     * deviceId, isFromApp and mFactor describe the client. When isFromUrl is set, url names the
     * page to resolve.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/homePageData")
    Call<HomePageResponseData> getHomePageData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("quoteId") int quoteId, @Field("customerId") int customerId, @Field("deviceId") String deviceId, @Field("isFromApp") int isFromApp, @Field("mFactor") float mFactor, @Field("isFromUrl") int isFromUrl, @Field("url") String url);

    /**
     * Loads one product. width is the client's width, sent so the server can size images for it.
     * currency picks the currency of the returned prices.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/productPageData")
    Call<CatalogSingleProductData> getCatalogSingleProductData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("productId") int productId, @Field("width") int width, @Field("customerId") int customerId, @Field("currency") String currency);

    /**
     * Adds qty of a product to the cart identified by quoteId and customerId. params is a
     * JSONObject that goes out as its JSON text, holding the chosen options.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/addToCart")
    Call<ProductAddToCartResponse> addToCart(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("productId") int productId, @Field("qty") int qty, @Field("params") JSONObject params, @Field("quoteId") int quoteId, @Field("customerId") int customerId);

    /**
     * Unlike addToCart, params here is a plain String, so callers must serialise the options
     * themselves before calling.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/addToWishlist")
    Call<CatalogProductAddToWishlistResponse> addToWishlist(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("productId") int productId, @Field("customerId") int customerId, @Field("params") String params);

    /**
     * itemId is a boxed Integer, so passing null leaves the field out of the request rather than
     * sending 0.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/removeFromWishlist")
    Call<BaseModel> removeItemFromWishlist(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("customerId") int customerId, @Field("storeId") int storeId, @Field("itemId") Integer itemId);

    /**
     * Loads the cart for quoteId and customerId. width is the client's width, sent so the server
     * can size images.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/cartDetails")
    Call<CartDetailsResponse> getCartDetails(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("width") int width, @Field("quoteId") int quoteId, @Field("customerId") int customerId);

    /**
     * Removes one cart line, chosen by itemId, from the cart named by storeId, quoteId and
     * customerId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/removeCartItem")
    Call<BaseModel> removeCartItem(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("quoteId") int quoteId, @Field("customerId") int customerId, @Field("itemId") int itemId);

    /**
     * Moves a cart line into the wishlist. No quoteId is sent; the line is found through
     * customerId and itemId alone.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/wishlistFromCart")
    Call<BaseModel> moveToWishlist(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("customerId") int customerId, @Field("itemId") int itemId);

    /**
     * Clears the whole cart named by quoteId and customerId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/emptyCart")
    Call<BaseModel> emptyCart(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("quoteId") int quoteId, @Field("customerId") int customerId);

    /**
     * Lists shipping methods for the quote. The billing and shipping addresses go as JSONObject
     * fields, sent as JSON text, and checkoutMethod says how the checkout is made.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/shippingMethods")
    Call<ShippingMethodInfoData> getShippingMethodInfoData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("quoteId") int quoteId, @Field("customerId") int customerId, @Field("checkoutMethod") String checkoutMethod, @Field("billingData") JSONObject billingData, @Field("shippingData") JSONObject shippingData);

    /**
     * Loads the order review after the shipping and payment choices are made. The card fields are
     * all Strings and are left out when null, so a payment without a card sends only
     * shippingMethod and method.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/orderReviewData")
    Call<OrderReviewRequestData> getOrderReviewData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("quoteId") int quoteId, @Field("customerId") int customerId, @Field("shippingMethod") String shippingMethod, @Field("cc_cid") String cc_cid, @Field("cc_exp_month") String cc_exp_month, @Field("cc_exp_year") String cc_exp_year, @Field("cc_number") String cc_number, @Field("cc_type") String cc_type, @Field("method") String method);

    /**
     * Loads an order by its incrementId, a String. No customerId is sent.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/orderDetails")
    Call<OrderDetailResponseData> getOrderDetailsData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("incrementId") String incrementId, @Field("storeId") int storeId);

    /**
     * Loads one page of the customer's wishlist. pageNumber selects the page, and width is sent
     * for image sizing.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/wishList")
    Call<WishListResponseData> getWishListData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("customerId") int customerId, @Field("width") int width, @Field("pageNumber") int pageNumber);

    /**
     * Signs a customer in with username and password. quoteId lets the server link the current
     * cart to the customer, and token carries the device token sent with the sign-in. Null
     * optional fields such as mobile or phone are omitted.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/logIn")
    Call<SignInResponseData> getSignInData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("username") String username, @Field("password") String password, @Field("mobile") String mobile, @Field("quoteId") int quoteId, @Field("storeId") int storeId, @Field("isFromApp") int isFromApp, @Field("mFactor") float mFactor, @Field("token") String token, @Field("phone") String phone);

    /**
     * Asks the server to handle a forgotten password for the given email.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/forgotPassword")
    Call<SignInForgotPasswordResponse> forgotSignInPassword(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("email") String email, @Field("isFromApp") int isFromApp);

    /**
     * Signs the customer out. token is sent along with customerId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/logOut")
    Call<BaseModel> logout(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("token") String token, @Field("customerId") int customerId);

    /**
     * Loads the fields the sign-up form should show for the store.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/createAccountFormData")
    Call<CreateAccountFormData> getCreateAccountFormData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId);

    /**
     * Loads the customer's saved profile fields.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/accountInfoData")
    Call<AccountInfoResponseData> getAccountInfo(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("customerId") int customerId);

    /**
     * Saves profile fields. The three password fields apply only with doChangePassword, an int
     * flag, and null text fields are not sent at all.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/saveAccountInfo")
    Call<SaveAccountInfoResponseData> saveAccountInfo(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("customerId") int customerId, @Field("prefix") String prefix, @Field("firstName") String firstName, @Field("middleName") String middleName, @Field("lastName") String lastName, @Field("email") String email, @Field("dob") String dob, @Field("taxvat") String taxvat, @Field("suffix") String suffix, @Field("gender") String gender, @Field("doChangePassword") int doChangePassword, @Field("currentPassword") String currentPassword, @Field("newPassword") String newPassword, @Field("confirmPassword") String confirmPassword, @Field("mobile") String mobile, @Field("storeId") int storeId);

    /**
     * Loads the address form's fields. addressId selects which saved address to prefill.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/addressFormData")
    Call<AddressFormResponseData> getAddressFormData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("customerId") int customerId, @Field("storeId") int storeId, @Field("addressId") int addressId);

    /**
     * Saves an address. addressData is a JSONObject of the form's values, sent as JSON text in one
     * field.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/saveAddress")
    Call<BaseModel> saveAddress(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("customerId") int customerId, @Field("addressId") int addressId, @Field("addressData") JSONObject addressData);

    /**
     * Loads one page of the customer's reviews. pageNumber selects the page, and token is sent
     * with it.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/reviewList")
    Call<ReviewListResponseData> getReviewListData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("customerId") int customerId, @Field("pageNumber") int pageNumber, @Field("storeId") int storeId, @Field("token") String token);

    /**
     * Loads one review by reviewId. width is sent for image sizing.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/reviewDetails")
    Call<ReviewDetailsResponseData> getReviewDetails(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("width") int width, @Field("reviewId") int reviewId);

    /**
     * Submits a review. title, detail and nickname come from the form's text fields, and ratings
     * is a JSONObject holding the chosen stars, sent as JSON text.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/saveReview")
    Call<BaseModel> saveReview(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("customerId") int customerId, @Field("productId") int productId, @Field("title") String title, @Field("detail") String detail, @Field("nickname") String nickname, @Field("ratings") JSONObject ratings);

    /**
     * Loads the store's search terms, used to list terms the customer can pick.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/searchTermList")
    Call<SearchTermsResponseData> getSearchTermsList(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId);

    /**
     * Loads the field definitions for the advanced search form. The form's query is later sent as
     * advancedSearch in getCategoryProductList.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/advancedSearchFormData")
    Call<AdvanceSearchFormData> getAdvanceSearchFormData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId);

    /**
     * Loads the notification list. width and mFactor are sent so the server can size banners.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/notificationList")
    Call<NotificationResponseData> getNotificationsList(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("width") int width, @Field("mFactor") float mFactor);

    /**
     * Loads a notification's content by its id, a String, with no store or customer fields.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/otherNotificationData")
    Call<OtherNotificationResponseData> getOtherNotificationData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("notificationId") String notificationId);

    /**
     * Loads a CMS page by its numeric id.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/cmsData")
    Call<CMSPageDataResponse> getCMSPageData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("id") int id);

    /**
     * Loads one page of the customer's downloadable products. No storeId is sent.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/myDownloadsList")
    Call<DownloadableProductListData> getMyDownloadsList(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("customerId") int customerId, @Field("pageNumber") int pageNumber);

    /**
     * A multipart POST to the URL passed in. The image part carries its own form name and file
     * body, while width and mFactor are sent as named parts that callers must wrap in RequestBody.
     */
    @Multipart
    @POST
    Call<UploadPicResponseData> uploadCustomerImagePic(@Url String url, @Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Part MultipartBody.Part image, @Part("width") RequestBody width, @Part("mFactor") RequestBody mFactor);

    /**
     * On the LinkedIn client: the relative URL carries the whole token request.
     */
    @POST
    Call<LinkedinAccessToken> getLinkedinAccessTokenReq(@Url String url);

    /**
     * Loads one page of the customer's orders.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/orderList")
    Call<com.lorvilia.mobikul.model.customer.order.OrderListResponseData> getOrderList(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("customerId") int customerId, @Field("pageNumber") int pageNumber);

    /**
     * Copies an order's items into the cart given by quoteId. The order is named by incrementId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/reOrder")
    Call<BaseModel> reorder(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("customerId") int customerId, @Field("quoteId") int quoteId, @Field("incrementId") String incrementId);

    /**
     * Creates an account. gender is an int here but a String in saveAccountInfo. isSocial and
     * becomeSeller are int flags, and shopUrl and shopName are left out when null.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/createAccount")
    Call<com.lorvilia.mobikul.model.customer.signup.SignUpResponseData> createAccount(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("quoteId") int quoteId, @Field("prefix") String prefix, @Field("firstName") String firstName, @Field("middleName") String middleName, @Field("lastName") String lastName, @Field("suffix") String suffix, @Field("dob") String dob, @Field("taxvat") String taxvat, @Field("gender") int gender, @Field("email") String email, @Field("password") String password, @Field("pictureURL") String pictureURL, @Field("isSocial") int isSocial, @Field("mobile") String mobile, @Field("becomeSeller") int becomeSeller, @Field("shopUrl") String shopUrl, @Field("shopName") String shopName, @Field("token") String token);

    /**
     * Loads the customer's saved addresses.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/addressBookData")
    Call<com.lorvilia.mobikul.model.customer.address.AddressBookResponseData> getAddressBookData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("customerId") int customerId);

    /**
     * Deletes one saved address by addressId.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/deleteAddress")
    Call<BaseModel> deleteAddress(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("customerId") int customerId, @Field("addressId") int addressId);

    /**
     * On the LinkedIn client: the member's profile, with the access token as bearer.
     */
    @GET
    Call<com.lorvilia.mobikul.model.customer.signin.LinkedinUserData> getLinkedinUserData(@Url String url, @Header("Authorization") String authorization);

    /**
     * Loads the billing and shipping choices for the checkout of this quote.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/billingShippingInfo")
    Call<com.lorvilia.mobikul.model.checkout.BillingShippingInfoData> getBillingShippingInfoData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("quoteId") int quoteId, @Field("customerId") int customerId);

    /**
     * Places the order for the quote. The session's ids are the only fields sent.
     */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/saveOrder")
    Call<com.lorvilia.mobikul.model.checkout.PlaceOrderResponseData> placeOrder(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("quoteId") int quoteId, @Field("customerId") int customerId);

    /**
     * One page of a catalog list: a category's products, a search, an advanced search (the form's
     * query as JSON) or a notification's collection, sorted by sortData [code, direction] and
     * filtered by filterData [[values], [codes]].
     */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/categoryProductList")
    Call<com.lorvilia.mobikul.model.catalog.CatalogProductData> getCategoryProductList(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword, @Field("storeId") int storeId, @Field("categoryId") int categoryId, @Field("customerId") int customerId, @Field("width") int width, @Field("searchQuery") String searchQuery, @Field("advancedSearch") String advancedSearch, @Field("notificationId") String notificationId, @Field("sortData") org.json.JSONArray sortData, @Field("filterData") org.json.JSONArray filterData, @Field("pageNumber") int pageNumber);
}
