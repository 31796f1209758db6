/*
 * Runs the news screen, a fragment that picks one of four screens on each view build, going by
 * PreferenceStore flags: a state picker, a language picker, a server query for which pickers to
 * show, or a tab strip with a ViewPager of category lists. Picker actions save through the news
 * service, update the flags and call refreshFragment, whose detach and attach make onCreateView
 * run again and choose the next screen. Once tabs are built, overflow menu items supplied by the
 * server open dialogs for flash subscription, language and states. Every Rx subscription but the
 * reload-click one goes into one CompositeSubscription that onDestroy disposes. The flash
 * broadcast receiver is registered in onStart and unregistered in onStop.
 */
package com.valvaro.news.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.TrackingUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.flowviewlayout.FlowLayout;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.news.FlashBroadcastReceiver;
import com.valvaro.news.NewsApplication;
import com.valvaro.news.R;
import com.valvaro.news.adapter.ItemListPagerAdapter;
import com.valvaro.news.di.NewsService;
import com.valvaro.news.flashnews.FlashNewsService;
import com.valvaro.news.model.OverflowMenuItem;
import com.valvaro.news.model.State;
import com.valvaro.news.view.chips.ChipStyle;
import com.valvaro.news.view.chips.StateChipManager;

import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import modularity.core.NewsCategory;

/**
 * Listens to its own ViewPager so each page change logs a listing view and updates categoryName,
 * and to FlashBroadcastReceiver, whose callback opens the flash subscription dialog.
 */
public class NewsFragment extends BaseFragment implements ViewPager.OnPageChangeListener, FlashBroadcastReceiver.FlashReceiverListener {

    /**
     * Compared with server fields such as defaultValue, stateIsSelected and the current flash
     * subscription, and passed as flashSetting so setFlashSubscription takes its flash popup
     * branch rather than the data saver branch.
     */
    public static final int ACTION_ENABLED                = 1;
    /**
     * Flash source used when a flash broadcast arrives; it only reaches the tracked event labels
     * of the popup.
     */
    public static final int FLASH_SUBSCRIPTION_TYPE       = 4;
    /**
     * Sent as the id parameter to updateConfiguration when the flash popup saves a choice.
     */
    public static final Integer FLASH_ID                  = 3;
    /**
     * Sent as the value parameter and as tracking labels; the popup sends this when the current
     * subscription equals 1.
     */
    public static final Integer UNSUBSCRIBED_VALUE        = 0;
    /**
     * Sent as the value when subscribing; it also equals the currentSubscription value the flash
     * popup treats as already subscribed.
     */
    public static final Integer SUBSCRIBED_VALUE          = 1;
    public static final String EMPTY                      = "";

    /**
     * Flash source passed to the popup when the arguments bundle carries the newsflash key.
     */
    private static final int SUBSCRIBE_TYPE               = 2;
    /**
     * Flash source passed by the overflow menu path that opens the flash popup.
     */
    private static final int NOT_SUBSCRIBED_TYPE          = 0;
    private static final int SUBSCRIBED_TYPE              = 1;
    /**
     * Any showPopup other than 1 makes saveFlashSubscription store data_saver_mode instead of
     * toggling the flash service; the data saver dialog passes this 2.
     */
    private static final int SAVER_SUBSCRIBE_TYPE         = 2;
    private static final int FLASH_TYPE_THREE             = 3;
    /**
     * Keys read from the extraInfo bundle: the category id, the article id and the flag that opens
     * the flash popup.
     */
    private static final String CATEGORY_KEY              = "ct";
    private static final String ID_KEY                    = "id";
    private static final String FLASH_KEY                 = "newsflash";
    private static final String NEWS_ARTICLE_KEY          = "news_article";
    /**
     * A category id, not a tab position, parsed from arguments; -1 means none. It keeps its value
     * when the lookup in applyCategoryFromBundle fails, so setupCategories can select that tab
     * once categories arrive.
     */
    private int pendingCategoryIndex = -1;
    final String TAG = NewsFragment.class.getName();
    Button statesCtaButton;
    JhampakView statesLoader;
    StateChipManager stateChipsView;
    JhampakView langLoader;
    Button langCtaButton;
    RadioGroup langGroup;
    /**
     * Set when the menus load; onCreateOptionsMenu adds them, so invalidateOptionsMenu has to
     * follow any change to this array.
     */
    OverflowMenuItem[] overflowItems;
    ItemListPagerAdapter pagerAdapter;
    /**
     * Comma-joined ids of the states the server marked selected, reported when the user skips the
     * state picker.
     */
    String stateIdsText = "";
    private JhampakView progressView;
    /**
     * Cached tab list; it stays on the instance across refreshFragment, so a rebuilt view reuses
     * it without another menus call.
     */
    private NewsCategory[] categories;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ErrorView errorView;
    private View reloadText;
    private View pageContent;
    /**
     * Collects the fragment's Rx subscriptions so onDestroy can dispose them together.
     */
    private CompositeSubscription subscriptions;
    /**
     * Copies of the flags read in onCreateView; showStateFtue also decides whether the skip item
     * stays in the menu.
     */
    private boolean shouldFetchPrefs;
    private boolean showStateFtue;
    private boolean showLangFtue;
    static final Integer FLASH_SUBSCRIBE_ID = 3;
    private FlashBroadcastReceiver flashReceiver;
    private NewsService newsComponent;
    private FlowLayout statesFlowLayout;
    private View placeholderView;
    private String categoryName;

    public NewsFragment() {
    }

