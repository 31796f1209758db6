package com.valvaro.recharge.activity.transactions.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.transactions.recharge.adapter.RechargeRequest;
import com.zalreto.data.QuickPayResponse;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.directtalk.R;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.volley.recharge.RechargeResponse;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.zalreto.widget.OrderQuickPayCardView;
import com.valvaro.recharge.activity.orders.recharge.RechargeOrderReviewActivity;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData;
import com.valvaro.recharge.activity.transactions.recharge.adapters.QuickRechargeAdapter;
import com.valvaro.recharge.activity.transactions.recharge.adapters.model.QuickRechargeEvent;
import com.valvaro.recharge.activity.transactions.recharge.adapters.model.RechargeParams;
import com.valvaro.recharge.activity.transactions.recharge.fragment.RechargeDatacardFragment;
import com.valvaro.recharge.activity.transactions.recharge.fragment.RechargeDthFragment;
import com.valvaro.recharge.activity.transactions.recharge.fragment.RechargeMobileFragment;
import com.valvaro.recharge.api.RechargeApi;
import com.valvaro.recharge.contract.BrowsePlanSource;
import com.valvaro.recharge.contract.RechargeView;
import com.valvaro.recharge.core.RechargeConstants;
import com.valvaro.recharge.core.RechargeModule;
import com.valvaro.recharge.entities.RechargeBrowsePlanInterfaceData;
import com.valvaro.recharge.entities.RechargeConfig;
import com.valvaro.recharge.fragments.RechargeBrowsePlansBaseFragment;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * The recharge screen: mobile, DTH and data card tabs, the saved quick-recharge numbers and the
 * quick-pay card. A tab's form proceeds through the order review screen.
 */
public class RechargeActivityV2 extends AppBaseActivity implements RechargeView, BrowsePlanSource {

    private static final String TAG = RechargeActivityV2.class.getSimpleName();
    public static final String MOBILE_TYPE = "mobile";
    public static final String DTH_TYPE = "dth";
    public static final String DATACARD_TYPE = "datacard";
    private static final int TAB_MOBILE = 0;
    private static final int TAB_DTH = 1;
    private static final int TAB_DATACARD = 2;
    private static final int RECHARGE_ORDER_TYPE = RechargeConstants.CODE_ONE;

    @Inject
    RechargeApi rechargeApi;
    @Inject
    CheckoutApi checkoutApi;
    @Inject
    EventBus eventBus;

