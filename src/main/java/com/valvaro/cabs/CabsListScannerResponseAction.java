/*
 * RxJava action tied to one CabScanner. It forwards each ScannerResponse to onScannerResponse with
 * the fragment and that scanner.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.CabScanner;

import modularity.cabs.ScannerResponse;
import rx.functions.Action1;

final class CabsListScannerResponseAction implements Action1 {

    private final CabsListFragment fragment;
    private final CabScanner scanner;

    private CabsListScannerResponseAction(final CabsListFragment fragment, final CabScanner scanner) {
        this.fragment = fragment;
        this.scanner = scanner;
    }

    /**
     * CabsListScannerErrorAction holds the same two fields and receives the Throwable side
     * instead.
     */
    public static Action1 create(final CabsListFragment fragment, final CabScanner scanner) {
        return new CabsListScannerResponseAction(fragment, scanner);
    }

    @Override
    public void call(final Object o) {
        CabsListFragment.onScannerResponse(fragment,
                scanner,
                (ScannerResponse) o);
    }
}
