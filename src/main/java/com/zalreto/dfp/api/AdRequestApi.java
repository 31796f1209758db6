package com.zalreto.dfp.api;

import com.zalreto.dfp.model.AdRequestData;

import h.c.f_2;
import h.c.r;

import i.d_2;

public interface AdRequestApi {
    /**
     * Fetches ad data for a publisher ad space. The id fills the path segment.
     */
    @f_2(a = "/notification/adserver/ad/{adSpaceId}")
    d_2<AdRequestData> fetchAd(@r(a = "adSpaceId") String publisherAdSpaceId);
}
