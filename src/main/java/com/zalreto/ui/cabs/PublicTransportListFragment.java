/*
 * Shows a public-transport route between a source and a destination location inside the cabs
 * screen. Locations come first from the fragment arguments and then from event-bus updates. Each
 * accepted update calls fetchTransitRoutes, which requests directions with mode "transit" and
 * renders only the first returned route through TransitItemHolder. showRoutes, showError and
 * showEnterDestination switch between three mutually exclusive states: route card with header,
 * error panel, or a prompt to pick a destination. Tapping the route card opens a map page and
 * records that the new-result dot was seen, and onDestroy releases every event and network
 * subscription gathered in subscriptions.
 */
package com.zalreto.ui.cabs;


import com.valvaro.cabs.CabsActivity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.WebViewActivity;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.DirectionsApi;
import com.zalreto.network.data.directions.DirectionsData;
import com.zalreto.ui.cabs.data.CabTab;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.utilities.rx.eventbus.events.LocationChangedEvent;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;

import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.List;

public class PublicTransportListFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = PublicTransportListFragment.class.getSimpleName();

    private static final String KEY_SOURCE_LOCATION = "source_loc";
    private static final String KEY_DESTINATION_LOCATION = "dest_loc";
    private static final String STATUS_OK = "OK";
    private static final String TRAVEL_MODE_TRANSIT = "TRANSIT";
    private static final String TRAVEL_MODE_WALKING = "WALKING";
    private static final String VEHICLE_SUBWAY = "SUBWAY";
    private static final String VEHICLE_BUS = "BUS";
    private static final String PARAM_DESTINATION = "destination";
    private static final String PARAM_ORIGIN = "origin";
    private static final String PARAM_MODE = "mode";
    private static final String MODE_TRANSIT = "transit";

    private LinearLayout routesContainer;
    private LinearLayout enterDestinationLayout;
    private TextView errorMessageText;
    private LinearLayout errorLayout;
    private JhampakView loaderView;
    private LinearLayout headerLayout;
    private UserLocation sourceLocation;
    private UserLocation destinationLocation;
    /**
     * Positions used by the last fetch that each handler triggered, compared with new updates to
     * decide whether a move is large enough to refetch; null until that side's first event.
     */
    private Location lastSourceLocation;
    private Location lastDestinationLocation;
    /**
     * Shared by both location handlers, so a fetch triggered by either side restarts the 20-second
     * window for the other.
     */
    private long lastFetchTime;
    private CompositeSubscription subscriptions;
    private DirectionsApi directionsApi;
    private static final String PARAM_KEY = "key";
    private static final String KEY_HEADER_TITLE = "header_title";
    public static final String TRANSIT_ITEM = "transit_item_";

    private EventBus eventBus;

    /**
     * Source, destination and header title travel in the arguments bundle so that they are
     * available again in onCreate and onViewCreated.
     */
    public static PublicTransportListFragment newInstance(UserLocation sourceLocation,
                                                          UserLocation destinationLocation,
                                                          List<CabTab.TabData.CabsTabsDataDataTabUrl> transitApiKeys, String headerTitle) {
        PublicTransportListFragment fragment = new PublicTransportListFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_SOURCE_LOCATION, sourceLocation);
        args.putSerializable(KEY_DESTINATION_LOCATION, destinationLocation);
        args.putString(KEY_HEADER_TITLE, headerTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either location may be null here; fetchTransitRoutes then shows the destination prompt
        // instead of sending a request.
        sourceLocation = (UserLocation) getArguments().getSerializable(KEY_SOURCE_LOCATION);
        destinationLocation = (UserLocation) getArguments().getSerializable(KEY_DESTINATION_LOCATION);
        eventBus = ZalretoApplication.getInstance().getComponent().getEventBus();
        directionsApi = ZalretoApplication.getInstance().getComponent().getDirectionsApi();
        subscriptions = new CompositeSubscription();
        // Subscribed in onCreate and released only in onDestroy, so location updates are received
        // for the whole fragment lifetime, not only while its view exists.
        subscribeToEvents();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.public_transport_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        routesContainer = (LinearLayout) view.findViewById(R.id.ll_routes_container);
        enterDestinationLayout = (LinearLayout) view.findViewById(R.id.ll_enter_destination);
        TextView tvEnterDestination = (TextView) view.findViewById(R.id.tv_enter_destination);
        errorLayout = (LinearLayout) view.findViewById(R.id.ll_error);
        errorMessageText = (TextView) view.findViewById(R.id.tv_error_message);
        loaderView = (JhampakView) view.findViewById(R.id.jv_loader_cabs_list);
        headerLayout = (LinearLayout) view.findViewById(R.id.ll_header);

        enterDestinationLayout.setOnClickListener(this);


        TextView tvHeaderTitle = (TextView) view.findViewById(R.id.tv_tab_subtitle);
        String title = getArguments().getString(KEY_HEADER_TITLE);
        tvHeaderTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        // The first fetch runs here and not in onCreate because it changes the visibility of the
        // views looked up above.
        fetchTransitRoutes();
    }

    private void subscribeToEvents() {
        // Each event-bus subscription goes into subscriptions so that onDestroy releases it
        // together with any direction requests still pending.
        subscriptions.add(eventBus.subscribe(EventType.SOURCE_LOCATION, rx.observers.Subscribers.create(this::onOriginLocationChanged)));

        subscriptions.add(eventBus.subscribe(EventType.DESTINATION_LOCATION, rx.observers.Subscribers.create(this::onDestinationLocationChanged)));
    }

    /**
     * Refetches when the source is first known, when it moved more than 30 metres from the last
     * fetched source, or when more than 20 whole seconds passed since the last fetch; events with
     * a null location are ignored. sourceLocation is replaced even when the fetch is skipped, so
     * the next fetch uses the newest coordinates.
     */
    private void onOriginLocationChanged(LocationChangedEvent locationChangedEvent) {
        if (locationChangedEvent.location != null) {
            sourceLocation = locationChangedEvent.location;
            // The coordinates are wrapped in an android.location.Location only so that distanceTo
            // can give the distance in metres to the last fetched source.
            Location location = new Location("closest");
            location.setLatitude(sourceLocation.lat);
            location.setLongitude(sourceLocation.lon);

            if (lastSourceLocation == null) {
                lastSourceLocation = location;
                lastFetchTime = System.currentTimeMillis();
                fetchTransitRoutes();
            } else {
                // Check display distance difference and check if show is not been called recently.. then load only
                float distance = location.distanceTo(lastSourceLocation);
                long currentTime = System.currentTimeMillis();
                // Integer division truncates: 20,999 ms gives 20, which fails the "> 20" test,
                // while 21,000 ms gives 21 and fetches. Example: a 25 m move after 10 s is
                // skipped, and a 31 m move after 2 s is fetched.
                long totalSeconds = (currentTime - lastFetchTime) / 1000;
                if (distance > 30.0F || totalSeconds > 20) {
                    Logger.log(TAG, "Source Distance difference: " + distance);
                    lastSourceLocation = location;
                    lastFetchTime = currentTime;
                    fetchTransitRoutes();
                }
            }
        }
    }

    /**
     * Applies the same throttle as onOriginLocationChanged and shares lastFetchTime with it. A
     * null location means the destination was cleared: the last fetched destination is forgotten,
     * so the next destination counts as the first and always fetches, and the enter-destination
     * prompt is shown.
     */
    private void onDestinationLocationChanged(LocationChangedEvent locationChangedEvent) {
        if (locationChangedEvent.location != null) {

            destinationLocation = locationChangedEvent.location;
            Location location = new Location("dest");
            location.setLatitude(destinationLocation.lat);
            location.setLongitude(destinationLocation.lon);

            if (lastDestinationLocation == null) {
                lastDestinationLocation = location;
                lastFetchTime = System.currentTimeMillis();
                fetchTransitRoutes();
            } else {
                // Check display distance difference and check if show is not been called recently.. then load only
                float distance = location.distanceTo(lastDestinationLocation);
                long currentTime = System.currentTimeMillis();
                long totalSeconds = (currentTime - lastFetchTime) / 1000;
                if (distance > 30.0F || totalSeconds > 20) {
                    Logger.log(TAG, "Destination Distance difference: " + distance);
                    lastDestinationLocation = location;
                    lastFetchTime = currentTime;
                    fetchTransitRoutes();
                }
            }
        } else {
            lastDestinationLocation = null;
            destinationLocation = null;
            showEnterDestination(true);
        }
    }

    /**
     * Sends a directions request when both locations are known and otherwise shows the destination
     * prompt. Calls can overlap; every request's subscription is added to subscriptions, and each
     * response clears the route container before drawing, so the response handled last is what
     * stays on screen.
     */
    protected void fetchTransitRoutes() {

        if (sourceLocation != null && destinationLocation != null) {
            Logger.log(TAG, "Fetching Public Transport for src dst : " + sourceLocation.formattedAddress + " " + destinationLocation.formattedAddress);
        }
        // With no destination and this fragment visible, the hosting CabsActivity is asked to
        // loadHomeWork(-1); the request below is still skipped because destinationLocation is
        // null.
        if (destinationLocation == null && getActivity() instanceof CabsActivity && isVisible()) { // Check if visible.
            ((CabsActivity) getActivity()).loadHomeWork(-1);
        }

        HashMap<String, String> params = new HashMap<>();

        if (sourceLocation != null && destinationLocation != null) {
            // Coordinates are joined as "lat,lon", so a source at 12.97, 77.59 becomes origin
            // "12.97,77.59"; the mode parameter is always "transit".
            params.put(PARAM_ORIGIN, sourceLocation.lat + "," + sourceLocation.lon);
            params.put(PARAM_DESTINATION, destinationLocation.lat + "," + destinationLocation.lon);
            params.put(PARAM_MODE, MODE_TRANSIT);
            loaderView.setVisibility(View.VISIBLE);
            showEnterDestination(false);

            Subscription subscription = directionsApi.getDirections(params)
                    .a(NetworkUtils.networkTransformer())
                    .d(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .e(this::hideLoader)
                    .b(new Subscriber<DirectionsData>() {
                        @Override
                        public void onCompleted() {
                            Logger.log(TAG, "Got public transport directions complete");
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Logger.log(TAG, "Public transport list error : " + throwable);
                            // Any request failure shows the error panel with whatever text
                            // tv_error_message already holds, since null text is never applied.
                            showError(true, null);
                        }

                        @Override
                        public void onNext(DirectionsData directionsData) {
                            Logger.log(TAG, "onNext: DirectionsData");

                            // onDestinationLocationChanged can clear the destination while this
                            // request is in flight; the result is then dropped and the prompt is
                            // shown instead.
                            if (destinationLocation == null) {
                                // If destination NULL : Reject data and show enter destination screen.
                                Logger.log(TAG, "Rejecting data destination is null");
                                showEnterDestination(true);
                            } else {
                                switch (directionsData.status) {
                                    case STATUS_OK:

                                        // showRoutes(true) also hides the error panel and the
                                        // prompt, and removeAllViews then drops the card from any
                                        // earlier response before the new one is added.
                                        showRoutes(true);
                                        routesContainer.removeAllViews();

                                        // Only the first route is shown.
                                        DirectionsData.Route[] routes = directionsData.routes;

                                        View view = LayoutInflater.from(getContext())
                                                .inflate(R.layout.public_transport_list_item, routesContainer, false);
                                        TransitItemHolder holder = new TransitItemHolder(view);
                                        try {
                                            // An empty routes array makes routes[0] throw, a step
                                            // missing an expected field throws
                                            // NullPointerException inside bindRoute, and a bad
                                            // colour string makes Color.parseColor throw; all
                                            // three reach the catch below and show the error. A
                                            // route with no TRANSIT step binds but returns false,
                                            // so its card is not added and the error is shown.
                                            if (holder.bindRoute(routes[0])) {
                                                routesContainer.addView(holder.getView());
                                                // The blinking dot marks a result the user has not
                                                // tapped yet, and it keeps appearing until onClick
                                                // records this same key and tag as shown; the flag
                                                // is also reported by trackResultShown.
                                                boolean was_tab_shown = TabShownPreferences.isShown("was_tab_shown_transit_item_", "public_transport");
                                                if(!was_tab_shown){
                                                    holder.showBlinkingDot();
                                                }
                                                trackResultShown(was_tab_shown);
                                            } else {
                                                showError(true, null);
                                            }
                                        } catch (Exception ex) {
                                            showError(true, null);
                                            ex.printStackTrace();
                                            Logger.logObject(TAG, ex);
                                        }

                                        break;
                                    // Any status other than "OK" counts as a failure.
                                    default:
                                        showError(true, null);
                                        break;
                                }
                            }
                        }
                    });
            // Keeping the request in subscriptions lets onDestroy release it if the fragment goes
            // away before the response arrives.
            subscriptions.add(subscription);
        } else {
            // Show enter destination view.
            showEnterDestination(true);
        }
    }

    final void hideLoader(){
        loaderView.setVisibility(View.GONE);
    }

    /**
     * The value is "yes" when the dot was shown for this result because the preference was not yet
     * set, and "no" otherwise; nothing is sent while AppUtils.isAnalyticsEnabled() is false.
     */
    private void trackResultShown(boolean was_tab_shown) {
        Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        eventBuilder.setCategory("cabs");
        eventBuilder.setAction(R.string.cabs_public_trasport_result_shown);
        if(was_tab_shown){
            eventBuilder.setValue("no");
        } else {
            eventBuilder.setValue("yes");
        }
        if(AppUtils.isAnalyticsEnabled()){
            Analytics.track(eventBuilder);
        }
    }

    /**
     * Showing the error hides the routes and the prompt, but the false branch only hides the panel
     * itself; that is what stops these three methods from calling each other without end. Null or
     * empty text keeps the message already in the view.
     */
    private void showError(Boolean bool, String text) {
        if (bool) {
            errorLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(text)) {
                errorMessageText.setText(text);
            } 
            showRoutes(false);
            showEnterDestination(false);
        } else {
            errorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding the routes also removes their views, so a hidden container never keeps an old card;
     * showing them hides the error panel and the prompt.
     */
    private void showRoutes(Boolean bool) {
        if (bool) {
            routesContainer.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
            showError(false, null);
            showEnterDestination(false);
        } else {
            routesContainer.removeAllViews();
            routesContainer.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the prompt hides the error and, through showRoutes(false), also removes any route
     * card.
     */
    private void showEnterDestination(Boolean bool) {
        if (bool) {
            enterDestinationLayout.setVisibility(View.VISIBLE);
            showError(false, null);
            showRoutes(false);
        } else {
            enterDestinationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Destination entry is handed to the host activity; outside CabsActivity the tap does
            // nothing.
            case R.id.ll_enter_destination: {
                if (getActivity() instanceof CabsActivity) {
                    CabsActivity activity = ((CabsActivity) getActivity());
                    activity.openLocationPicker(6144);
                    activity.hideHomeWorkShortcuts();
                }
            }
            break;
            // rl_parent is the route card that each TransitItemHolder registers in its
            // constructor. The URL embeds both locations as "lat,+lon", for example
            // "12.97,+77.59".
            case R.id.rl_parent: {
                String mapUrl = "https://www.google.co.in/maps/dir/" + sourceLocation.lat + ",+" + sourceLocation.lon + "/" + destinationLocation.lat + ",+" + destinationLocation.lon + "/data=!4m2!4m1!3e3";

                com.segment.analytics.Properties arg = new com.segment.analytics.Properties();
                arg.putValue("Action", "click");
                arg.putValue("category", "Cabs");

                Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
                eventBuilder.setCategory("cabs");
                eventBuilder.setAction(R.string.cabs_public_trasport_result_clicked);
                // The holder comes back from the tag set in its constructor. A visible dot means
                // this is the first tap on an unseen result and is reported as "yes"; the dot is
                // then hidden and the key recorded so later results skip it. A failure here is
                // only logged, and the map still opens.
                View firstEntity = routesContainer.getChildAt(0);
                if(firstEntity != null){
                    try{
                        TransitItemHolder holder = (TransitItemHolder) firstEntity.getTag();
                        if(holder.blinkingDot.getVisibility() == View.VISIBLE){
                            eventBuilder.setValue("yes");
                        }else{
                            eventBuilder.setValue("no");    
                        }
                        holder.hideBlinkingDot();
                        TabShownPreferences.setShown("was_tab_shown_transit_item_", "public_transport");
                    }catch (Exception ex){
                        Logger.log(TAG,ex.getMessage());
                    }
                }
                                                
                Analytics.track(eventBuilder);

                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("web_url", mapUrl);
                intent.putExtra("overlay_back", true);
                intent.putExtra("hide_toolbar", true);

                startActivity(intent);
            }
            break;
            default: break;
        }
    }

    /**
     * Holds the sub-views of one inflated route card and stores itself as the card's tag, so
     * onClick can reach it from the tapped view.
     */
    private class TransitItemHolder {
        private View itemView, blinkingDot, blinkDot;
        private RelativeLayout container;
        private LinearLayout distanceLayout, routeContainer;
        private TextView departureStopText, arrivalTimeText,
                durationText, distanceText, viewMoreText;

        public TransitItemHolder(View itemView) {
            this.itemView = itemView;
            container = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
            distanceLayout = (LinearLayout) itemView.findViewById(R.id.ll_distance_duration);
            routeContainer = (LinearLayout) itemView.findViewById(R.id.ll_route_container);
            departureStopText = (TextView) itemView.findViewById(R.id.tv_departure_stop);
            arrivalTimeText = (TextView) itemView.findViewById(R.id.tv_arrival_time);
            durationText = (TextView) itemView.findViewById(R.id.tv_duration);
            distanceText = (TextView) itemView.findViewById(R.id.tv_distance);
            viewMoreText = (TextView) itemView.findViewById(R.id.tv_view_more);
            blinkingDot = itemView.findViewById(R.id.transit_fl_blinking_dot);
            blinkDot = itemView.findViewById(R.id.transit_blink_dot);
            container.setOnClickListener(PublicTransportListFragment.this);
            itemView.setTag(this);
        }

        /**
         * Lays out every step of every leg as a chip and wraps chips into new horizontal rows when
         * the row width runs out. Total duration and distance come from the first leg only;
         * departure stop and arrival time come from the first TRANSIT step. Returns whether any
         * TRANSIT step exists, and lets NullPointerException from missing nested fields and parse
         * errors from bad colours reach the caller.
         */
        public boolean bindRoute(DirectionsData.Route route) throws NullPointerException {
            routeContainer.removeAllViews();
            String departureStop = "";
            String arrivalTime = "";
            boolean transit_found = false;
            LinearLayout rowHolder = new LinearLayout(getContext());
            rowHolder.setLayoutParams(new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rowHolder.setOrientation(LinearLayout.HORIZONTAL);

            // Size 0 with UNSPECIFIED lets measure report each view's natural width, with no limit
            // from a parent.
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            durationText.setText(route.legs[0].duration.text);
            distanceText.setText(route.legs[0].distance.text);

            // Width Calculations
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            distanceLayout.measure(measureSpec, measureSpec);
            // Room for chips in one row is the screen width minus three times the card's left
            // padding minus the duration and distance block, for example 1080 - 3*16 - 200 = 832
            // px.
            int availableWidth = displayMetrics.widthPixels - container.getPaddingLeft() * 3 - distanceLayout.getMeasuredWidth();
            int width = availableWidth;
            // Bottom padding given to each filled row is 10 dp, which is 30 px at density 3.
            int margin = (int) (10 * displayMetrics.density);


            routeContainer.addView(rowHolder);
            for (DirectionsData.Route.Leg stepValue :
                    route.legs) {
                for (DirectionsData.Route.Leg.Step transitValue :
                        stepValue.steps) {
                    View item = LayoutInflater.from(getContext()).inflate(R.layout.public_transport_route_item, rowHolder, false);
                    ImageView typeIcon = (ImageView) item.findViewById(R.id.iv_route_icon);
                    ImageView arrow = (ImageView) item.findViewById(R.id.iv_route_arrow);
                    // This local durationText hides the holder's field of the same name; inside
                    // the loop it is the chip's time label, not the route's total duration.
                    TextView durationText = (TextView) item.findViewById(R.id.tv_route_time);
                    TextView busNo = (TextView) item.findViewById(R.id.tv_route_color);

                    if (transitValue.travelMode.equals(TRAVEL_MODE_TRANSIT)) {
                        // Only the first TRANSIT step fills the departure stop and arrival time
                        // shown on the card.
                        if (!transit_found) {
                            transit_found = true;

                            departureStop = transitValue.transitDetails.departureStop.name;
                            arrivalTime = transitValue.transitDetails.arrivalTime.text;
                        }

                        durationText.setVisibility(View.GONE);
                        String busNumber;

                        // Fetching BUS rout number.
                        if (TextUtils.isEmpty(transitValue.transitDetails.line.shortName)) {
                            busNumber = transitValue.transitDetails.line.name;
                        } else {
                            busNumber = transitValue.transitDetails.line.shortName;
                        }

                        // A 15-character name becomes its first 10 characters plus "...", which is
                        // 13 characters; names of 12 or fewer are kept, since cutting them would
                        // not make them shorter.
                        if (!TextUtils.isEmpty(busNumber) && busNumber.length() >= 13) {
                            // Long names are cut to their first ten characters followed by three dots
                            busNumber = busNumber.substring(0, 10).concat("...");
                        }

                        // Subway icons get extra padding.
                        if (transitValue.transitDetails.line.vehicle.type.equals(VEHICLE_SUBWAY)) {
                            // The density is truncated before doubling, so at density 2.75 the
                            // padding is 2*2 = 4 px, not 5.5.
                            int padding = ((int) displayMetrics.density) * 2;
                            typeIcon.setPadding(padding, padding, padding, padding);
                        }

                        if (!TextUtils.isEmpty(busNumber)) {
                            busNo.setText(busNumber);
                        } else {
                           busNo.setVisibility(View.GONE);
                        }

                        // Line colours are used only when both are present; otherwise the chip
                        // gets white text on the bus_no_bg drawable.
                        if (transitValue.transitDetails.line.color != null && transitValue.transitDetails.line.textColor != null) {
                            busNo.setBackgroundColor(Color.parseColor(transitValue.transitDetails.line.color));
                            busNo.setTextColor(Color.parseColor(transitValue.transitDetails.line.textColor));
                        }else{
                            busNo.setTextColor(getResources().getColor(R.color.white));
                            busNo.setBackgroundResource(R.drawable.bus_no_bg);
                        }

                        String iconUrl = transitValue.transitDetails.line.vehicle.icon;
                        // An icon URL that starts with "//" has no scheme, so "https:" is added
                        // before Glide loads it.
                        if (iconUrl.startsWith("//")){
                            iconUrl = "https:" + iconUrl;
                        }
                        Glide.with(ZalretoApplication.getInstance())
                                .load(iconUrl)
                                .into(typeIcon);
                    } else {
                        // Any travel mode other than TRANSIT, walking included, shows the man icon
                        // and its duration in minutes.
                        typeIcon.setImageResource(R.drawable.man);
                        busNo.setVisibility(View.GONE);
                        // Seconds become minutes rounded up: 130 s is about 2.17 min, gets 1 added
                        // and truncates to 3, while 120 s stays 2.
                        double duration = transitValue.duration.value / 60.0;
                        if(duration - ((int)duration) > 0.001){
                            duration = duration + 1;
                        }
                        durationText.setText((int)duration + "");
                    }

                    // The identity check against the leg's last step hides the arrow after the
                    // last chip of each leg, so with several legs there is no arrow between them
                    // either.
                    if (transitValue == stepValue.steps[stepValue.steps.length - 1]) {
                        arrow.setVisibility(View.GONE);
                    }

                    item.measure(measureSpec, measureSpec);
                    int childWidth = item.getMeasuredWidth();

                    // width is the room left in the current row. When a chip takes it to zero or
                    // below, the row gets its bottom padding, a new row starts, and that chip
                    // opens it with availableWidth minus its own width left: 100 px left and a 150
                    // px chip gives -50, so row two starts with 832 - 150 = 682 px.
                    width -= childWidth;

                    if (width <= 0) {
                        // Add margin to row.
                        rowHolder.setPadding(0, 0, 0, margin);

                        rowHolder = new LinearLayout(getContext());
                        rowHolder.setLayoutParams(new LinearLayout.LayoutParams
                                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        rowHolder.setOrientation(LinearLayout.HORIZONTAL);

                        width = availableWidth - childWidth;
                        routeContainer.addView(rowHolder);
                    }

                    rowHolder.addView(item);
                }
            }

            departureStopText.setText(departureStop);
            // Without a TRANSIT step arrivalTime stays empty, but then the caller shows the error
            // and does not add the card.
            arrivalTimeText.setText("At " + arrivalTime);
            
            return transit_found;
        }

        private void showBlinkingDot() {
            blinkingDot.setVisibility(View.VISIBLE);
        }

        public void hideBlinkingDot() {
            blinkingDot.setVisibility(View.GONE);
        }

        public View getView() {
            return itemView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the event-bus subscriptions and any direction requests still pending, all in
        // one call.
        NetworkUtils.unsubscribe(subscriptions);
    }
}
