/*
 * Shows a bottom-anchored dialog that breaks down a flight's fare: base fare, taxes and total for
 * the onward leg and any return leg, then subtotal, wallet cash, convenience fee, discount and
 * amount payable. The factories pack flight details, an optional order and a screen name through
 * buildArguments, and onCreate unpacks them. onCreateView binds the views and styles the window.
 * onViewCreated fills the views through renderFare, wires the OK button and sends two tracking
 * events. When order data is present, its redeemed points, convenience fee and payment amount
 * override the fare's own figures, and if the fare is missing the dialog dismisses itself.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.flights.res.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.model.FlightDetails;
import com.valvaro.flightsv2.model.FlightFareDetails;

import host.provider.common.CommonHeaderProvider;

import org.parceler.Parcels;

public class FlightsFareDetailsFragment extends BaseDialogFragment {

    private static final String KEY_FLIGHT_DETAILS = "key_flight_details";
    private static final String KEY_ORDER_DETAILS = "order_details";
    private static final String KEY_SCREEN_NAME = "key_screen_name";

    /**
     * The class name serves as the log tag.
     */
    private static final String TAG = FlightsFareDetailsFragment.class.getName();
    private Toolbar toolbar;
    private TextView okButton;
    private FrameLayout onwardFareLayout;
    private TextView onwardTitle, onwardBaseFare, onwardTaxes, onwardTotal, returnTitle, returnBaseFare, returnTaxes, returnTotal, subTotalValue, valvaroCashValue, convenienceFeeValue, discountValue, totalPayableValue;
    private FrameLayout returnFareLayout;
    private View valvaroCashView, convenienceFeeView, discountView;
    private RelativeLayout subTotalLayout;
    private FlightDetails flightDetails;
    private FlightFareDetails fareDetails;
    private OrderDataBean orderData;
    private String screenName;
    private CommonHeaderProvider headerProvider;

    /**
     * Both factories go through here, so the argument keys are written in one place; orderData may
     * be null.
     */
    private static Bundle buildArguments(FlightDetails flightDetails,OrderDataBean orderData,String screenName){
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_FLIGHT_DETAILS, Parcels.wrap(flightDetails));
        arguments.putParcelable(KEY_ORDER_DETAILS,Parcels.wrap(orderData));
        arguments.putString(KEY_SCREEN_NAME,screenName);
        return arguments;
    }

    /**
     * With no order, wallet cash shows as 0, and the convenience fee and payable amount come from
     * the fare.
     */
    public static FlightsFareDetailsFragment newInstance(FlightDetails flightDetails, String screenName) {
        FlightsFareDetailsFragment fareDetailsFragment = new FlightsFareDetailsFragment();
        Bundle args = buildArguments(flightDetails,null,screenName);
        fareDetailsFragment.setArguments(args);
        return fareDetailsFragment;
    }

    public static FlightsFareDetailsFragment newInstanceWithOrder(@NonNull FlightDetails flightDetails, OrderDataBean orderData,String screenName) {
        FlightsFareDetailsFragment fareDetailsFragment = new FlightsFareDetailsFragment();
        Bundle args = buildArguments(flightDetails,orderData,screenName);
        fareDetailsFragment.setArguments(args);
        return fareDetailsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog gets no title bar and uses the application's theme.
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());

        if (getArguments() == null || !getArguments().containsKey(KEY_FLIGHT_DETAILS)) {
            this.flightDetails = Parcels.unwrap(getArguments().getParcelable(KEY_FLIGHT_DETAILS));
            if(this.flightDetails == null) {
                Logger.log(TAG, "No data provided for fare display in arguments");
                getDialog().dismiss();
                return;
            }
        }
        this.flightDetails = Parcels.unwrap(getArguments().getParcelable(KEY_FLIGHT_DETAILS));
        // May be null; renderFare checks it and dismisses the dialog before any field is read.
        this.fareDetails = flightDetails.fare;
        if(getArguments().containsKey(KEY_ORDER_DETAILS)) {
            this.orderData = Parcels.unwrap(getArguments().getParcelable(KEY_ORDER_DETAILS));
        }
        if(getArguments().containsKey(KEY_ORDER_DETAILS)) {
            this.screenName = getArguments().getString(KEY_SCREEN_NAME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_flights_fare_details, container, false);
        // Fetched before bindViews because bindViews reads a label from it.
        this.headerProvider = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
        bindViews(rootView);
        applyDialogWindow();
        return rootView;
    }


    /**
     * Binds all views
     *
     * @param rootView root view.
     */
    private void bindViews(View rootView) {
        this.toolbar = (Toolbar) rootView.findViewById(R.id.toolbar_fragment);
        this.onwardFareLayout = (FrameLayout) rootView.findViewById(R.id.fl_onward_fare);
        // The onward and return sections contain the same view ids, so each lookup searches inside
        // its own FrameLayout rather than the root to get separate views.
        this.onwardTitle = (TextView) this.onwardFareLayout.findViewById(R.id.tv_title);
        this.onwardBaseFare = (TextView) this.onwardFareLayout.findViewById(R.id.tv_base_fare);
        this.onwardTaxes = (TextView) this.onwardFareLayout.findViewById(R.id.tv_taxes_n_fees);
        this.onwardTotal = (TextView) this.onwardFareLayout.findViewById(R.id.tv_fare_total);
        this.returnFareLayout = (FrameLayout) rootView.findViewById(R.id.fl_return_fare);
        this.returnTitle = (TextView) this.returnFareLayout.findViewById(R.id.tv_title);
        this.returnBaseFare = (TextView) this.returnFareLayout.findViewById(R.id.tv_base_fare);
        this.returnTaxes = (TextView) this.returnFareLayout.findViewById(R.id.tv_taxes_n_fees);
        this.returnTotal = (TextView) this.returnFareLayout.findViewById(R.id.tv_fare_total);
        this.subTotalLayout = (RelativeLayout) rootView.findViewById(R.id.rl_sub_total);
        this.totalPayableValue = (TextView) rootView.findViewById(R.id.tv_fare_total_payable);

        // The subtotal, wallet cash, convenience fee and discount rows share a name/value layout.
        // Their names are set here and their value views are kept in fields for renderFare.
        View viewSubTotal = rootView.findViewById(R.id.view_fare_subtotal);
        this.valvaroCashView = rootView.findViewById(R.id.view_valvaro_cash);
        this.convenienceFeeView = rootView.findViewById(R.id.view_convenience_fee);
        this.discountView = rootView.findViewById(R.id.view_discount);

        ((TextView)viewSubTotal.findViewById(R.id.tv_fare_name)).setText(R.string.tz_flights_sub_total_fare);
        ((TextView)this.valvaroCashView.findViewById(R.id.tv_fare_name)).setText(R.string.tz_flights_valvaro_cash);
        ((TextView)this.convenienceFeeView.findViewById(R.id.tv_fare_name)).setText(R.string.tz_flights_convenience_fee);
        TextView discountName = ((TextView) this.discountView.findViewById(R.id.tv_fare_name));
        ViewUtils.setText(discountName, getString(R.string.tz_flights_discount));
        ViewUtils.setTextColorFromResource(discountName, R.color.tz_food_discount);

        this.subTotalValue = (TextView)viewSubTotal.findViewById(R.id.tv_fare_value);
        this.valvaroCashValue = (TextView)this.valvaroCashView.findViewById(R.id.tv_fare_value);
        this.convenienceFeeValue = (TextView)this.convenienceFeeView.findViewById(R.id.tv_fare_value);
        this.discountValue = (TextView)this.discountView.findViewById(R.id.tv_fare_value);
        ((TextView)this.valvaroCashView.findViewById(R.id.tv_fare_name)).setText(this.headerProvider.getLabel(2));
        // The OK button is a TextView; onViewCreated gives it its dismiss action.
        this.okButton = (TextView) rootView.findViewById(R.id.cta_ok);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(this.toolbar, getString(R.string.tz_flights_fare_details_title), R.drawable.tz_news_white_close_icon);
        // Runs after setupToolbar, and it may dismiss the dialog when fare data is missing; the
        // tracking calls below still run in that case.
        renderFare();
        this.okButton.setOnClickListener(clickedView -> getDialog().dismiss());
        // Builds a new ReviewComponent on every view creation just to log the fare-breakdown click
        // with the flight and screen name.
        FlightsApplication
                .getInstance()
                .component()
                .plus(new ReviewModule())
                .bookingStarter()
                .trackFareBreakdownClick(this.flightDetails,this.screenName);
        trackFareShown();
    }

    private void trackFareShown() {
        Logger.log(TAG, "SmartTriggerEvent:EventName:flights_fare_page_shown");
        // The event is sent even without fare details, only without the fare attributes that
        // FlightUtils.trackFare would add.
        SmartTriggerEvent.Builder builder = SmartTriggerEvent.newBuilder("flights_fare_page_shown", 1);
        if (StringUtils.isNotNull(this.fareDetails)) {
            FlightUtils.trackFare(builder, this.fareDetails);
        }

        builder.build().send();
    }

    private void renderFare() {
        // Dismissing and returning keeps the lines below from reading a null fareDetails.
        if(this.fareDetails == null) {
            Logger.log(TAG,"Cant update UI as fareDetails is null. Closing dialog");
            getDialog().dismiss();
            return;
        }

        // The title depends on whether there is a return leg: one-way shows the fare-breakup
        // title, and a round trip labels this section as the depart journey.
        if(this.fareDetails.returnFareDetails == null) {
            ViewUtils.setText(this.onwardTitle, getString(R.string.tz_flights_fare_breakup));
        } else {
            ViewUtils.setText(this.onwardTitle, getString(R.string.tz_flights_depart_journey_txt));
        }

        ViewUtils.setText(this.returnTitle, getString(R.string.tz_flights_return_journey_txt));

        if(this.fareDetails.onwardFareDetails != null) {
            // Each amount goes through intValue before it is formatted as rupees.
            ViewUtils.setText(this.onwardBaseFare, AppUtils.formatRupees(this.fareDetails.onwardFareDetails.basicFare.intValue()));
            ViewUtils.setText(this.onwardTaxes, AppUtils.formatRupees(this.fareDetails.onwardFareDetails.tax.intValue()));
            ViewUtils.setText(this.onwardTotal, AppUtils.formatRupees(this.fareDetails.onwardFareDetails.totalFare.intValue()));
        } else {
            // With no onward leg, the whole onward section is hidden.
            ViewUtils.setVisibility(this.onwardFareLayout, View.GONE);
        }

        if( this.fareDetails.returnFareDetails != null ){
            ViewUtils.setText(this.returnBaseFare, AppUtils.formatRupees(this.fareDetails.returnFareDetails.basicFare.intValue()));
            ViewUtils.setText(this.returnTaxes, AppUtils.formatRupees(this.fareDetails.returnFareDetails.tax.intValue()));
            ViewUtils.setText(this.returnTotal, AppUtils.formatRupees(this.fareDetails.returnFareDetails.totalFare.intValue()));
        } else {
            // A one-way fare hides the return section and the subtotal row as well.
            ViewUtils.setVisibility(this.returnFareLayout, View.GONE);
            ViewUtils.setVisibility(this.subTotalLayout, View.GONE);
        }

        // The subtotal always comes from fareDetails.total, whether or not an order exists.
        ViewUtils.setText(subTotalValue, AppUtils.formatRupees(this.fareDetails.total.intValue()));

        int valvaroCashUsed = getValvaroCashUsed();
        // Each adjustment row is hidden when its amount is 0 but its text is still set. For
        // example, 50 redeemed points shows "- " plus the formatted 50, in green.
        ViewUtils.setVisibility(this.valvaroCashView, valvaroCashUsed == 0 ? View.GONE : View.VISIBLE);
        ViewUtils.setText(valvaroCashValue, "- " + AppUtils.formatRupees(valvaroCashUsed));
        ViewUtils.setTextColorFromResource(valvaroCashValue, R.color.color_green);

        int convenienceFee = getConvenienceFeeAmount();
        ViewUtils.setVisibility(this.convenienceFeeView, convenienceFee == 0 ? View.GONE : View.VISIBLE);
        // The convenience fee shows with no sign, unlike the wallet cash and discount rows.
        ViewUtils.setText(convenienceFeeValue, AppUtils.formatRupees(convenienceFee));

        int discount = getDiscountAmount();
        ViewUtils.setVisibility(this.discountView, discount == 0 ? View.GONE : View.VISIBLE);
        ViewUtils.setText(discountValue, "- " + AppUtils.formatRupees(discount));
        ViewUtils.setTextColorFromResource(discountValue, R.color.tz_food_discount);

        // The order's payment amount wins over the fare's final payable value, as getPayableAmount
        // shows.
        ViewUtils.setText(totalPayableValue, AppUtils.formatRupees(getPayableAmount()));
    }


    /**
     * Returns the wallet cash used from the server order data if available, else 0.
     */
    private int getValvaroCashUsed() {
        // Redeemed points are cast to int; with no order, or an order without an order body, the
        // result is 0 and the row is hidden.
        return (this.orderData != null && this.orderData.order != null) ? (int) this.orderData.order.pointsRedeemed : 0;
    }

    /**
     * Fetches convenience fees from server response if available else returns present value in
     * fare details.
     */
    private int getConvenienceFeeAmount() {
        // There are three cases. With no order, the fare's fee is used. An order whose chain
        // reaches convenienceFee gives that value. An order missing any link in that chain gives
        // 0, not the fare's fee.
        if(this.orderData == null && this.fareDetails != null) {
            return this.fareDetails.convenienceFee.intValue();
        } else if(this.orderData != null && this.orderData.order != null && this.orderData.order.payment != null && this.orderData.order.payment.fees != null && this.orderData.order.payment.fees.convenienceFee != null) {
            return this.orderData.order.payment.fees.convenienceFee.intValue();
        }
        return 0;
    }

    /**
     * Returns the discount amount from the fare details.
     */
    private int getDiscountAmount() {
        // An int field read directly; 0 hides the discount row.
        return this.fareDetails.discount;
    }

    /**
     * Returns payable amount. Fetches from server data if available, else from the fare details.
     */
    private int getPayableAmount() {
        // For example, an order whose payment amount is 4500.0 shows 4500. Without an order, or
        // without payment in it, the fare's finalPayableValue is used.
        return (this.orderData != null && this.orderData.order != null && this.orderData.order.payment != null) ? (int) this.orderData.order.payment.amount :
                this.fareDetails.finalPayableValue.intValue();
    }



    private void applyDialogWindow() {
        // Applying user defined animation for Dialog.
        if(getDialog().getWindow() != null) {
            // Anchors the dialog at the bottom of the screen and applies the DialogAnimation
            // style; both are skipped when the window is null.
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
    }
}
