/*
 * Shows a bottom-anchored dialog of restaurant filters, built at runtime from a
 * RestaurantFilterData. The data comes from the arguments, or is fetched through FoodApiService
 * when the arguments carry none. Rendering works on workingFilterData, a deep clone, while
 * networkFilterData stays the baseline that reset clones from again. Each generated checkbox or
 * radio button is mapped by view id to its filter in filtersById, and its click updates the
 * isApplied flags of the matching filter in the working copy. Cuisine choices are edited in a
 * child dialog whose results come back through the host's RestaurantFilterStreams, and after an
 * apply or reset the dismissal pushes the working data and the applied filters, grouped by search
 * key, to the host's observeFilterGroups stream.
 */
package com.valvaro.food.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.view.JhampakView;
import com.bumptech.glide.Glide;
import com.valvaro.food.FoodApplication;
import com.valvaro.food.R;
import com.valvaro.food.RestaurantFilterEvents;
import com.valvaro.food.base.RestaurantFilterStreams;
import com.valvaro.food.data.RestaurantFilterData;
import com.valvaro.food.data.RestaurantListingFilter;
import com.valvaro.food.network.FoodApiService;
import com.valvaro.food.utils.FoodUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The host activity must implement RestaurantFilterStreams, which onAttach checks, and the
 * arguments must come from newInstance so that initViews can read them.
 */
public class FoodRestaurantFilterFragment extends BaseDialogFragment {

    public static final String RADIO_BUTTON = "RADIO_BUTTON";
    private static final String TAG = FoodRestaurantFilterFragment.class.getSimpleName();
    private static final String CUISINE_FRAGMENT_TAG = "food_filter_cuisine_fragment";


    private static final String LISTING_FILTER_KEY = "listing_filter_key";
    private static final String DEFAULT_NETWORK_FILTER_KEY = "default_network_filter_key";
    private static final String DEEP_LINK_LISTING_FILTER_KEY = "deep_link_listing_filter_key";
    /**
     * Compared ignoring case against a filter's searchValue in resetAppliedFlags and against a
     * sort button's tag in resetFilters, to pick the options that count as selected by default.
     */
    private static final String IS_DEFAULT = "is_default";
    /**
     * Values of filterUIType, matched ignoring case in renderFilters; a collection with any other
     * type is not drawn unless collapsedView is set.
     */
    private static final String CHECKBOX = "CHECKBOX";
    private static final String BUTTON_GROUP = "BUTTON_GROUP";
    /**
     * Next id for each kind of generated view. These are static, so all instances share them, and
     * onCreateView resets them to 1000, 2000 and 3000; the three ranges stay apart only while
     * fewer than 1000 sort buttons and 1000 checkboxes are made per view.
     */
    private static int sortButtonId;
    private static int checkboxId;
    private static int buttonGroupId;
    /**
     * Values of closeAction; onDismiss publishes only for APPLY or RESET, so a close that is still
     * LAUNCH drops the edits.
     */
    private final String RESET = "RESET";
    private final String APPLY = "APPLY";
    private final String LAUNCH = "LAUNCH";

    private FoodApiService foodApiService;
    /**
     * Baseline that reset clones from. With arguments it is the default filter passed in;
     * otherwise it is the fetched data after the default and deep-link flags are set. When it is
     * null, reset does nothing and the done button stays hidden.
     */
    private RestaurantFilterData networkFilterData;
    /**
     * Read from the arguments and only consulted on the fetch path, to mark matching filters as
     * applied.
     */
    private List<RestaurantListingFilter> deepLinkFilters;
    /**
     * Copy that holds the user's edits; every click handler and publishResult read and write its
     * isApplied flags.
     */
    private RestaurantFilterData workingFilterData;
    private JhampakView loader;
    private Toolbar toolbar;
    private CompositeSubscription subscriptions;
    /**
     * Maps a generated view id to the filter it stands for; entries point at the filters of
     * whichever working copy was current at render time.
     */
    private HashMap<Integer, RestaurantFilterData.FilterCollection.Filter> filtersById;
    private List<CheckBox> checkBoxes;
    /**
     * Radio Button List
     */

    private List<RadioGroup> buttonGroups;
    /**
     * Search key to the chosen search values, updated as radio buttons and checkboxes change.
     */
    private HashMap<String, List<String>> selectedValues;
    /* package */ int lastCheckedButtonId;
    /**
     * The filters list of the collapsed collection in the current working copy;
     * refreshCuisineSummary rewrites it in place, which is how cuisine choices reach
     * workingFilterData.
     */
    private List<RestaurantFilterData.FilterCollection.Filter> cuisineFilters;

