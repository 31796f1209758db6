package com.zalreto.network.api;

import com.zalreto.data.FriendPopupData;
import com.zalreto.network.data.accounts.AccountsResponse;
import com.zalreto.network.data.cabs.CabAuthToken;
import com.zalreto.network.data.params.AddAccountParams;
import com.zalreto.ratings.data.PlayStoreRatingData;
import com.zalreto.utilities.volley.userprofile.usersignup.SignUpResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Retrofit service for the user's account: sign-up and OTP, profile updates, connected partner
 * accounts, rating cards and the friend popup. Paths are the same endpoints ApiService uses.
 */
public interface AccountsApi {

    @POST("/mobileapp/v4/signup.json")
    Observable<SignUpResponse> signUp(@Header("X-GCM-ID") String deviceToken,
                                      @Header("X-GCM-INSTANCE-TOKEN") String instanceToken,
                                      @Body Map<String, Object> requestBody);

    @POST("/mobileapp/v4/signuptruecaller")
    Observable<SignUpResponse> trueCallerSignUp(@Header("X-GCM-ID") String deviceToken,
                                                @Header("X-GCM-INSTANCE-TOKEN") String instanceToken,
                                                @Body Map<String, Object> requestBody);

    @POST("/mobileapp/v4/otp.json")
    Observable<String> requestOtp(@Body Map<String, Object> requestBody);

    /** A resend asks the same endpoint for a new code. */
    @POST("/mobileapp/v4/otp.json")
    Observable<String> resendOtp(@Body Map<String, Object> requestBody);

    /** Asks for the code by a phone call instead of an SMS. */
    @POST("/mobileapp/v4/ivr.json")
    Observable<String> requestCallOtp(@Body Map<String, Object> requestBody, @HeaderMap Map<String, String> headers);

    @POST("/mobileapp/v4/post/user/profile.json")
    Observable<String> updateUserProfile(@Body Map<String, String> body);

    @POST("/mobileapp/v4/post/user/profile.json")
    Observable<String> updateProfile(@Body Map<String, String> body);

    @GET("/mobileapp/v5/account/auth/all")
    Observable<AccountsResponse> getAccounts();

    @POST("/mobileapp/v4/account/auth")
    Observable<AddAccountParams> addAccount(@Body CabAuthToken token);

    @POST("/mobileapp/v4/account/auth/{cabType}/revoke")
    Observable<Void> disconnectAccount(@Path("cabType") String cabType);

    @GET("/mobileapp/v4/ratings/cards")
    Observable<PlayStoreRatingData> getPlayStoreRatingData(@Header("CYVERIA-USER-KEY") String userKey,
                                                           @QueryMap Map<String, String> params);

    @GET("/mobileapp/v4/referral/friend/popup")
    Observable<FriendPopupData> fetchFriendPopupData();

    /** Registers the push token; the same endpoint ApiService.updateDeviceToken posts to. */
    @POST("/mobileapp/v4/update_device_token")
    Observable<String> registerGcmToken(@Header("X-GCM-ID") String deviceToken,
                                        @Header("X-GCM-INSTANCE-TOKEN") String instanceToken);
}
