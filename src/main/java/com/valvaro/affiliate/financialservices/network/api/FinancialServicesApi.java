/*
 * Retrofit interface for the lead-generation listing: the map is serialized as the POST body, and
 * the parsed HomeServicesListModel arrives through an RxJava Observable.
 */
package com.valvaro.affiliate.financialservices.network.api;

import com.valvaro.homeservices.homeservices.Models.HomeServicesListModel;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import java.util.HashMap;

public interface FinancialServicesApi {
    @POST("/leadgen/listing")
    Observable<HomeServicesListModel> getHomeServicesListing(@Body HashMap<String, Object> map);

}
