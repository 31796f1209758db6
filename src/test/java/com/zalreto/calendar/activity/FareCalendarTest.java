package com.zalreto.calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.timessquare.CalendarCellView;
import com.valvaro.flightsv2.activity.FlightsLandingActivity;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.calendar.CalendarUtils;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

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

    @Test
    public void aHolidayPickedSetsTheTravelDatesAndItsDayIsMarked() {
        Screens.signIn();
        Date diwaliStart = daysFromToday(21);
        Date diwaliEnd = daysFromToday(23);
        BackendApplication.answer("notification/batch", "[{\"code\":200,\"body\":{}},{\"code\":200,\"body\":["
                + "{\"holiday_name\":\"Founders day\",\"start_date\":\"" + iso(daysFromToday(40)) + "\"},"
                + "{\"holiday_name\":\"Diwali break\",\"start_date\":\"" + iso(diwaliStart) + "\",\"end_date\":\"" + iso(diwaliEnd) + "\"}]}]");

        // The flight search, Mumbai to Kolkata, opens the calendar from its depart date.
        FlightsLandingActivity search = Robolectric.buildActivity(FlightsLandingActivity.class, DeepLinkRouter.resolveUrlIntent(
                "garmefen://garmefen/valvaro_flights/landing?src_code=BOM&src_city=Mumbai&des_code=CCU&des_city=Kolkata").getIntent()).setup().get();
        View depart = Screens.waitFor(() -> search.findViewById(R.id.rl_depart));
        Screens.assertOnScreen(depart);
        depart.performClick();
        Intent opened = Screens.waitFor(() -> shadowOf(search).getNextStartedActivity());
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, opened).setup().get();

        // The holidays banner opens the list; the second holiday is picked.
        View banner = Screens.waitFor(() -> calendar.findViewById(R.id.parentView));
        Screens.assertOnScreen(banner);
        banner.performClick();
        Dialog list = Screens.waitFor(() -> ShadowDialog.getLatestDialog());
        RecyclerView holidays = list.findViewById(R.id.rvHolidaysList);
        View diwali = Screens.waitFor(() -> holidays.findViewHolderForAdapterPosition(1)).itemView;
        Screens.assertOnScreen(diwali);
        diwali.performClick();

        Screens.waitFor(() -> "Travel dates include Diwali break".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        SimpleDateFormat tab = new SimpleDateFormat("EEE, dd MMM", Locale.ENGLISH);
        List<String> shown = Screens.visibleTexts(calendar);
        assertTrue(shown.toString(), shown.contains(tab.format(diwaliStart)) && shown.contains(tab.format(diwaliEnd)));
        // the holiday's first day carries the marker
        View cell = Screens.waitFor(() -> dayCell(calendar.getWindow().getDecorView(), diwaliStart));
        View marker = ((ViewGroup) cell.findViewById(R.id.tz_day_cell_date_frame)).getChildAt(1);
        assertEquals(View.VISIBLE, marker.getVisibility());
    }

    static String iso(Date date) {
        return AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, date.getTime());
    }

    /** The start of the day that many days after today. */
    static Date daysFromToday(int days) {
        Calendar day = Calendar.getInstance();
        day.setTime(CalendarUtils.getStartOfToday());
        day.add(Calendar.DATE, days);
        return day.getTime();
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
