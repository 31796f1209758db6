/*
 * Moves a Plans object, its list of Plans.Data entries and its title through an Android Parcel in
 * one fixed field order. The Parcel constructor reads a leading presence marker and then calls
 * readPlans, which calls readPlansData for each list entry. writeToParcel mirrors this through
 * writePlans and writePlansData. Reads must consume values in exactly the order the writes produce
 * them. A field added to Plans or Plans.Data therefore needs matching changes in both paths here
 * and in the separate Data wrapper, which lays Data out the same way.
 */
package com.valvaro.subscription.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Plans$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.subscription.models.Plans>
{

    /**
     * The wrapped model; it stays null when the parcel's leading marker was -1 or when the wrapper
     * was built around null.
     */
    private com.valvaro.subscription.models.Plans plans$$0;

    /**
     * Android looks up this public static field by name to rebuild the wrapper from a parcel, so
     * its name and modifiers must stay as they are.
     */
    @SuppressWarnings("unused")
    public static final com.valvaro.subscription.models.Plans$$Parcelable.PlansParcelableCreator CREATOR = new com.valvaro.subscription.models.Plans$$Parcelable.PlansParcelableCreator();

    public Plans$$Parcelable(Parcel parcel$$0) {
        // Only -1 counts as absent; any other marker value leads to a full read of the Plans body.
        plans$$0 = ((parcel$$0 .readInt() == -1) ?null:readPlans(parcel$$0));
    }

    public Plans$$Parcelable(com.valvaro.subscription.models.Plans plans$$2) {
        plans$$0 = plans$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        if (plans$$0 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writePlans(plans$$0, parcel$$1, flags);
        }
    }

    private com.valvaro.subscription.models.Plans readPlans(Parcel parcel$$2) {
        com.valvaro.subscription.models.Plans plans$$3;
        plans$$3 = new com.valvaro.subscription.models.Plans();
        java.util.List<com.valvaro.subscription.models.Plans.Data> list$$0;
        int int$$0 = parcel$$2 .readInt();
        // A negative count restores a null list, while a count of 0 gives an empty ArrayList, so
        // null and empty come back as different values.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new java.util.ArrayList<com.valvaro.subscription.models.Plans.Data>();
            for (int int$$1 = 0; (int$$1 <int$$0); int$$1 ++) {
                com.valvaro.subscription.models.Plans.Data Data$$0;
                // Each entry carries its own -1 or 1 marker, so null entries keep their place. For
                // example, data [d, null] is written as 2, 1, d's fields, -1, and reads back as a
                // two-item list whose second item is null.
                if (parcel$$2 .readInt() == -1) {
                    Data$$0 = null;
                } else {
                    Data$$0 = readPlansData(parcel$$2);
                }
                list$$0 .add(Data$$0);
            }
        }
        plans$$3 .data = list$$0;
        // planTitle follows the whole list, matching writePlans, which writes it last.
        plans$$3 .planTitle = parcel$$2 .readString();
        return plans$$3;
    }

    private com.valvaro.subscription.models.Plans.Data readPlansData(Parcel parcel$$5) {
        com.valvaro.subscription.models.Plans.Data data$$0;
        data$$0 = new com.valvaro.subscription.models.Plans.Data();
        data$$0 .isDefault = parcel$$5 .readInt();
        data$$0 .ctaText = parcel$$5 .readString();
        data$$0 .actualPrice = parcel$$5 .readString();
        data$$0 .labelText = parcel$$5 .readString();
        data$$0 .planName = parcel$$5 .readString();
        data$$0 .planId = parcel$$5 .readString();
        data$$0 .strikeoutPrice = parcel$$5 .readString();
        // Only the value 1 restores true; writePlansData writes 1 for true and 0 for false.
        data$$0 .isPicked = (parcel$$5 .readInt() == 1);
        return data$$0;
    }

    private void writePlans(com.valvaro.subscription.models.Plans plans$$6, Parcel parcel$$8, int flags$$1) {
        if (plans$$6 .data == null) {
            parcel$$8 .writeInt(-1);
        } else {
            // The size goes before the entries so the reader knows how many markers to expect; a
            // null list writes -1 instead, which readPlans turns back into null.
            parcel$$8 .writeInt(plans$$6 .data.size());
            java.util.Iterator<com.valvaro.subscription.models.Plans.Data> iter$$0 = plans$$6 .data.iterator();
            while (iter$$0 .hasNext()) {
                com.valvaro.subscription.models.Plans.Data data$$2 = iter$$0 .next();
                if (data$$2 == null) {
                    parcel$$8 .writeInt(-1);
                } else {
                    parcel$$8 .writeInt(1);
                    writePlansData(data$$2, parcel$$8, flags$$1);
                }
            }
        }
        parcel$$8 .writeString(plans$$6 .planTitle);
    }

    private void writePlansData(com.valvaro.subscription.models.Plans.Data data$$4, Parcel parcel$$11, int flags$$3) {
        parcel$$11 .writeInt(data$$4 .isDefault);
        parcel$$11 .writeString(data$$4 .ctaText);
        parcel$$11 .writeString(data$$4 .actualPrice);
        parcel$$11 .writeString(data$$4 .labelText);
        parcel$$11 .writeString(data$$4 .planName);
        parcel$$11 .writeString(data$$4 .planId);
        parcel$$11 .writeString(data$$4 .strikeoutPrice);
        parcel$$11 .writeInt(((data$$4 .isPicked) ?1 : 0));
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.valvaro.subscription.models.Plans getParcel() {
        return plans$$0;
    }

    static public final class PlansParcelableCreator
        implements Parcelable.Creator<com.valvaro.subscription.models.Plans$$Parcelable>
    {


        @Override
        public com.valvaro.subscription.models.Plans$$Parcelable createFromParcel(Parcel parcel$$10) {
            return new com.valvaro.subscription.models.Plans$$Parcelable(parcel$$10);
        }

        @Override
        public com.valvaro.subscription.models.Plans$$Parcelable[] newArray(int size) {
            return new com.valvaro.subscription.models.Plans$$Parcelable[size];
        }

    }

}
