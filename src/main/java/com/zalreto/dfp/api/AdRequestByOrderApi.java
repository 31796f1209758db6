package com.zalreto.dfp.api;

import com.zalreto.dfp.model.AdRequestData;

import h.c.f_2;
import h.c.r;
import h.c.s;

import i.d_2;

public interface AdRequestByOrderApi {
    /**
     * Same endpoint as AdRequestApi, with orderType sent as a query parameter to select the order.
     */
    @f_2(a = "/notification/adserver/ad/{adSpaceId}")
    d_2<AdRequestData> fetchAdByOrderType(@r(a = "adSpaceId") String publisherAdSpaceId, @s(a = "orderType") int orderType);
}
