/*
 * Supplies a single shared, stateless pin formatter through getInstance. The private constructor
 * keeps it the only instance, so every range bar can reuse it.
 */
package com.valvaro.hotels.view;

import com.appyvet.rangebar.RangeBar;

// Shows pin values unchanged
final class IdentityPinFormatter implements RangeBar.PinTextFormatter {

    public static RangeBar.PinTextFormatter getInstance() {
        return instance;
    }

    private static final IdentityPinFormatter instance = new IdentityPinFormatter();

    private IdentityPinFormatter() {
    }

    @Override
    public String getText(String value) {
        return value;
    }
}
