/*
 * Flattens a RechargeBlinkingDotData, with its nested user preferences and their recharge list,
 * into an Android Parcel and rebuilds it from one. writeToParcel descends through
 * writeRechargeBlinkingDotData, writeUserPreferences and writeUserRecharges. The parcel
 * constructor mirrors that path with the matching read methods, so each field must be read in
 * exactly the order it was written. Nullable objects are preceded by a marker int, -1 for null and
 * 1 for present, and lists by their size or -1 for null. CREATOR is what Android uses to rebuild
 * the wrapper, and getParcel hands back the wrapped object.
 */
package com.valvaro.recharge.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

/**
 * Implements Parceler's ParcelWrapper, so callers unwrap the carried object through getParcel.
 */
public class RechargeBlinkingDotData$$Parcelable implements Parcelable, ParcelWrapper<RechargeBlinkingDotData> {

    /**
     * The wrapped object; it may be null, which travels as a lone -1 marker.
     */
    private RechargeBlinkingDotData rechargeBlinkingDotData;
    /**
     * Android looks up this field by the name CREATOR to rebuild instances from a Parcel, so it
     * must stay public, static and named so.
     */
    public static final BlinkingDotDataCreator CREATOR = new BlinkingDotDataCreator();

    /**
     * Reads the top-level marker first; -1 yields a null wrapped object and any other value means
     * the full object follows.
     */
    public RechargeBlinkingDotData$$Parcelable(Parcel parcel$$0) {
        RechargeBlinkingDotData rechargeBlinkingDotData$$0;
        if (parcel$$0.readInt() == -1) {
            rechargeBlinkingDotData$$0 = null;
        } else {
            rechargeBlinkingDotData$$0 = readRechargeBlinkingDotData(parcel$$0);
        }
        rechargeBlinkingDotData = rechargeBlinkingDotData$$0;
    }

    /**
     * Wraps an existing object for writing; null is accepted.
     */
    public RechargeBlinkingDotData$$Parcelable(RechargeBlinkingDotData rechargeBlinkingDotData$$2) {
        rechargeBlinkingDotData = rechargeBlinkingDotData$$2;
    }

