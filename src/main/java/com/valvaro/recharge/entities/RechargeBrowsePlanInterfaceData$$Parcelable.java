/*
 * Writes a RechargeBrowsePlanInterfaceData and its optional selected Plan into an Android Parcel
 * and reads them back in the same order. writeToParcel and the parcel constructor each handle a
 * top-level -1/1 null marker, then hand off to a paired write and read method for the outer object
 * and for the Plan. Each read method must consume fields in exactly the order its write method
 * emits them.
 */
package com.valvaro.recharge.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RechargeBrowsePlanInterfaceData$$Parcelable implements Parcelable, ParcelWrapper<RechargeBrowsePlanInterfaceData> {

    /**
     * The wrapped object, possibly null.
     */
    private RechargeBrowsePlanInterfaceData rechargeBrowsePlanInterfaceData;
    public static final BrowsePlanInterfaceDataCreator CREATOR = new BrowsePlanInterfaceDataCreator();

    /**
     * A -1 marker yields null; anything else means the fields follow.
     */
    public RechargeBrowsePlanInterfaceData$$Parcelable(Parcel parcel$$0) {
        RechargeBrowsePlanInterfaceData rechargeBrowsePlanInterfaceData$$0;
        if (parcel$$0.readInt() == -1) {
            rechargeBrowsePlanInterfaceData$$0 = null;
        } else {
            rechargeBrowsePlanInterfaceData$$0 = readRechargeBrowsePlanInterfaceData(parcel$$0);
        }
        rechargeBrowsePlanInterfaceData = rechargeBrowsePlanInterfaceData$$0;
    }

    public RechargeBrowsePlanInterfaceData$$Parcelable(RechargeBrowsePlanInterfaceData rechargeBrowsePlanInterfaceData$$2) {
        rechargeBrowsePlanInterfaceData = rechargeBrowsePlanInterfaceData$$2;
    }

    /**
     * Emits -1 for a null object, else 1 followed by the fields.
     */
    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        if (rechargeBrowsePlanInterfaceData == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeRechargeBrowsePlanInterfaceData(rechargeBrowsePlanInterfaceData, parcel$$1, flags);
        }
    }

    /**
     * Reads selectedPosition, browsePlanCategory, the optional plan, then requestCode, circleId
     * and operatorId; the plan sits between the ints, so its marker must be read at exactly that
     * point.
     */
    private RechargeBrowsePlanInterfaceData readRechargeBrowsePlanInterfaceData(Parcel parcel$$2) {
        RechargeBrowsePlanInterfaceData rechargeBrowsePlanInterfaceData$$1 = new RechargeBrowsePlanInterfaceData();
        rechargeBrowsePlanInterfaceData$$1.selectedPosition = parcel$$2.readInt();
        rechargeBrowsePlanInterfaceData$$1.browsePlanCategory = parcel$$2.readInt();
        Plan plan$$0;
        if (parcel$$2.readInt() == -1) {
            plan$$0 = null;
        } else {
            plan$$0 = readPlan(parcel$$2);
        }
        rechargeBrowsePlanInterfaceData$$1.selectedBrowsePlan = plan$$0;
        rechargeBrowsePlanInterfaceData$$1.requestCode = parcel$$2.readInt();
        rechargeBrowsePlanInterfaceData$$1.circleId = parcel$$2.readInt();
        rechargeBrowsePlanInterfaceData$$1.operatorId = parcel$$2.readInt();
        return rechargeBrowsePlanInterfaceData$$1;
    }

    /**
     * Reads productId, three strings, value as a long, then two strings, matching writePlan field
     * for field.
     */
    private Plan readPlan(Parcel parcel$$3) {
        Plan plan$$1 = new Plan();
        plan$$1.productId = parcel$$3.readInt();
        plan$$1.description = parcel$$3.readString();
        plan$$1.validity = parcel$$3.readString();
        plan$$1.title = parcel$$3.readString();
        plan$$1.value = parcel$$3.readLong();
        plan$$1.rechargeType = parcel$$3.readString();
        plan$$1.cartText = parcel$$3.readString();
        return plan$$1;
    }

    /**
     * Wire order is two ints, the plan marker and optional plan, then three ints. Example: with no
     * plan selected the body is selectedPosition, browsePlanCategory, -1, requestCode, circleId,
     * operatorId.
     */
    private void writeRechargeBrowsePlanInterfaceData(RechargeBrowsePlanInterfaceData rechargeBrowsePlanInterfaceData$$3, Parcel parcel$$4, int flags) {
        parcel$$4.writeInt(rechargeBrowsePlanInterfaceData$$3.selectedPosition);
        parcel$$4.writeInt(rechargeBrowsePlanInterfaceData$$3.browsePlanCategory);
        if (rechargeBrowsePlanInterfaceData$$3.selectedBrowsePlan == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writePlan(rechargeBrowsePlanInterfaceData$$3.selectedBrowsePlan, parcel$$4, flags);
        }
        parcel$$4.writeInt(rechargeBrowsePlanInterfaceData$$3.requestCode);
        parcel$$4.writeInt(rechargeBrowsePlanInterfaceData$$3.circleId);
        parcel$$4.writeInt(rechargeBrowsePlanInterfaceData$$3.operatorId);
    }

    /**
     * value goes out as a long; every other Plan field is an int or a string.
     */
    private void writePlan(Plan plan$$2, Parcel parcel$$5, int flags) {
        parcel$$5.writeInt(plan$$2.productId);
        parcel$$5.writeString(plan$$2.description);
        parcel$$5.writeString(plan$$2.validity);
        parcel$$5.writeString(plan$$2.title);
        parcel$$5.writeLong(plan$$2.value);
        parcel$$5.writeString(plan$$2.rechargeType);
        parcel$$5.writeString(plan$$2.cartText);
    }

    /**
     * Reports no file descriptors in the written data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RechargeBrowsePlanInterfaceData getParcel() {
        return rechargeBrowsePlanInterfaceData;
    }

    /**
     * Reached through CREATOR so Android can rebuild wrappers and size arrays of them.
     */
    public static final class BrowsePlanInterfaceDataCreator implements Parcelable.Creator<RechargeBrowsePlanInterfaceData$$Parcelable> {
        @Override
        public RechargeBrowsePlanInterfaceData$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new RechargeBrowsePlanInterfaceData$$Parcelable(parcel$$6);
        }

        @Override
        public RechargeBrowsePlanInterfaceData$$Parcelable[] newArray(int size) {
            return new RechargeBrowsePlanInterfaceData$$Parcelable[size];
        }
    }
}
