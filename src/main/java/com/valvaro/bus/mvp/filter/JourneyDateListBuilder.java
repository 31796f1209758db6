/*
 * Builds a strip of five dates around the requested journey date. The offsets depend on whether
 * that date is today, tomorrow or later. Only the entry for the journey date itself is flagged
 * true.
 */
package com.valvaro.bus.mvp.filter;

import com.zalreto.utilities.AppUtils;
import com.valvaro.bus.models.BusTicketInfo;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class JourneyDateListBuilder {
	public List<BusTicketInfo> buildDateList(BusListingRequest request) {
		ArrayList<BusTicketInfo> dateList = new ArrayList<>();
		final Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(request.date);
		// For today the offsets are 0 to 4, so no past day is listed. Any other date D gives
		// entries for D-2 through D+2, with D in the middle.
		if (AppUtils.isToday(new Date(request.date))) {
			for (int i = 0; i <= 4; i++) {
				addDateEntry(dateList, request, calendar, i);
			}
		} else if (AppUtils.daysBetween(AppUtils.todayMidnight().getTime(), new Date(request.date)) == 1) {
			// Tomorrow shows one day back and three ahead; any other date shows two days either
			// side.
			for (int i = -1; i <= 3; i++) {
				addDateEntry(dateList, request, calendar, i);
			}
		} else {
			for (int i = -2; i <= 2; i++) {
				addDateEntry(dateList, request, calendar, i);
			}
		}
		return dateList;
	}

	private void addDateEntry(final List<BusTicketInfo> dateList, final BusListingRequest request, final Calendar calendar, final int i) {
		// One calendar is shared across calls, so it is set back to request.date after each entry.
		// Without that reset the offsets would pile up: -2, -1, 0 would land on D-2, D-3, D-3.
		calendar.add(Calendar.DAY_OF_YEAR, i);
		if (i == 0) {
			dateList.add(new BusTicketInfo(calendar.getTimeInMillis(), AppUtils.formatDate(AppUtils.DatePattern.E, calendar.getTimeInMillis()), AppUtils.formatDate(AppUtils.DatePattern.DD, calendar.getTimeInMillis()), true)
			);
		} else {
			dateList.add(new BusTicketInfo(calendar.getTimeInMillis(), AppUtils.formatDate(AppUtils.DatePattern.E, calendar.getTimeInMillis()), AppUtils.formatDate(AppUtils.DatePattern.DD, calendar.getTimeInMillis()), false)
			);
		}
		calendar.setTimeInMillis(request.date);
		// Reset date
	}
}
