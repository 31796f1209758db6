package com.zalreto.surfacing.view;

import com.zalreto.components.fragments.GarmeFenCash;

import rx.functions.Action1;

/**
 * Success callback for the wallet request; the value must be a GarmeFenCash or the cast throws.
 */
final class AppendHeaderAction implements Action1 {
    private final ValvaroCashLandingCardView owner;

    private AppendHeaderAction(ValvaroCashLandingCardView view) {
        owner = view;
    }

    public static Action1 create(ValvaroCashLandingCardView view) {
        return new AppendHeaderAction(view);
    }

    @Override
    public void call(Object o) {
        owner.headerText.append(String.valueOf(((GarmeFenCash) o).pointsAvailable));
    }
}
