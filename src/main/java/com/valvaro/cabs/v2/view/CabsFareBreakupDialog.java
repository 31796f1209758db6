/*
 * Dialog that explains a cab ride's fare. newInstance stores the whole CabOptionsResponse in the
 * arguments, and onCreate pulls the fare breakup, cab type and order id out of it. onViewCreated
 * fills in the ride amount, total fare, note and any cancellation charges. Opening the dialog and
 * tapping OK each send an analytics event tagged with the order id and cab type.
 */
package com.valvaro.cabs.v2.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.view.TextView;
import com.valvaro.cabs.data.CabOption;
import com.valvaro.cabs.data.CabOptionsResponse;
import com.valvaro.cabs.data.FareBreakup;
import com.valvaro.cabs.v2.adapter.CancelChargeAdapter;

import app.res.generated.R;

public class CabsFareBreakupDialog extends BaseDialogFragment {
    private static final String KEY_DATA = "key_data";
    private static final String TAG = CabsFareBreakupDialog.class.getSimpleName();

    private String cabCategory;
    private long orderId;
    private FareBreakup fareBreakup;

    private ClickHandler analytics;

    /**
     * A public no-argument constructor lets the framework recreate the fragment; the data travels
     * only through the arguments set in newInstance.
     */
    public CabsFareBreakupDialog() {

    }

    public static CabsFareBreakupDialog newInstance(CabOptionsResponse cabOptionsResponse) {
        CabsFareBreakupDialog dialog = new CabsFareBreakupDialog();
        Bundle data = new Bundle();
        // Stored as a Serializable, so the fragment can rebuild the data from its arguments after
        // it is recreated.
        data.putSerializable(KEY_DATA, cabOptionsResponse);
        dialog.setArguments(data);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing runs in onCreate, so the fields are set before onViewCreated reads them.
        parseArguments();
        analytics = ZalretoApplication.getInstance().appComponent.clickHandler();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle state) {
        Dialog dialog = super.onCreateDialog(state);
        // The title feature is removed here, before any content is set, which requestFeature
        // requires.
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    private void parseArguments() {
        // Arguments must be present; without a KEY_DATA entry the dialog logs the problem and
        // dismisses itself.
        if (getArguments().containsKey(KEY_DATA)) {
            CabOptionsResponse cabOptionsResponse = (CabOptionsResponse) getArguments().getSerializable(KEY_DATA);
            // A missing response, category data or fare breakup dismisses the dialog and leaves
            // fareBreakup, cabCategory and orderId unset.
            if (StringUtils.isNull(cabOptionsResponse) || StringUtils.isNull(cabOptionsResponse.categoryData)
                    || StringUtils.isNull(((CabOption) cabOptionsResponse.categoryData).fareBreakup)) {
                Logger.logMessage(TAG, "data not available");
                dismiss();
            } else {
                fareBreakup = ((CabOption) cabOptionsResponse.categoryData).fareBreakup;
                cabCategory = ((CabOption) cabOptionsResponse.categoryData).type;
                orderId = cabOptionsResponse.order.order.orderId;
            }

        } else {
            Logger.logMessage(TAG, "data not available");
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tz_layout_cab_fare_breakup, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        trackInfoClicked();
    }

    private void bindViews(View view) {
        ViewUtils.setText((TextView) view.findViewById(R.id.tv_ride_amt), formatRideAmount());
        ViewUtils.setText((TextView) view.findViewById(R.id.tv_total_fare), formatTotalFare());
        ViewUtils.setText((TextView) view.findViewById(R.id.tv_note), fareBreakup.infoText);
        // The charges list is wired only when the breakup has at least one cancellation charge;
        // otherwise the RecyclerView gets no adapter.
        if (!StringUtils.isEmptyList(fareBreakup.cancellationCharges)) {
            setupCancelCharges(view);
        }

        // The OK event is sent before the dialog is dismissed.
        view.findViewById(R.id.tv_cta_ok).setOnClickListener(v -> {
            trackOkClicked();
            dismiss();
        });
    }

    private void setupCancelCharges(View view) {
        RecyclerView cancelChargesList = (RecyclerView) view.findViewById(R.id.rv_cancel_charges_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        cancelChargesList.setLayoutManager(linearLayoutManager);
        CancelChargeAdapter cancelChargeAdapter = new CancelChargeAdapter(fareBreakup.cancellationCharges);
        cancelChargesList.setAdapter(cancelChargeAdapter);
    }

    private String formatRideAmount() {
        // The text of fareBreakup.rideAmount, as String.valueOf prints it, becomes the argument of
        // the rupee-prefixed format string.
        return ZalretoApplication.getInstanceContext().getString(R.string.tz_prepend_rupee, String.valueOf(fareBreakup.rideAmount));
    }

    private String formatTotalFare() {
        return ZalretoApplication.getInstanceContext().getString(R.string.tz_prepend_rupee, String.valueOf(fareBreakup.totalAmount));
    }

    public void trackInfoClicked() {
        trackEvent(ZalretoApplication.getInstanceContext().getString(R.string.tz_cabs_ride_amount_info_icon_clicked));
    }

    public void trackOkClicked() {
        trackEvent(ZalretoApplication.getInstanceContext().getString(R.string.tz_cabs_ride_amount_popup_ok_clicked));
    }

    private void trackEvent(String desc) {
        ClickHandler.ClickEventBuilder eventBuilder = new ClickHandler.ClickEventBuilder();
        // orderId + "" turns the long into its decimal text, for example "0" when parsing never
        // set it.
        eventBuilder.setEventDesc(desc)
                .setEventCategory("cab")
                .setScreen("cabs_confirmation")
                .setDesc1(orderId + "")
                .setDesc2(cabCategory);
        analytics.onBasicClick(eventBuilder);
    }
}
