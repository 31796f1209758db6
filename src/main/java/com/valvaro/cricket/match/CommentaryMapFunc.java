/*
 * Adapts the presenter's commentary mapping to a raw RxJava Func1, so a stream of raw commentary
 * lists can be mapped into display items. The input is cast unchecked to List<CricketCommentary>.
 */
package com.valvaro.cricket.match;

import com.valvaro.cricket.model.CricketCommentary;

import java.util.List;

import rx.functions.Func1;

final class CommentaryMapFunc implements Func1 {

    private final CricketPresenter presenter;

    private CommentaryMapFunc(CricketPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(CricketPresenter presenter) {
        return new CommentaryMapFunc(presenter);
    }

    @Override
    public Object call(Object object) {
        return presenter.mapCommentaries((List<CricketCommentary>) object);
    }
}
