/*
 * Shows a confirmation summary before a flight cancellation, built entirely from the
 * FlightsCancelModesModel passed in through the arguments. onAttach keeps the host as the CTA
 * listener, onCreate unwraps the model, and onViewCreated binds every view and then populates it.
 * The fare section and the cancel-charges section reuse the same row ids, so their rows are looked
 * up inside their own parent layouts. Each row is filled when its string is non-empty and hidden
 * when it is not, and a missing section hides its header and layout. The confirm CTAs are built by
 * CancelCtaPresenter and handed to the host, and the onward and return containers each get one
 * inflated child and are expanded shortly after.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.valvaro.flightsv2.model.FlightsCancelCharges;
import com.valvaro.flightsv2.model.FlightsCancelFareSummery;
import com.valvaro.flightsv2.model.FlightsCancelModesModel;
import com.valvaro.flightsv2.mvp.contract.CancelCtaView;
import com.valvaro.flightsv2.mvp.presenter.CancelCtaPresenter;
import com.valvaro.flightsv2.mvp.view.FlightsBaseView;
import com.valvaro.flightsv2.mvp.view.FlightsCancelContainerView;
import com.valvaro.flightsv2.utils.FlightsUtils;

import flights.config.R;

import org.parceler.Parcels;

public class FlightsCancelConfirmFragment extends MvpFragment implements FlightsBaseView {

    /**
     * Key for the Parceler-wrapped model written by newInstance and unwrapped in onCreate.
     */
    private static final String cancelModesModelKey = "key_cancel_modes_model";
    private static final String onwardCancelModeIdKey = "key_onward_cancel_mode_id";
    private static final String returnCancelModeIdKey = "key_return_cancel_mode_id";

    private FlightsCancelModesModel modesModel;
    /**
     * The host activity, kept only when it implements CancelCtaView; populateConfirmText passes
     * the built CTAs to it.
     */
    private CancelCtaView listener;
    private final String TAG = FlightsCancelConfirmFragment.class.getSimpleName();
    /**
     * Created with the fragment and used only to post the delayed expand of the onward and return
     * containers.
     */
    private final Handler handler = new Handler();

    /**
     * Containers for the onward and return legs; populateOnwardDetails and populateReturnDetails
     * make each visible only when its details exist.
     */
    FlightsCancelContainerView onwardView;
    FlightsCancelContainerView returnView;

    /**
     * Fare rows first, then the cancellation-charge rows, then cashback, refund and info texts.
     */
    private TextView fareHeader;
    private TextView totalFareLabel;
    private TextView totalFareAmount;
    private TextView convenienceFeeLabel;
    private TextView nonRefundableLabel;
    private TextView convenienceFeeAmount;
    private TextView discountLabel;
    private TextView discountAmount;
    private TextView totalPaidLabel;
    private TextView totalPaidAmount;
    private TextView cancelChargesHeader;
    private TextView airlineChargeLabel;
    private TextView airlineChargeAmount;
    private TextView partnerChargeLabel;
    private TextView partnerChargeAmount;
    private TextView valvaroChargeLabel;
    private TextView valvaroChargeAmount;
    private TextView cancelTotalLabel;
    private TextView cancelTotalAmount;
    private TextView cashbackAmount;
    private TextView totalRefundable;
    private TextView infoText;

    private LinearLayout infoLayout;
    private LinearLayout cancelChargesLayout;
    private LinearLayout fareLayout;
    private RelativeLayout totalFareRow;
    private RelativeLayout convenienceFeeRow;
    private RelativeLayout discountRow;
    private RelativeLayout airlineChargeRow;
    private RelativeLayout partnerChargeRow;
    private RelativeLayout valvaroChargeRow;
    private RelativeLayout cashbackLayout;
    private RelativeLayout totalRefundableLayout;
    private RelativeLayout fareTotalRow;
    private RelativeLayout cancelTotalRow;
    private View divider;

    @Override
    @NonNull
    public CancelCtaPresenter createPresenter() {
        return new CancelCtaPresenter();
    }

    /**
     * The model is wrapped with Parcels.wrap because a Bundle only takes Parcelable values;
     * onCreate unwraps it with Parcels.unwrap.
     */
    public static FlightsCancelConfirmFragment newInstance(FlightsCancelModesModel modesModel) {
        FlightsCancelConfirmFragment fragment = new FlightsCancelConfirmFragment();
        Bundle args = new Bundle();
        args.putParcelable(cancelModesModelKey, Parcels.wrap(modesModel));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the host as the CTA listener only when it implements CancelCtaView, so any other host
     * leaves listener null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CancelCtaView) {
            listener = (CancelCtaView) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modesModel = Parcels.unwrap(getArguments().getParcelable(cancelModesModelKey));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tz_fragment_flight_cancel_confirm, container, false);
    }

    /**
     * Binding must come before populating because every populate step writes into the fields that
     * bindViews sets.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        populateViews();
    }

    /**
     * Both sections reuse the ids tv_header, rl_item_1 to rl_item_3 and rl_item_total, so each
     * lookup is scoped to fareLayout or cancelChargesLayout. A lookup on the root view would
     * return the first match, which is in whichever section comes first in the tree.
     */
    private void bindViews(View view) {
        onwardView = (FlightsCancelContainerView) view.findViewById(R.id.fccv_onward_view);
        returnView = (FlightsCancelContainerView) view.findViewById(R.id.fccv_return_view);
        fareLayout = (LinearLayout) view.findViewById(R.id.ll_fare);
        fareHeader = (TextView) fareLayout.findViewById(R.id.tv_header);
        totalFareRow = (RelativeLayout) fareLayout.findViewById(R.id.rl_item_1);
        totalFareLabel = (TextView) fareLayout.findViewById(R.id.tv_item_1);
        totalFareAmount = (TextView) fareLayout.findViewById(R.id.tv_item_1_amt);
        convenienceFeeRow = (RelativeLayout) fareLayout.findViewById(R.id.rl_item_2);
        convenienceFeeLabel = (TextView) fareLayout.findViewById(R.id.tv_item_2);
        nonRefundableLabel = (TextView) fareLayout.findViewById(R.id.tv_sub_item_2);
        convenienceFeeAmount = (TextView) fareLayout.findViewById(R.id.tv_item_2_amt);
        discountRow = (RelativeLayout) fareLayout.findViewById(R.id.rl_item_3);
        discountLabel = (TextView) fareLayout.findViewById(R.id.tv_item_3);
        discountAmount = (TextView) fareLayout.findViewById(R.id.tv_item_3_amt);
        fareTotalRow = (RelativeLayout) fareLayout.findViewById(R.id.rl_item_total);
        totalPaidLabel = (TextView )fareLayout.findViewById(R.id.tv_item_total);
        totalPaidAmount = (TextView) fareLayout.findViewById(R.id.tv_item_total_amt);
        divider = view.findViewById(R.id.divider_1);
        cancelChargesLayout = (LinearLayout) view.findViewById(R.id.ll_cancel_charges);
        cancelChargesHeader = (TextView) cancelChargesLayout.findViewById(R.id.tv_header);
        airlineChargeRow = (RelativeLayout) cancelChargesLayout.findViewById(R.id.rl_item_1);
        airlineChargeLabel = (TextView) cancelChargesLayout.findViewById(R.id.tv_item_1);
        airlineChargeAmount = (TextView) cancelChargesLayout.findViewById(R.id.tv_item_1_amt);
        partnerChargeRow = (RelativeLayout) cancelChargesLayout.findViewById(R.id.rl_item_2);
        partnerChargeLabel = (TextView) cancelChargesLayout.findViewById(R.id.tv_item_2);
        partnerChargeAmount = (TextView) cancelChargesLayout.findViewById(R.id.tv_item_2_amt);
        valvaroChargeRow = (RelativeLayout) cancelChargesLayout.findViewById(R.id.rl_item_3);
        valvaroChargeLabel = (TextView) cancelChargesLayout.findViewById(R.id.tv_item_3);
        valvaroChargeAmount = (TextView) cancelChargesLayout.findViewById(R.id.tv_item_3_amt);
        cancelTotalRow = (RelativeLayout) cancelChargesLayout.findViewById(R.id.rl_item_total);
        cancelTotalLabel = (TextView )cancelChargesLayout.findViewById(R.id.tv_item_total);
        cancelTotalAmount = (TextView) cancelChargesLayout.findViewById(R.id.tv_item_total_amt);
        cashbackLayout = (RelativeLayout) view.findViewById(R.id.rl_cashback_layout);
        cashbackAmount = (TextView) view.findViewById(R.id.tv_cashback_amt);
        totalRefundableLayout = (RelativeLayout) view.findViewById(R.id.rl_total_refundable_layout);
        totalRefundable = (TextView) view.findViewById(R.id.tv_total_refundable);
        infoLayout = (LinearLayout) view.findViewById(R.id.ll_info);
        infoText = (TextView) view.findViewById(R.id.tv_info);
    }

    /**
     * Runs once per view creation: fare, charges, cashback and info first, then the CTAs are sent
     * to the host, then the two leg containers are filled.
     */
    private void populateViews() {
        populateFare();
        populateCharges();
        populateCashback();
        populateInfo();
        populateConfirmText();
        populateOnwardDetails();
        populateReturnDetails();
    }

    /**
     * Only runs when onward details exist. The row is inflated against the container for its
     * layout parameters but not attached, then added through addChildView. toggleExpand is posted
     * 10 ms later instead of being called directly, so it runs after this method and onViewCreated
     * have returned.
     */
    private void populateOnwardDetails() {
        if (StringUtils.isNotNull(modesModel.onwardDetails)) {
            ViewUtils.setVisibility(onwardView, View.VISIBLE);
            onwardView.setDetails(modesModel.onwardDetails.flightDetails, modesModel.isCombinedView);
            View containerView = LayoutInflater.from(getContext()).inflate(R.layout.tz_flights_cancel_confirm_container, onwardView.getChildContainerView(), false);
            ViewUtils.setText((TextView) containerView.findViewById(R.id.tv_display_text), modesModel.onwardDetails.displayText);
            ViewUtils.setText((TextView) containerView.findViewById(R.id.tv_display_subtext), modesModel.onwardDetails.displaySubtext);
            onwardView.addChildView(containerView);
            handler.postDelayed(() -> onwardView.toggleExpand(), 10L);
        }
    }

    /**
     * Same steps as the onward leg, applied to the return leg's details and container.
     */
    private void populateReturnDetails() {
        if (StringUtils.isNotNull(modesModel.returnDetails)) {
            ViewUtils.setVisibility(returnView, View.VISIBLE);
            returnView.setDetails(modesModel.returnDetails.flightDetails, modesModel.isCombinedView);
            View containerView = LayoutInflater.from(getContext()).inflate(R.layout.tz_flights_cancel_confirm_container, returnView.getChildContainerView(), false);
            ViewUtils.setText((TextView) containerView.findViewById(R.id.tv_display_text), modesModel.returnDetails.displayText);
            ViewUtils.setText((TextView) containerView.findViewById(R.id.tv_display_subtext), modesModel.returnDetails.displaySubtext);
            returnView.addChildView(containerView);
            handler.postDelayed(() -> returnView.toggleExpand(), 10L);
        }
    }

    /**
     * A null fare hides both the header and the whole fare layout and logs it. Otherwise each of
     * the four rows is independent: TextUtils.isEmpty is true for null or "", so a fare with
     * totalFare set and convenienceFee empty shows the total row and hides the convenience row.
     * The discount amount is also tinted with the tz_green_2FBE60 colour.
     */
    private void populateFare() {
        FlightsCancelFareSummery fare = modesModel.fare;
        if (StringUtils.isNull(modesModel.fare)) {
            ViewUtils.setVisibility(fareHeader, View.GONE);
            ViewUtils.setVisibility(fareLayout, View.GONE);
            Logger.log(TAG, "fare details null");
        } else {
            ViewUtils.setText(fareHeader, getString(R.string.tz_flights_cancel_fare_header_text));
            if (!TextUtils.isEmpty(fare.totalFare)) {
                ViewUtils.setText(totalFareLabel, getString(R.string.tz_flights_cancel_total_fare_text));
                ViewUtils.setText(totalFareAmount, fare.totalFare);
            } else {
                ViewUtils.setVisibility(totalFareRow, View.GONE);
            }

            if (!TextUtils.isEmpty(fare.convenienceFee)) {
                ViewUtils.setText(convenienceFeeLabel, getString(R.string.tz_flights_cancel_conv_fee_text));
                ViewUtils.setText(nonRefundableLabel, getString(R.string.tz_flights_cancel_non_refundable_text));
                ViewUtils.setText(convenienceFeeAmount, fare.convenienceFee);
            } else {
                ViewUtils.setVisibility(convenienceFeeRow, View.GONE);
            }

            if (!TextUtils.isEmpty(fare.discount)) {
                ViewUtils.setText(discountLabel, getString(R.string.tz_flights_cancel_discount_text));
                ViewUtils.setText(discountAmount, fare.discount);
                discountAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.tz_green_2FBE60));
            } else {
                ViewUtils.setVisibility(discountRow, View.GONE);
            }

            if (!TextUtils.isEmpty(fare.totalPaid)) {
                ViewUtils.setText(totalPaidLabel, getString(R.string.tz_flights_cancel_total_paid_text));
                ViewUtils.setText(totalPaidAmount, fare.totalPaid);
            } else {
                ViewUtils.setVisibility(fareTotalRow, View.GONE);
            }

        }
    }

    /**
     * A null charges object also hides the divider along with the header and layout. Each charge
     * row is filled or hidden on its own, as in populateFare.
     */
    private void populateCharges() {
        FlightsCancelCharges charges = modesModel.cancelCharges;
        if (StringUtils.isNull(modesModel.cancelCharges)) {
            ViewUtils.setVisibility(cancelChargesHeader, View.GONE);
            ViewUtils.setVisibility(cancelChargesLayout, View.GONE);
            ViewUtils.setVisibility(divider, View.GONE);
        } else {
            ViewUtils.setText(cancelChargesHeader, getString(R.string.tz_flights_cancel_charges_header));
            if (!TextUtils.isEmpty(charges.airlineCharge)) {
                ViewUtils.setText(airlineChargeLabel, getString(R.string.tz_flights_cancel_airline_charge_text));
                ViewUtils.setText(airlineChargeAmount, charges.airlineCharge);
            } else {
                ViewUtils.setVisibility(airlineChargeRow, View.GONE);
            }

            if (!TextUtils.isEmpty(charges.partnerCharge)) {
                // The partner label is formatted with modesModel.partner.name in capitalised
                // words, and partner is read only when a partner charge is present.
                partnerChargeLabel.setText(getString(R.string.tz_flights_cancel_ota_charge_text, StringUtils.capitalizeWords(modesModel.partner.name)));
                ViewUtils.setText(partnerChargeAmount, charges.partnerCharge);
            } else {
                ViewUtils.setVisibility(partnerChargeRow, View.GONE);
            }

            if (!TextUtils.isEmpty(charges.valvaroCharges)) {
                // This label comes from the application's string provider by key rather than from
                // an Android string resource.
                ViewUtils.setText(valvaroChargeLabel , ZalretoApplication.getInstance().getProviderComponent().stringProvider().getString(getContext(), "flights_cancel_valvaro_charge_text"));
                ViewUtils.setText(valvaroChargeAmount, charges.valvaroCharges);
            } else {
                ViewUtils.setVisibility(valvaroChargeRow, View.GONE);
            }

            if (!TextUtils.isEmpty(charges.totalCharges)) {
                ViewUtils.setText(cancelTotalLabel, getString(R.string.tz_flights_cancel_total_charge_text));
                ViewUtils.setText(cancelTotalAmount, charges.totalCharges);
            } else {
                ViewUtils.setVisibility(cancelTotalRow, View.GONE);
            }
        }
    }

    /**
     * The cashback row and the total-refundable row are decided independently, so either can show
     * without the other.
     */
    private void populateCashback() {
        if (!TextUtils.isEmpty(modesModel.cashbackProcessed)) {
            ViewUtils.setText(cashbackAmount, modesModel.cashbackProcessed);
        } else {
            ViewUtils.setVisibility(cashbackLayout, View.GONE);
        }

        if (!TextUtils.isEmpty(modesModel.refundAmount)) {
            ViewUtils.setText(totalRefundable, modesModel.refundAmount);
        } else {
            ViewUtils.setVisibility(totalRefundableLayout, View.GONE);
        }
    }

    /**
     * Uses isBlank instead of isEmpty, so whitespace-only info also hides the layout; the shown
     * text goes through FlightsUtils.formatText.
     */
    private void populateInfo() {
        if (!StringUtils.isBlank(modesModel.info)) {
            ViewUtils.setVisibility(infoLayout, View.VISIBLE);
            infoText.setText(FlightsUtils.formatText(modesModel.info));
        } else {
            ViewUtils.setVisibility(infoLayout, View.GONE);
        }
    }

    /**
     * The cast is needed because MvpFragment is used here without type arguments, so getPresenter
     * does not return CancelCtaPresenter.
     */
    private void populateConfirmText() {
        listener.showCancelCtas(((CancelCtaPresenter) getPresenter()).buildCancelCtas(getString(R.string.tz_flights_cancel_confirm_text)));
    }

    /**
     * Returns the model unwrapped in onCreate, which is still null before onCreate has run.
     */
    public FlightsCancelModesModel getModesModel() {
        return modesModel;
    }
}
