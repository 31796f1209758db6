/*
 * Declares the app's HTTP calls to its backend as a Retrofit interface, covering sign-up and OTP,
 * profile and addresses, ratings, referrals, notifications, orders, loyalty and traveller
 * profiles. Retrofit turns each annotated method into a request and returns it as an RxJava
 * Observable; with the usual Rx call adapter, nothing is sent until that Observable is subscribed.
 * A path that begins with "/" resolves against the host root of the base URL, while a path without
 * it resolves against the base URL's own path. Several pairs of methods build identical requests
 * under different names.
 */
package com.zalreto.network.api;

import com.zalreto.activity.user.orderdetail.data.OrderEditState;
import com.zalreto.activity.user.orderdetail.data.OrderDetail;
import com.zalreto.activity.user.orderdetail.data.OrderIdentifiers;
import com.zalreto.activity.user.orderdetail.data.OrderPayload;
import com.zalreto.activity.user.orderdetail.data.PriceEntryResponse;
import com.zalreto.activity.user.orderdetail.data.RefundDialogResponse;
import com.zalreto.activity.user.orderdetail.data.UserCouponResponse;
import com.zalreto.calendar.model.Holiday;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.centraltravellerprofile.model.CentralTravellerUpdateResponse;
import com.zalreto.components.data.UserSubscriptionSavingsResponse;
import com.zalreto.components.fragments.GarmeFenCash;
import com.zalreto.controller.LocationPayload;
import com.zalreto.data.AddressBook;
import com.zalreto.data.City;
import com.zalreto.data.EmailReceiptData;
import com.zalreto.data.FriendPopupData;
import com.zalreto.data.PaymentOption;
import com.zalreto.data.ReferralStats;
import com.zalreto.data.ReferrrerOptionData;
import com.zalreto.data.RemittanceInfo;
import com.zalreto.data.State2;
import com.zalreto.data.TrackingEvent;
import com.zalreto.data.UpdateEmailResponseData;
import com.zalreto.data.ValidateApiResponse;
import com.zalreto.landing.ProfileResponse;
import com.zalreto.location.data.CategoryAddressesResponse;
import com.zalreto.location.data.SavedAddress;
import com.zalreto.network.services.payments.PaymentResponse;
import com.zalreto.network.services.referrer.ApiStatus;
import com.zalreto.notification.foregroundapps.SyncResponse;
import com.zalreto.notification.shoppingassistant.ShoppingAssistantCardList;
import com.zalreto.notification.shoppingassistant.ShoppingAssistantSyncResponse;
import com.zalreto.places.api.GeocodeResponse;
import com.zalreto.ratings.data.PlayStoreRatingData;
import com.zalreto.ratings.data.RatingRequest;
import com.zalreto.landing.ProfileResponse.UserData;
import com.zalreto.utilities.volley.userprofile.UserLocationDTO;
import com.zalreto.utilities.volley.userprofile.suggestAnIdea.SuggestAnIdeaResponse;
import com.zalreto.utilities.volley.userprofile.updateuserprofile.UpdateUserProfileRequest;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import modularity.cabs.AuthToken;

/**
 * Retrofit implements this interface at runtime as a proxy, and no method here keeps state between
 * calls.
 */
public interface ApiService {

    /**
     * The DTO is serialized as the body by the configured converter, and the reply is read back as
     * plain text.
     */
    @POST("/mobileapp/v4/location")
    Observable<String> updateLocation(@Body UserLocationDTO userLocationDTO);

    @POST("/mobileapp/v4/ratings")
    Observable<Object> submitRating(@Body RatingRequest ratingRequest);

    /** submitRating, under the name the feed cards call. */
    @POST("/mobileapp/v4/ratings")
    Observable<Object> postRating(@Body RatingRequest ratingRequest);

