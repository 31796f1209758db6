/*
 * Init listener registered by AffiliateApplication.initialize; onInit returns for every status,
 * because its switch has only a default case.
 */
package com.valvaro.affiliate.affiliate;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;

public class AffiliateInitializer implements ModuleInitListener {

    @Override
    public void onInit(InitResult initResult) {
        switch (initResult.status) {
            default:
                return;
        }
    }
}
