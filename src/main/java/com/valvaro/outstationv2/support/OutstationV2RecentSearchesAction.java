/*
 * Emits the stored outstation v2 recent searches when subscribed, using a new interactor each
 * time, with the database query running on the subscribing thread.
 */
package com.valvaro.outstationv2.support;

import com.zalreto.data.RecentSearch;
import rx.Observable;
import rx.Subscriber;

final class OutstationV2RecentSearchesAction implements Observable.OnSubscribe {

    private static final OutstationV2RecentSearchesAction INSTANCE = new OutstationV2RecentSearchesAction();

    private OutstationV2RecentSearchesAction() {
    }

    public static Observable.OnSubscribe getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Subscriber<? super java.util.List<RecentSearch>> subscriber = (Subscriber<? super java.util.List<RecentSearch>>) o;
        // The interactor calls onNext and then onCompleted, so a subscriber gets exactly one list.
        new OutstationV2SearchInteractor().emitRecentSearches(subscriber);
    }
}
