package com.valvaro.affiliate.affiliate.api;

import com.valvaro.affiliate.affiliate.model.AffiliateModel;

import h.c.n;

import i.d_2;

import java.util.HashMap;

public interface AffiliateApi {

    @n(a = "/masterdata/v4/affiliateapi/generateurl")
    d_2<AffiliateModel> generateUrl(@h.c.a_2 HashMap<String, Object> parameter);

}
