/*
 * Drives the bill payment landing screen. It loads a list of billers through a LandingPresenter
 * into a RecyclerView and sends taps on categories and bills to other screens. onCreateView builds
 * the rx subjects and the CompositeSubscription before it binds views, because the adapter takes
 * that subscription and the observer methods add to it; onDestroyView unsubscribes it. Category
 * and bill clicks from the adapter arrive on the main thread and are dispatched by item type to
 * add-bill, bill details, recharge, a biller picker, or a presenter fetch whose result comes back
 * through onBillFetched or onBillFetchError. A REFRESH_BILLS event from the app event bus sets a
 * flag that onResume checks before refreshing the bills.
 */
package com.zalreto.billpayment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.Preferences;
import com.valvaro.recharge.activity.transactions.recharge.RechargeActivityV2;
import com.zalreto.activity.transactions.recharge.fragment.PresetRechargeData;
import com.zalreto.billpayment.activity.BillPaymentAddBillActivity;
import com.zalreto.billpayment.activity.BillPaymentBillDetailsActivity;
import com.zalreto.billpayment.activity.BillPaymentNoBillsDueActivity;
import com.zalreto.billpayment.adapter.BillerAdapter;
import com.zalreto.billpayment.common.AddBillView;
import com.zalreto.billpayment.common.Biller;
import com.zalreto.billpayment.data.BillFetchResponse;
import com.zalreto.billpayment.data.BillItem2;
import com.zalreto.billpayment.data.BillPaymentLandingData;
import com.zalreto.billpayment.data.BillerListResponse;
import com.zalreto.billpayment.dialog.BillPaymentFtueDialog;
import com.zalreto.billpayment.presenter.LandingPresenter;
import com.zalreto.billpayment.view.LandingView;
import com.zalreto.billpayment.viewstate.LandingViewState;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.view.mvperrorview.ErrorView;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Fragment to show the main landing screen in Bill Payment
 */
