/*
 * Adjusts a shared GsonBuilder during module start-up. When an init result arrives with status 1,
 * its value is cast to GsonBuilder and set so NaN and infinite floating-point values are written
 * out instead of rejected.
 */
package com.valvaro.horoscope;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;
import com.google.gson.GsonBuilder;

public class GsonSetup implements ModuleInitListener
{

    @Override
    public void onInit( final InitResult initResult )
    {
        switch ( initResult.status )
        {
            // Results with status 1 carry the GsonBuilder to configure.
            case 1 :
            {
                GsonBuilder gsonBuilder = (GsonBuilder) initResult.value;
                gsonBuilder.serializeSpecialFloatingPointValues();
                break;
            }
        }
    }
}
