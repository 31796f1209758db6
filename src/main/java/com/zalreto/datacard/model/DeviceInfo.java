/*
 * Describes the handset and its SIM slots: maker, model, an int version code, a dual-SIM flag and
 * per-slot ready flags, and for each slot a device id, operator name and MCC/MNC pair. Every field
 * maps to a JSON key through Gson annotations; the keys spell the slots SIM1/SIM2 while the Java
 * names use Sim1/Sim2. The class only stores these values and does not read them from the device
 * itself.
 */
package com.zalreto.datacard.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("model")
    private String model;

    @SerializedName("versionCode")
    private int versionCode;

    /**
     * Uses the JSON key isDualSIM. Each boolean getter drops the key's casing but keeps the is-
     * prefix, as in isDualSim().
     */
    @SerializedName("isDualSIM")
    private boolean dualSim;

    @SerializedName("isSIM1Ready")
    private boolean sim1Ready;

    @SerializedName("isSIM2Ready")
    private boolean sim2Ready;

    /**
     * Any field never set or absent from the JSON keeps its default: null for these strings, false
     * for the ready flags and 0 for the codes.
     */
    @SerializedName("deviceIDSIM1")
    private String deviceIdSim1;

    @SerializedName("deviceIDSIM2")
    private String deviceIdSim2;

    @SerializedName("operatorNameSIM1")
    private String operatorNameSim1;

    @SerializedName("operatorNameSIM2")
    private String operatorNameSim2;

    /**
     * MCC and MNC are held as ints, so a code written with a leading zero, such as 05, reads back
     * as 5.
     */
    @SerializedName("mccSIM1")
    private int mccSim1;

    @SerializedName("mncSIM1")
    private int mncSim1;

    @SerializedName("mccSIM2")
    private int mccSim2;

    @SerializedName("mncSIM2")
    private int mncSim2;

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isDualSim() {
        return dualSim;
    }

    public void setDualSim(boolean dualSim) {
        this.dualSim = dualSim;
    }

    public boolean isSim1Ready() {
        return sim1Ready;
    }

    public void setSim1Ready(boolean sim1Ready) {
        this.sim1Ready = sim1Ready;
    }

    public boolean isSim2Ready() {
        return sim2Ready;
    }

    public void setSim2Ready(boolean sim2Ready) {
        this.sim2Ready = sim2Ready;
    }

    public String getDeviceIdSim1() {
        return deviceIdSim1;
    }

    public void setDeviceIdSim1(String deviceIdSim1) {
        this.deviceIdSim1 = deviceIdSim1;
    }

    public String getDeviceIdSim2() {
        return deviceIdSim2;
    }

    public void setDeviceIdSim2(String deviceIdSim2) {
        this.deviceIdSim2 = deviceIdSim2;
    }

    public String getOperatorNameSim1() {
        return operatorNameSim1;
    }

    public void setOperatorNameSim1(String operatorNameSim1) {
        this.operatorNameSim1 = operatorNameSim1;
    }

    public String getOperatorNameSim2() {
        return operatorNameSim2;
    }

    public void setOperatorNameSim2(String operatorNameSim2) {
        this.operatorNameSim2 = operatorNameSim2;
    }

    public int getMccSim1() {
        return mccSim1;
    }

    public void setMccSim1(int mccSim1) {
        this.mccSim1 = mccSim1;
    }

    public int getMncSim1() {
        return mncSim1;
    }

    public void setMncSim1(int mncSim1) {
        this.mncSim1 = mncSim1;
    }

    public int getMccSim2() {
        return mccSim2;
    }

    public void setMccSim2(int mccSim2) {
        this.mccSim2 = mccSim2;
    }

    public int getMncSim2() {
        return mncSim2;
    }

    public void setMncSim2(int mncSim2) {
        this.mncSim2 = mncSim2;
    }
}
