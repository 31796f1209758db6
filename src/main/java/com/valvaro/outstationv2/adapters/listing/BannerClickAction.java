/*
 * Turns a click on a banner's cross icon into an event on the holder's listener subject. create
 * captures the holder, the bound data and the position at bind time. call then emits a
 * CarListingWrapper labelled "BANNER" that carries the position but no car listing.
 */
package com.valvaro.outstationv2.adapters.listing;

import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.mvp.model.CarListingWrapper;
import com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData;

final class BannerClickAction implements rx.functions.Action1 {
    private final CarBannerViewHolder banner;
    private final OutstationV2CarListingData data;
    private final int position;


    private BannerClickAction(CarBannerViewHolder banner, OutstationV2CarListingData data, int position) {
        this.banner = banner;
        this.data = data;
        this.position = position;
    }

    public static rx.functions.Action1 create(CarBannerViewHolder banner, OutstationV2CarListingData data, int position) {
        return new BannerClickAction(banner, data, position);
    }

    @Override public void call(Object o) {
        // Nothing is emitted when the bound data is null. The data itself is not forwarded, so
        // subscribers tell banner events apart by the "BANNER" label and the null carListing.
        if (!StringUtils.isNull(data)) {
            CarListingWrapper carListingWrapper = new CarListingWrapper();
            carListingWrapper.position = position;
            carListingWrapper.carListing = null;
            carListingWrapper.label = "BANNER";
            banner.listener.onNext(carListingWrapper);
        }
    }
}
