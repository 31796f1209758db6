package com.valvaro.news;

import com.google.gson.GsonBuilder;
import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;
import com.valvaro.news.di.ContentTypeRegistry;

/**
 * Teaches the app's Gson the news types: list items are read by their "vt" code into the
 * BaseResponse subclasses, and article blocks into the Html subclasses.
 */
public class NewsInitializer implements ModuleInitListener {

    @Override
    public void onInit(InitResult initResult) {
        switch (initResult.status) {
            // Status 1 hands over the app's GsonBuilder.
            case 1:
                ContentTypeRegistry registry = new ContentTypeRegistry();
                ((GsonBuilder) initResult.value).registerTypeAdapterFactory(registry.newsItemTypes());
                ((GsonBuilder) initResult.value).registerTypeAdapterFactory(registry.contentTypes());
                break;
            default:
                break;
        }
    }
}
