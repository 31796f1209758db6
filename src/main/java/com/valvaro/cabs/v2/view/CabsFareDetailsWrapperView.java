/*
 * Shows the ride and remaining amounts of a CabOptionsResponse, hosts a cash controller's fragment
 * container, and opens a fare breakup dialog when the fare info row is tapped. initialize must run
 * first: it inflates the layout, looks up the amount views and attaches the controller taken from
 * the application's provider component. setData then shows or hides the container, formats both
 * amounts, arms the fare info click and hands the order to the controller. A tap goes through
 * FareDetailsVoidAction to showFareBreakupDialog.
 */
package com.valvaro.cabs.v2.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cabs.ui.res.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.cabs.data.CabOption;
import com.valvaro.cabs.data.CabOptionsResponse;
import host.provider.ValvaroCashController;

public class CabsFareDetailsWrapperView extends FrameLayout {

    protected ValvaroCashController presenter;
    private View rootView;
    private TextView rideAmountView;
    private TextView remainingAmountView;
    private LinearLayout fareInfoLayout;
    private FragmentManager fragmentManager;
    private View fareInfoClickView;
    private CabOptionsResponse fareInfoResponse;

    public CabsFareDetailsWrapperView(@NonNull final Context context) {
        super(context);
    }

    public CabsFareDetailsWrapperView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public CabsFareDetailsWrapperView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every other method reads rootView, presenter or fragmentManager, so calling one before this
     * throws NullPointerException. The controller is initialised before it is attached to the
     * container id in the inflated layout.
     */
    public void initialize(final Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        rootView = LayoutInflater.from(context).inflate(R.layout.tz_cab_fare_details_wrapper_layout, this, true);
        remainingAmountView = (TextView) rootView.findViewById(R.id.remaining_amount_tv);
        rideAmountView = (TextView) rootView.findViewById(R.id.ride_amount_tv);
        presenter = ZalretoApplication.getInstance().getProviderComponent().valvaroCashController();
        presenter.init();
        presenter.attach(fragmentManager, R.id.valvaro_cash_container_fl);
    }

    /**
     * Binds the fare amounts, the cash container and the order data.
     */
    public void setData(CabOptionsResponse response) {
        updateFareViews(response);
        setOrderData(response.order);
    }

    public void updateFareViews(CabOptionsResponse response) {
        // The cash container is visible only while the order's hcDisabled flag is false.
        ViewUtils.setVisibleOrHidden(rootView.findViewById(R.id.valvaro_cash_container_fl), !response.order.hcDisabled);
        ViewUtils.setText(remainingAmountView, formatRemainingAmount(response));
        ViewUtils.setText(rideAmountView, formatRideAmount(response));
        // A throttled click handler is subscribed once per layout; repeated updates with a non-null
        // fareBreakup only replace the response that the dialog shows.
        setupPreviousCancelChargesTriggerPoint(response);
    }

    private void setupPreviousCancelChargesTriggerPoint(CabOptionsResponse response) {
        // categoryData is cast to CabOption, so another type throws ClassCastException. A null
        // fareBreakup leaves the info icon, the stored response and the click handler as they
        // were.
        if (StringUtils.isNotNull(((CabOption) response.categoryData).fareBreakup)) {
            LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.ll_layout_fare_info);
            ViewUtils.setVisibility(layout.findViewById(R.id.iv_info), View.VISIBLE);
            fareInfoResponse = response;
            if (fareInfoClickView != layout) {
                fareInfoClickView = layout;
                ViewObservables.throttledClicks(layout).subscribe(FareDetailsVoidAction.create(this, response));
            }
        }
    }

    /**
     * The argument is used only while fareInfoResponse is null. For example, after two updates
     * that both carry a fareBreakup, a tap shows the second response, although the action captured
     * the first.
     */
    final void showFareBreakupDialog(CabOptionsResponse response) {
        // commitAllowingStateLoss adds the dialog even after the host has saved its state. The
        // transaction is then not kept if that state is restored.
        fragmentManager.beginTransaction()
            .add(CabsFareBreakupDialog.newInstance(fareInfoResponse != null ? fareInfoResponse : response),
                CabsFareBreakupDialog.class.getSimpleName())
            .commitAllowingStateLoss();
    }

    /**
     * The amount goes through String.valueOf into the tz_prepend_rupee format string. The order,
     * its inner order and fareAmount must be non-null.
     */
    private String formatRemainingAmount(CabOptionsResponse response) {
        return ZalretoApplication.getInstanceContext()
            .getString(R.string.tz_prepend_rupee, String.valueOf(response.order.order.fareAmount.remainingAmount));
    }

    private String formatRideAmount(CabOptionsResponse response) {
        return ZalretoApplication.getInstanceContext()
            .getString(R.string.tz_prepend_rupee, String.valueOf(response.order.order.fareAmount.rideAmount));
    }

    public void setOrderData(OrderDataBean orderDataBean) {
        presenter.update(orderDataBean);
    }
}
