/*
 * Shows a dialog pinned to the bottom of the screen that lists the billers of one category.
 * Visible billers come first, then a coming-soon header and its entries, and a search box filters
 * the list. Billers come from the SubCategoryBiller in the arguments, or from billingService on
 * the io scheduler when that is absent or belongs to another category. allItems keeps the full
 * built list as the search source, while displayedItems is the list handed to the adapter;
 * showBillers rebuilds both together. All Rx subscriptions go into one CompositeSubscription,
 * created in onCreateView and handed to NetworkModule for disposal in onDestroyView.
 */
package com.valvaro.bills.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.bills.R;
import com.valvaro.bills.adapters.BillerSelectAdapter;
import com.valvaro.bills.api.BillPaymentService;
import com.valvaro.bills.core.BillPaymentModule;
import com.valvaro.bills.data.BillerCode;
import com.valvaro.bills.data.BillerInfo;
import com.valvaro.bills.data.BillerOption;
import com.valvaro.bills.data.Biller;
import com.valvaro.bills.data.CategoryBiller;
import com.valvaro.bills.data.SubCategoryBiller;
import com.valvaro.bills.model.BillDataSource;
import com.valvaro.bills.model.BillPaymentMarker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

/**
 * Dialog that lists the billers of a category along with their logos,
 * followed by a coming soon section.
 */

public class BillPaymentSelectBillerFragment extends BaseDialogFragment {

    static final String TAG = BillPaymentSelectBillerFragment.class.getSimpleName();

    /**
     * newInstance and bindViews also write and read "header_text" and "biller_search_hint" as
     * inline literals, so those keys must be changed in both places together.
     */
    private static final String BILLER_LIST_KEY = "biller_list";
    private static final String BILLER_CATEGORY_ID_KEY = "biller_category_id";
    RecyclerView billerRecyclerView;
    EditText searchEditText;
    ErrorView errorView;
    JhampakView progressView;
    @javax.inject.Inject
    BillPaymentService billingService;
    String headerText;
    String searchHint;
    /**
     * Holds the unfiltered items from the last load, and search always filters from this list
     * rather than from what is shown. When it is empty, search text is ignored.
     */
    List<BillPaymentMarker> allItems;
    /**
     * Only onBillerClicked sets this, from a visible biller's sub-category name. trackScreen adds
     * its description fields only when this is non-empty.
     */
    String selectedBillerName;
    BillerSelectAdapter billerAdapter;
    /**
     * Stays null when the parent fragment does not implement BillDataSource.
     */
    BillDataSource parentCallback;
    private Toolbar toolbar;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Created before bindViews, because the BillerSelectAdapter constructor takes this subject.
     */
    private rx.subjects.PublishSubject<BillPaymentMarker> billerSubject;
    /**
     * The list instance passed to the adapter constructor. showBillers clears and refills it in
     * place, then calls notifyDataSetChanged.
     */
    private List<BillPaymentMarker> displayedItems;
    private SubCategoryBiller selectedBiller;

    /**
     * Item counts kept as text for analytics. Each one is updated only when its list is non-empty,
     * so an empty list leaves the previous value in place.
     */
    private String comingSoonCountText;
    private String visibleCountText;

    public BillPaymentSelectBillerFragment() {
        // Injection runs in the constructor, so billingService is set before any lifecycle
        // callback, including loadBillers.
        BillPaymentModule.getInstance().getInjector().injectSelectBillerFragment(this);
    }

    public static BillPaymentSelectBillerFragment newInstance(String billerCategoryId, String headerText, String searchHint,
                                                              SubCategoryBiller billerList) {
        Bundle arguments = new Bundle();
        BillPaymentSelectBillerFragment myFragment = new BillPaymentSelectBillerFragment();
        arguments.putString(BILLER_CATEGORY_ID_KEY, billerCategoryId);
        arguments.putString("header_text", headerText);
        arguments.putString("biller_search_hint", searchHint);
        arguments.putParcelable(BILLER_LIST_KEY, Parcels.wrap(billerList));
        myFragment.setArguments(arguments);
        return myFragment;
    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog's title bar, and the theme id comes from the application
        // instance.
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container,
                             @android.support.annotation.Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tz_fragment_biller_select, container, false);

        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        // The order matters here. The collections and the subject must exist before bindViews
        // builds the adapter from them. subscribeEvents needs the views that bindViews finds.
        // loadBillers adds to subscriptions, and a fresh CompositeSubscription is made for each
        // new view.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        billerSubject = rx.subjects.PublishSubject.create();
        displayedItems = new ArrayList<>();
        allItems = new ArrayList<>();
        // These are the preloaded billers from the arguments; loadBillers decides whether to use
        // them or fetch again.
        selectedBiller = Parcels.unwrap(getArguments().getParcelable(BILLER_LIST_KEY));

