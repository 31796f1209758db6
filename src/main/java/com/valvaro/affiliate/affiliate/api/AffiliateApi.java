/*
 * Retrofit interface that AffiliateModule turns into an implementation; generateUrl POSTs the
 * given map as the request body and emits the parsed AffiliateModel.
 */
package com.valvaro.affiliate.affiliate.api;

import com.valvaro.affiliate.affiliate.model.AffiliateModel;

import retrofit2.http.POST;

import rx.Observable;

import java.util.HashMap;

public interface AffiliateApi {

    @POST("/masterdata/v4/affiliateapi/generateurl")
    Observable<AffiliateModel> generateUrl(@retrofit2.http.Body HashMap<String, Object> parameter);

}
