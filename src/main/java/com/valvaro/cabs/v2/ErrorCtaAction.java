/*
 * RxJava callback that captures a TrackErrorHandler and one error-dialog CTA. On any emission it
 * opens the app named by that CTA's packageName through openRedirectApp and does not use the
 * emitted value.
 */
package com.valvaro.cabs.v2;

import com.valvaro.cabs.data.ErrorOption;

import rx.functions.Action1;

final class ErrorCtaAction implements Action1 {

    private final TrackErrorHandler owner;
    private final ErrorOption.Cta cta;

    private ErrorCtaAction(TrackErrorHandler owner, ErrorOption.Cta cta) {
        this.owner = owner;
        this.cta = cta;
    }

    public static Action1 create(TrackErrorHandler owner, ErrorOption.Cta cta) {
        return new ErrorCtaAction(owner, cta);
    }

    @Override
    public void call(Object o) {
        owner.openRedirectApp(cta.data.packageName);
    }
}
