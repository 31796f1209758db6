/*
 * Adds the cricket module's Gson setup to the app's shared builder when init reports status 1:
 * card-type and event-type adapter factories, plus special float support.
 */
package com.valvaro.cricket;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;
import com.google.gson.GsonBuilder;
import com.valvaro.cricket.injection.CricketEventMapper;

public class CricketGsonInitializer implements ModuleInitListener {

    @Override
    public void onInit(InitResult initResult) {
        // Other statuses fall through with no effect. Each factory comes from a fresh
        // CricketEventMapper. serializeSpecialFloatingPointValues lets the built Gson write NaN
        // and infinite values instead of throwing.
        switch (initResult.status) {
            // Stage 1 hands over the app's GsonBuilder as the value
            case 1:
                ((GsonBuilder) initResult.value)
                        .registerTypeAdapterFactory(new CricketEventMapper().cardTypeMapping());
                ((GsonBuilder) initResult.value)
                        .registerTypeAdapterFactory(new CricketEventMapper().eventTypeMapping());
                ((GsonBuilder) initResult.value).serializeSpecialFloatingPointValues();
                break;
        }
    }
}
