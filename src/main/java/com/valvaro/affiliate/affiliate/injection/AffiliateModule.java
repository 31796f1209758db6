package com.valvaro.affiliate.affiliate.injection;

import a.e_2;
import a.f_2;

import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.affiliate.affiliate.api.AffiliateApi;

import h.m;

@e_2
public class AffiliateModule {

    private static final String CLASS_NAME = AffiliateModule.class.getName();

    @f_2
    @RuntimeMarker
    @javax.a.b_2(a = "baseAffiliateRetrofit")
    public m provideBaseAffiliateRetrofit(@javax.a.b_2(a = "baseRetrofit") m retrofit) {
        return retrofit;
    }

    @RuntimeMarker
    @f_2
    public AffiliateApi provideAffiliateApi(@javax.a.b_2(a = "baseAffiliateRetrofit") m retrofit) {
        return retrofit.a(AffiliateApi.class);
    }

}
