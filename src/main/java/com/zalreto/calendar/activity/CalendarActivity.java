/*
 * Runs a two-tab date picker screen in which tab 0 edits the onward date (request.tab1.date) and
 * tab 1 edits the return date (request.tab2.date) of a serializable CalendarRequest taken from the
 * launching intent. onCreate reads the request, clamps its dates, binds views, builds the header,
 * the action buttons, the calendar and the tabs, and then starts one batched network call for
 * fares and holidays. Calendar taps, tab switches, holiday picks and signals from the time-picker
 * fragment all pass through onDateSelected, onTabChanged, onHolidaySelected or onTimeSelected.
 * Each of these rewrites the two dates in place, re-initialises the picker's highlighted selection
 * and refreshes the tab labels. One cell decorator repaints every day from the current selection,
 * the holiday dates and the fare data. finishWithResult rounds the dates and hands the same
 * mutated request back as the activity result.
 */
package com.zalreto.calendar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.AnyRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.calendar.CalendarUtils;
import com.zalreto.calendar.adapter.DayCellDecorator;
import com.zalreto.calendar.fragment.HolidaysFragment;
import com.zalreto.calendar.fragment.TimePickerFragment;
import com.zalreto.calendar.model.CalendarFareData;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.calendar.model.Holiday;
import com.zalreto.network.BatchRequest;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.AppUtils.DatePattern;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.google.gson.reflect.TypeToken;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import rx.Subscription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The request object is shared, mutable state, and nearly every handler here reads and writes its
 * two dates. The order in which handlers run therefore decides the final dates.
 */
public class CalendarActivity extends AppBaseActivity {
    /**
     * Key for the serialized CalendarRequest, used both in the launching intent and in the result
     * intent built by finishWithResult.
     */
    public static final String EXTRA_CALENDAR_REQUEST = "CALENDAR_REQUEST";
    public static final String EXTRA_CALENDAR_EVENTS = "CALENDAR_EVENTS";
    public static final String EXTRA_CATEGORY = "category";
    /**
     * Optional extra. When it is not blank, it is attached as the screen name to events sent
     * through sendAnalytics and trackHolidayClick.
     */
    public static final String EXTRA_SCREEN_NAME = "screen_name";
    /**
     * Header city names longer than this are cut with CalendarUtils.truncateText in setupHeader.
     */
    public static final int MAX_CITY_NAME_LENGTH = 10;

    static final String TAG = CalendarActivity.class.getName();
    /**
     * Read once in onCreate. Its tab1/tab2 dates are overwritten by the selection handlers, and
     * the same instance is serialized back in finishWithResult.
     */
    protected CalendarRequest request;
    CalendarPickerView calendarView;
    TabLayout tabLayout;

    /**
     * Assigned in subscribeHolidays only when the holiday response is non-empty.
     * showHolidaysFragment passes it to the sheet, and trackHolidayClick reads its size and first
     * entry.
     */
    List<Holiday> holidays;
    /**
     * Holds the start days of the fetched holidays, parsed as yyyy-MM-dd. The decorator shows a
     * marker on selectable cells whose Date equals one of these. The set stays null until
     * extractEventDates sees a non-empty list.
     */
    private Set<Date> eventDates;
    /**
     * Clones of the onward and return dates as they stood after initDates. Later handlers replace
     * the request's dates, but these copies keep the opening values for trackDateAdded.
     */
    private Date startDate;
    private Date endDate;

    private Button ctaButton;
    private Button ctaReturnButtonOne;
    private Button ctaReturnButtonTwo;
    private FrameLayout timePickerContainer;
    private LinearLayout timePickerLayout;
    private LinearLayout departCtaLayout;
    private LinearLayout returnCtaLayout;

