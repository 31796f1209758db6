/*
 * Predicate that selects attributes whose trimmed, lower-cased title starts with the lower-cased
 * prefix; a null prefix matches nothing.
 */
package com.valvaro.bus.mvp.filter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.models.BusListingFilterData;

final class TitlePrefixFilter implements rx.functions.Func1 {
	private final String prefix;

	private TitlePrefixFilter(final String prefix) {
		this.prefix = prefix;
	}

	public static rx.functions.Func1 forPrefix(final String prefix) {
		return new TitlePrefixFilter(prefix);
	}

	@Override
	public Object call(final Object o) {
		final BusListingFilterData.FilterAttribute attribute = (BusListingFilterData.FilterAttribute) o;
		// The prefix is lower-cased but not trimmed, so "ma" matches a title of "  Main Gate".
		return !StringUtils.isNull(prefix) && attribute.title.toLowerCase().trim().startsWith(prefix.toLowerCase());
	}
}
