/*
 * Error callback that casts the emitted value to Throwable and forwards it to
 * FavouriteListingPresenter.onFavouriteError; any other type fails the cast with
 * ClassCastException.
 */
package com.valvaro.hotels.mvp.detail;

import rx.functions.Action1;

final class FavouriteErrorAction2 implements Action1
{
    private final FavouriteListingPresenter presenter;

    private FavouriteErrorAction2(FavouriteListingPresenter presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(FavouriteListingPresenter presenter)
    {
        return new FavouriteErrorAction2(presenter);
    }

    @Override
    public void call(Object o)
    {
        presenter.onFavouriteError((Throwable) o);
    }
}
