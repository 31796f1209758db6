/*
 * Static helpers that hand a ride request to an external ride app through a deep-link intent, and
 * open the app store page when that app cannot be opened. They also check whether those apps are
 * installed. Another helper posts an ongoing progress notification while a cab is sought, for a
 * fixed set of provider and vehicle pairs. The rest convert tracking pickup and drop records into
 * UserLocation objects. No method keeps state; each takes the Context it needs from the caller.
 */
package com.valvaro.cabs;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.TrackingCabResponse;

import java.util.HashMap;

public class RideAppLauncher {

    private static final String TAG = RideAppLauncher.class.getSimpleName();
    private static final String UBER_PACKAGE = "com.ubercab";
    private static final String OLA_PACKAGE = "com.olacabs.customer";

    public static void launchOlaApp(Context context, UserLocation pickupLocation, CabData.Data cabData) {
        PackageManager packageManager = context.getPackageManager();
        try {
            Intent olaIntent = new Intent(Intent.ACTION_VIEW);
            // Only the address is URI-encoded; latitude, longitude and the external cab id are
            // appended as their plain string forms.
            String uriLink = "olacabs://app/launch?" + "lat=" + pickupLocation.lat + "&lng=" + pickupLocation.lon + "&category="
                    + cabData.externalCabId + "&utm_source=garmefen&landing_page=bk&address=" + Uri.encode(pickupLocation.formattedAddress);
            // Throws NameNotFoundException when OLA_PACKAGE is not installed, which sends control
            // to the store fallback below.
            packageManager.getPackageInfo(OLA_PACKAGE, PackageManager.GET_ACTIVITIES);
            Uri uri = Uri.parse(uriLink);
            olaIntent.setData(uri);
            context.startActivity(olaIntent);
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + OLA_PACKAGE)));
        }
    }

    public static void launchUberAppForCab(Context context, UserLocation pickupLocation, UserLocation dropLocation, CabData.Data cabData) {
        // Takes the product id from the cab's externalCabId and delegates.
        launchUberApp(context, pickupLocation, dropLocation, cabData.externalCabId);
    }

    public static void launchUberApp(Context context, UserLocation pickupLocation, UserLocation dropLocation, String externalCabId) {
        PackageManager packageManager = context.getPackageManager();
        try {
            Intent uberIntent = new Intent(Intent.ACTION_VIEW);
            String url;
            // Without a drop location the link carries only the pickup and the product id. With
            // one, it adds drop-off coordinates and the encoded drop address.
            if (dropLocation == null) {
                url = "uber://?action=setPickup&pickup[latitude]=" + pickupLocation.lat + "&pickup[longitude]=" + pickupLocation.lon + "&product_id=" + externalCabId;
            } else {
                url = "uber://?action=setPickup&pickup[latitude]=" + pickupLocation.lat + "&pickup[longitude]=" + pickupLocation.lon +
                        "&dropoff[latitude]=" + dropLocation.lat + "&dropoff[longitude]=" + dropLocation.lon + "&dropoff[formatted_address]=" + Uri.encode(dropLocation.formattedAddress) + "&product_id=" + externalCabId;

            }
            // Same check as in launchOlaApp: a missing UBER_PACKAGE throws and leads to the store
            // page.
            packageManager.getPackageInfo(UBER_PACKAGE, PackageManager.GET_ACTIVITIES);
            Uri uri = Uri.parse(url);
            uberIntent.setData(uri);
            context.startActivity(uberIntent);
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + UBER_PACKAGE)));
        }
    }

    /**
     * Returns 1 when UBER_PACKAGE is installed and 0 when the package manager does not find it;
     * the miss is also logged.
     */
    public static int isUberInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        int uberIntentResult = 0;
        try {
            pm.getPackageInfo(UBER_PACKAGE, 0);
            uberIntentResult = 1;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG,"Uber package not found",e);
        }
        return uberIntentResult;
    }

    /**
     * Returns 1 when OLA_PACKAGE is installed and 0 otherwise, without logging.
     */
    public static int isOlaInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        int olaIntentResult = 0;
        try {
            pm.getPackageInfo(OLA_PACKAGE, 0);
            olaIntentResult = 1;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return olaIntentResult;
    }

    /**
     * Upper-cases the first character and lower-cases the rest, so "hELLO wORLD" becomes "Hello
     * world". Null or empty input returns an empty string.
     */
    public static String capitalize(String str) {
        String str1 = "";
        if (!TextUtils.isEmpty(str)) {
            str1 = (str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase());
        }
        return str1;
    }

    /**
     * Shows an indeterminate progress notification while a cab is being found.
     *
     * @param vehicleType     vehicle_type
     * @param serviceProvider service_provider
     * @param context         app context
     */
    public static void showFindingCabNotification(final String vehicleType, final String serviceProvider, final Context context) {
        // Does nothing for pairs that isEligibleForNotification rejects.
        if (isEligibleForNotification(vehicleType, serviceProvider)) {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            final Intent intent = new Intent(context, CabsActivity.class);
            // With SINGLE_TOP, a tap while CabsActivity is already on top delivers the intent to
            // that instance instead of starting another.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

            // The notification is ongoing and auto-cancel is off, so it cannot be swiped away and
            // a tap does not clear it. setProgress(0, 0, true) shows an indeterminate bar.
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(AppUtils.getProviderId())
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setProgress(0, 0, true)
                    .setContentIntent(pendingIntent);

            // The string resource is formatted with the provider name.
            final String message = ZalretoApplication.getInstanceContext().getString(R.string.tz_cab_finding_msg, serviceProvider);

            builder.setContentTitle((CharSequence) message);

            final Bitmap icon = BitmapFactory.decodeResource(context.getResources(), AppUtils.getProviderIdOrDefault(R.drawable.tz_booking_cab_border_notification));
            builder.setLargeIcon(icon);

            final Notification notification = builder.build();

            // The priority field exists only from API 16, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification.priority = Notification.PRIORITY_HIGH;
            }

            // A fixed id means each call replaces the earlier notification instead of adding
            // another.
            notificationManager.notify(31223, notification);
        }
    }

    private static boolean isEligibleForNotification(final String vehicleType, final String serviceProvider) {
        // Case is ignored. One provider qualifies only with vehicle type "auto", while the other
        // two qualify with any vehicle type.
        return ("jugnoo".equalsIgnoreCase(serviceProvider) && "auto".equalsIgnoreCase(vehicleType))
                || ("ola".equalsIgnoreCase(serviceProvider) && "auto".equalsIgnoreCase(vehicleType))
                || "uber".equalsIgnoreCase(serviceProvider)
                || ("ola".equalsIgnoreCase(serviceProvider));
    }

    /**
     * Wraps the id in a single-entry map under the key "orderId".
     */
    public static HashMap<String,Long> buildOrderIdMap(long orderId){
        HashMap<String, Long> map = new HashMap<>();
        map.put("orderId",orderId);
        return map;
    }

    /**
     * Copies the pickup address and coordinates into a new UserLocation; its other fields keep
     * their defaults.
     */
    public static UserLocation pickupToUserLocation(@android.support.annotation.NonNull TrackingCabResponse.Pickup pickup) {
        UserLocation userLocation = new UserLocation();
        userLocation.formattedAddress = pickup.pickAddress;
        userLocation.lat = pickup.lat;
        userLocation.lon = pickup.lon;
        return userLocation;
    }

    /**
     * Same copy for the drop address and coordinates.
     */
    public static UserLocation dropToUserLocation(@android.support.annotation.NonNull TrackingCabResponse.Drop drop) {
        UserLocation userLocation = new UserLocation();
        userLocation.formattedAddress = drop.dropAddress;
        userLocation.lat = drop.lat;
        userLocation.lon = drop.lon;
        return userLocation;
    }
}
