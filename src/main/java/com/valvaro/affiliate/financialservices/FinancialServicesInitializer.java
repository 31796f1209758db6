/*
 * Init listener registered by FinancialServicesApplication.initialize; onInit receives the
 * module's InitResult and reads its status.
 */
package com.valvaro.affiliate.financialservices;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;

public class FinancialServicesInitializer implements ModuleInitListener {

    @Override
    public void onInit(InitResult initResult) {
        int status = initResult.status;
    }
}
