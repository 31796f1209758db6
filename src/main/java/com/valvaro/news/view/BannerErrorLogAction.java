/*
 * Error callback for the banner's unsubscribe stream. One shared, stateless instance casts each
 * received object to Throwable and passes it to BannerViewHolder.logError.
 */
package com.valvaro.news.view;

import rx.functions.Action1;

final class BannerErrorLogAction implements Action1
{

    private static final BannerErrorLogAction INSTANCE = new BannerErrorLogAction();

    private BannerErrorLogAction()
    {

    }

    public static Action1 instance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object o)
    {
        BannerViewHolder.logError((Throwable) o);
    }
}
