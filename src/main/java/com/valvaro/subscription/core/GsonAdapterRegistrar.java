/*
 * When the init result's status is 1, casts its value to GsonBuilder and registers the
 * subscription-status and category adapters from TypeAdapterFactories. Any other status is
 * ignored.
 */
package com.valvaro.subscription.core;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;
import com.google.gson.GsonBuilder;

public class GsonAdapterRegistrar implements ModuleInitListener{
    @Override
    public void onInit(InitResult result) {
        switch(result.status) {
            case 1: {
                ((GsonBuilder)result.value).registerTypeAdapterFactory(new TypeAdapterFactories().subscriptionAdapters());
                ((GsonBuilder)result.value).registerTypeAdapterFactory(new TypeAdapterFactories().categoryAdapters());
            }
        }
    }
}
