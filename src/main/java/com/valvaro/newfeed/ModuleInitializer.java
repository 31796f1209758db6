/*
 * For a result with status 1, treats the result value as a GsonBuilder and registers feed
 * category, message type and media type adapter factories on it, each from a new FeedTypeRegistry;
 * other statuses are ignored.
 */
package com.valvaro.newfeed;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;
import com.google.gson.GsonBuilder;
import com.valvaro.newfeed.di.FeedTypeRegistry;

public class ModuleInitializer implements ModuleInitListener {

    @Override
    public void onInit(InitResult result) {
        switch (result.status) {
            case 1:
                ((GsonBuilder) result.value).registerTypeAdapterFactory(new FeedTypeRegistry().feedCategories());
                ((GsonBuilder) result.value).registerTypeAdapterFactory(new FeedTypeRegistry().messageTypes());
                ((GsonBuilder) result.value).registerTypeAdapterFactory(new FeedTypeRegistry().mediaTypes());
                break;
            default:
                break;
        }
    }
}
