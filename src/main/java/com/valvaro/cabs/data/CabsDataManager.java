/*
 * Singleton that requests cab tab data and offer banners from the cabs API and hands them out as
 * RxJava AsyncSubjects, which give each subscriber only the final value, and only once the network
 * call completes. fetchTabsData uses the stored user location to decide whether to reuse the
 * current subjects or to replace both and start a tabs request, which then starts an offer request
 * too. fetchOffer replaces and refills only the offer subject. Each request subscribes whatever
 * subject is in the field at call time, so a subject must be replaced before its request is
 * issued.
 */
package com.valvaro.cabs.data;

import android.location.Location;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.cabs.CabsApplication;
import com.valvaro.cabs.RideAppLauncher;

import java.util.HashMap;
import java.util.Map;

public class CabsDataManager {

    private static final String TAG = CabsDataManager.class.getSimpleName();
    private static final String HAS_UBER_APP_KEY = "has_uber_app";
    private static final String HAS_OLA_APP_KEY = "has_ola_app";
    private static final String UBER_VERSION_CODE_KEY = "uber_app_version_code";
    private static final String OLA_VERSION_CODE_KEY = "ola_app_version_code";
    private static final String POPUP_DATA_NEEDED_KEY = "popup_data_needed";
    private static final String OFFER_BANNER_SHOWN_TIME_KEY = "offer_banner_shown_time";
    private static final String OFFER_POPUP_SHOWN_TIME_KEY = "offer_popup_shown_time";
    private static final String LATITUDE_KEY = "latitude";
    private static final String LONGITUDE_KEY = "longitude";
    private static final String SERVICE_TYPE_KEY = "service_type";
    /**
     * Limit in meters, compared with Location.distanceTo, above which a new location triggers a
     * refetch; a move of exactly 50 m does not.
     */
    private static final int MAX_DISTANCE_METERS = 50;

    /**
     * Created on first use by getInstance and never cleared here, so the subjects, stored location
     * and popupDataNeeded carry over between callers.
     */
    private static CabsDataManager instance;

    /**
     * Fed by requestTabsData and swapped for a fresh subject whenever a new tabs request starts;
     * callers holding the old reference keep the old result.
     */
    private rx.subjects.AsyncSubject<CabsTabsData> tabsDataSubject;
    /**
     * Fed by requestOffer; fetchOffer replaces it, and fetchTabsData replaces it together with
     * tabsDataSubject.
     */
    private rx.subjects.AsyncSubject<TabsOffer> offerSubject;
    /**
     * Location passed to the last fetchTabsData or setUserLocation call, used as the reference
     * point for the distance check.
     */
    private UserLocation userLocation;

    // Popup data is only asked for on the first offer request.
    private int popupDataNeeded = 1;

    /**
     * Starting with empty subjects lets the getters hand out a subject before any fetch, and early
     * subscribers wait for the first result.
     */
    private CabsDataManager() {
        tabsDataSubject = rx.subjects.AsyncSubject.create();
        offerSubject = rx.subjects.AsyncSubject.create();
    }

    /**
     * Synchronized so that two first callers cannot each build an instance.
     */
    public static synchronized CabsDataManager getInstance() {
        if (instance == null) {
            instance = new CabsDataManager();
        }
        return instance;
    }

    /**
     * Returns null after setUserLocation until the next fetchTabsData call.
     */
    public rx.subjects.AsyncSubject<CabsTabsData> getTabsDataSubject() {
        return tabsDataSubject;
    }

    public rx.subjects.AsyncSubject<TabsOffer> getOfferSubject() {
        return offerSubject;
    }


