/*
 * Click handler for the fare-detail icon. It records a tally info click event, then opens the
 * final amount dialog for the order captured when the subscription was made.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.activity;

import com.zalreto.data.payment.OrderDataBean;

import rx.functions.Action1;

/**
 * Show Final Amount Dialog
 */
final class ShowFinalAmountDialogAction implements Action1 {

    private final MergedOrderReviewBaseActivity activity;
    private final OrderDataBean bean;

    private ShowFinalAmountDialogAction(final MergedOrderReviewBaseActivity activity,
                                        final OrderDataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public static Action1 create(final MergedOrderReviewBaseActivity activity,
                                 final OrderDataBean bean) {
        return new ShowFinalAmountDialogAction(activity, bean);
    }


    @Override
    public void call(Object o) {
        // Tracking reads the presenter's current order, while the dialog uses the captured bean,
        // so the two can differ if the order changed after binding.
        activity.trackTallyInfoClick();
        activity.showFinalAmountTally(bean);
    }

}
