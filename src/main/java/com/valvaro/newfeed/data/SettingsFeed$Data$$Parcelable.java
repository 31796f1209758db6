/*
 * Wraps a SettingsFeed.Data on its own for transport through an Android Parcel. It uses the same
 * layout as the Data section inside SettingsFeed$$Parcelable: a presence marker, then preferences,
 * cta, cardIcon, rbd, callToActions, id, cardSubtitle and cardTitle in that order. writeToParcel
 * and the Parcel constructor, reached through CREATOR, mirror each other, so each read helper
 * consumes exactly what its write helper produced. The helpers here repeat those in
 * SettingsFeed$$Parcelable, so a layout change made to only one copy leaves the two formats
 * different.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class SettingsFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.SettingsFeed.Data>
{

    /**
     * Holds the wrapped or rebuilt Data; it may be null, which is written as a single -1.
     */
    private com.valvaro.newfeed.data.SettingsFeed.Data data;
    /**
     * Android uses this public static CREATOR field to rebuild the wrapper from a Parcel.
     */
    public final static SettingsFeed$Data$$Parcelable.SettingsFeedDataParcelableCreator CREATOR = new SettingsFeed$Data$$Parcelable.SettingsFeedDataParcelableCreator();

    public SettingsFeed$Data$$Parcelable(Parcel parcel) {
        // Only -1 marks null; any other leading value is taken as present.
        this.data = ((parcel.readInt() == -1)?null:readSettingsFeedData(parcel));
    }

    public SettingsFeed$Data$$Parcelable(com.valvaro.newfeed.data.SettingsFeed.Data data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (data == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeSettingsFeedData(data, parcel, flags);
        }
    }

    private com.valvaro.newfeed.data.SettingsFeed.Data readSettingsFeedData(Parcel parcel) {
        com.valvaro.newfeed.data.SettingsFeed.Data data = new com.valvaro.newfeed.data.SettingsFeed.Data();
        // A count of -1 means a null list, so an empty list (0) is restored as an empty ArrayList
        // and a null list as null.
        int preferenceCount = parcel .readInt();
        List<com.valvaro.newfeed.data.SettingsFeed.Data.Preference> preferenceList;
        if (preferenceCount < 0) {
            preferenceList = null;
        } else {
            preferenceList = new ArrayList<com.valvaro.newfeed.data.SettingsFeed.Data.Preference>();
            for (int i = 0; (i <preferenceCount); i ++) {
                // For a written list [p, null] the parcel holds 2, 1, name, id, state, -1, which
                // this loop turns back into [p, null].
                preferenceList .add(((parcel .readInt() == -1)?null:readSettingsFeedDataPreference(parcel)));
            }
        }
        List<com.valvaro.newfeed.data.SettingsFeed.Data.Preference> list = preferenceList;
        data.preferences = list;
        int ctaCount = parcel .readInt();
        Feed.CallToAction2[] callToAction2Array;
        if (ctaCount < 0) {
            callToAction2Array = null;
        } else {
            callToAction2Array = new Feed.CallToAction2[ctaCount];
            for (int i = 0; (i <ctaCount); i ++) {
                // There is no per-element marker for the array; each readSerializable pairs
                // one-to-one with a writeSerializable call in writeSettingsFeedData.
                callToAction2Array[i] = ((Feed.CallToAction2)parcel .readSerializable());
            }
        }
        Feed.CallToAction2[] cta = callToAction2Array;
        data.cta = cta;
        // cardIcon carries a presence marker, while rbd is read straight through readSerializable
        // with none.
        Feed.ImageUrl cardIcon = ((parcel .readInt() == -1)?null:readImageUrl(parcel));
        data.cardIcon = cardIcon;
        data.rbd = ((Feed.Banner)parcel .readSerializable());
        int callToActionCount = parcel .readInt();
        Feed.CallToAction2[] callToActionArray;
        if (callToActionCount < 0) {
            callToActionArray = null;
        } else {
            callToActionArray = new Feed.CallToAction2[callToActionCount];
            for (int i = 0; (i <callToActionCount); i ++) {
                callToActionArray[i] = ((Feed.CallToAction2)parcel .readSerializable());
            }
        }
        Feed.CallToAction2[] callToActions = callToActionArray;
        data.callToActions = callToActions;
        // These three trailing values are read after both arrays, matching the end of
        // writeSettingsFeedData.
        data.id = parcel .readInt();
        data.cardSubtitle = parcel .readString();
        data.cardTitle = parcel .readString();
        return data;
    }

    private com.valvaro.newfeed.data.SettingsFeed.Data.Preference readSettingsFeedDataPreference(Parcel parcel) {
        com.valvaro.newfeed.data.SettingsFeed.Data.Preference preference = new com.valvaro.newfeed.data.SettingsFeed.Data.Preference();
        preference.name = parcel .readString();
        preference.id = parcel .readInt();
        preference.state = parcel .readInt();
        return preference;
    }

    private Feed.ImageUrl readImageUrl(Parcel parcel) {
        Feed.ImageUrl imageUrl = new Feed.ImageUrl();
        // Density strings follow the fixed order of writeImageUrl, which is not size order.
        imageUrl.xxxhdpi = parcel .readString();
        imageUrl.ldpi = parcel .readString();
        imageUrl.mdpi = parcel .readString();
        imageUrl.xxhdpi = parcel .readString();
        imageUrl.hdpi = parcel .readString();
        imageUrl.xhdpi = parcel .readString();
        return imageUrl;
    }

    /**
     * Requires non-null data; writeToParcel checks for null before calling.
     */
    private void writeSettingsFeedData(com.valvaro.newfeed.data.SettingsFeed.Data data, Parcel parcel, int flags) {
        if (data.preferences == null) {
            parcel .writeInt(-1);
        } else {
            // The size tells the reader how many marker-plus-element entries follow.
            parcel .writeInt(data.preferences.size());
            for (com.valvaro.newfeed.data.SettingsFeed.Data.Preference preference: data.preferences) {
                if (preference == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeSettingsFeedDataPreference(preference, parcel, flags);
                }
            }
        }
        if (data.cta == null) {
            parcel .writeInt(-1);
        } else {
            // A zero-length array writes just 0 and comes back as an empty array, not null.
            parcel .writeInt(data.cta.length);
            for (Feed.CallToAction2 callToAction2: data.cta) {
                parcel .writeSerializable(callToAction2);
            }
        }
        if (data.cardIcon == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeImageUrl(data.cardIcon, parcel, flags);
        }
        parcel .writeSerializable(data.rbd);
        if (data.callToActions == null) {
            parcel .writeInt(-1);
        } else {
            // Uses the same count-then-elements form as cta, placed after rbd so the reader's
            // order stays aligned.
            parcel .writeInt(data.callToActions.length);
            for (Feed.CallToAction2 callToAction: data.callToActions) {
                parcel .writeSerializable(callToAction);
            }
        }
        parcel .writeInt(data.id);
        String cardSubtitle = data.cardSubtitle;
        parcel .writeString(cardSubtitle);
        parcel .writeString(data.cardTitle);
    }

    private void writeSettingsFeedDataPreference(com.valvaro.newfeed.data.SettingsFeed.Data.Preference preference, Parcel parcel, int flags) {
        parcel .writeString(preference.name);
        parcel .writeInt(preference.id);
        parcel .writeInt(preference.state);
    }

    private void writeImageUrl(Feed.ImageUrl imageUrl, Parcel parcel, int flags) {
        parcel .writeString(imageUrl.xxxhdpi);
        parcel .writeString(imageUrl.ldpi);
        parcel .writeString(imageUrl.mdpi);
        parcel .writeString(imageUrl.xxhdpi);
        parcel .writeString(imageUrl.hdpi);
        parcel .writeString(imageUrl.xhdpi);
    }

    @Override
    public com.valvaro.newfeed.data.SettingsFeed.Data getParcel() {
        // May return null when a null Data was wrapped or read.
        return data;
    }

    public static final class SettingsFeedDataParcelableCreator
        implements Parcelable.Creator<SettingsFeed$Data$$Parcelable>
    {


        @Override
        public SettingsFeed$Data$$Parcelable createFromParcel(Parcel parcel) {
            return new SettingsFeed$Data$$Parcelable(parcel);
        }

        @Override
        public SettingsFeed$Data$$Parcelable[] newArray(int size) {
            return new SettingsFeed$Data$$Parcelable[size] ;
        }

    }

}
