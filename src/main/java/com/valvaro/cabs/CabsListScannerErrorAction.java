/*
 * Error action tied to one CabScanner. Each Throwable from that stream reaches onScannerError
 * together with the fragment and the scanner.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.CabScanner;

import rx.functions.Action1;

final class CabsListScannerErrorAction implements Action1 {

    private final CabsListFragment fragment;
    private final CabScanner scanner;

    private CabsListScannerErrorAction(final CabsListFragment fragment, final CabScanner scanner) {
        this.fragment = fragment;
        this.scanner = scanner;
    }

    /**
     * Creating one action per scanner lets the handler tell which scanner failed.
     */
    public static Action1 create(final CabsListFragment fragment, final CabScanner scanner) {
        return new CabsListScannerErrorAction(fragment, scanner);
    }

    @Override
    public void call(final Object o) {
        CabsListFragment.onScannerError(fragment,
                scanner,
                (Throwable) o);
    }
}