        if (getParentFragment() instanceof BillDataSource) {
            parentCallback = (BillDataSource) getParentFragment();
        }

        bindViews(view);
        subscribeEvents();
        loadBillers();
        return view;
    }

    private void bindViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_fragment);
        billerRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_select_billers);
        searchEditText = (EditText) view.findViewById(R.id.biller_search);
        errorView = (ErrorView) view.findViewById(R.id.error_view_biller_select);
        progressView = (JhampakView) view.findViewById(R.id.progress_bar_biller_select);

        billerAdapter = new BillerSelectAdapter(displayedItems, getActivity(), billerSubject);
        billerRecyclerView.setAdapter(billerAdapter);
        billerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Only the progress view is visible until billers are shown or the load fails.
        ViewUtils.hide(billerRecyclerView, errorView, searchEditText);
        ViewUtils.show(progressView);

        headerText = getArguments().getString("header_text");
        searchHint = getArguments().getString("biller_search_hint");

        // An empty or missing argument falls back to string resources, for both the hint and the
        // title.
        if (TextUtils.isEmpty(searchHint)) {
            searchEditText.setHint(R.string.tz_search_biller);
        } else {
            searchEditText.setHint(searchHint);
        }

        if (TextUtils.isEmpty(headerText)) {
            setupToolbar(toolbar, getString(R.string.tz_select_biller_title), R.drawable.tz_shopping_wizard_close);
        } else {
            setupToolbar(toolbar, headerText, R.drawable.tz_shopping_wizard_close);
        }
    }

    /**
     * Handles three cases. With no preloaded data and a category id, it starts a fetch. If the
     * first visible biller's sub-category matches the id, ignoring case, the preloaded data is
     * shown at once. Otherwise the preloaded data is dropped and a fetch follows. Example: id
     * "ELEC" with a first sub-category of "elec" shows the preloaded list, while "water" forces a
     * fetch. With no preloaded data and no id, nothing happens and the progress view stays up.
     */
    final void loadBillers() {
        String billerCategoryId = getArguments().getString(BILLER_CATEGORY_ID_KEY);
        if (selectedBiller == null) {
            if (!TextUtils.isEmpty(billerCategoryId)) {
                // The fetch runs on the rx.schedulers.Schedulers.io() scheduler and results are handled on the
                // rx.android.schedulers.AndroidSchedulers.mainThread() scheduler, since the callbacks touch views.
                subscriptions.add(billingService.getSubCategoryBillers(billerCategoryId)
                        .compose(NetworkModule.errorTransformer())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(BillPaymentSelectBillerSubCategoryAction.create(this), BillPaymentSelectBillerErrorAction.create(this)));
            }
        } else {
            // An empty category id keeps the preloaded data whatever category it belongs to.
            if (!TextUtils.isEmpty(billerCategoryId) && !billerCategoryId.equalsIgnoreCase(getFirstVisibleCategory(selectedBiller))) {
                // Clearing selectedBiller before recursing sends the recursive call into the fetch
                // branch, so it recurses only once.
                selectedBiller = null;
                loadBillers();
            } else {
                showBillers(selectedBiller);
                ViewUtils.hide(progressView, errorView);
                ViewUtils.show(billerRecyclerView, searchEditText);
            }
        }
    }

    /**
     * Success path of a fetch. It fills the lists, then swaps the progress and error views for the
     * list and search box, just like the preloaded branch of loadBillers.
     */
    static void onBillersLoaded(BillPaymentSelectBillerFragment fragment, SubCategoryBiller subCategoryBiller) {
        fragment.showBillers(subCategoryBiller);
        ViewUtils.hide(fragment.progressView, fragment.errorView);
        ViewUtils.show(fragment.billerRecyclerView, fragment.searchEditText);
    }

    /**
     * The list stays hidden. The error type is 1 for an IOException and 0 for anything else, and
     * it is set before the error view is shown and the throwable is logged.
     */
    static void onBillersLoadFailed(BillPaymentSelectBillerFragment fragment, Throwable e) {
        ViewUtils.hide(fragment.progressView);
        // Network failures get their own error screen.
        if (e instanceof IOException) {
            fragment.errorView.setErrorType(1);
        } else {
            fragment.errorView.setErrorType(0);
        }
        ViewUtils.show(fragment.errorView);
        Logger.logError(TAG, e);
    }

    /**
     * Builds the items once and copies them into both lists. It then forwards the raw
     * SubCategoryBiller to the parent's sub-category stream, refreshes the adapter and sends the
     * screen event. It dereferences parentCallback, so the parent must implement BillDataSource.
     */
    private void showBillers(SubCategoryBiller subCategoryBiller) {
        List<BillPaymentMarker> billerList = buildBillerItems(subCategoryBiller);

        allItems.clear();
        allItems.addAll(billerList);
        displayedItems.clear();
        displayedItems.addAll(billerList);

        parentCallback.getSubCategoryBillers().onNext(subCategoryBiller);

        billerAdapter.notifyDataSetChanged();

        trackScreen();

    }

    /**
     * Example: 3 visible and 2 coming-soon billers give 6 items. Those are 3 BillerInfo, one
     * BillerCode header titled from tz_coming_soon, then 2 BillerOption with selected false.
     * visibleCountText becomes "3" and comingSoonCountText becomes "2". When both lists are empty,
     * the result is empty and no header is added.
     */
    private List<BillPaymentMarker> buildBillerItems(SubCategoryBiller subCategoryBiller) {
        BillerInfo billerInfo;
        BillerOption billerOption;
        BillerCode billerCode;
        CategoryBiller categoryBiller;

        List<BillPaymentMarker> billerList = new ArrayList<>();

        if (!StringUtils.isEmptyList(subCategoryBiller.visibleBillers)) {
            visibleCountText = String.valueOf(subCategoryBiller.visibleBillers.size());
            for (int i = 0; i < subCategoryBiller.visibleBillers.size(); i++) {
                categoryBiller = subCategoryBiller.visibleBillers.get(i);
                billerInfo = new BillerInfo();
                billerInfo.billerSubCategory = categoryBiller.billerSubCategory;
                billerInfo.billerSubCategoryName = categoryBiller.billerSubCategoryName;
                billerInfo.companyId = categoryBiller.companyId;
                billerInfo.shortName = categoryBiller.shortName;
                billerInfo.logo = categoryBiller.logo;
                billerList.add(billerInfo);
            }
        }

        if (!StringUtils.isEmptyList(subCategoryBiller.comingSoonBillers)) {
            comingSoonCountText = String.valueOf(subCategoryBiller.comingSoonBillers.size());
            // The header is added only when there is at least one coming-soon biller, and always
            // ahead of those entries.
            billerCode = new BillerCode();
            billerCode.title = getString(R.string.tz_coming_soon);
            billerList.add(billerCode);
            for (int i = 0; i < subCategoryBiller.comingSoonBillers.size(); i++) {
                categoryBiller = subCategoryBiller.comingSoonBillers.get(i);
                billerOption = new BillerOption();
                billerOption.billerName = categoryBiller.shortName;
                billerOption.description = categoryBiller.billerSubCategoryName;
                billerOption.selected = false;
                billerList.add(billerOption);
            }
        }

        return billerList;
    }

    /**
     * Returns the sub-category of the first visible biller, or an empty string when there are no
     * visible billers. loadBillers uses it to check preloaded data against the requested category
     * id.
     */
    private String getFirstVisibleCategory(SubCategoryBiller subCategoryBiller) {
        String firstVisibleCategory = "";
        if (!StringUtils.isEmptyList(subCategoryBiller.visibleBillers)) {
            firstVisibleCategory = subCategoryBiller.visibleBillers.get(0).billerSubCategory;
        }

        return firstVisibleCategory;
    }

    /**
     * Item clicks and search text are both observed on the main thread, because their handlers
     * work with views and the dialog. The error view's clicks go through
     * ViewObservables.throttledClicks, and all three subscriptions join the shared
     * CompositeSubscription.
     */
    private void subscribeEvents() {
        subscriptions.add(billerSubject
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(BillPaymentSelectBillerResultAction.create(this), BillPaymentSelectBillerDismissErrorAction.getInstance()));



        // Search text is debounced by 400 ms on the rx.android.schedulers.AndroidSchedulers.mainThread() scheduler before filtering.
        subscriptions.add(com.jakewharton.rxbinding.widget.RxTextView.textChanges(searchEditText)
                .debounce(400L, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(BillPaymentSelectBillerTextAction.create(this), BillPaymentSelectBillerLogErrorAction.getInstance()));

        subscriptions.add(ViewObservables.throttledClicks(errorView).subscribe(BillPaymentSelectBillerVoidAction.create(this)));

    }

    /**
     * Does nothing unless the parent exposes a billers stream. A visible biller sends a Biller
     * built from its company id plus this dialog's header and hint, records its name, logs a click
     * and dismisses the dialog. A coming-soon entry only shows a toast and logs a click, leaving
     * the dialog open. Header rows match neither branch and are ignored.
     */
    static void onBillerClicked(BillPaymentSelectBillerFragment fragment, BillPaymentMarker billPaymentMarker) {
        if (fragment.parentCallback.getBillers() != null) {
            if (billPaymentMarker instanceof BillerInfo) {
                BillerInfo billerInfo = (BillerInfo) billPaymentMarker;
                fragment.parentCallback.getBillers()
                        .onNext(new Biller(billerInfo.companyId, fragment.headerText, fragment.searchHint));
                fragment.selectedBillerName = billerInfo.billerSubCategoryName;
                fragment.showSnackbar(R.string.tz_bills_biller_selected, billerInfo.billerSubCategoryName, billerInfo.shortName);
                fragment.getDialog().dismiss();
            } else if (billPaymentMarker instanceof BillerOption) {
                BillerOption billerOption = (BillerOption) billPaymentMarker;
                ZalretoApplication.getInstance()
                        .showToastMessage(fragment.getString(R.string.tz_text_toast_notify_billpayment, billerOption.billerName));
                fragment.showSnackbar(R.string.tz_bills_notify_me_clicked, billerOption.description, billerOption.billerName);
            }
        }
    }

    /**
     * Ignored until allItems has items, so text that arrives before a load finishes leaves the
     * adapter untouched. Filtering always starts from the full list, so deleting characters widens
     * the result again.
     */
    static void onSearchTextChanged(BillPaymentSelectBillerFragment fragment, CharSequence searchText) {
        if (fragment.allItems != null && !fragment.allItems.isEmpty()) {
            List<BillPaymentMarker> filteredItems = fragment.filterBillers(fragment.allItems, searchText.toString());
            fragment.billerAdapter.updateItems(filteredItems);
        }
    }

    /**
     * Puts the dialog back into its loading state, then reruns loadBillers, which applies the same
     * preloaded-or-fetch rules as the first load.
     */
    static void onRetryClicked(BillPaymentSelectBillerFragment fragment, Void click) {
        ViewUtils.hide(fragment.errorView);
        ViewUtils.show(fragment.progressView);
        fragment.loadBillers();
    }

    /**
     * Matches case-insensitive substrings, against shortName for visible billers and against
     * billerName for coming-soon entries, and keeps the input order. The coming-soon header
     * survives only an empty query. Example: the query "Po" keeps an item named "Power Co" and
     * drops the header, while an empty query keeps every item, header included.
     */
    final List<BillPaymentMarker> filterBillers(List<BillPaymentMarker> allItems, String searchText) {
        String queryText = searchText.toLowerCase();
        List<BillPaymentMarker> filteredBillerInfos = new ArrayList<>();
        for (BillPaymentMarker billPaymentMarker : allItems) {
            if (billPaymentMarker instanceof BillerInfo) {
                BillerInfo billerInfo = (BillerInfo) billPaymentMarker;
                if (billerInfo.shortName.toLowerCase().contains(queryText)) {
                    filteredBillerInfos.add(billerInfo);
                }
            } else if (billPaymentMarker instanceof BillerOption) {
                BillerOption billerOption = (BillerOption) billPaymentMarker;
                if (billerOption.billerName.toLowerCase().contains(queryText)) {
                    filteredBillerInfos.add(billerOption);
                }
            }

            if (TextUtils.isEmpty(queryText)) {
                if (billPaymentMarker instanceof BillerCode) {
                    filteredBillerInfos.add(billPaymentMarker);
                }
            }
        }
        return filteredBillerInfos;
    }

    /**
     * Both logging helpers write the throwable under TAG in the same way.
     */
    static void logError(Throwable e) {
        Logger.logError(TAG, e);
    }

    static void logFailure(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    /**
     * Hands all of this view's subscriptions to NetworkModule.disposeSubscription. A later
     * onCreateView builds a new CompositeSubscription.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Builds a basic click analytics event, with its description taken from the given string
     * resource and two detail fields, then sends it.
     */
    private void showSnackbar(int selectBillerName, String col2, String col3) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());
        eventBuilder.setEventDescFromResource(selectBillerName).setDesc1(col2).setDesc2(col3);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Always sends the screen event. The three description fields are added only when both counts
     * and the selected biller name are non-empty; otherwise the properties stay empty.
     */
    private void trackScreen() {
        com.segment.analytics.Properties analyticsEvent = new com.segment.analytics.Properties();
        if (!TextUtils.isEmpty(comingSoonCountText) && !TextUtils.isEmpty(visibleCountText) && !TextUtils.isEmpty(selectedBillerName)) {
            analyticsEvent.putValue("desc_1", selectedBillerName);
            analyticsEvent.putValue("desc_2", visibleCountText);
            analyticsEvent.putValue("desc_3", comingSoonCountText);
        }
        AnalyticsTracker.trackEventWithData("screen_selectabiller", analyticsEvent);
    }
}