    /**
     * Count of button groups drawn so far; every group after the first gets a divider above it.
     */
    private int buttonGroupCount;
    /* package */ RadioGroup sortRadioGroup;
    private LinearLayout sortElementLayout;
    private LinearLayout checkboxElementLayout;
    private LinearLayout checkboxButtonLayout;
    private LinearLayout buttonGroupLayout;
    private RelativeLayout cuisineLayout;
    private TextView cuisineHeader;
    private TextView cuisineSelected;
    private Button doneButton;
    private ScrollView filterScrollView;
    private RelativeLayout sortLayout;
    private RelativeLayout featureLayout;
    private TextView featureLayoutHeader;
    private TextView sortLayoutHeader;
    private RestaurantFilterStreams filterStreams;
    //Flag to determine how dialog was closed.
    private String closeAction;

    private EventBus eventBus;

    /**
     * Wraps the three values with Parceler into the arguments. A null restaurantFilterData makes
     * initViews fetch the filters over the network instead of using the two data arguments.
     */
    public static FoodRestaurantFilterFragment newInstance(RestaurantFilterData restaurantFilterData, RestaurantFilterData restaurantDefaultFilter, List<RestaurantListingFilter> deepLinkFilters) {

        Bundle secondaryFilterBundle = new Bundle();
        secondaryFilterBundle.putParcelable(LISTING_FILTER_KEY, Parcels.wrap(restaurantFilterData));
        secondaryFilterBundle.putParcelable(DEFAULT_NETWORK_FILTER_KEY, Parcels.wrap(restaurantDefaultFilter));
        secondaryFilterBundle.putParcelable(DEEP_LINK_LISTING_FILTER_KEY, Parcels.wrap(deepLinkFilters));

        FoodRestaurantFilterFragment foodRestaurantFilterFragment = new FoodRestaurantFilterFragment();
        foodRestaurantFilterFragment.setArguments(secondaryFilterBundle);

        return foodRestaurantFilterFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws RuntimeException when the host lacks RestaurantFilterStreams, because results,
        // fetched data and cuisine options all flow through that interface.
        if (getActivity() instanceof RestaurantFilterStreams) {
            filterStreams = (RestaurantFilterStreams) getActivity();
        } else {
            throw new RuntimeException("Activity didn't Implement FoodListingInterface");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every dismissal, whether by done, the toolbar close icon or a failed fetch;
        // closeAction tells them apart.
        super.onDismiss(dialog);
        // applied and reset call from the fragment
        if (APPLY.equals(closeAction) || RESET.equals(closeAction)) {
            publishResult();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Anchors the dialog to the bottom of the screen and sets the DialogAnimation window
        // animation style.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // base ids for the dynamically created filter buttons
        sortButtonId = 1000;
        checkboxId = 2000;
        buttonGroupId = 3000;
        // Starts the divider count again for the new view.
        buttonGroupCount = 0;
        View view = inflater.inflate(R.layout.tz_food_listing_filter_fragment, container, false);
        // Must come after the id reset, because initViews renders at once when the arguments carry
        // data.
        initViews(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackAction("food_landing_filters_screen");

        // Must run in onCreate, before the dialog is created, for the no-title style and the app
        // theme to take effect.
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());

        setHasOptionsMenu(true);
        foodApiService = FoodApplication.getInstance().component().foodApiService();
        eventBus = ZalretoApplication.getInstance().component().eventBus();

        subscriptions = new CompositeSubscription();

        filtersById = new HashMap<>();
        checkBoxes = new ArrayList<>();
        buttonGroups = new ArrayList<>();
        selectedValues = new HashMap<>();

        // -1 means that no button-group button counts as tapped.
        lastCheckedButtonId = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes the click streams, the fetch and any cuisine-option subscriptions together.
        NetworkModule.disposeSubscription(subscriptions);
    }

    private void initViews(View view) {

        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        // Needs toolbar assigned first, since setupToolbar works on that field.
        setupToolbar(R.drawable.tz_shopping_wizard_close);

        loader = (JhampakView) view.findViewById(R.id.initial_loader);
        // The loader shows and the scroll view stays hidden until renderFilters swaps them.
        loader.setVisibility(View.VISIBLE);

        filterScrollView = (ScrollView) view.findViewById(R.id.filter_scroll_view);
        filterScrollView.setVisibility(View.GONE);

        sortLayout = (RelativeLayout) view.findViewById(R.id.sort_layout);
        sortLayout.setVisibility(View.GONE);

        featureLayout = (RelativeLayout) view.findViewById(R.id.feature_layout);
        featureLayout.setVisibility(View.GONE);

        featureLayoutHeader = (TextView) view.findViewById(R.id.feature_layout_header);
        sortLayoutHeader = (TextView) view.findViewById(R.id.sort_layout_header);

        sortRadioGroup = (RadioGroup) view.findViewById(R.id.sort_radio_group);
        sortElementLayout = (LinearLayout) view.findViewById(R.id.sort_element_layout);

        checkboxElementLayout = (LinearLayout) view.findViewById(R.id.checkbox_element_layout);
        checkboxButtonLayout = (LinearLayout) view.findViewById(R.id.checkbox_button_layout);
        buttonGroupLayout = (LinearLayout) view.findViewById(R.id.button_group_layout);
        buttonGroupLayout.setVisibility(View.GONE);

        cuisineLayout = (RelativeLayout) view.findViewById(R.id.cuisine_layout);
        cuisineLayout.setVisibility(View.GONE);

        cuisineHeader = (TextView) view.findViewById(R.id.cuisine_header);
        cuisineSelected = (TextView) view.findViewById(R.id.cuisine_selected);
        ViewUtils.hide(new View[]{cuisineSelected});

        doneButton = (Button) view.findViewById(R.id.filter_done_button);

        // Stays LAUNCH until apply or reset, so a close without either publishes nothing.
        closeAction = LAUNCH;
        // Throttled clicks limit repeated taps; done closes the dialog with APPLY.
        subscriptions.add(ViewObservables.throttledClicks(doneButton).subscribe(ignored -> applyAndDismiss()));

        subscriptions.add(ViewObservables.throttledClicks(cuisineLayout).subscribe(ignored -> openCuisineFragment()));

        // use the filter data passed in the arguments if present, otherwise fetch it from the network
        deepLinkFilters = Parcels.unwrap(getArguments().getParcelable(DEEP_LINK_LISTING_FILTER_KEY));
        RestaurantFilterData restaurantFilterData = Parcels.unwrap(getArguments().getParcelable(LISTING_FILTER_KEY));
        if (restaurantFilterData != null) {
            networkFilterData = Parcels.unwrap(getArguments().getParcelable(DEFAULT_NETWORK_FILTER_KEY));

            // Renders a deep clone so edits never touch the argument object. Reset goes back to
            // networkFilterData, not to this argument.
            workingFilterData = restaurantFilterData.deepClone();
            renderFilters();

        } else {
            // Fetch path: the loader stays up until data arrives or the request fails.
            loadFilterData();
        }

    }

    /**
     * Installs the toolbar as the activity's support action bar and sets its title and typeface.
     */
    protected void setupToolbar(@DrawableRes int resource) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel);
            ab.setTitle(R.string.tz_food_listing_filter_title);
        }
        // Replaces the home-as-up indicator set above with the given icon.
        toolbar.setNavigationIcon(resource);
        // Dismisses without setting closeAction, so edits are published only if a reset happened
        // first.
        toolbar.setNavigationOnClickListener(clicked -> getDialog().dismiss());
        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the host activity's items so that only the filter menu shows.
        menu.clear();
        inflater.inflate(R.menu.tz_food_filter_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.filter_reset) {
            resetFilters();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem mi = menu.findItem(R.id.filter_reset);
        // Forces the reset item visible each time the menu is prepared.
        mi.setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

    private void loadFilterData() {
        // The request runs on an io thread and delivers on the main thread, where the view work in
        // the callbacks must happen.
        subscriptions.add(foodApiService.fetchFilters()
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RestaurantFilterData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the dialog closes; closeAction is still LAUNCH, so onDismiss
                        // publishes nothing.
                        Logger.log(TAG, (Object) throwable);
                        loader.setVisibility(View.GONE);
                        ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_food_cound_on_fext_filters);
                        getDialog().dismiss();

                    }

                    @Override
                    public void onNext(RestaurantFilterData filterData) {

                        // A null payload is ignored, which leaves the loader showing.
                        if (filterData != null) {
                            // Shares the fetched data on the event bus and the host's filter-data
                            // stream before any flags are changed here.
                            eventBus.post(RestaurantFilterEvents.restaurantFilterBus, filterData);
                            networkFilterData = filterData;

                            filterStreams.observeFilterData().onNext(filterData);
                            // Order matters: defaults are flagged first, deep-link matches are
                            // added on top, and then the working copy is cloned so it starts with
                            // both.
                            resetAppliedFlags(networkFilterData);
                            applyDeepLinkFilters(networkFilterData);

                            workingFilterData = networkFilterData.deepClone();
                            // Runs after the clone because renderFilters reads only
                            // workingFilterData.
                            renderFilters();
                        }
                    }
                }));
    }

    private void applyDeepLinkFilters(RestaurantFilterData filterData) {
        if (deepLinkFilters != null) {
            // Also stores the argument as the baseline, so deep-link flags end up in
            // networkFilterData and in every later clone that reset makes.
            networkFilterData = filterData;

            for (RestaurantListingFilter filter : deepLinkFilters) {
                for (RestaurantFilterData.FilterCollection filterCollection : networkFilterData.filterCollections) {
                    for (RestaurantFilterData.FilterCollection.Filter filter1 : filterCollection.filters) {
                        // Example: a deep-link filter named cuisine with values [north] sets
                        // isApplied on any filter whose searchKey is Cuisine and searchValue is
                        // NORTH. Flags are only set here, never cleared.
                        if (filter.name.equalsIgnoreCase(filter1.searchKey)) {
                            for (String value : filter.value) {
                                if (value.equalsIgnoreCase(filter1.searchValue)) {
                                    filter1.isApplied = true;
                                }
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * Swaps the loader for the scroll view, then walks the collections in order. Each index is
     * passed on so the click handlers later find the same collection in workingFilterData.
     */
    private void renderFilters() {
        loader.setVisibility(View.GONE);
        filterScrollView.setVisibility(View.VISIBLE);
        if (workingFilterData != null && workingFilterData.filterCollections.size() > 0) {
            for (int i = 0; i < workingFilterData.filterCollections.size(); i++) {
                RestaurantFilterData.FilterCollection filterCollection = workingFilterData.filterCollections.get(i);
                // collapsedView takes priority over filterUIType, so such a collection becomes the
                // cuisine summary row whatever its type.
                if (filterCollection.collapsedView) {
                    showCuisineSection(filterCollection);

                } else if (filterCollection.filterUIType.equalsIgnoreCase(CHECKBOX)) {
                    addCheckboxFilters(filterCollection.filters, i);
                } else if (filterCollection.filterUIType.equalsIgnoreCase(BUTTON_GROUP)) {
                    addButtonGroupFilters(filterCollection.filters, i);
                }
            }
        }
    }

    private void resetFilters() {
        // Without a baseline there is nothing to reset to, and closeAction stays unchanged.
        if (networkFilterData == null) {
            return;
        }

        // View state is cleared first. setChecked and clearCheck do not fire the click listeners,
        // so these steps change no data.
        sortRadioGroup.clearCheck();

        // Unflags the cuisine filters in the current working copy before that copy is replaced
        // below.
        if (!StringUtils.isEmptyList(cuisineFilters)) {
            for (RestaurantFilterData.FilterCollection.Filter filter : cuisineFilters) {
                filter.isApplied = false;
            }
        }

        int count = sortRadioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = sortRadioGroup.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) child;
                // Rechecks the sort buttons whose tag, their searchValue, is is_default, matching
                // what resetAppliedFlags marks as applied.
                if (radioButton.getTag() != null && radioButton.getTag().toString().equalsIgnoreCase(IS_DEFAULT)) {
                    radioButton.setChecked(true);
                }
            }
        }
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setChecked(false);
        }

        for (RadioGroup group : buttonGroups) {
            group.clearCheck();
        }
        resetAppliedFlags(workingFilterData);

        // Hides done; the next filter click shows it again through updateApplyButton.
        ViewUtils.hide(new View[]{cuisineSelected, doneButton});

        // A fresh clone of the baseline becomes the working copy. filtersById still points at the
        // old copy's filters, which works because the handlers match items by searchKey and
        // searchValue rather than by identity.
        workingFilterData = networkFilterData.deepClone();
        for (RestaurantFilterData.FilterCollection filterCollection : workingFilterData.filterCollections) {
            if (filterCollection.collapsedView) {
                // Repoints cuisineFilters to the new copy so that refreshCuisineSummary writes
                // there.
                cuisineFilters = filterCollection.filters;
            }
        }
        // RESET makes onDismiss publish the cleared state even if done is never tapped.
        closeAction = RESET;
        trackResetClicked();

    }


    /**
     * SORTBY filter, shown as radio buttons
     */
    private void addSortOptions(List<RestaurantFilterData.FilterCollection.Filter> filters, int pos) {
        if (filters != null && filters.size() > 0) {
            sortLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(workingFilterData.filterCollections.get(pos).label)) {
                sortLayoutHeader.setText(workingFilterData.filterCollections.get(pos).label);
            } else {
                sortLayoutHeader.setText(R.string.tz_food_sort_by);
            }

            for (int i = 0; i < filters.size(); i++) {
                RestaurantFilterData.FilterCollection.Filter filter = filters.get(i);

                //add image if available
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.tz_food_listing_filter_sort_layout, null);
                TextView sortTextView = (TextView) view.findViewById(R.id.sort_label_textview);
                sortTextView.setText(filter.label);
                sortTextView.setMaxLines(1);
                ImageView sortImage = (ImageView) view.findViewById(R.id.sort_label_image);
                if (filter.image != null) {
                    // The image loads only for a non-null string that URLUtil accepts as a URL;
                    // otherwise the image view is left empty.
                    if (URLUtil.isValidUrl(filter.image)) {
                        Glide.with(getActivity()).load(filter.image).into(sortImage);
                    }
                }

                sortElementLayout.addView(view);

                //using dynamic IDs to map each radio button to its filter
                AppCompatRadioButton c = new AppCompatRadioButton(getActivity());
                // Ids count up from 1000. The id keys filtersById and is looked up again in
                // onFilterViewClicked.
                c.setId(sortButtonId++);
                RadioGroup.LayoutParams rp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rp.setMargins(0, AppUtils.dpToPx(getActivity(), 3), 0, AppUtils.dpToPx(getActivity(), 3));
                c.setLayoutParams(rp);
                // The tag holds searchValue so that resetFilters can find the default option.
                c.setTag(filter.searchValue);
                c.setChecked(filter.isApplied);
                c.setOnClickListener(clicked -> {
                    // Passes sortRadioGroup as the parent that onFilterViewClicked searches for
                    // this id.
                    onFilterViewClicked(sortRadioGroup, c.getId(), pos);
                    trackSortSelected(filter);
                });

                sortRadioGroup.addView(c);
                filtersById.put(c.getId(), filter);
            }

        } else {
            sortLayout.setVisibility(View.GONE);
        }

    }


    /**
     * QUICK FITLERS FILTER
     * collapsedView==false &&  filterUi type = "CHECKBOX"
     */
    private void addCheckboxFilters(List<RestaurantFilterData.FilterCollection.Filter> filters, int pos) {
        // Labels go to checkboxElementLayout and boxes go to checkboxButtonLayout, one of each per
        // filter in the same order; the header falls back to the quick-filters string.
        if (filters != null && filters.size() > 0) {
            featureLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(workingFilterData.filterCollections.get(pos).label)) {
                featureLayoutHeader.setText(workingFilterData.filterCollections.get(pos).label);
            } else {
                featureLayoutHeader.setText(R.string.tz_food_quick_filters);
            }

            for (int i = 0; i < filters.size(); i++) {
                RestaurantFilterData.FilterCollection.Filter filter = filters.get(i);

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.tz_food_listing_filter_checkbox_layout, null);
                TextView checkboxText = (TextView) view.findViewById(R.id.feature_label_text);
                checkboxText.setText(filter.label);
                checkboxText.setMaxLines(1);
                checkboxElementLayout.addView(view);

                AppCompatCheckBox c = new AppCompatCheckBox(getActivity());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.RIGHT;
                // Ids count up from 2000.
                c.setId(checkboxId++);
                c.setTag(filter.searchValue);
                c.setChecked(filter.isApplied);
                c.setLayoutParams(lp);

                // Passes the checkbox itself; View.findViewById returns the view itself when its
                // id matches, so the lookup succeeds.
                c.setOnClickListener(clicked -> onFilterViewClicked(clicked, c.getId(), pos));


                checkboxButtonLayout.addView(c);
                // Kept so that resetFilters can uncheck every box.
                checkBoxes.add(c);
                filtersById.put(c.getId(), filter);

            }
        }

    }

    /**
     * Type=button group
     * REST OF THE FILTER
     * collapsedView==false &&  filterUi type = "BUTTON_GROUP"
     */
    private void addButtonGroupFilters(List<RestaurantFilterData.FilterCollection.Filter> filters, int pos) {
        // Each call builds a header and a horizontal RadioGroup for one collection and appends
        // them to buttonGroupLayout.
        if (filters != null && filters.size() > 0) {
            buttonGroupLayout.setVisibility(View.VISIBLE);

            if (buttonGroupCount >= 1) {
                View v = new View(getActivity());
                // The divider is 2 pixels high, not 2 dp.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                lp.setMargins(0, AppUtils.dpToPx(getActivity(), 10), 0, 0);

                v.setBackgroundColor(getResources().getColor(R.color.header_background));
                v.setLayoutParams(lp);

                buttonGroupLayout.addView(v);
            }

            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            TextView textView = new TextView(getActivity());
            // Captured for the click handler's analytics; with no label the header text view stays
            // empty.
            String filterText = workingFilterData.filterCollections.get(pos).label;
            if (!TextUtils.isEmpty(filterText)) {
                textView.setText(filterText);
            }

            textView.setTypeface(ZalretoApplication.boldTypeface);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setPadding(0, AppUtils.dpToPx(getActivity(), 10), 0, AppUtils.dpToPx(getActivity(), 10));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.setMargins(0, AppUtils.dpToPx(getActivity(), 10), 0, AppUtils.dpToPx(getActivity(), 10));
            textView.setLayoutParams(layoutParams);
            linearLayout.addView(textView);

            buttonGroupLayout.addView(linearLayout);

            RadioGroup radioGroup = new RadioGroup(getActivity());

            radioGroup.setOrientation(RadioGroup.HORIZONTAL);
            radioGroup.setGravity(Gravity.CENTER_HORIZONTAL);
            radioGroup.setPadding(0, 0, 0, AppUtils.dpToPx(getActivity(), 15));

            for (int i = 0; i < filters.size(); i++) {
                RestaurantFilterData.FilterCollection.Filter filter = filters.get(i);


                // Filters that are null or have no label get no button and so cannot be chosen.
                if (filter != null && !TextUtils.isEmpty(filter.label)) {
                    // Zero width with weight 1 splits the row equally among the buttons.
                    RadioGroup.LayoutParams rp = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    rp.setMargins(AppUtils.dpToPx(getActivity(), 15), 0, AppUtils.dpToPx(getActivity(), 15), 0);
                    AppCompatRadioButton c = new AppCompatRadioButton(getActivity());
                    c.setId(buttonGroupId++);
                    c.setTag(filter.searchValue);
                    // Hides the radio circle so that the background drawable alone shows the
                    // state.
                    c.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));

                    c.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.tz_radio_group_button_bg));
                    c.setPadding(0, AppUtils.dpToPx(getActivity(), 10), 0, AppUtils.dpToPx(getActivity(), 10));
                    c.setText(filter.label.replaceAll("Rs.", getString(R.string.tz_rupees_unicode)));

                    c.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);


                    c.setTextColor(getResources().getColor(R.color.gray_dark));

                    c.setChecked(filter.isApplied);
                    c.setLayoutParams(rp);

                    c.setGravity(Gravity.CENTER_HORIZONTAL);

                    filtersById.put(c.getId(), filter);
                    radioGroup.addView(c);
                    c.setOnClickListener(clicked -> {
                        // tapping the already checked button again clears the group
                        if (c.isChecked() && c.getId() == lastCheckedButtonId) {
                            radioGroup.clearCheck();
                            lastCheckedButtonId = -1;
                        } else {
                            lastCheckedButtonId = c.getId();
                        }
                        trackCostFilterSelected(filterText, filter);
                        // Runs after any clearCheck so the handler reads the new checked state.
                        onFilterViewClicked(radioGroup, c.getId(), pos);
                    });
                }
            }
            buttonGroupLayout.addView(radioGroup);
            // Kept so that resetFilters can clear each group.
            buttonGroups.add(radioGroup);

            buttonGroupCount++;
        }
    }


    /**
     * Sets isApplied to true exactly for filters whose searchValue equals is_default ignoring
     * case, and to false for all others, across every collection. Null or empty data is left
     * alone.
     */
    private void resetAppliedFlags(RestaurantFilterData filterData) {
        if (filterData != null && filterData.filterCollections.size() > 0) {
            //reset applied flag of filters
            for (int j = 0; j < filterData.filterCollections.size(); j++) {
                RestaurantFilterData.FilterCollection filterCollection = filterData.filterCollections.get(j);
                for (RestaurantFilterData.FilterCollection.Filter filter : filterCollection.filters) {
                    if (filter.searchValue.equalsIgnoreCase(IS_DEFAULT)) {
                        filter.isApplied = true;
                    } else {
                        filter.isApplied = false;
                    }
                }
            }
        }

    }

    /**
     * Points cuisineFilters at the collapsed collection's list and, when it has entries, shows the
     * row with a comma-joined summary of the applied labels.
     */
    private void showCuisineSection(RestaurantFilterData.FilterCollection filterCollection) {

        cuisineFilters = filterCollection.filters;
        if (cuisineFilters != null && cuisineFilters.size() > 0) {
            cuisineLayout.setVisibility(View.VISIBLE);

            // Only a null label falls back to the default heading; an empty label is shown as
            // empty.
            if (filterCollection.label != null) {
                cuisineHeader.setText(filterCollection.label);
            } else {
                cuisineHeader.setText(R.string.tz_food_cuisines);
            }

            StringBuilder stringBuilder = new StringBuilder();

            for (RestaurantFilterData.FilterCollection.Filter item : cuisineFilters) {
                if (item.isApplied) {
                    stringBuilder.append(item.label).append(", ");
                }
            }
            if (stringBuilder.toString().length() > 0) {
                ViewUtils.show(new View[]{cuisineSelected});
                // Example: applied labels A and B build "A, B, ", and cutting at the last comma
                // leaves "A, B".
                cuisineSelected.setText(stringBuilder.substring(0, stringBuilder.lastIndexOf(",")));
            } else {
                ViewUtils.hide(new View[]{cuisineSelected});
            }

        }

    }

    /**
     * Finds the view by id under v and routes by type, RadioButton first. Any other view type is
     * ignored.
     */
    private void onFilterViewClicked(View v, int id, int pos) {

        View view = v.findViewById(id);
        if (view != null && view instanceof RadioButton) {
            boolean checked = ((RadioButton) view).isChecked();
            onRadioFilterChanged(id, checked, pos);

        } else if (view != null && view instanceof CheckBox) {
            boolean checked = ((CheckBox) view).isChecked();
            onCheckboxFilterChanged(id, checked, pos);
        }
    }


    /**
     * Replaces the key's selection with this one value. It then sets this filter's flag to checked
     * and clears every other filter in the collection at pos, so at most one stays applied, and an
     * unchecked call clears them all.
     */
    private void onRadioFilterChanged(int id, boolean checked, int pos) {
        if (filtersById.get(id) != null) {
            RestaurantFilterData.FilterCollection.Filter filter = filtersById.get(id);

            //add new value to selected value for particular listing filter
            List<String> updateValue = new ArrayList<>();
            updateValue.add(filter.searchValue);
            selectedValues.put(filter.searchKey, updateValue);

            for (RestaurantFilterData.FilterCollection.Filter item : workingFilterData.filterCollections.get(pos).filters) {
                // Matches by key and value rather than identity, since filtersById can hold
                // filters from an earlier working copy.
                if (item.searchKey.equals(filter.searchKey) && item.searchValue.equals(filter.searchValue)) {
                    item.isApplied = checked;
                } else {
                    //for sortBy search key radio button filter only one option can be selected
                    item.isApplied = false;
                }
            }
            updateApplyButton();

        }
    }

    private void onCheckboxFilterChanged(int id, boolean checked, int pos) {
        if (filtersById.get(id) != null) {
            RestaurantFilterData.FilterCollection.Filter filter = filtersById.get(id);

            if (checked) {
                // Checked: appends the value to the key's list, creating the list on first use.
                if (selectedValues.get(filter.searchKey) != null) {
                    List<String> updateValue = selectedValues.get(filter.searchKey);
                    updateValue.add(filter.searchValue);
                    selectedValues.put(filter.searchKey, updateValue);
                } else {
                    List<String> updateValue = new ArrayList<>();
                    updateValue.add(filter.searchValue);
                    selectedValues.put(filter.searchKey, updateValue);
                }
            } else {
                if (selectedValues.get(filter.searchKey) != null) {
                    List<String> updateValue = selectedValues.get(filter.searchKey);
                    if (updateValue != null) {
                        // Unchecked: removes one occurrence, and drops an emptied list so that an
                        // absent key means nothing is selected.
                        updateValue.remove(filter.searchValue);

                        if (updateValue.size() > 0) {
                            selectedValues.put(filter.searchKey, updateValue);

                        } else {
                            selectedValues.remove(filter.searchKey);
                        }
                    }
                } else {
                    // Unchecking a key that has no list only logs the message plus the map size.
                    Logger.log(TAG, getString(R.string.tz_food_applied_filter_empty) + selectedValues.size());
                }
            }

            // Only the matching filter changes; other checkboxes in the collection keep their
            // flags.
            for (RestaurantFilterData.FilterCollection.Filter item : workingFilterData.filterCollections.get(pos).filters) {
                if (item.searchKey.equals(filter.searchKey) && item.searchValue.equals(filter.searchValue)) {
                    item.isApplied = checked;
                }

            }

            updateApplyButton();

        }
    }


    /**
     * Receives the cuisine child dialog's result and copies it into the working copy's collapsed
     * collection, then redraws the summary text.
     */
    private void refreshCuisineSummary(List<RestaurantFilterData.FilterCollection.Filter> appliedCuisines) {
        for (RestaurantFilterData.FilterCollection filterCollection : workingFilterData.filterCollections) {
            if (filterCollection.collapsedView && appliedCuisines != null) {
                // Replaces the list contents in place, not the reference, so the collapsed
                // collection in workingFilterData sees the new flags.
                cuisineFilters.clear();
                cuisineFilters.addAll(appliedCuisines);

                StringBuilder stringBuilder = new StringBuilder();
                for (RestaurantFilterData.FilterCollection.Filter item : cuisineFilters) {
                    if (item.isApplied) {
                        stringBuilder.append(item.label).append(", ");
                    }
                }
                if (stringBuilder.toString().length() > 0) {
                    ViewUtils.show(new View[]{cuisineSelected});
                    cuisineSelected.setText(stringBuilder.substring(0, stringBuilder.lastIndexOf(",")));
                } else {
                    ViewUtils.hide(new View[]{cuisineSelected});
                }
            }
            // Called once per collection inside the loop, even when no collection is collapsed.
            updateApplyButton();

        }
    }

    /**
     * Only ever shows done, and only when both copies are non-null, so without a baseline the
     * button never appears.
     */
    private void updateApplyButton() {

        if (!StringUtils.isNull(workingFilterData) && !StringUtils.isNull(networkFilterData)) {
            setApplyButtonVisible(true);
        }
    }

    private void setApplyButtonVisible(boolean visibile) {
        if (visibile) {
            doneButton.setVisibility(View.VISIBLE);
        } else {
            doneButton.setVisibility(View.GONE);
        }

    }

    /* package */final void openCuisineFragment() {
        // Does nothing until a collapsed collection has been rendered.
        if (cuisineFilters != null) {
            FoodRestaurantFilterCuisineFragment dialogFragment = FoodRestaurantFilterCuisineFragment.newInstance(cuisineFilters, filterStreams);
            // Subscribes before showing the child dialog so that its emitted options reach
            // refreshCuisineSummary. Each call adds one more subscription, which is kept until
            // onDestroy.
            subscriptions.add(filterStreams.observeFilterOptions()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(appliedCuisines -> refreshCuisineSummary(appliedCuisines))
            );

            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost of the transaction being lost on restore.
            getChildFragmentManager().beginTransaction()
                    .add(dialogFragment, CUISINE_FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        }
    }

    /* package */final void applyAndDismiss() {
        // Set before dismiss so that onDismiss sees APPLY and publishes.
        closeAction = APPLY;
        getDialog().dismiss();
    }

    /**
     * Sends one Pair: the working copy itself, and the listing filters derived from its flags.
     */
    private void publishResult() {
        //publish the filter data together with the applied listing filters
        filterStreams.observeFilterGroups().onNext(new Pair<>(workingFilterData, collectAppliedListingFilters(workingFilterData)));
    }


    /**
     * Groups applied filters by searchKey into RestaurantListingFilter items. Example: applied
     * filters (cost, a) and (cost, b) give one item for cost with values [a, b]; no applied
     * filters gives an empty list.
     */
    private List<RestaurantListingFilter> collectAppliedListingFilters(RestaurantFilterData listingFilter) {
        List<RestaurantListingFilter> restaurantListingFilters = new ArrayList<>();
        if (listingFilter != null && listingFilter.filterCollections.size() > 0) {

            for (int j = 0; j < listingFilter.filterCollections.size(); j++) {
                RestaurantFilterData.FilterCollection filterCollection = listingFilter.filterCollections.get(j);

                for (RestaurantFilterData.FilterCollection.Filter filter : filterCollection.filters) {
                    if (filter.isApplied) {

                        RestaurantListingFilter item = new RestaurantListingFilter(filter.searchKey);
                        // Merging relies on RestaurantListingFilter.equals treating items built
                        // from the same key as equal; otherwise each applied filter yields its own
                        // entry.
                        if (restaurantListingFilters.contains(item)) {
                            RestaurantListingFilter selectedFilterForListing = restaurantListingFilters.get(restaurantListingFilters.indexOf(item));
                            selectedFilterForListing.value.add(filter.searchValue);
                        } else {
                            restaurantListingFilters.add(item);
                            item.value.add(filter.searchValue);

                        }

                    }
                }
            }

        }
        return restaurantListingFilters;
    }

    private void trackResetClicked() {
        // Analytics are sent only when AppUtils.isMobileEndsWith4Check() returns true, as in the
        // other tracking methods.
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());
            eventBuilder.setEventCategory("food")
                    .setScreen("food_landing_filters_screen")
                    .setEventDescFromResource(R.string.tz_food_filter_reset_clicked);
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    private void trackCostFilterSelected(String filterTitle, RestaurantFilterData.FilterCollection.Filter filter) {
        int eventDescription;
        // A lowercased title containing the tz_food_one string selects the cost-for-one
        // description, and anything else selects the minimum-order one.
        if (filterTitle != null && filterTitle.toLowerCase().contains(getString(R.string.tz_food_one))) {
            eventDescription = R.string.tz_food_filter_cost_for_one_selected;
        } else {
            eventDescription = R.string.tz_food_filter_min_order_value_selected;
        }

        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());

            eventBuilder.setEventCategory("food")
                    .setScreen("food_landing_filters_screen")
                    .setDesc1(filter.label)
                    .setEventDescFromResource(eventDescription);

            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    private void trackSortSelected(RestaurantFilterData.FilterCollection.Filter filter) {
        // Like the other trackers, but also attaches the food segment content id.
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());

            eventBuilder.setEventCategory("food")
                    .setScreen("food_landing_filters_screen")
                    .setDesc1(filter.label)
                    .setContent(FoodUtils.getFoodSegmentContentId())
                    .setEventDescFromResource(R.string.tz_food_filter_sort_selected);

            ClickEvents.sendBasicClick(eventBuilder);
        }
    }
}
