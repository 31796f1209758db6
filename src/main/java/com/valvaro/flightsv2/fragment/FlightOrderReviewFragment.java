/*
 * Shows the flight-specific section of an order review screen, filled in through order-review
 * callbacks. The layout's sold-by and booking-details views are bound in onViewCreated, so review
 * callbacks must arrive after the view exists. onOrderDataLoaded stores the order id, and
 * onOrderReviewLoaded passes that id on with the flight details, so the order callback has to come
 * first. A failed order is only logged.
 */
package com.valvaro.flightsv2.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.activity.base.orderreview.OrderReviewCallback;
import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.Logger;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.model.FlightDetails;
import com.valvaro.flightsv2.mvp.view.FlightBookingDetailsView;
import com.valvaro.flightsv2.mvp.view.FlightsTicketSoldByView;

import flights.config.R;

public class FlightOrderReviewFragment extends BaseFragment implements OrderReviewCallback {

    private static final String TAG = FlightOrderReviewFragment.class.getName();

    /**
     * Stays at the long default of 0 until onOrderDataLoaded runs; any review data bound before
     * that is shown with order id 0.
     */
    private long orderId;

    private FlightsTicketSoldByView soldByView;
    private FlightBookingDetailsView bookingDetailsView;

    public static FlightOrderReviewFragment newInstance() {

        Bundle args = new Bundle();

        FlightOrderReviewFragment fragment = new FlightOrderReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tz_flights_order_review, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        soldByView = (FlightsTicketSoldByView) view.findViewById(R.id.sold_by_view);
        bookingDetailsView = (FlightBookingDetailsView) view.findViewById(R.id.flight_details);
    }

    @Override
    public void onOrderDataLoaded(OrderDataBean orderDataBean) {
        // Only the id is kept from the order bean; the rest of it is only logged.
        this.orderId = orderDataBean.order.id;
        Logger.log(TAG, "consumeOrderData : " + orderDataBean);
    }

    @Override
    public void onOrderReviewLoaded(CategoryOrderData categoryOrderData) {
        Logger.log(TAG, "consumeCategoryData : " + categoryOrderData);
        // The cast assumes the category payload of a flight order review is a FlightDetails; any
        // other type throws ClassCastException here.
        FlightDetails flightDetails = (FlightDetails) categoryOrderData.categoryData;
        soldByView.setPartner(FlightUtils.getPartnerIconUrl(flightDetails.partners));
        // Passes the stored order id so the details view can tie the booking to its order.
        bookingDetailsView.setDetailsAtPosition(flightDetails, "flights_order_review", this.orderId);
    }

    @Override
    public void onOrderFailed(OrderDataBean e) {
        Logger.log(TAG, "updateOrder : " + e);
    }
}
