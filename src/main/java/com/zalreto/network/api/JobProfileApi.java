/*
 * One GET that loads the job profile form attributes.
 */
package com.zalreto.network.api;

import com.zalreto.data.FormAttributes;

import retrofit2.http.GET;
import rx.Observable;

public interface JobProfileApi {

    @GET("/mobileapp/v4/jobprofile.json")
    Observable<FormAttributes> loadJobProfile();
}
