package com.zalreto.calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.timessquare.CalendarCellView;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.calendar.CalendarUtils;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * The fare calendar as the flight search opens it (one way, fares for the route): it asks the
 * backend for the fares, shows their hint, and returns the day the user taps when the user confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class FareCalendarTest {

    @Test
    public void faresAreLoadedAndThePickedDayIsReturned() {
        Screens.signIn();
        Date tomorrow = CalendarUtils.nextDay(CalendarUtils.getStartOfToday());
        Date dayAfter = CalendarUtils.nextDay(tomorrow);
        String fareDay = AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, dayAfter.getTime());
        BackendApplication.answer("notification/batch", "[{\"code\":200,\"body\":{\"info\":\"Lowest fares in green\","
                + "\"fares_data\":{\"onward\":{\"fares\":{\"" + fareDay + "\":{\"fare\":2999}}}}}},"
                + "{\"code\":200,\"body\":[]}]");

        // The request that the flight search builds for the depart tab.
        CalendarRequest request = new CalendarRequest();
        request.tab1 = request.new Tab();
        request.tab1.title = "Depart";
        request.tab1.date = tomorrow;
        CalendarRequest.TabItem ok = request.new TabItem();
        ok.key = "OK";
        ok.priority = 2;
        ok.value = "";
        request.tab1.items = new ArrayList<>();
        request.tab1.items.add(ok);
        request.tab2 = request.new Tab();
        request.tab2.title = "Return";
        request.tab2.items = new ArrayList<>();
        request.category = 2;
        request.fetchFares = true;
        request.requestParams = new HashMap<>();
        request.requestParams.put("src", "BLR");
        request.requestParams.put("des", "DEL");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class);
        intent.putExtra(CalendarActivity.EXTRA_CALENDAR_REQUEST, request);

        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(calendar).contains("Lowest fares in green") ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /notification/batch"));

        // The user taps the day's cell in the calendar.
        View day = Screens.waitFor(() -> dayCell(calendar.getWindow().getDecorView(), dayAfter));
        assertTrue(day.isShown() && day.getWidth() > 0);
        day.performClick();
        calendar.findViewById(R.id.ctaButton).performClick();
        Screens.waitFor(() -> shadowOf(calendar).getResultIntent());

        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        CalendarRequest picked = (CalendarRequest) shadowOf(calendar).getResultIntent()
                .getSerializableExtra(CalendarActivity.EXTRA_CALENDAR_REQUEST);
        assertTrue(CalendarUtils.isSameDay(dayAfter, picked.tab1.date));
    }

    /** The cell of the given day in its own month. */
    static View dayCell(View view, Date date) {
        if (view instanceof CalendarCellView && ((CalendarCellView) view).isCurrentMonth()
                && CalendarUtils.isSameDay(date, cellDate(view.getTag()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View cell = dayCell(((ViewGroup) view).getChildAt(i), date);
            if (cell != null) {
                return cell;
            }
        }
        return null;
    }

    /** The day of a cell's descriptor (the library's class is package-private). */
    static Date cellDate(Object descriptor) {
        try {
            java.lang.reflect.Method getDate = descriptor.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            return (Date) getDate.invoke(descriptor);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
