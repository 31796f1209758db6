/*
 * Static helpers that draw a cab trip on a Google map and frame the camera around it.
 * updateMapForStatus clears the map and, depending on the trip state, adds a pickup ETA pin or a
 * drop pin. Each pin's position goes into a shared LatLngBounds.Builder, and the camera animates
 * to those bounds when allowed. States that end the trip only re-enable the my-location layer.
 * adjustZoomLevel builds its own bounds from the cab and rider positions, each padded by about 200
 * m on every side. The ETA pins are resource images with the number and unit painted on them. Most
 * marker helpers skip any location whose latitude or longitude is exactly 0.
 */
package com.valvaro.cabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.PermissionChecker;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valvaro.cabs.data.TrackingCabResponse.CabCurrentLocation;
import com.valvaro.cabs.data.TrackingCabResponse.Drop;
import com.valvaro.cabs.data.TrackingCabResponse.Eta;
import com.valvaro.cabs.data.TrackingCabResponse.Pickup;
import com.valvaro.cabs.service.CabsApi;
import com.valvaro.cabs.tracking.CabMarkerAnimator;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class TrackingMapHelper {

    private static final String TAG = TrackingMapHelper.class.getSimpleName();
    /**
     * Sphere radius used by the metre-to-degree conversions below.
     */
    private static final double EARTH_RADIUS_METERS = 6366198.0;

    /**
     * Redraws the map for one trip state. The map is cleared first, so markers from earlier calls
     * disappear and only the ones added here remain. Scrolling is re-enabled and the my-location
     * layer is switched off before the state is examined. States not listed in the switch leave
     * the map empty and the camera where it was.
     */
    public static void updateMapForStatus(Context context, final LayoutInflater layoutInflater, final GoogleMap map, Eta eta, Pickup pickup, CabCurrentLocation cabCurrentLocation, Drop dropLocation, String markerType, String currentState, CabsApi cabsApi, boolean allowBoundsReset, int delayBetweenTwoBoundsReset) {
        // Collects the position of each marker added below so the camera can be fitted to them. If
        // nothing is added, build() throws IllegalStateException, which resetBounds catches and
        // logs.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        map.clear();
        map.getUiSettings().setScrollGesturesEnabled(true);
        map.setMyLocationEnabled(false);
        Logger.debug("allowResetBounds", allowBoundsReset + "      Cab stats: " + currentState);
        // A switch on a String throws NullPointerException when currentState is null.
        switch (currentState) {
            case "ORDER_VERIFIED":
                // The ETA pin is drawn only when there is an ETA and a pickup with nonzero
                // latitude and longitude. Otherwise nothing is drawn, and the bounds reset below
                // works on an empty builder.
                if (null != eta && null != pickup && pickup.lat != 0 && pickup.lon != 0) {
                    addUserEtaMarker(context, layoutInflater, builder, map, pickup, eta);
                }
                if (allowBoundsReset) {
                    // Fits the camera with 20 px of padding around the pickup, compared with 100
                    // px once the rider is picked up.
                    resetBounds(builder, map, delayBetweenTwoBoundsReset, 20);
                }
                break;
            case "ORDER_PICKED_UP":
                // A drop with a nonzero ETA gets the painted ETA pin. A drop that has coordinates
                // but an ETA of 0 falls back to the plain drop marker, and a drop with no
                // coordinates draws nothing.
                if (null != dropLocation && dropLocation.lat != 0 && dropLocation.lon != 0 && dropLocation.dropEta != 0) {
                    addDropEtaMarker(context, layoutInflater, builder, map, dropLocation);
                } else if (null != dropLocation && dropLocation.lat != 0 && dropLocation.lon != 0) {
                    addDropMarker(map, builder, dropLocation);
                }
                if (allowBoundsReset) {
                    resetBounds(builder, map, delayBetweenTwoBoundsReset, 100);
                }
                break;
            // These states draw no markers and do not move the camera. They only restore the
            // my-location layer, and only when fine location permission is granted, because
            // setMyLocationEnabled(true) throws SecurityException without that permission.
            case "ORDER_CANCELLED":
            case "ORDER_COMPLETED":
            case "ORDER_DECLINED":
            case "NOT_AVAILABLE":
                if (PermissionChecker.hasPermission(ZalretoApplication.getInstanceContext(), ACCESS_FINE_LOCATION)) {
                    map.setMyLocationEnabled(true);
                }
                break;
        }
    }

    /**
     * Adds the drop pin with the ETA in minutes painted on it and includes the drop position in
     * builder. It does not check the coordinates itself; updateMapForStatus does that before
     * calling. The source bitmap is recycled once the marker has been added, which frees its pixel
     * memory.
     */
    public static Marker addDropEtaMarker(Context context, LayoutInflater layoutInflater, LatLngBounds.Builder builder, final GoogleMap map, Drop dropLocation) {
        Bitmap etaBitmap = null;
        if (dropLocation.dropEta != 0)
            etaBitmap = createEtaBitmap(context, dropLocation.dropEta, "min", R.drawable.tz_cab_destination_eta);
        MarkerOptions markerOptions = new MarkerOptions();
        LatLng dropLatLng = new LatLng(dropLocation.lat, dropLocation.lon);
        builder.include(dropLatLng);
        Marker marker = map.addMarker(markerOptions.position(dropLatLng).icon(BitmapDescriptorFactory.fromBitmap(etaBitmap)));
        if (etaBitmap != null)
            etaBitmap.recycle();
        return marker;
    }

    @Nullable
    static LatLngBounds.Builder adjustZoomLevel(final CabMarkerAnimator markerAnimation, final GoogleMap map, final CabCurrentLocation cabCurrentLocation, Marker riderMarker, int delay, int padding) {

        if (StringUtils.isNull(riderMarker) || StringUtils.isNull(markerAnimation) || StringUtils.isNull(cabCurrentLocation))
            return null;

        Logger.debug(TAG, "adjustZoomLevel: ");

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The previous cab and rider positions come from the animator and may be absent. When
        // present, including them keeps both the old and the new positions inside the bounds.
        if (markerAnimation.getPreviousLocation() != null) {
            includeLocationWithMargin(builder, new LatLng(markerAnimation.getPreviousLocation().latitude, markerAnimation.getPreviousLocation().longitude));
        }
        if (markerAnimation.getPreviousRiderMarker() != null) {
            includeLocationWithMargin(builder, new LatLng(markerAnimation.getPreviousRiderMarker().getPosition().latitude, markerAnimation.getPreviousRiderMarker().getPosition().longitude));
        }
        includeLocationWithMargin(builder, new LatLng(cabCurrentLocation.lat, cabCurrentLocation.lon));
        includeLocationWithMargin(builder, riderMarker.getPosition());
        // Centre of the padded positions. For example, a cab at (12.90, 77.60) and a rider at
        // (12.92, 77.60) give a centre near (12.91, 77.60).
        LatLng center = builder.build().getCenter();
        final double distInMeters = 200f;
        LatLng northEastNew = offsetLatLng(center, distInMeters, distInMeters);
        LatLng southWestNew = offsetLatLng(center, -distInMeters, -distInMeters);
        builder.include(southWestNew);
        builder.include(northEastNew);
        // The camera moves here, before the builder is returned, so points the caller adds
        // afterwards only affect later builds.
        resetBounds(builder, map, delay, padding);
        return builder;
    }

    /**
     * Adds the point itself plus the corners 200 m north-east and 200 m south-west of it. This
     * gives the bounds a margin of about 200 m on every side of the point.
     */
    private static void includeLocationWithMargin(LatLngBounds.Builder builder, LatLng location) {
        builder.include(location);
        final double distInMeters = 200f;
        LatLng northEastNew = offsetLatLng(location, distInMeters, distInMeters);
        LatLng southWestNew = offsetLatLng(location, -distInMeters, -distInMeters);
        builder.include(northEastNew);
        builder.include(southWestNew);
    }

    // Shifts a point by the given distances in metres to the north and east.
    private static LatLng offsetLatLng(LatLng origin, double northMeters, double eastMeters) {
        // Longitude is converted at the origin's latitude because a degree of longitude gets
        // narrower away from the equator. For example, at latitude 60, 200 m east spans twice as
        // many degrees as at the equator, since cos 60 is 0.5.
        double deltaLon = metersToLngDegrees(eastMeters, origin.latitude);
        double deltaLat = metersToLatDegrees(northMeters);
        return new LatLng(origin.latitude + deltaLat, origin.longitude + deltaLon);
    }

    /**
     * Divides the distance by the radius of the circle of latitude, EARTH_RADIUS_METERS times
     * cos(latitude), to get radians, then converts to degrees. Near the poles the cosine
     * approaches 0 and the result grows without bound.
     */
    private static double metersToLngDegrees(double deltaMeters, double atLatitude) {
        return Math.toDegrees(deltaMeters /
                (EARTH_RADIUS_METERS * Math.cos(Math.toRadians(atLatitude))));
    }

    /**
     * A degree of latitude is the same length everywhere on the sphere. For example, 200 m is 200
     * / 6366198 rad, about 0.0018 degrees.
     */
    private static double metersToLatDegrees(double deltaMeters) {
        return Math.toDegrees(deltaMeters / EARTH_RADIUS_METERS);
    }

    /**
     * Animates the camera so the builder's points fit inside the view with padding px on every
     * side. An IllegalStateException, thrown when the builder is empty or the map has not been
     * laid out yet, is logged and swallowed, and the camera stays where it was.
     */
    protected static void resetBounds(final LatLngBounds.Builder boundsBuilder, final GoogleMap mapView, final int delayInMs, final int padding) {
        Logger.debug(TAG, "resetBounds: " + delayInMs);
        try {
            // The 10 px top padding stays on the map after this call. resetMap sets it back to 0.
            mapView.setPadding(0, 10, 0, 0);
            final CameraUpdate cameraFactory = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding);
            mapView.animateCamera(cameraFactory);
        } catch (IllegalStateException e) {
            Logger.log((Object) ("Illegal state exception while reset map : " + e));
        }
    }

    /**
     * Draws the pickup pin for a UserLocation and adds its position to the bounds. A null
     * location, or a latitude or longitude of exactly 0, draws nothing and leaves the bounds
     * unchanged.
     */
    public static void addPickLocationMarker(GoogleMap map, LatLngBounds.Builder locationBoundsBuilder, UserLocation userLocation) {
        if (null != userLocation && userLocation.lat != 0 && userLocation.lon != 0) {
            MarkerOptions markerOptions = new MarkerOptions();
            LatLng pickupLatLng = new LatLng(userLocation.lat, userLocation.lon);
            locationBoundsBuilder.include(pickupLatLng);
            map.addMarker(markerOptions.position(pickupLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.tz_pick_marker)));
        }
    }

    /**
     * Same check as addPickLocationMarker, but draws the drop icon.
     */
    public static void addDropLocationMarker(GoogleMap map, LatLngBounds.Builder locationBoundsBuilder, UserLocation userLocation) {
        if (null != userLocation && userLocation.lat != 0 && userLocation.lon != 0) {
            MarkerOptions markerOptions = new MarkerOptions();
            LatLng pickupLatLng = new LatLng(userLocation.lat, userLocation.lon);
            locationBoundsBuilder.include(pickupLatLng);
            map.addMarker(markerOptions.position(pickupLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.tz_drop_marker)));
        }
    }

    @Nullable
    public static Marker addPickupMarker(GoogleMap map, LatLngBounds.Builder locationBoundsBuilder, Pickup pickup) {
        Marker marker = null;
        if (null != pickup && pickup.lat != 0 && pickup.lon != 0) {
            MarkerOptions markerOptions = new MarkerOptions();
            LatLng pickupLatLng = new LatLng(pickup.lat, pickup.lon);
            locationBoundsBuilder.include(pickupLatLng);
            marker = map.addMarker(markerOptions.position(pickupLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.tz_pick_marker)));
        }
        return marker;
    }

    @Nullable
    public static Marker addDropMarker(GoogleMap map, LatLngBounds.Builder locationBoundsBuilder, Drop dropLocation) {
        Marker marker = null;
        if (null != dropLocation && dropLocation.lat != 0 && dropLocation.lon != 0) {
            MarkerOptions markerOptions = new MarkerOptions();
            LatLng dropLatLng = new LatLng(dropLocation.lat, dropLocation.lon);
            locationBoundsBuilder.include(dropLatLng);
            marker = map.addMarker(markerOptions.position(dropLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.tz_drop_marker)));
        }
        return marker;
    }

    /**
     * Paints the value above the centre of a copy of the drawable and the unit, upper-cased, just
     * below the centre, then returns that copy. The caller owns the returned bitmap and recycles
     * it. Text sizes are 9 dp and 7 dp, and the offsets scale with screen density.
     */
    private static Bitmap createEtaBitmap(Context context, int value, String timeUnit, int drawableId) {
        // Bitmaps decoded from resources are immutable, and Canvas needs a mutable bitmap, so the
        // drawable is copied with the mutable flag set.
        Bitmap bgPinBitmap = BitmapFactory.decodeResource(context.getResources(), drawableId).copy(Bitmap.Config.ARGB_8888, true);
        Canvas bitmapCanvas = new Canvas(bgPinBitmap);
        TextPaint etaValueTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        etaValueTextPaint.setColor(Color.WHITE);
        etaValueTextPaint.setTypeface(ZalretoApplication.regularTypeface);
        etaValueTextPaint.setTextSize(AppUtils.dpToPx(9f));
        etaValueTextPaint.setTextAlign(Paint.Align.CENTER);
        TextPaint etaUnitTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        etaUnitTextPaint.setColor(Color.WHITE);
        etaUnitTextPaint.setTypeface(ZalretoApplication.regularTypeface);
        etaUnitTextPaint.setTextSize(AppUtils.dpToPx(7f));
        etaUnitTextPaint.setTextAlign(Paint.Align.CENTER);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final float UNIT_TEXT_PADDING_TOP = 2.8f * dm.density;
        final float VALUE_TEXT_PADDING_TOP = 4.5f * dm.density;
        int xPos = (bitmapCanvas.getWidth() / 2);
        // Places the value's baseline half the text height above the centre, then lifts it by 4.5
        // dp more. For example, on a 100 px pin at density 2 with (descent+ascent)/2 of -6, the
        // baseline is at 50 - 6 - 9 = 35.
        int yPos = (int) (bitmapCanvas.getHeight() / 2 + (etaValueTextPaint.descent() + etaValueTextPaint.ascent()) / 2 - VALUE_TEXT_PADDING_TOP);
        int xPosUnitText = (bitmapCanvas.getWidth() / 2);
        // The unit's baseline goes half its text height below the centre, less 2.8 dp. For
        // example, with (descent+ascent)/2 of -5 at density 2, the baseline is at 50 + 5 - 5.6,
        // which is truncated to 49.
        int yPosUnitText = (int) (bitmapCanvas.getHeight() / 2 - (etaUnitTextPaint.descent() + etaUnitTextPaint.ascent()) / 2 - UNIT_TEXT_PADDING_TOP);
        bitmapCanvas.drawText(String.valueOf(value), xPos, yPos, etaValueTextPaint);
        bitmapCanvas.drawText(timeUnit.toUpperCase(), xPosUnitText, yPosUnitText, etaUnitTextPaint);
        return bgPinBitmap;
    }

    /**
     * Places the pickup pin. If eta has a value and a non-empty unit, the pin shows them painted
     * on; otherwise the plain pickup icon is used. The unit is lower-cased here and upper-cased
     * again in createEtaBitmap, so the drawn unit is always upper case. eta and pickup must be
     * non-null, which updateMapForStatus checks before calling.
     */
    public static Marker addUserEtaMarker(Context context, LayoutInflater layoutInflater, LatLngBounds.Builder locationBoundsBuilder, final GoogleMap map, Pickup pickup, Eta eta) {
        Bitmap etaBitmap = null;
        if (eta.value != null && !TextUtils.isEmpty(eta.timeUnit))
            etaBitmap = createEtaBitmap(context, eta.value, eta.timeUnit.toLowerCase(), R.drawable.tz_cab_user_eta_pin);
        MarkerOptions markerOptions = new MarkerOptions();
        LatLng pickupLatLng = new LatLng(pickup.lat, pickup.lon);
        locationBoundsBuilder.include(pickupLatLng);
        Marker marker = map.addMarker(markerOptions.position(pickupLatLng).icon(etaBitmap != null ? BitmapDescriptorFactory.fromBitmap(etaBitmap) : BitmapDescriptorFactory.fromResource(R.drawable.tz_pick_marker)));
        if (etaBitmap != null)
            etaBitmap.recycle();
        return marker;
    }

    /**
     * Draws the cab at its current position and adds that position to the bounds. The name "auto"
     * gets the auto icon, while "cab" and any other name get the cab icon. If the coordinates pass
     * the check, a null categoryName throws NullPointerException in the switch.
     */
    private static void addCabMarker(LatLngBounds.Builder locationBoundsBuilder, GoogleMap map, CabCurrentLocation cabCurrentLocation, String categoryName) {
        if (null != cabCurrentLocation && cabCurrentLocation.lat != 0 && cabCurrentLocation.lon != 0) {
            MarkerOptions markerOptions = new MarkerOptions();
            LatLng cabLatLng = new LatLng(cabCurrentLocation.lat, cabCurrentLocation.lon);
            locationBoundsBuilder.include(cabLatLng);
            switch (categoryName) {
                case "cab":
                    map.addMarker(markerOptions.position(cabLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.tz_cab_on_map)));
                    break;
                case "auto":
                    map.addMarker(markerOptions.position(cabLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.tz_auto_on_map)));
                    break;
                default:
                    map.addMarker(markerOptions.position(cabLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.tz_cab_on_map)));
            }
        }
    }

    /**
     * Returns the map to plain browsing: no markers, no padding, scrolling on and the my-location
     * layer on. Without fine location permission it does nothing, so earlier markers and padding
     * remain.
     */
    public static void resetMap(GoogleMap map) {
        if (PermissionChecker.hasPermission(ZalretoApplication.getInstanceContext(), ACCESS_FINE_LOCATION)) {
            map.clear();
            map.setPadding(0, 0, 0, 0);
            map.getUiSettings().setScrollGesturesEnabled(true);
            map.setMyLocationEnabled(true);
        }
    }

    /**
     * Animates to the location at zoom level 15. A null location leaves the camera still, but
     * unlike the marker helpers, this method does not skip a latitude or longitude of 0.
     */
    public static void moveCameraTo(GoogleMap googleMap, UserLocation location) {
        if (null != location)
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.lat, location.lon), 15));
    }


    /**
     * Distance in metres between the two points, computed by android.location.Location.distanceTo.
     */
    public static float distanceBetween(LatLng start, LatLng end) {
        return toLocation(start).distanceTo(toLocation(end));
    }

    /**
     * Initial bearing from start to end in degrees east of true north, computed by
     * Location.bearingTo.
     */
    public static float bearingBetween(LatLng start, LatLng end) {
        return toLocation(start).bearingTo(toLocation(end));
    }

    /**
     * Wraps a LatLng in a Location so the platform's distance and bearing math can be used. The
     * provider name is only a label.
     */
    public static Location toLocation(LatLng latLng) {
        Location location = new Location("default");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }
}
