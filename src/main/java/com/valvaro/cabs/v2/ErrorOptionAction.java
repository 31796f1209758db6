/*
 * RxJava callback on an error dialog's selection stream, where each emitted Integer is the index
 * of the chosen CTA in option.cta. It lets TrackErrorHandler act on that CTA first. It then logs
 * the click with the action type, error code, CTA title and option id, through the handler's
 * package-visible analytics and context.
 */
package com.valvaro.cabs.v2;

import com.valvaro.cabs.data.ErrorOption;

import base.shared.res.R;

import rx.functions.Action1;

final class ErrorOptionAction implements Action1 {

    private final TrackErrorHandler owner;
    private final ErrorOption option;
    private final int errorActionType;
    private final String code;

    private ErrorOptionAction(TrackErrorHandler owner, ErrorOption option, int errorActionType, String code) {
        this.owner = owner;
        this.option = option;
        this.errorActionType = errorActionType;
        this.code = code;
    }

    public static Action1 create(TrackErrorHandler owner, ErrorOption option, int errorActionType, String code) {
        return new ErrorOptionAction(owner, option, errorActionType, code);
    }

    @Override
    public void call(Object o) {
        // The index must lie inside option.cta; handleErrorOption reads it first, so an
        // out-of-range index throws before anything is logged.
        owner.handleErrorOption(option, (Integer) o);
        owner.analytics.logConfirmation(owner.context.getString(R.string.tz_cabs_booking_error_pop_up_ctas_clicked),
                String.valueOf(errorActionType), code, option.cta.get((Integer) o).title, null, option.id);
    }
}
