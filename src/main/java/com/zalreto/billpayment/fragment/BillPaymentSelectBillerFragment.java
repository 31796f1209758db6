/*
 * A bottom-anchored dialog that lists billers for a category and hands the chosen biller back to
 * its parent fragment. The list either comes in the arguments or is fetched from the bill payment
 * service. It is flattened into entries: biller items first, then a "coming soon" header followed
 * by notify-me items. Searching filters these entries with a debounce. Picking a biller sends its
 * id to the parent's selected-biller stream and dismisses the dialog, while picking a notify-me
 * item only shows a toast. The parent must implement AddBillView, because loading and selection
 * both go through that listener.
 */
package com.zalreto.billpayment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zalreto.billpayment.adapter.BillerListAdapter;
import com.zalreto.billpayment.data.BillerItem;
import com.zalreto.billpayment.data.BillerListResponse;
import com.zalreto.billpayment.data.CategoryBiller;
import com.zalreto.billpayment.data.ComingSoonItem;
import com.zalreto.billpayment.data.NotifyMeItem;
import com.zalreto.billpayment.interfaces.AddBillView;
import com.zalreto.billpayment.interfaces.BillerListEntry;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.valvaro.bills.api.BillPaymentService;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

/**
 * This fragment is a dialog. It shows the user a list of billers to explore.
 * On selecting a biller, the biller is returned to the calling fragment.
 */
public class BillPaymentSelectBillerFragment extends BaseDialogFragment {

    private static final String categoryIdKey = "biller_category_id";
    private static final String billerListKey = "biller_list";
    private static final String tag = BillPaymentSelectBillerFragment.class.getSimpleName();

    private RecyclerView recyclerView;
    private BillerListAdapter adapter;
    /**
     * This is the same list object the adapter receives in setupViews, so refilling it and calling
     * notifyDataSetChanged redraws the list. allItems is the unfiltered copy that search filters
     * from.
     */
    private List<BillerListEntry> displayedItems;
    private List<BillerListEntry> allItems;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private ErrorView errorView;
    private JhampakView progressBar;
    private EditText searchInput;
    private AddBillView listener;
    private BillPaymentService apiService;
    /**
     * The adapter receives this subject, and bindObservables routes its emissions to
     * onItemSelected.
     */
    private rx.subjects.PublishSubject<BillerListEntry> itemClicks;
    /**
     * Starts as the list passed in the arguments. loadBillers nulls it when the requested category
     * differs from the cached one.
     */
    private BillerListResponse billerList;
    /**
     * Set only in onItemSelected. trackScreen adds properties only when this is non-empty, so
     * screens tracked before any selection carry none.
     */
    private String selectedBiller;
    /**
     * Both counts are set in buildBillerItems from list sizes and stay null when the matching list
     * is empty.
     */
    private String billerCount;
    private String comingSoonCount;

    public static BillPaymentSelectBillerFragment newInstance(String categoryId, BillerListResponse billerList) {
        Bundle arguments = new Bundle();
        BillPaymentSelectBillerFragment fragment = new BillPaymentSelectBillerFragment();
        arguments.putString(categoryIdKey, categoryId);
        arguments.putParcelable(billerListKey, Parcels.wrap(billerList));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_biller_select, container, false);

        // The window is pinned to the bottom of the screen and given an entry/exit animation
        // style.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        subscriptions = new rx.subscriptions.CompositeSubscription();
        itemClicks = rx.subjects.PublishSubject.create();
        apiService = ZalretoApplication.getInstance().getComponent().getBillPaymentService();
        displayedItems = new ArrayList<>();
        allItems = new ArrayList<>();
        // This is null when the caller passed no list, which makes loadBillers fetch from the
        // network.
        billerList = Parcels.unwrap(getArguments().getParcelable(billerListKey));
        // The parent fragment must implement AddBillView; otherwise listener stays null.
        if (getParentFragment() instanceof AddBillView) {
            listener = (AddBillView) getParentFragment();
        }

