/*
 * Dagger module for OnboardingComponent that provides OnboardingApi, created by Retrofit from the
 * instance qualified as baseRetrofit.
 */
package com.valvaro.onboarding.di;

import dagger.Provides;

import com.zalreto.utilities.annotations.RuntimeMarker;

import retrofit2.Retrofit;

@dagger.Module
public class OnboardingNetworkModule {
	public static final String TAG = OnboardingNetworkModule.class.getName();

	@Provides
	@RuntimeMarker
	public OnboardingApi provideOnboardingApi(@javax.inject.Named("baseRetrofit") Retrofit httpClient) {
		return httpClient.create(OnboardingApi.class);
	}
}
