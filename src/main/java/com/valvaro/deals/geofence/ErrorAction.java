package com.valvaro.deals.geofence;

/**
 * Routes Rx errors to the service's onSyncError, which schedules a retry before logging.
 */
final class ErrorAction implements i.d.c_2 {


    private final GeofenceSyncService service;

    private ErrorAction(GeofenceSyncService instance) {
        service = instance;
    }

    public static i.d.c_2 create(GeofenceSyncService service) {
        return new ErrorAction(service);
    }


    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if anything but a Throwable is passed.
        service.onSyncError((Throwable) obj);
    }
}
