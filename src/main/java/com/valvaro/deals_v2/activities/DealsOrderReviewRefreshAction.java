package com.valvaro.deals_v2.activities;

/**
 * Hides the bound activity's loader each time it runs. No value is passed in.
 */
final class DealsOrderReviewRefreshAction  implements i.d.b_2 {
    private final DealsOrderReviewActivity activity;

    private DealsOrderReviewRefreshAction(DealsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static i.d.b_2 create(DealsOrderReviewActivity activity) {
        return new DealsOrderReviewRefreshAction(activity);
    }

    @Override public void a() {
        activity.hideLoader();
    }
}
