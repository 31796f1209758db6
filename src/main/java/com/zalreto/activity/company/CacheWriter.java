/*
 * Stateless singleton Rx action that saves each emitted TileMenu into TileMenuStore as part of the
 * network FAQ chain.
 */
package com.zalreto.activity.company;

import com.zalreto.landing.TileMenu;
import com.zalreto.landing.TileMenuStore;

import rx.functions.Action1;

final class CacheWriter implements Action1 {
    private static final CacheWriter INSTANCE = new CacheWriter();

    private CacheWriter() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }


    @Override
    public void call(Object o) {
        TileMenuStore.saveMenu((TileMenu) o);
    }
}
