/*
 * Binds a ResultListener and an ActionPair into an RxJava Action1 that passes both, with each
 * emission cast to Void, to CabsCtaView.access$2400; no view instance is involved.
 */
package com.valvaro.cabs.v2.view;

import com.valvaro.cabs.data.ActionPair;
import com.valvaro.cabs.v2.listener.ResultListener;
import rx.functions.Action1;

final class CabsCtaVoidAction implements Action1 {
    private final ResultListener listener;
    private final ActionPair actionPair;

    private CabsCtaVoidAction(ResultListener listener, ActionPair actionPair) {
        this.listener = listener;
        this.actionPair = actionPair;
    }

    public static Action1 create(ResultListener listener, ActionPair actionPair) {
        return new CabsCtaVoidAction(listener, actionPair);
    }

    @Override public void call(Object p1) {
        // Only a null emission passes the Void cast; any other value throws ClassCastException.
        CabsCtaView.access$2400(listener, actionPair, (Void) p1);
    }
}
