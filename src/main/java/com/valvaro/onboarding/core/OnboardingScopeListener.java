/*
 * Receives module init results through onInit and reads the status of each one.
 */
package com.valvaro.onboarding.core;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;

public class OnboardingScopeListener implements ModuleInitListener {
    @Override
    public void onInit(InitResult result) {
        int status = result.status;
    }
}
