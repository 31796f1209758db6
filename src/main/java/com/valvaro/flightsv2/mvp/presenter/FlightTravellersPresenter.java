/*
 * Fetches saved traveller profiles for the selected flight segments, sorts them into adult, child
 * and infant lists, and submits the booking. fetchData builds its query from flightDetails;
 * setTravellersData rebuilds the three lists from the shared traveller data, and the add, update
 * and remove methods change that data and reclassify, then refresh an attached view. Age is judged
 * as of the last leg's arrival, so flightDetails must be set and, when it lacks return details,
 * must hold onward ones. submitTravellers needs initBooking to have stored a booking model first,
 * which fillBookingModel then fills from flightDetails.
 */
package com.valvaro.flightsv2.mvp.presenter;

import android.text.TextUtils;

import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.flightsv2.analytics.TravellersTracker;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.model.FlightDetails;
import com.valvaro.flightsv2.model.FlightDetailsModel;
import com.valvaro.flightsv2.model.FlightInitBookingModel;
import com.valvaro.flightsv2.model.FlightTravellerDetails;
import com.valvaro.flightsv2.model.FlightsTravellersDetailsData;
import com.valvaro.flightsv2.mvp.contract.TravellersDetailsContract.TravellersDetailsPresenter;
import in.garmefen.rx.scheduler.SchedulerProvider;

