package com.valvaro.cabs.views;

import com.valvaro.cabs.events.model.CabsEventData;

import i.d.c_2;
import i.k.d_2;

/**
 * Sends event type 2 with the holder's current cabScanner, read at click time so it follows
 * rebinds.
 */
final class CabScannerClickAction implements c_2 {
    private final CabScannerViewHolder holder;
    private final d_2 callback;

    private CabScannerClickAction(CabScannerViewHolder holder, d_2 callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public static c_2 create(CabScannerViewHolder holder, d_2 callback) {
        return new CabScannerClickAction(holder, callback);
    }

    @Override
    public void call(Object o) {
        // event type 2 is sent when the scanner CTA is clicked
        callback.a(new CabsEventData(2, holder.cabScanner));
    }
}
