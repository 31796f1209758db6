package com.valvaro.affiliate.financialservices.network;

import a.e_2;
import a.f_2;

import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.affiliate.financialservices.network.api.FinancialServicesApi;

import h.m;

@e_2
public class FinancialServicesModule {

    private static final String TAG = FinancialServicesModule.class.getName();

    @f_2
    @RuntimeMarker
    public static FinancialServicesApi provideFinancialServicesApi(@javax.a.b_2(a = "baseFinancialRetrofit") m retrofit) {
        return retrofit.a(FinancialServicesApi.class);
    }

    @f_2
    @RuntimeMarker
    @javax.a.b_2(a = "baseFinancialRetrofit")
    public static m provideBaseFinancialRetrofit(@javax.a.b_2(a = "baseRetrofit") m baseRetrofit) {
        return baseRetrofit;
    }
}
