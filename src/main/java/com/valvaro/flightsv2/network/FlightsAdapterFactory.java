/*
 * Builds MultiTypeBuilder setups that map a discriminator field to concrete model classes: flight
 * items by "view_type" and category entries by "categoryId".
 */
package com.valvaro.flightsv2.network;

import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.utilities.MultiTypeBuilder;
import com.valvaro.flightsv2.model.FlightCombineItem;
import com.valvaro.flightsv2.model.FlightDetailsModel;
import com.valvaro.flightsv2.model.FlightItem;
import com.valvaro.flightsv2.model.FlightSplitItem;

public class FlightsAdapterFactory {

    public MultiTypeBuilder<FlightItem> flightItemAdapter() {
        // FlightCombineItem is registered under the label "2" and FlightSplitItem under "1";
        // String.valueOf turns the int codes into the string labels the builder takes.
        return MultiTypeBuilder.of(FlightItem.class, "view_type").
                registerSubtype(FlightCombineItem.class, String.valueOf(2)).
                registerSubtype(FlightSplitItem.class, String.valueOf(1));
    }

    public MultiTypeBuilder<CategoryOrderData> categoryAdapter() {
        // Only the label "36" is registered, and it maps to FlightDetailsModel.
        return MultiTypeBuilder.of(CategoryOrderData.class, "categoryId").
                registerSubtype(FlightDetailsModel.class, String.valueOf(36));
    }

}
