/*
 * A module-init listener that treats the result's value as a GsonBuilder only when the status is
 * 1, and then registers the listing-item adapter on it. Every other status is ignored.
 */
package com.valvaro.food;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;
import com.google.gson.GsonBuilder;

public class GsonAdapterRegistrar implements ModuleInitListener {

    @Override
    public void onInit(InitResult result) {
        switch (result.status) {
            case 1:
                GsonBuilder builder = (GsonBuilder) result.value;
                builder.registerTypeAdapterFactory(new FoodListingTypeAdapterFactory().create());
                break;
        }
    }
}
