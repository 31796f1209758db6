// Stand-in for Google Maps SDK (com.google.android.gms.maps, not served for a support-library build): options for a new map fragment.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
    boolean liteMode;
    boolean zoomGesturesEnabled = true;

    public GoogleMapOptions liteMode(boolean enabled) {
        liteMode = enabled;
        return this;
    }

    public GoogleMapOptions zoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
        return this;
    }
}
