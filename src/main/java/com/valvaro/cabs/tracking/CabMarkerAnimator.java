/*
 * Moves a cab marker on a Google map toward reported positions. setCurrentLocation queues each new
 * position, and a worker thread started by the constructor handles one queued position at a time.
 * It animates short hops directly and fetches a driving route for longer ones. Map and marker
 * calls are posted to uiHandler while the worker blocks on a CountDownLatch until each animation
 * ends. It then releases wakeSignal so the next position can run. onTrackingUpdate sets up the
 * markers and the first route while no previous location exists, and stop ends the worker loop.
 */
package com.valvaro.cabs.tracking;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Property;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.api.MapsApi;
import com.zalreto.network.services.directions.DirectionsResponse;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.map.polyline.PolylineDecoder;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valvaro.cabs.data.TrackingCabResponse;
import com.valvaro.cabs.views.MarkerInfoWindowAdapter;

import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import modularity.cabs.Coordinates;
import modularity.cabs.LatLngInterpolator;
import modularity.cabs.MapUtils;

import valvaro.cabs.resources.R;

public class CabMarkerAnimator implements Runnable {


    private static final String KEY_PARAM = "key";

    private static final String ORIGIN_PARAM = "origin";
    private static final String DESTINATION_PARAM = "destination";
    private GoogleMap map;

    private static final String TAG = CabMarkerAnimator.class.getName();

    /**
     * Starts with zero permits. A queued position or a finished move releases one permit, and the
     * worker drains any extras after acquiring, so several releases wake it only once.
     */
    private Semaphore wakeSignal = new Semaphore(0);

    /**
     * Cleared by stop. The worker checks it on each pass, and passes come at least once a second
     * because of the tryAcquire timeout.
     */
    private boolean running = true;
    private boolean markerVisible = true;
    private boolean animateEnabled = true;
    /**
     * Positions waiting to be animated, in arrival order. setCurrentLocation fills it and the
     * worker thread drains it one entry at a time.
     */
    private BlockingQueue<Coordinates> pendingMoves;

    /**
     * A null value means at most one position has been set so far. onTrackingUpdate and
     * fetchDirectionsAndAnimate use that to tell initial setup from live tracking.
     */
    private Coordinates previousLocation;
    private Coordinates currentLocation;

    private Marker cabMarker;
    private Marker previousRiderMarker;
    /**
     * Written on the UI thread in processMove and read by the worker only after that post's latch
     * has been counted down.
     */
    private LatLng lastPosition;
    private LatLngBounds bounds;

    public Coordinates getPreviousLocation() {
        return previousLocation;
    }

