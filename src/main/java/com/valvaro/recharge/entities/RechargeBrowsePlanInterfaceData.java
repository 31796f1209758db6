/*
 * Carries a browse-plan selection: list position, category, chosen Plan, request code, circle and
 * operator ids.
 */
package com.valvaro.recharge.entities;

import org.parceler.Parcel;

@Parcel
public class RechargeBrowsePlanInterfaceData {

    public int selectedPosition;
    public int browsePlanCategory;
    public Plan selectedBrowsePlan;
    public int requestCode;
    public int circleId;
    public int operatorId;
}
