/*
 * Wraps one QuickRechargeResponseData.UserPreferences for an Android Parcel, including its nested
 * list of UserRecharges. writeToParcel writes a -1 marker for a null object, or 1 and then every
 * field through writeUserPreferences, which hands each list entry to writeUserRecharges. The
 * Parcel constructor reads the marker and runs readUserPreferences and readUserRecharges in the
 * same order. The reader and writer share nothing but the Parcel's position, so their field
 * sequences must match one for one. CREATOR is the static factory Android uses to rebuild the
 * wrapper.
 */
package com.valvaro.recharge.activity.transactions.recharge.Data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class QuickRechargeResponseData$UserPreferences$$Parcelable
implements Parcelable, ParcelWrapper<QuickRechargeResponseData.UserPreferences> {
    private QuickRechargeResponseData.UserPreferences userPreferences;
    public static final UserPreferencesCreator CREATOR = new UserPreferencesCreator();

    public QuickRechargeResponseData$UserPreferences$$Parcelable(Parcel parcel) {
        // The first int decides null: -1 yields null, and any other value means the fields follow.
        this.userPreferences = parcel.readInt() == -1 ? null : this.readUserPreferences(parcel);
    }

    public QuickRechargeResponseData$UserPreferences$$Parcelable(QuickRechargeResponseData.UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public QuickRechargeResponseData.UserPreferences getParcel() {
        return this.userPreferences;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        if (this.userPreferences == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeUserPreferences(this.userPreferences, parcel, n);
        }
    }

    /**
     * Fields come back in the writer's sequence, not their declaration order. isSelected is never
     * written, so a restored object has it false.
     */
    private QuickRechargeResponseData.UserPreferences readUserPreferences(Parcel parcel) {
        // Stays null when the list marker is negative, so a null list comes back as null.
        ArrayList<QuickRechargeResponseData.UserPreferences.UserRecharges> arrayList = null;
        QuickRechargeResponseData.UserPreferences userPreferences = new QuickRechargeResponseData.UserPreferences();
        // Only 1 reads back as true; the writer emits 1 or 0.
        userPreferences.isBackButtonEnabled = parcel.readInt() == 1;
        userPreferences.postPaidMessage = parcel.readString();
        userPreferences.bsnlBillDue = parcel.readInt();
        userPreferences.productId = parcel.readInt();
        userPreferences.type = parcel.readString();
        userPreferences.operatorName = parcel.readString();
        // dueDays travels as a flag then the value, or as -1 alone for null. A negative flag
        // yields null without reading a second int. For example, 1 then 7 restores 7, while -1
        // restores null.
        userPreferences.dueDays = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        // n is the list size, or -1 for a null list. A size of 0 gives an empty ArrayList, not
        // null.
        int n = parcel.readInt();
        if (n >= 0) {
            arrayList = new ArrayList<QuickRechargeResponseData.UserPreferences.UserRecharges>();
            for (int i = 0; i < n; ++i) {
                // Each entry carries its own marker, so null entries survive. For example, size 2,
                // then 1 and four fields, then -1, restores one UserRecharges followed by null.
                arrayList.add(parcel.readInt() == -1 ? null : this.readUserRecharges(parcel));
            }
        }
        userPreferences.recharges = arrayList;
        userPreferences.isSpecialPackAvailable = parcel.readInt() == 1;
        userPreferences.tooltipMessage = parcel.readString();
        userPreferences.backButtonContent = parcel.readString();
        userPreferences.specialPackURL = parcel.readString();
        userPreferences.rechargeNumber = parcel.readString();
        userPreferences.id = parcel.readInt();
        userPreferences.tag = parcel.readString();
        userPreferences.operatorUrl = parcel.readString();
        userPreferences.circleId = parcel.readInt();
        userPreferences.circle = parcel.readString();
        userPreferences.category = parcel.readString();
        userPreferences.tagUpdateType = parcel.readString();
        userPreferences.noOfSpecialPacks = parcel.readInt();
        userPreferences.operatorId = parcel.readInt();
        userPreferences.isBlinkingDotEnabled = parcel.readInt() == 1;
        userPreferences.categoryId = parcel.readInt();
        return userPreferences;
    }

    /**
     * Reads the same four-field layout writeUserRecharges produces: productId, price, newAmount,
     * rechargePlanType.
     */
    private QuickRechargeResponseData.UserPreferences.UserRecharges readUserRecharges(Parcel parcel) {
        QuickRechargeResponseData.UserPreferences.UserRecharges userRecharges = new QuickRechargeResponseData.UserPreferences.UserRecharges();
        userRecharges.productId = parcel.readInt();
        userRecharges.price = parcel.readDouble();
        userRecharges.newAmount = parcel.readString();
        userRecharges.rechargePlanType = parcel.readString();
        return userRecharges;
    }

    /**
     * Mirror of readUserPreferences; any change in order here must be made there too.
     */
    private void writeUserPreferences(QuickRechargeResponseData.UserPreferences userPreferences, Parcel parcel, int n) {
        parcel.writeInt(userPreferences.isBackButtonEnabled ? 1 : 0);
        parcel.writeString(userPreferences.postPaidMessage);
        parcel.writeInt(userPreferences.bsnlBillDue);
        parcel.writeInt(userPreferences.productId);
        parcel.writeString(userPreferences.type);
        parcel.writeString(userPreferences.operatorName);
        // writeInt cannot carry null, so the nullable Integer needs a presence flag before its
        // value.
        if (userPreferences.dueDays == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(userPreferences.dueDays.intValue());
        }
        if (userPreferences.recharges == null) {
            parcel.writeInt(-1);
        } else {
            // Writing the size first tells the reader how many entries to loop over.
            parcel.writeInt(userPreferences.recharges.size());
            for (QuickRechargeResponseData.UserPreferences.UserRecharges userRecharges : userPreferences.recharges) {
                if (userRecharges == null) {
                    parcel.writeInt(-1);
                    continue;
                }
                parcel.writeInt(1);
                this.writeUserRecharges(userRecharges, parcel, n);
            }
        }
        parcel.writeInt(userPreferences.isSpecialPackAvailable ? 1 : 0);
        parcel.writeString(userPreferences.tooltipMessage);
        parcel.writeString(userPreferences.backButtonContent);
        parcel.writeString(userPreferences.specialPackURL);
        parcel.writeString(userPreferences.rechargeNumber);
        parcel.writeInt(userPreferences.id);
        parcel.writeString(userPreferences.tag);
        parcel.writeString(userPreferences.operatorUrl);
        parcel.writeInt(userPreferences.circleId);
        parcel.writeString(userPreferences.circle);
        parcel.writeString(userPreferences.category);
        parcel.writeString(userPreferences.tagUpdateType);
        parcel.writeInt(userPreferences.noOfSpecialPacks);
        parcel.writeInt(userPreferences.operatorId);
        parcel.writeInt(userPreferences.isBlinkingDotEnabled ? 1 : 0);
        parcel.writeInt(userPreferences.categoryId);
    }

    /**
     * Writes one non-null entry; the caller has already written its 1 marker.
     */
    private void writeUserRecharges(QuickRechargeResponseData.UserPreferences.UserRecharges userRecharges, Parcel parcel, int n) {
        parcel.writeInt(userRecharges.productId);
        parcel.writeDouble(userRecharges.price);
        parcel.writeString(userRecharges.newAmount);
        parcel.writeString(userRecharges.rechargePlanType);
    }

    /**
     * createFromParcel and newArray delegate to the typed createParcelable and
     * createParcelableArray. These return this wrapper rather than the UserPreferences itself, so
     * callers use getParcel to unwrap it.
     */
    public static final class UserPreferencesCreator
    implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.createParcelable(parcel);
        }

        @Override
        public Object[] newArray(int n) {
            return this.createParcelableArray(n);
        }

        public QuickRechargeResponseData$UserPreferences$$Parcelable createParcelable(Parcel parcel) {
            return new QuickRechargeResponseData$UserPreferences$$Parcelable(parcel);
        }

        public QuickRechargeResponseData$UserPreferences$$Parcelable[] createParcelableArray(int n) {
            return new QuickRechargeResponseData$UserPreferences$$Parcelable[n];
        }
    }

}
