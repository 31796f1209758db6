/*
 * A module init listener whose onInit reads the result status into a local and does nothing
 * further.
 */
package com.valvaro.homeservices.homeservicesv2;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;

public class InitCallback implements ModuleInitListener {

    @Override
    public void onInit(InitResult result) {
        int resultCode = result.status;
    }
}
