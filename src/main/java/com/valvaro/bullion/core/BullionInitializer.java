package com.valvaro.bullion.core;

import com.zalreto.init.InitResult;
import com.zalreto.init.ModuleInitListener;

/**
 * Init listener of the bullion module; it has nothing to set up.
 */
@SuppressWarnings("unused")
public class BullionInitializer implements ModuleInitListener {
    /**
     * Intentionally empty: the module does no work at init time.
     */
    @Override
    public void onInit(InitResult initResult) {
    }
}
