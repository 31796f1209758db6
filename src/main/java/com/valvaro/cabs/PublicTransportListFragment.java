/*
 * Shows one public transit route between a source and a destination and keeps it current as either
 * location changes. Both locations start from the arguments and are then replaced by event bus
 * events. Each accepted change calls fetchPublicTransport, which requests transit directions. On
 * an OK status, TransitItemViewHolder lays the first route's steps out as chips in rows that wrap
 * to the screen width. Three mutually exclusive states (results, error, and a prompt to enter a
 * destination) are switched only through setResultsVisible, showError and
 * setEnterDestinationVisible. Request and event subscriptions share one CompositeSubscription that
 * is cleared when the view is destroyed, and tapping the route opens a web view while tapping the
 * prompt starts a location picker in CabsActivity.
 */
package com.valvaro.cabs;

import android.content.Intent;
import android.content.res.Resources;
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
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.MapsApi;
import com.zalreto.network.services.directions.DirectionsResponse;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.valvaro.cabs.data.CabsTabsData;
import com.valvaro.cabs.events.CabsEventBus;

import app.res.generated.R;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicTransportListFragment extends BaseFragment implements View.OnClickListener {
    static final String TAG = PublicTransportListFragment.class.getSimpleName();
    private static final String SOURCE_LOC_KEY = "source_loc";
    private static final String DEST_LOC_KEY = "dest_loc";
    public static final String TRANSIT_ITEM_PREFIX = "transit_item_";
    /**
     * bindRoute compares step travel modes with MODE_TRANSIT and vehicle types with MODE_SUBWAY;
     * every step whose mode is not TRANSIT is drawn as a walking step.
     */
    private static final String MODE_TRANSIT = "TRANSIT", MODE_BUS = "BUS", MODE_SUBWAY = "SUBWAY", MODE_WALKING = "WALKING";
    /**
     * Keys and the mode value of the query map built in fetchPublicTransport; origin and
     * destination are sent as "lat,lon" strings built from the two UserLocation objects.
     */
    private static final String KEY_PARAM = "key", ORIGIN_PARAM = "origin", DESTINATION_PARAM = "destination", MODE_PARAM = "mode", TRANSIT_MODE = "transit";
    private static final String STATUS_OK = "OK";
    /**
     * Shown just before a directions request starts and hidden by doOnTerminate when it completes
     * or fails.
     */
    JhampakView loaderView;
    private MapsApi directionsApi;
    private LinearLayout headerContainer;
    private LinearLayout routesContainer, enterDestinationContainer, errorContainer;
    private TextView errorMessageView;
    private static final String HEADER_TITLE_KEY = "header_title";
    private TextView tabSubtitleView;
    /**
     * Current endpoints of the route; either may be null, and a null destination keeps the
     * fragment on the enter-destination prompt instead of fetching.
     */
    UserLocation sourceLocation;
    UserLocation destLocation;
    private CompositeSubscription subscriptions;

    private EventBus eventBus;
    /**
     * Position that last triggered a fetch for each end, used as the baseline for the 30 m check;
     * null until the first event for that end, and the destination one is reset to null when a
     * destination event carries no location.
     */
    Location closestSourceLocation;
    Location closestDestLocation;
    /**
     * Time in milliseconds of the last accepted update of either end; both handlers share it, so
     * an accepted source update also restarts the 20 s window for the destination.
     */
    long lastLocationUpdateTime;

    /**
     * Packs the source, operatorLocation (kept as the destination) and the subtitle text into the
     * arguments bundle; onCreate and onViewCreated read them back, so the fragment must be created
     * here for getArguments to be non-null.
     */
    public static PublicTransportListFragment newInstance(UserLocation sourceLocation, UserLocation operatorLocation ,List<CabsTabsData.Data.TabUrl> tabs,String transportName){
        PublicTransportListFragment fragment = new PublicTransportListFragment();
        Bundle args = new Bundle();
        args.putSerializable(SOURCE_LOC_KEY, sourceLocation);
        args.putSerializable(DEST_LOC_KEY, operatorLocation);
        args.putString(HEADER_TITLE_KEY,transportName);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceLocation = (UserLocation) getArguments().getSerializable(SOURCE_LOC_KEY);
        destLocation = (UserLocation) getArguments().getSerializable(DEST_LOC_KEY);
        // The event bus and maps API come from the application component; directionsApi has to be
        // set here because onViewCreated calls fetchPublicTransport straight away.
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        directionsApi = ZalretoApplication.getInstance().component().mapsApi();
        subscriptions = new CompositeSubscription();
        // Events are subscribed to in onViewCreated, once the views exist. The handlers call
        // fetchPublicTransport, which touches loaderView and the containers.
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tz_public_transport_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        routesContainer = (LinearLayout) view.findViewById(R.id.ll_routes_container);
        enterDestinationContainer = (LinearLayout) view.findViewById(R.id.ll_enter_destination);
        TextView enterDestinationText = (TextView) view.findViewById(R.id.tv_enter_destination);
        errorContainer = (LinearLayout) view.findViewById(R.id.ll_error);
        errorMessageView = (TextView) view.findViewById(R.id.tv_error_message);
        loaderView = (JhampakView) view.findViewById(R.id.jv_loader_cabs_list);
        headerContainer = (LinearLayout) view.findViewById(R.id.ll_header);
        enterDestinationContainer.setOnClickListener(this);
        tabSubtitleView=(TextView)view.findViewById(R.id.tv_tab_subtitle);

        // An empty or missing title sets an empty subtitle, so the layout's placeholder text is
        // never left showing.
        String transportName = getArguments().getString(HEADER_TITLE_KEY);//updating subtitle
        if(TextUtils.isEmpty(transportName)){
            tabSubtitleView.setText("");
        }else {
            tabSubtitleView.setText(transportName);
        }

        // The first fetch uses the argument locations; the baselines are still null, so the first
        // event for each end triggers another fetch whatever its distance.
        fetchPublicTransport();
        subscribeToEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes running requests and event handlers but keeps the composite usable,
        // so a recreated view can add new subscriptions in onViewCreated; without it, responses
        // could reach views that no longer exist.
        subscriptions.clear();
    }

    private void subscribeToEvents() {
        // Source positions arrive on cabListEvent and destination positions on cabDetailsEvent,
        // both delivered on the main thread, where the handlers change views.
        subscriptions.add(eventBus.subscribeOnMain(CabsEventBus.cabListEvent,
                rx.observers.Subscribers.create(this::onSourceLocationUpdated)));

        subscriptions.add(eventBus.subscribeOnMain(CabsEventBus.cabDetailsEvent,
                rx.observers.Subscribers.create(this::onDestinationLocationUpdated)));
    }

    // Refetches only when the location moved more than 30 m or more than 20 s passed since the last update
    private void onSourceLocationUpdated(UserLocationEvent event) {
        if (event.location != null) {
            sourceLocation = event.location;
            // This Location is built only so distanceTo can give the metres between the new point
            // and the baseline.
            Location location = new Location("closest");
            location.setLatitude(sourceLocation.lat);
            location.setLongitude(sourceLocation.lon);
            if (closestSourceLocation == null) {
                closestSourceLocation = location;
                lastLocationUpdateTime = System.currentTimeMillis();
                fetchPublicTransport();
            } else {
                float distance = location.distanceTo(closestSourceLocation);
                long now = System.currentTimeMillis();
                // Integer division truncates: 20999 ms gives 20, which fails the > 20 check, so
                // the time rule only fires from 21 s on; a 25 m move after 10 s is ignored, while
                // a 31 m move fetches at once.
                long elapsedSeconds = (now - lastLocationUpdateTime) / 1000L;
                if (distance > 30.0F || elapsedSeconds > 20L) {
                    Logger.d(TAG, "Source Distance difference: " + distance);
                    // The baseline moves only on accepted updates, so many small moves still
                    // trigger a fetch once their total drift from the baseline passes 30 m.
                    closestSourceLocation = location;
                    lastLocationUpdateTime = now;
                    fetchPublicTransport();
                }
            }
        }
    }

    // Same thresholds as for the source; a missing destination asks the user to enter one
    private void onDestinationLocationUpdated(UserLocationEvent event) {
        if (event.location != null) {
            destLocation = event.location;
            Location location = new Location("dest");
            location.setLatitude(destLocation.lat);
            location.setLongitude(destLocation.lon);
            if (closestDestLocation == null) {
                closestDestLocation = location;
                lastLocationUpdateTime = System.currentTimeMillis();
                fetchPublicTransport();
            } else {
                float distance = location.distanceTo(closestDestLocation);
                long now = System.currentTimeMillis();
                long elapsedSeconds = (now - lastLocationUpdateTime) / 1000L;
                if (distance > 30.0F || elapsedSeconds > 20L) {
                    Logger.d(TAG, "Destination Distance difference: " + distance);
                    closestDestLocation = location;
                    lastLocationUpdateTime = now;
                    fetchPublicTransport();
                }
            }
        } else {
            // An event without a location clears the destination and its baseline, so the next
            // destination event always fetches; a request already running is then dropped by the
            // null check in onNext.
            closestDestLocation = null;
            destLocation = null;
            setEnterDestinationVisible(true);
        }
    }
    
    /**
     * Fetches only when both ends are known, otherwise shows the enter-destination prompt; with no
     * destination and the fragment visible inside CabsActivity, it also asks the activity for
     * saved locations.
     */
    protected void fetchPublicTransport() {
        if(null != sourceLocation && null != destLocation)
            Logger.d(TAG, "Fetching Public Transport for src dst : "+ sourceLocation.formattedAddress+" "+destLocation.formattedAddress);
        if(null == destLocation) {
            if(getActivity() instanceof CabsActivity && isVisible())
                ((CabsActivity)getActivity()).requestSavedLocations();
        }
        Map<String, String> networkRequestParams = new HashMap<>();
        if(null != sourceLocation && null != destLocation) {
            networkRequestParams.put(ORIGIN_PARAM, sourceLocation.lat +","+sourceLocation.lon);
            networkRequestParams.put(DESTINATION_PARAM, destLocation.lat +","+destLocation.lon);
            networkRequestParams.put(MODE_PARAM, TRANSIT_MODE);
            loaderView.setVisibility(View.VISIBLE);
            setEnterDestinationVisible(false);
            // Network work runs on the io scheduler and results are observed on the main thread,
            // since both callbacks change views. Every call adds a new subscription, so
            // overlapping requests can all deliver; each onNext empties routesContainer first, so
            // the last response to arrive is the one shown.
            Subscription subscription = directionsApi
                    .fetchDirections(networkRequestParams)
                    .compose(NetworkModule.errorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> loaderView.setVisibility(View.GONE))
                    .subscribe(new Subscriber<DirectionsResponse>() {
                        @Override
                        public void onCompleted() {
                            Logger.d(TAG, "Got public transport directions complete");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.d(TAG, "Public transport list error : "+e);
                            showError(true, null);
                        }

                        @Override
                        public void onNext(DirectionsResponse directionsResponse) {
                            Logger.d(TAG, "onNext: " + "DirectionsData");
                            // The destination may have been cleared while the request was running;
                            // the result is then discarded and the prompt shown.
                            if(null == destLocation){
                                Logger.d(TAG, "Rejecting data destination is null");
                                setEnterDestinationVisible(true);
                                return;
                            }
                            switch (directionsResponse.status){
                                case STATUS_OK:
                                    setResultsVisible(true);
                                    routesContainer.removeAllViews();
                                    // Only the first route is bound. An empty routes array throws
                                    // ArrayIndexOutOfBoundsException, and a missing field or bad
                                    // colour string throws inside bindRoute; the catch below turns
                                    // each of these into the error state.
                                    DirectionsResponse.Route[] routes = directionsResponse.routes;
                                    View transitView = LayoutInflater.from(getContext()).inflate(R.layout.tz_public_transport_list_item, routesContainer, false);
                                    TransitItemViewHolder holder = new TransitItemViewHolder(transitView);
                                    try {
                                        boolean correctParsing = holder.bindRoute(routes[0]);
                                        // bindRoute returns false when the route has no TRANSIT
                                        // step, such as a walking-only route, and that case is
                                        // shown as an error.
                                        if(correctParsing) {
                                            routesContainer.addView(holder.getItemView());
                                            // The blinking dot marks a result the user has not
                                            // opened yet; onClick later marks the same key as
                                            // used, so the dot then stops appearing.
                                            boolean used = CabsRsdHelper.isUsed("was_tab_shown_transit_item_", "public_transport");
                                            if(!used) holder.showBlinkingDot();
                                            trackResultShown(used);
                                        }
                                        else showError(true, null);
                                    } catch (Exception e) {
                                        showError(true, null);
                                        ThrowableExtension.printStackTrace(e);
                                        Logger.e(TAG, e);
                                    }
                                    break;
                                default:
                                    showError(true, null);
                                    break;
                            }
                        }
                    });
            subscriptions.add(subscription);
        } else {
            setEnterDestinationVisible(true);
        }
    }

    /**
     * Label "yes" means the result was shown with the blinking dot because the key was not yet
     * used, "no" that it was already used; the event is sent only when
     * AppUtils.isMobileEndsWith4Check() returns true.
     */
    private void trackResultShown(boolean used) {
        ClickEvents.EventBuilder event = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        event.setCategory("cabs");
        event.setAction(R.string.tz_cabs_public_trasport_result_shown);
        if (used) event.setLabel("no");
        else event.setLabel("yes");
        if (AppUtils.isMobileEndsWith4Check())
            ClickEvents.sendBasicClick(event);
    }

    /**
     * Shows the error state and hides the other two. The text is replaced only for a non-empty
     * message, and every caller here passes null, so the layout's own message stays.
     */
    private void showError(Boolean show, String errorMessage) {
        if(show) {
            errorContainer.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(errorMessage))
                errorMessageView.setText(errorMessage);
            setResultsVisible(false);
            setEnterDestinationVisible(false);
        }else{
            errorContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Turning results on hides the error and the prompt; turning them off also empties
     * routesContainer. The hide branches of all three state methods call none of the others, which
     * keeps these mutual calls from recursing.
     */
    private void setResultsVisible(Boolean show) {
        if(show) {
            routesContainer.setVisibility(View.VISIBLE);
            headerContainer.setVisibility(View.VISIBLE);
            showError(false, null);
            setEnterDestinationVisible(false);
        } else {
            routesContainer.removeAllViews();
            routesContainer.setVisibility(View.GONE);
            headerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the prompt hides the error and the results, which also removes any route card that
     * was drawn.
     */
    final void setEnterDestinationVisible(Boolean show) {
        if(show) {
            enterDestinationContainer.setVisibility(View.VISIBLE);
            showError(false, null);
            setResultsVisible(false);
        } else {
            enterDestinationContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The prompt opens the location picker only when hosted by CabsActivity; in any other
        // activity the tap does nothing.
        if (id == R.id.ll_enter_destination) {
            if(getActivity() instanceof CabsActivity){
                CabsActivity activity = (CabsActivity) getActivity();
                // 6144 is passed to startPickerActivity unchanged. The locations layout is shown right
                // after the picker is started.
                activity.startPickerActivity(6144);
                activity.showLocationsLayout();
            }
        } else if (id == R.id.rl_parent) {
            String url = "https://www.google.co.in/maps/dir/" + sourceLocation.lat + ",+" + sourceLocation.lon + "/" + destLocation.lat + ",+" + destLocation.lon + "/data=!4m2!4m1!3e3";
            com.segment.analytics.Properties analyticsEvent = new com.segment.analytics.Properties();
            analyticsEvent.putValue("Action", "click");
            analyticsEvent.putValue("category", "Cabs");

            ClickEvents.EventBuilder clickEvent = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            clickEvent.setCategory("cabs");
            clickEvent.setAction(R.string.tz_cabs_public_trasport_result_clicked);
//                Handling first result click
            View transitView = routesContainer.getChildAt(0);
            // The holder was stored as the item view's tag in its constructor. The label records
            // whether the dot was still showing at the tap; the dot is then hidden and the key
            // marked used. A failure here is only logged, and the click event and web view still
            // go ahead.
            if (null != transitView) {
                try {
                    TransitItemViewHolder transitItemViewHolder = (TransitItemViewHolder) transitView.getTag();
                    if (transitItemViewHolder.blinkingDot.getVisibility() == View.VISIBLE)
                        clickEvent.setLabel("yes");
                    else clickEvent.setLabel("no");
                    transitItemViewHolder.hideBlinkingDot();
                    CabsRsdHelper.markUsed("was_tab_shown_transit_item_", "public_transport");
                } catch (Exception e) {
                    Logger.d(TAG,e.getMessage());
                }
            }
            ClickEvents.sendBasicClick(clickEvent);

            Intent CarPoolViewIntent = new Intent(getContext(), WebViewActivity.class);
            CarPoolViewIntent.putExtra("web_url", url);
            CarPoolViewIntent.putExtra("overlay_back", true);
            CarPoolViewIntent.putExtra("hide_toolbar", true);
            startActivity(CarPoolViewIntent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Binds one route into a list item: the first leg's duration and distance, one chip per step
     * of every leg, and the first transit departure stop and arrival time. One is created per OK
     * response and stored as the item view's tag so onClick can reach it.
     */
    private class TransitItemViewHolder {
        private View blinkDot;

        private View blinkingDot;
        private RelativeLayout parentLayout;
        private TextView viewMoreView, durationView, distanceView, departureStopView, arrivalTimeView;
        private LinearLayout routeContainer, distanceDurationLayout;
        private View itemView;
        public TransitItemViewHolder(View itemView) {
            this.itemView = itemView;
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
            distanceDurationLayout = (LinearLayout) itemView.findViewById(R.id.ll_distance_duration);
            routeContainer = (LinearLayout) itemView.findViewById(R.id.ll_route_container);
            departureStopView = (TextView) itemView.findViewById(R.id.tv_departure_stop);
            arrivalTimeView = (TextView) itemView.findViewById(R.id.tv_arrival_time);
            durationView = (TextView) itemView.findViewById(R.id.tv_duration);
            distanceView = (TextView) itemView.findViewById(R.id.tv_distance);
            viewMoreView = (TextView) itemView.findViewById(R.id.tv_view_more);
            blinkingDot=itemView.findViewById(R.id.transit_fl_blinking_dot);
            blinkDot=itemView.findViewById(R.id.transit_blink_dot);
            parentLayout.setOnClickListener(PublicTransportListFragment.this);
            itemView.setTag(this);
        }

        /**
         * Returns true only when at least one step is TRANSIT; the first such step supplies the
         * departure stop and arrival time. A null field along the way throws, and the caller in
         * onNext treats that as an error.
         */
        public boolean bindRoute(DirectionsResponse.Route route) throws NullPointerException{
            boolean correctParsing=false;
            View stepItemView;
            routeContainer.removeAllViews();
            Resources res = getResources();
            String mDeparturesStop="";
            String mArrivalTime="";
            LinearLayout routeRow = new LinearLayout(getContext());
            routeRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            routeRow.setOrientation(LinearLayout.HORIZONTAL);
            // An UNSPECIFIED spec lets a view report its natural size, so chips can be measured
            // before they are attached.
            int w_spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            durationView.setText(route.legs[0].duration.text);
            distanceView.setText(route.legs[0].distance.text);
            DisplayMetrics displayMetrics = res.getDisplayMetrics();

            distanceDurationLayout.measure(w_spec, w_spec);
            // Width budget per row: screen width minus three times the card's left padding minus
            // the duration/distance block; for example 1080 − 3×40 − 200 = 760 px.
            int availableWidth = displayMetrics.widthPixels
                    - 3 * parentLayout.getPaddingLeft()
                    - distanceDurationLayout.getMeasuredWidth();
            // 10 dp converted to pixels and truncated, e.g. 27 px at density 2.75.
            final int BOTTOM_PADDING = (int) (10* displayMetrics.density);
            routeContainer.addView(routeRow);
//            Using foreach
            for (DirectionsResponse.Route.Leg leg : route.legs){
//                Using foreach again here
                for (DirectionsResponse.Route.Leg.Step step : leg.steps){
//                    Inflate item layout here
                    LayoutInflater inflater = LayoutInflater.from(PublicTransportListFragment.this.getContext());
                    stepItemView = inflater.inflate(R.layout.tz_public_transport_route_item, routeRow, false);
                    ImageView routeImage = (ImageView) stepItemView.findViewById(R.id.iv_route_icon);
                    ImageView routeDirectionIcon = (ImageView) stepItemView.findViewById(R.id.iv_route_arrow);
                    TextView totalDuration = (TextView) stepItemView.findViewById(R.id.tv_route_time);
                    TextView routeShortName = (TextView) stepItemView.findViewById(R.id.tv_route_color);

                    if (step.travelMode.equals(MODE_TRANSIT)){
//                        For TRANSIT mode set the properties of bus/metro icon
                        if (!correctParsing){
                            correctParsing=true;
                            mDeparturesStop=step.transitDetails.departureStop.name;
                            mArrivalTime=step.transitDetails.arrivalTime.text;
                        }
                        totalDuration.setVisibility(View.GONE);
                        String name;
                        if (TextUtils.isEmpty(step.transitDetails.line.name))
                            name = step.transitDetails.line.shortName;
                        else name = step.transitDetails.line.name;
                        // Names of 13 or more characters are cut to their first 10 plus "...", 13
                        // characters in all; a 15-character name becomes 13 characters, while a
                        // 12-character name is kept whole.
                        if (!TextUtils.isEmpty(name) && name.length() >= 13) {
                            name = name.substring(0, 10).concat("...");
                        }
                        if (step.transitDetails.line.vehicle.type.equals(MODE_SUBWAY)){
//                            For metro add padding around the icon
                            int mPadding= (int) displayMetrics.density * 2;
                            routeImage.setPadding(mPadding, mPadding, mPadding, mPadding);
                        }
                        if (!TextUtils.isEmpty(name)) {
                            routeShortName.setText(name);
                        } else routeShortName.setVisibility(View.GONE);

                        // Line colours are used only when both are present; Color.parseColor
                        // throws IllegalArgumentException on a string it cannot parse, which
                        // reaches the catch in onNext.
                        if (null != step.transitDetails.line.color && null != step.transitDetails.line.textColor) {
                            routeShortName.setBackgroundColor(Color.parseColor(step.transitDetails.line.color));
                            routeShortName.setTextColor(Color.parseColor(step.transitDetails.line.textColor));
                        } else {
                            routeShortName.setTextColor(res.getColor(R.color.white));
                            routeShortName.setBackgroundResource(R.drawable.tz_bus_no_bg);
                        }
                        String iconUrl = step.transitDetails.line.vehicle.icon;
                        // A protocol-relative icon address is given an https scheme so Glide
                        // receives a full URL.
                        if(iconUrl.startsWith("//"))
                            iconUrl = "https:"+iconUrl;
                        Glide.with(ZalretoApplication.getInstanceContext()).load(iconUrl).into(routeImage);
                    } else {
                        routeImage.setImageResource(R.drawable.tz_man);
                        routeShortName.setVisibility(View.GONE);
                        // Minutes rounded up: 130 gives 2.17 and shows 3, while 120 gives exactly
                        // 2.0 and shows 2; the 0.001 tolerance keeps a tiny floating remainder
                        // from adding a minute.
                        double walkTime = step.duration.value / 60.0;
                        if (walkTime - (int) walkTime > 0.001)
                            walkTime = walkTime + 1.0;
                        totalDuration.setText("" + (int) walkTime);
                    }

//                    Hide right icon on last item
                    if (step  == leg.steps[leg.steps.length-1])
                        routeDirectionIcon.setVisibility(View.GONE);


//                    Measuring item's width
                    stepItemView.measure(w_spec, w_spec);
                    availableWidth-=stepItemView.getMeasuredWidth();
                    // With a 760 px budget, chips of 300 and 300 leave 160; a third 200 px chip
                    // takes it to −40, so the current row gets bottom padding, a new row starts
                    // with the budget reset and reduced by this chip to 560, and the chip goes
                    // into the new row.
                    if (availableWidth <= 0){
//                        Here start a new LinearLayout
                        routeRow.setPadding(0, 0, 0, BOTTOM_PADDING);
                        routeRow = new LinearLayout(getContext());
                        routeRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        routeRow.setOrientation(LinearLayout.HORIZONTAL);
                        availableWidth = displayMetrics.widthPixels
                                - 3 * parentLayout.getPaddingLeft()
                                - distanceDurationLayout.getMeasuredWidth();
//                            Reducing the availableWidth by the current measured child size below.
                        availableWidth-=stepItemView.getMeasuredWidth();
                        routeContainer.addView(routeRow);
                    }
                    routeRow.addView(stepItemView);
                }
            }
            // If no step was TRANSIT these stay empty and the arrival text reads just "At ".
            departureStopView.setText(mDeparturesStop);
            arrivalTimeView.setText("At "+mArrivalTime);
            return  correctParsing;
        }
        private void showBlinkingDot(){
            blinkingDot.setVisibility(View.VISIBLE);
        }
        public void hideBlinkingDot(){
            blinkingDot.setVisibility(View.GONE);
        }
        public View getItemView() {
            return itemView;
        }
    }
}