    /**
     * Path values are URL-encoded string forms of the arguments, so session "abc" with rating 4.5f
     * gives /mobileapp/v4/save_session_rating/abc/4.5.json, and 4f gives .../abc/4.0.json because
     * a float always prints a decimal point.
     */
    @POST("/mobileapp/v4/save_session_rating/{mSessionId}/{rating}.json")
    Observable<Object> saveSessionRating(@Path("mSessionId") String sessionId, @Path("rating") float rating);

    /**
     * Both tokens travel as headers with no body. Retrofit leaves out a header whose value is
     * null, so a null instance token sends only X-GCM-ID.
     */
    @POST("/mobileapp/v4/update_device_token")
    Observable<String> updateDeviceToken(@Header("X-GCM-ID") String deviceToken, @Header("X-GCM-INSTANCE-TOKEN") String instanceToken);

    /** updateDeviceToken, under the name the FCM token service calls. */
    @POST("/mobileapp/v4/update_device_token")
    Observable<String> registerToken(@Header("X-GCM-ID") String deviceToken, @Header("X-GCM-INSTANCE-TOKEN") String instanceToken);

    /**
     * Hits the same endpoint as sendNotificationBatch but adds the two device headers. The list of
     * maps is serialized as one array, and the reply comes back as an array of untyped maps.
     */
    @POST("/notification/batch")
    Observable<HashMap[]> sendNotificationBatchWithToken(@Header("X-GCM-ID") String deviceToken, @Header("X-GCM-INSTANCE-TOKEN") String instanceToken,
                                                         @Body ArrayList<HashMap<String, Object>> requestBody);

    /**
     * The device tokens go as headers beside the sign-up body, whose map entries are passed to the
     * converter as given.
     */
    @POST("/mobileapp/v4/signup.json")
    Observable<SignUpResponse> signUp(@Header("X-GCM-ID") String deviceToken,
                                      @Header("X-GCM-INSTANCE-TOKEN") String instanceToken, @Body HashMap<String, Object> requestBody);


    @POST("/mobileapp/v4/flashsignup.json")
    Observable<SignUpResponse> flashSignUp(@Header("X-GCM-ID") String deviceToken,
                                           @Header("X-GCM-INSTANCE-TOKEN") String instanceToken, @Body Map<String, Object> requestBody);

    /**
     * Each map entry becomes one query parameter. Retrofit rejects a null map, key or value with
     * an IllegalArgumentException when it builds the request.
     */
    @GET("/mobileapp/v4/ratings/cards")
    Observable<PlayStoreRatingData> getRatingCards(@Header("CYVERIA-USER-KEY") String cyveRiaKey,
                                                   @QueryMap HashMap<String, String> appvToken);


    /**
     * This path has no leading slash. For a base URL whose path is /api/, it resolves to
     * /api/mobileapp/v4/get/user/profile.json, whereas a path starting with "/" would drop /api/.
     */
    @GET("mobileapp/v4/get/user/profile.json")
    Observable<ProfileResponse> getUserProfile();

    /**
     * Targets the same profile endpoint as updateUserProfileFields, but that method has no leading
     * slash and reads its reply as Object rather than text.
     */
    @POST("/mobileapp/v4/post/user/profile.json")
    Observable<String> postUserProfile(@Body HashMap<String, String> body);

    @POST("/notification/batch")
    Observable<HashMap[]> sendNotificationBatch(@Body ArrayList<HashMap<String, Object>> requestBody);

    /**
     * The reply is left as Object, so callers get whatever generic form the converter produces.
     */
    @POST("/consumers/v1/customers/me/addresses/")
    Observable<Object> addAddress(@Body HashMap<String, Object> requestBody);

    /**
     * Each entry of the header map parameter is sent as its own header; a null map would
     * fail when Retrofit builds the request.
     */
    @POST("/mobileapp/v4/ivr.json")
    Observable<String> requestIvrCall(@Body HashMap<String, Object> requestBody, @HeaderMap Map<String, String> header);

    /**
     * Sends the same request as requestOtp; only the declared map type differs.
     */
    @POST("/mobileapp/v4/otp.json")
    Observable<String> sendOtp(@Body Map<String, Object> requestBody);

