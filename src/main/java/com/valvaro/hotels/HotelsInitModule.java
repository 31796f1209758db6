package com.valvaro.hotels;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;
import com.google.gson.GsonBuilder;
import com.valvaro.hotels.helpers.HotelListingTypeFactory;

/**
 * Initialization hook of the hotels module
 */
public class HotelsInitModule implements ModuleInitListener {
    @Override
    public void onInit(InitResult initResult) {
        // Only status 1 is handled, where value is expected to be a GsonBuilder; every other
        // status is ignored.
        switch (initResult.status) {

            // registers the hotel listing type adapter factory on the offered Gson builder
            case 1:
                ((GsonBuilder) initResult.value).registerTypeAdapterFactory(new HotelListingTypeFactory().createTypeAdapter());
                break;
        }
    }
}
