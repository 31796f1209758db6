/*
 * Error handler for the favourite change request; it casts the emitted value to Throwable and
 * hands it to HotelCtaPresenter.handleError, which logs it and shows the CTA error on an attached
 * view.
 */
package com.valvaro.hotels.mvp.detail;

import rx.functions.Action1;

final class CtaFavouriteErrorAction implements Action1
{
    private final HotelCtaPresenter presenter;

    private CtaFavouriteErrorAction(HotelCtaPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(HotelCtaPresenter presenter)
    {
        return new CtaFavouriteErrorAction(presenter);
    }

    @Override
    public void call(Object o)
    {
        presenter.handleError((Throwable) o);
    }
}
