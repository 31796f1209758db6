/*
 * Shows the user's purchased deals as a paged list, or a "no offers purchased" panel with a coupon
 * code and a call-to-action button when the list is empty. The presenter delivers pages through
 * showData and showDeals, and both feed bindOffers. bindOffers updates the paging counters and the
 * view state, then appends the cards. Scrolling down pushes events into scrollSubject. After a 200
 * ms debounce they either request the next offset from the presenter or end paging. Every display
 * path also sends analytics events through ClickEvents.
 */
package com.valvaro.deals_v2.fragments;

import android.content.Intent;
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
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.ThemeUtils;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.deals_v2.adapter.DealsAdapter;
import com.valvaro.deals_v2.model.DealCardData;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.model.DealNoOffersPurchased;
import com.valvaro.deals_v2.presenter.DealListPresenter2;
import com.valvaro.deals_v2.viewstate.DealListViewState;
import com.valvaro.deals_v2.views.DealListView;

import deals.module.resources.R;
import in.garmefen.mvp.lce.MvpLceFragment;
import host.provider.ProviderHelper;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class DealPurchasedOffersFragment extends MvpLceFragment<DealListView, DealListPresenter2, DealGenericList> implements View.OnClickListener, DealListView {

    private static final String TAG = DealPurchasedOffersFragment.class.getSimpleName();
    private View contentView, emptyStateView, noOffersView;
    private View loaderView;
    private ErrorView errorView;
    private Button noOffersButton;
    TextView couponCodeText;
    private TextView titleText, noInternetText, subtitleText, yourCodeView;
    /**
     * totalCount and nextOffset are the paging cursor, and both are reset in onCreate.
     * offlineOfferType keeps -1 when no "type_offline_offer" argument is given, which makes
     * createPresenter use the no-argument constructor.
     */
    private int totalCount, nextOffset, offlineOfferType = -1;
    private DealsAdapter adapter;
    private CompositeSubscription subscriptions;
    /**
     * Receives one true for each downward scroll step of more than 30 pixels; scheduleNextPageLoad
     * collapses these into page requests.
     */
    private rx.subjects.PublishSubject<Boolean> scrollSubject = rx.subjects.PublishSubject.create();
    /**
     * Deep link for the empty-state button; onClick does nothing while it is null or empty.
     */
    private String link;
    private ProviderHelper providerHelper;

    public static DealPurchasedOffersFragment newInstance(Bundle args) {
        DealPurchasedOffersFragment fragment = new DealPurchasedOffersFragment();
        // With null args the fragment has no arguments, so onCreate leaves offlineOfferType at -1.
        if (args != null)
            fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView so that it outlives view recreation;
        // onDestroyView only clears it, and onDestroy disposes it.
        subscriptions = new CompositeSubscription();
        if (getArguments() != null) {
            offlineOfferType = getArguments().getInt("type_offline_offer", -1);
        }
        setHasOptionsMenu(true);
        nextOffset = 0;
        totalCount = 0;
        providerHelper = ZalretoApplication.getInstance().getProviderComponent().getProviderHelper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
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
        final View rootView = inflater.inflate(R.layout.tz_frag_deal_purchased_offer, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar_main);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.content_state);
        recyclerView.setLayoutManager(layoutManager);
        contentView = recyclerView;
        loaderView = (JhampakView) rootView.findViewById(R.id.loader_state);
        // Loader is visible from inflation, so it shows until the first showData or error
        // callback.
        loaderView.setVisibility(View.VISIBLE);
        errorView = (ErrorView) rootView.findViewById(R.id.deal_error_state);
        noInternetText = (TextView) rootView.findViewById(R.id.no_internet_text);
        emptyStateView = rootView.findViewById(R.id.deal_empty_state);
        noOffersView = rootView.findViewById(R.id.no_offers_purchased);
        noOffersButton = (Button) rootView.findViewById(R.id.no_offers_purchased_button);
        couponCodeText = (TextView) rootView.findViewById(R.id.no_offers_purchased_coupon_code);
        titleText = (TextView) rootView.findViewById(R.id.no_offers_purchased_title);
        subtitleText = (TextView) rootView.findViewById(R.id.no_offers_purchased_subtitle);
        yourCodeView = (TextView) rootView.findViewById(R.id.tz_your_code);
        noOffersButton.setOnClickListener(this);
        adapter = new DealsAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 30) {
                    scrollSubject.onNext(true);
                }
            }
        });
        // Must run after adapter is set, because the subscriber calls adapter.removeLoadingItem
        // when paging is finished.
        scheduleNextPageLoad();
        setupToolbar(true, toolbar, getString(R.string.tz_deals_purchased_offer_name));
        providerHelper.bindCouponViews(couponCodeText,yourCodeView);
        // throttleFirst lets at most one copy and toast through per second when the code is tapped
        // repeatedly.
        RxView.clicks(couponCodeText)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    AppUtils.copyToClipboard(getActivity(), couponCodeText.getText().toString());
                    ZalretoApplication.getInstance()
                            .showToast("Coupon code " + couponCodeText.getText().toString() + " copied to your clipboard.");
                });
        return rootView;
    }

    @Override
    public void showData(DealGenericList data) {
        // Binds the list first and only then lets the base class switch the visible LCE state.
        showAnimatedData(data);
        super.showData(data);
    }

    public void showAnimatedData(DealGenericList data) {
        super.showAnimatedData(data);
        if (data != null) {
            DealCardData[] offersList = data.data;
            DealNoOffersPurchased noOffersPurchased= data.noOffersPurchased;
            // A non-empty page wins over the no-offers payload; if both are absent, nothing is
            // shown or tracked.
            if (!StringUtils.isEmptyArray(offersList)) {
                ViewUtils.hide(noOffersView);
                bindOffers(data);
                // Compares this page's length with the server total, for example 8 cards with
                // count 8, so the trailing spinner is dropped when nothing more can be fetched.
                if (offersList.length == data.count.intValue()) {
                    //All offers displayed by far. No need to display loading anymore
                    adapter.removeLoadingItem();
                }
                trackPurchasedDealOpened("has_offer");
            } else if (noOffersPurchased!=null) {
                ViewUtils.hide(contentView, loaderView);
                ViewUtils.show(noOffersView);
                showNoOffers(noOffersPurchased);
                trackPurchasedDealOpened("no_offer");
            }

        }
    }

    @Override
    public void showDeals(DealGenericList data) {
        if (data != null && !StringUtils.isEmptyArray(data.data)) {
            bindOffers(data);
        }
    }

    private void bindOffers(DealGenericList data) {
        totalCount = data.count;
        // The next request starts after the last card received; for example, offset 20 with 10
        // cards gives nextOffset 30, and with count 30 the next scroll stops paging.
        int currentCount = data.offset + data.data.length;
        nextOffset = currentCount;
        trackDealCount(nextOffset);
        DealListViewState viewState = (DealListViewState) getViewState();
        // Stores the latest page in the view state so that it can be restored.
        viewState.setDeal(data);
        showOffers(data.data);
    }

    private void showNoOffers(DealNoOffersPurchased noOffersPurchased) {
        couponCodeText.setText(noOffersPurchased.couponCode);
        // Tints the code with the theme's primary colour to mark it as tappable for copying.
        couponCodeText.setTextColor(ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, getActivity()));

        noOffersButton.setText(noOffersPurchased.buttonText);
        titleText.setText(noOffersPurchased.title);
        subtitleText.setText(noOffersPurchased.subTitle);
        // Saved for onClick, which only launches when this is non-empty.
        link = noOffersPurchased.link;


    }

    private void scheduleNextPageLoad() {
        // The debounce waits for 200 ms without scroll events, so a fling produces one request.
        // observeOn keeps the presenter and adapter calls on the main thread.
        subscriptions.add(scrollSubject.debounce(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, e);
            }

            @Override
            public void onNext(Boolean visible) {
                // While the cursor is below the total, this asks for the next page. After a load,
                // bindOffers moves nextOffset forward before the next debounced event.
                if (nextOffset < totalCount) {
                    ((DealListPresenter2) getPresenter()).loadDeals(nextOffset);
                } else {
                    adapter.removeLoadingItem();
                    // nothing left to page in
                    unsubscribe();
                }
            }
        }));
    }

    private void showOffers(DealCardData[] cards) {
        if (!StringUtils.isEmptyArray(cards)) {
            // The loading row is removed before the new cards are appended and then re-added, so
            // it always stays as the last row.
            adapter.removeLoadingItem();
            adapter.addDeals(Arrays.asList(cards));
            adapter.addLoadingItem();
        }
    }

    @NonNull
    @Override
    public DealListPresenter2 createPresenter() {
        // A type passed through arguments selects the presenter constructor that takes it.
        if(offlineOfferType != -1)
        { return new DealListPresenter2(offlineOfferType);
        }

        return new DealListPresenter2();
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new DealListViewState();
    }

    @Override
    public void loadData() {
        ((DealListPresenter2) getPresenter()).loadData();
    }

    @Override
    public View getDataAnimatedView() {
        return contentView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getContentView() {
        // The LCE content slot maps to the empty-state view, while the data slot is the
        // RecyclerView.
        return emptyStateView;
    }

    @Override
    public View getEmptyView() {
        // Empty and error share one ErrorView; showEmpty and showError tell them apart with the
        // error type.
        return errorView;
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        // Type 0 marks the empty case and type 1 in showError marks a failure; both retry actions
        // hide the view and reload from the start.
        errorView.setErrorType(0);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                ((DealListPresenter2) getPresenter()).loadData();
            }
        });
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        errorView.setErrorType(1);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                ((DealListPresenter2) getPresenter()).loadData();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.no_offers_purchased_button) {
            // The coupon code is saved before the intent is launched so that the target screen can
            // read it. FLAG_ACTIVITY_CLEAR_TOP replaces any other intent flags.
            if (!TextUtils.isEmpty(link)) {
                if (couponCodeText!= null) {
                    ZalretoApplication.getInstance().getProviderComponent().getProviderHelper().saveCouponCode(couponCodeText.getText().toString());
                }
                Intent intent = ZalretoApplication.getInstance().getProviderComponent().getProviderHelper().buildIntent(link);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);

                trackEmptyStateCta();
            }
        }
    }

    private void setupToolbar(boolean enableBackButton, Toolbar toolbar, String title) {
        if (getActivity() != null) {
            // The cast requires the host activity to be an AppCompatActivity; without an attached
            // activity the toolbar is left unconfigured.
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(enableBackButton);

            AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
            // Action bar elevation is only set on Lollipop and later.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(10.0F);
            }
        }
    }

    private void trackDealCount(int dealCount) {
        EventBuilder eventBuilder2 = new EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder2.setEventCategory("deal")
                .setEventDescFromResource(R.string.tz_deal_list_count)
                .setScreen("screen_deal_list").setDesc1("purchased_deals")
                .setDesc2(dealCount + "");
        ClickEvents.sendBasicClick(eventBuilder2);

    }

    private void trackPurchasedDealOpened(String status) {
        EventBuilder eventBuilder2 = new EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder2.setEventCategory("deal")
                .setEventDescFromResource(R.string.tz_deal_purchased_deal_opened)
                .setScreen("screen_purchased_offer_deals")
                .setDesc1(status);
        ClickEvents.sendBasicClick(eventBuilder2);
    }

    private void trackEmptyStateCta() {

        // The event is sent only when the subtitle, coupon code and button label are all
        // non-empty, because all three go into the event's description fields.
        if (!TextUtils.isEmpty(subtitleText.getText().toString()) && !TextUtils.isEmpty(couponCodeText.getText().toString()) && !TextUtils.isEmpty(noOffersButton.getText().toString())) {
            EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder.setEventCategory("deal")
                    .setEventDescFromResource(R.string.tz_deal_purchased_deal_empty_cta)
                    .setScreen("screen_deal_list")
                    .setDesc1(subtitleText.getText().toString())
                    .setDesc2(couponCodeText.getText().toString())
                    .setDesc3(noOffersButton.getText().toString());
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }
}
