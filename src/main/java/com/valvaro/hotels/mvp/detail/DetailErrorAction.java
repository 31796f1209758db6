/*
 * Error handler for the booking request in HotelDetailPresenter2.loadDetail. It logs the throwable
 * under that presenter's tag and shows it through showDetailError when a view is present. It then
 * reports it with the labels review and hotel_order_review.
 */
package com.valvaro.hotels.mvp.detail;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.mvp.view.HotelDetailView;

import rx.functions.Action1;

final class DetailErrorAction implements Action1
{
    private final HotelDetailPresenter2 presenter;

    private DetailErrorAction(HotelDetailPresenter2 presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(HotelDetailPresenter2 presenter)
    {
        return new DetailErrorAction(presenter);
    }

    @Override
    public void call(Object o)
    {
        Throwable throwable = (Throwable) o;
        Logger.logTagged(HotelDetailPresenter2.TAG, (Object) throwable);

        // The report below runs whether or not the view is still there.
        if (presenter.getView() != null)
        {
            ((HotelDetailView) presenter.getView()).showDetailError(throwable);
        }
        HotelErrorReporter.logError("review", AppUtils.errorType(throwable), "hotel_order_review");
    }
}
