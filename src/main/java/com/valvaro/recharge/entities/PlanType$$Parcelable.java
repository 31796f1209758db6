/*
 * Wraps a PlanType, with its list of Plans, for transport through an Android Parcel. The layout is
 * a marker of -1 for null or 1, then planName, then the list size, or -1 for a null list. Each
 * element then gets its own -1 or 1 marker, followed by the seven Plan fields. The Parcel
 * constructor, reached through CREATOR, reads in the same order, so nulls at every level survive
 * the round trip.
 */
package com.valvaro.recharge.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class PlanType$$Parcelable implements Parcelable, ParcelWrapper<PlanType> {

    private PlanType planType;

    public PlanType$$Parcelable(PlanType planType) {
        this.planType = planType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (planType == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePlanType(planType, parcel, flags);
        }
    }

    /**
     * Example: name S with a list of [planA, null] writes S, then 1, then 1 with planA's seven
     * fields, then -1.
     */
    private void writePlanType(PlanType planType, Parcel parcel, int flags) {
        parcel.writeString(planType.planName);
        if (planType.planList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(planType.planList.size());
            for (Plan plan : planType.planList) {
                if (plan == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writePlan(plan, parcel, flags);
                }
            }
        }
    }

    /**
     * This is the same field order as in Plan$$Parcelable, but it is kept separately. Only
     * readPlan in this class has to mirror it.
     */
    private void writePlan(Plan plan, Parcel parcel, int flags) {
        parcel.writeInt(plan.productId);
        parcel.writeString(plan.description);
        parcel.writeString(plan.validity);
        parcel.writeString(plan.title);
        parcel.writeLong(plan.value);
        parcel.writeString(plan.rechargeType);
        parcel.writeString(plan.cartText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PlanType getParcel() {
        return planType;
    }

    public static final PlanTypeCreator CREATOR = new PlanTypeCreator();

    public static final class PlanTypeCreator implements Parcelable.Creator<PlanType$$Parcelable> {
        @Override
        public PlanType$$Parcelable createFromParcel(Parcel parcel) {
            return new PlanType$$Parcelable(parcel);
        }

        @Override
        public PlanType$$Parcelable[] newArray(int size) {
            return new PlanType$$Parcelable[size];
        }
    }

    public PlanType$$Parcelable(Parcel parcel) {
        if (parcel.readInt() == -1) {
            planType = null;
        } else {
            planType = readPlanType(parcel);
        }
    }

    private PlanType readPlanType(Parcel parcel) {
        PlanType readType = new PlanType();
        readType.planName = parcel.readString();
        int planCount = parcel.readInt();
        List<Plan> plans;
        // A negative count gives a null list, while 0 gives an empty ArrayList, so null and empty
        // stay distinct.
        if (planCount < 0) {
            plans = null;
        } else {
            plans = new ArrayList<Plan>();
            for (int i = 0; i < planCount; i++) {
                int marker = parcel.readInt();
                Plan plan;
                // A null element is added as null, not skipped, so positions in the list are
                // preserved.
                if (marker == -1) {
                    plan = null;
                } else {
                    plan = readPlan(parcel);
                }
                plans.add(plan);
            }
        }
        readType.planList = plans;
        return readType;
    }

    private Plan readPlan(Parcel parcel) {
        Plan readPlan = new Plan();
        readPlan.productId = parcel.readInt();
        readPlan.description = parcel.readString();
        readPlan.validity = parcel.readString();
        readPlan.title = parcel.readString();
        readPlan.value = parcel.readLong();
        readPlan.rechargeType = parcel.readString();
        readPlan.cartText = parcel.readString();
        return readPlan;
    }
}
