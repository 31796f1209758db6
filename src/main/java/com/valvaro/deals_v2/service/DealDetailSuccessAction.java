/*
 * Success callback for the blocking deal-detail fetch: it ignores the emitted value and reports a
 * fixed success message to the service through logMessage.
 */
package com.valvaro.deals_v2.service;

import rx.functions.Action1;

final class DealDetailSuccessAction implements Action1 {
    private final DealDetailService service;

    private DealDetailSuccessAction(DealDetailService service) {
        this.service = service;
    }

    public static Action1 create(DealDetailService service) {
        return new DealDetailSuccessAction(service);
    }

    @Override
    public void call(Object o) {
        service.logMessage("Deal Detail call successful");
    }
}
