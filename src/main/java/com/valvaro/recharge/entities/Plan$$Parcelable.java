/*
 * Wraps a Plan so it can travel through an Android Parcel. writeToParcel writes an int marker, -1
 * for a null Plan or 1 otherwise, then seven fields in a fixed order. CREATOR rebuilds the wrapper
 * through the Parcel constructor, which reads the marker and then the fields in that same order.
 * getParcel returns the wrapped or rebuilt Plan.
 */
package com.valvaro.recharge.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Plan$$Parcelable implements Parcelable, ParcelWrapper<Plan> {

    private Plan plan;

    public Plan$$Parcelable(Plan plan) {
        this.plan = plan;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (plan == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePlan(plan, parcel, flags);
        }
    }

    /**
     * This order (productId, description, validity, title, value, rechargeType, cartText) must
     * match readPlan exactly. Reordering only one side would make the reads return the wrong
     * fields or fail.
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
    public Plan getParcel() {
        return plan;
    }

    public static final PlanCreator CREATOR = new PlanCreator();

    public static final class PlanCreator implements Parcelable.Creator<Plan$$Parcelable> {
        @Override
        public Plan$$Parcelable createFromParcel(Parcel parcel) {
            return new Plan$$Parcelable(parcel);
        }

        @Override
        public Plan$$Parcelable[] newArray(int size) {
            return new Plan$$Parcelable[size];
        }
    }

    public Plan$$Parcelable(Parcel parcel) {
        // Only -1 means null; any other marker, normally 1, means the seven Plan fields follow.
        if (parcel.readInt() == -1) {
            plan = null;
        } else {
            plan = readPlan(parcel);
        }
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
