/*
 * OnSubscribe that runs on each subscription. It copies each option's description and votes from
 * oldPoll into newPoll, marks newPoll as chosen and emits it once.
 */
package com.valvaro.news.mvp;

import com.valvaro.news.data.Poll;

import rx.Observable;
import rx.Subscriber;

final class PollUpdateAction implements Observable.OnSubscribe {

    private final Poll oldPoll, newPoll;

    private PollUpdateAction(Poll oldPoll, Poll newPoll) {
        this.oldPoll = oldPoll;
        this.newPoll = newPoll;
    }

    public static Observable.OnSubscribe of(Poll oldPoll, Poll newPoll) {
        return new PollUpdateAction(oldPoll, newPoll);
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        // With oldPoll, selectedOption becomes 1; without it, it is reset to -1.
        if (oldPoll != null) {
            newPoll.selectedOption = 1;
            int size = newPoll.options.size();
            // Loops over newPoll's option count and reads oldPoll at the same index, so oldPoll
            // needs at least as many options.
            for (int i=0; i < size; i++) {
                newPoll.options.get(i).description = oldPoll.options.get(i).description;
                newPoll.options.get(i).votes = oldPoll.options.get(i).votes;
            }

        } else {
            newPoll.selectedOption = -1;
        }
        subscriber.onNext(newPoll);
    }

}
