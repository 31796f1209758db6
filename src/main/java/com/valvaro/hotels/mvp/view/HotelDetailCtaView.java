/*
 * Declares the callbacks for a detail call-to-action: showing it, a favourite status result, or a
 * failure.
 */
package com.valvaro.hotels.mvp.view;

import com.valvaro.hotels.mvp.model.HotelDetailCta;
import com.valvaro.hotels.mvp.model.HotelFavouriteStatus;

public interface HotelDetailCtaView extends HotelDetailView {

    void showCta(HotelDetailCta cta);

    void showFavouriteStatus(HotelFavouriteStatus status);

    void showCtaError(Throwable error);
}
