/*
 * Builds the Gson polymorphic adapters that BusGsonInitializer registers: each method returns a
 * MultiTypeBuilder that maps the string value of a discriminator field to a concrete subclass.
 * Every call creates a new builder.
 */
package com.valvaro.bus.core;

import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.utilities.MultiTypeBuilder;
import com.valvaro.bus.models.BusListingFilterData;
import com.valvaro.bus.mvp.model.listing.BusListingBannerData;
import com.valvaro.bus.mvp.model.listing.BusListingBusItemData;
import com.valvaro.bus.mvp.model.listing.BusListingBusItemDataV2;
import com.valvaro.bus.mvp.model.listing.BusListingData;
import com.valvaro.bus.mvp.model.listing.BusListingLoaderData;
import com.valvaro.bus.mvp.model.orderReview.BusOrderReviewResponse;

public class BusTypeAdapterFactories {

    public MultiTypeBuilder<BusListingData> listingTypeAdapterFactory() {

        // Dispatches on viewType, with the values "BUS", "BUS_RATINGS", "BANNER" and "LOADER";
        // String.valueOf on a string literal returns that same string.
        return MultiTypeBuilder.create(BusListingData.class, "viewType")
                .addType(BusListingBusItemData.class, String.valueOf("BUS"))
                .addType(BusListingBusItemDataV2.class, String.valueOf("BUS_RATINGS"))
                .addType(BusListingBannerData.class, String.valueOf("BANNER"))
                .addType(BusListingLoaderData.class, String.valueOf("LOADER"));
    }

    public MultiTypeBuilder<BusListingFilterData.FilterItem> filterTypeAdapterFactory() {

        // Filter items choose their subclass by viewType "checkbox" or "slider"; any other value
        // maps to no registered subclass.
        return MultiTypeBuilder.create(BusListingFilterData.FilterItem.class, "viewType")
                .addType(BusListingFilterData.BusCheckBoxFilterData.class, String.valueOf("checkbox"))
                .addType(BusListingFilterData.BusSliderFilter.class, String.valueOf("slider"));
    }

    public MultiTypeBuilder<CategoryOrderData> orderReviewTypeAdapterFactory() {

        // The discriminator here is categoryId; String.valueOf(43) yields "43", and that is the
        // only value mapped, to BusOrderReviewResponse.
        return MultiTypeBuilder.create(CategoryOrderData.class, "categoryId")
                .addType(BusOrderReviewResponse.class, String.valueOf(43));
    }
}
