/*
 * Success handler for the favourite change that HotelCtaPresenter sends: it casts the emitted
 * value to HotelFavouriteStatus and passes it to the view's showFavouriteStatus.
 */
package com.valvaro.hotels.mvp.detail;

import com.valvaro.hotels.mvp.model.HotelFavouriteStatus;
import com.valvaro.hotels.mvp.view.HotelDetailCtaView;

import rx.functions.Action1;

final class CtaFavouriteAction implements Action1
{
    private final HotelCtaPresenter presenter;

    private CtaFavouriteAction(HotelCtaPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(HotelCtaPresenter presenter)
    {
        return new CtaFavouriteAction(presenter);
    }

    @Override
    public void call(Object o)
    {
        HotelFavouriteStatus status = (HotelFavouriteStatus) o;
        // Uses isViewAttached rather than a null check on getView, so a result that arrives after
        // the view detaches is dropped.
        if (presenter.isViewAttached())
        {
            final HotelDetailCtaView view = (HotelDetailCtaView) presenter.getView();
            view.showFavouriteStatus(status);
        }
    }
}
