/*
 * Shared stateless function that turns an Observable of integers into
 * FeedFragment.applyCardObservable's Observable of Void, in the shape Rx operators such as flatMap
 * accept.
 */
package com.valvaro.newfeed;

import rx.Observable;
import rx.functions.Func1;

final class FragmentItemFunc implements Func1<Observable<Integer>, Observable<Void>> {

    private static final FragmentItemFunc INSTANCE = new FragmentItemFunc();

    private FragmentItemFunc() {
        // Singleton
    }

    public static Func1<Observable<Integer>, Observable<Void>> get() {
        return INSTANCE;
    }

    @Override
    public Observable<Void> call(final Observable<Integer> interaction) {
        return FeedFragment.applyCardObservable(interaction);
    }
}
