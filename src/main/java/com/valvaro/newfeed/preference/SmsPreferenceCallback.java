/*
 * An Action1 that ignores its Void value and asks the held SMSPreferenceFragment to fetch its SMS
 * accounts again.
 */
package com.valvaro.newfeed.preference;

import rx.functions.Action1;

final class SmsPreferenceCallback implements Action1<Void> {

    private final SMSPreferenceFragment fragment;

    private SmsPreferenceCallback(SMSPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so this factory is the only way to get one.
     */
    public static Action1<Void> create(SMSPreferenceFragment fragment) {
        return new SmsPreferenceCallback(fragment);
    }

    @Override
    public void call(Void o) {
            fragment.fetchSmsAccounts();
    }
}
