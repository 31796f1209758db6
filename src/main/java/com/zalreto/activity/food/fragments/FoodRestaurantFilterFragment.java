/*
 * A full-screen dialog that lets the user edit restaurant filters and hands the chosen filter back
 * to the host activity. It uses the filter passed in arguments or fetches one from FoodService,
 * then builds sort radio buttons, quick-filter checkboxes, button-style radio groups and a cuisine
 * row from the filter's groups. Each click is looked up through optionsById and updates the
 * selected flags on the currentFilter items, while selectedValuesByType tracks values per key.
 * Reset rebuilds currentFilter from defaultFilter. On dismiss, if Apply or Reset was the last
 * action, the activity's selection subject gets the filter plus the selections built from it.
 */
package com.zalreto.activity.food.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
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
import com.zalreto.activity.food.data.FilterSelection;
import com.zalreto.activity.food.data.FoodFilter;
import com.zalreto.activity.food.data.FoodFilter.FilterCollectionData;
import com.zalreto.activity.food.interfaces.FoodFilterCallback;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.FoodService;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.view.JhampakView;
import com.bumptech.glide.Glide;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

public class FoodRestaurantFilterFragment extends BaseDialogFragment {

    /**
     * Argument keys for the two parcelled filters written by newInstance and read back in
     * initViews.
     */
    private static final String LISTING_FILTER_KEY = "listing_filter_key";
    private static final String DEFAULT_NETWORK_FILTER_KEY = "default_network_filter_key";
    /**
     * Group type strings, compared ignoring case in populateViews to pick which widget set renders
     * a group.
     */
    private static final String RADIO_BUTTON_TYPE = "RADIO_BUTTON";
    private static final String CHECKBOX_TYPE = "CHECKBOX";
    private static final String BUTTON_GROUP_TYPE = "BUTTON_GROUP";
    private static final String CUISINE_FRAGMENT_TAG = "food_filter_cuisine_fragment";
    private static final String TAG = FoodRestaurantFilterFragment.class.getSimpleName();
    /**
     * Counters for the ids given to generated views, starting at separate bases (1000, 2000, 3000)
     * so radio, checkbox and button ids do not overlap for ordinary group sizes. They are static,
     * so onCreateView resets them each time a view is built.
     */
    private static int nextRadioId;
    private static int nextCheckboxId;
    private static int nextButtonId;
    /**
     * Values held in lastAction. onDismiss notifies the listener only for RESET and APPLY.
     */
    private final String RESET_ACTION = "RESET";
    private final String APPLY_ACTION = "APPLY";
    private final String LAUNCH_ACTION = "LAUNCH";
    private CompositeSubscription subscriptions;
    private ScrollView filterScrollView;
    private RelativeLayout sortLayout, featureLayout, cuisineLayout;
    private TextView sortLayoutHeader, featureLayoutHeader, cuisineHeader, cuisineSelected;
    private LinearLayout sortElementLayout, checkboxElementLayout, checkboxButtonLayout, buttonGroupLayout;
    private RadioGroup sortRadioGroup;
    private MenuItem resetMenuItem;
    /**
     * Filter the Reset action restores from. It comes from arguments or from the fetch, and stays
     * null until one of them supplies it.
     */
    private FoodFilter defaultFilter;
    /**
     * Working filter whose items' selected flags are changed by every click and read by
     * buildSelections on dismiss.
     */
    private FoodFilter currentFilter;
    /**
     * Refers to the same list as the cuisine group's items, so clearing and refilling it in
     * onCuisineSelectionChanged changes currentFilter directly.
     */
    private List<FilterCollectionData.CuisineItem> cuisineOptions;
    /**
     * Generated checkboxes and button radio groups, kept so resetFilters can uncheck them all.
     */
    private List<CheckBox> checkBoxes;
    private List<RadioGroup> radioGroups;
    /**
     * Maps each generated view id to the filter item it was built from, so a click handler can
     * find the item from the id alone.
     */
    private HashMap<Integer, FilterCollectionData.CuisineItem> optionsById;
    /**
     * Selected values per item key, replaced with a single value for radio picks and added to or
     * removed from for checkboxes.
     */
    private HashMap<String, List<String>> selectedValuesByType;
    private JhampakView initialLoader;
    private Button doneButton;
    private Toolbar toolbar;
    private int buttonGroupCount;
    private FoodFilterCallback listingListener;
    private FoodService filterRepository;
    /**
     * Last user action (LAUNCH, RESET or APPLY), read in onDismiss to decide whether to publish
     * the filter.
     */
    private String lastAction;
    /**
     * Id of the last tapped button in any button group, or -1 for none. It is one field shared by
     * all button groups.
     */
    private int selectedRadioId;