import rx.Observable;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightTravellersPresenter extends TravellersDetailsPresenter {

    private static final String TAG = FlightTravellersPresenter.class.getSimpleName();
    private static final int INFANT_MAX_AGE = 2;
    private static final int CHILD_MAX_AGE = 12;
    /**
     * A 365-day year gives 730 days for infants and 4380 for children, with no allowance for leap
     * days.
     */
    private static final int INFANT_MAX_DAYS = INFANT_MAX_AGE * 365;
    private static final int CHILD_MAX_DAYS = CHILD_MAX_AGE * 365;
    private FlightsTravellersDetailsData travellersData;
    private FlightInitBookingModel bookingModel;
    /**
     * These are the same list instances the getters hand out; setTravellersData clears and refills
     * them in place, so callers see each reclassification.
     */
    private List<FlightTravellerDetails> adults = new ArrayList<FlightTravellerDetails>();
    private List<FlightTravellerDetails> children = new ArrayList<FlightTravellerDetails>();
    private List<FlightTravellerDetails> infants = new ArrayList<FlightTravellerDetails>();
    private FlightDetails flightDetails;
    private final TravellersTracker api;
    private final SchedulerProvider transformer;
    
    public FlightTravellersPresenter(FlightDetails flightDetails, TravellersTracker api, SchedulerProvider transformer) {
        this.flightDetails = flightDetails;
        this.api = api;
        this.transformer = transformer;
    }

    public FlightDetails getFlightDetails() {
        return flightDetails;
    }

    public void setFlightDetails(FlightDetails flightDetails) {
        this.flightDetails = flightDetails;
    }

    @Override
    public Observable<FlightsTravellersDetailsData> fetchData() {
        // Segment ids are read when fetchData is called, so a later setFlightDetails affects only
        // later fetches.
        return ObservableSchedulers.applySchedulers(api.fetchTravellersDetails(buildSegmentParams()), transformer);
    }

    @Override
    public Observable<FlightsTravellersDetailsData> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(final FlightsTravellersDetailsData data) {
        return null;
    }

    @Override
    public boolean isEmpty(FlightsTravellersDetailsData travellersData) {
        return false;
    }

    @Override
    public void submitTravellers() {
        // bookingModel must already be set through initBooking, since fillBookingModel writes into
        // it and a null model throws before any request is made.
        ObservableSchedulers.applySchedulers(api.initBooking(fillBookingModel(bookingModel)), transformer)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object flightDetailsModel) {
                        showModel((FlightDetailsModel) flightDetailsModel);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object throwable) {
                        showError((Throwable) throwable);
                    }
                });
    }

    private void showModel(final FlightDetailsModel model) {
        if (isViewAttached()) {
            getView().showBookingDetails(model);
        }
    }

    private void showError(final Throwable throwable) {
        // Logging happens before the view check, so failures are recorded even when no view is
        // attached.
        api.getPreferences().logException(throwable);
        api.getPreferences().logMessage(TAG + ": " + throwable.getMessage());
        if (isViewAttached()) {
            getView().showBookingError(throwable);
        }
    }

    public Map<String, String> buildSegmentParams() {
        Map<String, String> segmentParams = new HashMap<String, String>();
        // A one-way trip yields only onward_segment_id; return_segment_id is added only when
        // StringUtils.isNull does not flag the return id, and nothing is added without flight
        // details.
        if (!StringUtils.isNull(flightDetails)) {
            segmentParams.put("onward_segment_id", flightDetails.onwardSegmentId);
            // Cast selects the Object overload.
            if (!StringUtils.isNull((Object) flightDetails.returnSegmentId)) {
                segmentParams.put("return_segment_id", flightDetails.returnSegmentId);
            }
        }
        return segmentParams;
    }

    @Override
    public void setTravellersData(FlightsTravellersDetailsData data) {
        travellersData = data;
        adults.clear();
        children.clear();
        infants.clear();
        // The reference time is read once for the whole pass, so every traveller is aged against
        // the same arrival.
        Long lastArrivalTime = getLastArrivalTime();
        for (FlightTravellerDetails traveller : travellersData.travellerDetailsList) {
            // Each traveller is classified inside its own try, so a bad record is logged and left
            // out of all three lists while staying in travellerDetailsList, and the rest are still
            // sorted.
            try {
                classifyTraveller(traveller, lastArrivalTime);
            } catch (Exception e) {
                api.getPreferences().logMessage(TAG + ": " + e.getMessage());
                api.getPreferences().logException(e);
            }
        }
        if (isViewAttached()) {
            getView().refreshTravellers();
        }
    }

    private void classifyTraveller(final FlightTravellerDetails traveller, final Long lastArrivalTime) {
        // A date of birth that FlightUtils.isIsoDate accepts wins over a stated age; a traveller
        // with neither counts as an adult.
        if (FlightUtils.isIsoDate(traveller.fields.dob)) {
            classifyByDob(traveller, lastArrivalTime);
        } else if (StringUtils.isNotNull(traveller.fields.age)) {
            classifyByAge(traveller);
        } else {
            adults.add(traveller);
        }
    }

    private void classifyByDob(final FlightTravellerDetails traveller, final Long lastArrivalTime) {
        Date dateOfBirth = AppUtils.parseDate(AppUtils.DatePattern.YYYY_MM_DD, traveller.fields.dob);
        if (StringUtils.isNotNull(dateOfBirth)) {
            // Both bounds are the arrival instant moved back by the given years, then passed
            // through AppUtils.truncateCalendarToDay. If the last leg lands on day D, someone born
            // on or after the bound for D minus two years is an infant, someone born from the D
            // minus twelve years bound up to just before that is a child, and anyone older is an
            // adult.
            long infantMaxTimestamp = getDateYearsBefore(INFANT_MAX_AGE, lastArrivalTime);
            long childMaxTimestamp = getDateYearsBefore(CHILD_MAX_AGE, lastArrivalTime);
            if (infantMaxTimestamp <= dateOfBirth.getTime()) {
                infants.add(traveller);
            } else if (childMaxTimestamp <= dateOfBirth.getTime() && dateOfBirth.getTime() < infantMaxTimestamp) {
                children.add(traveller);
            } else {
                adults.add(traveller);
            }
        } else {
            // A date of birth that AppUtils.parseDate cannot turn into a Date falls back to adult.
            Logger.log(TAG, "dob of traveller is null");
            adults.add(traveller);
        }
    }

    private void classifyByAge(final FlightTravellerDetails traveller) {
        int age = traveller.fields.age;
        // An age of 0 or 1 is an infant, 2 to 11 children, and 12 or more adults.
        if (age >= 0 && age < INFANT_MAX_AGE) {
            infants.add(traveller);
        } else if (age >= INFANT_MAX_AGE && age < CHILD_MAX_AGE) {
            children.add(traveller);
        } else {
            // A negative age fails both ranges and so lands here among adults.
            adults.add(traveller);
        }
    }

    /**
     * Uses a Calendar in the default time zone, set to the given instant and moved back whole
     * years, so the bound follows calendar years rather than a fixed day count.
     */
    private long getDateYearsBefore(final int years, final long time) {
        Calendar children = Calendar.getInstance();
        children.setTimeInMillis(time);
        children.add(Calendar.YEAR, -years);
        return AppUtils.truncateCalendarToDay(children).getTimeInMillis();
    }

    private Long getLastArrivalTime() {
        // The return leg's arrival is used when present, otherwise the onward leg's; a null
        // timestamp here fails once it is unboxed to long in getDateYearsBefore.
        return StringUtils.isNull(flightDetails.returnFlightDetails) ? flightDetails.onwardFlightDetails.arrivalTimestamp
                                                                     : flightDetails.returnFlightDetails.arrivalTimestamp;
    }

    @Override
    public void addTraveller(final FlightsTravellersDetailsData traveller, final FlightTravellerDetails details) {
        // Only the new traveller is classified, appending to the existing lists without clearing
        // them; unlike setTravellersData this neither stores the data nor catches classification
        // errors.
        traveller.travellerDetailsList.add(details);
        classifyTraveller(details, getLastArrivalTime());
        if (isViewAttached()) {
            getView().refreshTravellers();
        }
    }

    @Override
    public void updateTraveller(final FlightsTravellersDetailsData travellersData, final FlightTravellerDetails travellerDetails) {
        for (final FlightTravellerDetails traveller : travellersData.travellerDetailsList) {
            // Matches the stored entry whose id equals the incoming oldId, copies id, oldId and
            // fields into it, and stops at the first match; with no match nothing changes, but
            // every traveller is still reclassified below.
            if (traveller.id.intValue() == travellerDetails.oldId.intValue()) {
                traveller.id = travellerDetails.id;
                traveller.oldId = travellerDetails.oldId;
                traveller.fields = travellerDetails.fields;
                break;
            }
        }
        setTravellersData(travellersData);
    }

    public void removeTraveller(final FlightsTravellersDetailsData travellersData, final Integer travelerId) {
        for (final FlightTravellerDetails traveller : travellersData.travellerDetailsList) {
            if (traveller.id.equals(travelerId)) {
                // Breaking right after the removal ends the iteration, so the for-each never
                // advances over the changed list; only the first entry with that id is removed.
                travellersData.travellerDetailsList.remove(traveller);
                break;
            }
        }
        setTravellersData(travellersData);
    }

    @Override
    public List<FlightTravellerDetails> getAdultTravellers() {
        return adults;
    }

    @Override
    public List<FlightTravellerDetails> getChildTravellers() {
        return children;
    }

    @Override
    public List<FlightTravellerDetails> getInfantTravellers() {
        return infants;
    }

    /**
     * Fills and returns the same object it is given. Return segment and price are set only when
     * the return id is non-empty and return fare details exist, and location is copied only when
     * UserManager has one, so earlier values otherwise stay.
     */
    public FlightInitBookingModel fillBookingModel(FlightInitBookingModel bookingModel) {
        bookingModel.gst = flightDetails.gst;
        // Concatenating with an empty string turns the selected partner's companyId into text, so
        // a companyId of 42 becomes "42".
        bookingModel.companyId = "" + FlightUtils.findSelectedPartner(flightDetails.partners).companyId;
        bookingModel.onwardSegmentId = flightDetails.onwardSegmentId;
        bookingModel.onwardPrice = String.valueOf(flightDetails.fare.onwardFareDetails.totalFare);
        if (!TextUtils.isEmpty(flightDetails.returnSegmentId) && flightDetails.fare.returnFareDetails != null) {
            bookingModel.returnSegmentId = flightDetails.returnSegmentId;
            bookingModel.returnPrice = String.valueOf(flightDetails.fare.returnFareDetails.totalFare);
        }
        UserLocation userLocation = UserManager.getInstance().getLocation();
        if (userLocation != null) {
            bookingModel.lat = userLocation.lat;
            bookingModel.lon = userLocation.lon;
        }
        return bookingModel;
    }

    @Override
    public void initBooking(final FlightInitBookingModel accountEntity) {
        bookingModel = accountEntity;
    }

    @Override
    public FlightInitBookingModel getBookingModel() {
        return bookingModel;
    }

    public String getJourneyType() {
        // Any return details make the journey "return"; a missing flightDetails falls back to
        // "onward".
        return flightDetails != null && flightDetails.returnFlightDetails != null ? "return" : "onward";
    }

    public String getArrivalDate() {
        // Formats the last leg's arrival, return if present else onward, with the YYYY_MM_DD
        // pattern; null without flight details.
        return flightDetails != null ? AppUtils.formatDateWithPattern(flightDetails.returnFlightDetails != null ? flightDetails.returnFlightDetails.arrivalTimestamp
                                                                                                                        .longValue()
                                                                                                               : flightDetails.onwardFlightDetails.arrivalTimestamp
                                                                              .longValue(), AppUtils.DatePattern.YYYY_MM_DD) : null;
    }

    public void trackPageView(boolean isError, String message) {
        Logger.log(TAG, "SmartTriggerEvent:EventName:flights_travellers_page_shown");
        SmartTriggerEvent.Builder event = SmartTriggerEvent.newBuilder("flights_travellers_page_shown", 1);

        // A new FlightInitBookingModel is filled so tracking leaves the stored booking model
        // untouched.
        FlightUtils.trackInitBooking(event, fillBookingModel(new FlightInitBookingModel()));
        // Each part of the flight is tracked only when present, while the error flag and message
        // are always attached before the event is sent.
        if (StringUtils.isNotNull(flightDetails)) {

            if (StringUtils.isNotNull(flightDetails.onwardFlightDetails)) {
                FlightUtils.trackAirports(event, flightDetails.onwardFlightDetails.src, flightDetails.onwardFlightDetails.des);
                FlightUtils.trackCabin(event, flightDetails.onwardFlightDetails.cabin);
                FlightUtils.trackDepartDate(event, (AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD,
                                                                        flightDetails.onwardFlightDetails.departureTimestamp.longValue())));
            }
            if (StringUtils.isNotNull(flightDetails.returnFlightDetails)) {
                FlightUtils.trackReturnDate(event, (AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD,
                                                                        flightDetails.returnFlightDetails.departureTimestamp.longValue())));
            }

            if (StringUtils.isNotNull(flightDetails.travellers)) {
                FlightUtils.trackPassengers(event, flightDetails.travellers.adultCount, flightDetails.travellers.childCount, flightDetails.travellers.infantCount);
            }

            if (StringUtils.isNotNull(flightDetails.fare)) {
                FlightUtils.trackFare(event, flightDetails.fare);
            }
        }
        FlightUtils.trackError(event, isError, message);
        SmartTriggerEvent smartEvent = event.build();
        smartEvent.send();
    }
}
