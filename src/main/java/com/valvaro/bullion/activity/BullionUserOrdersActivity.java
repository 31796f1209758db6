/*
 * Shows the user's bullion orders as tabs in a ViewPager, using a Mosby MVP activity with a saved
 * view state. onCreate injects dependencies from a component built on the shared core component,
 * calls the base onCreate, then sets the layout and finds the views. When no view state is
 * restored, the presenter loads the orders. setModel stores the data in the view state, tracks an
 * event, sizes the tab strip and asks the presenter to group the orders by tab. showOrders then
 * binds the grouped orders to the pager. Errors and empty results both use one ErrorView with a
 * retry that reloads.
 */
package com.valvaro.bullion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.bullion.R;
import com.valvaro.bullion.adapter.BullionUserOrdersPagerAdapter;
import com.valvaro.bullion.api.BullionUserOrdersService;
import com.valvaro.bullion.core.BullionApi;
import com.valvaro.bullion.core.BullionCoreComponent;
import com.valvaro.bullion.core.BullionModule;
import com.valvaro.bullion.core.BullionUserOrdersComponent;
import com.valvaro.bullion.core.BullionUserOrdersComponent2;
import com.valvaro.bullion.helpers.AnalyticsTracker;
import com.valvaro.bullion.model.BullionOrdersGroup;
import com.valvaro.bullion.model.BullionUserOrdersData;
import com.valvaro.bullion.presenter.UserOrdersPresenter;
import com.valvaro.bullion.view.UserOrdersView;
import com.valvaro.bullion.viewstate.UserOrdersViewState;

