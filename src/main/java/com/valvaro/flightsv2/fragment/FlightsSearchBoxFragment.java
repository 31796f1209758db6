/*
 * Drives a flight search form with source and destination pickers, depart and return dates,
 * traveller count, travel class, a non-stop toggle and a search button. The presenter owns a
 * FlightSearchBoxModel and renders it back through the show methods this fragment implements as
 * FlightsMessageView. Clicks are bound as Rx subscriptions in onViewCreated and open a location
 * picker, a calendar or a child dialog, and their results flow back into presenter setters through
 * onActivityResult or onClassSelected. A search pushes the model to searchSubject for outside
 * subscribers. A swap animation trades the two picker views, and when it ends the presenter swaps
 * the airports and the fragment swaps its own view references to match.
 */
package com.valvaro.flightsv2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.calendar.activity.CalendarActivity;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.activity.FlightsLocationComponentActivity;
import com.valvaro.flightsv2.analytics.LandingRepository;
import com.valvaro.flightsv2.di.ReviewComponent;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.dialog.FlightsTravelClassDialogFragment;
import com.valvaro.flightsv2.dialog.TravellersPickerDialogFragment;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.helper.SwapAnimatorListener;
import com.valvaro.flightsv2.helper.ViewSwapAnimator;
import com.valvaro.flightsv2.landing.FlightSearchPresenter;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.view.FlightsMessageView;

import flights.config.R;

import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements three callback roles: the travel class dialog's selection listener, the swap
 * animator's listener and the presenter's view interface.
 */
public class FlightsSearchBoxFragment extends MvpFragment<FlightsMessageView, FlightSearchPresenter> implements FlightsTravelClassDialogFragment.ClassSelectionListener, SwapAnimatorListener, FlightsMessageView {
    /**
     * Public result codes for the location picker, so both picker results can be told apart in
     * onActivityResult.
     */
    public static final int REQUEST_SOURCE_PICKER = 9003;
    public static final int REQUEST_DESTINATION_PICKER = 9004;
    /**
     * Passed to the presenter's getCalendarRequest to choose whether the calendar edits the depart
     * date or the return date.
     */
    public static final int TYPE_DEPART = 0;
    public static final int TYPE_RETURN = 1;
    /**
     * Depart and return calendars share this single result code, and the returned request itself
     * tells which date changed.
     */
    private static final int REQUEST_CALENDAR = 9002;
    /**
     * Doubles as the throttle window on switcher clicks, so a second tap while the 400 ms swap is
     * still animating is dropped.
     */
    private static final long ANIMATION_DURATION_MS = 400L;
    static final String TAG = FlightsSearchBoxFragment.class.getName();
    /**
     * Tinted once in bindViews and then reused by showReturnDate each time a return date is
     * present.
     */
    private Drawable closeIcon;
    private RelativeLayout sourcePicker;
    private RelativeLayout destinationPicker;
    private TextView fromAirportCode;
    private TextView fromCity;
    private TextView toAirportCode;
    private TextView toCity;
    private TextView fromHint;
    private TextView toHint;
    private ImageView switcherIcon;
    /**
     * Built in buildPresenter, and the tracker is taken from it.
     */
    private ReviewComponent component;
    /**
     * The same instance is handed to the presenter, so fragment and presenter report to one
     * repository.
     */
    private LandingRepository tracker;


    /**
     * Created in onCreate, filled by bindClicks and bindLocationClicks, and disposed in onDetach.
     */
    private CompositeSubscription subscriptions;

    /**
     * Read from the "screen_name" argument and compared with "flights_landing" to switch on
     * landing-only behaviour. Both factory methods always set it.
     */
    private String screenName;

    /**
     * Optional "intent_source" argument, only forwarded to page-shown tracking, and null when the
     * bundle lacks it.
     */
    private String intentSource;

    /**
     * Built with the picker views as they stand in onViewCreated.
     */
    private ViewSwapAnimator switcherAnimator;

    /**
     * Set by openCalendar so onActivityResult can compare the request sent with the one returned.
     */
    private CalendarRequest pendingCalendarRequest;
    /**
     * trip box views
     */

    private LinearLayout nonStopContainer;
    /**
     * Made non-clickable in bindViews, so it changes only through toggleNonStop or
     * setNonStopChecked.
     */
    private CheckBox nonStopCheckBox;


