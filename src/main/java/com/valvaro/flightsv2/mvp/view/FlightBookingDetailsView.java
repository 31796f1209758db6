/*
 * Shows one booking as a header and two detail parts. The header holds the source and destination
 * cities, the traveller count and a one-way or two-way arrow. The details hold the onward and
 * optional return flight segments and an optional passenger list. A caller supplies data through
 * setDetails or setDetailsAtPosition, which stores the booking, search key and position, and only
 * then fills the widgets. When view more is enabled for the search key, the details container
 * starts collapsed and a click listener calls trackDetailsView and then toggleExpand. Both of
 * those read the fields stored by the setter.
 */
package com.valvaro.flightsv2.mvp.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.linearlistview.LinearListView;
import com.valvaro.flightsv2.adapter.PassengerDetailsAdapter;
import com.valvaro.flightsv2.helper.ExpandableTextToggle;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.model.FlightDetails;
import com.valvaro.flightsv2.model.OneWayFlightDetails;

import java.util.List;

public class FlightBookingDetailsView extends RelativeLayout {

    /**
     * Booking last bound. trackDetailsView skips sending an event while this is still null.
     */
    private FlightDetails flightDetails;

    private String searchKey;
    /**
     * List position reported as desc1 in the analytics event. It is -1 when bound through
     * setDetails.
     */
    private long position;

    private TextView sourceTv;

    private TextView destinationTv;

    private TextView travellersTv;

    private ImageView forwardArrow;

    private View passengerListContainer;

    private LinearListView passengerListView;

    private View onwardDetailsView;

    private View returnDetailsView;

    private TextView viewMoreInfoTv;

    private ImageView collapseIcon;

    private Context context;

    /**
     * Package-private because the click listener reads its height to tell whether the tap opens or
     * closes the details.
     */
    View detailsContainer;

    /**
     * Only created when view more is enabled for the search key. It stays null otherwise, and in
     * that case no click listener is attached.
     */
    private ExpandableTextToggle expandHelper;

    private View viewMore;

    public FlightBookingDetailsView(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public FlightBookingDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    public FlightBookingDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
    }

