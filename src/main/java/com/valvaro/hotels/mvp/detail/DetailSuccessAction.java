/*
 * Success handler for HotelDetailPresenter2.loadDetail: casts the emitted value to BookingSummary
 * and passes it to the view's showHotelDetail.
 */
package com.valvaro.hotels.mvp.detail;

import com.valvaro.hotels.models.BookingSummary;
import com.valvaro.hotels.mvp.view.HotelDetailView;

import rx.functions.Action1;

final class DetailSuccessAction implements Action1
{
    private final HotelDetailPresenter2 presenter;

    private DetailSuccessAction(HotelDetailPresenter2 presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(HotelDetailPresenter2 presenter)
    {
        return new DetailSuccessAction(presenter);
    }

    @Override
    public void call(Object o)
    {
        final BookingSummary summary = (BookingSummary) o;
        // With no view the summary is dropped; nothing is cached for a later attach.
        if (presenter.getView() != null)
        {
            ((HotelDetailView) presenter.getView()).showHotelDetail(summary);
        }
    }
}
