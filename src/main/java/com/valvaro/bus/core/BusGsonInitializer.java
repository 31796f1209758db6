/*
 * Module-init hook that registers the bus polymorphic JSON adapters on the shared GsonBuilder
 * carried in the InitResult.
 */
package com.valvaro.bus.core;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;
import com.google.gson.GsonBuilder;

public class BusGsonInitializer implements ModuleInitListener {


    @Override
    public void onInit(InitResult result) {
        // Only status 1 is handled; any other status falls through the switch and registers
        // nothing.
        switch (result.status){
            case 1:
                // Throws ClassCastException if value is not a GsonBuilder.
                GsonBuilder builder = (GsonBuilder) result.value;

                BusTypeAdapterFactories busTypeAdapterFactories = new BusTypeAdapterFactories();

                builder.registerTypeAdapterFactory(busTypeAdapterFactories.listingTypeAdapterFactory());

                builder.registerTypeAdapterFactory(busTypeAdapterFactories.orderReviewTypeAdapterFactory());

                builder.registerTypeAdapterFactory(busTypeAdapterFactories.filterTypeAdapterFactory());
                break;
        }
    }
}
