/*
 * RxJava action bound to a fragment, an int index and a CabScanner. Each CabScanner.Time it
 * receives goes to onScannerTime with those three.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.CabScanner;

import rx.functions.Action1;

final class CabsListTimeAction implements Action1 {

    private final CabsListFragment fragment;
    private final int index;
    private final CabScanner scanner;

    private CabsListTimeAction(final CabsListFragment fragment, final int index, final CabScanner scanner) {
        this.fragment = fragment;
        this.index = index;
        this.scanner = scanner;
    }

    public static Action1 create(final CabsListFragment fragment, final int index, final CabScanner scanner) {
        return new CabsListTimeAction(fragment, index, scanner);
    }

    @Override
    public void call(final Object o) {
        // The index is fixed per action, so each position needs its own instance.
        CabsListFragment.onScannerTime(fragment, index,
                scanner, (CabScanner.Time) o);
    }
}
