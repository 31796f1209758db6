/*
 * Declares one Retrofit call that posts a parameter map as the request body to the flash call
 * endpoint and emits the parsed VerificationRequestData.
 */
package com.valvaro.onboarding.di;

import com.valvaro.onboarding.onboarding.VerificationRequestData;

import retrofit2.http.POST;

import java.util.Map;

public interface OnboardingApi {

    @POST("/mobileapp/v4/flashcall.json")
    rx.Observable<VerificationRequestData> requestFlashCall(@retrofit2.http.Body Map<String, Object> params);

}
