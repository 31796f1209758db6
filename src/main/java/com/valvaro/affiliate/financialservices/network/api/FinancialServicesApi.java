package com.valvaro.affiliate.financialservices.network.api;

import com.valvaro.affiliate.financialservices.Models.HomeServicesListModel;

import h.c.a_2;
import h.c.n;

import i.d_2;

import java.util.HashMap;

public interface FinancialServicesApi {
    /**
     * The HashMap is sent as the request body and the response is the full listing model.
     */
    @n(a = "/leadgen/listing")
    d_2<HomeServicesListModel> getHomeServicesListing(@a_2 HashMap<String, Object> map);

}
