/*
 * Turns item clicks on a LinearListView into an observable of clicked positions, setting a
 * listener on subscribe and clearing it on unsubscribe.
 */
package com.zalreto.utilities.rx;

import android.view.View;

import rx.android.MainThreadSubscription;
import com.jakewharton.rxbinding.internal.Preconditions;
import com.linearlistview.LinearListView;

import rx.Observable;
import rx.Subscriber;

final class ListViewItemClickOnSubscribe implements Observable.OnSubscribe<Integer> {
    private final LinearListView listView;

    public ListViewItemClickOnSubscribe(LinearListView listView) {
        this.listView = listView;
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        // Throws unless called on the main thread, since the listener is set on a view.
        Preconditions.checkUiThread();

        final LinearListView.OnItemClickListener listener = new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(position);
                }
            }
        };

        // Replaces any listener already set, so a second subscriber takes over clicks from the
        // first.
        listView.setOnItemClickListener(listener);

        subscriber.add(new MainThreadSubscription() {
            @Override protected void onUnsubscribe() {
                // MainThreadSubscription runs this removal on the main thread.
                listView.setOnItemClickListener(null);
            }
        });
    }
}
