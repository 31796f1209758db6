/*
 * Static location helpers that share nothing but a log tag. One flattens a UserLocation into a
 * key-value map, one reads the device's location mode setting, one checks two points against a
 * distance limit through MapUtils, and one asks the system LocationManager whether the GPS
 * provider is on.
 */
package modularity.cabs;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public class LocationUtils {
    private static String TAG = LocationUtils.class.getSimpleName();

    /**
     * Keys follow a fixed address schema. The tag slot takes the caller's label, and id may be
     * null, which HashMap stores as is.
     */
    public static HashMap buildLocationMap(UserLocation userLocation,
                                           String locationName,
                                           Integer id) {
        HashMap<String, Object> location = new HashMap<>();
        location.put("line1", userLocation.formattedAddress);
        location.put("line2", userLocation.locality);
        location.put("tag", locationName);
        location.put("city", userLocation.city);
        location.put("state", userLocation.state);
        location.put("zipcode", userLocation.pincode);
        location.put("latitude", userLocation.lat);
        location.put("longitude", userLocation.lon);
        location.put("id", id);
        return location;
    }

    public static int getLocationMode(Context context) {
        // Stays -1 when the platform is older than KitKat or the setting cannot be read, so
        // callers can tell an unknown state from a real mode value.
        int locationMode = -1;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            }
        } catch (Exception e) {
            Logger.e(TAG, "Unable to fetch location mode " + e);
        }
        return locationMode;
    }

    public static boolean isWithinDistance(UserLocation startLocation,
                                           UserLocation endLocation,
                                           long maxDistance) {
        if (startLocation == null || endLocation == null) {
            return false;
        }
        // A non-positive limit always fails, even for two identical points.
        if (maxDistance <= 0) {
            return false;
        }
        LatLng startPoint = new LatLng(startLocation.lat, startLocation.lon);
        LatLng endPoint = new LatLng(endLocation.lat, endLocation.lon);
        // Distance is in metres, as Location.distanceTo returns it. For example, points 800 m
        // apart pass with maxDistance 1000 but fail with 500.
        float distance = MapUtils.distanceBetween(startPoint, endPoint);
        return distance <= maxDistance;
    }

    public static boolean isGpsEnabled() {
        // Uses the application-wide context, so this can be called without an Activity.
        LocationManager mgr = (LocationManager) ZalretoApplication.getInstanceContext().getSystemService(Context.LOCATION_SERVICE);
        return mgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