    private LinearLayout travellersContainer;


    private LinearLayout travelClassContainer;
    private View dottedLine;
    private TextView travelSeatCount;
    private TextView travelClass;


    private RelativeLayout departContainer;
    private RelativeLayout returnContainer;

    private TextView departDate;
    private TextView departDay;
    private TextView returnDate;
    private TextView returnDay;
    private ImageView returnCrossIcon;
    private Button searchButton;


    /**
     * Absolute target angle for the next switcher rotation, raised by 180 after each swap: 180,
     * then 360, then 540.
     */
    private int switcherRotation = 180;
    private final String TRIP_ONE_WAY = "one_way";
    private final String TRIP_RETURN = "return";
    /**
     * Always zero, so page-shown tracking always sends "0".
     */
    private final int initialCount = 0;



    /**
     * Delegates to buildPresenter, which also sets component and tracker as a side effect.
     */
    @Override
    @android.support.annotation.NonNull
    public FlightSearchPresenter createPresenter() {
        return buildPresenter();
    }


    /**
     * The screen name goes under "screen_name", the key onCreate reads back.
     */
    public static FlightsSearchBoxFragment newInstance(String screenName) {
        FlightsSearchBoxFragment fragment = new FlightsSearchBoxFragment();
        Bundle args = new Bundle();
        args.putString("screen_name", screenName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes the screen name into the caller's own bundle and uses that bundle as the arguments,
     * so keys such as "flights_landing_request" and "intent_source" travel with it.
     */
    public static FlightsSearchBoxFragment newInstanceWithArguments(@android.support.annotation.NonNull Bundle bundle, @android.support.annotation.NonNull String screenName) {
        FlightsSearchBoxFragment fragment = new FlightsSearchBoxFragment();
        bundle.putString("screen_name", screenName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null.
        if (getArguments() != null) {
            screenName = getArguments().getString("screen_name");
            intentSource = getArguments().getString("intent_source");
        }
        // Must exist before onViewCreated, because bindClicks adds to it.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume of the landing screen, not only the first time it is shown.
        if (screenName.equalsIgnoreCase("flights_landing")) {
            logHomePageShown();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound here so every field is set before onViewCreated wires clicks and the
        // animator.
        View root = inflater.inflate(R.layout.tz_fragment_flight_search_box, container, false);
        bindViews(root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewUtils.setVisibility(switcherIcon, View.VISIBLE);

        // Order matters here: the clicks need the bound views, and restoreSearchModel runs before
        // updateNonStopVisibility so the checkbox reflects any model passed in.
        bindClicks();

        initDottedLine();

        restoreSearchModel();

        initSwitcherAnimator();

        updateNonStopVisibility();

    }

    /**
     * Only the landing screen shows the non-stop option. There the checkbox follows the model's
     * isNonStop flag, where 1 means checked and any other value unchecked.
     */
    private void updateNonStopVisibility() {
        if (screenName.equalsIgnoreCase("flights_landing")) {
            ViewUtils.setVisibility(nonStopContainer, View.VISIBLE);

            setNonStopChecked(getPresenter().getSearchBoxModel().isNonStop == 1);

        } else {
            ViewUtils.setVisibility(nonStopContainer, View.GONE);
        }
    }

    /**
     * A model passed in under "flights_landing_request" replaces the presenter's model. The
     * pending preferences load is cancelled before the new model is installed.
     */
    private void restoreSearchModel() {
        if (getArguments() != null) {
            FlightSearchBoxModel model = Parcels.unwrap(getArguments().getParcelable("flights_landing_request"));
            if (model != null) {
                getPresenter().cancelPreferencesLoad();
                getPresenter().setSearchBoxModel(model);
            }
        }
    }


    private void logHomePageShown() {
        // A model with no return date counts as "one_way", and any return date makes it "return".
        String travelType = (getPresenter().getSearchBoxModel().returnCalendarData == null) ? TRIP_ONE_WAY : TRIP_RETURN;

        tracker.trackHomePageShown(ZalretoApplication
                        .getInstanceContext().getString(R.string.tz_flight_home_page_shown),
                intentSource,
                travelType,String.valueOf(initialCount));
    }

    private void initSwitcherAnimator() {
        // The animator receives this fragment as listener, so onSwapStart and onEnd drive the icon
        // rotation and the reference swap.
        switcherAnimator = new ViewSwapAnimator.Builder(sourcePicker, destinationPicker)
                .setDuration(ANIMATION_DURATION_MS)
                .setListener(this)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .build();
    }

    private void bindViews(View root) {
        travellersContainer = (LinearLayout) root.findViewById(R.id.ll_travellers_count_selection);

        travelClassContainer = (LinearLayout) root.findViewById(R.id.ll_travel_class);
        dottedLine = root.findViewById(R.id.dotted_line);
        travelClass = (TextView) root.findViewById(R.id.travel_class);
        travelSeatCount = (TextView) root.findViewById(R.id.travel_seat_count);

        departContainer = (RelativeLayout) root.findViewById(R.id.rl_depart);
        returnContainer = (RelativeLayout) root.findViewById(R.id.rl_return);

        departDate = (TextView) root.findViewById(R.id.depart_date);
        departDay = (TextView) root.findViewById(R.id.depart_day);

        returnDate = (TextView) root.findViewById(R.id.return_date);
        returnDay = (TextView) root.findViewById(R.id.return_day);
        returnCrossIcon = (ImageView) root.findViewById(R.id.iv_return_date_cross);

        nonStopContainer = (LinearLayout) root.findViewById(R.id.ll_checkbox_zero_stop);
        nonStopCheckBox = (CheckBox) root.findViewById(R.id.checkbox_zero_stop);
        // The checkbox and its label ignore taps, so touches reach nonStopContainer, whose click
        // handler toggles the box and tells the presenter in one place.
        nonStopCheckBox.setClickable(false);

        View nonStopLabel = root.findViewById(R.id.tv_zero_stop);
        nonStopLabel.setClickable(false);

        searchButton = (Button) root.findViewById(R.id.search_flight_cta);
        // A configured label replaces the layout's button text only when it is non-empty.
        String findText = ZalretoApplication.getInstance().getProviderComponent().configProvider().getString("flights_find_text");
        if(!TextUtils.isEmpty(findText)){
            searchButton.setText(findText);
        }

        sourcePicker = (RelativeLayout) root.findViewById(R.id.rl_source_picker);
        destinationPicker = (RelativeLayout) root.findViewById(R.id.rl_destination_picker);

        fromAirportCode = (TextView) root.findViewById(R.id.tv_airport_code__from);
        fromCity = (TextView) root.findViewById(R.id.flight_search_from);
        fromHint = (TextView) root.findViewById(R.id.tv_hint_from);

        toAirportCode = (TextView) root.findViewById(R.id.tv_airport_code_to);
        toCity = (TextView) root.findViewById(R.id.flight_search_to);
        toHint = (TextView) root.findViewById(R.id.tv_hint_to);

        switcherIcon = (ImageView) root.findViewById(R.id.iv_to_from_switcher);
        // Needs getContext, so it can only run once the fragment is attached.
        loadCloseIcon();

        // The switcher and both dot images take the theme's primary color.
        AppUtils.setTint((ImageView) root.findViewById(R.id.iv_to_from_switcher), com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorPrimary, getContext()));
        AppUtils.setTint((ImageView) root.findViewById(R.id.dot_iv), com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorPrimary, getContext()));
        AppUtils.setTint((ImageView) root.findViewById(R.id.dot2_iv), com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorPrimary, getContext()));

    }

    @android.support.annotation.NonNull
    public FlightSearchPresenter buildPresenter() {
        // Creates a subcomponent with a ReviewModule and gives its apiClient to the presenter as
        // tracker, together with the current screenName.
        component = FlightsApplication.getInstance().component().plus(new ReviewModule());
        tracker = component.apiClient();
        return new FlightSearchPresenter(tracker,screenName);

    }


    public LandingRepository getTracker() {
        return tracker;
    }


    public String getScreenName() {
        return screenName;
    }

    @Override
    public void showSourceAirport(String airportCode, String city) {
        // The hint shows unless both values are present. For example ("DEL", "") shows the hint
        // and hides the code and city views.
        if (TextUtils.isEmpty(airportCode) || TextUtils.isEmpty(city)) {
            ViewUtils.setVisibility(fromHint, View.VISIBLE);
            ViewUtils.setVisibility(fromAirportCode, View.INVISIBLE);
            ViewUtils.setVisibility(fromCity, View.INVISIBLE);
        } else {
            ViewUtils.setTextOrVisibility(fromAirportCode, airportCode, View.INVISIBLE);
            ViewUtils.setTextOrVisibility(fromCity, city, View.INVISIBLE);
            ViewUtils.setVisibility(fromHint, View.INVISIBLE);
        }
    }

    @Override
    public void showDestinationAirport(String airportCode, String city) {

        // Same rule as the source side: both values are needed, or the hint is shown instead.
        if (TextUtils.isEmpty(airportCode) || TextUtils.isEmpty(city)) {
            ViewUtils.setVisibility(toAirportCode, View.INVISIBLE);
            ViewUtils.setVisibility(toCity, View.INVISIBLE);
            ViewUtils.setVisibility(toHint, View.VISIBLE);
        } else {
            ViewUtils.setTextOrVisibility(toAirportCode, airportCode, View.INVISIBLE);
            ViewUtils.setTextOrVisibility(toCity, city, View.INVISIBLE);
            ViewUtils.setVisibility(toHint, View.INVISIBLE);
        }
    }

    @Override
    public void showDepartDate(String showDate, String showDay) {
        ViewUtils.setTextOrVisibility(departDate, showDate, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(departDay, showDay, View.INVISIBLE);
    }

    @Override
    public void showReturnDate(String date, String day) {
        // With no return date, placeholder texts in gray and an accent-tinted add icon are shown.
        // With a date, the real text and the close icon appear, and onDateFlowContinue relies on
        // that same date state.
        if(TextUtils.isEmpty(date) || TextUtils.isEmpty(day)) {
            ViewUtils.setTextOrVisibility(returnDate, ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_add_return), View.GONE);
            ViewUtils.setTextOrVisibility(returnDay, ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_save_more), View.GONE);
            returnDate.setTextColor(ContextCompat.getColor(ZalretoApplication.getInstanceContext(), R.color.gray_dark));
            returnCrossIcon.setImageDrawable(ContextCompat.getDrawable(ZalretoApplication.getInstanceContext(),
                    R.drawable.tz_flights_add_icon));
            com.zalreto.utilities.AppUtils.applyColorFilter(returnCrossIcon.getDrawable(), com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorAccent, returnCrossIcon.getContext()));

        }else{
            ViewUtils.setTextOrVisibility(returnDate, date, View.GONE);
            ViewUtils.setTextOrVisibility(returnDay, day, View.GONE);
            returnDate.setTextColor(ContextCompat.getColor(ZalretoApplication.getInstanceContext(), R.color.text_color));
            returnCrossIcon.setImageDrawable(closeIcon);
            // closeIcon is a shared instance, so the color filter is applied again on each call.
            com.zalreto.utilities.AppUtils.applyColorFilter(closeIcon, com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorAccent, returnCrossIcon.getContext()));
        }

    }

    @Override
    public void showTravelClass(String title) {
        ViewUtils.setTextOrVisibility(this.travelClass, title, View.INVISIBLE);
    }

    @Override
    public void showTravellerCount(String Hint) {
        ViewUtils.setTextOrVisibility(this.travelSeatCount, Hint, View.INVISIBLE);
    }

    @Override
    public void trackDepartDateAdded(String screenName, String label, String homeScreenName, String pageShowTimeStamp) {
        // The parameter screenName shadows the field. The field goes second, then an empty string,
        // then the parameter.
        tracker.trackDepartDateAdded(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_depart_date_added), this.screenName, "",screenName, label, homeScreenName, pageShowTimeStamp);
    }

    @Override
    public void trackReturnDateAdded(String screenName, String label, String homeScreenName, String pageShowTimeStamp) {
        // Same argument order as trackDepartDateAdded, with the field before the parameter of the
        // same name.
        tracker.trackReturnDateAdded(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_return_date_added), this.screenName, "",screenName, label, homeScreenName, pageShowTimeStamp);
    }

    @Override
    public void onClassSelected(String newClass) {
        // Tracking uses the formatted class name, while the presenter receives the raw value from
        // the dialog.
        tracker.trackClassAdded(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_class_added), screenName, FlightUtils.formatTravelClass(newClass));
        getPresenter().setTravelClass(newClass);
    }


    /**
     * The dotted line is drawn in software.
     */
    private void initDottedLine() {
        dottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void loadCloseIcon() {
        closeIcon = com.zalreto.utilities.AppUtils.tintDrawableById(R.drawable.tz_flights_close_grey_icon,
                com.zalreto.utilities.AppUtils.getThemeAttributeValue(com.zalreto.AppResources.AttrRes.colorAccent, getContext()));
    }

    /**
     * A PublishSubject keeps nothing for late subscribers, so only those subscribed at click time
     * receive the searched model.
     */
    private rx.subjects.PublishSubject<FlightSearchBoxModel> searchSubject = rx.subjects.PublishSubject.create();

    public rx.subjects.PublishSubject<FlightSearchBoxModel> getSearchSubject() {
        return searchSubject;
    }

    /**
     * Each click stream logs its error through Logger instead of letting it escape. The switcher
     * adds a throttleFirst of one animation length, and the non-stop container is passed 0L.
     */
    private void bindClicks() {
        subscriptions.add(ViewObservables.throttledClicks(travellersContainer).subscribe(ignored -> onTravellersClicked(), throwable -> Logger.logThrowable(TAG, throwable)));
        subscriptions.add(ViewObservables.throttledClicks(travelClassContainer).subscribe(ignored -> onTravelClassClicked(), throwable -> Logger.logThrowable(TAG, throwable)));
        subscriptions.add(ViewObservables.throttledClicks(departContainer).subscribe(ignored -> onDepartDateClicked(), throwable -> Logger.logThrowable(TAG, throwable)));
        subscriptions.add(ViewObservables.throttledClicks(returnContainer).subscribe(ignored -> onReturnDateClicked(), throwable -> Logger.logThrowable(TAG, throwable)));
        subscriptions.add(ViewObservables.throttledClicks(returnCrossIcon).subscribe(ignored -> onDateFlowContinue(), throwable -> Logger.logThrowable(TAG, throwable)));

        bindLocationClicks();

        subscriptions.add(ViewObservables.throttledClicks(switcherIcon).throttleFirst(ANIMATION_DURATION_MS, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> onSwapClicked(), throwable -> Logger.logThrowable(TAG, throwable)));

        subscriptions.add(ViewObservables.throttledClicks(searchButton).subscribe(ignored -> onSearchClicked(), throwable -> Logger.logThrowable(TAG, throwable)));

        subscriptions.add(ViewObservables.throttledClicks(nonStopContainer, 0L).subscribe(ignored -> toggleNonStop(), throwable -> Logger.logThrowable(TAG, throwable)));
    }

    final void toggleNonStop() {
        // The box is toggled first, so the presenter and the tracking both read the new state.
        nonStopCheckBox.toggle();
        getPresenter().setNonStop(nonStopCheckBox.isChecked());
        getPresenter().trackNonStopClick(getString(R.string.tz_flights_non_stop_check_click), screenName, nonStopCheckBox.isChecked());
    }

    /**
     * No checked-change listener is attached to the box, so this changes only the view and never
     * calls back into the presenter.
     */
    @Override
    public void setNonStopChecked(boolean checked) {
        nonStopCheckBox.setChecked(checked);
    }


    /**
     * Kept separate because onEnd calls it again after the pickers trade places.
     */
    private void bindLocationClicks() {

        subscriptions.add(ViewObservables.throttledClicks(sourcePicker).subscribe(ignored -> onSourceClicked(), throwable -> Logger.logThrowable(TAG, throwable)));
        subscriptions.add(ViewObservables.throttledClicks(destinationPicker).subscribe(ignored -> onDestinationClicked(), throwable -> Logger.logThrowable(TAG, throwable)));
    }

    final void onSwapClicked() {
        // Tracking runs before the animation starts, so it records the from and to cities as they
        // were before the swap.
        logSearchBoxToggle();
        switcherAnimator.start();
    }

    private void logSearchBoxToggle() {


        tracker.trackLocationsToggled(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_toggle_clicked), screenName, fromCity.getText().toString(), toCity.getText().toString());
    }

    /**
     * Rotates to the absolute angle in switcherRotation and then adds 180. Both branches do the
     * same thing, so each swap turns the icon another half turn, first to 180 and then to 360.
     */
    void rotateSwitcher() {
        if (switcherRotation % 360 == 0) {
            switcherIcon.animate().setDuration(400).rotation(switcherRotation).start();
            switcherRotation += 180;
        } else {
            switcherIcon.animate().setDuration(400).rotation(switcherRotation).start();
            switcherRotation += 180;
        }
    }

    final void onSourceClicked() {
        // Tracks the currently shown source city, then opens the picker with category 8. The
        // result returns under REQUEST_SOURCE_PICKER.
        tracker.trackSourceCityClicked(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_source_city_clicked), screenName, fromCity.getText().toString());
         openLocationPicker(8, REQUEST_SOURCE_PICKER);

    }

    final void onDestinationClicked() {
        // Same flow as onSourceClicked, with category 9 and REQUEST_DESTINATION_PICKER.
        tracker.trackDestinationCityClicked(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_destination_city_clicked), screenName, toCity.getText().toString());
        openLocationPicker(9, REQUEST_DESTINATION_PICKER);

    }

    /**
     * Sends both current locations to the picker, whichever side was tapped. Model city becomes
     * cityName, code becomes placeId and name becomes subTitle, and a null side is left unset on
     * the request.
     */
    private void openLocationPicker(int requestType, int requestCode) {
        Intent intent = new Intent(getContext(), FlightsLocationComponentActivity.class);


        CalendarRequest request = new CalendarRequest();
        FlightSearchBoxModel model = getPresenter().getSearchBoxModel();
        if (model.src != null) {
            request.source = new CalendarRequest.Location();
            request.source.cityName = model.src.city;
            request.source.placeId = model.src.code;
            request.source.subTitle = model.src.name;
            request.source.countryCode = model.src.countryCode;
        }

        if (model.des != null) {
            request.destination = new CalendarRequest.Location();
            request.destination.cityName = model.des.city;
            request.destination.placeId = model.des.code;
            request.destination.subTitle = model.des.name;
            request.destination.countryCode = model.des.countryCode;

        }

        // The picker reads this category value together with the request.
        request.category = requestType;

        Bundle bundle = new Bundle();
        bundle.putSerializable("calendar_request", request);
        bundle.putSerializable("calendar_request", request);
        // The picker also receives the screen name under the same "screen_name" key the fragment
        // itself uses.
        bundle.putString("screen_name", screenName);

        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }


    final void onSearchClicked() {
        // This is the presenter's own model instance, so clearing sort and filters changes its
        // stored state before the model is tracked and emitted.
        FlightSearchBoxModel model = getPresenter().getSearchBoxModel();

        model.sort = null;
        model.filters = null;

        tracker.trackSearch(model);

        getPresenter().trackSearchClick(getString(R.string.tz_flights_search_flights_button_clicked), screenName);
        this.searchSubject.onNext(model);

    }

    /**
     * The return cross icon has two roles. With no return date it opens the return calendar,
     * acting as an "add" button. With a return date it clears it, and showReturnDate then swaps the
     * icon back.
     */
    final void onDateFlowContinue() {
        // A null returnCalendarData means the icon currently shows as an add button.
        if (getPresenter().getSearchBoxModel().returnCalendarData == null) {
            onReturnDateClicked();
        } else {
            getPresenter().clearReturnDate();
        }
    }


    final void onTravellersClicked() {
        // The picker dialog is seeded with the model's current counts.
        int adultCount = getPresenter().getSearchBoxModel().adultCount;
        int childCount = getPresenter().getSearchBoxModel().childCount;
        int infantCount = getPresenter().getSearchBoxModel().infantCount;
        tracker.trackTravellersClicked(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_travellers_clicked), screenName, travelSeatCount.getText().toString());
        showTravellersPicker(adultCount, childCount, infantCount);
    }

    private void showTravellersPicker(int adultCount, int childCount, int infantCount) {
        TravellersPickerDialogFragment fragment = TravellersPickerDialogFragment.newInstance(adultCount, childCount, infantCount);
        // Added through the child fragment manager with the class simple name as its tag.
        getChildFragmentManager().beginTransaction().add(fragment, fragment.getClass().getSimpleName()).commit();
    }

    final void onTravelClassClicked() {
        tracker.trackClassClicked(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_class_clicked), screenName, travelClass.getText().toString());
        // The dialog is seeded with the class text currently on screen, not with a value from the
        // model.
        final FlightsTravelClassDialogFragment fragment = FlightsTravelClassDialogFragment.newInstance(travelClass.getText().toString());
        getChildFragmentManager().beginTransaction().add(fragment, fragment.getClass().getSimpleName()).commit();
    }

    final void onDepartDateClicked() {
        // Any exception from tracking or date formatting is only logged, so the calendar still
        // opens.
        try {
            tracker.trackDepartDateClicked(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_depart_date_clicked),screenName, FlightUtils.formatDate(getPresenter().getSearchBoxModel().departCalendarData));
        } catch (Exception e) {
            Logger.logMessage(TAG, "e->" + e);
        }

        openCalendar(TYPE_DEPART);

    }


    final void onReturnDateClicked() {
        try {
            // The same guard as for the depart date. returnCalendarData is null on a one-way trip.
            tracker.trackReturnDateClicked(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_return_date_clicked),screenName, FlightUtils.formatDate(getPresenter().getSearchBoxModel().returnCalendarData));
        } catch (Exception e) {
            Logger.logMessage(TAG, "e->" + e);
        }

        openCalendar(TYPE_RETURN);


    }

    /**
     * The request sent to the calendar is kept so that the result handler can compare it with the
     * returned request in trackDateChanges.
     */
    private void openCalendar(int requestType) {

        // The presenter builds the request for the given type. The upper-case "CALENDAR_REQUEST"
        // key below is the same key onActivityResult reads back.
        CalendarRequest request = getPresenter().getCalendarRequest(requestType);

        Bundle bundle = new Bundle();
        bundle.putSerializable("CALENDAR_REQUEST", request);
        this.pendingCalendarRequest = request;

        openCalendarActivity(bundle);

    }

    private void openCalendarActivity(Bundle bundle) {

        Intent intent = new Intent(getContext(), CalendarActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CALENDAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so a cancelled calendar or picker leaves the
        // model as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CALENDAR:

                    if (data != null) {
                        if (data.getExtras() != null) {
                            if (data.getExtras().containsKey("CALENDAR_REQUEST")) {
                                CalendarRequest request = (CalendarRequest) data.getExtras().getSerializable("CALENDAR_REQUEST");
                                // Dates are applied first, and then the change is tracked against
                                // pendingCalendarRequest, the request sent out.
                                getPresenter().setTravelDates(request);
                                getPresenter().trackDateChanges(pendingCalendarRequest, request);
                            }
                        }
                    }

                    break;

                case REQUEST_SOURCE_PICKER:
                    // Location results come back under the lower-case "calendar_request" key, the
                    // same key openLocationPicker used.
                    getPresenter().setSourceAirport((CalendarRequest) data.getSerializableExtra("calendar_request"));
                    break;

                case REQUEST_DESTINATION_PICKER:
                    getPresenter().setDestinationAirport((CalendarRequest) data.getSerializableExtra("calendar_request"));
                    break;

            }
        }
    }

    /**
     * Left empty, so a cancelled animation triggers nothing in this fragment.
     */
    @Override
    public void onCancel() {

    }

    /**
     * Left empty as well, so a repeat triggers nothing here.
     */
    @Override
    public void onRepeat() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // All click subscriptions, including those re-added after swaps, are released here.
        NetworkModule.disposeSubscription(subscriptions);
    }


    @Override
    public void onSwapStart() {
        // The icon rotation starts together with the picker animation and lasts the same 400 ms.
        rotateSwitcher();
    }

    @Override
    public void onEnd() {
        // The model's airports are swapped before the view references, so later show calls write
        // into the views now standing on each side.
        getPresenter().swapAirports();
        swapLocations();
        // the pickers traded places, so their click bindings are renewed
        bindLocationClicks();
    }

    /**
     * After the animation the two pickers have physically traded positions. Swapping the
     * references keeps names like sourcePicker and fromCity pointing at whatever now sits on the
     * source side.
     */
    private void swapLocations() {

        RelativeLayout tempLocationRL = destinationPicker;
        destinationPicker = sourcePicker;
        sourcePicker = tempLocationRL;

        TextView tempLocationTV = fromCity;
        fromCity = toCity;
        toCity = tempLocationTV;

        TextView tempAirportTV = toAirportCode;
        toAirportCode = fromAirportCode;
        fromAirportCode = tempAirportTV;

        TextView tempHintTV = fromHint;
        fromHint = toHint;
        toHint = tempHintTV;
    }
}
