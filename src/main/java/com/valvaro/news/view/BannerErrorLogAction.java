package com.valvaro.news.view;

import i.d.c_2;

/**
 * Shared single instance; logs the throwable it receives.
 */
final class BannerErrorLogAction implements c_2
{

    private static final BannerErrorLogAction INSTANCE = new BannerErrorLogAction();

    private BannerErrorLogAction()
    {

    }

    public static c_2 instance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object o)
    {
        BannerViewHolder.logError((Throwable) o);
    }
}
