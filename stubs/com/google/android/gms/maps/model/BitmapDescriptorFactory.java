// Stand-in for Google Maps SDK (com.google.android.gms.maps, not served for a support-library build): makes marker icons.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        // The descriptor keeps its own copy: callers recycle their bitmap after addMarker.
        return new BitmapDescriptor(image == null ? null : image.copy(image.getConfig() == null ? Bitmap.Config.ARGB_8888 : image.getConfig(), false), 0);
    }
}