        // The order matters. setupViews creates the adapter and the views that bindObservables
        // subscribes to, and loadBillers may call showBillers, which needs the adapter.
        setupViews(fragmentView);
        bindObservables();
        loadBillers();
        return fragmentView;
    }

    private void setupViews(View upperView) {
        Toolbar toolbar = (Toolbar) upperView.findViewById(R.id.toolbar_fragment);
        recyclerView = (RecyclerView) upperView.findViewById(R.id.recycler_view_select_billers);
        searchInput = (EditText) upperView.findViewById(R.id.biller_search);
        errorView = (ErrorView) upperView.findViewById(R.id.error_view_biller_select);
        progressBar = (JhampakView) upperView.findViewById(R.id.progress_bar_biller_select);
        setupToolbar(toolbar, getString(R.string.select_biller_title), R.drawable.shopping_wizard_close);
        adapter = new BillerListAdapter(displayedItems, getActivity(), itemClicks);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ViewUtils.hideViews(new View[]{recyclerView, errorView, searchInput});
        ViewUtils.showViews(progressBar);
    }

    /**
     * There are three cases. With no cached list and a non-empty category, the billers are
     * fetched; with an empty category, no request is made. A cached list is shown directly when
     * the category is empty or matches the first biller's category, ignoring case. Otherwise the
     * cache is dropped and the method recurses once into the fetch branch. For example, cached
     * "c1" with requested "C1" shows from memory, while requested "c2" refetches.
     */
    private void loadBillers() {
        String categoryId = getArguments().getString(categoryIdKey);
        if (billerList == null) {
            // load billers from network
            if (!TextUtils.isEmpty(categoryId)) {
                subscriptions.a(apiService.getBillers(categoryId)
                        .d(rx.schedulers.Schedulers.io())
                        .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .b(this::onBillersLoaded, this::onLoadFailed));
            }
        } else if (TextUtils.isEmpty(categoryId) || categoryId.equalsIgnoreCase(getFirstCategoryId(billerList))) {
            // because the biller list is already acquired, load it from memory.
            showBillers(billerList);
            ViewUtils.hideViews(new View[]{progressBar, errorView});
            ViewUtils.showViews(recyclerView, searchInput);
        } else {
            // a different category has been opted for. Reload the biller list
            billerList = null;
            loadBillers();
        }
    }

    private void onBillersLoaded(BillerListResponse response) {
        showBillers(response);
        ViewUtils.hideViews(new View[]{progressBar, errorView});
        ViewUtils.showViews(recyclerView, searchInput);
    }

    /*package*/ final void onLoadFailed(Throwable throwable) {
        ViewUtils.hideViews(new View[]{progressBar});
        if (throwable instanceof IOException) {
            errorView.setErrorType(1);
        } else {
            errorView.setErrorType(0);
        }
        ViewUtils.showViews(errorView);
        Logger.logError(tag, throwable);
    }

    /**
     * Both lists are refilled from one build, so search starts from the full set. The response is
     * also passed to the parent's biller list stream before the adapter is told to redraw.
     */
    private void showBillers(BillerListResponse response) {
        List<BillerListEntry> items = buildBillerItems(response);
        allItems.clear();
        allItems.addAll(items);
        displayedItems.clear();
        displayedItems.addAll(items);
        listener.getBillerListStream().a(response);
        adapter.notifyDataSetChanged();
        // log analytics
        trackScreen();
    }

    /**
     * For example, 3 billers and 2 coming-soon billers produce 6 entries: 3 biller items, one
     * header titled from coming_soon, then 2 notify-me items, all with notified false. The header
     * is added only when coming-soon billers exist.
     */
    private List<BillerListEntry> buildBillerItems(BillerListResponse response) {
        List<BillerListEntry> items = new ArrayList<>();
        if (!CollectionUtils.isEmpty(response.billers)) {
            billerCount = String.valueOf(response.billers.size());
            for (int i = 0; i < response.billers.size(); i++) {
                CategoryBiller biller = response.billers.get(i);
                BillerItem item = new BillerItem();
                item.categoryId = biller.categoryId;
                item.categoryName = biller.categoryName;
                item.billerId = biller.billerId;
                item.name = biller.name;
                item.logo = biller.logo;
                items.add(item);
            }
        }
        if (!CollectionUtils.isEmpty(response.comingSoonBillers)) {
            comingSoonCount = String.valueOf(response.comingSoonBillers.size());
            ComingSoonItem comingSoonItem = new ComingSoonItem();
            comingSoonItem.title = getString(R.string.coming_soon);
            items.add(comingSoonItem);
            for (int i = 0; i < response.comingSoonBillers.size(); i++) {
                CategoryBiller biller = response.comingSoonBillers.get(i);
                NotifyMeItem item = new NotifyMeItem();
                item.name = biller.name;
                item.categoryName = biller.categoryName;
                item.notified = false;
                items.add(item);
            }
        }
        return items;
    }

    private String getFirstCategoryId(BillerListResponse billerList) {
        return !CollectionUtils.isEmpty(billerList.billers) ? billerList.billers.get(0).categoryId : "";
    }

    private void bindObservables() {
        // Clicks are given the io scheduler and then the main-thread scheduler. Errors are only
        // logged.
        subscriptions.a(itemClicks.d(rx.schedulers.Schedulers.io())
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(this::onItemSelected, BillPaymentSelectBillerFragment::logItemClickError));

        // The query is applied only after typing pauses for 400 ms. Both the subscription and the
        // observation stay on the main thread, because the text comes from a view.
        subscriptions.add(com.jakewharton.rxbinding.widget.RxTextView.textChanges(searchInput)
                .debounce(400L, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onSearchChanged, BillPaymentSelectBillerFragment::logSearchError));

        // Tapping the error view starts a reload through onRetry.
        subscriptions.add(RxViews.clicks(errorView).subscribe(this::onRetry));
    }

    /**
     * Nothing happens while the parent's selected-biller stream is null. A biller item sends its
     * id and closes the dialog. A notify-me item shows a toast naming the biller and leaves the
     * dialog open. The header entry is ignored.
     */
    private void onItemSelected(BillerListEntry entry) {
        if (listener.getSelectedBillerStream() != null) {
            if (entry instanceof BillerItem) {
                BillerItem billerItem = (BillerItem) entry;
                listener.getSelectedBillerStream().a(billerItem.billerId);
                selectedBiller = billerItem.categoryName;
                trackSelection(R.string.bills_biller_selected, billerItem.categoryName, billerItem.name);
                getDialog().dismiss();
            } else if (entry instanceof NotifyMeItem) {
                NotifyMeItem notifyMeItem = (NotifyMeItem) entry;
                ZalretoApplication.getInstance().showToast(getString(R.string
                        .text_toast_notify_billpayment, notifyMeItem.name));
                trackSelection(R.string.bills_notify_me_clicked, notifyMeItem.categoryName, notifyMeItem.name);
            }
        }
    }

    private static void logItemClickError(Throwable throwable) {
        Logger.logError(tag, throwable);
    }

    private void onSearchChanged(CharSequence query) {
        // Searches typed before any billers are loaded are ignored.
        if (allItems != null && !allItems.isEmpty()) {
            List<BillerListEntry> filteredBillers = filterBillers(allItems, query.toString());
            adapter.setItems(filteredBillers);
        }
    }

    private static void logSearchError(Throwable throwable) {
        Logger.logError(tag, throwable);
    }

    private void onRetry(Void ignored) {
        // The error view is swapped for the progress bar before reloading, matching the initial
        // loading state.
        ViewUtils.hideViews(new View[]{errorView});
        ViewUtils.showViews(progressBar);
        loadBillers();
    }

    /**
     * Matching is a case-insensitive substring test on the name. For example, "pow" keeps "City
     * Power" but drops the "coming soon" header, which is kept only for an empty query. An empty
     * query matches every name, so the full list returns in its original order.
     */
    private List<BillerListEntry> filterBillers(List<BillerListEntry> billers, String query) {
        query = query.toLowerCase();
        List<BillerListEntry> filteredList = new ArrayList<>();
        for (BillerListEntry item : billers) {
            if (item instanceof BillerItem) {
                BillerItem biller = (BillerItem) item;
                if (biller.name.toLowerCase().contains(query)) {
                    filteredList.add(biller);
                }
            } else if (item instanceof NotifyMeItem) {
                NotifyMeItem notifyMeBiller = (NotifyMeItem) item;
                if (notifyMeBiller.name.toLowerCase().contains(query)) {
                    filteredList.add(notifyMeBiller);
                }
            }
            if (TextUtils.isEmpty(query) && item instanceof ComingSoonItem) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkUtils.unsubscribe(subscriptions);
    }

    private void trackSelection(int eventId, String categoryName, String billerName) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(getActivity());
        builder.setEventId(eventId).setCategory(categoryName).setLabel(billerName);
        Analytics.track(builder);
    }

    /**
     * Properties are attached only when the coming-soon count, the biller count and the selected
     * biller are all non-empty; otherwise the map stays empty.
     */
    private void trackScreen() {
        com.segment.analytics.Properties propertyMap = new com.segment.analytics.Properties();
        if (!TextUtils.isEmpty(comingSoonCount) && !TextUtils.isEmpty(billerCount) &&
                !TextUtils.isEmpty(selectedBiller)) {
            propertyMap.putValue("desc_1", selectedBiller);
            propertyMap.putValue("desc_2", billerCount);
            propertyMap.putValue("desc_3", comingSoonCount);
        }
        AnalyticsTracker.trackScreen("screen_selectabiller", propertyMap);
    }

}
