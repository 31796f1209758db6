package com.valvaro.onboarding.di;

import com.valvaro.onboarding.onboarding.VerificationRequestData;

import h.c.n;

import java.util.Map;

public interface OnboardingApi {

    /**
     * Posts the parameter map as the request body to the flash-call endpoint.
     */
    @n(a = "/mobileapp/v4/flashcall.json")
    i.d_2<VerificationRequestData> requestFlashCall(@h.c.a_2 Map<String, Object> params);

}
