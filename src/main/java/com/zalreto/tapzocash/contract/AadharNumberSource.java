package com.zalreto.tapzocash.contract;

import i.k.d_2;

/**
 * Supplies Aadhaar numbers as a stream so they can be pushed in from outside the screen.
 */
public interface AadharNumberSource {
    d_2<String> getAadharNumberStream();
}
