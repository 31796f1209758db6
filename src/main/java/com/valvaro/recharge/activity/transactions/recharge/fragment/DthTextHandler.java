/*
 * Binds one RechargeDthFragment to an Action1 that casts each emitted item directly to
 * CharSequence and passes it to the fragment's onSubscriberIdChanged.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DthTextHandler implements rx.functions.Action1 {

    private final RechargeDthFragment fragment;

    private DthTextHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthFragment fragment) {
        return new DthTextHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onSubscriberIdChanged((CharSequence) o);
    }
}
