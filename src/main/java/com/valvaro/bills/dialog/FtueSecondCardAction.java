/*
 * Handles the first FTUE card's proceed event: it ignores the emitted Boolean, swaps in the second
 * card using the fragment manager captured at subscription time, then reports the ftuecard1 click.
 */
package com.valvaro.bills.dialog;

import android.support.v4.app.FragmentManager;
import com.valvaro.bills.R;

import rx.functions.Action1;

final class FtueSecondCardAction implements Action1<Boolean> {

    private final BillPaymentFtueDialog dialog;

    private final FragmentManager fragmentManager;

    private FtueSecondCardAction(final BillPaymentFtueDialog dialog, final FragmentManager fragmentManager) {
        this.dialog = dialog;
        this.fragmentManager = fragmentManager;
    }

    public static Action1<Boolean> create(final BillPaymentFtueDialog dialog, final FragmentManager fragmentManager) {
        return new FtueSecondCardAction(dialog, fragmentManager);
    }

    @Override
    public void call(final Boolean aBoolean) {
        // The second card is placed before tracking, and showSecondFtue also subscribes to that
        // card's CTA.
        dialog.showSecondFtue(fragmentManager);
        dialog.trackCtaClick(R.string.tz_bills_ftuecard1_cta_clicked);
    }
}
