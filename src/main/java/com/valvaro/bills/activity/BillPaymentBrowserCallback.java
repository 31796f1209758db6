/*
 * Adapts an RxJava Action1 to the browser's close handler: each emitted value is cast to Void and
 * passed to onCloseClicked, so the stream must emit only null or Void.
 */
package com.valvaro.bills.activity;

import rx.functions.Action1;

final class BillPaymentBrowserCallback implements Action1 {
    private final BillPaymentBrowser browser;

    private BillPaymentBrowserCallback(BillPaymentBrowser billPaymentBrowser) {
        this.browser = billPaymentBrowser;
    }

    public static Action1 create(BillPaymentBrowser billPaymentBrowser) {
        return new BillPaymentBrowserCallback(billPaymentBrowser);
    }

    @Override
    public void call(Object obj) {
        this.browser.onCloseClicked((Void) obj);
    }
}