    private RelativeLayout holidaysContainer;
    private TextView startLocView;
    private TextView endLocView;
    private ImageView arrowView;
    private LinearLayout returnCtaWrapper;
    /**
     * Subjects taken from the batch request builders. subscribeHolidays and subscribeFares attach
     * to them, so each builder must run before its subscribe call.
     */
    private rx.subjects.AsyncSubject<List<Holiday>> holidaysRequest;
    protected rx.subjects.AsyncSubject<CalendarFareData> fareRequest;
    /**
     * Kept only when the onward fare map is non-empty. While it is null, the decorator hides fare
     * text on every cell.
     */
    private CalendarFareData fareData;
    ViewStub holidayStub;
    /**
     * Collects the click, response and time-picker subscriptions, and onDestroy disposes them
     * together.
     */
    rx.subscriptions.CompositeSubscription subscriptions;
    private ApiService networkComponent;
    /**
     * Upper bound for every picker init: request.maxDate, or one year after the moment the screen
     * opened. highlightDate and highlightRange both read it, so setupCalendar must set it before
     * any highlight.
     */
    private Calendar calendar;
    /**
     * The day before the picker's upper bound. When the onward date falls on it, the date handlers
     * move onward back one day so a return day still fits after it inside the picker.
     */
    private Date lastSelectableDate;
    private String screenName;
    private ClickHandler analyticsTracker;
    private TextView userHintView;
    /**
     * Subscriptions to the subjects of the time-picker fragment currently shown.
     * showTimePickerFragment unsubscribes them before wiring a new fragment, so a replaced
     * fragment can no longer change the request.
     */
    private Subscription timePickerSubscription;
    private Subscription timePickerDoneSubscription;
    private Subscription timePickerCancelSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_calendar);

        // A request extra that is present but null closes the screen at once, because every setup
        // step below reads request.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(EXTRA_CALENDAR_REQUEST)) {
                request = (CalendarRequest) getIntent().getExtras().getSerializable(EXTRA_CALENDAR_REQUEST);
                if(request == null){
                    finish();
                    return;
                }
            }
            if(getIntent().getExtras().containsKey(EXTRA_SCREEN_NAME)){
                screenName = getIntent().getStringExtra(EXTRA_SCREEN_NAME);
            }
        }

        // Must exist before setupHeader and setupCtaButtons, which add click subscriptions to it.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        networkComponent = ZalretoApplication.getInstance().component().apiService();
        calendarView = (CalendarPickerView) this.findViewById(R.id.calendarView);
        analyticsTracker = ZalretoApplication.getInstance().component().clickHandler();

        // The order matters. initDates clamps dates before anything shows them, and bindViews must
        // precede every step that touches views. setupCalendar sets the bound used by
        // highlighting, and setupTabs comes after it because selecting a tab re-initialises the
        // picker.
        initDates();
        bindViews();
        setupHeader();
        setupCtaButtons();
        setupCalendar();

        setupTabs();

        // Runs last, so the response handlers find the views, tabs and calendar already built.
        fetchData();
    }

    private void initDates() {
        // An onward date in the past is moved to the start of today. For example, yesterday at
        // 10:00 becomes today at 00:00.
        if (request.tab1 != null && request.tab1.date != null) {
            if (request.tab1.date.before(CalendarUtils.getStartOfToday())) {
                request.tab1.date = CalendarUtils.getStartOfToday();
            }
            // Cloned, so startDate is a separate object from the request's date.
            startDate = (Date) request.tab1.date.clone();
        }
        // A return date earlier than the onward date is reset to the day after onward, at
        // initTimeForTimePicker hours. This check reads request.tab1.date, so tab1 must be present
        // whenever tab2 carries a date.
        if (request.tab2 != null && request.tab2.date != null && request.tab1.date != null) {
            if (request.tab2.date.before(request.tab1.date)) {
                request.tab2.date = CalendarUtils.withHourOfDay(CalendarUtils.nextDay(request.tab1.date), request.initTimeForTimePicker);
            }
            endDate = (Date) request.tab2.date.clone();
        }

    }

    private void bindViews() {
        calendarView = (CalendarPickerView) this.findViewById(R.id.calendarView);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        ctaButton = (Button) findViewById(R.id.ctaButton);
        ctaReturnButtonOne = (Button) findViewById(R.id.ctaReturnButton1);
        ctaReturnButtonTwo = (Button) findViewById(R.id.ctaReturnButton2);

        timePickerContainer = (FrameLayout) findViewById(R.id.timePickerContainer);
        timePickerLayout = (LinearLayout) findViewById(R.id.llTimeFragment);
        departCtaLayout = (LinearLayout) findViewById(R.id.llDepartCTA);
        returnCtaLayout = (LinearLayout) findViewById(R.id.llReturnCTA);

        holidaysContainer = (RelativeLayout) findViewById(R.id.rlHolidays);
        startLocView = (TextView) findViewById(R.id.startLoc);
        endLocView = (TextView) findViewById(R.id.endLoc);
        arrowView = (ImageView) findViewById(R.id.arrow);
        returnCtaWrapper = (LinearLayout) findViewById(R.id.llReturnCtaWrapper);
        holidayStub = (ViewStub) findViewById(R.id.stub_holiday_layout);
        userHintView = (TextView) findViewById(R.id.tz_user_hint_tv);
    }

    /**
     * The title defaults to the "select dates" string unless the request supplies a non-blank
     * defaultTitle.
     */
    private void setupHeader() {
        String actionBarTitle = getResources().getString(R.string.tz_calendar_select_dates);
        if (!StringUtils.isBlank(request.defaultTitle)) {
            actionBarTitle = request.defaultTitle;
        }

        setupToolbar(true, actionBarTitle, false);

        // The holiday row starts hidden. Its click subscription below is still registered.
        holidaysContainer.setVisibility(View.GONE);
        // When both city names are present, the header shows source, arrow and destination, each
        // cut to 10 characters. The arrow shows a return icon when a return date exists and a
        // one-way icon otherwise.
        if (request.source != null && request.destination != null &&
                !StringUtils.isBlank(request.source.cityName) && !StringUtils.isBlank(request.destination.cityName)) {

            startLocView.setVisibility(View.VISIBLE);
            endLocView.setVisibility(View.VISIBLE);
            arrowView.setVisibility(View.VISIBLE);

            startLocView.setText(CalendarUtils.truncateText(request.source.cityName, MAX_CITY_NAME_LENGTH));
            endLocView.setText(CalendarUtils.truncateText(request.destination.cityName, MAX_CITY_NAME_LENGTH));

            if (request.tab2 != null && request.tab2.date != null) {
                arrowView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.tz_flight_return_arrow_icon));
            } else {
                arrowView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.tz_flight_one_way_icon));
            }
        } else {
            // Without route cities, the first header text view holds the title instead. Categories
            // 10 and 11 switch it to the "dates and time" string and category 4 to the plain
            // "select dates" string, and both override any defaultTitle. Other categories keep the
            // value chosen above.
            if (request.category == 10 || request.category == 11) {
                actionBarTitle = getResources().getString(R.string.tz_calendar_select_dates_time);
            } else if (request.category == 4) {
                actionBarTitle = getResources().getString(R.string.tz_calendar_select_dates);
            }

            startLocView.setText(actionBarTitle);
            startLocView.setVisibility(View.VISIBLE);

            // A custom text size applies only when a custom title was supplied and the size is
            // positive.
            if (!StringUtils.isBlank(request.defaultTitle) && request.defaultTitleSize > 0) {
                startLocView.setTextSize(TypedValue.COMPLEX_UNIT_SP, request.defaultTitleSize);
            }

            endLocView.setVisibility(View.INVISIBLE);
            arrowView.setVisibility(View.INVISIBLE);
        }

        // throttleFirst passes only the first click in each 300 ms window, so a quick double tap
        // opens the holidays sheet once.
        subscriptions.add(ViewObservables.throttledClicks(holidaysContainer)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(click -> showHolidaysFragment()));
    }

    private void setupCtaButtons() {
        // The onward button is wired only when tab1 has exactly one item with a non-blank key.
        // That key becomes the button label, and a tap runs resetTabs.
        if (request.tab1 != null && request.tab1.items != null && request.tab1.items.size() == 1 && !StringUtils.isBlank(request.tab1.items.get(0).key)) {
            ctaButton.setText(request.tab1.items.get(0).key);

            subscriptions.add(ViewObservables.throttledClicks(ctaButton)
                    .subscribe(click -> resetTabs()));
        }
        // Return buttons come from tab2's items. Two items with non-blank keys give two buttons,
        // and each passes its item's value and index to handleCtaAction.
        if (request.tab2 != null && request.tab2.items != null) {
            if (request.tab2.items.size() == 2 && !StringUtils.isBlank(request.tab2.items.get(0).key) &&
                    !StringUtils.isBlank(request.tab2.items.get(1).key)) {
                ctaReturnButtonOne.setText(request.tab2.items.get(0).key);
                ctaReturnButtonTwo.setText(request.tab2.items.get(1).key);

                subscriptions.add(ViewObservables.throttledClicks(ctaReturnButtonOne)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .subscribe(click -> handleCtaAction(request.tab2.items.get(0).value, 0)));

                subscriptions.add(ViewObservables.throttledClicks(ctaReturnButtonTwo)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .subscribe(click -> handleCtaAction(request.tab2.items.get(1).value, 1)));
            } else if (request.tab2.items.size() == 1 && !StringUtils.isBlank(request.tab2.items.get(0).key)) {
                // With a single item, the first button is hidden. The second button fills the
                // width at 54dp with no margins, shows item 0's key, and maps to index 0.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                returnCtaWrapper.setLayoutParams(layoutParams);
                ctaReturnButtonOne.setVisibility(View.GONE);

                LinearLayout.LayoutParams returnParams = (LinearLayout.LayoutParams) ctaReturnButtonTwo.getLayoutParams();
                returnParams.setMargins(0, 0, 0, 0);
                returnParams.height = AppUtils.dpToPx(54.0F);
                ctaReturnButtonTwo.setLayoutParams(returnParams);
                ctaReturnButtonTwo.setText(request.tab2.items.get(0).key);

                subscriptions.add(ViewObservables.throttledClicks(ctaReturnButtonTwo)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .subscribe(click -> handleCtaAction(request.tab2.items.get(0).value, 0)));

            }
        }
    }

    /**
     * Handles the onward button according to the first tab1 item's priority. Priority 1 switches
     * to the return tab and runs onTabChanged(1). Priority 2 shows the item's value as a toast
     * when it is not blank; otherwise it marks the item clicked (1) and returns the result. Any
     * other priority does nothing.
     */
    final void resetTabs() {
        if (request.tab1.items.size() > 0) {
            CalendarRequest.TabItem tabItem = request.tab1.items.get(0);

            if (tabItem.priority == 1) {
                tabLayout.getTabAt(1).select();
                onTabChanged(1);
            } else if (tabItem.priority == 2) {
                if (!StringUtils.isBlank(tabItem.value)) {
                    ZalretoApplication.getInstance().showToast(tabItem.value);
                } else {
                    tabItem.clicked = 1;
                    finishWithResult();
                }
            }
        }
    }

    /**
     * A non-blank value acts as a message that blocks the action and is shown as a toast. With a
     * blank value, only an item of priority 2 marks itself clicked (1) and finishes with the
     * result. The size check ignores an index past the list.
     */
    private void handleCtaAction(String error, int index) {
        if (StringUtils.isBlank(error)) {
            if(request.tab2.items.size() > index) {
                CalendarRequest.TabItem tabItem = request.tab2.items.get(index);

                if (tabItem.priority == 2) {
                    tabItem.clicked = 1;
                    finishWithResult();
                }
            }
        } else {
            ZalretoApplication.getInstance().showToast(error);
        }
    }

    /**
     * Calls init again on the whole picker, from the start of today up to the calendar bound, and
     * selects the two dates in the given mode. Every call therefore resets the selection and mode.
     * If either date is null, the picker is left untouched.
     */
    private void highlightRange(Date dateStart, Date dateEnd, CalendarPickerView.SelectionMode mode) {
        if (dateStart != null && dateEnd != null) {
            List<Date> highlight = new ArrayList<>();
            highlight.add(dateStart);
            highlight.add(dateEnd);
            calendarView.init(CalendarUtils.getStartOfToday(), calendar.getTime(), Locale.UK)
                    .inMode(mode)
                    .withSelectedDates(highlight);
        }
    }

    /**
     * Same re-initialisation as highlightRange, but with one selected date. A null date leaves the
     * picker as it is.
     */
    private void highlightDate(Date date, CalendarPickerView.SelectionMode mode) {
        if (date != null) {
            calendarView.init(CalendarUtils.getStartOfToday(), calendar.getTime(), Locale.UK)
                    .inMode(mode)
                    .withSelectedDate(date);
        }
    }

    /**
     * The bound is request.maxDate when given. Otherwise it is the current time moved forward one
     * year, so a screen opened today allows dates up to the same day next year.
     */
    private void setupCalendar() {
        if (request.maxDate != null) {
            calendar = Calendar.getInstance();
            calendar.setTime(request.maxDate);
        } else {
            calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 1);
        }

        lastSelectableDate = CalendarUtils.previousDay(calendar.getTime());

        // On the return tab, the opening selection is the range from onward to return, and only
        // when both dates exist. On the onward tab, only the onward date is selected, and only
        // when both tabs exist.
        if(request.tabSelected == 1) {
            Logger.debug(TAG, "initing calendar tab1");
            List<Date> highlight = new ArrayList<>();
            if (request.tab1 != null && request.tab2 != null && request.tab1.date != null && request.tab2.date != null) {
                highlight.add(request.tab1.date);
                highlight.add(request.tab2.date);
                highlightRange(request.tab1.date, request.tab2.date, CalendarPickerView.SelectionMode.RANGE);
            }
        } else if(request.tabSelected == 0){
            Logger.debug(TAG, "initing calendar tab0");
            if(request.tab1 != null && request.tab2 != null) {
                highlightDate(request.tab1.date, CalendarPickerView.SelectionMode.SINGLE);
            }
        }

        // The decorator list replaces any earlier one. subscribeHolidays sets it again once
        // holiday dates arrive.
        calendarView.setDecorators(Arrays.asList(new com.squareup.timessquare.CalendarCellDecorator[]{new CalendarDayDecorator()}));
        calendarView.setCustomDayView(new DayCellDecorator());
        // Every tap on a day goes to the activity's onDateSelected. For category 5, the tapped
        // time is also logged.
        calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                Logger.debug(TAG, "date selected user: " + date.toString());

                if(request.category == 5) {
                    trackCabTime(date.getTime(), R.string.tz_cabs_book_later_date_selected);
                }

                CalendarActivity.this.onDateSelected(date);
            }

            @Override
            public void onDateUnselected(Date date) {
                // do nothing
            }
        });
        // Categories 10 and 11 get a 180dp bottom margin and all others 50dp. The value is
        // converted to pixels by AppUtils.dpToPx.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if(request.category == 10 || request.category == 11) {
            params.setMargins(0,0,0, AppUtils.dpToPx(180.0F));
        } else {
            params.setMargins(0,0,0, AppUtils.dpToPx(50.0F));
        }

        calendarView.setLayoutParams(params);
    }

    /**
     * Builds exactly two tabs, each with an inflated custom view holding the day text, travel mode
     * and close icon. updateTabTitles finds these by id, so both custom views must be attached
     * before it runs.
     */
    private void setupTabs() {
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        View tab = LayoutInflater.from(this).inflate(R.layout.tz_calendar_custom_tab, null);
        TextView tvDay = (TextView) tab.findViewById(R.id.day);
        TextView tvMode = (TextView) tab.findViewById(R.id.travelMode);
        ImageView cancel = (ImageView) tab.findViewById(R.id.closeIcon);
        cancel.setVisibility(View.INVISIBLE);
        tvDay.setText(getString(R.string.tz_calendar_select));
        if (request.tab1 != null) {
            tvMode.setText(request.tab1.travelMode);
        }
        tabLayout.getTabAt(0).setCustomView(tab);

        View tab2 = LayoutInflater.from(this).inflate(R.layout.tz_calendar_custom_tab, null);
        TextView tvDay2 = (TextView) tab2.findViewById(R.id.day);
        TextView tvMode2 = (TextView) tab2.findViewById(R.id.travelMode);
        ImageView cancel2 = (ImageView) tab2.findViewById(R.id.closeIcon);
        // When the request allows it, the return tab's close icon clears the return date through
        // resetReturnDate. Otherwise the icon stays invisible and unwired.
        if(request.showReturnCloseIcon) {
            cancel2.setVisibility(View.VISIBLE);
            subscriptions.add(ViewObservables.throttledClicks(cancel2)
                    .subscribe(click -> resetReturnDate()));
        } else {
            cancel2.setVisibility(View.INVISIBLE);
        }

        tvDay2.setText(getString(R.string.tz_calendar_select));
        if (request.tab2 != null) {
            tvMode2.setText(request.tab2.travelMode);
        }

        tabLayout.getTabAt(1).setCustomView(tab2);
        // The listener is attached before the programmatic select below, so selecting a different
        // tab also goes through onTabChanged.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.debug(TAG, "tab selected called");
                onTabChanged(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // onTabChanged is called explicitly because TabLayout already marks the first added tab as
        // selected. select() on tab 0 then counts as a reselect and does not fire onTabSelected.
        if (request.tabSelected == 0) {
            tabLayout.getTabAt(0).select();
            onTabChanged(0);
            Logger.debug(TAG, "selecting TAB 0");
        } else if (request.tabSelected == 1) {
            tabLayout.getTabAt(1).select();
            onTabChanged(1);
            Logger.debug(TAG, "selecting TAB 1");
        }
        updateTabTitles();
        // Tabs can be hidden entirely. The selection logic above still runs and decides which date
        // the picker edits.
        if(request.showTabs) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the return date and moves to the onward tab. Coming from tab 1, that fires
     * onTabChanged(0), which shows only the onward date. The labels and the one-way arrow are
     * refreshed directly.
     */
    final void resetReturnDate() {
        request.tab2.date = null;
        tabLayout.getTabAt(0).select();
        updateTabTitles();
        arrowView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.tz_flight_one_way_icon));
    }

    /**
     * The depart and return button rows are toggled together, so exactly one of them is visible
     * after either call.
     */
    private void showDepartCta() {
        departCtaLayout.setVisibility(View.VISIBLE);
        returnCtaLayout.setVisibility(View.GONE);
    }

    private void showReturnCta() {
        returnCtaLayout.setVisibility(View.VISIBLE);
        departCtaLayout.setVisibility(View.GONE);
    }

    /**
     * Tab 0 shows the onward date alone with the depart buttons. Tab 1 first fills a missing
     * return date, then shows the range with the return buttons. Both paths end by rebuilding the
     * time picker and the labels.
     */
    private void onTabChanged(int position) {
        if (position == 0) {
            if (request.tab1 != null && request.tab1.date != null) {
                highlightDate(request.tab1.date, CalendarPickerView.SelectionMode.SINGLE);
                showDepartCta();
            }
        } else if (position == 1) {
            // A missing return date defaults to the day after onward, at initTimeForTimePicker
            // hours. If onward sits on lastSelectableDate, the return takes that day and onward
            // moves one day earlier, which keeps both dates inside the picker.
            if(request.tab2 != null && request.tab2.date == null) {
                if (CalendarUtils.isSameDay(request.tab1.date, lastSelectableDate)) {
                    request.tab2.date = CalendarUtils.withHourOfDay(request.tab1.date, request.initTimeForTimePicker);
                    request.tab1.date = CalendarUtils.previousDay(request.tab1.date);
                } else {
                    request.tab2.date = CalendarUtils.nextDay(CalendarUtils.withHourOfDay(request.tab1.date, request.initTimeForTimePicker));
                }
            }
            // The return arrow is set here even when the route header is hidden.
            arrowView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.tz_flight_return_arrow_icon));
            if (request.tab1 != null && request.tab1.date != null && request.tab2 != null && request.tab2.date != null) {
                highlightRange(request.tab1.date, request.tab2.date, CalendarPickerView.SelectionMode.RANGE);
                showReturnCta();
            }
        }

        showTimePickerFragment(position);
        updateTabTitles();
    }

    /**
     * Acts only while the route header and its arrow are visible. It picks the return or one-way
     * arrow from whether a return date currently exists.
     */
    final void updateReturnArrow(){
        if (request.source != null && request.destination != null &&
                !StringUtils.isBlank(request.source.cityName) && !StringUtils.isBlank(request.destination.cityName) &&
                arrowView.getVisibility() == View.VISIBLE) {
            if (request.tab2 != null && request.tab2.date != null) {
                arrowView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.tz_flight_return_arrow_icon));
            } else {
                arrowView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.tz_flight_one_way_icon));
            }
        }
    }

    /**
     * Labels each tab with its date in "EEE, dd MMM" form, such as "Tue, 05 Mar", or with the
     * "select" string when the date is empty. The return tab's close icon shows only when there is
     * a return date and showReturnCloseIcon is set.
     */
    final void updateTabTitles() {
        if (request.tab1 != null && request.tab1.date != null) {
            TextView day = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.day);
            day.setText(CalendarUtils.formatDate(request.tab1.date, "EEE, dd MMM"));
        } else {
            TextView day = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.day);
            day.setText(getResources().getString(R.string.tz_calendar_select));
        }

        if (request.tab2 != null && request.tab2.date != null) {
            TextView day = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.day);
            day.setText(CalendarUtils.formatDate(request.tab2.date, "EEE, dd MMM"));
            if(request.showReturnCloseIcon) {
                tabLayout.getTabAt(1).getCustomView().findViewById(R.id.closeIcon).setVisibility(View.VISIBLE);
            }
        } else {
            TextView day = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.day);
            day.setText(getResources().getString(R.string.tz_calendar_select));
            tabLayout.getTabAt(1).getCustomView().findViewById(R.id.closeIcon).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each call logs the click and adds a new, container-less holiday fragment under a fixed tag.
     * It then listens on the main thread for the holiday the user picks.
     */
    final void showHolidaysFragment() {
        trackHolidayClick();
        HolidaysFragment holidaysFragment = HolidaysFragment.newInstance(holidays);
        getSupportFragmentManager().beginTransaction()
                .add(holidaysFragment, "holidays_fragment").commit();
        holidaysFragment.getSelectionSubject()
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(holiday -> onHolidaySelected(holiday));
    }

    /**
     * Applies a picked holiday to the request. The rest of the screen is refreshed at the end
     * whichever branch ran.
     */
    private void onHolidaySelected(Holiday holiday) {
        trackHolidayItem(holiday);
        // A holiday with both a start and an end counts only if both fall today or later.
        // Unparseable or past dates leave the request unchanged.
        if (!StringUtils.isBlank(holiday.startDate) && !StringUtils.isBlank(holiday.endDate)) {
            Date holidayStart = AppUtils.parseDate("yyyy-MM-dd", holiday.startDate);
            Date holidayEnd = AppUtils.parseDate("yyyy-MM-dd", holiday.endDate);
            if (holidayStart != null && holidayEnd != null
                    && (holidayStart.after(CalendarUtils.getStartOfToday())
                    || CalendarUtils.isSameDay(holidayStart, CalendarUtils.getStartOfToday()))
                    && (holidayEnd.after(CalendarUtils.getStartOfToday())
                    || CalendarUtils.isSameDay(holidayEnd, CalendarUtils.getStartOfToday()))) {
                // Set when the holiday starts on a later day than maxDate. In that case onward
                // keeps its previous value.
                boolean startsAfterMaxDate;
                if (request.maxDate != null) {
                    if (!holidayStart.before(request.maxDate) && !CalendarUtils.isSameDay(holidayStart, request.maxDate)) {
                        startsAfterMaxDate = true;
                    } else {
                        request.tab1.date = CalendarUtils.withHourOfDay(holidayStart, request.initTimeForTimePicker);
                        startsAfterMaxDate = false;
                    }
                } else {
                    request.tab1.date = CalendarUtils.withHourOfDay(holidayStart, request.initTimeForTimePicker);
                    startsAfterMaxDate = false;
                }

                // For a round trip, the return date is set from the holiday. A one-day holiday
                // returns tab1.durationMinutes after onward, so onward at 09:00 with a 180-minute
                // duration returns at 12:00. A longer holiday returns on its end day at
                // initTimeForTimePicker hours.
                if (!StringUtils.isNull(request.tab2)) {
                    if (CalendarUtils.isSameDay(holidayStart, holidayEnd)) {
                        request.tab2.date = CalendarUtils.addMinutes(request.tab1.date, request.tab1.durationMinutes);
                    } else {
                        request.tab2.date = CalendarUtils.withHourOfDay(holidayEnd, request.initTimeForTimePicker);
                    }
                    // Category 4 never keeps onward and return on the same day. The return is
                    // pushed one day past onward.
                    if (CalendarUtils.isSameDay(request.tab1.date, request.tab2.date) && request.category == 4) {
                        request.tab2.date = CalendarUtils.nextDay(request.tab1.date);
                    }
                    ZalretoApplication.getInstance()
                            .showToast(String.format(getString(R.string.tz_travel_dates_selected), holiday.holidayName));
                    highlightSelection(request.tab1.date, request.tab2.date);
                } else if (startsAfterMaxDate) {
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_error_selecting_holiday_date));
                } else {
                    ZalretoApplication.getInstance()
                            .showToast(String.format(getString(R.string.tz_travel_single_date_selected), holiday.holidayName));
                    highlightSelection(request.tab1.date, null);
                }
            }
        } else if (!StringUtils.isBlank(holiday.startDate) && StringUtils.isBlank(holiday.endDate)) {
            // A holiday with only a start date uses that parsed day unchanged, with no hour
            // applied. A round trip puts both onward and return on it.
            Date holidayDate = AppUtils.parseDate("yyyy-MM-dd", holiday.startDate);
            if (holidayDate != null
                    && (holidayDate.after(CalendarUtils.getStartOfToday())
                    || holidayDate.getTime() == CalendarUtils.getStartOfToday().getTime())) {
                if (request.tab2 == null) {
                    // A one-way trip takes the day as its onward date only.
                    request.tab1.date = holidayDate;
                    ZalretoApplication.getInstance()
                            .showToast(String.format(getString(R.string.tz_travel_single_date_selected), holiday.holidayName));
                    highlightSelection(request.tab1.date, null);
                } else {
                    // The chained assignment makes both tabs refer to the same Date instance. This
                    // is harmless here because handlers replace dates rather than change them.
                    request.tab1.date = request.tab2.date = holidayDate;
                    ZalretoApplication.getInstance()
                            .showToast(String.format(getString(R.string.tz_travel_dates_selected), holiday.holidayName));
                    highlightSelection(request.tab1.date, request.tab2.date);
                }
            }
        }
        // After any holiday pick, the arrow, labels and time picker are refreshed.
        // selectDefaultTab then moves categories 10, 11 and 3 to the onward tab and all others to
        // the return tab. A tab change re-highlights the picker through onTabChanged.
        updateReturnArrow();
        updateTabTitles();
        showTimePickerFragment(tabLayout.getSelectedTabPosition());
        selectDefaultTab();
    }

    /**
     * Chooses the highlight that fits the visible tab: a single onward date on tab 0, and the
     * range on tab 1.
     */
    private void highlightSelection(Date source, Date destination) {
        if (tabLayout.getSelectedTabPosition() == 0) {
            highlightDate(source, CalendarPickerView.SelectionMode.SINGLE);
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            highlightRange(source, destination, CalendarPickerView.SelectionMode.RANGE);
        }
    }

    /**
     * Fares are requested only when fetchFares is set and buildFareRequest produces a builder.
     * Holidays are requested when fetchHolidays is set. Each subscribe call follows its builder
     * because the builder creates the subject being subscribed to.
     */
    private void fetchData() {
        BatchRequest batchRequest = new BatchRequest();

        if (request.fetchFares) {
            BatchRequest.RequestBuilder<CalendarFareData> faresRequest = buildFareRequest();
            if (faresRequest != null) {
                batchRequest.addRequest(faresRequest);
                subscribeFares();
            }
        }

        if (request.fetchHolidays) {
            batchRequest.addRequest(buildHolidayRequest());
            subscribeHolidays();
        }

        // The batch is executed only when at least one request was added.
        if(!StringUtils.isEmptyList(batchRequest.requests)) {
            batchRequest.execute();
        }
    }

    /**
     * A GET on the holiday calendar, with the request category as a query parameter. A TypeToken
     * carries the List<Holiday> element type, which Java generics erase at runtime.
     */
    private BatchRequest.RequestBuilder<List<Holiday>> buildHolidayRequest() {
        BatchRequest.RequestBuilder<List<Holiday>> requestHolidayBuilder =
            new BatchRequest.RequestBuilder<>(new TypeToken<List<Holiday>>(){}.getType());
        Map<String, String> params = new HashMap<>();
        params.put("category", String.valueOf(request.category));
        requestHolidayBuilder.setPath("/masterdata/v1/holidaycalendar" + AppUtils.buildQueryString(params))
                .setMethod("GET");
        // subscribeHolidays reads this field, so it must be assigned before that call.
        holidaysRequest = requestHolidayBuilder.getSubscriber();
        return requestHolidayBuilder;
    }

    /**
     * Returns null when requestParams is empty. fareRequest then stays unset and fetchData skips
     * both the fare request and its subscription. Otherwise the path ends with the category and a
     * query string built from requestParams.
     */
    public BatchRequest.RequestBuilder<CalendarFareData> buildFareRequest() {
        BatchRequest.RequestBuilder<CalendarFareData> requestFareBuilder = null;

        if(!StringUtils.isEmptyMap(request.requestParams)) {
            requestFareBuilder = new BatchRequest.RequestBuilder<>(CalendarFareData.class);
            requestFareBuilder.setPath("/masterdata/v1/fare-calendar/"
                + request.category + AppUtils.buildQueryString(request.requestParams))
                .setMethod("GET");
            fareRequest = requestFareBuilder.getSubscriber();
        }

        return requestFareBuilder;
    }

    /**
     * extractEventDates runs in map, so eventDates is filled before onNext touches any view.
     * observeOn moves onNext to the main thread. Errors are only logged, and the calendar then
     * shows no holiday markers.
     */
    private void subscribeHolidays() {
        subscriptions.add(holidaysRequest
            .map(list -> extractEventDates(list))
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.Subscriber<List<Holiday>>() {

                @Override
                public void onCompleted() {
                    //do nothing
                }

                @Override
                public void onError(Throwable e) {
                    Logger.logError(e);
                }

                @Override
                public void onNext(List<Holiday> holidays) {
                    if(!StringUtils.isEmptyList(holidays)) {
                        // A ViewStub can be inflated only once. This relies on the subject
                        // delivering a single non-empty list.
                        View holidaysView = holidayStub.inflate();

                        bindHolidayView(holidaysView, holidays.get(0));
                        subscriptions.add(ViewObservables.throttledClicks(holidaysView)
                                .throttleFirst(300, TimeUnit.MILLISECONDS)
                                .subscribe(click -> showHolidaysFragment()));
                        CalendarActivity.this.holidays = holidays;

                        Logger.debug(TAG, "applying holidays");
                        // Setting the decorator list again makes the picker redraw its cells with
                        // the new holiday markers.
                        calendarView.setDecorators(Arrays.asList(new com.squareup.timessquare.CalendarCellDecorator[]{new CalendarDayDecorator()}));
                    }
                }
        }));
    }

    /**
     * Errors are ignored, which leaves the calendar without fares.
     */
    private void subscribeFares() {
        subscriptions.add(fareRequest
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.Subscriber<CalendarFareData>() {

                @Override
                public void onCompleted() {
                    //do nothing
                }

                @Override
                public void onError(Throwable e) {
                    //do nothing
                }

                @Override
                public void onNext(CalendarFareData fareData) {
                    // The response is kept only when the onward fare map is non-empty. The hint
                    // view then shows the response's info text, or is hidden (GONE) when that text
                    // is empty. The analytics event is sent for any response.
                    if(!StringUtils.isNull(fareData) && !StringUtils.isNull(fareData.faresData)
                            && !StringUtils.isNull(fareData.faresData.onWardFaresData) && !StringUtils.isEmptyMap(fareData.faresData.onWardFaresData.fareList)) {
                        CalendarActivity.this.fareData = fareData;
                        ViewUtils.setTextOrVisibility(userHintView, CalendarActivity.this.fareData.info, View.GONE);
                    }
                    trackFareCalendarShown();
                }
            }));
    }

    /**
     * Fills the inflated banner from the first holiday. Name and date range turn INVISIBLE when
     * empty. The duration view keeps an empty text with a right arrow. The image is sized 36dp
     * high, with a light grey circle as placeholder.
     */
    private void bindHolidayView(View holidayLayout, Holiday holiday) {
        RelativeLayout parentLayout = (RelativeLayout) holidayLayout.findViewById(R.id.parentView);
        ImageView holidayImage = (ImageView) holidayLayout.findViewById(R.id.holidayImage);
        TextView holidayName = (TextView) holidayLayout.findViewById(R.id.holidayName);
        TextView holidayDate = (TextView) holidayLayout.findViewById(R.id.holidayDates);
        TextView holidayDuration = (TextView) holidayLayout.findViewById(R.id.holidayDuration);

        ViewUtils.setTextOrVisibility(holidayName, holiday.holidayName, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(holidayDuration, "", View.VISIBLE);
        holidayDuration.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.tz_ic_arrow_right_purple,0);
        ViewUtils.setTextOrVisibility(holidayDate, CalendarUtils.formatDateRange(holiday.startDate, holiday.endDate), View.INVISIBLE);

        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPxSystem(50));
        holidayImage.getLayoutParams().height = AppUtils.dpToPxSystem(36);
        holidayImage.requestLayout();
        ImageLoader.loadImage(this, holiday.image, holidayImage, R.drawable.tz_circle_light_gray);
    }

    /**
     * Empty input becomes null, which onNext treats as no holidays. Otherwise the start day of
     * every holiday with a non-blank start is parsed into eventDates. The set removes duplicates,
     * so two holidays starting the same day give one marker.
     */
    private List<Holiday> extractEventDates(List<Holiday> holidays) {
        if(StringUtils.isEmptyList(holidays)) {
            holidays = null;
        } else {
            // A new set replaces the old one, so only the latest response drives the markers.
            eventDates = new HashSet<>();

            for(Holiday holiday: holidays) {
                if(!StringUtils.isBlank(holiday.startDate)) {
                    Date date = AppUtils.parseDate("yyyy-MM-dd", holiday.startDate);

                    if (!eventDates.contains(date)) {
                        eventDates.add(date);
                    }
                }
            }

            Logger.debug(TAG, "eventDates: " + eventDates.size());
        }

        return holidays;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the composite stops every collected subscription, including pending network
        // responses and time-picker signals.
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Repaints one day cell each time the picker draws it. It reads the picker's selected dates,
     * the selected tab, eventDates and fareData from the activity.
     */
    public class CalendarDayDecorator implements com.squareup.timessquare.CalendarCellDecorator {
        @Override
        public void decorate(CalendarCellView cellView, final Date date) {
            TextView textView = (TextView) cellView.findViewById(R.id.tvDate);
            // Cells that are neither selectable nor in the month on display are hidden, so only
            // padding days of neighbouring months disappear.
            if (!cellView.isSelectable() && !cellView.isCurrentMonth()) {
                cellView.setVisibility(View.INVISIBLE);
            } else {
                cellView.setVisibility(View.VISIBLE);

                textView.setTextColor(ContextCompat.getColor(cellView.getContext(), R.color.text_black));

                //Draw event marker
                try {
                    // The marker image is expected as the second child of the frame inside the
                    // cell's first child. An index error from that lookup is caught, so the rest
                    // of the cell still draws.
                    RelativeLayout relativeLayout = (RelativeLayout) cellView.getChildAt(0);
                    FrameLayout frameLayout = (FrameLayout) relativeLayout.getChildAt(0);
                    View dateDayImage = frameLayout.getChildAt(1);

                    if(dateDayImage != null && dateDayImage instanceof ImageView) {
                        // The holiday marker shows only on selectable days whose Date equals a
                        // parsed holiday start.
                        if (eventDates != null && eventDates.contains(date) && cellView.isSelectable()) {
                            Logger.debug(TAG, "star date : " + date.toString());
                            dateDayImage.setVisibility(View.VISIBLE);
                        } else {
                            dateDayImage.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch(IndexOutOfBoundsException exception) {
                    //silent catch
                }

                // Selected cells are styled by tab. On tab 1 with several selected dates, the
                // first date gets the onward shape, the last the return shape in white, and every
                // date between them the middle shape. In a range from a Monday to a Thursday, for
                // example, Tuesday and Wednesday get the middle shape.
                if (cellView.isSelectable() || !cellView.isCurrentMonth()) {
                    if (calendarView.getSelectedDates().contains(date)) {
                        Logger.debug(TAG, "date : " + date.toString());

                        if (tabLayout.getSelectedTabPosition() == 1) {
                            int selectedDatesCount = calendarView.getSelectedDates().size();
                            if (selectedDatesCount > 1) {
                                if (date.equals(calendarView.getSelectedDates().get(0))) {
                                    cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.tz_onward_selected_white);
                                } else if (date.equals(calendarView.getSelectedDates().get(selectedDatesCount - 1))) {
                                    cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.tz_outstation_return_selected_blue);
                                    cellView.getDayOfMonthTextView().setTextColor(ContextCompat.getColor(CalendarActivity.this, R.color.white));

                                } else {
                                    cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.tz_rectangle_middle_date_selected);
                                }
                            } else {
                                // A single selected date on the return tab means onward and return
                                // share one day. It gets the same-day shape in white.
                                cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.tz_outstation_same_day);
                                Logger.debug(TAG, "round trip, same day return: " + date.toString());
                                cellView.getDayOfMonthTextView().setTextColor(ContextCompat.getColor(CalendarActivity.this, R.color.white));
                            }
                        } else if (tabLayout.getSelectedTabPosition() == 0) {
                            Logger.debug(TAG, "selected date : " + date.toString());

                            // On the onward tab, category 3 uses the same-day shape and other
                            // categories a curved rectangle, always with white text.
                            if(request.category == 3) {
                                cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.tz_outstation_same_day);
                            } else {
                                cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.tz_blue_rectangle_curved);
                            }
                            cellView.getDayOfMonthTextView().setTextColor(ContextCompat.getColor(CalendarActivity.this, R.color.white));
                        }
                    } else {
                        cellView.getDayOfMonthTextView().setBackgroundResource(0);
                    }
                } else {
                    textView.setTextColor(ContextCompat.getColor(cellView.getContext(), R.color.calendar_date_disabled));
                    cellView.getDayOfMonthTextView().setBackgroundResource(0);
                }

                //Fares
                String dateWithFormat = AppUtils.formatDate(DatePattern.YYYY_MM_DD, date.getTime());

                // The fare text is expected as the second child of the cell's first child. When it
                // is not a TextView, the cell only gets a white background.
                View fareLayout = ((RelativeLayout) cellView.getChildAt(0)).getChildAt(1);

                if (!(fareLayout instanceof TextView)) {
                    cellView.getChildAt(0).setBackgroundColor(getResources().getColor(R.color.white));
                } else if (StringUtils.isNull(fareData) || !cellView.isSelectable()) {
                    clearFare((TextView) fareLayout, cellView);
                } else {
                    bindFareToCell((TextView) fareLayout, dateWithFormat, cellView);
                }

                // Any background set above is tinted with the theme's colorAccent, so the
                // drawables take the app's accent colour.
                if(cellView.getDayOfMonthTextView().getBackground() != null) {
                    AppUtils.applyColorFilter(cellView.getDayOfMonthTextView().getBackground(),
                        AppUtils.getThemeAttributeValue(R.attr.colorAccent, cellView.getContext()));
                }
            }
        }
    }

    /**
     * The onward tab reads the onward fare map. The return tab reads the return map, and fare text
     * is cleared when that map is missing or empty.
     */
    private void bindFareToCell(TextView fare, String dateWithFormat, CalendarCellView cellView) {
        if (tabLayout.getSelectedTabPosition() == 0) {
            bindFare(fareData.faresData.onWardFaresData.fareList.get(dateWithFormat), fare, cellView);
        } else if(StringUtils.isNull(fareData.faresData.returnFaresData) || StringUtils.isEmptyMap(fareData.faresData.returnFaresData.fareList)) {
            clearFare(fare, cellView);
        } else {
            bindFare(fareData.faresData.returnFaresData.fareList.get(dateWithFormat), fare, cellView);
        }
    }

    /**
     * A day with no entry in the map has its fare cleared.
     */
    private void bindFare(CalendarFareData.Fare fareDetails, TextView fare, CalendarCellView cellView) {
        if(StringUtils.isNull(fareDetails)) {
            clearFare(fare, cellView);
        } else {
            // A fare of zero or below gives null text, which hides the view (INVISIBLE), so only
            // positive fares show, formatted by AppUtils.formatAmount.
            String fareText = fareDetails.fare > 0 ? AppUtils.formatAmount(fareDetails.fare) : null;
            ViewUtils.setTextOrVisibility(fare, fareText, View.INVISIBLE);

            // Color.parseColor throws IllegalArgumentException for a string it cannot read.
            // Catching it leaves the previous text colour and lets the cell finish drawing.
            try {
                if (!TextUtils.isEmpty(fareDetails.textColor)) {
                    fare.setTextColor(Color.parseColor(fareDetails.textColor));
                } else {
                    fare.setTextColor(getResources().getColor(R.color.text_black));
                }
            } catch (IllegalArgumentException exception) {
                Logger.print("Wrong color code");
            } catch (Exception exception) {
                Logger.print("Something went wrong " + exception.getMessage());
            }
        }
    }

    /**
     * Hides the fare and resets the cell's inner background to white.
     */
    private void clearFare(TextView fare, CalendarCellView cellView) {
        ViewUtils.makeInvisible(fare);
        cellView.getChildAt(0).setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void showTimePicker() {
        timePickerContainer.setVisibility(View.VISIBLE);
        timePickerLayout.setVisibility(View.VISIBLE);
    }

    private void hideTimePicker() {
        timePickerContainer.setVisibility(View.GONE);
        timePickerLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless the request asks for a time picker, in which case the container is
     * hidden instead. Otherwise a new fragment for the given tab replaces the old one.
     * commitAllowingStateLoss lets this run even after the activity's state has been saved.
     */
    private void showTimePickerFragment(int pos) {
        if(request.showTimePicker) {
            FragmentManager fragmentManager = getSupportFragmentManager();

            showTimePicker();

            //noinspection ResourceType
            TimePickerFragment timePickerFragment = TimePickerFragment.newInstance(request, pos);

            fragmentManager.beginTransaction()
                    .replace(R.id.timePickerContainer, timePickerFragment)
                    .commitAllowingStateLoss();

            // The previous fragment's subscriptions are dropped first, so only the fragment now
            // shown can change the request.
            if(timePickerSubscription != null && !timePickerSubscription.isUnsubscribed()) {
                timePickerSubscription.unsubscribe();
            }

            if(timePickerDoneSubscription != null && !timePickerDoneSubscription.isUnsubscribed()) {
                timePickerDoneSubscription.unsubscribe();
            }

            if(timePickerCancelSubscription != null && !timePickerCancelSubscription.isUnsubscribed()) {
                timePickerCancelSubscription.unsubscribe();
            }

            // Time choices update the request through onTimeSelected. The two Boolean subjects
            // trigger a one-day shift of onward or return.
            timePickerSubscription = timePickerFragment.getDepartTimeSubject().subscribe(time -> onTimeSelected(time));
            timePickerDoneSubscription = timePickerFragment.getOutstationErrorSubject().subscribe(shift -> onOnwardDayShift(shift));
            timePickerCancelSubscription = timePickerFragment.getDropErrorSubject().subscribe(shift -> onReturnDayShift(shift));

            subscriptions.add(timePickerSubscription);
            subscriptions.add(timePickerDoneSubscription);
            subscriptions.add(timePickerCancelSubscription);
        } else {
            hideTimePicker();
        }
    }

    /**
     * Applies a picked time to the date of the visible tab.
     */
    private void onTimeSelected(Date time) {
        if (tabLayout.getSelectedTabPosition() == 0) {
            request.tab1.date = time;
            // On tab 0, a time at or after the return pushes the return to onward plus
            // durationMinutes. For example, onward moved to 18:00 with a 120-minute duration sets
            // the return to 20:00.
            if (request.tab2 != null && request.tab2.date != null
                    && request.tab1.date.getTime() >= request.tab2.date.getTime()) {
                request.tab2.date = CalendarUtils.addMinutes(request.tab1.date, request.tab1.durationMinutes);
            }
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            request.tab2.date = time;
        }
        if (request.category == 5) {
            trackCabTime(time.getTime(), R.string.tz_cabs_book_later_time_selected);
        }
    }

    /**
     * A true signal moves onward to the next day at initTimeForTimePicker hours. selectDate only
     * moves the picker, so onDateSelected is called directly to update the request, the time
     * picker and the labels.
     */
    private void onOnwardDayShift(Boolean shift) {
        if (shift) {
            Date date = CalendarUtils.nextDay(CalendarUtils.withHourOfDay(request.tab1.date,
                    request.initTimeForTimePicker));
            calendarView.selectDate(date);
            onDateSelected(date);
        }
    }

    /**
     * Same as the onward shift, but starting from the return date, which must therefore be set.
     */
    private void onReturnDayShift(Boolean shift) {
        if (shift) {
            Date date = CalendarUtils.nextDay(CalendarUtils.withHourOfDay(request.tab2.date,
                    request.initTimeForTimePicker));
            calendarView.selectDate(date);
            onDateSelected(date);
        }
    }

    /**
     * On tab 0, onward becomes the tapped day at initTimeForTimePicker hours. If that reaches or
     * passes the return, the return moves to the next day. When onward is already the last
     * selectable day, the return takes that day and onward steps back one day.
     */
    void onDateSelected(Date date) {
        if(tabLayout.getSelectedTabPosition() == 0) {
            request.tab1.date = CalendarUtils.withHourOfDay(date, request.initTimeForTimePicker);
            if (request.tab2 != null && request.tab2.date != null &&
                    (date.after(request.tab2.date) || CalendarUtils.isSameDay(date, request.tab2.date))) {
                if (CalendarUtils.isSameDay(request.tab1.date, lastSelectableDate)) {
                    request.tab2.date = request.tab1.date;
                    request.tab1.date = CalendarUtils.previousDay(request.tab2.date);
                    highlightDate(request.tab1.date, CalendarPickerView.SelectionMode.SINGLE);
                } else {
                    request.tab2.date = CalendarUtils.nextDay(request.tab1.date);
                }
            }
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            // Category 4 keeps dates without an hour. A return tapped on or before onward becomes
            // the return, and onward moves to the day before it. If the tapped day is today,
            // onward becomes today and the return tomorrow instead.
            if (request.category == 4) {
                if (date.before(request.tab1.date) || CalendarUtils.isSameDay(date, request.tab1.date)) {
                    if (CalendarUtils.isSameDay(date, CalendarUtils.getStartOfToday())) {
                        request.tab1.date = date;
                        request.tab2.date = CalendarUtils.nextDay(date);
                    } else {
                        request.tab2.date = date;
                        request.tab1.date = CalendarUtils.previousDay(date);
                    }
                } else {
                    request.tab2.date = date;
                }
            } else {
                // For other categories, a tapped midnight that is still earlier than onward on the
                // same day means a same-day return of onward plus durationMinutes. For example,
                // onward 10:00 with 240 minutes returns at 14:00. Earlier days move onward to the
                // day before the return, except today, which gives onward today and return
                // tomorrow.
                if (date.before(request.tab1.date)) {
                    if (CalendarUtils.isSameDay(date, request.tab1.date)) {
                        request.tab2.date = CalendarUtils.addMinutes(request.tab1.date, request.tab1.durationMinutes);
                    } else if (CalendarUtils.isSameDay(date, CalendarUtils.getStartOfToday())) {
                        request.tab1.date = CalendarUtils.withHourOfDay(date, request.initTimeForTimePicker);
                        request.tab2.date = CalendarUtils.nextDay(date);
                    } else {
                        request.tab2.date = CalendarUtils.withHourOfDay(date, request.initTimeForTimePicker);
                        request.tab1.date = CalendarUtils.previousDay(request.tab2.date);
                    }


                } else {
                    // A tap after onward simply becomes the return, at initTimeForTimePicker
                    // hours.
                    request.tab2.date = CalendarUtils.withHourOfDay(date, request.initTimeForTimePicker);
                }
            }

            // Only the return tab redraws the range here. On tab 0, the picker keeps the user's
            // single tap, apart from the last-day case above.
            highlightRange(request.tab1.date, request.tab2.date, CalendarPickerView.SelectionMode.RANGE);
        }

        // Rebuilding the time picker passes the updated request to the new fragment.
        showTimePickerFragment(tabLayout.getSelectedTabPosition());
        updateTabTitles();
    }

    /**
     * Analytics failures are caught so they cannot stop the result from being returned.
     */
    private void finishWithResult() {
        try {
            trackDateAdded();
        } catch(Exception exception) {
            Logger.logError("Failed to track date added", exception);
        }

        // Dates are normalised before serialising, so the caller receives the rounded values.
        normalizeDates();

        Intent output = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_CALENDAR_REQUEST, request);
        output.putExtras(bundle);
        setResult(RESULT_OK, output);
        finish();
    }

    /**
     * Categories 10, 11 and 3 land on the onward tab and all others on the return tab. A real tab
     * change runs onTabChanged.
     */
    final void selectDefaultTab() {
        if(request.category == 10 ||
                request.category == 11 ||
                request.category == 3) {
            tabLayout.getTabAt(0).select();
        } else {
            tabLayout.getTabAt(1).select();
        }
    }

    /**
     * Categories 5, 10 and 11 keep minutes and only drop the seconds. All other categories round
     * both dates down to the start of their hour.
     */
    private void normalizeDates() {
        if(request.category == 5 ||
                request.category == 10 ||
                request.category == 11) {
            if (request.tab1 != null && request.tab1.date != null) {
                request.tab1.date = CalendarUtils.truncateSeconds(request.tab1.date);
            }

            if (request.tab2 != null && request.tab2.date != null) {
                request.tab2.date = CalendarUtils.truncateSeconds(request.tab2.date);
            }
        } else {
            if (request.tab1 != null && request.tab1.date != null) {
                request.tab1.date = CalendarUtils.startOfHour(request.tab1.date);
            }

            if (request.tab2 != null && request.tab2.date != null) {
                request.tab2.date = CalendarUtils.startOfHour(request.tab2.date);
            }
        }
    }

    private boolean isOnwardTabSelected() {
        return tabLayout.getSelectedTabPosition() == 0;
    }

    /**
     * Sent only for category 2. The minimum, average and maximum fare counts and the date come
     * from the fare block of the visible tab. Any part that is missing is sent as an empty string.
     */
    private void trackFareCalendarShown() {
        if(request.category == 2) {
            String selectedDate ="", maxFare ="", avgFare ="", minFare = "",
                    routeKey = "";

            if(!StringUtils.isNull(fareData) && !StringUtils.isNull(fareData.faresData)) {
                CalendarFareData.FareData onwardFares = fareData.faresData.onWardFaresData;
                CalendarFareData.FareData returnFares = fareData.faresData.returnFaresData;

                if(isOnwardTabSelected() && !StringUtils.isNull(onwardFares)) {
                    maxFare = onwardFares.maxFareCount + "";
                    avgFare = onwardFares.avgFareCount + "";
                    minFare = onwardFares.minFareCount + "";
                    selectedDate = request.tab1.date + "";
                } else if(!isOnwardTabSelected() && !StringUtils.isNull(returnFares)) {
                    maxFare = returnFares.maxFareCount + "";
                    avgFare = returnFares.avgFareCount + "";
                    minFare = returnFares.minFareCount + "";
                    selectedDate = request.tab2.date + "";
                }
            }

            // The route key joins the src and des request parameters with " - ".
            if(!StringUtils.isEmptyMap(request.requestParams)) {
                routeKey = request.requestParams.get("src") + " - " + request.requestParams.get("des");
            }

            // sendAnalytics fills its slots by position, so here the selected date goes into the
            // label field and the tab position into the flag field.
            sendAnalytics(getString(R.string.tz_fare_calendar_shown), selectedDate, maxFare,
                    avgFare, minFare, routeKey, tabLayout.getSelectedTabPosition() + "");
        }
    }

    /**
     * Only for category 2. The onward date is reported only when the onward tab is visible, and
     * the return date whenever one exists. Each comes with the fare looked up under its yyyy-MM-dd
     * day, or no fare when the map is absent.
     */
    private void trackDateAdded() {
        if(request.category == 2) {
            if(isOnwardTabSelected()) {
                String onewayDateString = AppUtils.formatDate(DatePattern.YYYY_MM_DD, request.tab1.date.getTime());

                CalendarFareData.Fare onwardFare = hasNoFares()
                        || StringUtils.isNull(fareData.faresData.onWardFaresData)
                        || StringUtils.isEmptyMap(fareData.faresData.onWardFaresData.fareList) ? null :
                        fareData.faresData.onWardFaresData.fareList.get(onewayDateString);

                trackDateSelection(request.tab1.date, startDate, onwardFare);
            }

            // The return date is paired with the opening return date kept in endDate.
            if(!StringUtils.isNull(request.tab2) && !StringUtils.isNull(request.tab2.date)) {
                String roundTripDateString = AppUtils.formatDate(DatePattern.YYYY_MM_DD, request.tab2.date.getTime());

                CalendarFareData.Fare returnFare = hasNoFares()
                        || StringUtils.isNull(fareData.faresData.returnFaresData)
                        || StringUtils.isEmptyMap(fareData.faresData.returnFaresData.fareList) ? null :
                        fareData.faresData.returnFaresData.fareList.get(roundTripDateString);
                trackDateSelection(request.tab2.date, endDate, returnFare);
            }
        }
    }

    private boolean hasNoFares() {
        return StringUtils.isNull(fareData) || StringUtils.isNull(fareData.faresData);
    }

    /**
     * Builds one "date added" event. It carries the fare and its colour when known, the chosen
     * date and the opening date in yyyy-MM-dd form, the category, and a holiday flag.
     */
    private void trackDateSelection(Date date, Date endDate, CalendarFareData.Fare fare) {
        String fareString = "", flagString = "";

        if(!StringUtils.isNull(fare)) {
            fareString = formatFare(fare);
            flagString = formatFareColor(fare);
        }

        String onwardDate = AppUtils.formatDate(DatePattern.YYYY_MM_DD, date.getTime());

        String roundTripDate = StringUtils.isNull(endDate) ? "" : AppUtils.formatDate(DatePattern.YYYY_MM_DD, endDate.getTime());

        String category = String.valueOf(request.category);

        // The flag is "1" when eventDates holds a Date equal to the chosen one and "0" otherwise.
        String isHoliday = String.valueOf(eventDates.contains(date) ? 1 : 0);

        sendAnalytics(getString(R.string.tz_calendar_date_added), flagString, fareString, roundTripDate, onwardDate, category, isHoliday);
    }

    private String formatFare(CalendarFareData.Fare fare) {
        return StringUtils.isNull(fare) ? "" : String.valueOf(fare.fare);
    }

    private String formatFareColor(CalendarFareData.Fare fare) {
        return StringUtils.isNull(fare) ? "" : String.valueOf(fare.textColor);
    }

    /**
     * The event category always comes from the request. The screen name is added only when one was
     * passed in the intent.
     */
    private void sendAnalytics(String eventName, String fareColor, String fareText, String roundTripDate, String onwardDate, String categoryId, String isHoliday) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());

        builder.setCategory(String.valueOf(request.category))
                .setEventName(eventName)
                .setLabel(fareColor)
                .setValue(fareText)
                .setDetail(roundTripDate)
                .setExtra(onwardDate)
                .setInfo(categoryId)
                .setFlag(isHoliday);
        if(!StringUtils.isBlank(screenName)) {
            builder.setScreenName(screenName);
        }
        ClickEvents.track(builder);
    }

    /**
     * Cab events use the fixed category "cabs" and send the chosen time as epoch milliseconds in
     * text form.
     */
    private void trackCabTime(long time, @AnyRes int resId){
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        builder.setCategory("cabs")
                .setEventName(resId)
                .setValue(time + "");

        ClickEvents.track(builder);
    }

    /**
     * Reports how many holidays were fetched, plus the first holiday's name and start. holidays
     * must therefore hold at least one entry.
     */
    private void trackHolidayClick() {
        ClickEvents.EventBuilder builder =
                new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());

        builder.setCategory(String.valueOf(request.category))
            .setEventName(R.string.tz_calendar_holiday_layout_clicked)
            .setValue(String.valueOf(holidays.size()))
            .setDetail(holidays.get(0).holidayName)
            .setExtra(holidays.get(0).startDate);
        if(!StringUtils.isBlank(screenName)) {
            builder.setScreenName(screenName);
        }

        ClickEvents.track(builder);
    }

    /**
     * Sends the holiday name as the value and its start and end as the next two fields, with blank
     * dates sent as empty strings.
     */
    void trackHolidayItem(Holiday holiday) {
        sendAnalytics(getString(R.string.tz_calendar_holiday_item_clicked), "", holiday.holidayName,
                StringUtils.isBlank(holiday.startDate) ? "" : holiday.startDate,
                StringUtils.isBlank(holiday.endDate) ? "" : holiday.endDate, "", "");
    }
}
