/*
 * Callback that receives an InitResult through its single onInit method.
 */
package com.zalreto.init;

public interface ModuleInitListener {

    void onInit(InitResult result);

}
