/*
 * Error callback for the blocking deal-detail fetch: it casts the emitted object to a Throwable,
 * logs it under the service's tag, then passes the throwable's message to the service's
 * logMessage.
 */
package com.valvaro.deals_v2.service;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class DealDetailErrorAction implements Action1 {
    private final DealDetailService service;

    private DealDetailErrorAction(DealDetailService service) {
        this.service = service;
    }

    public static Action1 create(DealDetailService service) {
        return new DealDetailErrorAction(service);
    }

    @Override
    public void call(Object o) {
        Throwable throwable = (Throwable) o;
        Logger.logError(DealDetailService.TAG, (Object) throwable);
        service.logMessage(throwable.getMessage());
    }
}
