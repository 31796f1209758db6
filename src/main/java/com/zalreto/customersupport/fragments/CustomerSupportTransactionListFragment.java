/*
 * Lists the transactions of one order type in pages of 20 and turns a tapped transaction into a
 * selection for the hosting activity. onCreateView reads the arguments, builds the adapter over an
 * empty list, requests the first page through loadOrders and then wires clicks and scrolling. The
 * first page arrives in onOrdersLoaded, which chooses between the list, an empty-state layout and
 * the error view. Later pages are requested by loadMoreOrders when a debounced scroll reaches the
 * last row, and they arrive in onOrdersAppended. Both loaders share the offset page counter, and
 * resetPagination stops paging for the current view.
 */
package com.zalreto.customersupport.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.customersupport.adapters.TransactionListAdapter;
import com.zalreto.customersupport.contracts.CustomerSupportViewModel;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CustomerSupportApi;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.TransactionSelections;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Transactions list screen.
 * Loads the lite order details of an order type page by page and
 * forwards a clicked transaction together with the FAQ it was opened from.
 * The list can be reloaded from the error view.
 */
public class CustomerSupportTransactionListFragment extends CustomerSupportBaseFragment {

    final static String TAG = CustomerSupportTransactionListFragment.class.getName();
    TransactionListAdapter adapter;
    CustomerSupportViewModel viewModel;
    int orderType;
    /**
     * Counts replies, not items: each page reply adds 1, so after the first page the next request
     * sends offset 1 with size 20.
     */
    int offset;
    /**
     * True while a load-more request is in flight, so later debounced scroll events cannot start a
     * second request.
     */
    private boolean loadingMore;
    String faqId;
    String faqQuestion;
    private RecyclerView transactionRecycler;
    private View noTransactionsLayout;
    private View baseParent;
    private TextView needHelpText;
    private Button noTransactionCtaButton;
    private CustomerSupportApi customerSupportApi;
    private ErrorView errorView;
    private List<CustomerSupportOrdersData.LiteOrderDetail> orders;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Kept apart from subscriptions so that resetPagination can stop paging on its own while the
     * click handlers stay active.
     */
    private rx.subscriptions.CompositeSubscription scrollSubscriptions;

    public static CustomerSupportTransactionListFragment newInstance(int position, String faqCategoryId, String faqCategoryName) {
        CustomerSupportTransactionListFragment fragment = new CustomerSupportTransactionListFragment();
        Bundle args = new Bundle();
        args.putInt("orderType", position);
        args.putString("faqId", faqCategoryId);
        args.putString("faqQuestion", faqCategoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            viewModel = (CustomerSupportViewModel) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement customerSupportLandingInterface");
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.tz_customer_support_transaction_list_fragment, container, false);
        // bindViews comes first because initState hides the bound views, and initState must
        // precede the adapter because it creates the orders list the adapter receives; the adapter
        // must exist before any response or listener reaches it.
        bindViews(inflate);
        initState();
        setupHelpText();
        // Setup Transactions Adapter
        adapter = new TransactionListAdapter(orders, viewModel.getTopicId());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        transactionRecycler.setLayoutManager(linearLayoutManager);
        transactionRecycler.setAdapter(adapter);
        loadOrders();
        setupListeners(linearLayoutManager);
        return inflate;
    }

    /**
     * Binds the views of the layout.
     *
     * @param parentView the inflated layout
     */
    private void bindViews(View parentView) {
        noTransactionsLayout = parentView.findViewById(R.id.no_transactions_layout);
        noTransactionCtaButton = (Button) parentView.findViewById(R.id.no_transaction_cta_button);
        needHelpText = (TextView) parentView.findViewById(R.id.need_help_textview);
        transactionRecycler = (RecyclerView) parentView.findViewById(R.id.transaction_list_recyclerview);
        errorView = (ErrorView) parentView.findViewById(R.id.error_view);
        baseParent = parentView.findViewById(R.id.cust_base_parent);
    }