    /**
     * Both filters are wrapped with Parceler so they survive as fragment arguments. The current
     * filter may be null, and in that case initViews fetches filters instead.
     */
    public static FoodRestaurantFilterFragment newInstance(FoodFilter currentFilter, FoodFilter defaultFilter) {
        Bundle args = new Bundle();
        args.putParcelable(LISTING_FILTER_KEY, Parcels.wrap(currentFilter));
        args.putParcelable(DEFAULT_NETWORK_FILTER_KEY, Parcels.wrap(defaultFilter));
        FoodRestaurantFilterFragment fragment = new FoodRestaurantFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host activity must implement FoodFilterCallback. Its subjects and observables carry
     * results in both directions, so any other activity causes a RuntimeException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getActivity() instanceof FoodFilterCallback) {
            listingListener = (FoodFilterCallback) getActivity();
        } else {
            throw new RuntimeException("Activity didn't Implement FoodListingInterface");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The id counters and the divider count are reset before views are built, so ids start at
        // 1000, 2000 and 3000 again. The first sort button gets 1000, the next 1001, and so on.
        nextRadioId = 1000;
        nextCheckboxId = 2000;
        nextButtonId = 3000;
        buttonGroupCount = 0;
        View view = inflater.inflate(R.layout.food_listing_filter_fragment, container, false);
        initViews(view);
        return view;
    }

    /**
     * Runs before onCreateView, so the subscriptions and collections set up here exist when
     * initViews registers click streams and builds widgets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackScreen("food_landing_filters_screen");
        setStyle(BaseDialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
        setHasOptionsMenu(true);
        filterRepository = ZalretoApplication.getInstance().getAppComponent().getFoodService();
        subscriptions = new CompositeSubscription();
        optionsById = new HashMap<>();
        checkBoxes = new ArrayList<>();
        radioGroups = new ArrayList<>();
        selectedValuesByType = new HashMap<>();
        // -1 marks that no button-group button has been tapped yet.
        selectedRadioId = -1;
    }

    /**
     * Unsubscribing the composite stops the click streams, the filter fetch and the cuisine
     * observable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * Binds the views and hides every section except the loader. populateViews later shows the
     * sections that the filter's groups actually contain.
     */
    private void initViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        setupToolbar(R.drawable.shopping_wizard_close);
        initialLoader = (JhampakView) view.findViewById(R.id.initial_loader);
        initialLoader.setVisibility(View.VISIBLE);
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
        ViewUtils.hideViews(cuisineSelected);
        doneButton = (Button) view.findViewById(R.id.filter_done_button);
        lastAction = LAUNCH_ACTION;

        // Both click streams are added to the composite subscription so onDestroy releases them.
        subscriptions.add(RxViews.clicks(doneButton).subscribe(aVoid -> onApplyClicked(aVoid)));
        subscriptions.add(RxViews.clicks(cuisineLayout).subscribe(aVoid -> onCuisineClicked(aVoid)));

        // The listing filter decides the path: when present, views are built at once from a copy
        // of it; otherwise loadFilters fetches filters and builds the views when they arrive.
        FoodFilter networkFilter = Parcels.unwrap(getArguments().getParcelable(LISTING_FILTER_KEY));

