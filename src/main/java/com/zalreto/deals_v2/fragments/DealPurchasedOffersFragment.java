/*
 * Lists the deals a user has purchased and pages in more as the list scrolls, or shows a coupon
 * panel when the response has no offers. The MVP base passes each response to setData and
 * bindData. bindData chooses between the offer list and the coupon panel. bindData and appendPage
 * both send offer pages through displayPage, which updates loadedCount and totalCount and appends
 * to the adapter. A debounced scroll subject compares those two counts to either ask the presenter
 * for the next page or stop paging. The coupon panel's text view and button both copy the shown
 * code, and the button also opens the link kept in couponCode.
 */
package com.zalreto.deals_v2.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.deals_v2.adapter.PurchasedDealsAdapter;
import com.zalreto.deals_v2.model.DealsPurchasedData;
import com.zalreto.deals_v2.presenter.DealPurchasedPresenter;
import com.zalreto.deals_v2.views.DealPurchasedView;
import com.zalreto.deals_v2.viewstate.DealPurchasedViewState;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;

import rx.Subscriber;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Purchased deals screen
 */
public class DealPurchasedOffersFragment extends MvpLceFragment implements View.OnClickListener,DealPurchasedView {

    private static final String                     TAG = DealGenericListFragment.class.getSimpleName();
    private PurchasedDealsAdapter   adapter;
    private View                    contentView;
    private ErrorView               errorView;
    private ProgressBar             loader;
    private TextView                noInternetText;
    private View                    emptyView;
    /**
     * Total reported with each page; loading continues while loadedCount is below it.
     */
    private int                     totalCount;
    private rx.subscriptions.CompositeSubscription                 subscriptions;
    /**
     * Created with the fragment, so it outlives views; each onCreateView subscribes to it again
     * after onDestroyView clears the old subscription.
     */
    private rx.subjects.PublishSubject<Boolean>        scrollSubject = rx.subjects.PublishSubject.create();
    /**
     * Offset plus size of the last page shown, used as the offset of the next request.
     */
    private int                     loadedCount;
    private View                    noOffersView;
    private Button                  couponButton;
    private TextView                couponCodeText;
    private TextView                titleText;
    private TextView                subtitleText;
    /**
     * Holds the no-offers deeplink, not the code text; onClick opens it.
     */
    private String                  couponCode;

    /**
     * The base class is used without type arguments, so these overrides cast to DealsPurchasedData
     * and forward to the typed overloads. Any other type throws ClassCastException.
     */
    @Override
    public void bindData(Object data) {
        bindData((DealsPurchasedData) data);
    }

    @Override
    public void setData(Object data) {
        setData((DealsPurchasedData) data);
    }

