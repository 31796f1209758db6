/*
 * Registers two flights type adapter factories on a GsonBuilder when a module init result has
 * status 1; other statuses do nothing. With status 1 the result value is cast to GsonBuilder, so
 * it must hold one.
 */
package com.valvaro.flightsv2;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;
import com.google.gson.GsonBuilder;
import com.valvaro.flightsv2.network.FlightsAdapterFactory;

public class GsonTypeAdapterInitializer implements ModuleInitListener {

    @Override
    public void onInit(InitResult result) {
        switch (result.status) {
            case 1:
                ((GsonBuilder) result.value).registerTypeAdapterFactory(new FlightsAdapterFactory().flightItemAdapter());
                ((GsonBuilder) result.value).registerTypeAdapterFactory(new FlightsAdapterFactory().categoryAdapter());
                break;
        }
    }

}
