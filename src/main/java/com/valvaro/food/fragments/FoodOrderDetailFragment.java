/*
 * Shows a food order's detail screen on top of the shared order-detail base, adding primary and
 * secondary call-to-action buttons and a repeating poll of the order's edit state. bindCtas binds
 * the buttons from orderDetail and then starts the poll. Each poll result goes through
 * updateOrder, which may rebind the buttons; it also moves the status bar on when the transition
 * state changes and shows or hides the edit message. A button click either opens the live-tracking
 * dialog, using parameters read from the deeplink's query string, or hands the deeplink to
 * DeepLinkRouter. Polling is stopped on transition states 1, 2 or 3, and again from onDestroy.
 */
package com.valvaro.food.fragments;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ThemeUtils;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;
import com.zalreto.activity.user.orderdetail.data.OrderEditState;
import com.zalreto.activity.user.orderdetail.data.OrderIdentifiers;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FoodOrderDetailFragment extends BaseOrderDetailFragment {

    private static final String logTag = FoodOrderDetailFragment.class.getSimpleName();
    /**
     * Tag under which openLiveTracking adds the tracking dialog to the child fragment manager.
     */
    private static final String liveTrackingFragmentTag = "live_tracking_fragment";
    /**
     * Looked up in onCreateView and kept hidden until a poll result reports isEdited.
     */
    private TextView orderEditView;
    /**
     * Holds the interval poll added by startEditStatePolling; stopEditStatePolling unsubscribes
     * it.
     */
    private CompositeSubscription editStatePollSubscriptions = new CompositeSubscription();
    /**
     * Receives the throttled click subscriptions added on each bindActionButtons run.
     */
    private CompositeSubscription ctaClickSubscriptions = new CompositeSubscription();
    /**
     * Set once a poll sees a new transition state; from then on, startEditStatePolling skips the
     * progress dialog.
     */
    private boolean statusChanged = false;

    /**
     * The order id and the three expand flags go into the fragment arguments, so they survive the
     * system recreating the fragment; isPaidVia is stored under paid_via_expand.
     */
    public static FoodOrderDetailFragment newInstance(long orderId,
                                                      boolean isOrderDetailsExpanded,
                                                      boolean isPaidVia,
                                                      boolean isDeliveryAddressExpanded) {
        FoodOrderDetailFragment fragment = new FoodOrderDetailFragment();
        Bundle args = new Bundle();
        args.putLong("orderid_tag", orderId);
        args.putBoolean("order_expand", isOrderDetailsExpanded);
        args.putBoolean("paid_via_expand", isPaidVia);
        args.putBoolean("delievery_add_expand", isDeliveryAddressExpanded);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout, so the edit-message view can only be looked up after
        // this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        orderEditView = (TextView) view.findViewById(R.id.food_order_edit_tv);
        ViewUtils.hide(orderEditView);
        return view;
    }

    @Override
    public void bindCtas(){
        // Buttons are bound before polling starts; the poll's first request goes out at once
        // (initial delay 0) and may rebind them through updateOrder.
        bindActionButtons();
        startEditStatePolling();
    }

    /**
     * Binds the primary and secondary CTAs from orderDetail; it runs again from updateOrder on
     * every poll that carries actions, and each run adds another click subscription to
     * ctaClickSubscriptions.
     */
    private void bindActionButtons() {
        // When both actions are null nothing here runs, so ctaLayout and both buttons keep
        // whatever visibility they already had.
        if(orderDetail.primaryAction != null || orderDetail.secondaryAction != null){
        ctaLayout.setVisibility(View.VISIBLE);
        if(orderDetail.primaryAction != null){
            if (! TextUtils.isEmpty(orderDetail.primaryAction.text)) {
                primaryCta.setText(orderDetail.primaryAction.text);
                // With only a primary action, the primary button is drawn filled (white text on
                // the accent colour); next to a secondary action it becomes an outlined button
                // with accent text.
                if(orderDetail.secondaryAction == null){
                    primaryCta.setTextColor(getResources().getColor(R.color.white));
                    primaryCta.setBackgroundColor(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent85,
                            getContext()));
                }else{
                    primaryCta.setTextColor(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent85,
                            getContext()));
                    // The cast below relies on this background being a GradientDrawable; setStroke
                    // recolours its border with a 1-pixel line in the accent colour.
                    primaryCta.setBackgroundResource(R.drawable.tz_red_boundary_rectangle);
                    ((GradientDrawable) primaryCta.getBackground())
                            .setStroke(1,
                                    ThemeUtils.getThemeAttributeValue(com.zalreto.R.attr.colorAccent85,
                                            getContext()));
                }
                // The handler reads orderDetail at click time, not at bind time, so a later poll
                // that replaces the actions also changes what an older subscription does.
                ctaClickSubscriptions.add(ViewObservables.throttledClicks(primaryCta).subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // A click is tracked and acted on only when the current primary action has
                        // a non-empty deeplink; otherwise it is ignored without tracking.
                        if(orderDetail != null && orderDetail.primaryAction != null && !TextUtils.isEmpty(orderDetail.primaryAction.deeplink)){
                            trackCta1(orderDetail.primaryAction.text, orderDetail.primaryAction.deeplink);
                            // Live-tracking deeplinks open the in-app dialog instead of being
                            // routed. For example,
                            // ...livetracking?companyId=7&transactionId=t1&externalOrderId=e9&sellerName=s
                            // leads to openLiveTracking("7", "t1", "e9", "s"); a parameter that is
                            // missing arrives as null.
                            if(orderDetail.primaryAction.deeplink.contains("garmefen://garmefen/orderDeatils/food/livetracking")){
                                Uri uri = Uri.parse(orderDetail.primaryAction.deeplink);
                                Map<String, String> params = parseQueryParams(uri);
                                String companyId = params.get("companyId");
                                String transactionId = params.get("transactionId");
                                String externalOrderId = params.get("externalOrderId");
                                String sourceScreen = params.get("sellerName");
                                openLiveTracking(companyId, transactionId, externalOrderId, sourceScreen);
                            }else {
                                DeepLinkRouter.resolveUrlIntent(orderDetail.primaryAction
                                        .deeplink).performAction(
                                        getActivity());
                            }
                        }
                    }
                }));
                // The primary button is made visible only when its text is non-empty; with empty
                // text its visibility is left as it was.
                primaryCta.setVisibility(View.VISIBLE);
            }
        }
        else {
            primaryCta.setVisibility(View.GONE);
        }

        if(orderDetail.secondaryAction != null){
            // Unlike the primary button, the secondary one is shown whenever its action exists. If
            // the text is empty, it keeps its previous text and gets no new click handler.
            if (! TextUtils.isEmpty(orderDetail.secondaryAction.text)) {
                secondaryCta.setText(orderDetail.secondaryAction.text);
                ctaClickSubscriptions.add(ViewObservables.throttledClicks(secondaryCta).subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(logTag, (Object) e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Same flow as the primary handler, but it reads the secondary action and
                        // tracks the click with trackCta2.
                        if(orderDetail != null && orderDetail.secondaryAction != null && ! TextUtils.isEmpty(orderDetail.secondaryAction.deeplink)){
                            trackCta2(orderDetail.secondaryAction.text,orderDetail.secondaryAction.deeplink);
                            if(orderDetail.secondaryAction.deeplink.contains("garmefen://garmefen/orderDeatils/food/livetracking")){
                                Uri uri = Uri.parse(orderDetail.secondaryAction.deeplink);
                                Map<String, String> params = parseQueryParams(uri);
                                String companyId = params.get("companyId");
                                String transactionId = params.get("transactionId");
                                String externalOrderId = params.get("externalOrderId");
                                String sourceScreen = params.get("sellerName");
                                openLiveTracking(companyId, transactionId, externalOrderId, sourceScreen);
                            }else {
                                DeepLinkRouter.resolveUrlIntent(orderDetail.secondaryAction
                                        .deeplink).performAction(getActivity());
                            }
                        }
                    }
                }));
            }
            secondaryCta.setVisibility(View.VISIBLE);
        }else{
            secondaryCta.setVisibility(View.GONE);
        }
        }
    }

    /**
     * The dialog keeps only companyId and this screen's orderId, as text. source is assigned to a
     * field after creation, so it is not part of the dialog's arguments.
     */
    public void openLiveTracking(String companyId, String transactionId, String externalOrderId,
                                 String source) {
        FoodOrderLiveTrackingFragment dialogFragment = FoodOrderLiveTrackingFragment.newInstance(companyId, transactionId,
                externalOrderId, String.valueOf(orderId));
        dialogFragment.sourceScreen = source;
        // The dialog is added with a tag but no container view; commit throws if the host has
        // already saved its state.
        getChildFragmentManager().beginTransaction().add(dialogFragment,
                liveTrackingFragmentTag).commit();
    }

    /**
     * Clears editStatePollSubscriptions, which holds the edit-state poll, on a background scheduler, so
     * polling stops some time after the call returns.
     */
    private void stopEditStatePolling() {
        // Observable.just emits once, so the onNext below runs a single time, on a computation
        // thread.
        Observable.just(true)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // CompositeSubscription.clear unsubscribes its members but leaves the composite
                // usable, so startEditStatePolling can add to it again.
                editStatePollSubscriptions.unsubscribe();
            }
        });
    }

    /**
     * Each call adds another poll to editStatePollSubscriptions. interval(0, 10s) on io requests
     * at once and then every 10 seconds. flatMap lets a slow response overlap the next tick, so
     * results can arrive out of order. retry(5) resubscribes the whole chain after an error, up to
     * five times, and the interval restarts from tick 0. The sixth error reaches onError and ends
     * polling.
     */
    private void startEditStatePolling() {
        Map<Object, Object> properties = new HashMap<>();
        properties.put("orderId", orderId);

        // The progress dialog is shown only until a status change has been seen; onNext and
        // onError both hide it.
        if( ! statusChanged ){
            showProgressDialog();
        }
        // Poll the order edit state every 10 seconds
        editStatePollSubscriptions.add(
                Observable.interval(0L, 10L, TimeUnit.SECONDS, Schedulers.io())
                        .flatMap(tick -> fetchOrderEditState(tick))
                        .retry(5L)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<OrderEditState>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                hideProgressDialog();
                                Logger.log(logTag, (Object) e);
                            }

                            @Override
                            public void onNext(OrderEditState orderEditState) {
                                hideProgressDialog();
                                // Results that arrive before the base class has set
                                // statusBarPresenter are dropped entirely, including any actions
                                // they carry.
                                if (statusBarPresenter == null || orderEditState == null) {
                                    return;
                                }
                                updateOrder(orderEditState);
                                // The status bar is updated only when the state differs from the
                                // last one seen. For example, with lastStatus 4, results 4, 4, 2
                                // trigger a single update, at 2, and that 2 also stops polling.
                                if (statusBarPresenter.lastStatus != orderEditState.orderTransitionState) {
                                    statusChanged = true;
                                    statusBarPresenter.lastStatus = orderEditState.orderTransitionState;
                                    statusBarPresenter.updateStatus(orderEditState.orderTransitionState);
                                }

                                // The edit message is shown when isEdited is set, and hidden
                                // otherwise.
                                if (com.zalreto.utilities.CommonUtils.isTrue(orderEditState.isEdited)) {
                                    ViewUtils.show(orderEditView);
                                    orderEditView.setText(orderEditState.orderEditMsg);
                                }else {
                                    ViewUtils.hide(orderEditView);
                                }

                                // Transition states 1, 2 and 3 stop the poll through
                                // stopEditStatePolling; any other state keeps polling.
                                if ((1 == orderEditState.orderTransitionState)
                                        || (2 == orderEditState.orderTransitionState)
                                        || (3 == orderEditState.orderTransitionState)) {
                                    stopEditStatePolling();
                                }

                            }
                        }));
    }

    /**
     * The tick is not used; every request uses the same order id and company. orderDetail must be
     * non-null by the time the first tick fires.
     */
    private Observable<OrderEditState> fetchOrderEditState(Long tick) {
        OrderIdentifiers request = new OrderIdentifiers();
        request.orderId = orderId;
        request.companyId = orderDetail.companyId;
        return orderService.getOrderStatus(request);
    }

    /**
     * Both actions are replaced together when either is present, so a result with only a primary
     * action clears the secondary one. A result with neither leaves the buttons untouched.
     */
    private void updateOrder(OrderEditState editState) {
        if(editState.primaryAction != null || editState.secondaryAction != null){
            orderDetail.primaryAction = editState.primaryAction;
            orderDetail.secondaryAction = editState.secondaryAction;
            bindActionButtons();
            ctaLayout.invalidate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the poll when the fragment is destroyed, for the case where no terminal transition
        // state was seen.
        stopEditStatePolling();
    }

    /**
     * Collects each query parameter's value; for a repeated name, getQueryParameter returns the
     * first value. A URI without a query yields an empty map, so the lookups in the click handlers
     * return null.
     */
    private Map<String, String> parseQueryParams(Uri uri) {
        Map<String, String> params = new HashMap<>();
        Set<String> query = uri.getQueryParameterNames();
        if (query != null && query.size() != 0) {
            for (String q : query) {
                params.put(q, uri.getQueryParameter(q));
            }
        }
        return params;
    }
}