public class BillPaymentLandingFragment extends BaseMvpLceFragment<LandingView, LandingPresenter, List<Biller>>
        implements AddBillView, LandingView {

    /**
     * Log tag used by the static error loggers for every stream failure in this fragment.
     */
    public static final String TAG = BillPaymentLandingFragment.class.getSimpleName();
    /**
     * All rx subscription related to this fragment needs to be added here
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Built in bindViews over the same billers list instance, so a() can clear and refill billers
     * and then call notifyDataSetChanged to update the list in place.
     */
    private BillerAdapter adapter;

    /**
     * All the billers
     */
    private List<Biller> billers;

    /**
     * Content view holding the biller list
     */
    private View recyclerView;

    /**
     * View to show error
     */
    private ErrorView errorView;

    /**
     * View to show loading of data
     */
    private View loadingView;

    /**
     * Textview for prompting user about not having internet
     */
    private TextView noInternetText;

    /**
     * Stream of the selected biller
     */
    private rx.subjects.PublishSubject<BillerListResponse> billerSubject;

    /**
     * Stream of company ids to add a bill for
     */
    private rx.subjects.PublishSubject<String> categorySubject;

    /**
     * Bus to publish all events happening within the application
     */
    private EventBus eventBus;

    /**
     * Selected biller to start next flow
     */
    private BillerListResponse selectedBiller;

    /**
     * Boolean to be set when a refresh is required
     */
    private boolean refreshPending;

    /**
     * Holds the Boolean payload of the last REFRESH_BILLS event; onResume asks the presenter to
     * refresh while it is true.
     */
    private boolean shouldRefreshOnResume;

    /**
     * Landing payload handed over by the presenter through setLandingData; trackLandingScreen and
     * showFtueDialog read it.
     */
    private BillPaymentLandingData billData;

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter<LandingView> getPresenter() {
        // Delegates to getLandingPresenter, which casts the base class presenter, so the instance
        // built in i() is returned.
        return getLandingPresenter();
    }

    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState<LandingView> getViewState() {
        // Returns the base class view state cast to LandingViewState, the type p() creates.
        return getLandingViewState();
    }

    /**
     * The fragment takes no arguments, so it is always created with an empty bundle.
     */
    public static BillPaymentLandingFragment newInstance() {
        Bundle bundle = new Bundle();
        BillPaymentLandingFragment fragment = new BillPaymentLandingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // The subscription, list, bus and subjects must exist before the calls below, because the
        // adapter is built with billers and subscriptions, and the observe and bind methods
        // subscribe to them; moving these lines later would hand them null.
        View view = inflater.inflate(R.layout.fragment_landing_billpayment, container, false);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        billers = new ArrayList<>();
        eventBus = ZalretoApplication.getInstance().getComponent().getEventBus();
        billerSubject = rx.subjects.PublishSubject.create();
        categorySubject = rx.subjects.PublishSubject.create();
        observeBillerClick();
        observeCategoryClick();
        bindViews(view);
        bindAdapterStreams();
        return view;
    }

    /**
     * Keeps the last biller emitted by billerSubject, which showBillerSelector passes to the
     * picker fragment.
     */
    private void setSelectedBiller(BillerListResponse biller) {
        this.selectedBiller = biller;
    }

    private void observeCategoryClick() {
        // Every company id pushed into categorySubject opens the add-bill screen for that company.
        subscriptions.add(categorySubject.subscribe(this::openAddBill));
    }

    private void observeBillerClick() {
        subscriptions.a(billerSubject.i(this::setSelectedBiller));
    }

    private void bindViews(View view) {

        loadingView = view.findViewById(R.id.view_loading_landing_billpayment);

        errorView = (ErrorView) view.findViewById(R.id.view_error_billpayment);
        // Starts in error type 0; b_ and showError switch it to type 1.
        errorView.setErrorType(0);
        // Retry goes through the presenter's refreshBills, not loadBills.
        errorView.setOnRetryClickListener(this::retryLoad);

        noInternetText = (TextView) view.findViewById(R.id.no_internet_text);

        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler_view_category_biller);
        this.recyclerView = recycler;
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shares the billers list and this fragment's subscriptions, so its own
        // subscriptions end in onDestroyView too.
        this.adapter = new BillerAdapter(billers, getActivity(), subscriptions);
        recycler.setAdapter(adapter);
    }

    private void retryLoad(View view) {
        getLandingPresenter().refreshBills();
    }

    private void bindAdapterStreams() {
        if (adapter != null) {
            // Clicks are moved to the main thread before handling, since the handlers start
            // activities and show dialogs; failures are only logged.
            subscriptions.a(adapter.getCategoryClicks().a(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .b(this::handleCategoryClick, BillPaymentLandingFragment::logCategoryError));


            subscriptions.a(adapter.getBillClicks().a(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .b(this::handleBillSelected, BillPaymentLandingFragment::logBillError));

            // The Boolean payload of each REFRESH_BILLS event is stored as the refresh-on-resume
            // flag.
            subscriptions.add(eventBus.subscribe(EventType.REFRESH_BILLS,
                    rx.observers.Subscribers.create(this::setShouldRefreshOnResume, BillPaymentLandingFragment::logSelectionError)));
        }

    }


    /**
     * The pair's b value is compared with the post_paid string and its a value is passed on as the
     * category id. If b matches ignoring case, recharge opens with connection type postpaid; any
     * other non-empty b opens the biller picker for a, but only when a is non-empty. Tracking runs
     * whenever b is non-empty, even if nothing opened.
     */
    private void handleCategoryClick(android.support.v4.util.Pair<String, String> catInfo) {
        if (!TextUtils.isEmpty(catInfo.b)) {

            if (getString(R.string.post_paid).equalsIgnoreCase(catInfo.b)) {

                PresetRechargeData data = new PresetRechargeData();
                data.connectionType = "postpaid";

                openRecharge(data);

            } else {
                if (!TextUtils.isEmpty(catInfo.a)) {
                    showBillerSelector(catInfo.a);
                }
            }

            trackEvent(R.string.bills_add_bill_clicked, getString(R.string.category_tile), catInfo.b);
        }
    }

    /**
     * Dispatches on item.type, matched ignoring case; an empty type does nothing. For example,
     * type "ubc" shows a progress dialog and asks the presenter to fetch the bill, and the reply
     * arrives in onBillFetched.
     */
    private void handleBillSelected(BillItem2 item) {

        if (!TextUtils.isEmpty(item.type)) {
            // Suggested items need a company id and open add-bill; their tracking checks subtitle
            // but sends billerName.
            if (item.type.equalsIgnoreCase("SUGGESTED")
                    && !TextUtils.isEmpty(item.companyId)) {
                openAddBill(item.companyId);
                if (!TextUtils.isEmpty(item.subtitle)) {
                    trackEvent(R.string.bills_add_bill_clicked, getString(R.string.suggested_biller), item.billerName);
                }
            } else if (item.type.equalsIgnoreCase("AIRTEL_BILL")
                    && !TextUtils.isEmpty(item.companyId)) {
                // Sends the account id along with the company id to the add-bill screen.
                openAddBillWithAirtel(item.companyId, item.accountId);
                if (!TextUtils.isEmpty(item.billerName) && !TextUtils.isEmpty(item.accountId) && !TextUtils.isEmpty(item.category)) {
                    trackEvent(R.string.bills_bill_selected, item.billerName, item.accountId, item.category);
                }
            } else if ("UBC".equalsIgnoreCase(item.type)) {
                // The progress dialog is hidden again in onBillFetched or onBillFetchError.
                showProgressDialog();
                getLandingPresenter().fetchBill(item.accountId, item.companyId, item.type);
                if (!TextUtils.isEmpty(item.billerName) && !TextUtils.isEmpty(item.accountId) && !TextUtils.isEmpty(item.category)) {
                    trackEvent(R.string.bills_bill_selected, item.billerName, item.accountId, item.category);
                }
            } else if ("POSTPAID".equalsIgnoreCase(item.type) && item.operatorId != null) {
                PresetRechargeData data = new PresetRechargeData();

                data.operatorName = item.billerName;
                data.connectionType = item.connectionType;
                data.circle = item.circle;
                data.number = item.accountId;
                data.operatorId = Integer.parseInt(item.operatorId);

                openRecharge(data);

                if (!TextUtils.isEmpty(item.billerName) && !TextUtils.isEmpty(item.accountId)) {
                    trackEvent(R.string.bills_bill_selected, item.billerName, item.accountId, getString(R.string.post_paid));
                }

            } else if ("UBD".equalsIgnoreCase(item.type) && !TextUtils.isEmpty(item.billId)) {
                // Items of this type that have a bill id open the details screen directly, with no
                // fetch.
                openBillDetails(item.billId);
                if (!TextUtils.isEmpty(item.billerName) && !TextUtils.isEmpty(item.accountId) && !TextUtils.isEmpty(item.category)) {
                    trackEvent(R.string.bills_bill_selected, item.billerName, item.accountId, item.category);
                }
            } else {
                // Any other type is fetched by bill id; if there is no bill id, the tap is
                // ignored.
                if (!TextUtils.isEmpty(item.billId)) {
                    showProgressDialog();
                    getLandingPresenter().fetchBillById(item.billId, item.type);
                    if (!TextUtils.isEmpty(item.billerName) && !TextUtils.isEmpty(item.accountId) && !TextUtils.isEmpty(item.category)) {
                        trackEvent(R.string.bills_bill_selected, item.billerName, item.accountId, item.category);
                    }
                }
            }
        }
    }


    /**
     * FLAG_ACTIVITY_SINGLE_TOP keeps the activity from being stacked again when it is already on
     * top.
     */
    private void openAddBill(String id) {
        Intent intent = new Intent(getActivity(), BillPaymentAddBillActivity.class);
        intent.putExtra("company_id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void openAddBillWithAirtel(String id, String airtelBillId) {
        Intent intent = new Intent(getActivity(), BillPaymentAddBillActivity.class);
        intent.putExtra("company_id", id);
        intent.putExtra("airtel_account_id", airtelBillId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void openBillDetails(String billId) {
        Intent intent = new Intent(getActivity(), BillPaymentBillDetailsActivity.class);
        intent.putExtra("bill_id", billId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void showBillerSelector(String catId) {
        // selectedBiller is null until billerSubject has emitted, and is passed on as it is.
        BillPaymentSelectBillerFragment selectBillerFragment = BillPaymentSelectBillerFragment.newInstance(catId, selectedBiller);
        // Added as a child fragment with no container view.
        this.getChildFragmentManager().beginTransaction().add(selectBillerFragment, "coupons_listing_fragment").commit();

    }

    private void openRecharge(PresetRechargeData presetRechargeData) {
        // Null preset data opens nothing.
        if (presetRechargeData != null) {
            Intent mobileRecharge = new Intent(getActivity(), RechargeActivityV2.class);
            // Starts RechargeActivityV2 flagged as a "mobile" deep link, carrying the preset data
            // under presetData.
            mobileRecharge.putExtra("isDeepLink", true);
            mobileRecharge.putExtra("deepLinkType", "mobile");
            mobileRecharge.putExtra("presetData", presetRechargeData);
            mobileRecharge.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getActivity().startActivity(mobileRecharge);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is started and stopped along with the fragment's onStart and onStop.
        this.adapter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.adapter.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // One unsubscribe ends the subject, adapter and event bus subscriptions together, so none
        // outlive the view.
        NetworkUtils.unsubscribe(subscriptions);
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState<LandingView> p() {
        // Gives the base class a new LandingViewState; a() stores loaded billers into it.
        return new LandingViewState();
    }

    @Override
    public void h() {
        // The first load uses loadBills, while retry and resume use refreshBills.
        getLandingPresenter().loadBills();
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter<LandingView> i() {
        // Builds the presenter from the application's component.
        return new LandingPresenter(ZalretoApplication.getInstance().getComponent());
    }

    @NonNull
    public LandingPresenter getLandingPresenter() {
        return (LandingPresenter) super.getPresenter();
    }

    /**
     * Null or empty data leaves the list and view state as they were. Otherwise the list is
     * replaced in place, and the first-use dialog opens while the bill_payment_ftue preference is
     * true, which is also its default.
     */
    @Override
    public void a(List<Biller> data) {

        super.a(data);

        if (!CollectionUtils.isEmpty(data)) {
            getLandingViewState().setData(data);
            billers.clear();
            billers.addAll(data);
            adapter.notifyDataSetChanged();
            if (Preferences.getInstance().getBoolean("bill_payment_ftue", true)) {
                showFtueDialog();
            }
        }
    }

    private void showFtueDialog() {

        // Passes the suggested biller count as a string, so billData must already have been set
        // through setLandingData.
        BillPaymentFtueDialog dialog = BillPaymentFtueDialog.newInstance(String.valueOf(billData.suggestedBillers.size()));
        this.getChildFragmentManager().beginTransaction().add(dialog, "coupons_application_modify_dialog").commit();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on each resume for as long as the flag stays true.
        if (shouldRefreshOnResume) {
            getLandingPresenter().refreshBills();
        }
    }

    @Override
    public void b_() {
        super.b_();
        noInternetText.setText(getString(R.string.no_content_mvp));
        if (!ZalretoApplication.getInstance().isNetworkAvailable()) {
            errorView.setErrorType(1);
        }
    }

    @Override
    public void showError(Throwable e) {
        // Every error is shown as type 1 with the not-connected text, whatever its cause.
        super.showError(e);
        errorView.setErrorType(1);
        noInternetText.setText(getString(R.string.mvp_internet_not_connected));
    }

    public LandingViewState getLandingViewState() {
        return (LandingViewState) super.getViewState();
    }

    /**
     * The error view also serves as the no-content and no-internet view, and the recycler serves
     * as both the content view and the list view.
     */
    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getContentView() {
        return recyclerView;
    }

    @Override
    public View getListView() {
        return recyclerView;
    }

    @Override
    public View getNoContentView() {
        return errorView;
    }

    @Override
    public View getNoInternetView() {
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public void onBillFetched(BillFetchResponse response, String billType) {

        hideProgressDialog();

        switch (billType) {

            case "PAID":

                Intent paidIntent = new Intent(getActivity(), BillPaymentNoBillsDueActivity.class);
                paidIntent.putExtra("bill_fetch_response", Parcels.a(response));
                startActivity(paidIntent);
                break;

            case "UBC":

                if (TextUtils.isEmpty(response.billInfo.message)) {
                    Intent billDetailsIntent = new Intent(getActivity(), BillPaymentBillDetailsActivity.class);
                    billDetailsIntent.putExtra("bill_details", Parcels.a(response));
                    startActivity(billDetailsIntent);
                } else {
                    Intent intent = new Intent(getActivity(), BillPaymentNoBillsDueActivity.class);
                    intent.putExtra("bill_fetch_response", Parcels.a(response));
                    startActivity(intent);
                }

                break;
        }


    }

    @Override
    public void onBillFetchError(Throwable e) {

        hideProgressDialog();

        // UnknownHostException gives the not-connected toast; every other error gives the generic
        // loading-failure toast.
        if (e instanceof UnknownHostException) {
            ZalretoApplication.getInstance().showToast(getString(R.string.mvp_internet_not_connected));
        } else {
            ZalretoApplication.getInstance().showToast(getString(R.string.pref_loading_fail));
        }
    }

    @Override
    public void onRefreshRequired() {
        // Only records the request in refreshPending; it does not call the presenter.
        refreshPending = true;
    }

    private void setShouldRefreshOnResume(Boolean refreshOnResume) {
        this.shouldRefreshOnResume = refreshOnResume;
    }

    @Override
    public void setLandingData(BillPaymentLandingData data) {
        // billData must be stored before trackLandingScreen runs, since the tracker reads the
        // field.
        this.billData = data;
        trackLandingScreen();
    }

    @Override
    public rx.subjects.PublishSubject<String> getCategorySubject() {
        return this.categorySubject;
    }

    @Override
    public rx.subjects.PublishSubject<BillerListResponse> getBillerSubject() {
        return this.billerSubject;
    }

    /**
     * Logs an error from a subscribed stream
     */
    static void logCategoryError(Throwable e) {
        Logger.logException(TAG, e);
    }

    /**
     * Logs an error from a subscribed stream
     */
    static void logBillError(Throwable e) {
        Logger.logException(TAG, e);
    }

    /**
     * Logs an error from a subscribed stream
     */
    static void logSelectionError(Throwable e) {
        Logger.logException(TAG, e);
    }

    /**
     * Sends the landing screen event with bill counts; a null or empty list adds no property. With
     * 2 due bills, no saved bills and 3 suggested billers, the map holds desc_1 = 2 and desc_2 =
     * 3.
     */
    private void trackLandingScreen() {
        if (this.billData != null) {
            com.segment.analytics.Properties propertyMap = new com.segment.analytics.Properties();
            if (!CollectionUtils.isEmpty(this.billData.dueBills)) {
                propertyMap.a("desc_1", this.billData.dueBills.size());
            }

            if (!CollectionUtils.isEmpty(this.billData.savedBills)) {
                propertyMap.a("desc_2", this.billData.savedBills.size());
            }

            if (!CollectionUtils.isEmpty(this.billData.suggestedBillers)) {
                propertyMap.a("desc_2", this.billData.suggestedBillers.size());
            }

            trackScreen("screen_paybill_landing", propertyMap);
        }
    }

    /**
     * Two values become label and value, and three also set extra; any other count tracks a
     * builder with no action or label set.
     */
    private void trackEvent(int actionId, String... string) {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder(getActivity());
        if (string.length == 2) {
            builder.setAction(actionId).setLabel(string[0]).setValue(string[1]);
        } else if (string.length == 3) {
            builder.setAction(actionId).setLabel(string[0]).setValue(string[1]).setExtra(string[2]);
        }
        Analytics.track(builder);
    }
}
