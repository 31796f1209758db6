/*
 * Receives the module's initialisation result and takes no action for any status, because its
 * switch has only an empty default branch.
 */
package com.valvaro.recharge.core;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;

public class RechargeInitListener implements ModuleInitListener {

    @Override
    public void onInit(InitResult initResult) {
        switch (initResult.status) {
            default:
                break;
        }
    }
}
