package com.valvaro.flightsv2.dialogs;

import rx.functions.Action1;

/**
 * An RxJava Action1 bound by create to one FlightsErrorDialogFragment. Each click ignores its
 * value, runs handleCta on ctaList entry 2 and, once that returns, calls dismissDialog.
 */
final class FlightsErrorThirdCtaAction implements Action1 {
    private final FlightsErrorDialogFragment fragment;

    private FlightsErrorThirdCtaAction(FlightsErrorDialogFragment flightsErrorDialogFragment) {
        this.fragment = flightsErrorDialogFragment;
    }

    public static Action1 create(FlightsErrorDialogFragment flightsErrorDialogFragment) {
        return new FlightsErrorThirdCtaAction(flightsErrorDialogFragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment.handleCta(this.fragment.error.data.ctaList.get(2));
        this.fragment.dismissDialog();
    }
}
