package com.zalreto.ui.referral.myearnings;

import android.view.View;

/**
 * Toolbar navigation click; closes the checker dialog.
 */
final class NavigationClickAction implements View.OnClickListener {
    private final ReferralCheckerFragment fragment;

    private NavigationClickAction(ReferralCheckerFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ReferralCheckerFragment fragment) {
        return new NavigationClickAction(fragment);
    }

    @Override
    public void onClick(View view) {
        ReferralCheckerFragment.dismissDialog(fragment, view);
    }
}
