// Stand-in for Google Maps SDK (com.google.android.gms.maps, not served for a support-library build): called once a map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
