package com.valvaro.deals_v2.activities;

/**
 * Passes the value, cast to Integer, to DealsOrderReviewActivity.onErrorCode for the bound
 * activity. Any other type throws at the cast.
 */
final class DealsOrderReviewCodeAction  implements i.d.c_2 {
    private final DealsOrderReviewActivity activity;

    private DealsOrderReviewCodeAction(DealsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static i.d.c_2 create(DealsOrderReviewActivity activity) {
        return new DealsOrderReviewCodeAction(activity);
    }

    @Override public void call(Object o) {
        DealsOrderReviewActivity.onErrorCode(activity, (Integer) o);
    }
}
