/*
 * An Rx Action1 that ignores the emitted value and makes a CabsInfoSummaryView open its car info
 * dialog on the FragmentManager captured at creation, as wired up by
 * CabsInfoSummaryView.bindViews.
 */
package com.valvaro.cabs.v2.view;

import android.support.v4.app.FragmentManager;
import rx.functions.Action1;

final class InfoSummaryVoidAction implements Action1 {
    private final CabsInfoSummaryView view;
    private final FragmentManager fragmentManager;

    private InfoSummaryVoidAction(CabsInfoSummaryView view, FragmentManager fragmentManager) {
        this.view = view;
        this.fragmentManager = fragmentManager;
    }

    public static Action1 create(CabsInfoSummaryView view, FragmentManager fragmentManager) {
        return new InfoSummaryVoidAction(view, fragmentManager);
    }

    @Override public void call(Object p1) {
        view.showCarInfoDialog(fragmentManager);
    }
}