    private void initState() {
        // Missing arguments fall back to -1 for the order type and to empty strings for the FAQ id
        // and question.
        orderType = getArguments().getInt("orderType", -1);
        faqId = getArguments().getString("faqId", "");
        faqQuestion = getArguments().getString("faqQuestion", "");
        customerSupportApi = ZalretoApplication.getInstance().component().customerSupportApi();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        scrollSubscriptions = new rx.subscriptions.CompositeSubscription();
        orders = new ArrayList<>();
        offset = 0;
        loadingMore = false;
        ViewUtils.hide(baseParent, errorView, noTransactionsLayout);
    }

    final void loadOrders() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        params.put("size", 20);
        params.put("ordertype", orderType);
        // Sends the same request as loadMoreOrders, but this path shows the progress indicator and
        // its reply goes to onOrdersLoaded, which can switch the whole screen state.
        showProgress();
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(customerSupportApi.loadOrderTransactionTypes(params))
                .compose(NetworkModule.applySchedulers())
                .subscribe(data -> onOrdersLoaded(data, true), throwable -> onOrdersLoaded(null, false)));
    }

    private void setupListeners(LinearLayoutManager linearLayoutManager) {
        // Each tapped transaction is bundled with this screen's FAQ id and question and pushed
        // into the view model's selection stream; errors on the click stream are only logged.
        subscriptions.add(adapter.itemClicks().subscribe(
                detail -> viewModel.getSelectionStream().onNext(TransactionSelections.create(faqId, faqQuestion, detail)),
                CustomerSupportTransactionListFragment::logErrorSilently));
        rx.subjects.PublishSubject<Boolean> scrollSubject = rx.subjects.PublishSubject.create();
        transactionRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls of more than 10 pixels count, and once resetPagination has
                // unsubscribed the scroll composite no further events are emitted.
                if (dy > 10 && !scrollSubscriptions.isUnsubscribed())
                    scrollSubject.onNext(true);
            }
        });
        // Loads the next page once the last item is visible
        scrollSubscriptions.add(scrollSubject.debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(scrolled -> {
                    int itemCount = linearLayoutManager.getItemCount();
                    // For example, with 20 rows, a first visible position of 14 and 6 attached
                    // children give 14 + 6 == 20, so a page is requested; an empty list never
                    // triggers one.
                    if (!loadingMore && itemCount != 0 && linearLayoutManager.findFirstVisibleItemPosition() + linearLayoutManager.getChildCount() == itemCount) {
                        adapter.startLoadingMore();
                        loadMoreOrders();
                    }
                }, CustomerSupportTransactionListFragment::logError));
        subscriptions.add(ViewObservables.throttledClicks(noTransactionCtaButton).subscribe(v -> {
            // CLEAR_TOP with SINGLE_TOP makes the router reuse an existing instance of the target
            // activity and drop the activities above it, instead of stacking a new one.
            IntentAction action = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/tab/explore");
            action.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            action.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            action.performAction(getActivity());
        }));
        subscriptions.add(ViewObservables.throttledClicks(needHelpText).subscribe(v ->
                DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/customersupport/writetous?orderType=" + orderType)
                        .performAction(getActivity())));
        subscriptions.add(ViewObservables.throttledClicks(errorView).subscribe(v -> {
            // A retry always starts again from the first page.
            offset = 0;
            loadOrders();
        }));
    }

    void onOrdersLoaded(CustomerSupportOrdersData data, boolean success) {
        offset += 1;
        hideProgress();
        // All three states are hidden first, and each branch below then shows exactly one of them.
        ViewUtils.hide(baseParent, errorView, noTransactionsLayout);
        int noOfOrders = 0;
        if (!success) {
            ViewUtils.show(errorView);
            errorView.showMessage(getString(R.string.tz_mvp_internet_not_connected));
        } else {
            List<CustomerSupportOrdersData.LiteOrderDetail> list = data.orderList;
            if (StringUtils.isEmpty(list))
                ViewUtils.show(noTransactionsLayout);
            else {
                // The total is read only when pageMetaDataDTO is present; otherwise it stays 0.
                noOfOrders = StringUtils.isNotNull(data.pageMetaDataDTO) ? data.pageMetaDataDTO.totalElements : 0;
                ViewUtils.show(baseParent);
                adapter.addOrders(list);
                // When the first page already holds every order, for example 7 items with
                // totalElements 7, there is nothing more to fetch, so paging stops.
                if (StringUtils.isNotNull(data.pageMetaDataDTO) && data.orderList.size() == data.pageMetaDataDTO.totalElements) {
                    resetPagination();
                }
            }
            // Tracked on each successful load, including an empty one, where the count is sent as
            // "0".
            trackFaqOpened(faqId, String.valueOf(noOfOrders));
        }
    }

    private void trackFaqOpened(String topicId, String orderNumber) {
        // The event carries the view model's topic id as category, the FAQ id as label and the
        // order count as value, with empty strings in place of null or empty inputs.
        final ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
        builder.eventName(R.string.tz_helpceter_faq_transaction_opened).
                setScreenName("helpcenter_transactions_screen").
                category(viewModel.getTopicId()).
                label(TextUtils.isEmpty(topicId) ? "" : topicId).
                setValue(TextUtils.isEmpty(orderNumber) ? "" : orderNumber);
        ClickEvents.sendBasicClick(builder);
    }

    private void setupHelpText() {
        // The string resource is parsed as HTML so that its anchor tags become URLSpans.
        Spanned content = Html.fromHtml(needHelpText.getText().toString());
        URLSpan[] spans = content.getSpans(0, content.length(), URLSpan.class);
        SpannableString span = new SpannableString(content);
        // Linkify.addLinks removes the URLSpans already on the text before it adds spans for the
        // links it detects, so the loop below puts the HTML anchors back at their original ranges.
        Linkify.addLinks(span, Linkify.ALL);
        for (URLSpan span1 : spans) {
            int start = content.getSpanStart(span1),
                    end = content.getSpanEnd(span1),
                    flags = 0;
            span.setSpan(span1, start, end, flags);
        }
        needHelpText.setText(span);
        // LinkMovementMethod is what lets the spans respond to taps.
        needHelpText.setMovementMethod(LinkMovementMethod.getInstance());
        needHelpText.setTextColor(ContextCompat.getColor(getActivity(), R.color.aqua_blue));
    }

    final void loadMoreOrders() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        params.put("size", 20);
        params.put("ordertype", orderType);
        // Set before subscribing, so a debounced scroll that arrives before the reply cannot start
        // a parallel request.
        loadingMore = true;
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(customerSupportApi.loadOrderTransactionTypes(params))
                .compose(NetworkModule.applySchedulers())
                .subscribe(this::onOrdersAppended, throwable -> {
                    // A failed next page ends paging for this view instead of retrying on the next
                    // scroll.
                    loadingMore = false;
                    resetPagination();
                    Logger.log(TAG, throwable.getLocalizedMessage());
                }));
    }

    void onOrdersAppended(CustomerSupportOrdersData appendedData) {
        loadingMore = false;
        try {
            offset += 1;
            // An empty page means the end of the list has been reached, so paging stops.
            if (StringUtils.isEmpty(appendedData.orderList)) {
                resetPagination();
            } else {
                adapter.addOrders(appendedData.orderList);
            }
        } catch (Exception e) {
            resetPagination();
            logErrorSilently(e);
        }
    }

    /**
     * Puts offset back to 0, stops the adapter's load-more state and unsubscribes the scroll
     * composite; an unsubscribed RxJava CompositeSubscription unsubscribes anything added to it
     * later, so paging cannot resume for this view.
     */
    final void resetPagination() {
        offset = 0;
        adapter.stopLoadingMore();
        NetworkModule.unsubscribe(scrollSubscriptions);
    }

    static void logErrorSilently(Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    static void logError(Throwable throwable) {
        Logger.log(TAG, throwable.getLocalizedMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both composites are created again in onCreateView, so releasing them here ends only the
        // requests and listeners tied to the old view.
        NetworkModule.unsubscribe(subscriptions);
        NetworkModule.unsubscribe(scrollSubscriptions);
    }

    @Override
    public boolean onBackPressed() {
        // The progress indicator is hidden before the base class decides whether it consumes the
        // back press.
        hideProgress();
        return super.onBackPressed();
    }
}
