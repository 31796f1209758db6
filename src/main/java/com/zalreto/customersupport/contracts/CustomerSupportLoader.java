package com.zalreto.customersupport.contracts;

import i.k.d_2;

/**
 * Emits true while loading is in progress and false once it ends.
 */
public interface CustomerSupportLoader {

    d_2<Boolean> getLoadingStream();
}
