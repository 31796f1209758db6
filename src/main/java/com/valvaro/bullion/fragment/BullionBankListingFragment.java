/*
 * Shows one level of a bank lookup chain, chosen by request.entity: BANK, then CITY, then BRANCH,
 * then IFSC. Tapping a row clones the request, fills in the chosen name, moves entity one level on
 * and hands the clone to the parent fragment through BankListingCallback; at the IFSC level it
 * builds a BullionBankDetails instead. Typed text is debounced and sent trimmed to the presenter,
 * whose results fill a second list laid over the main one; clearing the text brings the main list
 * back. Scrolling the main list to its end asks the presenter for the next page, which comes back
 * through appendPage. The presenter is taken from the hosting BullionAccountInfoActivity and given
 * this fragment's request, so the request must be unwrapped in onCreate before createPresenter
 * reads it.
 */
package com.valvaro.bullion.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.components.view.ClearableEditText;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.valvaro.bullion.R;
import com.valvaro.bullion.activity.BullionAccountInfoActivity;
import com.valvaro.bullion.adapter.BankListAdapter;
import com.valvaro.bullion.callback.BankListingCallback;
import com.valvaro.bullion.helpers.AnalyticsTracker;
import com.valvaro.bullion.model.BullionBankDetails;
import com.valvaro.bullion.model.BullionBankListingModel;
import com.valvaro.bullion.model.request.BullionBankListingRequest;
import com.valvaro.bullion.presenter.BankListingPresenter;
import com.valvaro.bullion.view.BankListingView;
import com.valvaro.bullion.viewstate.BankListingViewState;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class BullionBankListingFragment
        extends BaseMvpLceFragment<BankListingView, BankListingPresenter, BullionBankListingModel>
        implements ClearableEditText.OnClearListener, BankListingView {

    private static final String logTag = BullionBankListingFragment.class.getSimpleName();
    private RecyclerView bankRecycler;
    private BankListAdapter bankAdapter;
    private LinearLayoutManager bankLayoutManager;
    private RecyclerView searchResultRecycler;
    private BankListAdapter searchResultAdapter;
    private View loadingView;
    private View bankListingContainer;
    private View emptyView;
    private ErrorView errorView;
    private View searchContainer, searchResultContainer;
    private ClearableEditText searchBox;
    /**
     * Query for the level shown; its entity string picks the view setup and what a tap does, and a
     * clone of it is passed on for the next level.
     */
    private BullionBankListingRequest request;
    private CompositeSubscription subscriptions;
    /**
     * List size at which the last page request fired; starts at 0 and keeps the scroll listener
     * from asking again while the list size has not changed.
     */
    private int lastRequestedCount;

    @NonNull
    @Override
    public BankListingPresenter createPresenter() {
        return createBankListingPresenter();
    }

    @NonNull
    @Override
    public BankListingPresenter getPresenter() {
        return getBasePresenter();
    }

    public static BullionBankListingFragment newInstance(BullionBankListingRequest request) {
        Bundle args = new Bundle();
        // The key must match the one read in loadRequestFromArguments.
        args.putParcelable("listing_request", Parcels.wrap(request));
        BullionBankListingFragment fragment = new BullionBankListingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
        loadRequestFromArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume passes this level's request back to the parent, so the parent learns which
        // level is on screen again after the user comes back to it.
        if (getParentFragment() instanceof BankListingCallback) {
            BankListingCallback callback = (BankListingCallback) getParentFragment();
            callback.searchBankListing(request);
        }
    }

    private void loadRequestFromArguments() {
        request = Parcels.unwrap(getArguments().getParcelable("listing_request"));
        // With no request in the arguments, the screen is left through a back press.
        if (request == null && getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_bullion_bank_listing, container, false);
        initViews(view);
        return view;
    }

    @NonNull
    public BankListingPresenter createBankListingPresenter() {
        // The cast means only BullionAccountInfoActivity can host this fragment; the presenter
        // instance lives on the activity, and setRequest replaces its request each time a level
        // creates it.
        BankListingPresenter presenter = ((BullionAccountInfoActivity) getActivity()).bullionPresenter;
        presenter.setRequest(request);
        return presenter;
    }

    @NonNull
    public BankListingPresenter getBasePresenter() {
        // getPresenter is overridden to call this, so it must go to super rather than back to
        // getPresenter.
        return super.getPresenter();
    }

    /**
     * The same IDs are looked up twice: bankListingContainer and bankRecycler are the same view,
     * as are searchResultContainer and searchResultRecycler, so hiding a container hides its list.
     */
    @SuppressLint("CutPasteId")
    private void initViews(View view) {
        bankListingContainer = view.findViewById(R.id.tz_bank_listing_recycler);
        errorView = (ErrorView) view.findViewById(R.id.bullion_error_view);
        loadingView = view.findViewById(R.id.bullion_loading_view);
        emptyView = view.findViewById(R.id.bullion_empty_view);
        searchResultContainer = view.findViewById(R.id.tz_search_result_recycler);
        bankRecycler = (RecyclerView) view.findViewById(R.id.tz_bank_listing_recycler);
        bankLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        bankRecycler.setLayoutManager(bankLayoutManager);
        bankAdapter = new BankListAdapter();
        bankRecycler.setAdapter(bankAdapter);
        // Both adapters feed the same selection handler, so a tapped search result moves the chain
        // on just as a main-list row does.
        subscribeToSelections(bankAdapter);
        searchResultRecycler = (RecyclerView) view.findViewById(R.id.tz_search_result_recycler);
        searchResultRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        searchResultAdapter = new BankListAdapter();
        searchResultRecycler.setAdapter(searchResultAdapter);
        subscribeToSelections(searchResultAdapter);
        // Paging is wired to the main list only; search results are not paged.
        subscribeToPagination();

        searchBox = (ClearableEditText) view.findViewById(R.id.tv_bank_search_box);
        searchContainer = view.findViewById(R.id.tz_bank_search_container);
        observeSearchText();
    }

    private void setupSearchBox() {
        AppUtils.applyTypefaceRecursive(searchBox, ZalretoApplication.regularTypeface);
        searchBox.setOnClearListener(this);
        searchBox.setHint(getBasePresenter().getSearchHint(getContext(), request.entity));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // At the IFSC level the search box is hidden and the list margins are set to zero so the
        // list fills the space; the cast needs the recycler's parent to be a FrameLayout.
        if ("IFSC".equalsIgnoreCase(request.entity)) {
            ViewUtils.hide(searchContainer);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bankRecycler.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            bankRecycler.setLayoutParams(params);
        } else {
            // The listener and hint are set only for levels other than IFSC, so onClear is
            // never called back on the IFSC level.
            setupSearchBox();
        }

    }

    private void observeSearchText() {
        Action1<TextViewAfterTextChangeEvent> next = (TextViewAfterTextChangeEvent query) -> {
            String searchText = query.editable().toString();
            search(searchText);
        };
        Action1<Throwable> error = e -> Logger.log(logTag, (Object) e);
        // Each debounced change runs search with the full text of the box.
        ViewObservables.debouncedTextChanges(searchBox).subscribe(next, error);
    }

    private void search(String query) {
        // Blank or whitespace-only text such as "  " resets the overlay instead of searching, and
        // other text is trimmed, so " abc " is sent as "abc".
        if (query.trim().length() == 0) {
            resetSearchResults();
        } else {
            getBasePresenter().search(query.trim());
        }
    }

    /**
     * Empties the search adapter, hides the overlay and every status view, and shows the main list
     * again.
     */
    private void resetSearchResults() {
        searchResultAdapter.clear();
        ViewUtils.hide(searchResultRecycler, emptyView, errorView, loadingView);
        ViewUtils.show(bankRecycler);
    }

    private void subscribeToPagination() {
        Subscriber<Boolean> subscriber = new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An error ends the Rx stream, so after this no more pages are requested by
                // scrolling; only the loading state of the adapter is cleared.
                Logger.logError(logTag, e);
                setBankAdapterLoading(false);
            }

            @Override
            public void onNext(Boolean response) {
                if (bankAdapter != null) {
                    int currentCount = bankAdapter.getItemCount();
                    // Passes the item count minus one, so with 20 rows in the adapter the
                    // presenter gets 19.
                    getBasePresenter().loadPage(currentCount - 1);
                }
            }
        };
        // End-of-list signals that come closer together than 200 ms count as one, and debounce
        // emits on a timer thread, so observeOn moves the call to loadPage back to the main
        // thread.
        subscriptions.add(createScrollObservable()
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber));
    }

    @Override
    public void appendPage(BullionBankListingModel page) {
        // The loading state is cleared before the new rows are added.
        setBankAdapterLoading(false);
        bankAdapter.appendBanks(page.bankData);
    }

    private void setBankAdapterLoading(boolean loading) {
        bankAdapter.setLoading(loading);
    }

    @NonNull
    private Observable<Boolean> createScrollObservable() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                onSubscribeScroll(subscriber);
            }

            public void onSubscribeScroll(Subscriber<? super Boolean> subscriber) {
                bankRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Only downward scrolls of more than 10 pixels are checked.
                        if (dy > 10) {
                            // emits once per list size when the end of the list is reached
                            int count = bankLayoutManager.findFirstVisibleItemPosition() + bankLayoutManager.getChildCount();
                            // Example: if the first visible position is 12, 8 rows are attached
                            // and the adapter holds 20, then count is 20 and matches; with
                            // lastRequestedCount already 20 nothing is sent until the list grows.
                            if (count == bankLayoutManager.getItemCount() && lastRequestedCount != count) {
                                lastRequestedCount = count;
                                subscriber.onNext(true);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Both adapters use this for their tap stream; the subscription is added to subscriptions so
     * onDestroy ends it.
     */
    private void subscribeToSelections(BankListAdapter adapter) {
        Action1<BullionBankListingModel.BankData> onSelection = (BullionBankListingModel.BankData data) -> {
            if (getParentFragment() instanceof BankListingCallback) {
                BankListingCallback callback = (BankListingCallback) getParentFragment();
                try {
                    // The changes below go on a clone, so this level keeps its own request while
                    // the next level gets the new one.
                    BullionBankListingRequest updated = request.clone();
                    // A switch on a null String throws NullPointerException; an entity not in the
                    // list makes a tap do nothing.
                    switch (request.entity) {
                        case "BANK":
                            updated.bank = data.name;
                            updated.entity = "CITY";
                            callback.fetchBankListing(updated);
                            trackSelection(updated, getString(R.string.tz_sell_gold_bank_selected));
                            break;
                        case "CITY":
                            updated.city = data.name;
                            updated.entity = "BRANCH";
                            callback.fetchBankListing(updated);
                            trackSelection(updated, getString(R.string.tz_sell_gold_city_selected));
                            break;
                        case "BRANCH":
                            updated.branch = data.name;
                            updated.entity = "IFSC";
                            callback.fetchBankListing(updated);
                            trackSelection(updated, getString(R.string.tz_sell_gold_branch_selected));
                            break;
                        case "IFSC":
                            // The last level: bank and branch come from the request built at
                            // earlier levels, and address and IFSC come from the tapped row; no
                            // new level is fetched.
                            BullionBankDetails bank = new BullionBankDetails();
                            bank.branchName = request.branch;
                            bank.isValid = true;
                            bank.address = data.address;
                            bank.bankName = request.bank;
                            bank.ifscCode = data.ifsc;
                            callback.showData(bank);
                            AnalyticsTracker.trackEventWithChain(((BullionAccountInfoActivity) getActivity()).analyticsTracker,
                                    "bullion_bank_account_info", data.ifsc, data.address, getString(R.string.tz_sell_gold_ifsc_address_selected));
                    }
                } catch (CloneNotSupportedException e) {
                    // If clone fails the error is logged and the tap is ignored.
                    Logger.log(logTag, (Object) e);
                }
            }
        };
        subscriptions.add(adapter.getBankClicks().subscribe(onSelection));
    }

    /**
     * Sends the bank, city and branch of the updated request, so the name just picked is part of
     * the event.
     */
    private void trackSelection(BullionBankListingRequest req, String eventName) {
        AnalyticsTracker.trackEventWithIdentifiers(((BullionAccountInfoActivity) getActivity()).analyticsTracker,
                "bullion_bank_account_info", req.bank, req.city, req.branch, eventName);
    }

    /**
     * Keeps the listing in the view state, replaces all rows, scrolls to the top and hides the
     * search overlay.
     */
    @Override
    public void showData(BullionBankListingModel data) {
        super.showData(data);
        ((BankListingViewState) getViewState()).setBankListing(data);
        bankAdapter.setBanks(data.bankData);
        bankRecycler.scrollToPosition(0);
        ViewUtils.hide(searchResultRecycler);
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new BankListingViewState();
    }

    @Override
    public void loadData() {
        getBasePresenter().loadData();
    }

    /**
     * Shows search results over the main list, which is hidden along with the status views.
     */
    @Override
    public void showBanks(ArrayList<BullionBankListingModel.BankData> banks) {
        ViewUtils.show(searchResultContainer);
        ViewUtils.hide(bankListingContainer, emptyView, errorView);
        searchResultAdapter.setBanks(banks);
        searchResultRecycler.scrollToPosition(0);
    }

    /**
     * Shows the empty view with the query text put into the not-found message; the add-bank button
     * in it stays hidden.
     */
    @Override
    public void showAddBankForm() {
        ViewUtils.show(emptyView);
        View addBankBt = emptyView.findViewById(R.id.btn_bullion_empty_list);
        ViewUtils.hide(addBankBt);
        TextView notFoundText = (TextView) emptyView.findViewById(R.id.tv_bullion_empty_list_msg);
        notFoundText.setText(String.format(getString(R.string.tz_bullion_search_no_content_message),
                searchBox.getText()));
        ViewUtils.hide(bankListingContainer, searchResultContainer, errorView);
    }

    /**
     * Shows the error view as type 0; its retry runs the current search text again and hides the
     * error view.
     */
    @Override
    public void showEmptyView() {
        ViewUtils.show(errorView);
        ViewUtils.hide(bankListingContainer, searchResultContainer, searchResultContainer, emptyView);
        errorView.setErrorType(0);
        errorView.setErrorMessage(getString(R.string.tz_bullion_listing_error));
        errorView.setOnRetryListener(v -> {
            search(searchBox.getText().toString());
            ViewUtils.hide(errorView);
        });
    }

    /**
     * Same as showEmptyView but with error type 1.
     */
    @Override
    public void showAddBankButton() {
        ViewUtils.show(errorView);
        ViewUtils.hide(bankListingContainer, searchResultContainer, searchResultContainer, emptyView);
        errorView.setErrorType(1);
        errorView.setErrorMessage(getString(R.string.tz_bullion_listing_error));
        errorView.setOnRetryListener(v -> {
            search(searchBox.getText().toString());
            ViewUtils.hide(errorView);
        });
    }

    /**
     * Hides every other view and shows only the loading view.
     */
    @Override
    public void hideAddBankButton() {
        ViewUtils.hide(emptyView, searchResultContainer, errorView, bankListingContainer);
        ViewUtils.show(loadingView);
    }

    @Override
    public void showBankSelection() {
        ViewUtils.hide(loadingView);
    }

    @Override
    public void hideBankSelection() {
        setBankAdapterLoading(false);
    }

    /**
     * The views given to the LCE base are: content is emptyView, data is bankListingContainer,
     * error and empty are both errorView.
     */
    @Override
    public View getContentView() {
        return emptyView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return bankListingContainer;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getEmptyView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public void showError(Throwable e) {
        // After the base shows the error, retry reloads through the presenter instead of running a
        // search.
        super.showError(e);
        errorView.setErrorType(1);
        errorView.setOnRetryListener(v -> getBasePresenter().reload());
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        errorView.setErrorType(0);
        errorView.setOnRetryListener(v -> getBasePresenter().reload());
    }

    @Override
    public void showContent() {
        // After the base shows its content view, which here is emptyView, the view gets the
        // no-banks-found message in bold, with its button hidden and the lists and error view
        // hidden.
        super.showContent();
        View btAddBank = emptyView.findViewById(R.id.btn_bullion_empty_list);
        ViewUtils.hide(btAddBank);
        TextView message = (TextView) emptyView.findViewById(R.id.tv_bullion_empty_list_msg);

        message.setTypeface(ZalretoApplication.boldTypeface);
        ViewUtils.setText(message, getString(R.string.tz_no_banks_found));
        ViewUtils.hide(bankListingContainer, searchResultContainer, errorView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the pagination and selection subscriptions that were gathered in subscriptions.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onClear() {
        // Called when the box's clear control is used; it is set as listener only on levels other
        // than IFSC.
        resetSearchResults();
    }
}
