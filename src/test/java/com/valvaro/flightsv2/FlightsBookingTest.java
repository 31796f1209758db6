package com.valvaro.flightsv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.valvaro.core_payments.activity.PayUBaseActivity;
import com.valvaro.flightsv2.activity.FlightsBookingsActivity;
import com.valvaro.flightsv2.activity.FlightsDetailsActivity;
import com.valvaro.flightsv2.activity.FlightsLandingActivity;
import com.valvaro.flightsv2.activity.FlightsListingActivity;
import com.valvaro.flightsv2.activity.FlightsOrderReviewActivity;
import com.valvaro.flightsv2.model.FlightDetailsSearchRequest;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.zalreto.BackendApplication;
import com.zalreto.Screens;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.calendar.activity.CalendarActivity;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.utilities.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import flights.config.R;
import okhttp3.mockwebserver.RecordedRequest;

/** Book a flight: the search (one way, round trip) opens the results, a filter searches again, a result opens its details, and the checkout hands the order to payment; an empty bookings tab shows its own empty state. */
@RunWith(RobolectricTestRunner.class)
public class FlightsBookingTest {

    static final String TRIP = "{\"airlines\":[{\"name\":\"IndiGo\"}],\"departure_time\":\"06:00\",\"arrival_time\":\"08:30\"}";

    /** A one-way result row (view type 1) with its own segment, times and fare. */
    static String oneWay(String segment, String departs, int fare, int partner) {
        return "{\"view_type\":1,\"data\":{\"segment_id\":\"" + segment + "\",\"fares\":[{\"fare\":" + fare + ",\"company_id\":" + partner + "}],"
                + "\"airlines\":[{\"name\":\"IndiGo\"}],\"departure_time\":\"" + departs + "\",\"arrival_time\":\"23:30\",\"stops\":\"Non stop\"}}";
    }

    @Test
    public void searchListsTheFlightsAndAFlightOpensItsDetails() {
        Screens.signIn();
        BackendApplication.answer("transit/flights/api/v1/search", "{\"partner_priority\":[3],\"onward\":{\"flights\":["
                + oneWay("S1", "06:00", 4200, 3) + "," + oneWay("S2", "09:00", 5100, 3) + "]}}");
        Intent link = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/valvaro_flights/landing?src_code=DEL&src_city=Delhi"
                + "&des_code=GOI&des_city=Goa").getIntent();
        assertEquals(FlightsLandingActivity.class.getName(), link.getComponent().getClassName());
        FlightsLandingActivity landing = Robolectric.buildActivity(FlightsLandingActivity.class, link).setup().visible().get();
        Screens.waitFor(() -> Screens.visibleTexts(landing).containsAll(java.util.Arrays.asList("Add return", "Save more")) ? true : null);
        for (int tapped : new int[] {R.id.iv_to_from_switcher, R.id.rl_depart, R.id.rl_return, R.id.ll_travellers_count_selection, R.id.ll_travel_class, R.id.search_flight_cta}) {
            Screens.assertOnScreen(landing.findViewById(tapped));
        }
        // The switcher swaps the places: Goa moves up to from, and the search goes from Goa to Delhi.
        landing.findViewById(R.id.iv_to_from_switcher).performClick();
        Screens.waitFor(() -> landing.findViewById(R.id.rl_destination_picker).getY() < landing.findViewById(R.id.rl_source_picker).getY() ? true : null);
        landing.findViewById(R.id.search_flight_cta).performClick();
        Intent results = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(FlightsListingActivity.class.getName(), results.getComponent().getClassName());
        FlightSearchBoxModel search = Parcels.unwrap(results.getParcelableExtra("flights_listing_search_request"));
        assertEquals("GOI", search.src.code);
        assertEquals("DEL", search.des.code);

        FlightsListingActivity listing = Robolectric.buildActivity(FlightsListingActivity.class, results).setup().get();
        RecyclerView flights = (RecyclerView) listing.findViewById(R.id.flights_listing_onward_list);
        Screens.waitFor(() -> flights.getChildCount() > 1 ? true : null);
        assertTrue(BackendApplication.requests.contains("POST /transit/flights/api/v1/search"));
        java.util.List<String> shown = Screens.visibleTexts(listing);
        assertTrue(shown.toString(), shown.contains("Goa - Delhi") && shown.contains("IndiGo") && shown.contains("09:00 - 23:30"));
        assertTrue(shown.toString(), shown.contains(AppUtils.formatRupees(4200)) && shown.contains(AppUtils.formatRupees(5100)));

