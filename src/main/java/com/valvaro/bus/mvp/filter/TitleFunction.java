/*
 * Stateless key selector for Observable.distinct, so a single shared instance is used. It returns
 * an attribute's title, which means titles are compared with String.equals, case-sensitively.
 */
package com.valvaro.bus.mvp.filter;

import com.valvaro.bus.models.BusListingFilterData;

final class TitleFunction implements rx.functions.Func1 {
	private static final TitleFunction INSTANCE = new TitleFunction();

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	private TitleFunction() {
		// Restrict outer instantiation
	}

	@Override
	public Object call(final Object o) {
		return ((BusListingFilterData.FilterAttribute) o).title;
	}
}