    private final PublishSubject<Integer> amountSelected = PublishSubject.create();
    private final PublishSubject<Integer> planTypeSelected = PublishSubject.create();
    private final PublishSubject<Pair<Integer, RechargeRequest>> cartItemChanges = PublishSubject.create();
    private final PublishSubject<RechargeBrowsePlanInterfaceData> browsePlans = PublishSubject.create();
    private final PublishSubject<String> specialPackUrls = PublishSubject.create();
    private final PublishSubject<Integer> tabSelections = PublishSubject.create();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private QuickRechargeResponseData quickRechargeData;
    private RechargeConfig rechargeConfig;
    private QuickRechargeAdapter quickRechargeAdapter;
    private RechargeParams pendingParams;
    private RechargeBrowsePlanInterfaceData pendingBrowsePlan;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Button proceedButton;
    private JhampakView loadingView;
    private ErrorView errorView;
    private OrderQuickPayCardView quickPayCardView;
    private RecyclerView quickRechargeList;
    private boolean[] proceedEnabled = new boolean[3];
    private RechargeRequest presetData;
    private String deepLinkType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_recharge_activity_v2);
        RechargeModule.getInstance().getInjector().inject(this);
        Intent intent = getIntent();
        if (intent.getBooleanExtra("isDeepLink", false)) {
            deepLinkType = intent.getStringExtra("deepLinkType");
            presetData = (RechargeRequest) intent.getSerializableExtra("presetData");
        }
        viewPager = (ViewPager) findViewById(R.id.recharge_view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        proceedButton = (Button) findViewById(R.id.recharge_now_button);
        loadingView = (JhampakView) findViewById(R.id.quickrecharge_loading_view);
        errorView = (ErrorView) findViewById(R.id.quickrecharge_error_view);
        quickPayCardView = (OrderQuickPayCardView) findViewById(R.id.recharge_quick_pay_card);
        quickRechargeList = (RecyclerView) findViewById(R.id.quick_recharge_list);

        quickRechargeAdapter = new QuickRechargeAdapter(this, specialPackUrls, browsePlans);
        quickRechargeList.setLayoutManager(new LinearLayoutManager(this));
        quickRechargeList.setAdapter(quickRechargeAdapter);
        quickPayCardView.setOnDiscardListener(RechargeQuickPayListener.create(this));
        errorView.setRetryListener(v -> loadScreen());
        proceedButton.setOnClickListener(v -> amountSelected.onNext(viewPager.getCurrentItem()));
        viewPager.setAdapter(new RechargePagerAdapter());
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabSelections.onNext(position);
            }
        });

        subscriptions.add(tabSelections.subscribe(StatusCodeAction.create(this), ThrowableHandlerAction.instance()));
        subscriptions.add(quickRechargeAdapter.getOrderDataSubject()
                .subscribe(RechargeStateAction.create(this), ThrowableLogAction.instance()));
        subscriptions.add(quickRechargeAdapter.getRechargeParamsSubject()
                .subscribe(this::onRechargeParams, RechargeErrorLogger.getInstance()));
        subscriptions.add(quickRechargeAdapter.getQuickRechargeEventSubject()
                .subscribe(this::onQuickRechargeEvent, RechargeErrorLogger.getInstance()));
        subscriptions.add(quickRechargeAdapter.getLoadingSubject()
                .subscribe(loading -> setLoading(loading), DismissErrorAction.instance()));
        subscriptions.add(specialPackUrls.subscribe(RechargeMessageAction.create(this), RechargeErrorHandler.getInstance()));
        subscriptions.add(browsePlans.subscribe(this::onQuickRechargeBrowsePlan, RechargeErrorLogger.getInstance()));
        selectDeepLinkTab();
        loadScreen();
    }

    private void selectDeepLinkTab() {
        if (DTH_TYPE.equals(deepLinkType)) {
            viewPager.setCurrentItem(TAB_DTH);
        } else if (DATACARD_TYPE.equals(deepLinkType)) {
            viewPager.setCurrentItem(TAB_DATACARD);
        }
    }

    private void loadScreen() {
        errorView.setVisibility(View.GONE);
        setLoading(true);
        subscriptions.add(schedule(rechargeApi.getRechargeConfigurations())
                .subscribe(RechargeEntityAction.create(this), LoadFailureAction.create(this)));
        subscriptions.add(schedule(rechargeApi.getQuickRecharge(new HashMap<String, String>()))
                .subscribe(QuickRechargeResponseAction.create(this), FailureAction.create(this)));
        subscriptions.add(schedule(checkoutApi.loadQuickpayCard(RECHARGE_ORDER_TYPE))
                .subscribe(ShowDataAction.create(this), CancelFailureAction.create(this)));
        subscriptions.add(schedule(rechargeApi.getCoupons())
                .subscribe(ListResultAction.create(this), ThrowableAction.create(this)));
        String orderId = getIntent().getStringExtra("orderId");
        if ("order_review".equals(getIntent().getStringExtra("screenType")) && !TextUtils.isEmpty(orderId)) {
            subscriptions.add(schedule(checkoutApi.loadOrderPaymentCard(Long.parseLong(orderId)))
                    .subscribe(OrderDataAction.create(this), OrderErrorAction.create(this)));
        }
    }

    private static <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void setLoading(boolean loading) {
        if (loading) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startLoading();
        } else {
            loadingView.stopLoading();
            loadingView.setVisibility(View.GONE);
        }
    }

    public QuickRechargeResponseData getQuickRechargeData() {
        return quickRechargeData;
    }

    // region RechargeView / BrowsePlanSource
    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoadingState(boolean state, int type) {
        proceedEnabled[type] = state;
        if (viewPager.getCurrentItem() == type) {
            proceedButton.setEnabled(state);
        }
    }

    @Override
    public void setProceedButtonText(String text) {
        proceedButton.setText(text);
    }

    @Override
    public PublishSubject<Integer> getAmountSelected() {
        return amountSelected;
    }

    @Override
    public PublishSubject<Integer> getPlanTypeSelected() {
        return planTypeSelected;
    }

    @Override
    public PublishSubject<Pair<Integer, RechargeRequest>> getCartItemChanges() {
        return cartItemChanges;
    }

    @Override
    public PublishSubject<RechargeBrowsePlanInterfaceData> getBrowsePlans() {
        return browsePlans;
    }
    // endregion

    void handleStatusCode(Integer tab) {
        proceedButton.setEnabled(proceedEnabled[tab]);
        planTypeSelected.onNext(tab);
    }

    static void handleThrowableError(Throwable throwable) {
        Logger.error(TAG, throwable.getLocalizedMessage(), throwable);
    }

    static void handleRechargeConfig(RechargeActivityV2 activity, RechargeConfig config) {
        activity.rechargeConfig = config;
    }

    static void handleLoadFailure(RechargeActivityV2 activity, Throwable throwable) {
        Logger.error(TAG, "recharge configuration failed", throwable);
    }

    static void handleQuickRechargeResponse(RechargeActivityV2 activity, QuickRechargeResponseData data) {
        activity.setLoading(false);
        activity.quickRechargeData = data;
        activity.quickRechargeAdapter.setPreferencesResponse(data);
        activity.quickRechargeList.setVisibility(data.preferences == null || data.preferences.isEmpty() ? View.GONE : View.VISIBLE);
        if (activity.presetData != null) {
            activity.cartItemChanges.onNext(new Pair<>(activity.viewPager.getCurrentItem(), activity.presetData));
            activity.presetData = null;
        }
    }

    static void handleFailure(RechargeActivityV2 activity, Throwable throwable) {
        activity.setLoading(false);
        showError(activity, throwable);
    }

    static void showData(RechargeActivityV2 activity, QuickPayResponse response) {
        if (response != null && response.data != null) {
            activity.quickPayCardView.setCardData(response);
            activity.quickPayCardView.setVisibility(View.VISIBLE);
        } else {
            activity.quickPayCardView.setVisibility(View.GONE);
        }
    }

    static void handleCancelFailure(RechargeActivityV2 activity, Throwable throwable) {
        activity.quickPayCardView.setVisibility(View.GONE);
        Logger.error(TAG, "quick pay card failed", throwable);
    }

    void discardQuickPay() {
        quickPayCardView.setVisibility(View.GONE);
        subscriptions.add(schedule(checkoutApi.removeQuickpayCard(RECHARGE_ORDER_TYPE))
                .subscribe(VoidResultAction.create(this), RequestFailureAction.create(this)));
    }

    static void handleVoidResult(RechargeActivityV2 activity, Void result) {
        Logger.log(TAG, "quick pay card removed");
    }

    static void handleRequestFailure(RechargeActivityV2 activity, Throwable throwable) {
        Logger.error(TAG, "quick pay card removal failed", throwable);
    }

    void handleListResult(List coupons) {
        View couponBanner = findViewById(R.id.coupon_banner);
        couponBanner.setVisibility(coupons == null || coupons.isEmpty() ? View.GONE : View.VISIBLE);
    }

    static void handleThrowable(RechargeActivityV2 activity, Throwable throwable) {
        activity.findViewById(R.id.coupon_banner).setVisibility(View.GONE);
        Logger.error(TAG, "coupons failed", throwable);
    }

    void showMessage(String specialPackUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(specialPackUrl));
        startActivity(intent);
    }

    static void handleRechargeError(Throwable throwable) {
        Logger.error(TAG, throwable.getLocalizedMessage(), throwable);
    }

    private void onRechargeParams(RechargeParams params) {
        pendingParams = params;
        subscriptions.add(schedule(rechargeApi.getOperator(params.operatorId))
                .subscribe(RechargeResultAction.create(this), ErrorAction.create(this)));
    }

    /**
     * The operator of a chosen quick-recharge row is known: its number, operator and circle go to
     * the tab of its kind, which fills its form.
     */
    void handleRechargeResult(RechargeOperatorInfo operatorInfo) {
        RechargeParams params = pendingParams;
        if (params == null) {
            return;
        }
        RechargeRequest request = new RechargeRequest();
        request.mobileNumber = params.rechargeNumber;
        request.amount = params.amount;
        request.operator = operatorInfo.getAlias();
        request.operatorId = String.valueOf(operatorInfo.getId());
        request.circleId = String.valueOf(params.circleId);
        if (operatorInfo.getCircles() != null) {
            for (RechargeOperatorInfo.RechargeCircle circle : operatorInfo.getCircles()) {
                if (circle.getId() != null && circle.getId() == params.circleId) {
                    request.circle = circle.getAlias();
                }
            }
        }
        int tab = DTH_TYPE.equalsIgnoreCase(params.type) ? TAB_DTH
                : DATACARD_TYPE.equalsIgnoreCase(params.type) ? TAB_DATACARD : TAB_MOBILE;
        viewPager.setCurrentItem(tab);
        cartItemChanges.onNext(new Pair<>(tab, request));
    }

    static void showError(RechargeActivityV2 activity, Throwable throwable) {
        activity.showError(throwable instanceof IOException
                ? activity.getString(R.string.tz_mvp_internet_not_connected)
                : activity.getString(R.string.tz_error_occurred_string));
    }

    /**
     * A saved number's "new amount" (request code 1002 mobile, 1003 DTH) opens its plans; the plan
     * picked there comes back with the same code and fills that row's amount.
     */
    private void onQuickRechargeBrowsePlan(RechargeBrowsePlanInterfaceData data) {
        if (data.requestCode != 1002 && data.requestCode != 1003) {
            return;
        }
        if (data.selectedBrowsePlan == null) {
            pendingBrowsePlan = data;
            Bundle bundle = new Bundle();
            bundle.putInt("operatorId", data.operatorId);
            bundle.putInt("circleId", data.circleId);
            bundle.putInt("category", data.browsePlanCategory);
            bundle.putInt("requestCode", data.requestCode);
            RechargeBrowsePlansBaseFragment.newInstance(bundle)
                    .show(getSupportFragmentManager(), RechargeBrowsePlansBaseFragment.class.getName());
        } else if (pendingBrowsePlan != null) {
            data.selectedPosition = pendingBrowsePlan.selectedPosition;
            pendingBrowsePlan = null;
            quickRechargeAdapter.onBrowsePlanSelected(data);
        }
    }

    private void onQuickRechargeEvent(QuickRechargeEvent event) {
        QuickRechargeTagDialogue.newInstance(event.name, event.number, event.position)
                .show(getSupportFragmentManager(), QuickRechargeTagDialogue.class.getSimpleName());
    }

    /**
     * A quick-recharge row needs a product first: the product is looked up for its number and
     * amount, then the order is created from it.
     */
    void rechargePreference(QuickRechargeResponseData.UserPreferences preferences, double amount) {
        HashMap<String, String> params = new HashMap<>();
        params.put(RechargeConstants.AMOUNT_PARAM, String.valueOf(amount));
        params.put("operator_id", String.valueOf(preferences.operatorId));
        params.put("circle_id", String.valueOf(preferences.circleId));
        params.put(RechargeConstants.RECHARGE_TYPE_PARAM, preferences.type);
        boolean dth = DTH_TYPE.equalsIgnoreCase(preferences.category);
        Observable<RechargeResponse> product = dth ? rechargeApi.getDthProduct(params) : rechargeApi.getMobileProduct(params);
        subscriptions.add(schedule(product).subscribe(dth
                        ? PreferenceRechargeRetryAction.create(this, preferences, amount)
                        : PreferenceRechargeAction.create(this, preferences, amount),
                PaymentFailureAction.create(this)));
    }

    static void handlePreferenceRecharge(RechargeActivityV2 activity, QuickRechargeResponseData.UserPreferences preferences,
                                         double amount, RechargeResponse response) {
        updateState(activity, activity.rechargeApi.initiateOrder(orderParams(preferences, amount, response)));
    }

    static void handlePreferenceRechargeRetry(RechargeActivityV2 activity, QuickRechargeResponseData.UserPreferences preferences,
                                              double amount, RechargeResponse response) {
        updateState(activity, activity.rechargeApi.initiateOrderV6(orderParams(preferences, amount, response)));
    }

    private static HashMap<String, Object> orderParams(QuickRechargeResponseData.UserPreferences preferences,
                                                       double amount, RechargeResponse response) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(RechargeConstants.PRODUCT_ID_KEY, response.id);
        params.put(RechargeConstants.AMOUNT_PARAM, amount);
        params.put("recharge_number", preferences.rechargeNumber);
        params.put(RechargeConstants.RECHARGE_TYPE_PARAM, response.rechargeType);
        return params;
    }

    /**
     * Subscribes to an order being created; when it arrives the review screen opens.
     */
    static void updateState(RechargeActivityV2 activity, Observable orderData) {
        activity.setLoading(true);
        activity.subscriptions.add(schedule((Observable<OrderDataBean>) orderData)
                .subscribe(OrderAction.create(activity, true), PaymentFailureAction.create(activity)));
    }

    static void handleOrder(RechargeActivityV2 activity, boolean enabled, OrderDataBean order) {
        activity.setLoading(false);
        activity.proceedButton.setEnabled(enabled);
        activity.openOrderReview(order);
    }

    static void handlePaymentFailure(RechargeActivityV2 activity, Throwable throwable) {
        activity.setLoading(false);
        showError(activity, throwable);
    }

    void handleOrderData(OrderDataBean order) {
        openOrderReview(order);
    }

    void handleOrderError(Throwable throwable) {
        showError(this, throwable);
    }

    private void openOrderReview(OrderDataBean order) {
        Intent intent = new Intent(this, RechargeOrderReviewActivity.class);
        intent.putExtra(RechargeConstants.ORDER_DATA_KEY, order);
        startActivity(intent);
    }

    static void resetRecharge(Void ignored) {
        Logger.log(TAG, "recharge reset");
    }

    static void dismissError(Throwable throwable) {
        Logger.error(TAG, throwable.getLocalizedMessage(), throwable);
    }

    static void logRechargeError(Throwable throwable) {
        Logger.error(TAG, throwable.getLocalizedMessage(), throwable);
    }

    static void logThrowable(Throwable throwable) {
        Logger.error(TAG, throwable.getLocalizedMessage(), throwable);
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    private class RechargePagerAdapter extends FragmentPagerAdapter {

        RechargePagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putSerializable("presetData", presetData);
            args.putBoolean("launch_browse_plan", getIntent().hasExtra("launch_browse_plan"));
            if (position == TAB_DTH) {
                return RechargeDthFragment.newInstance(args);
            }
            if (position == TAB_DATACARD) {
                return RechargeDatacardFragment.newInstance(args);
            }
            return RechargeMobileFragment.newInstance(args);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == TAB_DTH ? getString(R.string.tz_recharge_tab_dth)
                    : position == TAB_DATACARD ? getString(R.string.tz_recharge_tab_datacard)
                    : getString(R.string.tz_recharge_tab_mobile);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
