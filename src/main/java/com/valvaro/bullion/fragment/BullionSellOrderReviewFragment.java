/*
 * Shows the review of a bullion sell order and runs a booking window countdown for it.
 * onCreateView binds the views and creates a BookingWindowTimer with this fragment as its
 * listener. When the review data arrives, renderOrder fills the list, sets the window length,
 * starts the timer and shows the info texts. Each tick reaches onIdSelected, which passes the
 * remaining milliseconds to the host activity. When the window runs out, the timer calls
 * subscribeToNetworkEvents, which relaunches the host activity for the same order.
 */
package com.valvaro.bullion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.orderreview.OrderReviewCallback;
import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.activity.BullionSellOrderReviewActivity;
import com.valvaro.bullion.adapter.BullionOrderReviewParentAdapter;
import com.valvaro.bullion.callback.OrderIdCallback;
import com.valvaro.bullion.helpers.AnalyticsTracker;
import com.valvaro.bullion.helpers.BookingWindowTimer;
import com.valvaro.bullion.model.BullionCreditOffer;

public class BullionSellOrderReviewFragment extends BaseFragment implements OrderReviewCallback, OrderIdCallback {
    private static final String TAG = BullionSellOrderReviewFragment.class.getSimpleName();
    private RecyclerView orderDetailList;
    /**
     * Created in initTimer, so it stays null until onCreateView has run.
     */
    public BookingWindowTimer timer;
    private TextView refreshInfoText, creditInfoText;
    private String orderCode;
    /**
     * Fallback window of 300000 ms, which is five minutes, used when the offer or order gives no
     * usable timer.
     */
    private static final Long DEFAULT_TIMEOUT_MILLIS = 300000L;

    public static BullionSellOrderReviewFragment newInstance() {
        // The arguments bundle is empty; the order data arrives later through the
        // OrderReviewCallback methods.
        Bundle bundle = new Bundle();
        BullionSellOrderReviewFragment bullionOrderReviewFragment = new BullionSellOrderReviewFragment();
        bullionOrderReviewFragment.setArguments(bundle);
        return bullionOrderReviewFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_bullion_sell_order_review, container, false);
        bindViews(view);
        initTimer();
        return view;
    }

    @Override
    public void onOrderReviewLoaded(CategoryOrderData data) {
        renderOrder(data);
    }

    @Override
    public void onOrderDataLoaded(OrderDataBean dataBean) {
        // Stores the order code so a later relaunch can pass it on; dataBean.order must be
        // non-null here.
        orderCode = dataBean.order.orderCode;
        trackPageRefresh();
    }

    @Override
    public void onOrderFailed(OrderDataBean error) {
    }

    @Override
    public void onIdSelected(long id) {
        // Receives the remaining milliseconds from the timer. The isAdded check skips the cast and
        // call once the fragment is detached, when getActivity can be null.
        if (isAdded()) ((BullionSellOrderReviewActivity) getActivity()).updateTimer(id);
    }

    @Override
    public void subscribeToNetworkEvents() {
        // The timer calls this when the window expires; pushing zero first sets the activity's
        // display to no time left before the activity is replaced.
        onIdSelected(0L);
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), BullionSellOrderReviewActivity.class);
        // CLEAR_TOP closes any activities above an existing instance in the task. A non-blank
        // order code is sent as the order_code_id extra, which trackPageRefresh reads back in the
        // new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!StringUtils.isBlank(this.orderCode)) {
            intent.putExtra("order_code_id", orderCode);
        }
        getActivity().startActivity(intent);
        // Ends the current instance after the new one has been started; getActivity is checked
        // again first.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void initTimer() {
        timer = new BookingWindowTimer(this);
        // Resetting the saved start to 0 makes start2 in renderOrder take its fresh-window branch
        // instead of resuming an earlier countdown.
        timer.clearSavedStart();
    }

    private void bindViews(View view) {
        orderDetailList = (RecyclerView) view.findViewById(R.id.rv_order_review_order_detail);
        // Nested scrolling is off so the list moves with its parent layout instead of scrolling on
        // its own.
        orderDetailList.setNestedScrollingEnabled(false);
        orderDetailList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshInfoText = (TextView) view.findViewById(R.id.tv_refresh_info_topbar);
        creditInfoText = (TextView) view.findViewById(R.id.tv_credit_info_text);
    }

    private void renderOrder(CategoryOrderData data) {
        // Expects categoryData to hold a BullionCreditOffer, whose orderDetails feed the list
        // adapter.
        BullionCreditOffer creditOffer = (BullionCreditOffer) data.categoryData;
        BullionOrderReviewParentAdapter adapter = new BullionOrderReviewParentAdapter(creditOffer.orderDetails);
        orderDetailList.setAdapter(adapter);

        // Falls back to the default window when the offer timer is 0 or the order or its server
        // time is missing. For example, a timer of 0 gives 300000 ms, and a timer of 120000 with a
        // server time set gives 120000 ms.
        if (StringUtils.isNull(data.categoryData) || creditOffer.timer == 0 || StringUtils.isNull(data.order)
                || data.order.serverTime == 0) {
            timer.bookingWindowMillis = BullionSellOrderReviewFragment.DEFAULT_TIMEOUT_MILLIS;
        } else {
            timer.bookingWindowMillis = creditOffer.timer;
        }

        ((BullionSellOrderReviewActivity) getActivity()).scheduleTooltip();

        // start2 must run before resume. start2 sets remainingMillis from bookingWindowMillis, and
        // resume only starts a countdown while remainingMillis is above 0 and the timer is
        // stopped.
        timer.start2();
        timer.resume();

        ViewUtils.setTextOrVisibility(refreshInfoText, creditOffer.labelRefreshText, View.GONE);
        ViewUtils.setTextOrVisibility(creditInfoText, creditOffer.creditInfoText, View.GONE);
    }

    private void trackPageRefresh() {
        // The launching intent's order_code_id extra, which subscribeToNetworkEvents sets on
        // relaunch, is sent as the first description.
        String intent_type = getActivity().getIntent().getStringExtra("order_code_id");
        // No event is sent until onOrderDataLoaded has stored a non-blank order code.
        if (StringUtils.isBlank(this.orderCode)) {
            return;
        } else if (getActivity().getIntent().getBooleanExtra("payment_session_expired", false)) {
            AnalyticsTracker.trackEventWithDetails(ZalretoApplication.getInstance().appComponent.clickHandler(),
                    "bullion_sell_order_review", intent_type, this.orderCode,
                    getActivity().getString(R.string.tz_sell_gold_session_expiry_timeout));
            return;
        }

        AnalyticsTracker.trackEventWithAction(ZalretoApplication.getInstance().appComponent.clickHandler(),
                "bullion_sell_order_review", intent_type, this.orderCode,
                getActivity().getString(R.string.tz_sell_gold_order_review_page_refreshed));
    }
}
