/*
 * Adapts an RxJava error callback to GeofenceSyncService by casting each received object to
 * Throwable and passing it to onSyncError.
 */
package com.valvaro.deals.geofence;

final class ErrorAction implements rx.functions.Action1 {


    private final GeofenceSyncService service;

    private ErrorAction(GeofenceSyncService instance) {
        service = instance;
    }

    public static rx.functions.Action1 create(GeofenceSyncService service) {
        return new ErrorAction(service);
    }


    @Override
    public void call(Object obj) {
        service.onSyncError((Throwable) obj);
    }
}
