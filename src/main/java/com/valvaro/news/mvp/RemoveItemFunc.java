/*
 * flatMap function that turns each server Poll into the Observable from the presenter's
 * updatePollState, together with the poll that was held when the vote was sent.
 */
package com.valvaro.news.mvp;

import com.valvaro.news.data.Poll;

import rx.functions.Func1;

final class RemoveItemFunc implements Func1 {

    private final NewsDetailPresenter presenter;

    private final Poll poll;

    private RemoveItemFunc(NewsDetailPresenter presenter, Poll poll) {
        this.presenter = presenter;
        this.poll = poll;
    }

    public static Func1 of(NewsDetailPresenter presenter, Poll poll) {
        return new RemoveItemFunc(presenter, poll);
    }

    @Override
    public Object call(Object o) {
        // Passes the server reply first and the held poll second.
        return presenter.updatePollState((Poll) o, poll);
    }

}
