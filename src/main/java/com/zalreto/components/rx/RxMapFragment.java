package com.zalreto.components.rx;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import rx.Observable;
import rx.subjects.ReplaySubject;

/**
 * A map fragment that hands its GoogleMap out as an Observable: subscribers get the map once it is
 * ready, also when they subscribe later.
 */
public class RxMapFragment extends SupportMapFragment implements OnMapReadyCallback {

    private final ReplaySubject<GoogleMap> mapSubject = ReplaySubject.createWithSize(1);
    private boolean requested;

    /** Where the camera stands after the user moved the map. */
    public static class MapCameraState {
        public final LatLng target;
        public final float zoom;

        public MapCameraState(LatLng target, float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }

    public Observable<GoogleMap> getMapObservable() {
        if (!requested) {
            requested = true;
            getMapAsync(this);
        }
        return mapSubject.asObservable();
    }

    public Observable<GoogleMap> getMapReadyObservable() {
        return getMapObservable();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mapSubject.onNext(googleMap);
    }
}
