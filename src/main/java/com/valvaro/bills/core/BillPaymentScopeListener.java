/*
 * Receives the init result registered by BillPaymentModule.onEnterScope and takes no action for
 * any status.
 */
package com.valvaro.bills.core;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;

public class BillPaymentScopeListener implements ModuleInitListener {
    @Override
    public void onInit(InitResult result) {
        // No status needs handling here.
        switch (result.status) {
            default:
        }
    }
}