    /**
     * Writes the marker 1 and then the fields, or only -1 when nothing is wrapped; flags is passed
     * down to each writer.
     */
    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        if (rechargeBlinkingDotData == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeRechargeBlinkingDotData(rechargeBlinkingDotData, parcel$$1, flags);
        }
    }

    private RechargeBlinkingDotData readRechargeBlinkingDotData(Parcel parcel$$2) {
        // The no-argument constructor stamps the current time, but the next line replaces that
        // value with the one from the parcel.
        RechargeBlinkingDotData rechargeBlinkingDotData$$1 = new RechargeBlinkingDotData();
        rechargeBlinkingDotData$$1.timeStamp = parcel$$2.readLong();
        QuickRechargeResponseData.UserPreferences rechargeData$$0;
        if (parcel$$2.readInt() == -1) {
            rechargeData$$0 = null;
        } else {
            rechargeData$$0 = readUserPreferences(parcel$$2);
        }
        rechargeBlinkingDotData$$1.rechargeData = rechargeData$$0;
        rechargeBlinkingDotData$$1.contentData = parcel$$2.readString();
        rechargeBlinkingDotData$$1.rechargeNumber = parcel$$2.readString();
        // Booleans travel as ints; only 1 reads back as true, and any other value reads back as
        // false.
        rechargeBlinkingDotData$$1.isDataConsumed = parcel$$2.readInt() == 1;
        return rechargeBlinkingDotData$$1;
    }

    private QuickRechargeResponseData.UserPreferences readUserPreferences(Parcel parcel$$3) {
        QuickRechargeResponseData.UserPreferences userPreferences$$0 = new QuickRechargeResponseData.UserPreferences();
        userPreferences$$0.isBackButtonEnabled = parcel$$3.readInt() == 1;
        userPreferences$$0.postPaidMessage = parcel$$3.readString();
        userPreferences$$0.bsnlBillDue = parcel$$3.readInt();
        userPreferences$$0.productId = parcel$$3.readInt();
        userPreferences$$0.type = parcel$$3.readString();
        userPreferences$$0.operatorName = parcel$$3.readString();
        // dueDays is an Integer: a negative marker means null, otherwise the value follows in the
        // next int.
        int int$$0 = parcel$$3.readInt();
        userPreferences$$0.dueDays = int$$0 < 0 ? null : parcel$$3.readInt();
        // List length, or -1 for a null list. Example: a list of two entries whose second is null
        // reads as 2, then 1 with four fields, then -1, giving [entry, null]; a length of 0 gives
        // an empty list, which stays distinct from null.
        int int$$1 = parcel$$3.readInt();
        List<QuickRechargeResponseData.UserPreferences.UserRecharges> list$$0;
        if (int$$1 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<QuickRechargeResponseData.UserPreferences.UserRecharges>();
            for (int int$$2 = 0; int$$2 < int$$1; int$$2++) {
                QuickRechargeResponseData.UserPreferences.UserRecharges userRecharges$$0;
                // Each element carries its own null marker, so null entries survive the round
                // trip.
                if (parcel$$3.readInt() == -1) {
                    userRecharges$$0 = null;
                } else {
                    userRecharges$$0 = readUserRecharges(parcel$$3);
                }
                list$$0.add(userRecharges$$0);
            }
        }
        userPreferences$$0.recharges = list$$0;
        userPreferences$$0.isSpecialPackAvailable = parcel$$3.readInt() == 1;
        userPreferences$$0.tooltipMessage = parcel$$3.readString();
        userPreferences$$0.backButtonContent = parcel$$3.readString();
        userPreferences$$0.specialPackURL = parcel$$3.readString();
        userPreferences$$0.rechargeNumber = parcel$$3.readString();
        userPreferences$$0.id = parcel$$3.readInt();
        userPreferences$$0.tag = parcel$$3.readString();
        userPreferences$$0.operatorUrl = parcel$$3.readString();
        userPreferences$$0.circleId = parcel$$3.readInt();
        userPreferences$$0.circle = parcel$$3.readString();
        userPreferences$$0.category = parcel$$3.readString();
        userPreferences$$0.tagUpdateType = parcel$$3.readString();
        userPreferences$$0.noOfSpecialPacks = parcel$$3.readInt();
        userPreferences$$0.operatorId = parcel$$3.readInt();
        userPreferences$$0.isBlinkingDotEnabled = parcel$$3.readInt() == 1;
        userPreferences$$0.categoryId = parcel$$3.readInt();
        return userPreferences$$0;
    }

    /**
     * Reads int, double, string, string, matching writeUserRecharges field for field.
     */
    private QuickRechargeResponseData.UserPreferences.UserRecharges readUserRecharges(Parcel parcel$$4) {
        QuickRechargeResponseData.UserPreferences.UserRecharges userRecharges$$1 = new QuickRechargeResponseData.UserPreferences.UserRecharges();
        userRecharges$$1.productId = parcel$$4.readInt();
        userRecharges$$1.price = parcel$$4.readDouble();
        userRecharges$$1.newAmount = parcel$$4.readString();
        userRecharges$$1.rechargePlanType = parcel$$4.readString();
        return userRecharges$$1;
    }

    /**
     * The order here defines the wire format: timeStamp, optional preferences, contentData,
     * rechargeNumber, isDataConsumed. Changing it without changing readRechargeBlinkingDotData
     * shifts every later field.
     */
    private void writeRechargeBlinkingDotData(RechargeBlinkingDotData rechargeBlinkingDotData$$3, Parcel parcel$$5, int flags) {
        parcel$$5.writeLong(rechargeBlinkingDotData$$3.timeStamp);
        if (rechargeBlinkingDotData$$3.rechargeData == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            writeUserPreferences(rechargeBlinkingDotData$$3.rechargeData, parcel$$5, flags);
        }
        parcel$$5.writeString(rechargeBlinkingDotData$$3.contentData);
        parcel$$5.writeString(rechargeBlinkingDotData$$3.rechargeNumber);
        parcel$$5.writeInt(rechargeBlinkingDotData$$3.isDataConsumed ? 1 : 0);
    }

    /**
     * Emits the preferences in the sequence readUserPreferences expects; a field added to
     * UserPreferences must go in at the same position in both methods.
     */
    private void writeUserPreferences(QuickRechargeResponseData.UserPreferences userPreferences$$1, Parcel parcel$$6, int flags) {
        parcel$$6.writeInt(userPreferences$$1.isBackButtonEnabled ? 1 : 0);
        parcel$$6.writeString(userPreferences$$1.postPaidMessage);
        parcel$$6.writeInt(userPreferences$$1.bsnlBillDue);
        parcel$$6.writeInt(userPreferences$$1.productId);
        parcel$$6.writeString(userPreferences$$1.type);
        parcel$$6.writeString(userPreferences$$1.operatorName);
        // Optional int: marker -1 for null, else 1 followed by the value.
        if (userPreferences$$1.dueDays == null) {
            parcel$$6.writeInt(-1);
        } else {
            parcel$$6.writeInt(1);
            parcel$$6.writeInt(userPreferences$$1.dueDays);
        }
        if (userPreferences$$1.recharges == null) {
            parcel$$6.writeInt(-1);
        } else {
            // The size goes first so the reader knows how many marker-plus-entry pairs to consume.
            parcel$$6.writeInt(userPreferences$$1.recharges.size());
            for (QuickRechargeResponseData.UserPreferences.UserRecharges userRecharges$$2 : userPreferences$$1.recharges) {
                if (userRecharges$$2 == null) {
                    parcel$$6.writeInt(-1);
                } else {
                    parcel$$6.writeInt(1);
                    writeUserRecharges(userRecharges$$2, parcel$$6, flags);
                }
            }
        }
        parcel$$6.writeInt(userPreferences$$1.isSpecialPackAvailable ? 1 : 0);
        parcel$$6.writeString(userPreferences$$1.tooltipMessage);
        parcel$$6.writeString(userPreferences$$1.backButtonContent);
        parcel$$6.writeString(userPreferences$$1.specialPackURL);
        parcel$$6.writeString(userPreferences$$1.rechargeNumber);
        parcel$$6.writeInt(userPreferences$$1.id);
        parcel$$6.writeString(userPreferences$$1.tag);
        parcel$$6.writeString(userPreferences$$1.operatorUrl);
        parcel$$6.writeInt(userPreferences$$1.circleId);
        parcel$$6.writeString(userPreferences$$1.circle);
        parcel$$6.writeString(userPreferences$$1.category);
        parcel$$6.writeString(userPreferences$$1.tagUpdateType);
        parcel$$6.writeInt(userPreferences$$1.noOfSpecialPacks);
        parcel$$6.writeInt(userPreferences$$1.operatorId);
        parcel$$6.writeInt(userPreferences$$1.isBlinkingDotEnabled ? 1 : 0);
        parcel$$6.writeInt(userPreferences$$1.categoryId);
    }

    private void writeUserRecharges(QuickRechargeResponseData.UserPreferences.UserRecharges userRecharges$$3, Parcel parcel$$7, int flags) {
        parcel$$7.writeInt(userRecharges$$3.productId);
        parcel$$7.writeDouble(userRecharges$$3.price);
        parcel$$7.writeString(userRecharges$$3.newAmount);
        parcel$$7.writeString(userRecharges$$3.rechargePlanType);
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object, which is null if the parcel carried the -1 marker.
     */
    @Override
    public RechargeBlinkingDotData getParcel() {
        return rechargeBlinkingDotData;
    }

    /**
     * Rebuilds wrappers through the parcel constructor and allocates typed arrays when Android
     * asks for several.
     */
    public static final class BlinkingDotDataCreator implements Parcelable.Creator<RechargeBlinkingDotData$$Parcelable> {
        @Override
        public RechargeBlinkingDotData$$Parcelable createFromParcel(Parcel parcel$$8) {
            return new RechargeBlinkingDotData$$Parcelable(parcel$$8);
        }

        @Override
        public RechargeBlinkingDotData$$Parcelable[] newArray(int size) {
            return new RechargeBlinkingDotData$$Parcelable[size];
        }
    }
}
