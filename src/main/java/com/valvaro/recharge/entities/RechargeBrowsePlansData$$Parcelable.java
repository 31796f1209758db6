/*
 * Moves a RechargeBrowsePlansData through an Android Parcel, covering two nested list levels: plan
 * types, each with its own list of plans. Writing descends through writeRechargeBrowsePlansData,
 * writePlanType and writePlan. Reading mirrors that through the parcel constructor and the read
 * methods, so the field order in each pair must match. Every list is written as its size, or -1
 * when null, followed by each element behind its own -1/1 null marker.
 */
package com.valvaro.recharge.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class RechargeBrowsePlansData$$Parcelable implements Parcelable, ParcelWrapper<RechargeBrowsePlansData> {

    private RechargeBrowsePlansData rechargeBrowsePlansData;
    public static final BrowsePlansDataCreator CREATOR = new BrowsePlansDataCreator();

    /**
     * A -1 top-level marker yields a null wrapped object.
     */
    public RechargeBrowsePlansData$$Parcelable(Parcel parcel$$0) {
        RechargeBrowsePlansData rechargeBrowsePlansData$$0;
        if (parcel$$0.readInt() == -1) {
            rechargeBrowsePlansData$$0 = null;
        } else {
            rechargeBrowsePlansData$$0 = readRechargeBrowsePlansData(parcel$$0);
        }
        rechargeBrowsePlansData = rechargeBrowsePlansData$$0;
    }

    public RechargeBrowsePlansData$$Parcelable(RechargeBrowsePlansData rechargeBrowsePlansData$$2) {
        rechargeBrowsePlansData = rechargeBrowsePlansData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        if (rechargeBrowsePlansData == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeRechargeBrowsePlansData(rechargeBrowsePlansData, parcel$$1, flags);
        }
    }

    /**
     * Reads noteText and pageTitle before the plan types list, the same order
     * writeRechargeBrowsePlansData uses.
     */
    private RechargeBrowsePlansData readRechargeBrowsePlansData(Parcel parcel$$2) {
        RechargeBrowsePlansData rechargeBrowsePlansData$$1 = new RechargeBrowsePlansData();
        rechargeBrowsePlansData$$1.noteText = parcel$$2.readString();
        rechargeBrowsePlansData$$1.pageTitle = parcel$$2.readString();
        // A negative count means the list was null; zero gives an empty list. Example: two types,
        // the first holding one plan, read as 2, then 1, planName, 1, 1 and the plan's fields,
        // then the second type's marker.
        int int$$0 = parcel$$2.readInt();
        List<PlanType> list$$0;
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<PlanType>();
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                PlanType planType$$0;
                // Per-element marker: -1 stores a null entry in the list rather than skipping it.
                if (parcel$$2.readInt() == -1) {
                    planType$$0 = null;
                } else {
                    planType$$0 = readPlanType(parcel$$2);
                }
                list$$0.add(planType$$0);
            }
        }
        rechargeBrowsePlansData$$1.planTypes = list$$0;
        return rechargeBrowsePlansData$$1;
    }

    /**
     * Reads planName, then the nested plan list with the same count-and-marker scheme as the outer
     * list.
     */
    private PlanType readPlanType(Parcel parcel$$3) {
        PlanType planType$$1 = new PlanType();
        planType$$1.planName = parcel$$3.readString();
        int int$$2 = parcel$$3.readInt();
        List<Plan> list$$1;
        if (int$$2 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new ArrayList<Plan>();
            for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                Plan plan$$0;
                if (parcel$$3.readInt() == -1) {
                    plan$$0 = null;
                } else {
                    plan$$0 = readPlan(parcel$$3);
                }
                list$$1.add(plan$$0);
            }
        }
        planType$$1.planList = list$$1;
        return planType$$1;
    }

    /**
     * Same field order as writePlan: productId, description, validity, title, value as a long,
     * rechargeType, cartText.
     */
    private Plan readPlan(Parcel parcel$$4) {
        Plan plan$$1 = new Plan();
        plan$$1.productId = parcel$$4.readInt();
        plan$$1.description = parcel$$4.readString();
        plan$$1.validity = parcel$$4.readString();
        plan$$1.title = parcel$$4.readString();
        plan$$1.value = parcel$$4.readLong();
        plan$$1.rechargeType = parcel$$4.readString();
        plan$$1.cartText = parcel$$4.readString();
        return plan$$1;
    }

    /**
     * Writes the two strings first, then the plan types list.
     */
    private void writeRechargeBrowsePlansData(RechargeBrowsePlansData rechargeBrowsePlansData$$3, Parcel parcel$$5, int flags) {
        parcel$$5.writeString(rechargeBrowsePlansData$$3.noteText);
        parcel$$5.writeString(rechargeBrowsePlansData$$3.pageTitle);
        if (rechargeBrowsePlansData$$3.planTypes == null) {
            parcel$$5.writeInt(-1);
        } else {
            // The size goes first so the reader knows how many marker-plus-entry pairs to consume.
            parcel$$5.writeInt(rechargeBrowsePlansData$$3.planTypes.size());
            for (PlanType planType$$2 : rechargeBrowsePlansData$$3.planTypes) {
                if (planType$$2 == null) {
                    parcel$$5.writeInt(-1);
                } else {
                    parcel$$5.writeInt(1);
                    writePlanType(planType$$2, parcel$$5, flags);
                }
            }
        }
    }

    /**
     * Writes planName, then planList as its size or -1, then each plan behind its own marker.
     */
    private void writePlanType(PlanType planType$$3, Parcel parcel$$6, int flags) {
        parcel$$6.writeString(planType$$3.planName);
        if (planType$$3.planList == null) {
            parcel$$6.writeInt(-1);
        } else {
            parcel$$6.writeInt(planType$$3.planList.size());
            for (Plan plan$$2 : planType$$3.planList) {
                if (plan$$2 == null) {
                    parcel$$6.writeInt(-1);
                } else {
                    parcel$$6.writeInt(1);
                    writePlan(plan$$2, parcel$$6, flags);
                }
            }
        }
    }

    /**
     * Any field added to Plan must go in here and in readPlan at the same position.
     */
    private void writePlan(Plan plan$$3, Parcel parcel$$7, int flags) {
        parcel$$7.writeInt(plan$$3.productId);
        parcel$$7.writeString(plan$$3.description);
        parcel$$7.writeString(plan$$3.validity);
        parcel$$7.writeString(plan$$3.title);
        parcel$$7.writeLong(plan$$3.value);
        parcel$$7.writeString(plan$$3.rechargeType);
        parcel$$7.writeString(plan$$3.cartText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RechargeBrowsePlansData getParcel() {
        return rechargeBrowsePlansData;
    }

    /**
     * Android reaches this through CREATOR to rebuild wrappers from a Parcel and to allocate
     * arrays of them.
     */
    public static final class BrowsePlansDataCreator implements Parcelable.Creator<RechargeBrowsePlansData$$Parcelable> {
        @Override
        public RechargeBrowsePlansData$$Parcelable createFromParcel(Parcel parcel$$8) {
            return new RechargeBrowsePlansData$$Parcelable(parcel$$8);
        }

        @Override
        public RechargeBrowsePlansData$$Parcelable[] newArray(int size) {
            return new RechargeBrowsePlansData$$Parcelable[size];
        }
    }
}