    @POST("/mobileapp/v4/otp.json")
    Observable<String> requestOtp(@Body HashMap<String, Object> requestBody);

    @POST("/mobileapp/v4/account/auth")
    Observable<ApiStatus> authenticateAccount(@Body AuthToken authToken);

    @POST("/mobileapp/v4/post/logout.json")
    Observable<Object> logout();

    @GET("/consumers/v1/customers/me/addresses/")
    Observable<AddressBook> getAddresses();

    /**
     * The int is placed into the path, so id 17 gives /consumers/v1/customers/me/addresses/17.
     */
    @DELETE("/consumers/v1/customers/me/addresses/{userAddressId}")
    Observable<Object> deleteAddress(@Path("userAddressId") int userAddressId);

    /**
     * The map is sent as the PUT body for the address whose id is in the path.
     */
    @PUT("/consumers/v1/customers/me/addresses/{userAddressId}")
    Observable<Object> updateAddress(@Path("userAddressId") int userAddressId, @Body HashMap<String, Object> requestBody);

    /**
     * This POST sends only query parameters and no body.
     */
    @POST("/consumers/v1/customers/me/addresses/{addressId}/mark-as-default")
    Observable<Object> markAddressAsDefault(@Path("addressId") int addressId, @QueryMap HashMap<String, String> params);

    @PUT("/mobileapp/v4/users/me")
    Observable<String> updateUserProfile(@Body UpdateUserProfileRequest updateUserProfileRequest);

    /**
     * Builds exactly the same PUT as updateUserProfile.
     */
    @PUT("/mobileapp/v4/users/me")
    Observable<String> updateUserProfile2(@Body UpdateUserProfileRequest updateUserProfileRequest);

    @GET("")
    Observable<GeocodeResponse> getPlaceByUrl(@Url String url);

    @POST("/mobileapp/v4/signuptruecaller")
    Observable<SignUpResponse> signUpWithTruecaller(@Header("X-GCM-ID") String deviceToken, @Header("X-GCM-INSTANCE-TOKEN") String instanceToken,
                                                    @Body HashMap<String, Object> requestBody);

    /**
     * Uses the same device-header pair as the sign-up calls, and the reply is parsed into
     * ValidateApiResponse.
     */
    @POST("/mobileapp/v4/users/me/validate")
    Observable<ValidateApiResponse> validateUser(@Header("X-GCM-ID") String deviceToken, @Header("X-GCM-INSTANCE-TOKEN") String instanceToken,
                                                    @Body Map<String, Object> requestBody);


    @POST("/masterdata/v4/city/search")
    Observable<City[]> searchCities(@Body HashMap<String, Object> requestBody);

    /**
     * Object values are turned into strings, so an Integer 3 is sent as "3".
     */
    @GET("/consumers/v1/customers/me/category/addresses")
    Observable<CategoryAddressesResponse> getCategoryAddresses(@QueryMap Map<String, Object> params);

    /**
     * A Void reply means the body is not parsed, so callers learn only whether the call succeeded.
     */
    @PUT("/consumers/v1/customers/me/category/addresses/{addressId}")
    Observable<Void> updateCategoryAddress(@Path("addressId") int addressId, @Body SavedAddress savedAddress);

    @DELETE("/consumers/v1/customers/me/category/addresses/{addressId}")
    Observable<Void> deleteCategoryAddress(@Path("addressId") int addressId);

    /**
     * The reply is parsed as the single created address, not the full list.
     */
    @POST("/consumers/v1/customers/me/category/addresses")
    Observable<CategoryAddressesResponse.CategoryAddress> addCategoryAddress(@Body SavedAddress savedAddress);

    @GET("/masterdata/v4/state")
    Observable<State2[]> getStates();

    @GET("/mobileapp/v4/referral/eligible")
    Observable<ReferrrerOptionData> getReferrerOptions(@Header("CYVERIA-USER-KEY") String cyveRiaKey);

