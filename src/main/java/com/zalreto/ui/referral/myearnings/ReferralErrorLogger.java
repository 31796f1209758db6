/*
 * Shared single instance used as the error callback for the editor action subscription; it casts
 * each error to Throwable and passes it to the fragment's logError.
 */
package com.zalreto.ui.referral.myearnings;

import rx.functions.Action1;

final class ReferralErrorLogger implements Action1 {
    private static final ReferralErrorLogger INSTANCE = new ReferralErrorLogger();

    private ReferralErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ReferralCheckerFragment.logError((Throwable) o);
    }
}
