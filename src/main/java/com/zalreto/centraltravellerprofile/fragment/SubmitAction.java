/*
 * Runs the fragment's form submission for each throttled click on the Done button.
 */
package com.zalreto.centraltravellerprofile.fragment;

import rx.functions.Action1;

final class SubmitAction implements Action1 {

    private final CentralAddEditTravellerFragment fragment;

    private SubmitAction(CentralAddEditTravellerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(CentralAddEditTravellerFragment fragment) {
        return new SubmitAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.submit();
    }
}
