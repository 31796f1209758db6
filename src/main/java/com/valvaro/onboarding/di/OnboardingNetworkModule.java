package com.valvaro.onboarding.di;

import a.f_2;

import com.zalreto.utilities.annotations.RuntimeMarker;

import h.m;

@a.e_2
public class OnboardingNetworkModule {
	public static final String TAG = OnboardingNetworkModule.class.getName();

	/**
	 * Builds the API from the Retrofit instance qualified as "baseRetrofit".
	 */
	@f_2
	@RuntimeMarker
	public OnboardingApi provideOnboardingApi(@javax.a.b_2(a = "baseRetrofit") m httpClient) {
		return httpClient.a(OnboardingApi.class);
	}
}