    /**
     * Builds the same request as getReferrerOptions.
     */
    @GET("/mobileapp/v4/referral/eligible")
    Observable<ReferrrerOptionData> getReferrerOption(@Header("CYVERIA-USER-KEY") String cyveRiaKey);

    /**
     * This path has no leading slash, so it resolves against the base URL's path. The payment
     * option goes as the POST body.
     */
    @POST("mobileapp/v4/user/remittance/info")
    Observable<RemittanceInfo> getRemittanceInfo(@Body PaymentOption paymentOption);

    @POST("/notification/events")
    Observable<Void> sendNotificationEvents(@Body Map<String, Object> requestBody);

    /**
     * Sends the device's referral details (device ids, app version, advertising id); answers
     * with the server's reply as text.
     */
    @POST("/mobileapp/v4/referral/update")
    Observable<String> submitReferral(@Body HashMap<String, Object> request);

    /** submitReferral, under the name the GCM referral service calls. */
    @POST("/mobileapp/v4/referral/update")
    Observable<String> postReferral(@Body HashMap<String, Object> request);

    /** submitReferral, under the name the token-refresh referral service calls. */
    @POST("/mobileapp/v4/referral/update")
    Observable<String> updateReferral(@Body HashMap<String, Object> request);

    /** Posts the queued tracking events, as {"payload": [event, ...]}, to the events server. */
    @POST(com.zalreto.AppConfig.EVENTS_BASE_URL + "/events")
    Observable<Void> sendEvents(@Body Map<String, Object> requestBody);

    @POST("/mobileapp/v4/post/delete/profilephoto.json")
    Observable<Object> deleteProfilePhoto();

    @GET("/deals-new/v1/shopping_assistant_package")
    Observable<ShoppingAssistantCardList> getShoppingAssistantPackage(@Query("package_name") String packageName);

    @POST("/mobileapp/v4/sendEmail.json")
    Observable<SuggestAnIdeaResponse> sendEmail(@QueryMap HashMap<String, Object> requestBody);

    /**
     * Builds the same GET as getOrderDetail and fetchOrderDetail but limits values to Long, so an
     * entry holding 42 is sent as =42.
     */
    @GET("/checkout/v6/order/summary")
    Observable<OrderDetail> getOrderSummary(@QueryMap Map<String, Long> id);

    /** getOrderSummary, for the order screens that pass the query as a map of objects. */
    @GET("/checkout/v6/order/summary")
    Observable<OrderDetail> getOrderDetail(@QueryMap Map<String, Object> query);

    @GET("/checkout/v6/order/summary")
    Observable<OrderDetail> fetchOrderDetail(@QueryMap Map<String, Object> query);

    /**
     * Uses a different endpoint from the summary calls and parses the reply into OrderPayload
     * rather than OrderDetail.
     */
    @GET("/checkout/v6/order/details")
    Observable<OrderPayload> getOrderDetails(@QueryMap Map<String, Long> id);

    /**
     * Uses the same path that updateUserProfile PUTs to, but reads it with GET.
     */
    @GET("/mobileapp/v4/users/me")
    Observable<UserData> getUserData();

    /**
     * The cab type string is URL-encoded into the path segment before /revoke.
     */
    @POST("/mobileapp/v4/account/auth/{cabType}/revoke")
    Observable<Void> revokeAuth(@Path("cabType") String cabType);

    @GET("/mobileapp/v5/account/auth/all")
    Observable<PaymentResponse> getAuthAccounts();

    @GET("/deals-new/v1/shopping_assistant/")
    Observable<ShoppingAssistantSyncResponse> getShoppingAssistant();

    @GET("/deals-new/v1/background_notification/")
    Observable<SyncResponse> getBackgroundNotifications();

    @GET("/checkout/v6/order/paid_via")
    Observable<PriceEntryResponse> getPaidVia(@QueryMap Map<String, Long> orderId);

    @GET("/checkout/v6/order/to_address")
    Observable<AddressBook.Address2> getOrderToAddress(@QueryMap Map<String, Long> orderId);

