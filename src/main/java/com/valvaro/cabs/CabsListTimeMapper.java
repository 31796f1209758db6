/*
 * Singleton Func1 that casts its input to CabScanner.Time and returns, as Object, whatever
 * CabsListFragment.isTimeAvailable gives for it.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.CabScanner;

import rx.functions.Func1;

final class CabsListTimeMapper implements Func1 {

    private static final CabsListTimeMapper INSTANCE = new CabsListTimeMapper();

    private CabsListTimeMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(final Object o) {
        return CabsListFragment.isTimeAvailable((CabScanner.Time) o);
    }
}