    public static NewsFragment newInstance() {
        // Uses an empty arguments bundle, so arguments that reach the category logic come in
        // through the extraInfo bundle.
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so subscriptions from every view the fragment
        // builds collect in one place until onDestroy.
        subscriptions = new CompositeSubscription();
        newsComponent = NewsApplication.getInstance().component().newsService();

        // Needed for onCreateOptionsMenu to run, which holds the skip action and the server
        // overflow items.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Flags are read again on every view build, which is how refreshFragment switches screens.
        // The order of checks sets the priority: state picker, then language picker, then the
        // server query, then tabs. Example: with both picker flags true the state picker shows;
        // after states are saved only the language flag is left, so the next build shows the
        // language picker.
        shouldFetchPrefs = PreferenceStore.getInstance().getBoolean("feed_should_fetch_prefs", true);
        showStateFtue = PreferenceStore.getInstance().getBoolean("feed_state_ftue_show", false);
        showLangFtue = PreferenceStore.getInstance().getBoolean("feed_lang_ftue_show", false);
        View view;

        if (showStateFtue) {
            view = inflater.inflate(R.layout.tz_frag_state_selector, container, false);
            showStateSelector(view);

        } else if (showLangFtue) {
            view = inflater.inflate(R.layout.tz_frag_lang_selector, container, false);
            showLangSelector(view);

        } else if (shouldFetchPrefs) {
            // Shows the news layout while loadStateSelector asks the service which pickers are
            // needed; the same view becomes the tab screen if none are.
            view = inflater.inflate(R.layout.tz_news_fragment, container, false);
            progressView = (JhampakView) view.findViewById(R.id.progress);
            loadStateSelector(view);

        } else {
            view = inflater.inflate(R.layout.tz_news_fragment, container, false);
            setupNewsTabs(view);
        }

        return view;
    }

    /*******
     * State and language preference methods from here
     ***********/
    private void loadStateSelector(View view) {
        // Maps the two display fields to the picker flags. Only when both are 0 does it build the
        // tabs on the current view; otherwise it writes the flags and refreshes so onCreateView
        // inflates a picker. feed_should_fetch_prefs is cleared only when the state picker is
        // needed, so with state 0 and language 1 the query runs again after the language is saved.
        // Value pairs other than 0 and 1 leave the view as it is.
        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(newsComponent.getNewsState())
            .subscribe(state -> {
                    if (state.stateDisplay == 0 && state.langDisplay == 0) {
                        setStateFtueShown(false);
                        setLangFtueShown(false);
                        setupNewsTabs(view);
                    } else if (state.stateDisplay == 0 && state.langDisplay == 1) {
                        setStateFtueShown(false);
                        setLangFtueShown(true);
                        refreshFragment();
                    } else if (state.stateDisplay == 1 && state.langDisplay == 0) {
                        setStateFtueShown(true);
                        setLangFtueShown(false);
                        setShouldFetchPrefs(false);
                        refreshFragment();
                    } else if (state.stateDisplay == 1 && state.langDisplay == 1) {
                        setStateFtueShown(true);
                        setLangFtueShown(true);
                        setShouldFetchPrefs(false);
                        refreshFragment();
                    }
                },
                throwable -> {
                    Logger.logError(TAG, throwable);
                    // A failed query builds the tabs on the current view instead of leaving the
                    // screen without content.
                    setupNewsTabs(view);
                });

        subscriptions.add(subscription);
    }


    /**
     * Setting this flag to true makes the next onCreateView show the state picker first.
     */
    private void setStateFtueShown(boolean show) {
        PreferenceStore.getInstance()
            .putBoolean("feed_state_ftue_show", show);
    }

    /**
     * Setting this flag to true makes the next onCreateView show the language picker when no state
     * picker is pending.
     */
    private void setLangFtueShown(boolean show) {
        PreferenceStore.getInstance()
            .putBoolean("feed_lang_ftue_show", show);
    }

    /**
     * While true, each view build asks the server which pickers to show before building the tabs.
     */
    private void setShouldFetchPrefs(boolean show) {
        PreferenceStore.getInstance()
            .putBoolean("feed_should_fetch_prefs", show);
    }

    /**
     * The loader stays visible and the CTA disabled until loadLangConfig fills the radio group.
     */
    private void showLangSelector(View view) {
        langLoader = (JhampakView) view.findViewById(R.id.loader_state_lang);
        langLoader.setVisibility(View.VISIBLE);
        langGroup = (RadioGroup) view.findViewById(R.id.rg_lang_ftue);
        langCtaButton = (Button) view.findViewById(R.id.cta_lang);
        langCtaButton.setEnabled(false);
        trackEvent(R.string.tz_news_language_popup_shown, EMPTY, getString(R.string.tz_ftue), EMPTY);
        loadLangConfig();
    }

    /**
     * Saves the first-run language choice. On success it clears the language flag and refreshes,
     * so the next onCreateView goes on to the state query or the tabs; on failure the picker stays
     * and a toast is shown.
     */
    private void updateLanguageId(int languageId) {
        Map<String, Integer> params = new HashMap<>();
        params.put("id", languageId);
        NewsService components = NewsApplication.getInstance().component().newsService();
        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(components.updateLanguage(params))
            .subscribe(aVoid -> {
                    setLangFtueShown(false);
                    refreshFragment();
                },
                throwable -> {
                    Logger.logError(TAG, throwable);
                    ZalretoApplication.getInstance().showToast(getActivity().getString(R.string.tz_err_occurred));
                });

        subscriptions.add(subscription);
    }

    /**
     * Any change of the checked button enables the CTA, and its starting state follows whether a
     * default language was preselected. The click reads the checked button's position, which
     * matches its index in languageArray because buttons are added in array order.
     */
    private void setupLanguageChoices(final NewsCategory[] languageArray) {

        // Returns the index of the preselected language or -1, which decides whether the CTA
        // starts enabled.
        int checkedIndex = addRadioButtonsWide(getActivity(), langGroup, languageArray);
        langGroup.setOnCheckedChangeListener((group, checkedId) -> langCtaButton.setEnabled(true));
        if (checkedIndex == -1) {
            langCtaButton.setEnabled(false);
        } else {
            langCtaButton.setEnabled(true);
        }
        langCtaButton.setOnClickListener(v -> {
            int selectedIndex = findCheckedIndex(langGroup, languageArray.length);
            if (selectedIndex != -1) {
                trackEvent(R.string.tz_news_language_popup_cta_click, "Select_Language",
                    getString(R.string.tz_ftue), String.valueOf(languageArray[selectedIndex].id));
                updateLanguageId(languageArray[selectedIndex].id);
            }
        });
    }

