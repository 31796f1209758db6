package com.zalreto.ui.offlinecabs;

import com.google.gson.reflect.TypeToken;
import com.zalreto.Preferences;
import com.zalreto.ui.offlinecabs.data.BookingResponseOK;
import com.zalreto.ui.offlinecabs.data.OfflineBooking;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;

/**
 * Remembers the last cab booking, online or by SMS, across app starts, so a booking is not saved
 * twice and the offline screens can show it.
 */
public class OfflineCabsManager {

    private static final String TAG = OfflineCabsManager.class.getSimpleName();
    private static final String LAST_BOOKING_KEY = "offline_cabs_last_booking";

    private static OfflineCabsManager instance;

    private OfflineBooking lastBooking;

    public static synchronized OfflineCabsManager getInstance() {
        if (instance == null) {
            instance = new OfflineCabsManager();
        }
        return instance;
    }

    /**
     * The last saved booking; a NONE booking with no data when nothing was saved or the stored one
     * cannot be read.
     */
    public synchronized OfflineBooking getLastBooking() {
        if (lastBooking == null) {
            String json = Preferences.getInstance().getString(LAST_BOOKING_KEY, "");
            try {
                lastBooking = GsonProvider.getInstance().getGson().fromJson(json,
                        new TypeToken<OfflineBooking<BookingResponseOK>>() { }.getType());
            } catch (RuntimeException e) {
                Logger.log(TAG, e);
            }
            if (lastBooking == null) {
                lastBooking = new OfflineBooking<>(OfflineCabsActivity.OfflineSource.SOURCE_ONLINE,
                        OfflineCabsActivity.OfflineStep.NONE, 0L, null, null);
            }
        }
        return lastBooking;
    }

    public synchronized void saveBooking(OfflineBooking booking) {
        lastBooking = booking;
        Preferences.getInstance().putString(LAST_BOOKING_KEY, GsonProvider.getInstance().getGson().toJson(booking));
    }
}
