package com.zalreto.ui.cabs.data;

import java.util.List;

import org.parceler.Parcel;

/**
 * The radio surroundings of the device (cell towers and wifi access points) sent to locate it.
 * Parcelled by CellTriangulationDTO$$Parcelable.
 */
@Parcel
public class CellTriangulationDTO {
    public int mcc;
    public int mnc;
    public String radioType;
    public List<WifiAccessPoint> wifiAccessPoints;
    public List<CellTower> cellTowers;
    public String carrier;

    @Parcel
    public static class CellTower {
        public int cellId;
        public int locationAreaCode;
        public int timingAdvance;
        public int mobileCountryCode;
        public int mobileNetworkCode;
        public int signalStrength;
    }

    @Parcel
    public static class WifiAccessPoint {
        public String macAddress;
        public int signalStrength;
        public int age;
        public int channel;
        public int signalToNoiseRatio;
    }
}
