/*
 * Success handler for loadCta: casts the emitted value to HotelDetailCta and shows it on the
 * presenter's view.
 */
package com.valvaro.hotels.mvp.detail;

import com.valvaro.hotels.mvp.model.HotelDetailCta;
import com.valvaro.hotels.mvp.view.HotelDetailCtaView;

import rx.functions.Action1;

final class CtaSuccessAction implements Action1
{
    private final HotelCtaPresenter presenter;

    private CtaSuccessAction(HotelCtaPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(HotelCtaPresenter presenter)
    {
        return new CtaSuccessAction(presenter);
    }

    @Override
    public void call(Object o)
    {
        HotelDetailCta detailcta = (HotelDetailCta) o;
        // Skipped when no view is present, so a late response is dropped and not kept for a later
        // attach.
        if (presenter.getView() != null)
        {
            ((HotelDetailCtaView) presenter.getView()).showCta(detailcta);
        }
    }
}
