/*
 * Runs as a ModuleInitListener during start-up. When the init result has status 1, it adds the two
 * polymorphic adapter factories to that GsonBuilder; any other status is ignored.
 */
package com.valvaro.outstationv2.core;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;
import com.google.gson.GsonBuilder;

public class GsonInitializer implements ModuleInitListener
{
    @Override
    public void onInit(InitResult initResult)
    {
        switch (initResult.status)
        {
            // status 1 carries the GsonBuilder being configured
            case 1:
                ((GsonBuilder) initResult.value).registerTypeAdapterFactory(new PolymorphicAdapters().categoryAdapterFactory());

                ((GsonBuilder) initResult.value).registerTypeAdapterFactory(new PolymorphicAdapters().sectionAdapterFactory());
                break;
            default:
                break;
        }
    }
}
