package com.valvaro.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvaro.bus.activities.BusCityPointPickerActivity;
import com.valvaro.bus.activities.BusLandingActivity;
import com.valvaro.bus.activities.BusTravellerDetailsActivity;
import com.valvaro.bus.activities.BusListingActivity;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.mvp.activity.BusSeatingActivity;
import com.valvaro.bus.mvp.fragment.BusListingFilterFragment;
import com.valvaro.bus.mvp.fragment.BusSearchBoxFragment;
import com.valvaro.bus.mvp.model.BusCityPointRequest;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;
import com.valvaro.bus.view.BusSeatingImage;
import com.valvaro.bus.view.QuickFilterItemView;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.calendar.model.CalendarRequest;
import com.linearlistview.LinearListView;

import okhttp3.mockwebserver.MockResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** Booking a bus: the search (from, to, date) on the bus home opens the results, which a filter reloads; a chosen bus opens its seat map (Retry reloads one that failed); the order review shows the order alone. */
@RunWith(RobolectricTestRunner.class)
public class BusBookingTest {

    @Test
    public void searchWithBothCitiesAndADateOpensTheResults() {
        Screens.signIn();
        Intent listing = search();
        assertEquals(BusListingActivity.class.getName(), listing.getComponent().getClassName());
        BusListingRequest request = Parcels.unwrap(listing.getParcelableExtra(BusHelper.EXTRA_LISTING_REQUEST));
        assertEquals(11, request.fromId);
        assertEquals("Goa", request.toName);
        assertEquals(22, request.toId);
        assertEquals(searchedDate, request.date);
    }

    static final String BUSES = "{\"pageMetaData\":{\"seatLayoutFlavour\":\"v1\"},\"data\":[{\"viewType\":\"BUS\",\"item\":{"
            + "\"tripId\":\"77\",\"operator\":\"Green Line\",\"busType\":\"AC Sleeper\",\"ota\":[\"ota1\"],"
            + "\"formattedDepartureTime\":\"21:00\",\"formattedArrivalTime\":\"06:00\",\"discountedPrice\":\"900\",\"availableSeats\":12}}]}";

    @Test
    public void theResultsListTheBusesAndAChosenBusOpensItsSeatMap() {
        Screens.signIn();
        BackendApplication.answer("bus/search", new MockResponse().setBody(BUSES).setBodyDelay(2, java.util.concurrent.TimeUnit.SECONDS));
        BusListingActivity listing = Robolectric.buildActivity(BusListingActivity.class, search()).setup().get();
        RecyclerView rows = listing.findViewById(R.id.tz_rv_bus_listing);
        Screens.waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0 ? true : null);
        assertFalse(Screens.visibleTexts(listing).toString(), Screens.visibleTexts(listing) // the loading rows show no error
                .contains(listing.getString(R.string.tz_error_view_retry)));
        Screens.waitFor(() -> Screens.visibleTexts(listing).contains("Green Line") ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /bus/search"));

        rowShowing(listing.getWindow().getDecorView(), "Green Line").performClick();
        Intent seats = Screens.waitFor(() -> shadowOf(listing).getNextStartedActivity());
        assertEquals(BusSeatingActivity.class.getName(), seats.getComponent().getClassName());
        BusCheckOutRequest bus = Parcels.unwrap(seats.getParcelableExtra(BusHelper.EXTRA_CHECKOUT_REQUEST));
        assertEquals("77", bus.tripId);
        assertEquals(11, bus.source);
        assertEquals("ota1", bus.ota);
    }

    @Test
    public void tomorrowsResultsStripStartsTodayAndTheirEditSearchesAgain() {
        Screens.signIn();
        BackendApplication.answer("bus/search", BUSES);
        BusListingActivity listing = Robolectric.buildActivity(BusListingActivity.class, search(1)).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(listing).contains("Green Line") ? true : null);
        android.support.design.widget.TabLayout dates = listing.findViewById(R.id.tz_date_picker_tab);
        TextView first = dates.getTabAt(0).getCustomView().findViewById(R.id.tz_date); // no past day to pick
        assertEquals(com.zalreto.utilities.AppUtils.formatDate(com.zalreto.utilities.AppUtils.DatePattern.DD,
                System.currentTimeMillis()), first.getText().toString());
        assertEquals(1, dates.getSelectedTabPosition());