import in.garmefen.rx.scheduler.SchedulerProvider;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class BullionUserOrdersActivity extends BaseMvpActivity<UserOrdersView, UserOrdersPresenter, BullionUserOrdersData> implements
        UserOrdersView {

    /**
     * ErrorView type codes: 1 for showError, 0 for showEmpty.
     */
    private static final int ERROR_TYPE_NETWORK = 1;
    private static final int ERROR_TYPE_GENERIC = 0;
    private static final String TAG = BullionUserOrdersActivity.class.getSimpleName();
    /**
     * Injected fields are public because field injection needs them to be non-private. They are
     * filled by userOrdersComponent.inject in injectDependencies.
     */
    @Inject
    public BullionApi bullionApi;
    @Inject
    public BullionUserOrdersService userOrdersService;
    @Inject
    public SchedulerProvider schedulerProvider;
    @Inject
    public ClickHandler clickHandler;

    private View loadingView;
    private View ordersViewPager;
    private View emptyView;
    private ErrorView errorView;
    private TabLayout tabLayout;
    /**
     * Created in injectDependencies and disposed in onDestroy.
     */
    private CompositeSubscription subscriptions;
    private BullionUserOrdersComponent userOrdersComponent;
    /**
     * The last model from setModel. showOrders passes it to the pager adapter, so it must be set
     * before orders are shown.
     */
    private BullionUserOrdersData userOrdersData;
    /**
     * Analytics source from the "source" extra, defaulting to "notification".
     */
    private String source;

    @NonNull
    @Override
    public UserOrdersPresenter createPresenter() {
        // newPresenter reads the injected schedulerProvider and userOrdersService, so injection
        // must already have run.
        return newPresenter();
    }

    @NonNull
    @Override
    public UserOrdersPresenter getPresenter() {
        return getUserOrdersPresenter();
    }

    @Override
    public ViewState<UserOrdersView> getViewState() {
        return getUserOrdersViewState();
    }

    @NonNull
    @Override
    public UserOrdersViewState createViewState() {
        return createUserOrdersViewState();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Dependencies and the source are set up before super.onCreate, where the base activity
        // sets up its presenter and view state.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_bullion_orders);
        setupToolbar(true, getString(R.string.tz_my_orders), false);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the component reference and disposes this activity's subscriptions through
        // NetworkModule.
        userOrdersComponent = null;
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    protected void onConnectivityChanged(boolean isConnected) {

    }

    @Override
    public void hideNoInternet() {

    }

    @Override
    public void showNoInternet() {

    }

    @NonNull
    public UserOrdersViewState createUserOrdersViewState() {
        return new UserOrdersViewState();
    }

    public UserOrdersViewState getUserOrdersViewState() {
        // The cast holds because createViewState supplies a UserOrdersViewState.
        return (UserOrdersViewState) super.getViewState();
    }

    @Override
    public void onRetry() {
        getUserOrdersPresenter().loadData();
    }

    @Override
    public void onNewViewStateInstance() {
        // Called when there is no saved view state to restore, so a fresh screen starts by loading
        // data.
        getUserOrdersPresenter().loadData();
    }

    @NonNull
    public UserOrdersPresenter newPresenter() {
        return new UserOrdersPresenter(schedulerProvider, userOrdersService);
    }

    @Override
    public void setModel(BullionUserOrdersData userOrdersData) {
        // Saving the model in the view state lets it be restored instead of reloaded. The trailing
        // 0 marks a shown list, where showEmpty passes 1.
        super.setModel(userOrdersData);
        this.userOrdersData = userOrdersData;
        getUserOrdersViewState().setUserOrders(userOrdersData);
        getUserOrdersPresenter().trackEvent(clickHandler, getString(R.string.tz_bullion_my_orders_shown), source, 0);
        showLanding(userOrdersData);
    }

    @NonNull
    public UserOrdersPresenter getUserOrdersPresenter() {
        return super.getPresenter();
    }

    @Override
    public View getContentView() {
        // The content view maps to the empty-list layout, which showContent fills with a message
        // and a buy button.
        return emptyView;
    }

    @Override
    public View getDataView() {
        return getDataAnimatedView();
    }

    @Override
    public View getDataAnimatedView() {
        return ordersViewPager;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getEmptyView() {
        // Empty results reuse the error view, which is why showEmpty configures errorView with the
        // generic type.
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        // A network error type plus a retry that reloads. The tabs are hidden because there is no
        // list to tab through.
        errorView.setErrorType(ERROR_TYPE_NETWORK);
        errorView.setRetryListener(view -> getUserOrdersPresenter().loadData());
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(Throwable e) {
        super.showEmpty(e);
        errorView.setErrorType(ERROR_TYPE_GENERIC);
        errorView.setRetryListener(view -> getUserOrdersPresenter().loadData());
        tabLayout.setVisibility(View.GONE);
        // Tracks the shown event with 1 and reports the error type, unlike setModel's 0.
        getUserOrdersPresenter().trackEvent(clickHandler, getString(R.string.tz_bullion_my_orders_shown), source, 1);
        AnalyticsTracker.reportErrorWithCode(clickHandler, "bullion_user_orders", "OTHER", "user_orders", AppUtils.errorType(e));
    }

    @Override
    public void showContent() {
        super.showContent();
        ((TextView) emptyView.findViewById(R.id.tv_bullion_empty_list_msg)).setText(R.string.tz_no_transactions);
        TextView emptyButton = (TextView) emptyView.findViewById(R.id.btn_bullion_empty_list);
        emptyButton.setText(R.string.tz_buy_gold);
        ViewObservables.throttledClicks(emptyButton).subscribe(aVoid -> {
            try {
                DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/bullion/landing?category=buy")
                        .performAction(this);
            } catch (Exception e) {
                ZalretoApplication.getInstance().showToast(R.string.tz_something_went_wrong);
            }
        }, e -> {
            Logger.log(TAG, (Object) e);
        });
    }

    @Override
    public void showOrders(android.support.v4.util.ArrayMap<String, BullionOrdersGroup> orders) {
        ViewPager viewPager = (ViewPager) ordersViewPager;
        // The adapter gets both the full data and the grouped orders. setupWithViewPager then
        // builds the tabs from the adapter's pages.
        viewPager.setAdapter(new BullionUserOrdersPagerAdapter(getSupportFragmentManager(), userOrdersData, orders));
        tabLayout.setupWithViewPager(viewPager);
    }


    private void initViews() {
        loadingView = findViewById(R.id.bullion_loading_view);
        ordersViewPager = findViewById(R.id.bullion_orders_view_pager);
        errorView = (ErrorView) findViewById(R.id.bullion_error_view);
        emptyView = findViewById(R.id.bullion_empty_view);
        tabLayout = (TabLayout) findViewById(R.id.bullion_orders_tab_layout);
    }

    private void injectDependencies() {
        BullionCoreComponent coreComponent = BullionModule.getInstance().component();
        // The user-orders component is built on top of the shared core component, and inject fills
        // the @Inject fields above.
        userOrdersComponent = BullionUserOrdersComponent2.builder().bullionCoreComponent(coreComponent).build();
        userOrdersComponent.inject(this);
        subscriptions = new CompositeSubscription();
        // The source is read here so it is set before any event that tracks it.
        readSourceExtra();
    }

    private void readSourceExtra() {
        source = getIntent().getStringExtra("source");
        // A blank or missing extra becomes "notification".
        if (StringUtils.isBlank((CharSequence) source)) {
            source = "notification";
        }
    }

    private void showLanding(BullionUserOrdersData userOrdersData) {
        tabLayout.setVisibility(View.VISIBLE);
        // Fewer than five tabs share the width; five or more scroll. For example, 3 tabs are fixed
        // and 6 scroll.
        if (userOrdersData.tabList.size() < 5) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // Hands the data to the presenter for grouping by tab. The grouped result is what
        // showOrders binds to the pager.
        getUserOrdersPresenter().groupByTab(userOrdersData);
    }

    public static void start(Context context, @NonNull String source) {
        Intent intent = new Intent(context, BullionUserOrdersActivity.class);
        // The source extra is read back by readSourceExtra.
        intent.putExtra("source", source);
        context.startActivity(intent);
    }
}
