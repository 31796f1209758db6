/*
 * RxJava map function that passes each emitted NewsContentData to the presenter's
 * addSourceAndLinks and emits the same object after it has been extended.
 */
package com.valvaro.news.mvp;

import com.valvaro.news.data.NewsContentData;

import rx.functions.Func1;

final class AddSourceFunc implements Func1 {

    private final NewsDetailPresenter presenter;

    private AddSourceFunc(NewsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 of(NewsDetailPresenter presenter) {
        return new AddSourceFunc(presenter);
    }

    @Override
    public Object call(Object o) {
        // The input is cast to NewsContentData; an item of any other type throws
        // ClassCastException.
        return presenter.addSourceAndLinks((NewsContentData) o);
    }


}