        android.view.Menu menu = ((android.support.v7.widget.Toolbar) listing.findViewById(R.id.tz_bus_listing_toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.menu_item_edit) != null && menu.findItem(R.id.menu_item_edit).isVisible());
        menu.performIdentifierAction(R.id.menu_item_edit, 0); // the toolbar's edit item, tapped
        BusSearchBoxFragment box = Screens.waitFor(() -> (BusSearchBoxFragment) listing.getSupportFragmentManager()
                .findFragmentByTag("bus_search_box_fragment"));
        Screens.waitFor(() -> box.searchButton != null && box.searchButton.isShown() ? true : null);
        Screens.assertOnScreen(box.searchButton);
        box.searchButton.performClick();
        Screens.waitFor(() -> BackendApplication.requests.stream().filter("POST /bus/search"::equals).count() == 2 ? true : null);
    }

    static final String TWO_BUSES = BUSES.replace("[{\"viewType\"", "[{\"viewType\":\"BUS\",\"item\":{\"tripId\":\"78\","
            + "\"operator\":\"Red Coach\",\"busType\":\"Non AC Seater\",\"ota\":[\"ota1\"],\"formattedDepartureTime\":\"22:00\","
            + "\"formattedArrivalTime\":\"07:00\",\"discountedPrice\":\"500\",\"availableSeats\":20}},{\"viewType\"");

    @Test
    public void aFilterPickedOnTheResultsReloadsThemWithOnlyTheMatchingBuses() throws Exception {
        Screens.signIn();
        BackendApplication.answer("bus/search", TWO_BUSES);
        BackendApplication.answer("bus/filters", "{\"data\":[]}");
        BusListingActivity listing = Robolectric.buildActivity(BusListingActivity.class, search()).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(listing).contains("Red Coach") ? true : null);

        listing.findViewById(R.id.rl_filter).performClick();
        BusListingFilterFragment sheet = Screens.waitFor(() -> (BusListingFilterFragment) listing
                .getSupportFragmentManager().findFragmentByTag("bus_filter_fragment"));
        View ac = Screens.waitFor(() -> sheet.getView() == null ? null : find(rowShowing(sheet.getView(), "AC"), QuickFilterItemView.class));
        assertTrue(BackendApplication.requests.toString(), BackendApplication.requests.stream()
                .anyMatch(sent -> sent.startsWith("GET /bus/filters?") && sent.contains("from=11") && sent.contains("to=22")));
        ac.performClick();
        Screens.waitFor(() -> ((QuickFilterItemView) ac).filter.isSelected ? true : null);
        BackendApplication.answer("bus/search", BUSES); // the backend's answer for AC buses
        sheet.getView().findViewById(R.id.cta_apply_filter).performClick();

        Screens.waitFor(() -> Screens.visibleTexts(listing).contains("Green Line")
                && !Screens.visibleTexts(listing).contains("Red Coach") ? true : null);
        String body = null;
        for (okhttp3.mockwebserver.RecordedRequest sent; (sent = BackendApplication.server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS)) != null; ) {
            body = sent.getPath().contains("bus/search") ? sent.getBody().readUtf8() : body;
        }
        assertTrue(body, body.contains("\"filters\":[{\"name\":\"features\",\"values\":[\"ac\"]}"));
    }

    static final String SEATS = "{\"data\":{\"lowerBerth\":{\"left\":{\"columnCount\":1,\"rowCount\":1,\"seatBoList\":"
            + "[{\"name\":\"A1\",\"available\":true,\"length\":1,\"width\":1,\"baseFare\":450}]},"
            + "\"middle\":{\"columnCount\":0,\"seatBoList\":[]}}}}";

    @Test
    public void aSeatMapThatFailedReloadsOnRetryAndASeatPickedGoesOnToTheBoardingAndDroppingPoints() {
        Screens.signIn();
        BackendApplication.answer("bus/seats", new MockResponse().setResponseCode(500));
        BusCheckOutRequest bus = new BusCheckOutRequest(); // what the results put in for the chosen bus
        bus.tripId = "77";
        bus.source = 11;
        bus.destination = 22;
        bus.ota = "ota1";
        BusLandingActivity landing = Robolectric.buildActivity(BusLandingActivity.class).setup().get();
        BusHelper.openSeatLayout(landing, bus, "v1", 0);
        BusSeatingActivity seating = Robolectric.buildActivity(BusSeatingActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();
        View retry = Screens.waitFor(() -> seating.findViewById(R.id.tz_bus_seating_error).isShown()
                ? seating.findViewById(R.id.tz_bus_seating_error).findViewById(R.id.on_error_reload_text) : null);
        assertTrue(retry.isShown() && retry.getWidth() > 0);
        BackendApplication.answer("bus/seats", SEATS);
        retry.performClick();
        View seat = Screens.waitFor(() -> find(seating.getWindow().getDecorView(), BusSeatingImage.class));
        assertEquals(2, BackendApplication.requests.stream().filter("POST /bus/seats"::equals).count());

        ((View) seat.getParent()).performClick();
        TextView fare = (TextView) seating.findViewById(R.id.tz_total_fare_value); // the bottom bar's total
        Screens.waitFor(() -> fare.getText().toString().endsWith("450") ? true : null);
        seating.findViewById(R.id.tz_bus_proceed).performClick();
        Intent points = Screens.waitFor(() -> shadowOf(seating).getNextStartedActivity());
        assertEquals(BusCityPointPickerActivity.class.getName(), points.getComponent().getClassName());
        BusCheckOutRequest picked = Parcels.unwrap(points.getParcelableExtra(BusHelper.EXTRA_CHECKOUT_REQUEST));
        assertEquals("A1", picked.seats.get(0).seatName);
        assertEquals("450", picked.totalPrice);
    }

    static final String POINTS = "{\"data\":{\"boardingPoints\":[{\"id\":\"5\",\"name\":\"Shivaji Nagar\",\"time\":1260}],"
            + "\"droppingPoints\":[{\"id\":\"6\",\"name\":\"Panjim\",\"time\":360}]}}";

    @Test
    public void aBoardingAndADroppingPointGoOnToTheTravellers() {
        Screens.signIn();
        BackendApplication.answer("bus/points", POINTS);
        search(); // the search keeps the route the points screen heads with
        BusCheckOutRequest bus = new BusCheckOutRequest(); // what the seat map hands on for seat A1
        bus.tripId = "77";
        bus.source = 11;
        bus.destination = 22;
        bus.ota = "ota1";
        bus.seats = new java.util.ArrayList<>(java.util.Collections.singletonList(new BusCheckOutRequest.Seat("A1", false, null, 450d)));
        bus.totalPrice = "450";
        BusCityPointRequest trip = new BusCityPointRequest();
        trip.data = new BusCityPointRequest.TripData(77, "11", "22", 0, "ota1");
        BusHelper.openCityPoints(landing, trip, bus, 0, "v1");
        BusCityPointPickerActivity points = Robolectric.buildActivity(BusCityPointPickerActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();

        Screens.waitFor(() -> rowShowing(points.getWindow().getDecorView(), "Shivaji Nagar")).performClick();
        Screens.waitFor(() -> rowShowing(points.getWindow().getDecorView(), "Panjim")).performClick();
        Intent travellers = Screens.waitFor(() -> shadowOf(points).getNextStartedActivity());
        assertTrue(BackendApplication.requests.contains("POST /bus/points"));
        assertEquals(BusTravellerDetailsActivity.class.getName(), travellers.getComponent().getClassName());
        BusCheckOutRequest picked = Parcels.unwrap(travellers.getParcelableExtra(BusHelper.EXTRA_CHECKOUT_REQUEST));
        assertEquals("Shivaji Nagar", picked.boardingPoint.name);
        assertEquals(Long.valueOf(6), picked.droppingPoint.id);
        assertEquals("A1", picked.seats.get(0).seatName);
    }

    @Test
    public void thePointsScreenOpenedWithoutItsTripClosesAtOnce() {
        Screens.signIn();
        BusCityPointPickerActivity points = Robolectric.buildActivity(BusCityPointPickerActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.application, BusCityPointPickerActivity.class)).setup().get();
        assertTrue(points.isFinishing());
    }

    static final String CHECKOUT = "{\"categoryId\":43,\"orderBO\":{\"order\":{\"orderId\":701,\"txnId\":\"T701\","
            + "\"pricing\":{\"finalPayableValue\":450},\"cost\":{\"finalAmount\":450},\"payment\":{\"totalFare\":450,\"payableAmount\":450},"
            + "\"paymentDetails\":{\"payableAmount\":450}}},\"categoryDataBO\":{\"bookingInfo\":{\"busDetails\":{\"name\":\"Green Line\","
            + "\"type\":\"AC Sleeper\",\"boardingPoint\":\"Shivaji Nagar\",\"dropPoint\":\"Panjim\",\"numberOfTravellers\":1},"
            + "\"journeyDetails\":{\"source\":\"Pune\",\"destination\":\"Goa\",\"date\":1799143200000}}}}";

    @Test
    public void theTravellerAndContactGoOnToTheOrderReviewAndItsPayment() {
        Screens.signIn();
        BackendApplication.answer("bus/user/communication", "{\"data\":{\"email\":\"ravi@example.com\",\"mobile\":\"9876543210\"}}");
        BackendApplication.answer("bus/user/profile", "{\"data\":[{\"id\":41,\"firstName\":\"Ravi\",\"lastName\":\"Rao\","
                + "\"gender\":1,\"age\":30,\"salutation\":\"MR\"}]}");
        BackendApplication.answer("bus/checkout", CHECKOUT);
        BusCheckOutRequest bus = new BusCheckOutRequest(); // what the points screen hands on
        bus.tripId = "77";
        bus.source = 11;
        bus.destination = 22;
        bus.seats = new java.util.ArrayList<>(java.util.Collections.singletonList(new BusCheckOutRequest.Seat("A1", false, null, 450d)));
        bus.totalPrice = "450";
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.application, BusTravellerDetailsActivity.class)
                .putExtra(BusHelper.EXTRA_CHECKOUT_REQUEST, Parcels.wrap(BusCheckOutRequest.class, bus));
        BusTravellerDetailsActivity travellers = Robolectric.buildActivity(BusTravellerDetailsActivity.class, intent).setup().get();

        View name = travellers.findViewById(R.id.tz_bus_traveller_1).findViewById(R.id.tz_bus_traveller_name);
        Screens.waitFor(() -> name.isShown() && Screens.visibleTexts(travellers).contains("ravi@example.com") ? true : null);
        View proceed = travellers.findViewById(R.id.tz_btn_proceed_cta);
        proceed.performClick(); // no traveller yet: refused, the form stays
        Screens.waitFor(() -> name.getHeight() > 0 ? true : null);
        assertEquals(null, shadowOf(travellers).getNextStartedActivity());
        name.performClick();
        android.support.v4.app.Fragment form = travellers.getSupportFragmentManager().findFragmentById(R.id.tz_bus_traveller_details_fragment_container);
        View ravi = Screens.waitFor(() -> {
            android.support.v4.app.Fragment sheet = form.getChildFragmentManager().findFragmentByTag("bottom_sheet");
            return sheet == null || sheet.getView() == null ? null : rowShowing(sheet.getView(), "Ravi Rao");
        });
        ravi.performClick();
        Screens.waitFor(() -> "Ravi Rao".equals(((TextView) name).getText().toString()) ? true : null);
        sleep(1100); // the button takes one tap a second
        proceed.performClick();
        Intent reviewIntent = Screens.waitFor(() -> shadowOf(travellers).getNextStartedActivity());
        assertEquals(com.valvaro.bus.activities.BusOrderReviewActivity.class.getName(), reviewIntent.getComponent().getClassName());
        BusCheckOutRequest filled = Parcels.unwrap(reviewIntent.getParcelableExtra(BusHelper.EXTRA_CHECKOUT_REQUEST));
        assertEquals("Ravi", filled.seats.get(0).passenger.firstName);
        assertEquals("9876543210", filled.mobile);

        com.valvaro.bus.activities.BusOrderReviewActivity review = Robolectric.buildActivity(
                com.valvaro.bus.activities.BusOrderReviewActivity.class, reviewIntent).setup().visible().get();
        Screens.waitFor(() -> Screens.visibleTexts(review).toString().contains("450") ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /bus/checkout"));
        assertFalse(Screens.visibleTexts(review).toString(), review.findViewById(R.id.tz_merged_order_page_error_view).isShown());
        View cash = review.findViewById(R.id.garmefenCashLL); // Use Valvaro Cash, scrolled to
        cash.requestRectangleOnScreen(new android.graphics.Rect(0, 0, cash.getWidth(), cash.getHeight()), true);
        Screens.assertOnScreen(cash);
        Screens.assertOnScreen(review.findViewById(R.id.tz_merged_pay_cta));
        review.findViewById(R.id.tz_merged_pay_cta).performClick();
        Intent payment = Screens.waitFor(() -> shadowOf(review).getNextStartedActivity());
        assertEquals(com.valvaro.core_payments.activity.PayUBaseActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(701L, payment.getLongExtra("order_id", 0));
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private long searchedDate;
    private BusLandingActivity landing;

    private Intent search() {
        return search(2);
    }

    /** The bus home's search, Pune to Goa the given days on: the intent of the results it opens. */
    private Intent search(int daysOn) {
        Intent link = DeepLinkRouter.resolveIntent(Uri.parse("garmefen://garmefen/bus")).getIntent();
        assertEquals(BusLandingActivity.class.getName(), link.getComponent().getClassName());
        landing = Robolectric.buildActivity(BusLandingActivity.class, link).setup().visible().get();
        BusSearchBoxFragment box = (BusSearchBoxFragment) landing.getSupportFragmentManager()
                .findFragmentById(R.id.tz_bus_landing_search_container);

        box.sourceLayout.performClick();
        pickCity(landing, "Pune", 11);
        box.destinationLayout.performClick();
        pickCity(landing, "Goa", 22);
        box.datePickerLayout.performClick();
        Intent calendar = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivityForResult()).intent;
        CalendarRequest dates = (CalendarRequest) calendar.getSerializableExtra("CALENDAR_REQUEST");
        dates.tab1.date = new Date(dates.tab1.date.getTime() + daysOn * 86400000L);
        shadowOf(landing).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("CALENDAR_REQUEST", dates));
        assertTrue(Screens.visibleTexts(landing).contains("Pune"));

        while (shadowOf(landing).getNextStartedActivity() != null) {
            // the pickers' intents, answered above
        }
        Screens.assertOnScreen(box.searchButton);
        box.searchButton.performClick();
        searchedDate = dates.tab1.date.getTime();
        return Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
    }

    /** The list row (the child of a RecyclerView or LinearListView) that shows the text, or null. */
    static View rowShowing(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView || row.getParent() instanceof LinearListView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The city picker, started for a result, answers with the city it picked. */
    static void pickCity(Activity landing, String name, long id) {
        Intent picker = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivityForResult()).intent;
        CalendarRequest picked = (CalendarRequest) picker.getSerializableExtra("calendar_request");
        picked.source = new CalendarRequest.Location(name, null, 3, 0, 0, id, null, null, null, null);
        shadowOf(landing).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("calendar_request", picked));
    }

    /** The first view of the type under the view, or null. */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
