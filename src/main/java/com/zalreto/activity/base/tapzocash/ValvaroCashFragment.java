/*
 * Shows wallet cash for an order and lets the user apply it or remove it. onCreateView inflates
 * the layout, binds the views and subscribes to throttled taps on the cash row. Each tap reports
 * analytics and asks ValvaroCashPresenter to apply or remove cash. The presenter calls back
 * through ValvaroCashView: it shows the loader, disables and records the checkbox state, and then
 * calls either refreshOrder or resetCashState. showOrder binds the order and forwards it to the
 * host listener, which is taken in onAttach. updateOrder must hand the presenter an order before
 * the first tap, because every presenter request reads that order's id.
 */
package com.zalreto.activity.base.tapzocash;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.analytics.AnalyticsHelper;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.TextView;
import com.hannesdorfmann.mosby.mvp.MvpFragment;

import rx.functions.Action1;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ValvaroCashFragment extends MvpFragment<ValvaroCashView, ValvaroCashPresenter> implements OrderUpdateListener, ValvaroCashView {

    private static final String TAG = ValvaroCashFragment.class.getSimpleName();

    CheckBox cashCheckBox;
    private TextView cashValueView;
    private TextView balanceView;
    /**
     * Cleared on every tap. resetCashState reverts the checkbox only while this flag is set.
     */
    boolean pendingChange;
    private RelativeLayout cashLayout;
    private CompositeSubscription subscriptions;
    private host.provider.common.CommonHeaderProvider providerComponent;

    private TextView labelView;
    /**
     * The checked state the presenter last requested. refreshOrder applies it to the checkbox
     * before the order is rebound.
     */
    private boolean cashChecked;
    private ValvaroCashListener listener;

    @Override
    public ValvaroCashPresenter createPresenter() {
        return newPresenter();
    }

    public static ValvaroCashFragment newInstance() {
        ValvaroCashFragment fragment = new ValvaroCashFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.tz_fragment_valvaro_cash, container, false);
        // The subscription container and the header provider must exist before bindViews and
        // subscribeEvents run. bindViews reads providerComponent, and subscribeEvents adds to
        // subscriptions.
        subscriptions = new CompositeSubscription();
        providerComponent = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
        bindViews(view);
        subscribeEvents();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A parent fragment takes precedence over the activity as the listener. If neither
        // implements ValvaroCashListener, the fragment fails fast at attach time.
        if (getParentFragment() instanceof ValvaroCashListener) {
            listener = (ValvaroCashListener) getParentFragment();
        } else if (activity instanceof ValvaroCashListener) {
            listener = (ValvaroCashListener) getActivity();
        } else {
            throw new RuntimeException(activity.toString() + " must implement ValvaroCashListener");
        }
    }

    private void bindViews(View view) {
        balanceView = (TextView) view.findViewById(AppResources.IdRes.balanceCashAvailable);
        cashValueView = (TextView) view.findViewById(AppResources.IdRes.garmefenCashValue);
        cashCheckBox = (CheckBox) view.findViewById(AppResources.IdRes.isHCCashApplicable);
        cashLayout = (RelativeLayout) view.findViewById(AppResources.IdRes.garmefenCashLL);
        labelView = (TextView) view.findViewById(AppResources.IdRes.HCCashLabel);
        // The label text is a format string filled with providerComponent.getLabel(2). It
        // therefore needs the provider that onCreateView assigned before calling this method.
        labelView.setText(String.format(getString(AppResources.StringRes.tz_use_valvaro_cash), providerComponent.getLabel(2)));
        // The checkbox itself does not take taps. Toggling goes only through the throttled clicks
        // on cashLayout.
        cashCheckBox.setClickable(false);
    }

    @Override
    public void setCashChecked(boolean isChecked) {
        this.cashChecked = isChecked;
    }

    private void subscribeEvents() {

        // This subscription ignores every value. It is held in subscriptions only so that
        // onDestroyView disposes it.
        subscriptions.add(ZalretoApplication.getInstance().component().eventBus()
                .subscribe(EventKeys.booleanEvent, new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean isLocationEnabled) {
                    }
                }));

        subscriptions.add(ViewObservables.throttledClicks(cashLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(final Void aVoid) {
                // The current checkbox state picks the action. If it is checked, usage false is
                // reported and cash is removed; otherwise cash is applied. isEnabled() is passed
                // as the presenter's show flag, so taps made while the checkbox is disabled during
                // a request do nothing.
                pendingChange = false;
                if (cashCheckBox.isChecked()) {
                    getPresenter().reportCashUsage(false);
                    getPresenter().removeCash(cashCheckBox.isEnabled());
                } else {
                    getPresenter().reportCashUsage(true);
                    getPresenter().applyCash(cashCheckBox.isEnabled());
                }
            }
        }));
    }

    @Override
    public void showOrder(OrderDataBean bean) {
        // Binds the order first, then passes the same bean on to the host listener.
        bindOrder(bean);
        listener.onOrderDataUpdated(bean);
    }

    public void bindOrder(OrderDataBean order) {
        // For example, with totalPointsAvailable 150 the text is the wallet-balance string, a
        // space, the currency resource, then 150.
        balanceView.setText(getString(AppResources.StringRes.tz_wallet_balance) + " " + getResources().getString(AppResources.StringRes.tz_rupees_unicode) + order.totalPointsAvailable);
        cashValueView.setText("- " + getResources().getString(AppResources.StringRes.tz_rupees_unicode) + order.order.cashAmount);
        // The checkbox follows the order's cashApplied value and is re-enabled. This overrides the
        // state set in refreshOrder.
        cashCheckBox.setChecked(order.order.cashApplied);
        setCashEnabled(true);
        // With a zero balance, the layout's click listener is cleared and the checkbox is made
        // unclickable.
        if (order.totalPointsAvailable == 0) {
            cashLayout.setOnClickListener(null);
            cashCheckBox.setClickable(false);
        }
    }

    @Override
    public void trackCashUsage(boolean isChecked, long orderId) {
        AnalyticsHelper.EventBuilder eventBuilder = new AnalyticsHelper.EventBuilder(getContext());
        // The description is built from the listener's prefix. For example, the prefix "abc" gives
        // "abc_orderreview_usehelpchatcash". desc1 holds the new checked state and desc2 holds the
        // order id.
        eventBuilder
                .setEventCategory(listener.getEventPrefix())
                .setScreen(listener.getSourceId())
                .setEventDesc(listener.getEventPrefix() + "_orderreview_usehelpchatcash")
                .setDesc1(String.valueOf(isChecked))
                .setDesc2(String.valueOf(orderId));
        AnalyticsHelper.sendBasicClick(eventBuilder);
    }

    @Override
    public void refreshOrder(OrderDataBean order) {
        // First applies the state the presenter requested, then showOrder rebinds the order, and
        // the server's cashApplied value has the last word.
        cashCheckBox.setEnabled(true);
        cashCheckBox.setChecked(cashChecked);
        showOrder(order);
    }

    @Override
    public void resetCashState() {
        hideLoader();
        // Leaves the checkbox disabled, so later taps are ignored until bindOrder enables it
        // again.
        cashCheckBox.setEnabled(false);
        if (pendingChange) cashCheckBox.setChecked(!cashChecked);
    }

    @Override
    public void showLoader() {
        listener.onLoadingStarted();
    }

    @Override
    public void hideLoader() {
        listener.onLoadingFinished();
    }

    @Override
    public void showCashLayout() {
        cashLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateOrder(OrderDataBean order) {
        // The presenter needs this order before any tap, since applyCash, removeCash and
        // reportCashUsage all read its orderId.
        getPresenter().setOrder(order);
        bindOrder(order);
    }

    public ValvaroCashPresenter newPresenter() {
        return new ValvaroCashPresenter();
    }

    @Override
    public void setCashEnabled(boolean isEnabled) {
        cashCheckBox.setEnabled(isEnabled);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the presenter's pending requests before the presenter reference is dropped.
        // After that, the fragment's own click and event subscriptions are disposed.
        getPresenter().unsubscribe();
        presenter = null;
        NetworkModule.disposeSubscription(subscriptions);
    }
}
