/*
 * Rx error callback for the offer banner request. It casts the error to Throwable, and the
 * activity falls back to its title card with offers hidden.
 */
package com.zalreto.activity.company;

import rx.functions.Action1;

final class ErrorHandler implements Action1 {
    private final CompanyActionMenuActivity activity;

    private ErrorHandler(CompanyActionMenuActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CompanyActionMenuActivity activity) {
        return new ErrorHandler(activity);
    }


    @Override
    public void call(Object o) {
        activity.showOffersError((Throwable) o);
    }
}