        flights.getChildAt(1).performClick();
        Intent details = Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(FlightsDetailsActivity.class.getName(), details.getComponent().getClassName());
        FlightDetailsSearchRequest chosen = Parcels.unwrap(details.getParcelableExtra(FlightsV2DeepLinkHandler.FLIGHT_DETAILS_SEARCH_PARAMS));
        assertEquals("S2", chosen.onwardSegmentId);
        assertEquals("5100", chosen.onwardPrice);
        assertEquals("3", chosen.companyId);
    }

    @Test
    public void checkoutShowsTheOrderAndPayHandsItToPayment() {
        Screens.signIn();
        BackendApplication.answer("checkout/details/88", "{\"categoryId\":36,\"orderBO\":{\"order\":{\"orderId\":88,\"txnId\":\"T88\","
                + "\"cost\":{\"finalAmount\":5200},\"paymentDetails\":{\"payableAmount\":5200}}},\"categoryDataBO\":{\"partners\":[]}}");
        Intent link = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/valvaro_flights/checkout?order_id=88").getIntent();
        assertEquals(FlightsOrderReviewActivity.class.getName(), link.getComponent().getClassName());
        FlightsOrderReviewActivity review = Robolectric.buildActivity(FlightsOrderReviewActivity.class, link).setup().visible().get();
        Screens.waitFor(() -> Screens.visibleTexts(review).toString().contains("5200") ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /transit/flights/api/v1/checkout/details/88"));

        Screens.assertOnScreen(review.findViewById(R.id.tz_merged_pay_cta));
        review.findViewById(R.id.tz_merged_pay_cta).performClick();
        Intent payment = Screens.waitFor(() -> shadowOf(review).getNextStartedActivity());
        assertEquals(PayUBaseActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(88L, payment.getLongExtra("order_id", 0));
    }

    static final String ROUND_TRIP = "{\"partner_priority\":[3],\"onward\":{\"flights\":[{\"view_type\":2,\"data\":{\"segment_id\":\"S1\","
            + "\"fares\":[{\"fare\":8400,\"company_id\":3}],\"outbound\":" + TRIP + ",\"inbound\":{\"airlines\":[{\"name\":\"IndiGo\"}],"
            + "\"departure_time\":\"18:00\",\"arrival_time\":\"20:30\"}}}]}}";

    /** The flights home with DEL -> GOI, as its deep link opens it. */
    static FlightsLandingActivity openHome() {
        Intent link = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/valvaro_flights/landing?src_code=DEL&src_city=Delhi"
                + "&des_code=GOI&des_city=Goa").getIntent();
        return Robolectric.buildActivity(FlightsLandingActivity.class, link).setup().get();
    }

    /** The bodies of the searches sent so far. */
    static String searchBodies() {
        StringBuilder bodies = new StringBuilder();
        try {
            for (RecordedRequest request; (request = BackendApplication.server.takeRequest(100, TimeUnit.MILLISECONDS)) != null; ) {
                if (request.getPath().endsWith("/api/v1/search")) {
                    bodies.append(request.getBody().readUtf8()).append('\n');
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return bodies.toString();
    }

    @Test
    public void roundTripSearchSendsTheReturnDateAndListsBothLegs() {
        Screens.signIn();
        BackendApplication.answer("transit/flights/api/v1/search", ROUND_TRIP);
        FlightsLandingActivity landing = openHome();
        Screens.waitFor(() -> (android.view.View) landing.findViewById(R.id.rl_return)).performClick();
        Intent calendar = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(CalendarActivity.class.getName(), calendar.getComponent().getClassName());
        // The calendar hands back its request with both dates picked: depart as offered, return three days later.
        CalendarRequest dates = (CalendarRequest) calendar.getSerializableExtra("CALENDAR_REQUEST");
        dates.tab2.date = new Date(dates.tab1.date.getTime() + TimeUnit.DAYS.toMillis(3));
        shadowOf(landing).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("CALENDAR_REQUEST", dates));
        String returnDate = new java.text.SimpleDateFormat("yyyy-MM-dd").format(dates.tab2.date);

        landing.findViewById(R.id.search_flight_cta).performClick();
        Intent results = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(FlightsListingActivity.class.getName(), results.getComponent().getClassName());
        FlightSearchBoxModel search = Parcels.unwrap(results.getParcelableExtra("flights_listing_search_request"));
        assertEquals(1, search.isRoundTrip);
        assertEquals(returnDate, search.returnDate);

        FlightsListingActivity listing = Robolectric.buildActivity(FlightsListingActivity.class, results).setup().get();
        RecyclerView flights = (RecyclerView) listing.findViewById(R.id.flights_listing_onward_list);
        Screens.waitFor(() -> flights.getChildCount() > 0 ? true : null);
        assertTrue(Screens.visibleTexts(listing).contains("06:00 - 08:30"));
        assertTrue(Screens.visibleTexts(listing).contains("18:00 - 20:30"));
        assertTrue(Screens.visibleTexts(listing).contains(AppUtils.formatRupees(8400)));
        String body = searchBodies();
        assertTrue(body, body.contains("\"return_date\":\"" + returnDate + "\"") && body.contains("\"is_roundtrip\":1"));
    }

    /** A leg of a split round trip (view type 1), leaving at {@code at} (ms) and landing two hours later, with a fare from each partner: partner, fare, partner, fare ... */
    static String leg(String segment, String departs, long at, int... partnerFares) {
        StringBuilder fares = new StringBuilder();
        for (int i = 0; i < partnerFares.length; i += 2) {
            fares.append(i == 0 ? "" : ",").append("{\"company_id\":").append(partnerFares[i]).append(",\"fare\":").append(partnerFares[i + 1]).append('}');
        }
        return "{\"view_type\":1,\"data\":{\"segment_id\":\"" + segment + "\",\"fares\":[" + fares + "],\"airlines\":[{\"name\":\"IndiGo\"}],"
                + "\"departure_time\":\"" + departs + "\",\"arrival_time\":\"23:30\",\"departure_timestamp\":" + at + ",\"arrival_timestamp\":" + (at + 7200000) + "}}";
    }

    @Test
    public void aRoundTripsTwoPicksShowAndBookThePairedPartnersFares() {
        Screens.signIn();
        // Alone, the second onward flight is cheapest with partner 5 and the second return with partner 3; as a pair, partner 7's (discounted) fares are.
        long day = TimeUnit.DAYS.toMillis(1);
        BackendApplication.answer("transit/flights/api/v1/search", "{\"partner_priority\":[3,5,7],\"onward\":{\"flights\":["
                + leg("O1", "06:00", 0, 3, 3800, 5, 4400) + "," + leg("O2", "09:00", 0, 3, 4300, 5, 4100, 7, 4500) + "]},\"return\":{\"flights\":["
                + leg("R1", "18:00", day, 3, 3000, 5, 3300) + "," + leg("R2", "21:00", day, 3, 3200, 5, 3900, 7, 3600) + "]},\"icon_mapping\":{},\"discount\":{"
                + "\"onward\":{\"O2\":{\"R2\":[{\"company_id\":7,\"fare\":4000}]}},\"return\":{\"R2\":{\"O2\":[{\"company_id\":7,\"fare\":3100}]}}}}");
        java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd");
        Intent link = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/valvaro_flights/landing?src_code=DEL&src_city=Delhi&des_code=GOI&des_city=Goa"
                + "&depart_date=" + iso.format(new Date(System.currentTimeMillis() + day)) + "&return_date=" + iso.format(new Date(System.currentTimeMillis() + 4 * day))).getIntent();
        FlightsLandingActivity landing = Robolectric.buildActivity(FlightsLandingActivity.class, link).setup().visible().get();
        android.view.View search = Screens.waitFor(() -> landing.findViewById(R.id.search_flight_cta));
        Screens.assertOnScreen(search);
        search.performClick();
        Intent results = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        assertEquals(1, ((FlightSearchBoxModel) Parcels.unwrap(results.getParcelableExtra("flights_listing_search_request"))).isRoundTrip);

        FlightsListingActivity listing = Robolectric.buildActivity(FlightsListingActivity.class, results).setup().visible().get();
        RecyclerView onward = (RecyclerView) listing.findViewById(R.id.flights_listing_onward_list);
        RecyclerView back = (RecyclerView) listing.findViewById(R.id.flights_listing_return_list);
        Screens.waitFor(() -> onward.getChildCount() > 0 && back.getChildCount() > 0 ? true : null);
        for (RecyclerView leg : new RecyclerView[] {onward, back}) {
            // The second flight of each leg, scrolled to and tapped.
            leg.scrollToPosition(1);
            android.view.View second = Screens.waitFor(() -> leg.getLayoutManager().findViewByPosition(1));
            Screens.assertOnScreen(second.findViewById(R.id.full_view_ll)); // the row's full height
            second.performClick();
        }
        // Both picked rows now show partner 7's paired fares.
        Screens.waitFor(() -> Screens.visibleTexts(listing).containsAll(java.util.Arrays.asList(AppUtils.formatRupees(4000), AppUtils.formatRupees(3100))) ? true : null);

        Screens.assertOnScreen(listing.findViewById(R.id.flights_listing_book_btn));
        listing.findViewById(R.id.flights_listing_book_btn).performClick();
        Intent details = Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(FlightsDetailsActivity.class.getName(), details.getComponent().getClassName());
        FlightDetailsSearchRequest chosen = Parcels.unwrap(details.getParcelableExtra(FlightsV2DeepLinkHandler.FLIGHT_DETAILS_SEARCH_PARAMS));
        assertEquals("O2 R2 7 4000 3100", chosen.onwardSegmentId + " " + chosen.returnSegmentId + " " + chosen.companyId + " " + chosen.onwardPrice + " " + chosen.returnPrice);
    }

    /** Opens the results' Filter sheet and gives the airline rows of its first filter. */
    static ViewGroup openFilterSheet(FlightsListingActivity listing) {
        listing.findViewById(R.id.flights_listing_filter_btn).performClick();
        FragmentManager sheets = listing.getSupportFragmentManager().findFragmentById(R.id.listing_container_fl).getChildFragmentManager();
        RecyclerView filters = Screens.waitFor(() -> {
            Fragment sheet = sheets.findFragmentByTag("FlightListingFilterFragment");
            RecyclerView list = sheet == null || sheet.getView() == null ? null : (RecyclerView) sheet.getView().findViewById(R.id.recyclerview_filter);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        ViewGroup airlines = (ViewGroup) filters.getChildAt(0).findViewById(R.id.list_view);
        Screens.waitFor(() -> airlines.getChildCount() > 1 ? true : null);
        return airlines;
    }

    @Test
    public void aFilterAppliedOnTheResultsSearchesAgainWithItAndSurvivesARotation() {
        Screens.signIn();
        BackendApplication.answer("transit/flights/api/v1/search", ROUND_TRIP);
        BackendApplication.answer("transit/flights/api/v1/filters", "{\"sort\":[],\"filters\":[{\"title\":\"Airlines\",\"filter_id\":\"7\","
                + "\"view_type\":3,\"data\":{\"values\":[{\"id\":\"6E\",\"name\":\"IndiGo\",\"is_selected\":0},"
                + "{\"id\":\"AI\",\"name\":\"Air India\",\"is_selected\":0}]}},{\"title\":\"Stops\",\"filter_id\":\"1\",\"view_type\":2,"
                + "\"data\":{\"values\":[{\"id\":\"0\",\"title\":\"Non-stop\",\"state\":0,"
                + "\"color_ids\":{\"selected\":\"#FF0000\",\"not_selected\":\"#000000\",\"disabled\":\"#999999\"}}]}}]}");
        FlightsLandingActivity landing = openHome();
        Screens.waitFor(() -> (android.view.View) landing.findViewById(R.id.search_flight_cta)).performClick();
        Intent results = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        ActivityController<FlightsListingActivity> screen = Robolectric.buildActivity(FlightsListingActivity.class, results).setup();
        FlightsListingActivity listing = screen.get();
        RecyclerView flights = (RecyclerView) listing.findViewById(R.id.flights_listing_onward_list);
        Screens.waitFor(() -> flights.getChildCount() > 0 ? true : null);

        ViewGroup airlines = openFilterSheet(listing);
        assertTrue(BackendApplication.requests.contains("POST /transit/flights/api/v1/filters"));
        airlines.getChildAt(1).performClick();
        FragmentManager sheets = listing.getSupportFragmentManager().findFragmentById(R.id.listing_container_fl).getChildFragmentManager();
        // The quick filter under the airlines shows its chip.
        RecyclerView filterRows = (RecyclerView) sheets.findFragmentByTag("FlightListingFilterFragment").getView().findViewById(R.id.recyclerview_filter);
        assertEquals("Non-stop", ((TextView) filterRows.getChildAt(1).findViewById(R.id.first_filter).findViewById(R.id.tz_filter_title)).getText().toString());
        sheets.findFragmentByTag("FlightListingFilterFragment").getView().findViewById(R.id.cta_apply_filter).performClick();

        Screens.waitFor(() -> sheets.findFragmentByTag("FlightListingFilterFragment") == null ? true : null);
        StringBuilder bodies = new StringBuilder();
        Screens.waitFor(() -> bodies.append(searchBodies()).indexOf("\"filters\":[{\"filter_id\":\"7\",\"data\":{\"selected\":[\"AI\"]}}]") >= 0 ? true : null);
        Screens.waitFor(() -> flights.getChildCount() > 0 ? true : null);

        // A rotation: the results come back and the Filter sheet shows Air India still ticked.
        screen.recreate();
        RecyclerView restored = (RecyclerView) screen.get().findViewById(R.id.flights_listing_onward_list);
        Screens.waitFor(() -> restored.getChildCount() > 0 ? true : null);
        assertTrue(Screens.visibleTexts(screen.get()).contains(AppUtils.formatRupees(8400)));
        ViewGroup ticked = openFilterSheet(screen.get());
        assertTrue(((CheckedTextView) ticked.getChildAt(1).findViewById(R.id.checkbox_filter)).isChecked());
        assertFalse(((CheckedTextView) ticked.getChildAt(0).findViewById(R.id.checkbox_filter)).isChecked());
    }

    @Test
    public void anEmptyBookingsTabShowsItsOwnEmptyState() {
        Screens.signIn();
        BackendApplication.answer("transit/flights/api/v1/booking/all", "{}"); // no bookings: no data
        Intent link = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/valvaro_flights/bookings?status=1").getIntent();
        assertEquals(FlightsBookingsActivity.class.getName(), link.getComponent().getClassName());
        FlightsBookingsActivity bookings = Robolectric.buildActivity(FlightsBookingsActivity.class, link).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(bookings).contains("No upcoming booking yet") ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /transit/flights/api/v1/booking/all?status=1"));
        assertFalse(Screens.visibleTexts(bookings).toString(), Screens.visibleTexts(bookings).toString().contains("No internet connection"));
        // Under the empty state, the button that opens the flight search reads its word.
        assertTrue(Screens.visibleTexts(bookings).toString(), Screens.visibleTexts(bookings).contains("Book now"));
    }

    @Test
    public void backLeavesTheResultsAfterARotation() {
        Screens.signIn();
        BackendApplication.answer("transit/flights/api/v1/search", "{\"partner_priority\":[3],\"onward\":{\"flights\":["
                + oneWay("S1", "06:00", 4200, 3) + "," + oneWay("S2", "09:00", 5100, 3) + "]}}");
        FlightsLandingActivity landing = openHome();
        Screens.waitFor(() -> (android.view.View) landing.findViewById(R.id.search_flight_cta)).performClick();
        Intent results = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        ActivityController<FlightsListingActivity> screen = Robolectric.buildActivity(FlightsListingActivity.class, results).setup();
        RecyclerView flights = (RecyclerView) screen.get().findViewById(R.id.flights_listing_onward_list);
        Screens.waitFor(() -> flights.getChildCount() > 0 ? true : null);

        screen.recreate();
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void aBookingsLinkWhoseTabIsAWordOpensTheFirstTab() {
        Screens.signIn();
        BackendApplication.answer("transit/flights/api/v1/booking/all", "{}");
        Intent link = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/valvaro_flights/bookings?status=upcoming").getIntent();
        assertEquals(FlightsBookingsActivity.class.getName(), link.getComponent() == null ? null : link.getComponent().getClassName());
        FlightsBookingsActivity bookings = Robolectric.buildActivity(FlightsBookingsActivity.class, link).setup().get();
        Screens.waitFor(() -> Screens.visibleTexts(bookings).contains("No upcoming booking yet") ? true : null);
        assertTrue(BackendApplication.requests.contains("GET /transit/flights/api/v1/booking/all?status=1"));
    }

    @Test
    public void aCalendarAnswerWithoutAReturnDateMakesTheSearchOneWay() {
        Screens.signIn();
        long day = TimeUnit.DAYS.toMillis(1);
        java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd");
        Intent link = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/valvaro_flights/landing?src_code=DEL&src_city=Delhi&des_code=GOI&des_city=Goa"
                + "&depart_date=" + iso.format(new Date(System.currentTimeMillis() + day)) + "&return_date=" + iso.format(new Date(System.currentTimeMillis() + 4 * day))).getIntent();
        FlightsLandingActivity landing = Robolectric.buildActivity(FlightsLandingActivity.class, link).setup().get();
        Screens.waitFor(() -> (android.view.View) landing.findViewById(R.id.rl_depart)).performClick();
        Intent calendar = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        // The calendar hands back the depart date alone: the return date was taken off.
        CalendarRequest dates = (CalendarRequest) calendar.getSerializableExtra("CALENDAR_REQUEST");
        dates.tab2.date = null;
        shadowOf(landing).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("CALENDAR_REQUEST", dates));

        landing.findViewById(R.id.search_flight_cta).performClick();
        Intent results = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        FlightSearchBoxModel search = Parcels.unwrap(results.getParcelableExtra("flights_listing_search_request"));
        assertEquals(0, search.isRoundTrip);
        assertEquals(null, search.returnDate);
    }

    @Test
    public void theFlightsHomeWithNoSavedSearchShowsThePlacesOfItsConfig() {
        Screens.signIn();
        BackendApplication.answer("transit/flights/api/v1/config", "{\"src\":{\"code\":\"BLR\",\"city\":\"Bengaluru\"},"
                + "\"des\":{\"code\":\"CCU\",\"city\":\"Kolkata\"}}");
        Intent link = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/valvaro_flights/landing").getIntent();
        FlightsLandingActivity landing = Robolectric.buildActivity(FlightsLandingActivity.class, link).setup().visible().get();
        Screens.waitFor(() -> Screens.visibleTexts(landing).containsAll(java.util.Arrays.asList("Bengaluru", "Kolkata")) ? true : null);
    }

    @Test
    public void anUpcomingTripsBannerWithAColourThatDoesNotParseIsStillShown() {
        Screens.signIn();
        // The home asks for its config, ads and upcoming trip in one batch.
        BackendApplication.answer("notification/batch", "[{\"code\":200,\"body\":{\"src\":{\"code\":\"DEL\",\"city\":\"Delhi\"},"
                + "\"des\":{\"code\":\"GOI\",\"city\":\"Goa\"},\"display_order\":[\"upcoming_bookings\"]}},{\"code\":500,\"body\":{}},"
                + "{\"code\":200,\"body\":{\"data\":[{\"departure_city\":\"Pune\",\"destination_city\":\"Jaipur\",\"onward_date\":\"2030-03-05\","
                + "\"order_id\":7,\"banners\":[{\"title\":\"Web check-in is open\",\"bg_color\":\"light blue\"}]}]}}]");
        FlightsLandingActivity landing = openHome();
        Screens.waitFor(() -> Screens.visibleTexts(landing).contains("Web check-in is open") ? true : null);
    }

    @Test
    public void theSortSheetShowsItsChoices() {
        Screens.signIn();
        BackendApplication.answer("transit/flights/api/v1/search", ROUND_TRIP);
        BackendApplication.answer("transit/flights/api/v1/filters", "{\"sort\":[{\"title\":\"Sort by\",\"data\":[{\"id\":1,"
                + "\"name\":\"Cheapest first\",\"is_selected\":1},{\"id\":2,\"name\":\"Earliest first\",\"is_selected\":0}]}],\"filters\":[]}");
        FlightsLandingActivity landing = openHome();
        Screens.waitFor(() -> (android.view.View) landing.findViewById(R.id.search_flight_cta)).performClick();
        Intent results = Screens.waitFor(() -> shadowOf(landing).getNextStartedActivity());
        FlightsListingActivity listing = Robolectric.buildActivity(FlightsListingActivity.class, results).setup().visible().get();
        RecyclerView flights = (RecyclerView) listing.findViewById(R.id.flights_listing_onward_list);
        Screens.waitFor(() -> flights.getChildCount() > 0 ? true : null);

        listing.findViewById(R.id.flights_listing_sort_btn).performClick();
        FragmentManager sheets = listing.getSupportFragmentManager().findFragmentById(R.id.listing_container_fl).getChildFragmentManager();
        // Both choices of the sheet's one sort are shown, so the user can pick one.
        for (String choice : new String[] {"Cheapest first", "Earliest first"}) {
            Screens.waitFor(() -> {
                Fragment sheet = sheets.findFragmentByTag("FlightsSortBottomFragment");
                return sheet == null || sheet.getView() == null ? null : FlightsCancellationTest.find(sheet.getView(), choice);
            });
        }
    }
}