    /**
     * Inflates with attachToRoot true, so the returned view is this layout itself. That is why the
     * cast to RelativeLayout holds, and why bindViews can look up children from it.
     */
    public void inflateLayout() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout view = (RelativeLayout) mInflater.inflate(R.layout.tz_flight_details_collapse_view, this, true);
        bindViews(view);
    }

    /**
     * Caches every child widget once after inflation. Each id must exist in the inflated layout,
     * or the later setters dereference null. The collapse icon is tinted with the theme's primary
     * color.
     */
    private void bindViews(View view) {
        passengerListContainer = view.findViewById(R.id.passenger_list_view);
        passengerListView = (LinearListView) view.findViewById(R.id.passenger_details);
        sourceTv = (TextView) view.findViewById(R.id.tz_source_tv);
        destinationTv = (TextView) view.findViewById(R.id.tz_destination_tv);
        travellersTv = (TextView) view.findViewById(R.id.tz_travellers_tv);
        forwardArrow = (ImageView) view.findViewById(R.id.tz_forward_arrow);
        viewMoreInfoTv = (TextView) view.findViewById(R.id.tz_tv_view_more_info);
        collapseIcon = (ImageView) view.findViewById(R.id.tz_collapse_icon);
        onwardDetailsView = view.findViewById(R.id.on_ward_details_view);
        returnDetailsView = view.findViewById(R.id.return_details_view);
        detailsContainer = view.findViewById(R.id.details_view_ll);
        viewMore = view.findViewById(R.id.tz_view_more);
        AppUtils.setTint(collapseIcon, com.zalreto.utilities.AppUtils.getThemeAttributeValue(R.attr.colorPrimary, getContext()));
    }

    /**
     * Binds without a list position, so analytics events for this view report desc1 as "-1".
     */
    public void setDetails(FlightDetails details,String searchKey) {
       setDetailsAtPosition(details, searchKey, -1);
    }

    /**
     * The fields are stored before anything else because trackDetailsView reads them later. Each
     * call with view more enabled resets the container height to 0, builds a new toggle helper and
     * replaces the click listener, so a rebound view starts collapsed again.
     */
    public void setDetailsAtPosition(FlightDetails flightDetails, String searchKey, long position) {        this.flightDetails = flightDetails;
        this.searchKey = searchKey;
        this.position = position;

        // Expand/collapse is only wired up when "view more" is enabled for this source
        if (!ZalretoApplication.getInstance().getProviderComponent().viewMoreConfig().isViewMoreDisabled(searchKey)) {
            setupExpandCollapse();
            setupClickListener();
        }
        else{
            ZalretoApplication.getInstance().getProviderComponent().viewMoreConfig().disableViewMore(viewMore);
        }
        // Data is filled last, after expansion has been configured or view more disabled.
        setData(flightDetails);
    }

    /**
     * Requires non-null onward details and travellers. The passenger list is hidden when it is
     * null or empty, and the return segment is hidden when there is no return flight.
     */
    private void setData(FlightDetails details) {
        ViewUtils.setText(sourceTv, details.onwardFlightDetails.src.city);
        ViewUtils.setText(destinationTv, details.onwardFlightDetails.des.city);
        // The traveller count both picks the plural form and fills the format argument, so a count
        // of 1 and a count of 3 use different plural entries.
        ViewUtils.setText(travellersTv, travellersTv.getResources().getQuantityString(R.plurals.tz_travellers,
                details.travellers.getTravellersCount(), details.travellers.getTravellersCount()));
        setArrowIcon(details);
        // The onward segment is always bound. The return segment below is bound into its own
        // sub-view using the same child ids.
        bindFlightSegment(details.onwardFlightDetails, onwardDetailsView);
        if (StringUtils.isNull(details.passengerDetails) || details.passengerDetails.size() == 0) {
            ViewUtils.setVisibility(passengerListContainer, View.GONE);
        } else {
            ViewUtils.setVisibility(passengerListContainer, View.VISIBLE);
            setPassengers(details.passengerDetails);
        }
        if (StringUtils.isNull(details.returnFlightDetails)) {
            ViewUtils.hide(returnDetailsView);
        } else {
            ViewUtils.setVisibility(returnDetailsView, View.VISIBLE);
            bindFlightSegment(details.returnFlightDetails, returnDetailsView);
        }
    }

    /**
     * The drawable depends only on whether return details exist: the forward arrow for one-way
     * trips and the two-way arrow when a return flight is present.
     */
    private void setArrowIcon(FlightDetails details) {
        AppUtils.setTint(forwardArrow, forwardArrow.getResources().getColor(R.color.text_black));
        if (StringUtils.isNull(details.returnFlightDetails)) {
            forwardArrow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tz_ic_white_forward_arrow));
        } else {
            forwardArrow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tz_ic_two_way_arrow));
        }
    }

    /**
     * A new adapter is built on each bind, so the passenger list always reflects the latest
     * booking.
     */
    private void setPassengers(List<FlightDetails.PassengerDetails> passengers) {
        passengerListView.setAdapter(new PassengerDetailsAdapter(passengers));
    }

    /**
     * Looks up children inside segmentView rather than the whole layout, so the onward and return
     * sub-layouts can reuse the same ids. Its local sourceTv and destinationTv shadow the header
     * fields.
     */
    private void bindFlightSegment(OneWayFlightDetails onewayFlightDetails, View segmentView) {
        TextView sourceCityTv = (TextView) segmentView.findViewById(R.id.tz_source_tv);
        TextView destinationCityTv = (TextView) segmentView.findViewById(R.id.tz_destination_tv);
        TextView infoTv = (TextView) segmentView.findViewById(R.id.tz_jrny_info_tv);
        TextView sourceTv = (TextView) segmentView.findViewById(R.id.src_tv);
        TextView destinationTv = (TextView) segmentView.findViewById(R.id.des_tv);
        TextView fromTime = (TextView) segmentView.findViewById(R.id.depart_date_tv);
        TextView toTime = (TextView) segmentView.findViewById(R.id.arrival_date_tv);
        TextView airlines = (TextView) segmentView.findViewById(R.id.tv_airline_name);
        ImageView iconView = (ImageView) segmentView.findViewById(R.id.iv_airline_icon);
        ViewUtils.setText(sourceCityTv, onewayFlightDetails.src.city);
        ViewUtils.setText(destinationCityTv, onewayFlightDetails.des.city);
        // Joins three values with " | ". For example, cabin "Economy", stops "1 stop" and duration
        // "2h 10m" give "Economy | 1 stop | 2h 10m".
        ViewUtils.setText(infoTv, onewayFlightDetails.cabin + " | " + onewayFlightDetails.stops + " | " + onewayFlightDetails.duration);
        // Airport code plus time, for example "DEL" and "06:15" give "DEL 06:15".
        ViewUtils.setText(sourceTv, onewayFlightDetails.src.code + " " + onewayFlightDetails.departureTime);
        ViewUtils.setText(destinationTv, onewayFlightDetails.des.code + " " + onewayFlightDetails.arrivalTime);
        ViewUtils.setText(fromTime, onewayFlightDetails.departureDate);
        ViewUtils.setText(toTime, onewayFlightDetails.arrivalDate);
        // Computed once so that the label and the icon agree on single versus multiple airlines.
        int noOfDiffAirlines = onewayFlightDetails.getNoOfDiffAirlines();
        ViewUtils.setText(airlines, getAirlineLabel(noOfDiffAirlines, onewayFlightDetails));
        setAirlineIcon(noOfDiffAirlines, onewayFlightDetails, iconView);
    }

    /**
     * More than one distinct airline gives the shared "multiple airlines" string. A count of 0 or
     * 1 reads the first leg's airline name, so the legs list must not be empty.
     */
    private String getAirlineLabel(int noOfDiffAirlines, OneWayFlightDetails onewayFlightDetails) {
        if (noOfDiffAirlines > 1)
            return ZalretoApplication.getInstanceContext().getString(R.string.tz_multiple_airlines);
        return onewayFlightDetails.legs.get(0).airline.name;
    }

    /**
     * Uses the same rule as the label: a fixed multi-airline drawable above one airline, otherwise
     * the first leg's airline icon loaded from its URL.
     */
    private void setAirlineIcon(int noOfDiffAirlines, OneWayFlightDetails onewayFlightDetails, ImageView view) {
        if (noOfDiffAirlines > 1)
            view.setImageResource(R.drawable.tz_ic_multiple_airlines);
        else
            FlightUtils.loadImage(view, onewayFlightDetails.legs.get(0).airline.iconUrl);
    }

    /**
     * The helper gets the "view less" and "view more" texts, the container it resizes and the
     * label it updates.
     */
    private void setupExpandCollapse() {
        // Details start collapsed
        detailsContainer.getLayoutParams().height = 0;
        expandHelper = new ExpandableTextToggle(
                context.getString(R.string.tz_view_less_info),
                context.getString(R.string.tz_view_more_hint_text),
                detailsContainer, viewMoreInfoTv);
    }

    /**
     * The listener holds this view, and each tap goes back into trackDetailsView and toggleExpand.
     */
    private void setupClickListener() {
        viewMore.setOnClickListener(FlightBookingDetailsClickListener.create(this));
    }

    /**
     * Each call adds 180 degrees, so the icon alternates between pointing one way and the other
     * (0, 180, 360 and so on). The helper receives the current height and decides the direction
     * from it. Only reachable after setupExpandCollapse has created expandHelper.
     */
    final void toggleExpand() {
        collapseIcon.setRotation(collapseIcon.getRotation() + 180);
        expandHelper.toggle(detailsContainer.getHeight());
    }

    /**
     * Sends one click event per toggle. Content is "1" when opening and "0" when closing. Desc1 is
     * the position, desc2 the traveller count and desc3 "1" for a return trip. The experiment
     * number joins the stops, so onward stops 0 with return stops 1 give "0 - 1", and a one-way
     * trip gives just "0".
     */
    void trackDetailsView(boolean isOpen) {
        if(StringUtils.isNull(flightDetails))
            return;
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("flightsv2")
                .setEventDesc(ZalretoApplication.getInstanceContext().getString(R.string.tz_flights_traveler_view_more))
                .setScreen(searchKey)
                .setContent(String.valueOf(isOpen ? 1 : 0))
                .setDesc1(String.valueOf(position))
                .setDesc2(String.valueOf(flightDetails.travellers.getTravellersCount()))
                .setDesc3(String.valueOf(StringUtils.isNull(flightDetails.returnFlightDetails) ? 0 : 1))
                .setExperimentNo(flightDetails.onwardFlightDetails.stops +
                        (StringUtils.isNull(flightDetails.returnFlightDetails)
                                ? ""
                                : (" - " + flightDetails.returnFlightDetails.stops))
                ).setTestEvent("false");

        // After sending, each event parameter is logged as "key= value". This calls toString on
        // every value, so a null parameter value would throw here.
        ClickEvents.sendBasicClick(eventBuilder);
        for (String key : eventBuilder.params.keySet()) {
            Logger.log(key + "= " + eventBuilder.params.get(key).toString());
        }
    }
}
