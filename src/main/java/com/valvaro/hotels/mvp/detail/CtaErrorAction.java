/*
 * Error handler for the availability request that HotelCtaPresenter.loadCta subscribes. It logs
 * the throwable under the presenter's tag and clears the call-to-action by passing null to showCta
 * when a view is present. It then reports the failure with the fixed labels availability and
 * hotel_detail.
 */
package com.valvaro.hotels.mvp.detail;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.mvp.model.HotelDetailCta;
import com.valvaro.hotels.mvp.view.HotelDetailCtaView;

import rx.functions.Action1;

final class CtaErrorAction implements Action1
{
    private final HotelCtaPresenter presenter;

    private CtaErrorAction(HotelCtaPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(HotelCtaPresenter presenter)
    {
        return new CtaErrorAction(presenter);
    }

    @Override
    public void call(Object o)
    {
        Throwable throwable = (Throwable) o;
        Logger.logTagged(HotelCtaPresenter.TAG, (Object) throwable);
        // The view may already be gone when the response arrives, so only the UI step is skipped
        // then; the error is still reported below.
        if (presenter.getView() != null)
        {
            ((HotelDetailCtaView) presenter.getView()).showCta((HotelDetailCta) null);
        }
        HotelErrorReporter.logError("availability", AppUtils.errorType(throwable), "hotel_detail");
    }
}
