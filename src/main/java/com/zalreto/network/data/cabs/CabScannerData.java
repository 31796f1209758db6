package com.zalreto.network.data.cabs;

import org.parceler.Parcel;

/**
 * A cab scanner result, with its status.
 * Parcelled by CabScannerData$$Parcelable.
 */
@Parcel
public class CabScannerData {

    public CabScannerDataData data;
    public String status;

    @Parcel
    public static class CabScannerDataData {
        public String scanId;
        public boolean isScanned;
        public String timestamp;
        public String vehicleId;
        public String plate;
        public boolean isActive;
        public String location;
        public String operator;
    }
}
