/*
 * Handles the OK click on the expired popup: it dismisses the service's dialog, opens the return
 * deep link and stops the service, then emits on the expiry subject to end the one-second popup
 * poll.
 */
package com.valvaro.core_payments.timer;

import rx.functions.Action1;

final class ExpiredPopupAction implements Action1 {

    private final PaymentTimerOverlayService service;

    private ExpiredPopupAction(PaymentTimerOverlayService service) {
        this.service = service;
    }

    public static Action1 create(PaymentTimerOverlayService service) {
        return new ExpiredPopupAction(service);
    }

    @Override
    public void call(Object o) {
        service.expiredDialog.dismiss();
        service.returnToPaymentApp();
        service.completeExpiry();
    }

}
