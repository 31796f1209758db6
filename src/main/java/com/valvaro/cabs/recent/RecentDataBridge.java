/*
 * Lets JavaScript in a WebView read and save recent outstation cities and recent outstation rides.
 * The read methods load a list from a store on the caller's thread and return it as a JSON string
 * from the shared Gson instance. The insert methods build a model object and save it through an
 * observable on IO schedulers, and the outcome is only logged. Each of the two stores is created
 * on first use and reused afterward.
 */
package com.valvaro.cabs.recent;

import android.webkit.JavascriptInterface;

import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.cabs.db.OutstationCityStore;
import com.valvaro.cabs.db.RecentOutstationStore;
import com.valvaro.cabs.data.OutstationCity;
import com.valvaro.cabs.data.RecentOutstation;

import rx.Subscriber;

import java.util.List;

public class RecentDataBridge {

    private static final String TAG = RecentDataBridge.class.getSimpleName();

    private OutstationCityStore recentCityDao;

    /**
     * Creates the city store on the first call and returns that same instance on every later call.
     */
    private OutstationCityStore recentCityStore() {
        if (recentCityDao == null) {
            recentCityDao = new OutstationCityStore();
        }
        return recentCityDao;

    }

    private RecentOutstationStore outstationRideDao;

    /**
     * Creates the ride store on the first call and returns that same instance on every later call.
     */
    private RecentOutstationStore outstationRideStore() {
        if (outstationRideDao == null) {
            outstationRideDao = new RecentOutstationStore();
        }
        return outstationRideDao;
    }

    /**
     * Blocks the calling thread until the store returns the list for this service and source. An
     * empty list serializes to "[]".
     */
    @JavascriptInterface
    public String getAllRecentCities(int service, String source) {
        final List<OutstationCity> outstationCityList = recentCityStore().loadCities(service, source);
        return GsonProvider.getInstance().getGson().toJson(outstationCityList);
    }

    @JavascriptInterface
    public String getAllOutstationRecentRides() {
        final List<RecentOutstation> recentRideList = outstationRideStore().loadRecent();
        return GsonProvider.getInstance().getGson().toJson(recentRideList);
    }

    /**
     * Returns to JavaScript at once, so the caller never learns whether the save worked. The
     * constructor takes serviceType first and cityName second, which is not the parameter order
     * here.
     */
    @JavascriptInterface
    public void insertOutstationCity(String cityName, int serviceType, String source) {
        ObservableSchedulers.applyIoSchedulers(recentCityStore().saveCityAsync(new OutstationCity(serviceType, cityName, source)))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, "onError: something wrong while inserting data");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Logger.debug(TAG, "onNext: Data added successfully");
                    }
                });
    }

    /**
     * The save runs asynchronously, like insertOutstationCity. A failure only reaches the debug
     * log through onError.
     */
    @JavascriptInterface
    public void insertOutstationRecentRide(String sourceLocation, String destinationLocation, int rideData, int serviceType, long bookingDate, long startDate) {
        ObservableSchedulers.applyIoSchedulers(outstationRideStore().saveRecentAsync(new RecentOutstation(sourceLocation, destinationLocation, rideData, serviceType, bookingDate, startDate)))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, "onError: something wrong while inserting data");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Logger.debug(TAG, "onNext: Data added succesfully");
                    }
                });
    }

}
