/*
 * Geometry and animation helpers for Google Maps values. They convert between LatLng,
 * android.location.Location and the plain Coordinates type, and compute distance and bearing
 * through Location. The marker animations run frame by frame on a Handler, each rescheduling
 * itself every 16 ms on the calling thread's looper until its linear progress reaches 1.
 */
package modularity.cabs;

import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapUtils {

    public static float distanceBetween(LatLng s,
                                        LatLng e) {
        // Converts both points to Location so the platform computes the distance in metres.
        return toLocation(s).distanceTo(toLocation(e));
    }

    public static float bearingBetween(LatLng s,
                                       LatLng e) {
        // Bearing in degrees from s toward e, as Location.bearingTo reports it.
        return toLocation(s).bearingTo(toLocation(e));
    }

    public static Location toLocation(LatLng latLng) {
        // The provider name is only a label. Just latitude and longitude are set, so every other
        // Location field keeps its default.
        Location target = new Location("loc");
        target.setLatitude(latLng.latitude);
        target.setLongitude(latLng.longitude);
        return target;
    }

    public static LatLng toLatLng(Coordinates coordinates) {
        return new LatLng(coordinates.latitude, coordinates.longitude);
    }

    public static void animateMarkerTo(final Marker marker,
                                       final LatLng finalPosition,
                                       final LatLngInterpolator latLngInterpolator,
                                       final float duration) {
        final LatLng startPosition = marker.getPosition();
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new LinearInterpolator();
        handler.post(new Runnable() {
            long elapsed;
            float t;
            float interpolatedValue;

            @Override
            public void run() {
                // Calculate progress using interpolator
                elapsed = SystemClock.uptimeMillis() - start;
                // duration is in milliseconds. For example, 160 ms elapsed of a 400 ms duration
                // gives t = 0.4, which the linear interpolator passes through unchanged. A zero
                // duration makes t NaN or infinite, so only one frame runs.
                t = elapsed / duration;
                interpolatedValue = interpolator.getInterpolation(t);
                marker.setPosition(latLngInterpolator.interpolate(interpolatedValue,
                        startPosition,
                        finalPosition
                ));
                // The last frame is the first one whose t is at or beyond 1.
                if (t < 1.0f) {
                    handler.postDelayed(this, 16L);
                }
            }
        });
    }

    public static void animateMarkerRotation(final Marker marker,
                                             final float toRotation) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final float startRotation = marker.getRotation();
        final float duration = 300;
        final Interpolator interpolator = new LinearInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation(elapsed / duration);
                // Linear blend of start and target angles. For start 0 and target 90, t = 0.5
                // gives 45.
                float rot = t * toRotation + (1 - t) * startRotation;
                // When the blended angle is below -180 degrees, half of it is applied instead. For
                // start 0 and target -400, t = 0.5 gives -200, so the marker is set to -100.
                marker.setRotation(-rot > (double) 180 ? rot / 2 : rot);
                if (t < 1.0) {
                    handler.postDelayed(this, 16L);
                }
            }
        });
    }

    public static Coordinates toPlainLatLng(LatLng latLng) {
        Coordinates coordinates = new Coordinates();
        coordinates.latitude = latLng.latitude;
        coordinates.longitude = latLng.longitude;
        return coordinates;
    }
}
