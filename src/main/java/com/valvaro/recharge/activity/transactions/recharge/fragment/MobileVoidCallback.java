/*
 * Rx Action1 that casts each emitted item to Void and hands it, with the bound
 * RechargeMobileFragment, to the static onCircleFieldClicked; create binds a new instance.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import rx.functions.Action1;

final class MobileVoidCallback implements Action1 {
    private final RechargeMobileFragment fragment;

    private MobileVoidCallback(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeMobileFragment fragment) {
        return new MobileVoidCallback(fragment);
    }

    @Override
    public void call(Object o) {
        RechargeMobileFragment.onCircleFieldClicked(fragment, (Void) o);
    }
}
