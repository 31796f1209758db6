/*
 * Keeps the process-wide ordering state and configuration in one lazily created singleton, and
 * exposes static entry points for the host app to call. initialize copies settings from an
 * OrderSDKInitializer once they pass validation. It then reloads persisted location fields from
 * SharedPreferences, reacts to a version increase, makes sure a daily cache-cleaning alarm exists
 * and sets up the network helpers, so it must run before any method that touches preferences or
 * context. Most static setters and clear methods write straight to the singleton's shared
 * preferences. Coordinates, location and subzone live in public mutable fields that other classes
 * read and write, and address changes fan out to registered AddressCallback listeners.
 */
package com.library.zomato.ordering.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.CartEntry;
import com.library.zomato.ordering.listeners.AddressCallback;
import com.library.zomato.ordering.listeners.MainAppCommunicator;
import com.library.zomato.ordering.network.ApiHttpClient;
import com.library.zomato.ordering.network.OrderManager;
import com.library.zomato.ordering.network.RequestSender;
import com.library.zomato.ordering.network.RequestWrapper;
import com.library.zomato.ordering.order.DeliveryMenuActivity;
import com.library.zomato.ordering.order.ZFragmentContainerActivity;
import com.library.zomato.ordering.order.ZomatoOrderingHome;
import com.library.zomato.ordering.order.TabPreferences;
import com.library.zomato.ordering.ui.FontCache;
import com.library.zomato.ordering.ui.FontType;
import com.library.zomato.ordering.utils.CacheCleanerService;
import com.library.zomato.ordering.utils.BitmapCache;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.Calendar;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrderSDK {


    public static final int ORDER_STATUS_PENDING = 1;
    public static final int ORDER_STATUS_TIMED_OUT = 7;
    public static final int ORDER_STATUS_CONFIRMED = 2;
    public static final int ORDER_STATUS_REJECTED = 8;
    public static final int ORDER_STATUS_DELIVERED = 6;

    public static final int ORDER_DELIVERY_STATUS_ENROUTE = 3;
    public static final int ORDER_DELIVERY_STATUS_MOVED_TO_KITCHEN = 2;

    public static final String PAYMENT_METHOD_CASH = "cash";
    public static final String PAYMENT_METHOD_CARD = "card";
    public static final String PAYMENT_METHOD_NETBANKING = "netbanking";
    public static final String PAYMENT_METHOD_WALLET = "wallet";


    /**
     * Created on the first getInstance call and set back to null by clearInstance. After that, the
     * next getInstance call builds a fresh instance with no configuration until initialize runs on
     * it again.
     */
    static OrderSDK instance;

    /**
     * Built with a capacity argument of 30 inside initialize, so it stays null until initialize
     * succeeds, and each new initialize replaces it.
     */
    public BitmapCache<String, Bitmap> cache;

    /**
     * Taken from the initializer in initialize and used for database deletion, system services,
     * alarms and activity launches, so those paths need initialize to have run first.
     */
    Context context;
    /**
     * Backing store for every static setter and clear method below. It is null until initialize or
     * setPreferences assigns it, and calling those methods earlier throws a NullPointerException.
     */
    SharedPreferences preferences;
    private String applicationId = "";

    private boolean socialFeaturesOn = false;

    private ClientType clientType = ClientType.EXTERNAL;

    private String source;
    private String versionString;
    private int appVersion;
    private String apiServer;
    private boolean testBuild;
    private boolean forceServer;
    private String forceServerCookieKey;
    private String forceServerCookieValue;
    private int appIcon;
    private int notificationIcon;
    private String apiKey;
    private String secretKey;
    private String accessToken;
    private String accessUuid;
    /**
     * Assigned in initialize when the supplied context itself implements MainAppCommunicator, or
     * later through setMainApplicationCallback.
     */
    MainAppCommunicator mainApplicationCallback;

    //GPS Coordinates
    public double lat = 0d;
    /**
     * A pair of exactly 0 and 0 means no coordinates. In that state startOnlineOrdering turns
     * location search on, and setAddress writes only when at least one of the two is above zero.
     */
    public double lon = 0d;

    public int state = 6;

    public String location = "";
    public String realCity = "";
    public int city_id = 0;
    /**
     * Copies city_id while the field initialisers run, when city_id is still 0. initialize then
     * overwrites both fields from preferences, with defaults of 1 for city_id and 0 for
     * current_city.
     */
    public int currentCity = city_id;
    public int countryCount = 1;
    public int locality = 0;

    public int deliverySubzoneId = 0;
    public String deliverySubzoneName = "";

    public boolean firstLaunch = false;


    private boolean defaultApp = false;

    public boolean isDefaultApp() {
        return defaultApp;
    }

    public void setDefaultApp(boolean defaultApp) {
        this.defaultApp = defaultApp;
    }

    public void setSocialFeaturesOn(boolean socialFeaturesOn) {
        this.socialFeaturesOn = socialFeaturesOn;
    }

    /**
     * Listeners reached by notifyAddressChanged and notifyLocationChanged. The copy-on-write list
     * iterates over a snapshot, so a listener that removes itself during a notification causes no
     * ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<AddressCallback> locationChangedCallbacks = new CopyOnWriteArrayList<AddressCallback>();
    public CopyOnWriteArrayList<Object> paymentMethodsChangedCallbacks = new CopyOnWriteArrayList<Object>();


    public ClientType getClientType() {
        return clientType;
    }

    public void setClientType(ClientType clientType) {
        this.clientType = clientType;
    }

    public String getApi_key() {
        return apiKey;
    }

    public String getApi_server() {
        return apiServer;
    }

    public String getCookie_key() {
        return forceServerCookieKey;
    }

    public int getApp_icon() {
        return appIcon;
    }

    public int getNotification_icon() {
        return notificationIcon;
    }

    public String getCookie_value() {
        return forceServerCookieValue;
    }

    public boolean isTestBuild() {
        return testBuild;
    }

    public boolean isForceServer() {
        return forceServer;
    }

    public String getSecret_key() {
        return secretKey;
    }

    public String getAccess_token() {
        return accessToken;
    }

    public String getAccess_uuid() {
        return accessUuid;
    }

    public void setAccess_uuid(String accessUuid) {
        this.accessUuid = accessUuid;
    }

    public int getApp_version() {
        return appVersion;

    }

    public String getSource() {
        return source;

    }

    public String getVersionString() {
        return versionString;
    }

    /***
     * This function is used to retrieve an instance of the OrderSDK
     *
     * @return OrderSDK instance
     */
    public static OrderSDK getInstance() {
        // The first call logs and constructs the instance. No synchronisation guards this check.
        if (OrderSDK.instance == null) {
            OrderUtils.logMessage("OrderSDK", "getInstance()");
            OrderSDK.instance = new OrderSDK();
        }
        return OrderSDK.instance;
    }

    /**
     * Drops only the static reference. Preferences, the scheduled alarm and objects that still
     * hold the old instance are untouched.
     */
    public static void clearInstance() {
        OrderSDK.instance = null;
    }


    private OrderSDK() {

    }

    public void setPreferences(SharedPreferences prefs) {
        preferences = prefs;
    }


    /**
     * Returns false and changes no field when the initializer fails isValid. Otherwise it runs the
     * steps below in order and returns true.
     */
    public boolean initialize(OrderSDKInitializer initializer) {

        if (!initializer.isValid()) {
            return false;
        }

        context = initializer.getContext();
        if (context instanceof MainAppCommunicator) {
            mainApplicationCallback = (MainAppCommunicator) context;
        }
        setPreferences(initializer.getPrefs());
        applicationId = initializer.getAppId();

        location = preferences.getString("location", "");
        // Unlike the other integer fields, city_id falls back to 1 rather than 0 when the key was
        // never stored.
        city_id = preferences.getInt("city_id", 1);
        currentCity = preferences.getInt("current_city", 0);
        countryCount = preferences.getInt("country_count", 1);
        locality = preferences.getInt("locality", 0);
        deliverySubzoneId = preferences.getInt("delivery_locality", 0);
        deliverySubzoneName = preferences.getString("delivery_location", "");

        accessToken = initializer.getAccessToken();
        accessUuid = initializer.getAccessUUID();
        secretKey = initializer.getSecretKey();
        apiKey = initializer.getApiKey();
        source = initializer.getSource();
        versionString = initializer.getVersionString();
        appVersion = initializer.getAppVersion();
        apiServer = initializer.getApiServer();
        testBuild = initializer.isTestBuild();
        forceServer = initializer.isForceServer();
        forceServerCookieKey = initializer.getForceServerCookieKey();
        forceServerCookieValue = initializer.getForceServerCookieValue();
        appIcon = initializer.getAppIcon();
        notificationIcon = initializer.getNotificationIcon();

        // Checking if it is the first launch
        if (preferences.getInt("version", 0) < appVersion) {
            // A stored version below appVersion sets firstLaunch. A fresh install reads the
            // default 0, so any positive appVersion takes this branch, persists the flag and drops
            // both cache databases.
            firstLaunch = true;
            Editor editor = preferences.edit();
            editor.putBoolean("firstLaunch", true);
            editor.commit();

            // DELETE THE EXISTING DB ON VERSION CHANGE
            context.deleteDatabase("CACHE");
            context.deleteDatabase("UPLOADDB");

            // The daily cleanup alarm is scheduled right after the databases are deleted.
            scheduleCacheCleanup();
        } else {
            // Otherwise the persisted flag decides. It defaults to true when it was never written.
            firstLaunch = preferences.getBoolean("firstLaunch", true);
        }

        // Second scheduling path, for launches without a version change. The alarm is set only
        // when the cleaner service is not running and no matching PendingIntent exists.
        // FLAG_NO_CREATE makes getService return null instead of creating one, so a non-null
        // result means a service intent with request code 0 is already registered.
        try {
            if (!isServiceRunning(CacheCleanerService.class)) {
                Intent myIntent = new Intent(context, CacheCleanerService.class);
                PendingIntent pendingIntent = PendingIntent.getService(context, 0, myIntent, PendingIntent.FLAG_NO_CREATE);
                boolean alreadyRunning = (pendingIntent != null);

                if (!alreadyRunning) {
                    scheduleCacheCleanup();
                }
            }
        } catch (Exception e) {
            // Any failure in this check is only printed, so initialization still reaches the steps
            // below and returns true.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

        // Each initialize persists this flag as false and, a few lines below, sets ApiHttpClient
        // to not use its primary client.
        Editor editor = preferences.edit();
        editor.putBoolean("use_zomato_client", false);
        editor.commit();

        ApiHttpClient.setUsePrimaryClient(false);
        RequestSender.initPreferences(context);
        RequestWrapper.init(context);
        OrderManager.init(context);

        // Any bitmaps cached by an earlier initialize are dropped when this new cache replaces the
        // old one.
        cache = new BitmapCache<String, Bitmap>(30);

        return true;
    }

    /**
     * A null argument is ignored, so this method cannot clear an existing callback.
     */
    public void setMainApplicationCallback(MainAppCommunicator callback) {
        if (callback != null) {
            mainApplicationCallback = callback;
        }
    }

    public MainAppCommunicator getMainApplicationCallback() {
        if (mainApplicationCallback != null) {
            return mainApplicationCallback;
        } else {
            return null;
        }
    }


    /**
     * Null or whitespace-only tokens are ignored. A valid token updates the in-memory access UUID
     * and is persisted under access_uuid, which getUserToken reads back.
     */
    public static void setUserToken(String token) {
        if (token != null && token.trim().length() > 0) {
            getInstance().setAccess_uuid(token);
            Editor editor = getInstance().getSharedPreferences().edit();
            editor.putString("access_uuid", token);
            editor.commit();
        }
    }

    /**
     * Reads the persisted value rather than the in-memory field, and returns null when nothing was
     * stored.
     */
    public static String getUserToken() {
        return getInstance().getSharedPreferences().getString("access_uuid", null);
    }

    public Context getMainApplicationContext() {
        return context;
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    /**
     * Matches the fully qualified class name against each service that ActivityManager reports as
     * running. It needs initialize to have set context.
     */
    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Sets a repeating RTC alarm that starts CacheCleanerService at 04:00:00 and then every
     * INTERVAL_DAY. Request code 0 with no flags reuses the same PendingIntent on repeated calls,
     * so AlarmManager replaces the earlier alarm instead of adding a second one.
     */
    private void scheduleCacheCleanup() {
        Intent intent = new Intent(context, CacheCleanerService.class);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);

        Calendar time = Calendar.getInstance();

        // Only hour, minute and second are changed, so the date stays today and milliseconds stay
        // from now. If 04:00 has already passed, the first trigger lies in the past and fires
        // promptly.
        time.set(Calendar.HOUR_OF_DAY, 4);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);

        // Schedule the alarm!
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC alarms do not wake a sleeping device. They are delivered the next time it wakes.
        am.setRepeating(AlarmManager.RTC, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    public void setLocationString(String loc) {
        location = loc;
    }

    public String getLocationString() {
        return location;
    }

    public void setApplicationID(String applicationID) {
        applicationId = applicationID;
    }

    public String getApplicationID() {
        return applicationId;
    }


    public void reset() {
    }

    /**
     * Duplicates are allowed. Adding the same callback twice makes it notified twice, and
     * removeLocationChangedCallback drops only the first occurrence.
     */
    public void addLocationChangedCallback(AddressCallback callback) {
        synchronized (locationChangedCallbacks) {
            locationChangedCallbacks.add(callback);
        }
    }

    public void removeLocationChangedCallback(AddressCallback callback) {
        synchronized (locationChangedCallbacks) {
            locationChangedCallbacks.remove(callback);
        }
    }
    //NOTIFIERS

    public void notifyAddressChanged(UserAddress addressObject) {
        // Listeners run on the caller's thread while it holds the list's monitor, so an add or
        // remove from another thread waits until every listener returns.
        synchronized (locationChangedCallbacks) {
            for (AddressCallback address : locationChangedCallbacks) {
                address.onAddressSelected(addressObject);
            }
        }
    }

    /**
     * Same fan-out as notifyAddressChanged, but it hands each listener a CartEntry through
     * onAddressDataReceived.
     */
    public void notifyLocationChanged(CartEntry entry) {
        synchronized (locationChangedCallbacks) {
            for (AddressCallback address : locationChangedCallbacks) {
                address.onAddressDataReceived(entry);
            }
        }
    }

    public void getAllActiveTabs() {
        // Runs on AsyncTask's shared thread pool instead of the default serial executor, so this
        // fetch can overlap other tasks.
        new AllTabsFetchTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void getTab(String tabId) {
        new TabFetchTask(this, tabId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static void startOnlineOrdering(Context context) {
        // Location search is enabled only when both coordinates are exactly 0. This method never
        // sets the flag back to false.
        if(OrderSDK.getInstance().lat == 0 && OrderSDK.getInstance().lon == 0) {
            OrderSDKConfig.allowLocationSearch(true);
        }

        Intent restaurantIdIntent = new Intent(context, ZomatoOrderingHome.class);

        // CLEAR_TOP with SINGLE_TOP reuses an existing home activity in the task and finishes the
        // activities above it, instead of stacking a second copy.
        restaurantIdIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(restaurantIdIntent);

        // The slide-in transition applies only when the caller is an Activity and the config flag
        // is on. A non-activity context starts the screen with the default animation.
        if (context instanceof Activity) {
            if (OrderSDKConfig.startOnlineOrderingSlideInBottom) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_anim);
            }
        }
    }

    /**
     * Opens one restaurant's menu directly, passing res_id and fromExternalSource as true in the
     * extras. Unlike startOnlineOrdering, it does not look at the coordinates.
     */
    public static void startOnlineOrderingFromRestaurant(int restaurantId,Context context){

        Intent restaurantIdIntent = new Intent(context, DeliveryMenuActivity.class);
        restaurantIdIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle data = new Bundle();
        data.putInt("res_id", restaurantId);
        data.putBoolean("fromExternalSource", true);
        restaurantIdIntent.putExtras(data);
        context.startActivity(restaurantIdIntent);

        if (context instanceof Activity) {
            if (OrderSDKConfig.startOnlineOrderingSlideInBottom) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_anim);
            }
        }
    }

    /**
     * Resets the delivery subzone to 0, both in memory and in preferences, before storing the new
     * position. The coordinates themselves are kept in memory only.
     */
    public static void setCoordinates(double latitude, double longitude) {

        SharedPreferences prefs = OrderSDK.getInstance().getSharedPreferences();
        OrderSDK.getInstance().deliverySubzoneId = 0;
        prefs.edit().putInt("PREF_KEY_SUBZONE_ID", 0).commit();
        OrderSDK.getInstance().lat = latitude;
        OrderSDK.getInstance().lon = longitude;

    }

    /**
     * Restores the 0 and 0 no-coordinates state checked by startOnlineOrdering and setAddress. The
     * subzone is left as it is.
     */
    public static void clearCoordinates() {
        OrderSDK.getInstance().lat = 0;
        OrderSDK.getInstance().lon = 0;
    }

    public static void setUsername(String username) {
        if (username != null) {
            Editor editor = OrderSDK.getInstance().getSharedPreferences().edit();
            editor.putString("username", username);
            editor.commit();
        }
    }

    public static void clearUsername() {
        Editor editor = OrderSDK.getInstance().getSharedPreferences().edit();
        editor.remove("username");
        editor.commit();
    }

    /**
     * A null phone changes nothing. An empty string is stored and marked unverified. Any non-empty
     * string is marked verified without further checks.
     */
    public static void setPhone(String phone) {
        if (phone != null) {
            Editor editor = OrderSDK.getInstance().getSharedPreferences().edit();
            editor.putString("phone", phone);
            if (phone.length() > 0) {
                editor.putBoolean("is_phone_verified", true);
            } else {
                editor.putBoolean("is_phone_verified", false);
            }
            editor.commit();
        }
    }

    public static void clearPhone() {
        Editor editor = OrderSDK.getInstance().getSharedPreferences().edit();
        editor.remove("phone");
        editor.remove("is_phone_verified");
        editor.commit();
    }

    /**
     * Saved only when the text is not blank and one coordinate is positive. With lat 12.9 and lon
     * 0 it is written; with both at 0 the call does nothing.
     */
    public static void setAddress(String address) {
        if (address != null && address.trim().length() > 0) {
            if (OrderSDK.getInstance().lat > 0 || OrderSDK.getInstance().lon > 0) {
                Editor editor = OrderSDK.getInstance().getSharedPreferences().edit();
                editor.putString("address_string", address);
                editor.commit();
            }
        }
    }

    public static void clearAddress() {
        Editor editor = OrderSDK.getInstance().getSharedPreferences().edit();
        editor.remove("address_string");
        editor.commit();
    }

    /**
     * Only positive ids are stored. A zero or negative id leaves any earlier stored id in place.
     */
    public static void setZomatoAddressID(int address_id) {
        if (address_id > 0) {
            Editor editor = OrderSDK.getInstance().getSharedPreferences().edit();
            editor.putInt("z_address_id", address_id);
            editor.commit();
        }
    }

    public static void clearZomatoAddressID() {
        Editor editor = OrderSDK.getInstance().getSharedPreferences().edit();
        editor.remove("z_address_id");
        editor.commit();
    }

    /**
     * The order id travels in the tabId extra together with a TabDetailsFragment flag. A null id
     * opens nothing.
     */
    public void openOrderDetailsPage(Context context, String orderId) {
        if (orderId != null) {
            Intent i = new Intent(context, ZFragmentContainerActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("tabId", orderId);
            i.putExtra("TabDetailsFragment", true);
            context.startActivity(i);
        }

    }

    /**
     * Clears tab preferences, then every key in the shared preferences, then the singleton, so the
     * SDK must be initialized again afterwards. An exception at any step silently skips the
     * remaining steps.
     */
    public void logoutUser() {
        try {
            RequestWrapper.isReady();
            TabPreferences tabPrefs = new TabPreferences(context);
            tabPrefs.clearAll();
            getInstance().getSharedPreferences().edit().clear().commit();
            getInstance().clearInstance();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Each custom font setter takes effect only when FontCache.cache already exists. Otherwise the
     * typeface is dropped without notice.
     */
    public void setCustomBoldFont(Typeface typeface) {
        if (FontCache.cache != null) {
            FontCache.cache.put(FontType.Bold, typeface);
        }
    }

    public void setCustomRegularFont(Typeface typeface) {
        if (FontCache.cache != null) {
            FontCache.cache.put(FontType.Regular, typeface);
        }
    }

    public void setCustomSemiBoldFont(Typeface typeface) {
        if (FontCache.cache != null) {
            FontCache.cache.put(FontType.Semibold, typeface);
        }
    }

    public void setCustomThinFont(Typeface typeface) {
        if (FontCache.cache != null) {
            FontCache.cache.put(FontType.Thin, typeface);
        }
    }

    /**
     * Fixed action string for an IntentFilter that receives tab broadcasts. It pairs with the
     * extra key returned by getOrderTabBroadcastNotificationKey.
     */
    public static String getOrderTabBroadcastIntentFilter(){

        return "ZomatoOrder-Tab-Broadcast";
    }

    public static String getOrderTabBroadcastNotificationKey() {
        return "tabNotification";
    }


}
