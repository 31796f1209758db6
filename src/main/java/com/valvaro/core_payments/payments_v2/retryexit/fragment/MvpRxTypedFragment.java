/*
 * Base fragment that turns its own lifecycle callbacks into a stream of FragmentEvent values, so
 * RxJava subscriptions can be bound to them through RxLifecycle. Each callback pushes its event
 * into one BehaviorSubject, which replays the latest event to late subscribers. lifecycle()
 * exposes that subject read-only, and the two bind methods build transformers that end a stream at
 * a chosen event or at the matching one.
 */
package com.valvaro.core_payments.payments_v2.retryexit.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.viewstate.MvpViewStateFragment;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.components.FragmentLifecycleProvider;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class MvpRxTypedFragment<V extends MvpView, P extends MvpBasePresenter<V>> extends
	MvpViewStateFragment<V, P> implements FragmentLifecycleProvider {

/**
 * Starts empty, so a subscriber that arrives before onAttach sees no event until the first
 * callback runs.
 */
private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

	@Override
	public final Observable<FragmentEvent> lifecycle() {
		return lifecycleSubject.asObservable();
	}

	@Override
	public final <T> Observable.Transformer<? super T, ? extends T> bindUntilEvent(FragmentEvent event) {
		return RxLifecycle.bindUntilFragmentEvent(lifecycleSubject, event);
	}

	@Override
	public final <T> Observable.Transformer<? super T, ? extends T> bindToLifecycle() {
		// RxLifecycle.bindFragment ends the stream at the event opposite the latest one; for
		// example, a stream bound after START ends at STOP.
		return RxLifecycle.bindFragment(lifecycleSubject);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Creation-side events are sent after super, so listeners see a fragment that is already
		// in that state.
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
		// Teardown-side events are sent before super, so bound streams stop while the fragment is
		// still intact.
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
