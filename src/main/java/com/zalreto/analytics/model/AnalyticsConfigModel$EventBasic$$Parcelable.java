/*
 * Wraps one exclusion entry for an Android Parcel: a presence int (-1 for null, 1 otherwise), then
 * the description, then the name. This is the same layout the config wrapper uses for each list
 * element. Reading mirrors writing, so the two must change together.
 */
package com.zalreto.analytics.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AnalyticsConfigModel$EventBasic$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.analytics.model.AnalyticsConfigModel.EventBasic>
{

    /**
     * Android finds this creator through the name CREATOR when it rebuilds the wrapper.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    private com.zalreto.analytics.model.AnalyticsConfigModel.EventBasic eventBasic;

    public AnalyticsConfigModel$EventBasic$$Parcelable(Parcel parcel) {
        com.zalreto.analytics.model.AnalyticsConfigModel.EventBasic basic;
        // Only -1 yields null; any other marker reads the two strings.
        if (parcel .readInt() == -1) {
            basic = null;
        } else {
            basic = readEventBasic(parcel);
        }
        eventBasic = basic;
    }

    /**
     * Wraps an existing entry, which may be null, for writing.
     */
    public AnalyticsConfigModel$EventBasic$$Parcelable(com.zalreto.analytics.model.AnalyticsConfigModel.EventBasic basic) {
        eventBasic = basic;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (eventBasic == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeEventBasic(eventBasic, parcel, flags);
        }
    }

    private com.zalreto.analytics.model.AnalyticsConfigModel.EventBasic readEventBasic(Parcel parcel) {
        com.zalreto.analytics.model.AnalyticsConfigModel.EventBasic basic = new com.zalreto.analytics.model.AnalyticsConfigModel.EventBasic();
        // The order must match writeEventBasic: description first, then name.
        basic .eventDesc = parcel .readString();
        basic .eventName = parcel .readString();
        return basic;
    }

    private void writeEventBasic(com.zalreto.analytics.model.AnalyticsConfigModel.EventBasic basic, Parcel parcel, int flags) {
        parcel .writeString(basic .eventDesc);
        parcel .writeString(basic .eventName);
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public com.zalreto.analytics.model.AnalyticsConfigModel.EventBasic getParcel() {
        return eventBasic;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<com.zalreto.analytics.model.AnalyticsConfigModel$EventBasic$$Parcelable>
    {

        @Override
        public com.zalreto.analytics.model.AnalyticsConfigModel$EventBasic$$Parcelable createFromParcel(Parcel parcel) {
            return new com.zalreto.analytics.model.AnalyticsConfigModel$EventBasic$$Parcelable(parcel);
        }

        @Override
        public com.zalreto.analytics.model.AnalyticsConfigModel$EventBasic$$Parcelable[] newArray(int size) {
            // Returns an array of null slots of the requested size for the framework to fill.
            return new com.zalreto.analytics.model.AnalyticsConfigModel$EventBasic$$Parcelable[size];
        }

    }

}
