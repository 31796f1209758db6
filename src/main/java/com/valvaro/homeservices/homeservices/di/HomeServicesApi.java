/*
 * Declares the home-services backend endpoints for Retrofit, which turns this interface into a
 * proxy (see HomeServicesModule). Each method returns an rx Observable that carries one response
 * body, mapped by the converter registered on the Retrofit instance. Paths begin with a slash, so
 * Retrofit resolves them from the host root of the base URL, not beneath any path the base URL
 * has.
 */
package com.valvaro.homeservices.homeservices.di;

import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.homeservices.homeservices.Models.HomeServicesAvailabilityResponseModel;
import com.valvaro.homeservices.homeservices.Models.HomeServicesListModel;
import com.valvaro.homeservices.homeservices.Models.HomeServicesOrderRequestModel;
import com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressRequestData;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

import java.util.HashMap;

public interface HomeServicesApi {

    @GET(value = "/home-services/address/get")
    Observable<HomeServicesV2UserAddressData> getUserAddress();

    @POST(value = "/home-services/checkout/")
    Observable<OrderDataBean> checkout(@Body HomeServicesOrderRequestModel homeServicesOrderRequestModel);

    @POST(value = "/home-services/address/save")
    Observable<HomeServicesV2SaveAddressResponseDataModel> saveAddress(@Body HomeServicesV2SaveAddressRequestData requestDataContainer);

    /**
     * The map is sent as it is, so its keys must match what the slots endpoint expects; nothing
     * here checks them.
     */
    @POST(value = "/home-services/listing/slots")
    Observable<HomeServicesAvailabilityResponseModel> getAvailabilitySlots(@Body HashMap<String, Object> request);

    @POST(value = "/leadgen/listing")
    Observable<HomeServicesListModel> getListing(@Body HashMap<String, Object> request);

    /**
     * Both bookOrder and cancelOrder take maps holding only strings and type the result as Object,
     * so the response body is not mapped to a model.
     */
    @POST(value = "/home-services/checkout/book")
    Observable<Object> bookOrder(@Body HashMap<String, String> request);

    @POST(value = "/home-services/checkout/cancel")
    Observable<Object> cancelOrder(@Body HashMap<String, String> request);

    @POST(value = "/home-services/listing/ratecard")
    Observable<HomeServicesRateCardModel> getRateCard(@Body HashMap<String, Object> request);

}
