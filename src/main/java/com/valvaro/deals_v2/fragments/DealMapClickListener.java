/*
 * Opens the store's coordinates when the store map is tapped. showStoreMarker creates one for each
 * marker. The tap position is ignored: a geo URI with the stored lat/lon and the offer title as
 * its label goes to AppUtils.openUrl, and the tap is then tracked.
 */
package com.valvaro.deals_v2.fragments;

import com.zalreto.utilities.AppUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import deals.config.resources.R;

class DealMapClickListener implements GoogleMap.OnMapClickListener {

    final DealDetailFragment fragment;
    final Double lat;
    final Double lon;


    DealMapClickListener(DealDetailFragment fragment, Double lat, Double lon) {
        this.fragment = fragment;
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public void onMapClick(LatLng latLng) {

        AppUtils.openUrl(fragment.getContext(), "geo:" + String.valueOf(lat) + "," + String.valueOf(lon)
                + "?q=" + String.valueOf(lat) + "," + String.valueOf(lon) + "("
                + fragment.deal.offer.title + ")");

        fragment.trackEvent(R.string.tz_deal_deal_detail_map, "", "", "");
    }
}
