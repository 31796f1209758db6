// Stand-in for Google Maps SDK (com.google.android.gms.maps, not served for a support-library build): nothing to load, the stand-in draws no tiles.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static int initialize(Context context) {
        return 0;
    }
}