    @GET("/checkout/v6/order/refund_status")
    Observable<RefundDialogResponse> getRefundStatus(@QueryMap Map<String, Long> orderId);

    /**
     * The long id fills the path, so 9 gives /checkout/v4/promotions/coupon/detail/9.
     */
    @GET("/checkout/v4/promotions/coupon/detail/{couponId}")
    Observable<UserCouponResponse> getCouponDetail(@Path("couponId") long id);

    @POST("/mobileapp/v4/pnr")
    Observable<Object> submitPnr(@Body HashMap<String, String> body);

    /**
     * Although named a get, this sends the identifiers as a POST body.
     */
    @POST("/food/v1/ost/status")
    Observable<OrderEditState> getOrderStatus(@Body OrderIdentifiers query);

    @GET("/checkout/loyalty/v4/points")
    Observable<GarmeFenCash> getLoyaltyPoints();

    /**
     * The raw ResponseBody is not parsed, so the subscriber must read it and close it to release
     * the connection.
     */
    @GET("/mobileapp/v4/loadcustomermessages.json")
    Observable<ResponseBody> getCustomerMessages();

    @POST("/mobileapp/v4/user/email/update")
    Observable<UpdateEmailResponseData> updateUserEmail(@Body HashMap<String, String> body);

    /**
     * Integer values become query strings, so an entry holding 5 is sent as =5. The reply is
     * parsed as a list of Holiday.
     */
    @GET("/masterdata/v1/holidaycalendar")
    Observable<List<Holiday>> getHolidayCalendar(@QueryMap Map<String, Integer> yearArg);

    @POST("/checkout/v4/userpreference/generate/receipt")
    Observable<EmailReceiptData> generateEmailReceipt(@Body HashMap<String, String> body);

    /**
     * This path has no leading slash, so it resolves against the base URL's path, unlike
     * postUserProfile.
     */
    @POST("mobileapp/v4/post/user/profile.json")
    Observable<Object> updateUserProfileFields(@Body HashMap<String, String> body);

    @GET("/mobileapp/v4/referral/totalcashback")
    Observable<ReferralStats> getReferralStats();

    @POST("/mobileapp/v4/referral/init")
    Observable<Void> initReferral(@Body TrackingEvent trackingEvent);

    @GET("/mobileapp/v4/referral/friend/popup")
    Observable<FriendPopupData> getFriendPopup();

    /**
     * The whole reply is parsed into a single Integer.
     */
    @GET("/mobileapp/v4/referral/central/earning")
    Observable<Integer> getCentralEarning();

    /**
     * The ids travel as query parameters on the DELETE, and because map keys are unique, each key
     * carries only one id.
     */
    @DELETE("/user-traveller-profile/v2/external/profiles")
    Observable<Void> deleteTravellerProfiles(@QueryMap Map<String, Integer> ids);

    @POST("/user-traveller-profile/v2/external/profiles")
    Observable<CentralTravellerUpdateResponse> createTravellerProfile(@Body CentralTravellerProfileModel model);

    /**
     * The update uses POST, with the int profile id filling the path, for example 12 gives
     * .../profiles/12.
     */
    @POST("/user-traveller-profile/v2/external/profiles/{profile_id}")
    Observable<CentralTravellerUpdateResponse> updateTravellerProfile(@Path("profile_id") int id,
                                                                      @Body CentralTravellerProfileModel model);

    /**
     * Builds the same GET as getUserSavings.
     */
    @GET("/subscription/v1/hamburgerSurfacing")
    Observable<UserSubscriptionSavingsResponse> getHamburgerSurfacing();

    /** getHamburgerSurfacing: the subscription savings shown on the profile. */
    @GET("/subscription/v1/hamburgerSurfacing")
    Observable<UserSubscriptionSavingsResponse> getUserSavings();

    /**
     * The location payload is serialized as the POST body, and the reply is left untyped as
     * Object.
     */
    @POST("/mobileapp/v4/users/me/locationtracking.json")
    public Observable<Object> uploadLocationTracking(@Body LocationPayload json);

}
