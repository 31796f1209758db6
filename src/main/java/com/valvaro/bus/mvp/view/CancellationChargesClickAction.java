/*
 * Instances come only from create, which binds one view. Because the Action1 type is raw, call
 * receives a plain Object, and the emitted value itself is ignored.
 */
package com.valvaro.bus.mvp.view;

/**
 * Forwards each click emission to BusCancellationChargesView.openFareBreakUp, casting the event
 * to Void.
 */
final class CancellationChargesClickAction implements rx.functions.Action1 {

    private final BusCancellationChargesView view;

    private CancellationChargesClickAction(BusCancellationChargesView view) {this.view = view;}

    public static rx.functions.Action1 create(BusCancellationChargesView view) {
        return new CancellationChargesClickAction(view);
    }

    @Override
    public void call(Object aVoid) {
        view.openFareBreakUp();
    }
}
