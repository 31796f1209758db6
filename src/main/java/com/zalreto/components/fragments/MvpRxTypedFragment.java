/*
 * Mosby view-state fragment that publishes its own lifecycle as an RxLifecycle event stream, so
 * observables can be bound to it. Each lifecycle override pushes the matching FragmentEvent into
 * one BehaviorSubject: creation-side events go out after the superclass call and teardown-side
 * events before it. lifecycle(), bindUntilEvent and bindToLifecycle all read from that same
 * subject.
 */
package com.zalreto.components.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.viewstate.MvpViewStateFragment;
import com.trello.rxlifecycle.FragmentEvent;

public abstract class MvpRxTypedFragment<V extends MvpView, P extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<V>>
        extends MvpViewStateFragment<V, P>
        implements com.trello.rxlifecycle.components.FragmentLifecycleProvider {

    /**
     * A BehaviorSubject replays its latest event to new subscribers, so a late subscriber still
     * learns the current lifecycle stage.
     */
    private final rx.subjects.BehaviorSubject<FragmentEvent> lifecycleSubject = rx.subjects.BehaviorSubject.create();

    @Override
    public final rx.Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    public final <T> rx.Observable.Transformer<? super T, ? extends T> bindUntilEvent(FragmentEvent event) {
        return com.trello.rxlifecycle.RxLifecycle.bindUntilFragmentEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> rx.Observable.Transformer<? super T, ? extends T> bindToLifecycle() {
        // RxLifecycle ends the stream at the event opposite to the last one seen, so a
        // subscription made after RESUME completes at PAUSE.
        return com.trello.rxlifecycle.RxLifecycle.bindFragment(lifecycleSubject);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Emitting before super.onPause lets bound subscriptions end before the superclass runs
        // its pause step.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
