/*
 * Success callback for a poll vote. It logs the request map it was built with and passes the
 * emitted Poll to the presenter, to be shown at the stored position.
 */
package com.valvaro.news.mvp;

import com.zalreto.utilities.Logger;
import com.valvaro.news.data.Poll;

import rx.functions.Action1;

import java.util.HashMap;

final class PollResultAction implements Action1 {

    private final NewsDetailPresenter presenter;

    private final HashMap map;

    private final int position, status;

    private PollResultAction(NewsDetailPresenter presenter, HashMap map, int position, int status) {
        this.presenter = presenter;
        this.map = map;
        this.position = position;
        this.status = status;
    }

    public static Action1 of(NewsDetailPresenter presenter, HashMap map, int position, int status) {
        return new PollResultAction(presenter, map, position, status);
    }

    @Override
    public void call(Object o) {
        Logger.log("Poll result onnext: " + map);
        // The item is the merged poll emitted after flatMap, and status holds the font size passed
        // to updatePoll.
        presenter.showPoll(position, (Poll) o, status);
    }

}
