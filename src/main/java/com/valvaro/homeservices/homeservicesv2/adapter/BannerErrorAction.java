package com.valvaro.homeservices.homeservicesv2.adapter;

import i.d.c_2;

final class BannerErrorAction implements c_2 {

    private static final BannerErrorAction INSTANCE = new BannerErrorAction();

    private BannerErrorAction() {
    }

    /**
     * Every banner holder reuses this one stateless instance.
     */
    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Throwable e = (Throwable) o;
        BannerAdapter.BannerViewHolder.logError(e);
    }
}
