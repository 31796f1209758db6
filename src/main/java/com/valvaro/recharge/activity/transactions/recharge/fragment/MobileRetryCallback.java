/*
 * Rx Action1 that casts each emitted item to Void and passes it, with the bound
 * RechargeMobileFragment, to the static onBrowsePlansClicked; create binds a new instance.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import rx.functions.Action1;

final class MobileRetryCallback implements Action1 {
    private final RechargeMobileFragment fragment;

    private MobileRetryCallback(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeMobileFragment fragment) {
        return new MobileRetryCallback(fragment);
    }

    @Override
    public void call(Object o) {
        RechargeMobileFragment.onBrowsePlansClicked(fragment, (Void) o);
    }
}