    /**
     * Builds one full-width radio button per language, with id equal to its array index, and
     * returns the index of the preselected language or -1. The default button image is replaced by
     * an empty StateListDrawable and the radio image is drawn as an end compound drawable. When
     * several languages have defaultValue 1, the RadioGroup keeps the last one checked and its
     * index is returned.
     */
    private int addRadioButtonsWide(Context context, RadioGroup parent, NewsCategory[] langArray) {
        int checkedId = -1;
        final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);

        int minPadding = AppUtils.dpToPx(15);
        int minTopPadding = AppUtils.dpToPx(15);

        for (int count = 0; count < langArray.length; count++) {
            RadioButton colorButton = new RadioButton(context);
            colorButton.setId(count);
            colorButton.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            colorButton.setCompoundDrawablePadding(minPadding);
            colorButton.setPadding(0, minPadding, minTopPadding, minPadding);
            colorButton.setButtonDrawable(new StateListDrawable());
            colorButton.setText(langArray[count].name);
            colorButton.setGravity(Gravity.START);
            if (langArray[count].defaultValue == ACTION_ENABLED) {
                colorButton.setChecked(true);
                checkedId = count;
            }

            colorButton.setTypeface(ZalretoApplication.regularTypeface);
            colorButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_16));
            colorButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tz_aqua_blue_radio_button, 0);
            colorButton.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            parent.addView(colorButton, params);
        }
        return checkedId;
    }

    /**
     * Binds the tab screen views, wires the reload text to loadCategories, then loads the
     * categories and checks whether first-run popups are due. The page listener is this fragment,
     * so each page change logs a listing view and updates categoryName.
     */
    private void setupNewsTabs(View view) {
        progressView = (JhampakView) view.findViewById(R.id.progress);
        tabLayout = (TabLayout) view.findViewById(R.id.tab);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        pageContent = view.findViewById(R.id.page_content);
        errorView = (ErrorView) view.findViewById(R.id.error_message);

        reloadText = errorView.findViewById(R.id.on_error_reload_text);
        // Throttled so rapid taps on the reload text do not start several menus requests.
        ViewObservables.throttledClicks(reloadText).subscribe(aVoid -> loadCategories());

        viewPager.addOnPageChangeListener(this);
        loadCategories();
        showPopupsIfNeeded();
    }

    /**
     * Shows the state chips the server returns. The CTA stays hidden until they arrive and is
     * enabled only while at least one chip is selected; pressing it sends the selected ids.
     */
    private void showStateSelector(View view) {

        final TextView preferredStateView = (TextView) view.findViewById(R.id.tv_preferred_state);
        preferredStateView.setVisibility(View.GONE);
        statesLoader = (JhampakView) view.findViewById(R.id.loader_state);
        statesLoader.setVisibility(View.VISIBLE);
        statesCtaButton = (Button) view.findViewById(R.id.cta);
        statesCtaButton.setEnabled(false);
        // Fetched again here because this path runs from onCreateView before any other service
        // call on this view.
        newsComponent = NewsApplication.getInstance().component().newsService();
        statesFlowLayout = (FlowLayout) view.findViewById(R.id.states_flow_layout);
        ChipStyle style = new ChipStyle()
            .typeface(getResources().getString(R.string.tz_typeface_regular))
            .pressedAlpha(0.5f).alpha(1.0f)
            .backgroundColor(getResources().getColor(R.color.states_chip))
            .textColor(getResources().getColor(R.color.white))
            .selectedStrokeColor(getResources().getColor(R.color.white))
            .strokeColor(getResources().getColor(R.color.text_black))
            .selectedBackgroundColor(getResources().getColor(R.color.states_chip))
            .selectedTextColor(getResources().getColor(R.color.text_black));

        stateChipsView = new StateChipManager(getActivity(), statesFlowLayout, style);
        // Hidden as well as disabled, so the picker shows only the loader until states arrive.
        statesCtaButton.setVisibility(View.GONE);

        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(newsComponent.getNewsState())
            .subscribe(state -> {
                    statesLoader.setVisibility(View.GONE);
                    preferredStateView.setVisibility(View.VISIBLE);
                    statesCtaButton.setVisibility(View.VISIBLE);
                    // stateIdsText is built from the states the server already marked selected,
                    // which is what the skip action reports.
                    stateChipsView.setData(state.getData());
                    stateIdsText = joinStateIds(state.getData());
                    for (State.StateData data : state.getData()) {
                        stateChipsView.addChip(data);
                    }
                    // Server preselections can make the CTA usable at once without any tap.
                    if (stateChipsView.getSelectedCount() != 0) {
                        statesCtaButton.setEnabled(true);
                    }
                    trackEventSimple(R.string.tz_news_state_onboarding_show, getString(R.string.tz_ftue));
                },
                throwable -> {
                    statesLoader.setVisibility(View.GONE);
                    Logger.logError(TAG, throwable);
                });

        subscriptions.add(subscription);

        // Sends the ids of the selected chips, not their positions.
        statesCtaButton.setOnClickListener(v -> saveSelectedStates(stateChipsView.getSelectedIds()));

        // Keeps the CTA enabled exactly while one or more chips are selected.
        stateChipsView.setSelectionListener(() -> {
            if (stateChipsView.getSelectedCount() == 0) {
                statesCtaButton.setEnabled(false);
            } else {
                statesCtaButton.setEnabled(true);
            }
        });
    }

    /**
     * A null language array is filtered out, which leaves the loader visible and the picker empty
     * with no toast.
     */
    private void loadLangConfig() {

        NewsService newsService = NewsApplication.getInstance().component().newsService();
        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(newsService.getLanguages())
            .filter(langArray -> langArray != null)
            .subscribe(langArray -> {
                    ViewUtils.setVisibility(langLoader, View.GONE);
                    setupLanguageChoices(langArray);
                },
                throwable -> {
                    ViewUtils.setVisibility(langLoader, View.GONE);
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_err_occurred));
                });

        subscriptions.add(subscription);
    }

    /**
     * On success it reports the selection, clears the state flag and refreshes, so the next build
     * shows the language picker or the tabs. On failure the picker stays with a toast and the
     * selection can be sent again.
     */
    private void saveSelectedStates(List<Integer> stateIdList) {

        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(newsComponent.updateState(stateIdList))
            .subscribe(aVoid -> {
                    String selectedStates = stateChipsView.getSelectedIdsText();
                    trackEventWithLabel(R.string.tz_news_state_onboarding_action, getString(R.string.tz_select),
                        selectedStates);
                    setStateFtueShown(false);
                    refreshFragment();
                },
                throwable -> {
                    Logger.logError(TAG, throwable);
                    ZalretoApplication.getInstance().showToast(getString(R.string.tz_err_occurred));
                });

        subscriptions.add(subscription);
    }

    /**
     * Detaching and reattaching the same instance destroys and recreates its view, so onCreateView
     * reads the updated flags while fields such as categories stay. It returns early when the
     * fragment has no activity, since Rx callbacks may arrive after detachment.
     * commitAllowingStateLoss lets the transaction run even after the activity saved its state.
     */
    final void refreshFragment() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity
            .getSupportFragmentManager()
            .beginTransaction()
            .detach(this)
            .attach(this)
            .commitAllowingStateLoss();
    }

    /**
     * Switches from the progress view to the tabs and hides any error.
     */
    private void showContent() {
        progressView.setVisibility(View.GONE);
        pageContent.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Starts the progress animation and hides the tabs while the menus request runs.
     */
    private void showLoading() {
        progressView.setVisibility(View.VISIBLE);
        progressView.start();
        pageContent.setVisibility(View.GONE);
    }

    /**
     * Clears any error first. With cached categories, setupCategories runs directly and does
     * nothing when the pager already has an adapter. Otherwise the menus call supplies both the
     * tabs and the overflow items, and invalidateOptionsMenu makes onCreateOptionsMenu run again
     * so the new overflow items appear.
     */
    final void loadCategories() {

        errorView.setVisibility(View.GONE);

        if (categories != null) {
            setupCategories(categories);
        } else {
            showLoading();

            Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(NewsApplication.getInstance().component().newsService().getMenus())
                .subscribe(menuCategory -> {
                        setupCategories(menuCategory.tabsList);
                        overflowItems = menuCategory.overflowList;
                        getActivity().invalidateOptionsMenu();
                    },
                    throwable -> showError(throwable));

            subscriptions.add(subscription);
        }
    }

    /**
     * Each item's menuId becomes the menu item id that onOptionsItemSelected switches on.
     */
    private void addOverflowItems(OverflowMenuItem[] menuItems, Menu menu) {

        if (menuItems != null) {
            for (OverflowMenuItem item : menuItems) {
                menu.add(0, item.menuId, 0, item.menuName);
            }
        }
    }

    /**
     * Hides the progress view and shows the error view; IOException counts as a network failure
     * and everything else as a general error.
     */
    private void showError(Throwable throwable) {
        Logger.logThrowable(throwable);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        // 1 for network failures, 0 for anything else
        if (throwable instanceof IOException) {
            errorView.setErrorType(1);
        } else {
            errorView.setErrorType(0);
        }
    }

    /**
     * Setup the categories passed into the main screen, one tab is created for each category.
     */
    void setupCategories(NewsCategory[] cats) {

        // Null or empty categories show the general error instead of building an empty pager.
        if (cats == null || cats.length == 0) {
            showError(new Throwable("News categories null or size 0"));
            return;
        }

        // The adapter is built once for each view (the tab's view is made again when the tab is
        // shown again). Later calls, such as the reload button after categories are cached, only
        // clear the error and never rebuild the tabs.
        if (viewPager.getAdapter() == null) {

            int selectedIndex;
            categories = cats;

            // When arguments exist, ct is handed to the adapter and id, or "0" when absent, is
            // stored as refresh_article_id; without arguments neither happens.
            String categoryAbbr = null;
            if (extraInfo != null) {

                if (extraInfo.containsKey(CATEGORY_KEY)) {
                    categoryAbbr = extraInfo.getString(CATEGORY_KEY);
                }

                String newsId = "0";
                if (extraInfo.containsKey(ID_KEY)) {
                    newsId = extraInfo.getString(ID_KEY);
                }
                PreferenceStore.getInstance()
                    .putString("refresh_article_id", newsId);
            }

            pagerAdapter = new ItemListPagerAdapter(getChildFragmentManager(), categories, categoryAbbr);

            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            showContent();

            // A category id saved by an earlier failed applyCategoryFromBundle wins over the
            // server default. Example: ct=12 arrived before categories loaded, so
            // pendingCategoryIndex is 12 and the tab whose id is 12 is chosen, or tab 0 if none
            // matches. It is reset to -1 so it acts only once.
            if (pendingCategoryIndex != -1) {
                selectedIndex = findCategoryIndexById(categories, pendingCategoryIndex);
                pendingCategoryIndex = -1;
            } else {
                selectedIndex = findDefaultCategoryIndex(categories);
            }
            viewPager.setCurrentItem(selectedIndex);
            // Argument handling runs again now that categories and the pager exist; a numeric ct
            // selects its tab and ct and newsflash are then removed so they act once.
            applyCategoryFromBundle(extraInfo);
            // Logs the selected tab and remembers its name, since setCurrentItem to the current
            // page does not reach onPageSelected.
            trackNewsListingShown(categories[selectedIndex].id);
            categoryName = categories[selectedIndex].name;
        }
    }

    /**
     * Entry point for new arguments arriving while the fragment exists; they are applied to the
     * tabs at once.
     */
    public void handleNewsArguments(Bundle extraInfo) {
        applyCategoryFromBundle(extraInfo);
    }

    /**
     * Reads ct as a category id, selects the matching tab and removes the ct and newsflash keys so
     * a later call does not repeat them. A newsflash key without ct opens the flash popup as if
     * the user were subscribed, with source 2.
     */
    private void applyCategoryFromBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey(CATEGORY_KEY)) {

                // only numeric category ids are handled here
                final String categoryId = bundle.getString(CATEGORY_KEY);
                // If ct is not numeric, or categories and the pager are not set yet, the catch
                // leaves the keys in place. In the second case pendingCategoryIndex already holds
                // the parsed id, which setupCategories uses once the tabs exist.
                try {
                    pendingCategoryIndex = Integer.parseInt(categoryId);
                    int selectedCategoryIndex = findCategoryIndexById(categories, pendingCategoryIndex);
                    pendingCategoryIndex = -1;
                    viewPager.setCurrentItem(selectedCategoryIndex);
                    categoryName = categories[selectedCategoryIndex].name;
                } catch (Exception e) {
                    // keep the bundle untouched and fall back to the default selection
                    bundle = null;
                }
            } else if (bundle.containsKey(FLASH_KEY)) {
                showFlashPopup(SUBSCRIBED_VALUE, SUBSCRIBE_TYPE);
            }
            // Keys are removed after a handled ct, a newsflash flag, or when neither key is
            // present; only a failed ct keeps them for a later call.
            if (bundle != null) {
                bundle.remove(CATEGORY_KEY);
                bundle.remove(FLASH_KEY);
            }
        }
    }

    /**
     * Asks the visible tab's list, if cached and an ItemListFragment, to hide its flash
     * subscription item; it runs whenever the flash popup is dismissed.
     */
    final void removeFlashSubscriptionItem() {
        Logger.logMessage(TAG, "removeFlashSubscriptionItemFromListing called");
        if (pagerAdapter != null && viewPager != null) {
            Fragment fragment = pagerAdapter.getCachedFragment(viewPager.getCurrentItem());
            if (fragment != null && fragment instanceof ItemListFragment) {
                ((ItemListFragment) fragment)
                    .hideFlashSubscriptionItem();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reapplyArguments();
        }

        propagateVisibility(isVisibleToUser);
    }

    /**
     * The cached page is cast to ItemListFragment, so the adapter has to cache only that type.
     */
    private void propagateVisibility(boolean isVisibleToUser) {
        if (pagerAdapter != null && viewPager != null) {
            Fragment currentFragment = pagerAdapter.getCachedFragment(viewPager.getCurrentItem());
            if (currentFragment != null) {
                ((ItemListFragment) currentFragment).setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    private void reapplyArguments() {
        applyCategoryFromBundle(extraInfo);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        if (!showStateFtue) {
            menu.removeItem(R.id.action_skip);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tz_news, menu);

        MenuItem skipItem = menu.findItem(R.id.action_skip);
        if (skipItem != null) {
            skipItem.getActionView().setOnClickListener(v -> {
                trackEventWithLabel(R.string.tz_news_state_onboarding_action,
                    getString(R.string.tz_state_selector_skip), stateIdsText);
                setStateFtueShown(false);
                refreshFragment();
            });
        }

        // Overflow items are null until the menus call succeeds; loadCategories then invalidates
        // the menu so this runs again with them.
        if (overflowItems != null) {
            addOverflowItems(overflowItems, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // item ids are the menu ids of the server provided overflow items
        switch (item.getItemId()) {

            // Loads the configuration and opens the flash popup with source 0, after hiding the
            // flash FTUE in the first tab.
            case 1:
                setFlashSubscription(ACTION_ENABLED, NOT_SUBSCRIBED_TYPE);
                dismissFlashFtue();
                break;

            // Opens the language dialog from the overflow, not the first-run picker.
            case 2:
                fetchLanguagePopup(0);
                break;

            // Adds the state picker as a child fragment with a tag and no container.
            case 3:
                StatesSelectorFragment stateFragment = StatesSelectorFragment.newInstance();
                getChildFragmentManager().beginTransaction().add(stateFragment, "states_overflow_fragment").commit();
                break;


            default:
                return false;
        }
        return true;
    }

    /**
     * Fetches the configuration behind a progress view. flashSetting 1 opens the flash popup with
     * the current flash subscription and flashValue as its source; any other value opens the data
     * saver dialog with config.dataSaver.
     */
    private void setFlashSubscription(int flashSetting, int flashValue) {
        showProgress();
        NewsService components = NewsApplication.getInstance().component().newsService();

        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(components.getConfiguration())
            .subscribe(config -> {
                    hideProgress();
                    if (flashSetting == 1) {
                        showFlashPopup(config.flashSubscription, flashValue);
                    } else {
                        showDataSaverDialog(config.dataSaver);
                    }
                },
                throwable -> {
                    hideProgress();
                    ZalretoApplication.getInstance().showToast(getActivity().getString(R.string.tz_err_occurred));
                });

        subscriptions.add(subscription);
    }

    /**
     * The dialog is dismissed right after the save starts, so its result shows only in
     * PreferenceStore: the data saver path of saveFlashSubscription stores data_saver_mode on
     * success and toasts an error on failure.
     */
    private void showDataSaverDialog(final int showPopup) {
        FragmentActivity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(R.layout.tz_dsm_popup);
        builder.setCancelable(true);
        AlertDialog dsmPopup = builder.show();

        final Button okButton = (Button) dsmPopup.findViewById(R.id.btn_okay);
        SwitchCompat toogleSwitch = (SwitchCompat) dsmPopup.findViewById(R.id.dsm_switch);
        okButton.setEnabled(false);
        // The switch starts at the current setting. The OK button stays disabled
        // until the user toggles, and only the checked state is sent.
        if (showPopup == ACTION_ENABLED) {
            toogleSwitch.setChecked(true);
        } else {
            toogleSwitch.setChecked(false);
        }

        toogleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> okButton.setEnabled(true));
        okButton.setOnClickListener(v -> {
            if (toogleSwitch.isChecked()) {
                saveFlashSubscription(SAVER_SUBSCRIBE_TYPE, FLASH_SUBSCRIBE_ID, SUBSCRIBED_VALUE,
                    R.string.tz_flash_subscribe_success);
            } else {
                saveFlashSubscription(SAVER_SUBSCRIBE_TYPE, FLASH_SUBSCRIBE_ID, UNSUBSCRIBED_VALUE,
                    R.string.tz_flash_subscribe_success);
            }
            dsmPopup.dismiss();
        });
    }

    /**
     * Marks flash_popup_shown so showPopupsIfNeeded stops offering it, and hides the flash FTUE in
     * the first tab. Dismissal hides the flash item in the current tab. With currentSubscription 1
     * the button reads unsubscribe and sends value 0; any other value, such as 2 from
     * showPopupsIfNeeded, reads subscribe and sends 1.
     */
    private void showFlashPopup(final int currentSubscription, final int flashSource) {
        dismissFlashFtue();
        PreferenceStore.getInstance().putBoolean("flash_popup_shown", true);
        Context activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(R.layout.tz_flash_popup);
        builder.setOnDismissListener(dialog -> removeFlashSubscriptionItem());
        builder.setCancelable(true);
        AlertDialog flashPopup = builder.create();
        flashPopup.show();
        flashPopup.getWindow().setLayout(AppUtils.dpToPx(310), ViewGroup.LayoutParams.WRAP_CONTENT);
        Button actionButton = (Button) flashPopup.findViewById(R.id.action);
        actionButton.setEnabled(true);
        if (currentSubscription == ACTION_ENABLED) {
            actionButton.setText(activity.getString(R.string.tz_unsubscribe));
            // The tracked label is the value a click would send, not the current one.
            trackEvent(R.string.tz_news_flash_alert_popup_show, String.valueOf(UNSUBSCRIBED_VALUE), String.valueOf(flashSource), EMPTY);
        } else {
            actionButton.setText(activity.getString(R.string.tz_subscribe));
            trackEvent(R.string.tz_news_flash_alert_popup_show, String.valueOf(SUBSCRIBED_VALUE), String.valueOf(flashSource), EMPTY);
        }
        actionButton.setOnClickListener(v -> {
            if (currentSubscription == SUBSCRIBED_VALUE) {
                saveFlashSubscription(ACTION_ENABLED, FLASH_ID, UNSUBSCRIBED_VALUE, R.string.tz_flash_unsubscribe_success);
                trackEvent(R.string.tz_news_flash_alert_popup_click, String.valueOf(UNSUBSCRIBED_VALUE),
                    String.valueOf(flashSource), EMPTY);
            } else {
                saveFlashSubscription(ACTION_ENABLED, FLASH_ID, SUBSCRIBED_VALUE, R.string.tz_flash_subscribe_success);
                trackEvent(R.string.tz_news_flash_alert_popup_click, String.valueOf(SUBSCRIBED_VALUE),
                    String.valueOf(flashSource), EMPTY);
            }
            flashPopup.dismiss();
        });
    }

    /**
     * Sends id and value to updateConfiguration. showPopup 1 means a flash change: on success it
     * marks the flash bar shown, hides the FTUE, starts or stops FlashNewsService to match
     * actionValue and toasts errorText, which callers pass as a success message. Any other
     * showPopup only stores actionValue as data_saver_mode. Failures toast a generic error and
     * track a failure event for both kinds.
     */
    private void saveFlashSubscription(final int showPopup, final int toggleValue, final int actionValue, final @StringRes int errorText) {
        Map<String, Integer> params = new HashMap<>();
        params.put("id", toggleValue);
        params.put("value", actionValue);
        NewsService components = NewsApplication.getInstance().component().newsService();
        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(components.updateConfiguration(params))
            .subscribe(aVoid -> {
                    if (showPopup == 1) {
                        PreferenceStore.getInstance().putBoolean("flash_bar_shown", true);
                        dismissFlashFtue();
                        toggleFlashService(actionValue, getActivity());
                        ZalretoApplication.getInstance().showToast(getActivity().getString(errorText));
                        trackEvent(R.string.tz_news_flash_subscription_result, String.valueOf(actionValue),
                            String.valueOf("success"), NEWS_ARTICLE_KEY);
                    } else {
                        PreferenceStore.getInstance().putInt("data_saver_mode", actionValue);
                    }
                },
                throwable -> {
                    trackEvent(R.string.tz_news_flash_subscription_result, String.valueOf(actionValue),
                        String.valueOf("failure"), NEWS_ARTICLE_KEY);
                    ZalretoApplication.getInstance().showToast(getActivity().getString(R.string.tz_err_occurred));
                });

        subscriptions.add(subscription);
    }

    /**
     * Stores the new value in fn_subscription, then value 1 starts FlashNewsService and any other
     * value stops it and removes fn_last_execution_time.
     */
    private void toggleFlashService(int enable, Context context) {
        PreferenceStore.getInstance()
            .putInt("fn_subscription", enable);
        if (enable == 1) {
            FlashNewsService.start(context);
        } else {
            FlashNewsService.stop(context);
            PreferenceStore.getInstance().remove("fn_last_execution_time");
        }
    }

    /**
     * Uses the cached page at position 0 whatever tab is current, and does nothing before the
     * pager adapter exists.
     */
    final void dismissFlashFtue() {
        if (pagerAdapter != null) {
            Fragment currentFragment = pagerAdapter.getCachedFragment(0);
            if (currentFragment != null) {
                ((ItemListFragment) currentFragment).hideFlashFTUE();
            }
        }
    }

    /**
     * Progress stays up until showLanguagePopup hides it on success or the error handler hides it
     * on failure.
     */
    private void fetchLanguagePopup(final int showPopup) {
        showProgress();

        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(NewsApplication.getInstance().component().newsService().getLanguages())
            .subscribe(langArray -> showLanguagePopup(langArray, showPopup),
                throwable -> {
                    hideProgress();
                    ZalretoApplication.getInstance().showToast(getActivity().getString(R.string.tz_err_occurred));
                });

        subscriptions.add(subscription);
    }

    /**
     * Returns the position of the first checked button among the first langCount children, or -1.
     * A child that is missing or not a RadioButton throws, which is logged and yields -1 or the
     * index found so far.
     */
    private int findCheckedIndex(RadioGroup langGroup, int langCount) {
        int checkedIndex = -1;
        int count = 0;
        boolean isChecked;
        try {
            while (count < langCount) {
                isChecked = ((RadioButton) langGroup.getChildAt(count)).isChecked();
                if (isChecked) {
                    checkedIndex = count;
                    break;
                }
                count++;
            }
        } catch (final Exception e) {
            Logger.logObject(e);
        }
        return checkedIndex;
    }

    /**
     * With no languages it only hides the progress, and lang_popup_shown stays unset, so
     * showPopupsIfNeeded may offer the popup again later. Ok sends the checked language through
     * changeLanguage; cancel only closes the dialog.
     */
    private void showLanguagePopup(final NewsCategory[] languageArray, final int loadPopup) {

        hideProgress();

        if (languageArray == null || languageArray.length == 0) {
            return;
        }

        PreferenceStore.getInstance().putBoolean("lang_popup_shown", true);
        FragmentActivity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(R.layout.tz_language_popup);
        builder.setCancelable(true);

        AlertDialog languageDialog = builder.show();
        Button cancelButton = (Button) languageDialog.findViewById(R.id.btn_cancel);
        Button okayButton = (Button) languageDialog.findViewById(R.id.btn_okay);
        RadioGroup langGroup = (RadioGroup) languageDialog.findViewById(R.id.rg_lang);

        // The preselected index also fills the tracked label, or an empty label when nothing is
        // preselected.
        int checkedIndex = addRadioButtonsCompact(activity, langGroup, languageArray);
        trackEvent(R.string.tz_news_language_popup_shown,
            checkedIndex != -1 ? String.valueOf(languageArray[checkedIndex].id) : EMPTY,
            getString(R.string.tz_overflow), EMPTY);

        langGroup.setOnCheckedChangeListener((group, checkedId) -> okayButton.setEnabled(true));
        if (checkedIndex == -1) {
            okayButton.setEnabled(false);
        }
        okayButton.setOnClickListener(v -> {
            int selectedIndex = findCheckedIndex(langGroup, languageArray.length);
            if (selectedIndex != -1) {
                changeLanguage(languageArray[selectedIndex].id, languageArray[selectedIndex].name);
                trackEvent(R.string.tz_news_language_popup_cta_click, "ok",
                    getString(R.string.tz_overflow), String.valueOf(languageArray[selectedIndex].id));
            }
            languageDialog.dismiss();
        });

        cancelButton.setOnClickListener(v -> {
            languageDialog.dismiss();
            trackEvent(R.string.tz_news_language_popup_cta_click, "cancel",
                getString(R.string.tz_overflow), EMPTY);
        });
    }

    /**
     * Same ids and return value as addRadioButtonsWide, with wrap-content width, smaller padding
     * and the radio image on the start side.
     */
    private int addRadioButtonsCompact(Context context, RadioGroup parent, NewsCategory[] langArray) {
        int checkedId = -1;
        final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
            RadioGroup.LayoutParams.WRAP_CONTENT);
        int minPadding = AppUtils.dpToPx(12);
        int minTopPadding = AppUtils.dpToPx(2);
        for (int count = 0; count < langArray.length; count++) {
            RadioButton colorButton = new RadioButton(context);
            colorButton.setId(count);
            colorButton.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            colorButton.setCompoundDrawablePadding(minPadding);
            colorButton.setPadding(minTopPadding, minPadding, 0, minPadding);
            colorButton.setButtonDrawable(new StateListDrawable());
            colorButton.setText(langArray[count].name);
            if (langArray[count].defaultValue == ACTION_ENABLED) {
                colorButton.setChecked(true);
                checkedId = count;
            }

            colorButton.setTypeface(ZalretoApplication.regularTypeface);
            colorButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_16));
            colorButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tz_poll_custom_radio_button, 0, 0, 0);
            colorButton.setTextColor(ContextCompat.getColor(context, R.color.theme_default_primary_dark));
            parent.addView(colorButton, params);
        }
        return checkedId;
    }

    /**
     * Fills only desc1 and desc2 of a news click event.
     */
    private void trackEventWithLabel(@StringRes int eventdesc1, String eventDesc2, String eventDesc3) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("news")
            .setEventDescFromResource(eventdesc1)
            .setDesc1(eventDesc2)
            .setDesc2(eventDesc3);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Fills only desc2 of a news click event.
     */
    private void trackEventSimple(@StringRes int event, String categoryName) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("news")
            .setEventDescFromResource(event)
            .setDesc2(categoryName);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Fills desc1 through desc3 of a news click event.
     */
    private void trackEvent(@StringRes int event, String eventDesc1, String eventDesc2, String eventDesc3) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("news")
            .setEventDescFromResource(event)
            .setDesc1(eventDesc1)
            .setDesc2(eventDesc2)
            .setDesc3(eventDesc3);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Returns the first category with defaultValue 1, or 0 so the first tab is used when none is
     * marked.
     */
    private int findDefaultCategoryIndex(NewsCategory[] categories) {
        for (int i = 0; i < categories.length; i++) {
            if (categories[i].defaultValue == ACTION_ENABLED) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the position of the category whose id matches, or 0. Example: ids [4, 9, 12] and
     * code 9 give 1, while code 7 gives 0.
     */
    private int findCategoryIndexById(NewsCategory[] categories, int categoryCode) {
        for (int i = 0; i < categories.length; i++) {
            if (categories[i].id == categoryCode) {
                return i;
            }
        }
        return 0;
    }

    /**
     * On success notifyDataSetChanged makes the pager query its adapter again; languageName is
     * used only in the toast.
     */
    private void changeLanguage(int languageId, final String languageName) {

        Map<String, Integer> params = new HashMap<>();
        params.put("id", languageId);
        NewsService components = NewsApplication.getInstance().component().newsService();

        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(components.updateLanguage(params))
            .subscribe(aVoid -> {
                    ZalretoApplication.getInstance().showToast("Language changed to " + languageName);
                    pagerAdapter.notifyDataSetChanged();
                },
                throwable -> ZalretoApplication.getInstance().showToast(getActivity().getString(R.string.tz_err_occurred)));

        subscriptions.add(subscription);
    }

    /**
     * A flash broadcast loads the configuration and opens the flash popup with source 4.
     */
    @Override
    public void onFlashReceived(Intent intent) {
        setFlashSubscription(ACTION_ENABLED, FLASH_SUBSCRIPTION_TYPE);
    }

    /**
     * Listens for intents with the action FlashBroadcastReceiver; onStart registers and onStop
     * unregisters, so broadcasts reach the fragment only while it is started.
     */
    protected void registerFlashReceiver() {
        flashReceiver = new FlashBroadcastReceiver(this);
        getActivity().registerReceiver(flashReceiver, new IntentFilter("FlashBroadcastReceiver"));
    }

    /**
     * Unregisters the flash receiver. The null check keeps a second onStop from unregistering
     * twice.
     */
    protected void unregisterFlashReceiver() {
        if (flashReceiver != null) {
            getActivity().unregisterReceiver(flashReceiver);
            flashReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every collected request so no callback touches views after the fragment is
        // gone.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterFlashReceiver();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerFlashReceiver();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Relies on categories being set before the adapter, which setupCategories does.
     */
    @Override
    public void onPageSelected(int position) {
        trackNewsListingShown(categories[position].id);
        categoryName = categories[position].name;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Runs only while either popup is still unmarked. flashSubscription 2 marks the flash bar as
     * not shown; any other value marks both the bar and the popup as shown. At most one popup
     * opens per call, the language one first. Example: neither popup shown, langPopup 2 and
     * flashSubscription 2 opens the language popup; the flash popup can come on a later build.
     */
    private void showPopupsIfNeeded() {

        boolean languagePopupDismissed = PreferenceStore.getInstance().getBoolean("lang_popup_shown", false);
        boolean flashPopupDismissed = PreferenceStore.getInstance().getBoolean("flash_popup_shown", false);
        if (languagePopupDismissed && flashPopupDismissed) {
            return;
        }

        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(NewsApplication.getInstance().component().newsService().getFtuePreferences())
            .subscribe(config -> {
                    if (config.flashSubscription == 2) {
                        PreferenceStore.getInstance().putBoolean("flash_bar_shown", false);
                    } else {
                        PreferenceStore.getInstance().putBoolean("flash_bar_shown", true);
                        PreferenceStore.getInstance().putBoolean("flash_popup_shown", true);
                    }
                    if (!languagePopupDismissed && config.langPopup == 2) {
                        fetchLanguagePopup(1);
                    } else if (!flashPopupDismissed && config.flashSubscription == 2) {
                        showFlashPopup(config.flashSubscription, 1);
                    }
                },
                NewsFragment::logLangConfigError);

        subscriptions.add(subscription);
    }

    /**
     * Logs a fixed message; the throwable's details are not logged.
     */
    static void logLangConfigError(Throwable throwable) {
        Logger.logObject("Could not fetch lang config");
    }

    /**
     * The event is built each time but sent only when TrackingUtils.shouldTrackListingView()
     * allows it.
     */
    private void trackNewsListingShown(final int categoryId) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("news")
            .setEventDescFromResource(R.string.tz_news_list_view_shown)
            .setContent(String.valueOf(categoryId))
            .setDesc1("news_listing");

        if (TrackingUtils.shouldTrackListingView()) {
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    /**
     * Joins the ids of states whose stateIsSelected is 1, trimming the trailing comma. Example:
     * states 5 (selected), 7 (not) and 9 (selected) give "5,9"; an empty list or none selected
     * gives "".
     */
    public String joinStateIds(List<State.StateData> stateList) {
        String stateIds = "";

        if (!stateList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < stateList.size(); i++) {
                if (stateList.get(i).stateIsSelected == ACTION_ENABLED) {
                    stringBuilder.append(stateList.get(i).stateId);
                    stringBuilder.append(",");
                }


            }
            if (stringBuilder.length() > 0) {
                stringBuilder.setLength(stringBuilder.length() - 1);
            }
            stateIds = stringBuilder.toString();
        }
        return stateIds;
    }
}
