/*
 * Success callback that casts the emitted value to HotelFavouriteStatus and forwards it to
 * FavouriteListingPresenter.onFavouriteStatus; any other type fails the cast with
 * ClassCastException.
 */
package com.valvaro.hotels.mvp.detail;

import com.valvaro.hotels.mvp.model.HotelFavouriteStatus;

import rx.functions.Action1;

final class FavouriteStatusAction2 implements Action1
{
    private final FavouriteListingPresenter presenter;

    private FavouriteStatusAction2(FavouriteListingPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(FavouriteListingPresenter presenter)
    {
        return new FavouriteStatusAction2(presenter);
    }

    @Override
    public void call(Object o)
    {
        presenter.onFavouriteStatus((HotelFavouriteStatus) o);
    }
}
