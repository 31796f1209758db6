package com.zalreto.utilities.map.polyline;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes an encoded route polyline (the directions API format: each coordinate a delta from the
 * previous one, in 1e-5 degrees, written as 5-bit chunks offset by 63) into its points.
 */
public final class PolylineDecoder {

    private PolylineDecoder() {
    }

    public static List<LatLng> decode(String encoded) {
        List<LatLng> points = new ArrayList<>();
        if (encoded == null) {
            return points;
        }
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] result = readValue(encoded, index);
            lat += result[0];
            index = result[1];
            if (index >= encoded.length()) {
                break;
            }
            result = readValue(encoded, index);
            lng += result[0];
            index = result[1];
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }

    /** One signed value starting at index: {value, next index}. */
    private static int[] readValue(String encoded, int index) {
        int shift = 0;
        int value = 0;
        int chunk;
        do {
            chunk = encoded.charAt(index++) - 63;
            value |= (chunk & 0x1f) << shift;
            shift += 5;
        } while (chunk >= 0x20 && index < encoded.length());
        int delta = (value & 1) != 0 ? ~(value >> 1) : (value >> 1);
        return new int[]{delta, index};
    }
}
