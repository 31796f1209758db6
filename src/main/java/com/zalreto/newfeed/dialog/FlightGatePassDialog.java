/*
 * Shows a boarding-pass style dialog for a single flight. newInstance stores the flight's data in
 * the arguments bundle. onCreateView inflates the layout, caches the views in fields and wires the
 * back button to dismiss. onActivityCreated then reads the data back and passes it to bindFlight.
 * bindFlight writes into those cached fields, so it relies on onCreateView having run first. Most
 * values are set only when present, so missing data leaves the layout's own text in place.
 */
package com.zalreto.newfeed.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.data.FlightFeed;
import com.zalreto.utilities.AppUtils;
import com.bumptech.glide.Glide;

public class FlightGatePassDialog extends BaseDialogFragment {

    public static final String FLIGHT_INFO_KEY = "flight_info";

    private View airlineHeaderView;
    private ImageView airlineLogoView;
    private TextView airlineNameView;
    TextView departureCityView;
    TextView departureCityLabelView;
    TextView departTimeView;
    TextView arrivalCityView;
    TextView arrivalCityLabelView;
    TextView arrivalTimeView;
    TextView seatLabelView;
    TextView flightDateView;
    TextView flightNumberView;
    TextView flightTerminalView;
    TextView flightPnrView;
    TextView passengerNameView;

    TextView seatNumberView;

    public static FlightGatePassDialog newInstance(FlightFeed flightFeed) {

        FlightGatePassDialog dialog = new FlightGatePassDialog();
        Bundle bundle = new Bundle();
        // The literal must equal FLIGHT_INFO_KEY, which onActivityCreated reads; if the two drift
        // apart, the lookup returns null and nothing is bound.
        bundle.putSerializable("flight_info", flightFeed.flightData);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Drops the dialog title bar and applies the app's dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.ZalretoDialog2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        View view = inflater.inflate(R.layout.flight_gatepass_dialog, parent, false);

        airlineHeaderView = view.findViewById(R.id.airline_header);
        airlineLogoView = (ImageView) view.findViewById(R.id.airline_logo);
        airlineNameView = (TextView) view.findViewById(R.id.airline_name);

        departureCityView = (TextView) view.findViewById(R.id.departureCity);
        departureCityLabelView = (TextView) view.findViewById(R.id.departureCity_label);
        departTimeView = (TextView) view.findViewById(R.id.departTime);

        arrivalCityView = (TextView) view.findViewById(R.id.arrivalCity);
        arrivalCityLabelView = (TextView) view.findViewById(R.id.arrivalCityLabel);
        arrivalTimeView = (TextView) view.findViewById(R.id.arrivalTime);

        flightDateView = (TextView) view.findViewById(R.id.flight_date);
        seatLabelView = (TextView) view.findViewById(R.id.seat_label);

        flightNumberView = (TextView) view.findViewById(R.id.flight_number);
        flightTerminalView = (TextView) view.findViewById(R.id.flight_terminal);
        flightPnrView = (TextView) view.findViewById(R.id.flight_pnr);
        passengerNameView = (TextView) view.findViewById(R.id.flight_psng_name);
        seatNumberView = (TextView) view.findViewById(R.id.flight_seat_number);

        view.findViewById(R.id.flight_gate_pass_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        // If the key is absent this is null, and bindFlight then leaves every view unchanged.
        FlightFeed.FlightFeedData flight = (FlightFeed.FlightFeedData) args.get(FLIGHT_INFO_KEY);
        bindFlight(flight);
    }

    private void bindFlight(FlightFeed.FlightFeedData flight) {
        if (flight != null) {
            // A non-empty airlineColor must be in a form Color.parseColor accepts, such as
            // "#1A73E8"; an empty value falls back to the dark gray resource.
            int backgroundColor = !TextUtils.isEmpty(flight.airlineColor) ? Color.parseColor(flight.airlineColor) : getResources().getColor(R.color.dark_gray);
            airlineHeaderView.setBackgroundColor(backgroundColor);

            if (!TextUtils.isEmpty(flight.airlineName)) {
                airlineNameView.setText(flight.airlineName);
            }

            // The logo URL is built and loaded by Glide only when FeedModels.Address.isValid
            // accepts the address, so an invalid address leaves the logo view empty.
            if (FeedModels.Address.isValid(flight.airlineLogoUrl)) {
                Glide.with(getActivity()).load(AppUtils.getImageUrl(flight.airlineLogoUrl)).into(airlineLogoView);
            }

            if (flight.departure != null) {
                if (!TextUtils.isEmpty(flight.departure.city)) {
                    departureCityView.setText(flight.departure.city);
                }
                if (!TextUtils.isEmpty(flight.departure.cityLabel)) {
                    departureCityLabelView.setText(flight.departure.cityLabel);
                }
                if (flight.departure.dateTime != null && !TextUtils.isEmpty(flight.departure.dateTime.time)) {
                    departTimeView.setText(flight.departure.dateTime.time);
                }
            }

            if (flight.arrival != null) {
                if (!TextUtils.isEmpty(flight.arrival.city)) {
                    arrivalCityView.setText(flight.arrival.city);
                }
                if (!TextUtils.isEmpty(flight.arrival.cityLabel)) {
                    arrivalCityLabelView.setText(flight.arrival.cityLabel);
                }
                // The date shown on the pass comes from the arrival's dateTime. A pass with no
                // arrival data therefore shows no date, even if a departure date exists.
                if (flight.arrival.dateTime != null) {
                    if (!TextUtils.isEmpty(flight.arrival.dateTime.time)) {
                        arrivalTimeView.setText(flight.arrival.dateTime.time);
                    }
                    if (!TextUtils.isEmpty(flight.arrival.dateTime.date)) {
                        flightDateView.setText(flight.arrival.dateTime.date);
                    }
                }
            }


            // The airline name and flight number are joined with no separator, so "AI" and "101"
            // show as "AI101". The view is set only when both are present.
            if (!TextUtils.isEmpty(flight.airlineName) && !TextUtils.isEmpty(flight.flightNumber)) {
                flightNumberView.setText(flight.airlineName + flight.flightNumber);
            }

            // With both values empty the view shows "N/A". Otherwise the code and number are
            // joined by two spaces: code "T" and number "3" give "T  3", and a number alone gives
            // "3".
            if (TextUtils.isEmpty(flight.terminalCode) && TextUtils.isEmpty(flight.terminalNumber)) {
                flightTerminalView.setText("N/A");
            } else {
                String terminalText = "";
                if (!TextUtils.isEmpty(flight.terminalCode)) {
                    terminalText = flight.terminalCode + "  ";
                }
                if (!TextUtils.isEmpty(flight.terminalNumber)) {
                    terminalText += flight.terminalNumber;
                }
                flightTerminalView.setText(terminalText);
            }

            if (!TextUtils.isEmpty(flight.pnr)) {
                flightPnrView.setText(flight.pnr);
            }

            // Each non-empty name is followed by a blank line, so ["A", "", "B"] gives
            // "A\n\nB\n\n". A null list leaves the view untouched, while an empty list sets it to
            // "".
            if (flight.passengerNames != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String name : flight.passengerNames) {
                    if (!TextUtils.isEmpty(name)) {
                        stringBuilder.append(name + "\n\n");
                    }

                }
                passengerNameView.setText(stringBuilder.toString());
            }

            // The seat number is set to "N/A" for every flight; no field of the flight data is
            // read here.
            seatNumberView.setText("N/A");

        }

    }

}
