package com.valvaro.bullion.core;

import com.valvaro.bullion.model.BullionBankDetails;
import com.valvaro.bullion.model.BullionBankListingModel;
import com.valvaro.bullion.model.BullionBuyLandingModel;
import com.valvaro.bullion.model.BullionCreditOfferResponse;
import com.valvaro.bullion.model.BullionDeliveryLandingModel;
import com.valvaro.bullion.model.BullionLivePrice;
import com.valvaro.bullion.model.BullionLocation;
import com.valvaro.bullion.model.BullionLockerModel;
import com.valvaro.bullion.model.BullionPriceItemResponse;
import com.valvaro.bullion.model.BullionProductDetailModel;
import com.valvaro.bullion.model.BullionSaveAddressResponse;
import com.valvaro.bullion.model.BullionSellLandingModel;
import com.valvaro.bullion.model.BullionServiceability;
import com.valvaro.bullion.model.BullionUserAddress;
import com.valvaro.bullion.model.BullionUserOrdersData;
import com.valvaro.bullion.model.OrderTimerGroupResponse;
import com.valvaro.bullion.model.request.BullionBankListingRequest;
import com.valvaro.bullion.model.request.BullionBuyCheckoutRequest;
import com.valvaro.bullion.model.request.BullionConversionRequest;
import com.valvaro.bullion.model.request.BullionDeliveryCheckoutRequest;
import com.valvaro.bullion.model.request.BullionIfscRequest;
import com.valvaro.bullion.model.request.BullionOrderCodeRequest;
import com.valvaro.bullion.model.request.BullionProductDetailRequest;
import com.valvaro.bullion.model.request.BullionSaveAddressRequest;
import com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest;
import com.valvaro.bullion.model.request.BullionSellCheckoutRequest;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Used to define Bullion API methods
 */
public interface BullionApi {

    /**
     * To fetch the user's saved addresses
     *
     * @param params query params
     */
    @GET("/bullion/v1/user/addresses")
    Observable<BullionUserAddress> getAddresses(@QueryMap Map<String, String> params);

    /**
     * To fetch locker details
     */
    @GET("/bullion/v1/locker")
    Observable<BullionLockerModel> getLocker();

    /**
     * To fetch buy landing details
     */
    @GET("/bullion/v1/landing/buy")
    Observable<BullionBuyLandingModel> getBuyLanding();

    /**
     * To fetch sell landing details
     */
    @GET("/bullion/v1/landing/sell")
    Observable<BullionSellLandingModel> getSellLanding();

    /**
     * To fetch delivery landing details
     */
    @GET("/bullion/v1/landing/deliver")
    Observable<BullionDeliveryLandingModel> getDeliveryLanding();

    /**
     * @param bullionLocationRequest request params
     * @return Observable of BullionServiceability
     */
    @POST("/bullion/v1/user/address/serviceability")
    Observable<BullionServiceability> checkServiceability(@Body BullionLocation bullionLocationRequest);

    /**
     * @param bullionBankListingRequest request params
     * @return Observable of BullionBankListingModel
     */
    @POST("/bullion/v1/ifsc/listing")
    Observable<BullionBankListingModel> getBankListing(@Body BullionBankListingRequest bullionBankListingRequest);

    /**
     * @param bullionCheckoutRequest request params
     * @return Observable of OrderTimerGroupResponse
     */
    @POST("/bullion/v1/order/initiate")
    Observable<OrderTimerGroupResponse> initiateBuyOrder(@Body BullionBuyCheckoutRequest bullionCheckoutRequest);

    /**
     * @param bullionCheckoutRequest request params
     * @return Observable of BullionPriceItemResponse
     */
    @POST("/bullion/v1/order/initiate")
    Observable<BullionPriceItemResponse> initiateDeliveryOrder(@Body BullionDeliveryCheckoutRequest bullionCheckoutRequest);

    /**
     * @param bullionBankListingRequest request params
     * @return Observable of Void
     */
    @POST("/bullion/v1/initiate/sell")
    Observable<Void> submitOrderCode(@Body BullionOrderCodeRequest bullionBankListingRequest);

    /**
     * @param bullionProductDetailRequest request params
     * @return Observable of BullionProductDetailModel
     */
    @POST("/bullion/v1/product/details")
    Observable<BullionProductDetailModel> getProductDetails(@Body BullionProductDetailRequest bullionProductDetailRequest);

    /**
     * @param bullionSaveUserDetailsRequest request params
     * @return Observable of Void
     */
    @POST("/bullion/v1/save/invoice/details")
    Observable<Void> saveInvoiceDetails(@Body BullionSaveUserDetailsRequest bullionSaveUserDetailsRequest);

    /**
     * @param bullionCheckoutRequest request params
     * @return Observable of BullionCreditOfferResponse
     */
    @POST("/bullion/v1/order/initiate")
    Observable<BullionCreditOfferResponse> initiateSellOrder(@Body BullionSellCheckoutRequest bullionCheckoutRequest);

    /**
     * @param bullionConversionRequest request params
     * @return Observable of BullionLivePrice
     */
    @POST("/bullion/v1/convert")
    Observable<BullionLivePrice> convertAmount(@Body BullionConversionRequest bullionConversionRequest);

    /**
     * @param saveAddressRequest request params
     * @return Observable of BullionSaveAddressResponse
     */
    @POST("/bullion/v1/user/add/address")
    Observable<BullionSaveAddressResponse> saveAddress(@Body BullionSaveAddressRequest saveAddressRequest);

    /**
     * @param requestBody request params
     * @return Observable of BullionBankDetails
     */
    @POST("/bullion/v1/ifsc/validation")
    Observable<BullionBankDetails> validateIfsc(@Body BullionIfscRequest requestBody);


    /**
     * @return Observable of BullionUserOrdersData
     */
    @GET("/bullion/v1/myorders")
    Observable<BullionUserOrdersData> getMyOrders();
}
