/*
 * Shows the user's transaction history as a paged RecyclerView and drives paging through
 * UserTransactionsPresenter. The first page arrives through the LCE base class into handleData. An
 * empty first page switches to older orders via loadOldOrders, after which resetPagination sets
 * isOldData and later pages come from loadOldPage instead of loadPage. Scroll events, debounced
 * and checked by ScrollCheckAction, call loadNextPage, and each reply lands in showOrders,
 * removeFooterProgress or showNoData. The adapter's list ends with either a progress row, meaning
 * more can be loaded, or a footer row, meaning the end, and most list edits assume and rewrite
 * that last row.
 */
package com.zalreto.activity.user.transaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.user.transaction.data.UserOrdersLiteData;
import com.zalreto.network.NetworkUtils;
import com.zalreto.view.mvperrorview.UserTranxErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserTransactionsHistoryFragment extends MvpLceFragment<UserTransactionsView, UserTransactionsPresenter, UserOrdersLiteData> implements UserTransactionsView {
    private UserTranxErrorView   errorView;

    /**
     * Last page number requested. It is raised by one before each request and set back to 0 when
     * switching to older orders.
     */
    protected int     currentPage     = 0;
    /**
     * Page count taken from the first response and replaced by resetPagination. loadNextPage
     * requests nothing once currentPage passes it.
     */
    protected int     totalPages;
    /**
     * Set by resetPagination. It selects loadOldPage over loadPage and stops showOrders from
     * closing the list on a short or last page.
     */
    protected boolean isOldData       = false;
    /**
     * Package-visible, like canLoadMore, because ScrollCheckAction reads both.
     */
    LinearLayoutManager layoutManager;
    /**
     * Cleared whenever the end footer is added or removeFooterProgress runs, and set again by
     * resetPagination. While it is false, scrolling requests nothing.
     */
    boolean canLoadMore = true;
    /**
     * True while a page request from loadNextPage has not yet been answered.
     */
    private boolean isPageLoading = false;

    private UserTransactionAdapter adapter;
    private RecyclerView recyclerView;
    private View loaderView;
    private View listView;
    /**
     * Becomes false when the first response is null or has no rows. showNoData then shows the full
     * empty screen instead of only trimming the footer.
     */
    private boolean          hasData   = true;

    private CompositeSubscription subscriptions;

    private UserTransactionInterface listener;

    /**
     * Both LCE callbacks lead to handleData: showData passes through onDataLoaded, which also runs
     * the base showAnimatedData via displayData.
     */
    @Override
    public void showAnimatedData(UserOrdersLiteData data) {
        displayData((UserOrdersLiteData) data);
    }

    @Override
    public void showData(UserOrdersLiteData data) {
        onDataLoaded((UserOrdersLiteData) data);
    }

    public static UserTransactionsHistoryFragment newInstance() {
        return new UserTransactionsHistoryFragment();
    }

    public UserTransactionsHistoryFragment() {

    }

    @Override
    public ViewState createViewState() {
        return new UserTransactionsViewState();
    }

    /**
     * With no restored view state, the first page is fetched right away.
     */
    @Override
    public void onNewViewStateInstance() {
        ((UserTransactionsPresenter) getPresenter()).reloadOrders();
    }

    @Override
    public UserTransactionsPresenter createPresenter() {
        return new UserTransactionsPresenter();
    }

    /**
     * All three state getters return the same errorView and reconfigure it on each call, so the
     * last getter called decides its text, visibility and button action. This one shows the
     * no-transactions message with a button leading home.
     */
    @Override
    public View getContentView() {

        errorView.setErrorType(0);
        errorView.setTitle(getString(AppResources.StringRes.tz_no_trnx));
        errorView.descriptionView.setVisibility(View.VISIBLE);
        errorView.setDescription(ZalretoApplication.getInstance().getProviderComponent().stringProvider().getString(getContext(), "deals_payment_failed_status"));
        errorView.actionView.setVisibility(View.VISIBLE);
        errorView.actionView.setTextColor(getResources().getColor(AppResources.ColorRes.gray));

        ZalretoApplication.getInstance().getProviderComponent().textHelper().apply(errorView.descriptionView, 8);
        errorView.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = ZalretoApplication.getInstance().getProviderComponent().intentProvider().getHomeIntent();
                if (intent != null) {
                    // Clears activities above an existing home screen and reuses that screen
                    // instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    // listener is the host activity, cast in onAttach.
                    listener.onNoIntentFallback();
                }
            }
        });

        errorView.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return errorView;
    }

    @Override
    public View getDataView() {
        return listView;
    }

    @Override
    public View getDataAnimatedView() {
        return listView;
    }

    @Override
    public View getErrorView() {
        // Error type 1, with a retry button that reloads the first page from scratch.
        errorView.setErrorType(1);
        errorView.setTitle(getString(AppResources.StringRes.tz_mvp_internet_not_connected));
        errorView.actionView.setVisibility(View.GONE);
        errorView.descriptionView.setVisibility(View.VISIBLE);
        errorView.descriptionView.setText(AppResources.StringRes.tz_no_data_error_line3);
        errorView.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((UserTransactionsPresenter) getPresenter()).reloadOrders();
            }
        });
        return errorView;
    }

    @Override
    public View getEmptyView() {
        errorView.setErrorType(0);
        errorView.setTitle(getString(AppResources.StringRes.tz_no_data_error_line1));
        errorView.actionView.setVisibility(View.GONE);
        errorView.descriptionView.setVisibility(View.VISIBLE);
        errorView.descriptionView.setText(AppResources.StringRes.tz_no_data_error_line3);
        errorView.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((UserTransactionsPresenter) getPresenter()).reloadOrders();
            }
        });
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    /**
     * Runs the base showData and then displayData, so both base transitions happen before
     * handleData sees the data.
     */
    public void onDataLoaded(UserOrdersLiteData data) {
        super.showData(data);
        displayData(data);
    }

    public void displayData(UserOrdersLiteData data) {
        super.showAnimatedData(data);
        handleData(data, false);
    }

    /**
     * Stores the data in the view state so it can be restored, then fills the list. An empty first
     * page falls back to older orders. A non-empty one sets the rows plus a trailing progress row,
     * and a page shorter than pageSize, for example 7 rows of 10, swaps that row for the end
     * footer. A null response shows the loader and asks for older orders. The only caller,
     * displayData, passes refreshed as false.
     */
    private void handleData(UserOrdersLiteData orderData, boolean refreshed) {
        if (orderData != null) {
            ((UserTransactionsViewState) getViewState()).setOrderData(orderData);
            // pageMetaData is read before data is checked, so a non-null response must carry it.
            totalPages = orderData.pageMetaData.totalPages;
            if (orderData.data.size() == 0) {
                if (!refreshed) {
                    hasData = false;
                    ((UserTransactionsPresenter) getPresenter()).loadOldOrders();
                }
            } else {
                getLoadingView().setVisibility(View.GONE);
                adapter.setOrders(orderData.data);
                adapter.showFooterProgress();

                if (orderData.data.size() < orderData.pageMetaData.pageSize) {
                    addFooter();
                }
            }
        } else {
            if (!refreshed) {
                hasData = false;
                adapter.showFooterProgress();
                showLoader();
                ((UserTransactionsPresenter) getPresenter()).loadOldOrders();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(AppResources.LayoutRes.tz_user_new_trrx_frag_layout, container, false);
        // Created before anything below adds to it. onDestroy unsubscribes everything it holds.
        subscriptions = new CompositeSubscription();
        loaderView = v.findViewById(AppResources.IdRes.trnx_loader);
        errorView = (UserTranxErrorView) v.findViewById(AppResources.IdRes.trnx_error_view);
        recyclerView = (RecyclerView) v.findViewById(AppResources.IdRes.user_orders_list);
        listView = recyclerView;
        adapter = new UserTransactionAdapter(getActivity());

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        errorView.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((UserTransactionsPresenter) getPresenter()).reloadOrders();
            }
        });

        // Handles the adapter's load-more event: the last row is replaced by a progress row and
        // the first page of older orders is requested. Delivery is moved to the main thread
        // because the list is edited.
        subscriptions.add(adapter.loadMoreSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>()
        {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String event) {
                adapter.orders.remove(adapter.getOrders().size() - 1);
                adapter.showFooterProgress();
                ((UserTransactionsPresenter) getPresenter()).loadOldOrders();
            }
        }));

       // Must run after recyclerView and subscriptions are set.
       setupScrollPagination();

        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Fails fast with a clear message when the host activity does not implement the
            // callback interface.
            listener = (UserTransactionInterface) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement UserTransactionInterface");
        }
    }

    /**
     * Emits once per scroll callback. debounce passes an event only after scrolling has been quiet
     * for 200 ms, so ScrollCheckAction runs once per pause rather than on every scroll step.
     */
    private void setupScrollPagination() {
        Observable<Void> scrollObservable = Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        subscriber.onNext(null);
                    }
                });
            }
        }).debounce(200, TimeUnit.MILLISECONDS);

        subscriptions.add(scrollObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ScrollCheckAction.create(this)));
    }

    public interface UserTransactionInterface {
        void onNoIntentFallback();
    }

    /**
     * Called when paging has no more to give. It clears the in-flight flag, drops a trailing
     * progress row if present and stops scroll-driven loads.
     */
    @Override
    public void removeFooterProgress() {
        isPageLoading = false;
        if (hasFooterProgress()) {
            adapter.getOrders().remove(adapter.getOrders().size() - 1);
        }
        adapter.notifyDataSetChanged();
        canLoadMore = false;
    }

    /**
     * Ignores calls while a request is pending. The counter advances before the range check: with
     * totalPages 3 and currentPage 3 it becomes 4 and nothing is sent. A request goes out only
     * when the last row is a progress row, and it goes to the current or the older orders request
     * depending on isOldData.
     */
    final void loadNextPage() {
        if (isPageLoading) {
            return;
        }
        currentPage = currentPage + 1;
        if(currentPage <= totalPages) {
            if (!isOldData) {
                if (adapter.orders.get(adapter.orders.size() - 1).isFooterProgress) {
                    isPageLoading = true;
                    ((UserTransactionsPresenter) getPresenter()).loadPage(currentPage);
                }
            } else {
                if (adapter.orders.get(adapter.orders.size() - 1).isFooterProgress) {
                    isPageLoading = true;
                    ((UserTransactionsPresenter) getPresenter()).loadOldPage(currentPage);
                }
            }
        }
    }

    /**
     * Handles a page reply. A null reply on current orders closes the list with the end footer,
     * while a null reply on older orders only removes the progress row. Otherwise the progress row
     * is replaced by the new rows and a fresh progress row. On current orders that row becomes the
     * end footer when the page is short or is the last one, for example currentPage 2 of
     * totalPages 2.
     */
    @Override
    public void showOrders(UserOrdersLiteData orders) {
        isPageLoading = false;
        if(orders == null && !isOldData){
            adapter.getOrders().remove(adapter.getOrders().size() - 1);
            addFooter();
        }else if (orders == null) {
            if (hasFooterProgress()) {
                removeFooterProgress();
            }
        }else {
            if (hasFooterProgress()) {
                adapter.getOrders().remove(adapter.getOrders().size() - 1);
            }
            adapter.appendOrders(orders.data);
            adapter.showFooterProgress();
            if (orders.data.size() < orders.pageMetaData.pageSize && !isOldData) {
                addFooter();
            }
            if (currentPage >= totalPages && !isOldData) {
                addFooter();
            }
        }
    }

    /**
     * Returns false for a missing or empty list, so the last-row read is skipped.
     */
    private boolean hasFooterProgress() {
        return adapter.getOrders() != null &&
                !adapter.getOrders().isEmpty() ?
                adapter.getOrders().get(adapter.getOrders().size() - 1).isFooterProgress : false;
    }

    private void addFooter() {
        // Does nothing if the list already ends with the footer, so showOrders can call it twice
        // for one page without adding two footers.
        if(!adapter.orders.get(adapter.orders.size() - 1).isFooter) {
            if (adapter.getOrders().get(adapter.getOrders().size() - 1).isFooterProgress) {
                adapter.getOrders().remove(adapter.getOrders().size() - 1);
            }

            canLoadMore = false;
            List<UserOrdersLiteData.UserOrderData> footerList = new ArrayList<>();
            UserOrdersLiteData.UserOrderData finalItem = new UserOrdersLiteData.UserOrderData();
            finalItem.isFooter = true;
            footerList.add(finalItem);
            adapter.appendOrders(footerList);
        }
    }

    /**
     * With rows already shown, only the end footer is removed. With nothing shown, the
     * no-transactions screen replaces the list and the loader.
     */
    @Override
    public void showNoData() {
        isPageLoading = false;
        if(hasData) {
            List<UserOrdersLiteData.UserOrderData> currentOrders = adapter.getOrders();
            for (UserOrdersLiteData.UserOrderData n : currentOrders) {
                if (n.isFooter) {
                    currentOrders.remove(n);
                    // Stopping right after the removal keeps the for-each iterator from advancing
                    // over a modified list, which would throw ConcurrentModificationException.
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }else{
            getContentView().setVisibility(View.VISIBLE);
            getDataAnimatedView().setVisibility(View.GONE);
            getLoadingView().setVisibility(View.GONE);
        }
    }

    /**
     * Switches paging to older orders starting from page 1. The end footer is removed and the
     * counters and flags are reset so loadNextPage can send requests again.
     */
    @Override
    public void resetPagination(int totalPages) {
        List<UserOrdersLiteData.UserOrderData> currentOrders = adapter.getOrders();
        for(UserOrdersLiteData.UserOrderData n :currentOrders){
            if(n.isFooter){
                currentOrders.remove(n);
                break;
            }
        }
        isOldData = true;
        isPageLoading = false;
        currentPage = 0;
        this.totalPages = totalPages;
        canLoadMore = true;
    }

    @Override
    public void showLoader() {
        if(getLoadingView()!=null) {
            getLoadingView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoader() {
        if(getLoadingView()!=null) {
            getLoadingView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes the adapter and scroll subscriptions.
        NetworkUtils.unsubscribe(subscriptions);
    }
}
