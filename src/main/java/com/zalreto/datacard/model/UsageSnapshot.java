/*
 * Records usage at a start point, a current point and an end point, each with its timestamp, plus
 * a reference usage. All are boxed Long fields mapped to JSON keys. Setters accept null, but every
 * getter returns a primitive long.
 */
package com.zalreto.datacard.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UsageSnapshot implements Serializable {

    @SerializedName("startUsage")
    private Long startUsage;

    @SerializedName("startTimeStamp")
    private Long startTimeStamp;

    @SerializedName("referenceUsage")
    private Long referenceUsage;

    @SerializedName("currentUsage")
    private Long currentUsage;

    @SerializedName("currentTimeStamp")
    private Long currentTimeStamp;

    @SerializedName("endUsage")
    private Long endUsage;

    @SerializedName("endTimeStamp")
    private Long endTimeStamp;

    /**
     * Unboxing here, as in every getter below, throws NullPointerException when the field is null.
     * That is the state of any field not yet set or absent from the JSON, so a field must be set
     * before its getter is called.
     */
    public long getStartUsage() {
        return startUsage;
    }

    public void setStartUsage(Long startUsage) {
        this.startUsage = startUsage;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setStartTimeStamp(Long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public long getCurrentUsage() {
        return currentUsage;
    }

    public void setCurrentUsage(Long currentUsage) {
        this.currentUsage = currentUsage;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(Long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public long getEndUsage() {
        return endUsage;
    }

    public void setEndUsage(Long endUsage) {
        this.endUsage = endUsage;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public void setEndTimeStamp(Long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public long getReferenceUsage() {
        return referenceUsage;
    }

    public void setReferenceUsage(Long referenceUsage) {
        this.referenceUsage = referenceUsage;
    }
}
