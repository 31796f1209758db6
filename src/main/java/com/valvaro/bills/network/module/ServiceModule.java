package com.valvaro.bills.network.module;

import a.e_2;
import a.f_2;

import com.valvaro.bills.api.BillPaymentService;

import h.m;

import javax.a.b_2;

@e_2
public class ServiceModule {
    /**
     * Returns the service that the Retrofit-like object m creates for BillPaymentService, using
     * the instance bound under the name "baseRetrofit".
     */
    @f_2
    public BillPaymentService provideService(@b_2(a = "baseRetrofit") m baseRetrofit){
        return baseRetrofit.a(BillPaymentService.class);
    }
}
