/*
 * Error callback for a poll vote. It clears the poll's selection and asks the presenter to redraw
 * that poll at the stored position. status holds the font size that updatePoll was given.
 */
package com.valvaro.news.mvp;

import com.valvaro.news.data.Poll;

import rx.functions.Action1;

final class PollErrorAction implements Action1 {

    private final NewsDetailPresenter presenter;

    private final Poll poll;

    private final int position, status;

    private PollErrorAction(NewsDetailPresenter presenter, Poll poll, int position, int status) {
        this.presenter = presenter;
        this.poll = poll;
        this.position = position;
        this.status = status;
    }

    public static Action1 of(NewsDetailPresenter presenter, Poll poll, int position, int status) {
        return new PollErrorAction(presenter, poll, position, status);
    }

    @Override
    public void call(Object o) {
        // -1 marks that no option is chosen.
        poll.selectedOption = -1;
        presenter.showPoll(position, poll, status);
    }

}
