/*
 * Rx Action1 that forwards each emitted CharSequence, together with its bound
 * RechargeMobileFragment, to the static RechargeMobileFragment.onPhoneNumberChanged; create binds
 * a new instance to one fragment.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import rx.functions.Action1;

final class MobileMessageCallback implements Action1 {
    private final RechargeMobileFragment fragment;

    private MobileMessageCallback(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeMobileFragment fragment) {
        return new MobileMessageCallback(fragment);
    }

    @Override
    public void call(Object o) {
        RechargeMobileFragment.onPhoneNumberChanged(fragment, (CharSequence) o);
    }
}
