package com.valvaro.hotels.helpers;

import com.zalreto.utilities.MultiTypeBuilder;
import com.valvaro.hotels.mvp.model.HotelListingBannerData;
import com.valvaro.hotels.mvp.model.HotelListingCardData;
import com.valvaro.hotels.mvp.model.HotelListingItemData;

/**
 * Reads a listing row into its class by its "type" field: 1 a hotel card, 2 a banner.
 */
public class HotelListingTypeFactory {
    public MultiTypeBuilder<HotelListingItemData> createTypeAdapter() {
        return MultiTypeBuilder.of(HotelListingItemData.class, "type")
                .registerSubtype(HotelListingCardData.class, String.valueOf(HotelListingItemData.TYPE_CARD))
                .registerSubtype(HotelListingBannerData.class, String.valueOf(HotelListingItemData.TYPE_BANNER));
    }
}