        if (networkFilter != null) {
            defaultFilter = Parcels.unwrap(getArguments().getParcelable(DEFAULT_NETWORK_FILTER_KEY));
            currentFilter = networkFilter.copy();
            populateViews();
        } else {
            // With no filter passed in, defaultFilter stays null until the fetch returns, so Reset
            // before then does nothing.
            loadFilters();
        }
    }

    private void onApplyClicked(Void aVoid) {
        applyAndDismiss();
    }

    private void onCuisineClicked(Void aVoid) {
        openCuisineFragment();
    }

    /**
     * Installs the toolbar as the activity's support action bar, sets the close icon and the font,
     * and makes navigation clicks dismiss the dialog.
     */
    protected void setupToolbar(@DrawableRes int navigationImage1) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel);
            actionBar.e(R.string.food_listing_filter_title);
        }
        toolbar.setNavigationIcon(navigationImage1);
        // Closing through the navigation icon leaves lastAction unchanged, so onDismiss still
        // publishes if Reset or Apply happened earlier.
        toolbar.setNavigationOnClickListener(view -> dismissDialog(view));
        AppUtils.setToolbarFont(toolbar, ZalretoApplication.primaryTypeface);
    }

    private void dismissDialog(View view) {
        getDialog().dismiss();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu first keeps the activity's own items out of this dialog's toolbar.
        menu.clear();
        inflater.inflate(R.menu.food_filter_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter_reset) {
            resetFilters();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The Reset item is forced visible every time the menu is prepared. onOptionsItemSelected
        // routes it to resetFilters.
        resetMenuItem = menu.findItem(R.id.filter_reset).setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Fetches filters on the IO scheduler and handles the result on the main thread. An error
     * hides the loader, shows a toast and closes the dialog.
     */
    private void loadFilters() {
        subscriptions.add(filterRepository.fetchFilters().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FoodFilter>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, (Object) e);
                        initialLoader.setVisibility(View.GONE);
                        ZalretoApplication.getInstance().showToast(R.string.food_cound_on_fext_filters);
                        getDialog().dismiss();
                    }

                    @Override
                    public void onNext(FoodFilter foodFilter) {
                        // A successful result becomes the defaults, is pushed to the activity's
                        // filter subject, gets its is_default items marked, and then a copy
                        // becomes the working filter that populateViews renders.
                        if (foodFilter != null) {
                            defaultFilter = foodFilter;
                            listingListener.getFilterSubject().onNext(defaultFilter);
                            markDefaultOptions(defaultFilter);
                            currentFilter = defaultFilter.copy();
                            populateViews();
                        }
                    }
                }));
    }

    private void populateViews() {
        initialLoader.setVisibility(View.GONE);
        filterScrollView.setVisibility(View.VISIBLE);
        // Each group is rendered by its kind, and a group's index is passed along so click
        // handlers can find the same group in currentFilter later. The cuisine flag is checked
        // before the type string, and groups of any other type are skipped.
        if (currentFilter != null && currentFilter.groups.size() > 0) {
            for (int i = 0; i < currentFilter.groups.size(); i++) {
                FilterCollectionData collectionData = currentFilter.groups.get(i);
                if (collectionData.isCuisine) {
                    showCuisineGroup(collectionData);
                } else if (collectionData.type.equalsIgnoreCase(RADIO_BUTTON_TYPE)) {
                    showSortGroup(collectionData.items, i);
                } else if (collectionData.type.equalsIgnoreCase(CHECKBOX_TYPE)) {
                    showQuickFiltersGroup(collectionData.items, i);
                } else if (collectionData.type.equalsIgnoreCase(BUTTON_GROUP_TYPE)) {
                    showButtonGroup(collectionData.items, i);
                }
            }
        }
    }

    /**
     * Returns early while defaultFilter is null, which happens only before the fetch returns.
     */
    private void resetFilters() {
        if (defaultFilter == null) {
            return;
        }
        // The sort group is cleared, then every radio button whose tag is is_default is checked
        // again. The tag is the item value set in showSortGroup.
        sortRadioGroup.clearCheck();
        int childCount = sortRadioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = sortRadioGroup.getChildAt(i);
            if (view instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) view;
                if (radioButton.getTag() != null && radioButton.getTag().toString().equalsIgnoreCase("is_default")) {
                    radioButton.setChecked(true);
                }
            }
        }
        // Checkboxes and button groups have no default restored here. They are all unchecked, and
        // the Done button and cuisine summary are hidden.
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setChecked(false);
        }
        for (RadioGroup radioGroup : radioGroups) {
            radioGroup.clearCheck();
        }
        ViewUtils.hideViews(cuisineSelected,doneButton);
        // The working filter is replaced by a fresh copy of the defaults, which then gets the
        // default marks. The cuisine picker is pointed at the new filter's cuisine group.
        currentFilter = defaultFilter.copy();
        markDefaultOptions(currentFilter);
        for (FilterCollectionData collectionData : currentFilter.groups) {
            if (collectionData.isCuisine) {
                cuisineOptions = collectionData.items;
            }
        }
        lastAction = RESET_ACTION;
        trackResetClick();
    }

    /**
     * Emits the working filter together with its key-grouped selections. It is called only from
     * onDismiss.
     */
    private void notifyFilterListener() {
        listingListener.getSelectionSubject().onNext(new Pair(currentFilter, buildSelections(currentFilter)));
    }

    /**
     * Logs the reset click when analytics is enabled.
     */
    private void trackResetClick(){
        if (AppUtils.isAnalyticsEnabled()) {
            Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(getActivity());
            builder.category("food").screen("food_landing_filters_screen")
                    .action(R.string.food_filter_reset_clicked);
            Analytics.send(builder);
        }
    }

    /**
     * An item is selected only when its value equals is_default, ignoring case. Every other item
     * in every group is deselected, so earlier choices are discarded.
     */
    private void markDefaultOptions(FoodFilter foodFilter) {
        if (foodFilter != null && foodFilter.groups.size() > 0) {
            for (int i = 0; i < foodFilter.groups.size(); i++) {
                FilterCollectionData collectionData = foodFilter.groups.get(i);
                for (FilterCollectionData.CuisineItem item : collectionData.items) {
                    if (item.value.equalsIgnoreCase("is_default")) {
                        item.selected = true;
                    } else {
                        item.selected = false;
                    }
                }
            }
        }
    }

    /**
     * Shows the cuisine row only when the group has items, and uses the group title or a string
     * resource as the header.
     */
    private void showCuisineGroup(FilterCollectionData collectionData) {
        cuisineOptions = collectionData.items;
        if (cuisineOptions != null && cuisineOptions.size() > 0) {
            cuisineLayout.setVisibility(View.VISIBLE);
            if (collectionData.title != null) {
                cuisineHeader.setText(collectionData.title);
            } else {
                cuisineHeader.setText(R.string.food_cuisines);
            }
            // Joins the selected names, each followed by a comma and a space, then cuts at the
            // last comma. For example, "Thai, Pizza, " becomes "Thai, Pizza". With none selected
            // the summary is hidden.
            StringBuilder builder = new StringBuilder();
            for (FilterCollectionData.CuisineItem cuisineItem : cuisineOptions) {
                if (cuisineItem.selected) {
                    builder.append(cuisineItem.name).append(", ");
                }
            }
            if (builder.toString().length() > 0) {
                ViewUtils.showView(cuisineSelected);
                cuisineSelected.setText(builder.substring(0, builder.lastIndexOf(",")));
            } else {
                ViewUtils.hideViews(cuisineSelected);
            }
        }
    }

    /**
     * Each sort item adds a label row to sortElementLayout and a radio button to sortRadioGroup.
     * Labels and buttons are in separate containers and line up only by order of insertion.
     */
    private void showSortGroup(List<FilterCollectionData.CuisineItem> items, int position) {
        if (items != null && items.size() > 0) {
            sortLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(currentFilter.groups.get(position).title)) {
                sortLayoutHeader.setText(currentFilter.groups.get(position).title);
            } else {
                sortLayoutHeader.setText(R.string.food_sort_by);
            }
            for (int i = 0; i < items.size(); i++) {
                FilterCollectionData.CuisineItem item = items.get(i);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.food_listing_filter_sort_layout, null);
                TextView sortTextView = (TextView) view.findViewById(R.id.sort_label_textview);
                sortTextView.setText(item.name);
                sortTextView.setMaxLines(1);
                ImageView sortImage = (ImageView) view.findViewById(R.id.sort_label_image);
                // The image is loaded only for a non-null value that URLUtil accepts as a URL.
                // Otherwise the image view keeps its layout default.
                if (item.imageUrl != null && URLUtil.isValidUrl(item.imageUrl)) {
                    Glide.with(getActivity()).load(item.imageUrl)
                            .into(sortImage);
                }
                sortElementLayout.addView(view);
                AppCompatRadioButton radioButton = new AppCompatRadioButton(getActivity());
                // The button gets a counter-based id that is registered in optionsById and later
                // used by handleOptionClick to find the button inside the group.
                final int id = getNextRadioId();
                radioButton.setId(id);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, AppUtils.dpToPx(getActivity(), 3), 0, AppUtils.dpToPx(getActivity(), 3));
                radioButton.setLayoutParams(params);
                // The tag holds the item value, which resetFilters compares with is_default.
                radioButton.setTag(item.value);
                radioButton.setChecked(item.selected);
                final int finalPosition = position;
                // The group index is captured so the click updates the matching group in
                // currentFilter.
                radioButton.setOnClickListener(view1 -> onSortOptionClicked(id, finalPosition, item, view1));
                sortRadioGroup.addView(radioButton);
                optionsById.put(id, item);
            }
        }
    }

    /**
     * Updates the selection from the button's new checked state, then logs the picked option.
     */
    final void onSortOptionClicked(int id, int position, FilterCollectionData.CuisineItem item, View view1) {
        handleOptionClick(sortRadioGroup, id, position);
        trackSortSelected(item);
    }

    /**
     * Sends a sort-selected event labelled with the option name, including the session id, when
     * analytics is enabled.
     */
    private void trackSortSelected(FilterCollectionData.CuisineItem item){
        if (AppUtils.isAnalyticsEnabled()) {
            Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(getActivity());
            builder.category("food").screen("food_landing_filters_screen")
                    .label(item.name)
                    .sessionId(CollectionUtils.getSessionId())
                    .action(R.string.food_filter_sort_selected);
            Analytics.send(builder);
        }
    }

    /**
     * Like the sort group, labels go into checkboxElementLayout and checkboxes into
     * checkboxButtonLayout, matched only by order. Each checkbox is also kept in checkBoxes for
     * reset.
     */
    private void showQuickFiltersGroup(List<FilterCollectionData.CuisineItem> items, int position) {
        if (items != null && items.size() > 0) {
            featureLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(currentFilter.groups.get(position).title)) {
                featureLayoutHeader.setText(currentFilter.groups.get(position).title);
            } else {
                featureLayoutHeader.setText(R.string.food_quick_filters);
            }
            for (int i = 0; i < items.size(); i++) {
                FilterCollectionData.CuisineItem item = items.get(i);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.food_listing_filter_checkbox_layout, null);
                TextView filterTextView = (TextView) view.findViewById(R.id.feature_label_text);
                filterTextView.setText(item.name);
                filterTextView.setMaxLines(1);
                checkboxElementLayout.addView(view);
                AppCompatCheckBox checkBox = new AppCompatCheckBox(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.RIGHT;
                checkBox.setId(getNextCheckboxId());
                checkBox.setTag(item.value);
                checkBox.setChecked(item.selected);
                checkBox.setLayoutParams(params);
                final int finalPosition = position;
                checkBox.setOnClickListener(view1 -> onQuickFilterClicked((AppCompatCheckBox) view1, finalPosition, view1));
                checkboxButtonLayout.addView(checkBox);
                checkBoxes.add(checkBox);
                optionsById.put(checkBox.getId(), item);
            }
        }
    }

    /**
     * The clicked checkbox itself serves as the lookup root. findViewById on a view returns that
     * view when the id matches, so handleOptionClick reaches the CheckBox branch.
     */
    private void onQuickFilterClicked(AppCompatCheckBox view1, int position, View view) {
        handleOptionClick(view, view1.getId(), position);
    }

    /**
     * Adds a title and one horizontal radio group per button group into buttonGroupLayout. Several
     * such groups stack, with a divider before each group after the first.
     */
    private void showButtonGroup(List<FilterCollectionData.CuisineItem> items, int position) {
        if (items != null && items.size() > 0) {
            buttonGroupLayout.setVisibility(View.VISIBLE);
            // buttonGroupCount counts groups already added in this view, so the first group gets
            // no divider.
            if (buttonGroupCount >= 1) {
                View dividerView = new View(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                params.setMargins(0, AppUtils.dpToPx(getActivity(), 10), 0, 0);
                dividerView.setBackgroundColor(getResources().getColor(R.color.header_background));
                dividerView.setLayoutParams(params);
                buttonGroupLayout.addView(dividerView);
            }
            LinearLayout titleLayout = new LinearLayout(getActivity());
            titleLayout.setOrientation(LinearLayout.VERTICAL);
            TextView headerTextView = new TextView(getActivity());
            String headerText = currentFilter.groups.get(position).title;
            if (!TextUtils.isEmpty(headerText)) {
                headerTextView.setText(headerText);
            }
            headerTextView.setTypeface(ZalretoApplication.secondaryTypeface);
            headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            headerTextView.setPadding(0, AppUtils.dpToPx(getActivity(), 10), 0, AppUtils.dpToPx(getActivity(), 10));
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.gravity = Gravity.CENTER_HORIZONTAL;
            params2.setMargins(0, AppUtils.dpToPx(getActivity(), 10), 0, AppUtils.dpToPx(getActivity(), 10));
            headerTextView.setLayoutParams(params2);
            titleLayout.addView(headerTextView);
            buttonGroupLayout.addView(titleLayout);
            RadioGroup buttonRadioGroup = new RadioGroup(getActivity());
            buttonRadioGroup.setOrientation(LinearLayout.HORIZONTAL);
            buttonRadioGroup.setGravity(Gravity.CENTER_HORIZONTAL);
            buttonRadioGroup.setPadding(0, 0, 0, AppUtils.dpToPx(getActivity(), 15));
            for (int i = 0; i < items.size(); i++) {
                FilterCollectionData.CuisineItem item = items.get(i);
                // Null items and items with empty names get no button, so a group can render with
                // fewer buttons than it has items.
                if (item != null) {
                    if (!TextUtils.isEmpty(item.name)) {
                        // Zero width with weight 1 splits the row equally. For example, three
                        // buttons each take a third after margins.
                        RadioGroup.LayoutParams params3 = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                        params3.setMargins(AppUtils.dpToPx(getActivity(), 15), 0, AppUtils.dpToPx(getActivity(), 15), 0);
                        AppCompatRadioButton button = new AppCompatRadioButton(getActivity());
                        int id = getNextButtonId();
                        button.setId(id);
                        button.setTag(item.value);
                        // A transparent button drawable hides the radio circle, so the background
                        // drawable alone shows the checked state.
                        button.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
                        button.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.radio_group_button_bg));
                        button.setPadding(0, AppUtils.dpToPx(getActivity(), 10), 0, AppUtils.dpToPx(getActivity(), 10));
                        button.setText(item.name.replaceAll("Rs.", getString(R.string.rupees_unicode)));
                        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        button.setTextColor(getResources().getColor(R.color.gray_dark));
                        button.setChecked(item.selected);
                        button.setLayoutParams(params3);
                        button.setGravity(Gravity.CENTER_HORIZONTAL);
                        optionsById.put(id, item);
                        buttonRadioGroup.addView(button);
                        final int finalPosition = position;
                        final String finalHeaderText = headerText;
                        // The header text is passed to the handler so the analytics event can be
                        // chosen from the group's title.
                        button.setOnClickListener(view -> onButtonGroupOptionClicked(button, id, buttonRadioGroup, finalHeaderText, item, finalPosition, view));
                    }
                }
            }
            buttonGroupLayout.addView(buttonRadioGroup);
            // The group is kept in radioGroups so resetFilters can clear it.
            radioGroups.add(buttonRadioGroup);
            buttonGroupCount++;
        }
    }

    /**
     * Tapping the checked button a second time unchecks it. For example, a first tap on 3001
     * stores 3001 and selects it. A second tap sees a checked 3001 equal to the stored id, clears
     * the group and resets the id to -1. handleOptionClick then reads false and deselects every
     * item in that group.
     */
    final void onButtonGroupOptionClicked(AppCompatRadioButton button, int id, RadioGroup buttonRadioGroup, String headerText, FilterCollectionData.CuisineItem item, int position, View view) {
        if (button.isChecked() && id == selectedRadioId) {
            buttonRadioGroup.clearCheck();
            selectedRadioId = -1;
        } else {
            selectedRadioId = id;
        }
        trackButtonGroupSelected(headerText, item);
        handleOptionClick(buttonRadioGroup, id, position);
    }

    private void trackButtonGroupSelected(String headerText, FilterCollectionData.CuisineItem item){
        // Chooses the event from the header. A lowercased header containing the R.string.food_one
        // text logs the cost-for-one event, and any other header, including an empty one, logs the
        // minimum-order-value event.
        int eventId = !TextUtils.isEmpty(headerText) && headerText.toLowerCase().contains(getString(R.string.food_one)) ? R.string.food_filter_cost_for_one_selected :
                R.string.food_filter_min_order_value_selected;
        if (AppUtils.isAnalyticsEnabled()) {
            Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(getActivity());
            builder.category("food").screen("food_landing_filters_screen")
                    .label(item.name)
                    .action(eventId);
            Analytics.send(builder);
        }
    }

    /**
     * Looks up the view by id under the given root and dispatches on its kind. Radio buttons go to
     * single-choice handling and checkboxes to multi-choice handling. An id not found under the
     * root does nothing.
     */
    private void handleOptionClick(View view, int id, int position) {
        View radioButton = view.findViewById(id);
        if (radioButton != null && radioButton instanceof RadioButton) {
            boolean isChecked = ((RadioButton) radioButton).isChecked();
            onRadioSelected(id, isChecked, position);
        } else if (radioButton != null && radioButton instanceof CheckBox) {
            boolean isChecked = ((CheckBox) radioButton).isChecked();
            onCheckboxToggled(id, isChecked, position);
        }
    }

    /**
     * Does nothing for ids not in optionsById. Otherwise the key's value list is replaced with
     * just this item's value.
     */
    private void onRadioSelected(int id, boolean isChecked, int position) {
        if (optionsById.get(id) != null) {
            FilterCollectionData.CuisineItem item = optionsById.get(id);
            List<String> selectedValues = new ArrayList<>();
            selectedValues.add(item.value);
            selectedValuesByType.put(item.key, selectedValues);
            // Within the clicked group, only the item with the same key and value gets the checked
            // state, and every other item is deselected. Matching is by key and value, not by
            // reference, so currentFilter's own items are updated even though optionsById holds
            // the items the views were built from.
            for (FilterCollectionData.CuisineItem innerItem : currentFilter.groups.get(position).items) {
                if (innerItem.key.equals(item.key) && innerItem.value.equals(item.value)) {
                    innerItem.selected = isChecked;
                } else {
                    innerItem.selected = false;
                }
            }
            updateApplyButton();
        }
    }


    /**
     * Checking adds the value under the item's key, creating the list if needed. Unchecking
     * removes it and drops the key once the list is empty. For example, key f with [a] becomes no
     * entry after a is unchecked.
     */
    private void onCheckboxToggled(int id, boolean isChecked, int position) {
        if (optionsById.get(id) != null) {
            FilterCollectionData.CuisineItem item = optionsById.get(id);
            if (isChecked) {
                if (selectedValuesByType.get(item.key) != null) {
                    List<String> selectedValues = selectedValuesByType.get(item.key);
                    selectedValues.add(item.value);
                    selectedValuesByType.put(item.key, selectedValues);
                } else {
                    List<String> selectedValues = new ArrayList<>();
                    selectedValues.add(item.value);
                    selectedValuesByType.put(item.key, selectedValues);
                }
            } else if (selectedValuesByType.get(item.key) != null) {
                List<String> selectedValues = selectedValuesByType.get(item.key);
                if (selectedValues != null) {
                    selectedValues.remove(item.value);
                    if (selectedValues.size() > 0) {
                        selectedValuesByType.put(item.key, selectedValues);
                    } else {
                        selectedValuesByType.remove(item.key);
                    }
                }
            } else {
                // Unchecking a value whose key has no list only writes a debug log. The item flags
                // are still updated below.
                Logger.debug(TAG, getString(R.string.food_applied_filter_empty) + selectedValuesByType.size());
            }
            // Only items matching both key and value change, so the other checkboxes in the group
            // keep their flags.
            for (FilterCollectionData.CuisineItem innerItem : currentFilter.groups.get(position).items) {
                if (innerItem.key.equals(item.key) && innerItem.value.equals(item.value)) {
                    innerItem.selected = isChecked;
                }
            }
            updateApplyButton();
        }
    }

    /**
     * Receives the cuisine list emitted by the activity's filter observable. It replaces
     * cuisineOptions' contents in place, which also updates currentFilter's cuisine group, and
     * rebuilds the comma-joined summary.
     */
    private void onCuisineSelectionChanged(List<FilterCollectionData.CuisineItem> cuisineItems) {
        for (FilterCollectionData collectionData : currentFilter.groups) {
            if (collectionData.isCuisine) {
                if (cuisineItems != null) {
                    cuisineOptions.clear();
                    cuisineOptions.addAll(cuisineItems);
                    StringBuilder builder = new StringBuilder();
                    for (FilterCollectionData.CuisineItem cuisineItem : cuisineOptions) {
                        if (cuisineItem.selected) {
                            builder.append(cuisineItem.name).append(", ");
                        }
                    }
                    if (builder.toString().length() > 0) {
                        ViewUtils.showView(cuisineSelected);
                        cuisineSelected.setText(builder.substring(0, builder.lastIndexOf(",")));
                    } else {
                        ViewUtils.hideViews(cuisineSelected);
                    }
                }
            }
            // Runs once per group in currentFilter, whether or not the group is the cuisine one.
            updateApplyButton();
        }
    }

    /**
     * Shows the Done button when CollectionUtils reports both filters non-empty. This method never
     * hides it; only resetFilters hides it.
     */
    private void updateApplyButton() {
        if (!CollectionUtils.isEmpty(currentFilter) && !CollectionUtils.isEmpty(defaultFilter)) {
            setApplyVisible(true);
        }
    }

    private void setApplyVisible(boolean visible) {
        if (visible) {
            doneButton.setVisibility(View.VISIBLE);
        } else {
            doneButton.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the cuisine picker as a child fragment over the current cuisine items. Each opening
     * adds a new subscription that routes emitted cuisine lists to onCuisineSelectionChanged on
     * the main thread.
     */
    private void openCuisineFragment() {
        if (cuisineOptions != null) {
            FoodRestaurantFilterCuisineFragment cuisineFragment = FoodRestaurantFilterCuisineFragment.newInstance(cuisineOptions, listingListener);
            subscriptions.add(listingListener.getFilterObservable().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(cuisines -> onCuisineSelectionChanged(cuisines)));
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // commitAllowingStateLoss lets the transaction go through even after the host's state
            // has been saved.
            transaction.add(cuisineFragment, CUISINE_FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }

    /**
     * Records APPLY before dismissing so onDismiss publishes the working filter.
     */
    private void applyAndDismiss() {
        lastAction = APPLY_ACTION;
        getDialog().dismiss();
    }

    /**
     * Post-increment returns the current counter and then advances it, so consecutive calls give
     * 1000, 1001 and so on.
     */
    private int getNextRadioId() {
        return nextRadioId++;
    }

    private int getNextCheckboxId() {
        return nextCheckboxId++;
    }

    private int getNextButtonId() {
        return nextButtonId++;
    }

    /**
     * Collects every selected item across all groups into FilterSelection entries by key. contains
     * and indexOf use FilterSelection.equals, so when that equality matches selections built from
     * the same key, two selected items with key k and values a and b give one entry with values
     * [a, b]. A null filter or a filter with no groups gives an empty list.
     */
    public List<FilterSelection> buildSelections(FoodFilter foodFilter) {
        List<FilterSelection> filterSelecionList = new ArrayList<>();
        if (foodFilter != null && foodFilter.groups.size() > 0) {
            for (int i = 0; i < foodFilter.groups.size(); i++) {
                FilterCollectionData collectionData = foodFilter.groups.get(i);
                for (FilterCollectionData.CuisineItem cuisineItem : collectionData.items) {
                    if (cuisineItem.selected) {
                        FilterSelection selection = new FilterSelection(cuisineItem.key);
                        if (filterSelecionList.contains(selection)) {
                            FilterSelection tempSelection = filterSelecionList.get(filterSelecionList.indexOf(selection));
                            tempSelection.values.add(cuisineItem.value);
                        } else {
                            filterSelecionList.add(selection);
                            selection.values.add(cuisineItem.value);
                        }
                    }

                }
            }
        }
        return filterSelecionList;
    }

    /**
     * Publishes the filter only when the last action was Apply or Reset. Dismissing right after
     * launch, or after only clicking options, sends nothing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (APPLY_ACTION.equals(lastAction) || RESET_ACTION.equals(lastAction)) {
            notifyFilterListener();
        }
    }
}
