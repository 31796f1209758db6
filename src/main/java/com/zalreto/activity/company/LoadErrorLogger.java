/*
 * Stateless singleton Rx action that logs network FAQ load errors through logLoadError; it sits
 * beside ErrorLogger in the same chain.
 */
package com.zalreto.activity.company;

import rx.functions.Action1;

final class LoadErrorLogger implements Action1 {
    private static final LoadErrorLogger INSTANCE = new LoadErrorLogger();

    private LoadErrorLogger() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }


    @Override
    public void call(Object o) {
        CompanyActionMenuActivity.logLoadError((Throwable) o);
    }
}
