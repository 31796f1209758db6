/*
 * Wraps an AnalyticsConfigModel so it can travel in an Android Parcel. Writing emits a presence
 * int (-1 for null, 1 otherwise), then the exclusion list, then the three scalar fields. Reading
 * takes the same ints and strings in the same order and rebuilds a fresh model. A change to the
 * write order must be made to the read order too, or every later field is read from the wrong
 * slot.
 */
package com.zalreto.analytics.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AnalyticsConfigModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.analytics.model.AnalyticsConfigModel>
{

    /**
     * Android finds this creator through the field name CREATOR when it rebuilds wrappers.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    private com.zalreto.analytics.model.AnalyticsConfigModel analyticsConfigModel;

    public AnalyticsConfigModel$$Parcelable(Parcel parcel) {
        com.zalreto.analytics.model.AnalyticsConfigModel model;
        // Only -1 means null; any other marker goes on to read the model.
        if (parcel.readInt() == -1) {
            model = null;
        } else {
            model = readConfigModel(parcel);
        }
        analyticsConfigModel = model;
    }

    public AnalyticsConfigModel$$Parcelable(com.zalreto.analytics.model.AnalyticsConfigModel model) {
        analyticsConfigModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (analyticsConfigModel == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeConfigModel(analyticsConfigModel, parcel, flags);
        }
    }

    private com.zalreto.analytics.model.AnalyticsConfigModel readConfigModel(Parcel parcel) {
        // A count of -1 restores a null list, which keeps null apart from an empty list.
        int count = parcel.readInt();
        java.util.ArrayList<com.zalreto.analytics.model.AnalyticsConfigModel.EventBasic> list;
        if (count < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<com.zalreto.analytics.model.AnalyticsConfigModel.EventBasic>();
            for (int i = 0; i < count; i++)
            {
                // Each element has its own marker, so null entries survive the round trip.
                list .add((parcel.readInt() == -1) ? null : readEventBasic(parcel));
            }
        }
        // Values from the parcel replace the constructor defaults, so a null list stays null.
        com.zalreto.analytics.model.AnalyticsConfigModel model = new com.zalreto.analytics.model.AnalyticsConfigModel();
        model .exclusionEvents = list;
        // Any value other than 1 reads as false.
        model .selfAnalytics = (parcel.readInt() == 1);
        model .interval = parcel.readInt();
        model .batchSize = parcel.readInt();
        return model;
    }

    private com.zalreto.analytics.model.AnalyticsConfigModel.EventBasic readEventBasic(Parcel parcel) {
        com.zalreto.analytics.model.AnalyticsConfigModel.EventBasic basic = new com.zalreto.analytics.model.AnalyticsConfigModel.EventBasic();
        basic .eventDesc = parcel.readString();
        basic .eventName = parcel.readString();
        return basic;
    }

    private void writeConfigModel(com.zalreto.analytics.model.AnalyticsConfigModel model, Parcel parcel, int flags) {
        if (model .exclusionEvents == null) {
            parcel .writeInt(-1);
        } else {
            // Example: two exclusions, the second null, write 2, 1, desc, name, -1, then the
            // selfAnalytics int, interval and batchSize.
            parcel .writeInt(model .exclusionEvents.size());
            for (com.zalreto.analytics.model.AnalyticsConfigModel.EventBasic basic : model .exclusionEvents)
            {
                if (basic == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeEventBasic(basic, parcel, flags);
                }
            }
        }
        // Stored as 1 or 0, because this layout uses ints only for the flag.
        parcel .writeInt(((model .selfAnalytics)?1:0));
        parcel .writeInt(model .interval);
        parcel .writeInt(model .batchSize);
    }

    private void writeEventBasic(com.zalreto.analytics.model.AnalyticsConfigModel.EventBasic basic, Parcel parcel, int flags) {
        // Description comes before name, and readConfigModel reads them in that same order.
        parcel .writeString(basic .eventDesc);
        parcel .writeString(basic .eventName);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.zalreto.analytics.model.AnalyticsConfigModel getParcel() {
        return analyticsConfigModel;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<com.zalreto.analytics.model.AnalyticsConfigModel$$Parcelable>
    {

        @Override
        public com.zalreto.analytics.model.AnalyticsConfigModel$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zalreto.analytics.model.AnalyticsConfigModel$$Parcelable(parcel);
        }

        @Override
        public com.zalreto.analytics.model.AnalyticsConfigModel$$Parcelable[] newArray(int size) {
            return new com.zalreto.analytics.model.AnalyticsConfigModel$$Parcelable[size];
        }

    }

}
