/*
 * Shows a flight details dialog without a title area for one flight. newInstance stores the
 * flight's data object in the fragment arguments. onCreateView inflates the layout, keeps the
 * header and text views in fields and makes the back control dismiss the dialog. onActivityCreated
 * then reads the data back and passes it to bindFlightData. That method needs those fields already
 * set, so it must run after onCreateView. Each optional value is copied into its view only when
 * present; a missing value leaves the view's layout text in place.
 */
package com.valvaro.newfeed.dialog;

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
import com.zalreto.utilities.AppUtils;
import com.bumptech.glide.Glide;
import com.valvaro.feed.R;
import com.valvaro.newfeed.data.FlightFeed;

import modularity.core.Feed;

public class FlightGatePassDialog extends BaseDialogFragment {

    private View airlineHeader;

    private ImageView airlineLogo;

    private TextView airlineName;

    /**
     * These package-private views, like the private ones above, are assigned in onCreateView and
     * filled only by bindFlightData.
     */
    TextView flightNumber;

    TextView flightDate;

    TextView departureCity;

    TextView departureCityLabel;

    TextView departTime;

    TextView flightTerminal;

    TextView flightPnr;

    TextView flightPassengerName;

    TextView flightSeatNumber;

    TextView arrivalCity;

    TextView arrivalTime;

    TextView arrivalCityLabel;

    TextView seatLabel;

    /**
     * newInstance stores the flight data under this key and onActivityCreated reads it back.
     */
    public static final String flightInfoKey = "flight_info";

