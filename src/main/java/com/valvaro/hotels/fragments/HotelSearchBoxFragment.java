package com.valvaro.hotels.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.R;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.helpers.HotelSearchStorage;
import com.valvaro.hotels.location.HotelLocationComponentActivity;
import com.valvaro.hotels.models.HotelConfig;
import com.valvaro.hotels.models.Room;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;

import org.parceler.Parcels;

import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The hotel search box: place, check-in and check-out dates, rooms and guests, and the search
 * button. The search goes to the parent fragment or activity, which implements
 * HotelSelectedListener.
 */
public class HotelSearchBoxFragment extends Fragment implements HotelRoomSelectorFragment.OnDoneSelectedListener {

    public static final String TAG = HotelSearchBoxFragment.class.getSimpleName();
    /** Request codes of the calendar and of the place search. */
    public static final int REQUEST_CALENDAR = 9092;
    public static final int REQUEST_LOCATION = 9093;

    /** Receives the searches of the box. */
    public interface HotelSelectedListener {
        void onSearchRequested(HotelListingSearchRequest searchRequest);

        void onSearchCleared();

        /** A single hotel was picked as the place: its detail page opens directly. */
        void onLocationSelected(HotelListingSearchRequest searchRequest, long hotelId);
    }

    private String screenName;
    private boolean isFavourite;
    private HotelListingSearchRequest searchRequest;
    private List<Room> rooms;
    private HotelSelectedListener listener;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private TextView placeView;
    private TextView checkInView;
    private TextView checkOutView;
    private TextView roomsView;
    private TextView guestsView;
    private View searchButton;

    public static HotelSearchBoxFragment newInstance(String screenName, HotelListingSearchRequest searchRequest) {
        return newInstance(screenName, searchRequest, false);
    }

    /** A favourite list search keeps its hotels: the place can't be changed. */
    public static HotelSearchBoxFragment newInstance(String screenName, HotelListingSearchRequest searchRequest, boolean isFavourite) {
        HotelSearchBoxFragment fragment = new HotelSearchBoxFragment();
        Bundle args = new Bundle();
        args.putString("screen_name", screenName);
        args.putBoolean("is_favourite", isFavourite);
        args.putParcelable("hotel_listing_search_request", Parcels.wrap(HotelListingSearchRequest.class, searchRequest));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        screenName = args == null ? "hotel_landing" : args.getString("screen_name", "hotel_landing");
        isFavourite = args != null && args.getBoolean("is_favourite", false);
        if (args != null && args.containsKey("hotel_listing_search_request")) {
            searchRequest = Parcels.unwrap(args.getParcelable("hotel_listing_search_request"));
        }
        if (searchRequest == null) {
            searchRequest = HotelSearchStorage.loadSearchRequest();
        }
        rooms = HotelRequestHelper.toRoomList(searchRequest.roomData);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_hotel_search_box, container, false);
        resolveListener();
        placeView = (TextView) view.findViewById(R.id.tv_search_place);
        checkInView = (TextView) view.findViewById(R.id.tv_search_check_in);
        checkOutView = (TextView) view.findViewById(R.id.tv_search_check_out);
        roomsView = (TextView) view.findViewById(R.id.tv_search_rooms);
        guestsView = (TextView) view.findViewById(R.id.tv_search_guests);
        searchButton = view.findViewById(R.id.btn_search_hotels);

