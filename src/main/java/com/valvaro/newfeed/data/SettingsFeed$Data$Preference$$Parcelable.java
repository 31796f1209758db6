/*
 * Wraps a single SettingsFeed.Data.Preference for an Android Parcel. writeToParcel writes a
 * presence marker and then name, id and state. The Parcel constructor, reached through CREATOR,
 * reads them back in the same order into a new Preference built with its no-argument constructor.
 * getParcel returns that object, which is null when a -1 marker was read.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SettingsFeed$Data$Preference$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.SettingsFeed.Data.Preference>
{

    private com.valvaro.newfeed.data.SettingsFeed.Data.Preference preference;
    public final static SettingsFeed$Data$Preference$$Parcelable.SettingsFeedDataPreferenceParcelableCreator CREATOR = new SettingsFeed$Data$Preference$$Parcelable.SettingsFeedDataPreferenceParcelableCreator();

    public SettingsFeed$Data$Preference$$Parcelable(Parcel parcel) {
        // Only -1 means null; any other marker value leads into reading name, id and state.
        this.preference = ((parcel.readInt() == -1)?null:readSettingsFeedDataPreference(parcel));
    }

    public SettingsFeed$Data$Preference$$Parcelable(com.valvaro.newfeed.data.SettingsFeed.Data.Preference preference) {
        this.preference = preference;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (preference == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeSettingsFeedDataPreference(preference, parcel, flags);
        }
    }

    private com.valvaro.newfeed.data.SettingsFeed.Data.Preference readSettingsFeedDataPreference(Parcel parcel) {
        // The field order name, id, state must match writeSettingsFeedDataPreference exactly; the
        // order of the Preference constructor's parameters (id, name, state) differs and plays no
        // part here.
        com.valvaro.newfeed.data.SettingsFeed.Data.Preference preference = new com.valvaro.newfeed.data.SettingsFeed.Data.Preference();
        preference.name = parcel .readString();
        preference.id = parcel .readInt();
        preference.state = parcel .readInt();
        return preference;
    }

    /**
     * Called only with a non-null preference, after writeToParcel has written the 1 marker.
     */
    private void writeSettingsFeedDataPreference(com.valvaro.newfeed.data.SettingsFeed.Data.Preference preference, Parcel parcel, int flags) {
        parcel .writeString(preference.name);
        parcel .writeInt(preference.id);
        parcel .writeInt(preference.state);
    }

    @Override
    public com.valvaro.newfeed.data.SettingsFeed.Data.Preference getParcel() {
        return preference;
    }

    public static final class SettingsFeedDataPreferenceParcelableCreator
        implements Parcelable.Creator<SettingsFeed$Data$Preference$$Parcelable>
    {


        @Override
        public SettingsFeed$Data$Preference$$Parcelable createFromParcel(Parcel parcel) {
            return new SettingsFeed$Data$Preference$$Parcelable(parcel);
        }

        @Override
        public SettingsFeed$Data$Preference$$Parcelable[] newArray(int size) {
            // Returns an array of null slots of the requested size, as the Creator contract asks.
            return new SettingsFeed$Data$Preference$$Parcelable[size] ;
        }

    }

}
