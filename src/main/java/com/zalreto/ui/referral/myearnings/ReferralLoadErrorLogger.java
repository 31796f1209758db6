/*
 * Shared single instance used as the error callback for check button clicks; it casts each error
 * to Throwable and passes it to the fragment's logLoadError.
 */
package com.zalreto.ui.referral.myearnings;

import rx.functions.Action1;

final class ReferralLoadErrorLogger implements Action1 {
    private static final ReferralLoadErrorLogger INSTANCE = new ReferralLoadErrorLogger();

    private ReferralLoadErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ReferralCheckerFragment.logLoadError((Throwable) o);
    }
}