    public static FlightGatePassDialog newInstance ( FlightFeed flightFeed ) {
        FlightGatePassDialog fragment = new FlightGatePassDialog();
        Bundle bundle = new Bundle();
        // Only the nested data object goes into the bundle, so it must be Serializable.
        // onActivityCreated casts it back to FlightFeed.Data.
        bundle.putSerializable(flightInfoKey, flightFeed.data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate ( Bundle savedInstanceState ) {

        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area. setStyle has to run in onCreate, before
        // the dialog window is built.
        int appTheme = R.style.ZalretoDialog2;
        setStyle(STYLE_NO_TITLE, appTheme);

    }

    @Nullable
    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate(R.layout.tz_flight_gatepass_dialog, container, false);

        airlineHeader = view.findViewById(R.id.airline_header);

        airlineLogo = (ImageView)view.findViewById(R.id.airline_logo);

        airlineName = (TextView)view.findViewById(R.id.airline_name);

        departureCity = (TextView)view.findViewById(R.id.departureCity);

        departureCityLabel = (TextView)view.findViewById(R.id.departureCity_label);

        departTime = (TextView)view.findViewById(R.id.departTime);

        arrivalCity = (TextView)view.findViewById(R.id.arrivalCity);

        arrivalCityLabel = (TextView)view.findViewById(R.id.arrivalCityLabel);

        arrivalTime = (TextView)view.findViewById(R.id.arrivalTime);

        seatLabel = (TextView)view.findViewById(R.id.seat_label);

        flightDate = (TextView)view.findViewById(R.id.flight_date);

        flightNumber = (TextView)view.findViewById(R.id.flight_number);

        flightTerminal = (TextView)view.findViewById(R.id.flight_terminal);

        flightPnr = (TextView)view.findViewById(R.id.flight_pnr);

        flightPassengerName = (TextView)view.findViewById(R.id.flight_psng_name);

        flightSeatNumber = (TextView)view.findViewById(R.id.flight_seat_number);

        view.findViewById(R.id.flight_gate_pass_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick ( View v ) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated ( Bundle savedInstanceState ) {
        super.onActivityCreated(savedInstanceState);
        // get returns null when the key is absent, and bindFlightData skips everything for null. A
        // fragment created without newInstance has no arguments at all.
        FlightFeed.Data flightFeed = (FlightFeed.Data)getArguments().get(flightInfoKey);
        bindFlightData(flightFeed);
    }

    private void bindFlightData ( FlightFeed.Data flightFeed ) {

        if (flightFeed != null) {

            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot parse. A null or empty color falls
            // back to dark gray.
            int color = !TextUtils.isEmpty(flightFeed.airlineBgColor) ? Color.parseColor(flightFeed.airlineBgColor) : getResources().getColor(R.color.dark_gray);

            airlineHeader.setBackgroundColor(color);

            if (!TextUtils.isEmpty(flightFeed.airline)) {
                airlineName.setText(flightFeed.airline);
            }

            if (Feed.ImageUrl.isValidImage(flightFeed.airlineLogo)) {
                // AppUtils picks the logo URL variant for the screen density. Glide loads it
                // asynchronously into the view, scoped to the hosting activity.
                Glide.with(getActivity()).load(AppUtils.getImageUrlForDensity(flightFeed.airlineLogo)).into(airlineLogo);
            }

            // A null source block leaves the departure city, airport and time with their layout
            // text.
            if (flightFeed.src != null) {
                if (!TextUtils.isEmpty(flightFeed.src.city)) {
                    departureCity.setText(flightFeed.src.city);
                }
                if (!TextUtils.isEmpty(flightFeed.src.airport)) {
                    departureCityLabel.setText(flightFeed.src.airport);
                }

                if (flightFeed.src.travelTime != null) {
                    if (!TextUtils.isEmpty(flightFeed.src.travelTime.time)) {
                        departTime.setText(flightFeed.src.travelTime.time);
                    }
                }
            }

            if (flightFeed.des != null) {

                if (!TextUtils.isEmpty(flightFeed.des.city)) {
                    arrivalCity.setText(flightFeed.des.city);
                }

                if (!TextUtils.isEmpty(flightFeed.des.airport)) {
                    arrivalCityLabel.setText(flightFeed.des.airport);
                }

                if (flightFeed.des.travelTime != null) {

                    if (!TextUtils.isEmpty(flightFeed.des.travelTime.time)) {
                        arrivalTime.setText(flightFeed.des.travelTime.time);
                    }

                    // The flight date comes from the arrival side's travel time, not from the
                    // departure side.
                    if (!TextUtils.isEmpty(flightFeed.des.travelTime.date)) {
                        flightDate.setText(flightFeed.des.travelTime.date);
                    }
                }
            }

            // The two parts are joined with no separator: airline "XY" and code "123" give
            // "XY123". If either part is empty, the view keeps its layout text.
            if (!TextUtils.isEmpty(flightFeed.airline) && !TextUtils.isEmpty(flightFeed.airlineCode)) {
                flightNumber.setText(flightFeed.airline + flightFeed.airlineCode);
            }

            // Terminal "T2" and gate "14" give "T2  14" (two spaces); only gate "14" gives "14";
            // only "T2" gives "T2  ". With neither, the view shows "N/A".
            if (!TextUtils.isEmpty(flightFeed.terminalNumber) || !TextUtils.isEmpty(flightFeed.gateNumber)) {
                String temp = "";

                if(!TextUtils.isEmpty(flightFeed.terminalNumber)) {
                    temp = flightFeed.terminalNumber + "  ";
                }

                if(!TextUtils.isEmpty(flightFeed.gateNumber)) {
                    temp = temp + flightFeed.gateNumber;
                }

                flightTerminal.setText(temp);

            } else {
                flightTerminal.setText("N/A");
            }

            if (!TextUtils.isEmpty(flightFeed.pnr)) {
                flightPnr.setText(flightFeed.pnr);
            }

            if (flightFeed.passengers != null) {

                StringBuilder passengers = new StringBuilder();

                // Each non-empty name is followed by a blank line, so ["A", "", "B"] becomes
                // "A\n\nB\n\n". Empty entries are skipped.
                for (String p : flightFeed.passengers) {
                    if (!TextUtils.isEmpty(p))
                        passengers.append(p + "\n\n");
                }

                flightPassengerName.setText(passengers.toString());
            }

            // The seat view is set to "N/A" whenever data is present; no seat value is read from
            // the data.
            flightSeatNumber.setText("N/A");
        }
    }

}
