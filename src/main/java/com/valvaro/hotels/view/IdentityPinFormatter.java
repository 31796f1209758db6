package com.valvaro.hotels.view;

import com.appyvet.rangebar.RangeBar;

// Shows pin values unchanged
final class IdentityPinFormatter implements RangeBar.c_2 {

    /**
     * One shared stateless instance serves every range bar.
     */
    public static RangeBar.c_2 getInstance() {
        return instance;
    }

    private static final IdentityPinFormatter instance = new IdentityPinFormatter();

    private IdentityPinFormatter() {
    }

    @Override
    public String a(String value) {
        return value;
    }
}
