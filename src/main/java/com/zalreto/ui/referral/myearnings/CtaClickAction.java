package com.zalreto.ui.referral.myearnings;

import rx.functions.Action1;

/**
 * Click handler for the CTA view; shows the CTA message of the last reply.
 */
final class CtaClickAction implements Action1 {
    private final ReferralCheckerFragment fragment;

    private CtaClickAction(ReferralCheckerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ReferralCheckerFragment fragment) {
        return new CtaClickAction(fragment);
    }

    @Override
    public void call(Object v) {
        ReferralCheckerFragment.showCtaMessage(fragment, (Void) v);
    }
}