    /**
     * Example: with a stored location, reset false and a new location 30 m away, the existing
     * subject comes back and nothing is sent; at 80 m both subjects are replaced and a tabs
     * request and an offer request go out.
     */
    public rx.subjects.AsyncSubject<CabsTabsData> fetchTabsData(UserLocation location, @android.support.annotation.Nullable String serviceType,
                                                        boolean reset) {
        // When the location is unknown, either the new or the stored one, when reset is set, or
        // when no tabs subject is held, the request always goes out.
        if (location != null && userLocation != null && tabsDataSubject != null && !reset) {
            // Refetch only when the location moved farther than MAX_DISTANCE_METERS.
            Location locationNew = new Location("new");
            locationNew.setLatitude(location.lat);
            locationNew.setLongitude(location.lon);
            Location locationOld = new Location("old");
            locationOld.setLatitude(userLocation.lat);
            locationOld.setLongitude(userLocation.lon);
            // distanceTo returns the distance between the two points in meters as a float.
            float distance = locationNew.distanceTo(locationOld);
            if (distance > MAX_DISTANCE_METERS) {
                // Both subjects are replaced first because requestTabsData subscribes the tabs
                // field, and the offer request it starts subscribes the offer field.
                tabsDataSubject = null;
                offerSubject = null;
                tabsDataSubject = rx.subjects.AsyncSubject.create();
                offerSubject = rx.subjects.AsyncSubject.create();
                Logger.log(TAG, "Source Distance difference: " + distance);
                requestTabsData(location, serviceType);
            } else {
                Logger.log(TAG, "getTabsData rejected for dist diff " + distance);
            }
            // The stored location moves even when no request went out, so the next check measures
            // from this call rather than from the last fetch.
            userLocation = location;
        } else {
            // A null location still sends a request, with null latitude and longitude parameters.
            tabsDataSubject = null;
            offerSubject = null;
            tabsDataSubject = rx.subjects.AsyncSubject.create();
            offerSubject = rx.subjects.AsyncSubject.create();
            requestTabsData(location, serviceType);
            userLocation = location;
        }
        // In the reuse case this may be a subject that has already completed; an AsyncSubject
        // replays its last value to late subscribers.
        return tabsDataSubject;
    }

    /**
     * Always replaces the offer subject and sends a new offer request; the tabs subject and the
     * stored location are left as they are.
     */
    public rx.subjects.AsyncSubject<TabsOffer> fetchOffer(UserLocation userLocation, @android.support.annotation.Nullable String serviceType,
                                                  boolean forceFetch) {
        offerSubject = null;
        offerSubject = rx.subjects.AsyncSubject.create();
        requestOffer(userLocation, serviceType);
        return offerSubject;
    }

    /**
     * Makes the next fetchTabsData call take the request branch, because the tabs subject is now
     * null.
     */
    public void setUserLocation(UserLocation location) {
        this.userLocation = location;
        tabsDataSubject = null;
    }

    /**
     * Subscribes tabsDataSubject to getCabServices on the io scheduler, then starts the offer
     * request with the same location and service type.
     */
    private void requestTabsData(UserLocation location, String serviceType) {
        Map<String, Object> params = new HashMap<>();
        params.put(LATITUDE_KEY, location == null ? null : location.lat);
        params.put(LONGITUDE_KEY, location == null ? null : location.lon);
        // TextUtils.isEmpty treats null and "" alike, so service_type is left out in both cases.
        if (!TextUtils.isEmpty(serviceType)) {
            params.put(SERVICE_TYPE_KEY, serviceType);
        }
        CabsApplication.getInstance().component()
                .getCabsApi().getCabServices(params)
                .compose(NetworkModule.<CabsTabsData>errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(tabsDataSubject);
        // This feeds offerSubject, so the caller must already have installed the fresh offer
        // subject.
        requestOffer(location, serviceType);
    }

    /**
     * Sends the location, whether each of two ride apps is installed and its version code, the
     * popup flag, and the stored banner and popup shown times.
     */
    private void requestOffer(UserLocation location, String serviceType) {
        Map<String, Object> params = new HashMap<>();
        params.put(LATITUDE_KEY, location == null ? null : location.lat);
        params.put(LONGITUDE_KEY, location == null ? null : location.lon);
        params.put(HAS_UBER_APP_KEY, RideAppLauncher.isUberInstalled(ZalretoApplication.getInstanceContext()));
        params.put(HAS_OLA_APP_KEY, RideAppLauncher.isOlaInstalled(ZalretoApplication.getInstanceContext()));
        params.put(UBER_VERSION_CODE_KEY, AppUtils.getUberVersionCode(ZalretoApplication.getInstanceContext()));
        params.put(OLA_VERSION_CODE_KEY, AppUtils.getOlaVersionCode(ZalretoApplication.getInstanceContext()));
        params.put(POPUP_DATA_NEEDED_KEY, popupDataNeeded);
        // Reset right after use, so every later request from either fetch path sends 0.
        popupDataNeeded = 0;
        // 0L is passed as the fallback in case no time has been stored.
        params.put(OFFER_BANNER_SHOWN_TIME_KEY, PreferenceStore.getInstance().getLong("cab_offer_banner_shown_time", 0L));
        params.put(OFFER_POPUP_SHOWN_TIME_KEY, PreferenceStore.getInstance().getLong("cab_offer_popup_shown_time", 0L));
        if (!TextUtils.isEmpty(serviceType)) {
            params.put(SERVICE_TYPE_KEY, serviceType);
        }
        // Once subscribed, the subject forwards the response, and its subscribers see a value only
        // after the call completes.
        CabsApplication.getInstance().component()
                .getCabsApi().getBanners(params)
                .compose(NetworkModule.<TabsOffer>errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(offerSubject);
    }
}
