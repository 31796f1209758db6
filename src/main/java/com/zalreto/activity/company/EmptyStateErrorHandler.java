/*
 * Rx error callback for the combined FAQ load: any error, whatever its type, shows the no-FAQ
 * state if the list is still empty.
 */
package com.zalreto.activity.company;

import rx.functions.Action1;

final class EmptyStateErrorHandler implements Action1 {
    private final CompanyActionMenuActivity activity;

    private EmptyStateErrorHandler(CompanyActionMenuActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CompanyActionMenuActivity activity) {
        return new EmptyStateErrorHandler(activity);
    }


    @Override
    public void call(Object o) {
        activity.showEmptyState();
    }
}
