package com.zalreto.datacard.model;

/**
 * The mobile country and network codes of the SIM in use (-1 when unknown).
 */
public class SimInfo {

    private final int mcc;
    private final int mnc;

    public SimInfo(int mcc, int mnc) {
        this.mcc = mcc;
        this.mnc = mnc;
    }

    public int getMcc() {
        return mcc;
    }

    public int getMnc() {
        return mnc;
    }
}
