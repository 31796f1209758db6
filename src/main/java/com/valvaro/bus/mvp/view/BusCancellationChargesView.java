/*
 * Shows a ticket's cancellation breakdown. showCharges fills the amount rows and keeps the booking
 * id, fare items and analytics model. openFareBreakUp later reads those to send an analytics event
 * and add a fare break-up dialog. The layout, view lookups and the throttled click subscription on
 * the info icon are all set up in the constructors. So showCharges has to run before the icon can
 * usefully be tapped, or the event model is still null.
 */
package com.valvaro.bus.mvp.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.dialogs.BusBookingFareBreakUpDialog;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.models.BusBookingFareItem;
import com.valvaro.bus.models.BusJourneyParams;

import java.util.List;

/**
 * Displays Cancellation charges for a ticket
 */

public class BusCancellationChargesView extends LinearLayout {

    private static final String TAG = BusCancellationChargesView.class.getSimpleName();

    /**
     * Kept from the constructor because openFareBreakUp casts it to FragmentActivity to reach the
     * fragment manager, so a view built with any other kind of context fails there.
     */
    private Context context;
    private LinearLayout container;
    private TextView totalPaidAmount;
    private TextView refundSeatAmount;
    private TextView cancellationCharges;
    private TextView nonRefundableCharges;
    private TextView netRefundable;
    private TextView refundLabel;
    private ImageView infoIcon;
    private TextView refundTotal;
    private TextView detailsText;
    private LinearLayout helpText;
    /**
     * These three are set by showCharges and read only by openFareBreakUp, so they hold whatever
     * the most recent showCharges call passed.
     */
    private List<BusBookingFareItem> fareItems;
    private long bookingId;
    private BusJourneyParams eventModel;


    public BusCancellationChargesView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BusCancellationChargesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BusCancellationChargesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns the root passed in, so container is this view
        // itself and the cast to LinearLayout holds.
        container = (LinearLayout) ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                AppResources.LayoutRes.tz_view_bus_cancellation_charges_layout, this, true);

        bindViews(container);

        // Runs after bindViews because the click stream needs infoIcon to be found already.
        setupInfoClick();
    }

    private void bindViews(LinearLayout layout) {
        totalPaidAmount = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_total_paid_amount);
        refundSeatAmount = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_bus_cancellation_refund_seat_amount);
        cancellationCharges = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_bus_cancellation_refund_cancellation_charges);
        nonRefundableCharges = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_bus_cancellation_refund_non_refundable_charges);
        netRefundable = (TextView) layout.findViewById(AppResources.IdRes.tz_tv_bus_cancellation_charges_net_refundable);
        helpText = (LinearLayout) layout.findViewById(AppResources.IdRes.tz_ll_bus_cancellation_helptext);
        infoIcon = (ImageView) layout.findViewById(AppResources.IdRes.tz_bus_cancellation_info_icon);
    }

    public void showCharges(long bookingId, List<BusBookingFareItem> fareItems, double paidAmount, double totalRefundable,
                            double cancellationCharges, double nonRefundable, double netRefundable, BusJourneyParams eventModel) {
        this.eventModel = eventModel;
        this.bookingId = bookingId;
        this.fareItems = fareItems;

        // The paid amount gets the rupee sign, the two charge rows get a minus sign before it, and
        // the two refund rows are shown as bare numbers. Doubles are concatenated as they are:
        // paidAmount 500.0 shows the sign then "500.0", and cancellationCharges 50.0 shows "-",
        // the sign, then "50.0".
        String rs = context.getString(AppResources.StringRes.tz_rupees_unicode);
        String rsM = "-" + context.getString(AppResources.StringRes.tz_rupees_unicode);

        ViewUtils.setTextOrVisibility(this.totalPaidAmount, rs + paidAmount, View.VISIBLE);
        ViewUtils.setTextOrVisibility(this.refundSeatAmount, String.valueOf(totalRefundable), View.VISIBLE);
        ViewUtils.setTextOrVisibility(this.cancellationCharges, rsM + cancellationCharges, View.VISIBLE);
        ViewUtils.setTextOrVisibility(this.nonRefundableCharges, rsM + nonRefundable, View.VISIBLE);
        ViewUtils.setTextOrVisibility(this.netRefundable, String.valueOf(netRefundable), View.VISIBLE);
    }

    private void setupInfoClick() {
        ViewObservables
                .throttledClicks(infoIcon)
                .subscribe(CancellationChargesClickAction.create(this), CancellationChargesErrorAction.getInstance());
    }

    /**
     * Static and package-private, so other classes in this package can log under this view's tag
     * without an instance.
     */
    static void logError(Throwable t) {
        Logger.logError(TAG, (Object) t);
    }

    void openFareBreakUp() {
        // Writes the click event into the same model object given to showCharges before sending
        // it, so that object keeps this value afterwards.
        eventModel.imageRes = AppResources.StringRes.tz_bus_cancel_total_paid_amount_clicked;
        BusAnalytics.sendBusEvent(eventModel);
        BusBookingFareBreakUpDialog fareBreakUpDialog = BusBookingFareBreakUpDialog.newInstance(
                fareItems,
                bookingId,
                ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_total_paid),
                "bus_review_cancellation");
        ((FragmentActivity) context).getSupportFragmentManager()
                .beginTransaction()
                .add(fareBreakUpDialog, "bus_order_review_fare_breakup")
                .commit();
    }


    public void setHelpTextVisible(boolean visible) {
        if (visible)
            ViewUtils.show(helpText);
        else ViewUtils.hide(helpText);
    }
}