        subscriptions.add(ViewObservables.throttledClicks(checkInView).subscribe(CheckInClickAction.create(this), SearchBoxErrorLogger.create()));
        subscriptions.add(ViewObservables.throttledClicks(checkOutView).subscribe(CheckOutClickAction.create(this), SearchBoxErrorLogger.create()));
        subscriptions.add(ViewObservables.throttledClicks(roomsView).subscribe(RoomClickAction.create(this), SearchBoxErrorLogger.create()));
        subscriptions.add(ViewObservables.throttledClicks(guestsView).subscribe(GuestClickAction.create(this), SearchBoxErrorLogger.create()));
        subscriptions.add(ViewObservables.throttledClicks(placeView).subscribe(DatesClickAction.create(this), SearchBoxErrorAction.create()));
        searchButton.setOnClickListener(v -> submitSearch());
        bindSearch();
        loadConfig();
        return view;
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }

    private void resolveListener() {
        if (getParentFragment() instanceof HotelSelectedListener) {
            listener = (HotelSelectedListener) getParentFragment();
        } else if (getActivity() instanceof HotelSelectedListener) {
            listener = (HotelSelectedListener) getActivity();
        } else {
            Logger.logException(TAG, new ClassCastException("Parent must implement HotelSelectedListener"));
        }
    }

    private void loadConfig() {
        subscriptions.add(HotelsApplication.getInstance().component().hotelBookingApi().getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NetworkModule.<HotelConfig>errorTransformer())
                .subscribe(HotelConfigAction.create(this), SearchBoxErrorHandler.create()));
    }

    private void bindSearch() {
        placeView.setText(TextUtils.isEmpty(searchRequest.title) ? getString(R.string.tz_hotels_search_hint) : searchRequest.title);
        placeView.setEnabled(!isFavourite);
        checkInView.setText(AppUtils.formatDate(AppUtils.DatePattern.dd_MMM_YYYY, searchRequest.checkInTime));
        checkOutView.setText(AppUtils.formatDate(AppUtils.DatePattern.dd_MMM_YYYY, searchRequest.checkOutTime));
        roomsView.setText(String.valueOf(searchRequest.roomData.size()));
        guestsView.setText(String.valueOf(searchRequest.getGuestsCount()));
    }

    private void submitSearch() {
        if (TextUtils.isEmpty(searchRequest.title)) {
            openPlaceSearch();
            return;
        }
        searchRequest.offset = 0;
        searchRequest.isFresh = 1;
        HotelSearchStorage.saveSearch(searchRequest);
        if (listener != null) {
            listener.onSearchRequested(searchRequest);
        }
    }

    private void openPlaceSearch() {
        CalendarRequest request = new CalendarRequest();
        request.category = 4;
        request.locationRequestType = 1;
        Intent intent = new Intent(getActivity(), HotelLocationComponentActivity.class);
        intent.putExtra("calendar_request", request);
        startActivityForResult(intent, REQUEST_LOCATION);
    }

    private void openCalendar(int tab) {
        startActivityForResult(HotelRequestHelper.createCalendarIntent(getActivity(), tab,
                new Date(searchRequest.checkInTime), new Date(searchRequest.checkOutTime)), REQUEST_CALENDAR);
    }

    private void openRooms() {
        HotelRoomSelectorFragment.newInstance(screenName, HotelSearchStorage.getMaxRooms(), rooms)
                .show(getChildFragmentManager(), "Hotels Rooms Fragment");
    }

    @Override
    public void onDoneSelected(List<Room> rooms) {
        this.rooms = rooms;
        HotelRequestHelper.updateRoomData(searchRequest, rooms);
        bindSearch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        if (requestCode == REQUEST_CALENDAR && data.getExtras().containsKey("CALENDAR_REQUEST")) {
            CalendarRequest request = (CalendarRequest) data.getExtras().getSerializable("CALENDAR_REQUEST");
            if (request != null && request.tab1 != null && request.tab1.date != null) {
                searchRequest.checkInTime = request.tab1.date.getTime();
                if (request.tab2 != null && request.tab2.date != null && request.tab2.date.after(request.tab1.date)) {
                    searchRequest.checkOutTime = request.tab2.date.getTime();
                } else {
                    searchRequest.checkOutTime = searchRequest.checkInTime + 24L * 60 * 60 * 1000;
                }
                bindSearch();
            }
        } else if (requestCode == REQUEST_LOCATION && data.getExtras().containsKey("calendar_request")) {
            CalendarRequest request = (CalendarRequest) data.getExtras().getSerializable("calendar_request");
            if (request != null && request.source != null) {
                applyPlace(request.source);
            }
        }
    }

    private void applyPlace(CalendarRequest.Location place) {
        searchRequest.title = place.cityName;
        searchRequest.subtitle = place.subTitle;
        searchRequest.placeType = place.type;
        searchRequest.placeId = place.id;
        searchRequest.lat = place.lat;
        searchRequest.lon = place.lon;
        bindSearch();
        if (place.type == HotelRequestHelper.PLACE_HOTEL && listener != null) {
            HotelSearchStorage.saveSearch(searchRequest);
            listener.onLocationSelected(searchRequest, place.id);
        }
    }

    static void openCheckInPicker(HotelSearchBoxFragment fragment, Void ignored) {
        HotelErrorReporter.logError(R.string.tz_hotel_dates_clicked_hotel_details_page, fragment.screenName, "check_in", "", "", "");
        fragment.openCalendar(0);
    }

    static void openCheckOutPicker(HotelSearchBoxFragment fragment, Void ignored) {
        HotelErrorReporter.logError(R.string.tz_hotel_dates_clicked_hotel_details_page, fragment.screenName, "check_out", "", "", "");
        fragment.openCalendar(1);
    }

    static void openRoomPicker(HotelSearchBoxFragment fragment, Void ignored) {
        fragment.openRooms();
    }

    static void openGuestPicker(HotelSearchBoxFragment fragment, Void ignored) {
        fragment.openRooms();
    }

    /** A tap on the place opens the place search. */
    static void openDatePicker(HotelSearchBoxFragment fragment, Void ignored) {
        if (!fragment.isFavourite) {
            fragment.openPlaceSearch();
        }
    }

    static void applyConfig(HotelSearchBoxFragment fragment, HotelConfig config) {
        HotelSearchStorage.saveConfig(config);
    }

    static void logError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    static void logError2(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    static void logError3(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }
}