    /**
     * Shifts the old current location into previousLocation. Because of that, the first call only
     * records the position and nothing is queued until a second one arrives. With animateEnabled
     * false, positions are recorded but never queued for animation.
     */
    public void setCurrentLocation(final Coordinates currentLocation, final boolean animateEnabled) {
        this.animateEnabled = animateEnabled;
        this.previousLocation = this.currentLocation;
        this.currentLocation = currentLocation;

        if (previousLocation != null) {
            LatLng prevLatLng = new LatLng(previousLocation.latitude,previousLocation.longitude);
            LatLng currLatLng = new LatLng(this.currentLocation.latitude,this.currentLocation.longitude);
            if (animateEnabled) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
                        if (bounds.contains(cabMarker.getPosition())) {
                        }
                    }
                });
                // The position is queued only when animation is enabled and a previous location
                // existed.
                enqueueMove(currentLocation);
            }
        }

    }

    /**
     * Bound to the Looper of the constructing thread, which must have one. Every map and marker
     * call in this class is posted through it.
     */
    final Handler uiHandler = new Handler();

    /**
     * Clears every marker and overlay already on the map and starts the worker thread at once. The
     * worker polls an empty queue until positions arrive.
     */
    public CabMarkerAnimator(GoogleMap map, int bottomPadding) {
        this.map = map;
        this.pendingMoves = new LinkedBlockingDeque<Coordinates>();

        map.clear();
        new Thread(this).start();
    }


    /**
     * Does anything only while previousLocation is null. createCabMarker reads currentLocation, so
     * setCurrentLocation must have run first. The route from the cab's reported location to the
     * pickup is fetched on a new thread because fetchDirectionsAndAnimate blocks on the network
     * and on latches.
     */
    public void onTrackingUpdate(TrackingCabResponse trackingCabResponse) {
        if (previousLocation == null) {
            createCabMarker(trackingCabResponse);
            showPreviousRiderMarker(trackingCabResponse);
            final LatLng source = new LatLng(trackingCabResponse.cabCurrentLocation.lat, trackingCabResponse.cabCurrentLocation.lon);
            final LatLng destination = new LatLng(trackingCabResponse.pickup.lat, trackingCabResponse.pickup.lon);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fetchDirectionsAndAnimate(source, destination);
                }
            }).start();
        }
    }

    /**
     * Adds the marker only once; later calls keep the existing marker. A serviceType of "auto" in
     * any letter case gets the auto icon. Every other value, including null, gets the cab icon.
     */
    public void createCabMarker(TrackingCabResponse trackingCabResponse) {
        MarkerOptions options = new MarkerOptions();
        LatLng currentPoint = null;

        currentPoint = new LatLng(currentLocation.latitude, currentLocation.longitude);
        if (cabMarker == null) {

            cabMarker = map.addMarker(
                    options
                            .position(currentPoint)
                            .flat(true)
                            .anchor(0.5f, 0.5f))
            ;
            if ("auto".equalsIgnoreCase(trackingCabResponse.serviceType)) {
                cabMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.tz_ic_map_auto));
            } else if ("cab".equalsIgnoreCase(trackingCabResponse.serviceType)) {
                cabMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.tz_ic_map_cab));
            } else {
                cabMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.tz_ic_map_cab));
            }
            cabMarker.hideInfoWindow();


        }

    }

    /**
     * When a previous rider location is present, it installs the custom info window adapter and
     * adds a marker titled with the location's message, tagged 1, with its info window shown at
     * once. Without one, it only hides an existing marker's info window; removePreviousRiderMarker
     * removes the marker.
     */
    private void showPreviousRiderMarker(TrackingCabResponse trackingCabResponse) {
        if (trackingCabResponse.previousRiderLocation != null) {
            LatLng previousLatLng = new LatLng(trackingCabResponse.previousRiderLocation.lat, trackingCabResponse.previousRiderLocation.lon);
            MarkerOptions previousRiderOption = new MarkerOptions()
                    .position(previousLatLng)
                    .icon(ViewUtils.createBitmapDescriptor(R.drawable.tz_vc_previous_rider))
                    .title(trackingCabResponse.previousRiderLocation.message);

            map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(ZalretoApplication.getInstanceContext()));
            previousRiderMarker = map.addMarker(previousRiderOption);
            previousRiderMarker.setTag(1);
            previousRiderMarker.showInfoWindow();
        } else {
            if (previousRiderMarker != null) {
                previousRiderMarker.hideInfoWindow();
            }
        }
    }

    /**
     * Removes the marker only once the response no longer carries a previous rider location. The
     * field still refers to the removed marker afterward.
     */
    public void removePreviousRiderMarker(TrackingCabResponse trackingCabResponse) {
        if (previousRiderMarker != null && trackingCabResponse.previousRiderLocation == null) {
            previousRiderMarker.remove();
        }
    }

    public void stop() {
        this.running = false;
    }

    /**
     * Runs off the UI thread and blocks, first on the directions request and then on each
     * animation latch. It ends by releasing wakeSignal on every path so the worker can take the
     * next queued position.
     */
    public void fetchDirectionsAndAnimate(LatLng source, final LatLng destination) {
        final Map<String, String> currentDirParameter = new HashMap<>();
        currentDirParameter.put(ORIGIN_PARAM, source.latitude + "," + source.longitude);
        currentDirParameter.put(DESTINATION_PARAM, destination.latitude + "," + destination.longitude);
        currentDirParameter.put(KEY_PARAM, "");


        final MapsApi apiService = ZalretoApplication.getInstance().component().mapsApi();
        DirectionsResponse mapsRsp = null;
        Logger.debug(TAG, "Direction params : " + currentDirParameter.toString());
        long startTime = System.currentTimeMillis();
        try {
            // toBlocking().first() waits for the first response. Any error is caught and logged,
            // which leaves mapsRsp null.
            mapsRsp = apiService.fetchDirections(currentDirParameter).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).toBlocking().first();
        } catch (Exception e) {
            Logger.error(TAG, "exception while fetching tracking directions", e);
        }
        // Without a route, the marker animates straight to the destination, and this thread waits
        // for that before releasing the signal.
        if (mapsRsp == null) {
            CountDownLatch latch = new CountDownLatch(1);
            uiHandler.post(LatLngMoveTask.create(this, destination, latch));
            try {
                latch.await();
            } catch (InterruptedException e) {
                Logger.debug(TAG, "getDirectionsData: something went wrong while moving the cab");
            }
            releaseWakeSignal(uiHandler);
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Despite its name, predictedTime is how long the request took. A reply that took 20000
        // ms, or any status other than "OK", moves nothing, but the signal is still released
        // below.
        long predictedTime = currentTime - startTime;
        if (predictedTime < 19000 && mapsRsp.status.equals("OK")) {
            List<LatLng> directionPoints;
            // Reads only the first route and its first leg, and assumes both exist.
            directionPoints = PolylineDecoder.decode(mapsRsp.routes[0].overviewPolyline.points);
            Logger.debug(TAG, "Number of polylines : " + directionPoints.size());
            Logger.debug(TAG, "Number of steps : " + mapsRsp.routes[0].legs[0].steps.length);

            // During initial setup the marker is only turned toward the second route point, and
            // bearings of 2 or less leave its rotation unchanged.
            if (previousLocation == null) {
                if (directionPoints != null && directionPoints.size() > 1) {
                    float bearing = MapUtils.bearingBetween(MapUtils.toLatLng(currentLocation), directionPoints.get(1));
                    if (bearing > 2f) {
                        rotateCabMarker(bearing);
                    }
                }
            } else {
                if (directionPoints != null && directionPoints.size() > 1) {
                    // Sums the step distances across the whole leg. For example, steps of 80 and
                    // 60 give 140, which is over 130 and takes the direct jump below.
                    DirectionsResponse.Route.Leg.Step step[] = mapsRsp.routes[0].legs[0].steps;
                    float distance = 0;
                    for (DirectionsResponse.Route.Leg.Step stepIt : step) {
                        distance += stepIt.distance.value;
                    }

                    // Long routes jump straight to the destination instead of following every polyline point
                    if (distance > 130) {
                        CountDownLatch latch = new CountDownLatch(1);
                        uiHandler.post(LatLngMoveSecondTask.create(this, destination, latch));

                        try {
                            latch.await();
                        } catch (InterruptedException e) {
                            Logger.debug(TAG, "getDirectionsData: " + e);
                        }
                    } else {
                        Log.d(TAG, "Polyline to travel: " + directionPoints.size());
                        // Starts at index 1 because point 0 is the route origin. Each later point
                        // gets its own latch, so point animations run one after another and never
                        // overlap.
                        for (int i = 1; i < directionPoints.size(); i++) {
                            final CountDownLatch latch = new CountDownLatch(1);
                            Coordinates coordinates = new Coordinates();
                            coordinates.latitude = directionPoints.get(i).latitude;
                            coordinates.longitude = directionPoints.get(i).longitude;
                            uiHandler.post(SegmentMoveTask.create(this, coordinates, latch));

                            try {
                                latch.await();
                            } catch (InterruptedException e) {
                                Log.e(TAG, "Error", e);
                            }
                            Log.d(TAG, "Animation done");
                        }
                    }


                }
            }
        }
        releaseWakeSignal(uiHandler);
    }

    /**
     * Signals the worker only if the queue was empty before this add. With entries already
     * waiting, the worker is busy and the release after its current move wakes it. For example, an
     * add at size 0 releases, and an add at size 2 does not.
     */
    private void enqueueMove(Coordinates coordinates) {
        boolean needsProcessing = pendingMoves.size() == 0;
        pendingMoves.add(coordinates);
        Log.d(TAG, "Queue size: " + pendingMoves.size());
        if (needsProcessing) releaseWakeSignal(uiHandler);
    }

    // Worker loop: waits for a wake signal and animates the next queued position
    @Override
    public void run() {
        while (running) {
            try {
                // The one-second timeout lets the loop notice stop without a signal. Draining
                // collapses several releases into one pass, so a single wake-up processes one
                // position.
                boolean acquired = wakeSignal.tryAcquire(1000, TimeUnit.MILLISECONDS);
                if (acquired) {
                    wakeSignal.drainPermits();
                } else {
                    continue;
                }
                if (running && pendingMoves.size() > 0) {
                    Coordinates next = pendingMoves.poll();
                    processMove(next);
                }
            } catch (Exception e) {
                Logger.logException(TAG, e);
            }
        }
    }

    /**
     * Posts the rotation to the UI thread and returns without waiting for it.
     */
    private void rotateCabMarker(final float toRotation) {

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                MapUtils.animateMarkerRotation(cabMarker, toRotation);
            }
        });
    }

    /**
     * Reads the marker's position on the UI thread and waits for it. A target more than 25 away
     * goes through a route, and fetchDirectionsAndAnimate releases the signal itself. Anything
     * closer is animated directly, and the release happens here.
     */
    private void processMove(final Coordinates coordinates) {
        final LatLng toPosition = new LatLng(coordinates.latitude, coordinates.longitude);
        final CountDownLatch latch = new CountDownLatch(1);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                lastPosition = cabMarker.getPosition();
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            ThrowableExtension.printStackTrace(e);
        }
        float distance = MapUtils.distanceBetween(lastPosition, toPosition);

        if (distance > 25) {
            fetchDirectionsAndAnimate(lastPosition, toPosition);
        } else {
            final CountDownLatch done = new CountDownLatch(1);
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    animateToPoint(coordinates, done);
                }
            });
            try {
                done.await();
            } catch (InterruptedException e) {
                Log.e(TAG, "Error", e);
            }
            releaseWakeSignal(uiHandler);
        }
    }

    /**
     * Must run on the UI thread because it reads the marker. The latch is counted down when the
     * position animation finishes.
     */
    void animateToPoint(Coordinates coordinates, CountDownLatch latch) {
        float toRotation = MapUtils.bearingBetween(cabMarker.getPosition(), MapUtils.toLatLng(coordinates));
        rotateAndMove(cabMarker, toRotation, coordinates, latch);
    }


    /**
     * A target 5 or less away skips rotation. A target rotation under 10 in magnitude is set at
     * once. Otherwise rotation blends linearly over 300 ms, reposting every 16 ms. For example,
     * start 0 and target 90 give 45 at 150 ms.
     */
    public void rotateAndMove(final Marker marker, final float toRotation, final Coordinates targetCoordinate, final CountDownLatch latch) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final float startRotation = marker.getRotation();
        final long duration = 300;
        final Interpolator interpolator = new LinearInterpolator();

        Logger.debug(TAG, "toRotation: " + toRotation);

        final float distance = MapUtils.distanceBetween(cabMarker.getPosition(), MapUtils.toLatLng(targetCoordinate));

        if (Math.abs(distance) > 5) {
            if (Math.abs(toRotation) < 10) {
                cabMarker.setRotation(toRotation);
                moveToPoint(targetCoordinate, latch);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        long elapsed = SystemClock.uptimeMillis() - start;
                        float t = interpolator.getInterpolation((float) elapsed / duration);
                        float rot = t * toRotation + (1 - t) * startRotation;
                        if (t < 1.0) {
                            // A blended value below -180 is halved: -200 becomes -100.
                            float bearing = -rot > 180 ? rot / 2 : rot;
                            marker.setRotation(bearing);
                            handler.postDelayed(this, 16);
                        } else {
                            moveToPoint(targetCoordinate, latch);
                        }
                    }
                });
            }
        } else {
            moveToPoint(targetCoordinate, latch);
        }
    }

    /**
     * Duration is distance times 30 ms, capped at 6000. For example, a distance of 50 gives 1500
     * ms, and 250 gives 7500, which is cut to 6000.
     */
    private void moveToPoint(Coordinates targetCoordinate, CountDownLatch latch) {
        float distanceInMeters = MapUtils.distanceBetween(cabMarker.getPosition(), MapUtils.toLatLng(targetCoordinate));
        float durationInMs = distanceInMeters * 0.03f * 1000;
        if (durationInMs > 6000) {
            durationInMs = 6000;
        }
        animateMarkerPosition(cabMarker, MapUtils.toLatLng(targetCoordinate), new LatLngInterpolator.LinearInterpolator2(), durationInMs, latch);
    }

    /**
     * Animates the marker's "position" property through the LatLng interpolator. It must start on
     * a Looper thread. Android calls onAnimationEnd after a cancel as well, so the latch is
     * released either way.
     */
    private static void animateMarkerPosition(Marker marker, LatLng finalPosition, final LatLngInterpolator latLngInterpolator, float duration, final CountDownLatch latch) {

        TypeEvaluator<LatLng> typeEvaluator = new TypeEvaluator<LatLng>() {
            @Override
            public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
                return latLngInterpolator.interpolate(fraction, startValue, endValue);
            }
        };
        Property<Marker, LatLng> property = Property.of(Marker.class, LatLng.class, "position");
        ObjectAnimator animator = ObjectAnimator.ofObject(marker, property, typeEvaluator, finalPosition);
        animator.setDuration((long) duration);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                latch.countDown();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }


    /**
     * Adds one permit, which wakes the worker if it is waiting in tryAcquire.
     */
    private void releaseWakeSignal(Handler handler) {
        wakeSignal.release();
    }

    public Marker getCabMarker() {
        return cabMarker;
    }

    public Marker getPreviousRiderMarker() {
        return previousRiderMarker;
    }
}
