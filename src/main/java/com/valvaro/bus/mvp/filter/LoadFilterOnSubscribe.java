/*
 * Wraps BusListingFilterPresenter.buildFilterMap as an Observable source. On each subscription the
 * map is built on the subscribing thread and emitted once, followed by completion.
 */
package com.valvaro.bus.mvp.filter;

import com.zalreto.utilities.Logger;
import com.valvaro.bus.models.BusListingFilterData;

import java.util.List;
import java.util.Map;

final class LoadFilterOnSubscribe implements rx.Observable.OnSubscribe<List<Map<String, List<String>>>> {
	private final BusListingFilterPresenter presenter;
	private final BusListingFilterData data;

	private LoadFilterOnSubscribe(final BusListingFilterPresenter presenter, final BusListingFilterData data) {
		this.presenter = presenter;
		this.data = data;
	}

	public static rx.Observable.OnSubscribe<List<Map<String, List<String>>>> of(final BusListingFilterPresenter presenter, final BusListingFilterData data) {
		return new LoadFilterOnSubscribe(presenter, data);
	}

	@Override
	public void call(rx.Subscriber<? super List<Map<String, List<String>>>> yourOnSubscriberSuperObject) {
		try {
			final List<Map<String, List<String>>> maps = presenter.buildFilterMap(data);
			yourOnSubscriberSuperObject.onNext(maps);
			yourOnSubscriberSuperObject.onCompleted();
		} catch (Exception e) {
			yourOnSubscriberSuperObject.onError(e);
			Logger.logError(BusListingFilterPresenter.TAG, e);
		}
	}
}