    public static DealPurchasedOffersFragment newInstance() {
        return new DealPurchasedOffersFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        setHasOptionsMenu(true);
        loadedCount = 0;
        totalCount = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The scroll subscription belongs to the view; onCreateView subscribes again.
        subscriptions.clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh adapter, scroll listener and scroll subscription are built for each new view,
        // while the paging counters live in fields and carry over.
        View     v               = inflater.inflate(R.layout.frag_deal_purchased_offer, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        Toolbar toolbar = (Toolbar) v.findViewById(R.id.toolbar_main);
        RecyclerView view = (RecyclerView) v.findViewById(R.id.content_state);
        view.setLayoutManager(layoutManager);
        contentView = view;
        loader = (JhampakView) v.findViewById(R.id.loader_state);
        // The loader is shown at once, before any data arrives.
        loader.setVisibility(View.VISIBLE);
        errorView = (ErrorView) v.findViewById(R.id.deal_error_state);
        noInternetText = (TextView) v.findViewById(R.id.no_internet_text);
        emptyView = v.findViewById(R.id.deal_empty_state);
        noOffersView = v.findViewById(R.id.no_offers_purchased);
        couponButton = (Button) v.findViewById(R.id.no_offers_purchased_button);
        couponCodeText = (TextView) v.findViewById(R.id.no_offers_purchased_coupon_code);
        titleText = (TextView) v.findViewById(R.id.no_offers_purchased_title);
        subtitleText = (TextView) v.findViewById(R.id.no_offers_purchased_subtitle);
        couponButton.setOnClickListener(this);
        adapter = new PurchasedDealsAdapter(getActivity());
        view.setAdapter(adapter);
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward moves of more than 30 pixels in one callback emit.
                if (dy > 30) {
                    scrollSubject.onNext(true);
                }
            }
        });
        observeScrollLoadMore();
        setupToolbar(true, toolbar, getString(R.string.deals_purchased_offer_name));
        // throttleFirst passes the first tap and drops the rest for one second, so rapid taps copy
        // and toast once.
        com.jakewharton.rxbinding.view.RxView.clicks(couponCodeText)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(s -> copyCouponCode(s));
        return v;
    }

    /**
     * Copies the text shown at tap time, so it follows the latest bindCouponInfo.
     */
    private void copyCouponCode(Void aVoid) {
        AppUtils.copyToClipboard(getActivity(), couponCodeText.getText().toString());
        ZalretoApplication.getInstance().showToast("Coupon code " + couponCodeText.getText().toString() + " copied to your clipboard.");
    }

    public void setData(DealsPurchasedData data) {
        // Binds first, then hands the data to the base class.
        bindData(data);
        super.setData(data);
    }

    /**
     * A page with offers takes priority over the no-offers panel. When offers are empty or null
     * and noOffers is also null, nothing here changes the views.
     */
    public void bindData(DealsPurchasedData data) {
        super.bindData(data);
        if (data != null){
            DealsPurchasedData.DealsPurchasedDataItem[] offers = data.offers;
            DealsPurchasedData.DealsPurchasedDataModelNoOffersPurchased noOffers = data.noOffers;
            if (!CollectionUtils.isEmpty(offers)) {
                ViewUtils.hide(noOffersView);
                displayPage(data);
                // Example: 8 offers with totalCount 8 means one page held everything, so the
                // loading item is removed here rather than by the scroll check.
                if (offers.length == data.totalCount) {
                    adapter.removeLoadingItem();
                }
                trackPurchasedDealOpened("has_offer");
            } else if (noOffers != null){
                // Hides both the list and the loader, so only the coupon panel remains.
                ViewUtils.hide(contentView, loader);
                ViewUtils.show(noOffersView);
                bindCouponInfo(noOffers);
                trackPurchasedDealOpened("no_offer");
            }
        }
    }

    @Override
    public void appendPage(DealsPurchasedData data) {
        if (data != null && !CollectionUtils.isEmpty(data.offers)) {
            displayPage(data);
        }
    }

    /**
     * Example: offset 20 with 10 offers and totalCount 45 gives loadedCount 30, which is tracked
     * and becomes the next request offset.
     */
    private void displayPage(DealsPurchasedData data) {
        totalCount = data.totalCount;
        loadedCount = data.offset + data.offers.length;
        trackDealListCount(loadedCount);
        ((DealPurchasedViewState) getViewState()).bindData(data);
        addOffers(data.offers);
    }

    private void bindCouponInfo(DealsPurchasedData.DealsPurchasedDataModelNoOffersPurchased noOffers) {
         couponCodeText.setText(noOffers.couponCode);
         couponButton.setText(noOffers.buttonText);
         titleText.setText(noOffers.title);
         subtitleText.setText(noOffers.subtitle);
         couponCode = noOffers.deeplink;
    }



    /**
     * There is no subscribeOn here. debounce emits on a computation thread by default, and
     * observeOn brings the check back to the main thread before it touches the adapter.
     */
    private void observeScrollLoadMore() {
        subscriptions.add(scrollSubject
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(TAG, e);
                    }

                    @Override
                    public void onNext(Boolean bool) {
                        // Example: loadedCount 30 of 45 requests offset 30. At 45 of 45, the
                        // loading item is removed and this subscriber unsubscribes itself, so
                        // later scrolls do nothing until a new view subscribes again.
                        if (loadedCount < totalCount) {
                            ((DealPurchasedPresenter) getPresenter()).loadNextPage(loadedCount);
                        } else {
                            adapter.removeLoadingItem();
                            unsubscribe();
                        }
                    }
                }));
    }

    /**
     * Removes the loading item before appending, so the new offers follow the existing ones
     * directly.
     */
    private void addOffers(DealsPurchasedData.DealsPurchasedDataItem[] offers) {
        if (!CollectionUtils.isEmpty(offers)) {
            adapter.removeLoadingItem();
            adapter.addAll(Arrays.asList(offers));
            adapter.notifyItemsChanged();
        }
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new DealPurchasedPresenter();
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        return new DealPurchasedViewState();
    }

    @Override
    public void reload() {
        ((DealPurchasedPresenter) getPresenter()).reload();
    }

    @Override
    public View getParentRecyclerView() {
        return contentView;
    }

    @Override
    public View getContentView() {
        return getParentRecyclerView();
    }

    /**
     * The same ErrorView serves as both the error view and the error state view.
     */
    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getEmptyStateView() {
        return emptyView;
    }

    @Override
    public View getErrorStateView() {
        return errorView;
    }

    @Override
    public void showNetworkError(Throwable t) {
        super.showNetworkError(t);
        errorView.setErrorType(0);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                ((DealPurchasedPresenter) getPresenter()).reload();
            }
        });
    }

    @Override
    public View getLoadingView() {
        return loader;
    }

    @Override
    public void showError(Throwable t) {
        super.showError(t);
        errorView.setErrorType(1);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                ((DealPurchasedPresenter) getPresenter()).reload();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_offers_purchased_button:
                if (!TextUtils.isEmpty(couponCode)) {
                    if (couponCodeText != null) {
                        AppUtils.copyToClipboard(getActivity(), couponCodeText.getText().toString());
                        Toast.makeText(ZalretoApplication.getInstance(), "Coupon code " + couponCodeText.getText()
                                .toString() + " copied to your clipboard.", Toast.LENGTH_SHORT).show();
                    }
                    DeepLinkRouter.create(couponCode).open(getActivity());
                    trackPurchasedCta();
                }
                break;
            default:
                break;
        }
    }

    //used to setup the toolbar
    private void setupToolbar(boolean downArrow, Toolbar toolbar, String title) {
        // While detached this does nothing, and the toolbar stays unset.
        if (getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(downArrow);
            AppUtils.styleToolbar(toolbar, ZalretoApplication.toolbarColor);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(10.0F);
            }
        }
    }

    /**
     * Sends the running count as a string value; for example, 30 is sent as "30".
     */
    private void trackDealListCount(int count) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder
                .category("deal")
                .actionResId(R.string.deal_list_count)
                .screen("screen_deal_list")
                .source("purchased_deals")
                .value("" + count);
        Analytics.track(builder);
    }

    /**
     * offerState is "has_offer" or "no_offer", as passed by bindData.
     */
    private void trackPurchasedDealOpened(String offerState) {
        Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.category("deal")
                .actionResId(R.string.deal_purchased_deal_opened)
                .screen("screen_purchased_offer_deals")
                .source(offerState);
        Analytics.track(builder);
    }

    private void trackPurchasedCta() {
        // Tracks only when the subtitle, code and button texts are all non-empty, sending them as
        // source, value and extra.
        if (!TextUtils.isEmpty(subtitleText.getText().toString()) && !TextUtils.isEmpty(couponCodeText.getText().toString())
                && !TextUtils.isEmpty(couponButton.getText().toString())) {
            Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
            builder.category("deal")
                    .actionResId(R.string.deal_purchased_deal_empty_cta)
                    .screen("screen_deal_list")
                    .source(subtitleText.getText().toString())
                    .value(couponCodeText.getText().toString())
                    .extra(couponButton.getText().toString());
            Analytics.track(builder);
        }
    }
}
