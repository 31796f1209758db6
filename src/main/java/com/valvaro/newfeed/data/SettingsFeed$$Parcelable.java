/*
 * Wraps a SettingsFeed so it can travel through an Android Parcel. writeToParcel flattens the
 * object and its nested Data, Preference and ImageUrl parts field by field. The Parcel
 * constructor, reached through CREATOR, builds a fresh object by reading the same values in the
 * same order. Each nullable object or collection written here is preceded by an int marker: -1 for
 * null, and otherwise 1 or an element count. So each read helper must consume exactly what its
 * matching write helper produced, and getParcel hands back the wrapped or rebuilt SettingsFeed.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

public class SettingsFeed$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.SettingsFeed>
{

    /**
     * Holds either the object passed to the wrapping constructor or the one rebuilt from a parcel;
     * null is allowed and round-trips as a lone -1.
     */
    private com.valvaro.newfeed.data.SettingsFeed settingsFeed;
    /**
     * Android looks up this public static CREATOR field by name to recreate the wrapper when
     * reading a Parcel.
     */
    public final static SettingsFeed$$Parcelable.SettingsFeedParcelableCreator CREATOR = new SettingsFeed$$Parcelable.SettingsFeedParcelableCreator();

    public SettingsFeed$$Parcelable(Parcel parcel) {
        // The leading int is the presence marker from writeToParcel; only -1 means null, so any
        // other value, not just 1, leads into reading the full object.
        this.settingsFeed = ((parcel.readInt() == -1)?null:readSettingsFeed(parcel));
    }

    public SettingsFeed$$Parcelable(com.valvaro.newfeed.data.SettingsFeed settingsFeed) {
        this.settingsFeed = settingsFeed;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened content holds no file descriptors or other special objects.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (settingsFeed == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeSettingsFeed(settingsFeed, parcel, flags);
        }
    }

    /**
     * Reads fields in exactly the order writeSettingsFeed writes them: Data marker and body,
     * updatedTime, preferenceId, cardType, systemTime. Reordering either side without the other
     * shifts every later value onto the wrong field.
     */
    private com.valvaro.newfeed.data.SettingsFeed readSettingsFeed(Parcel parcel) {
        com.valvaro.newfeed.data.SettingsFeed settingsFeed = new com.valvaro.newfeed.data.SettingsFeed();
        settingsFeed.data = ((parcel .readInt() == -1)?null:readSettingsFeedData(parcel));
        settingsFeed.updatedTime = parcel .readString();
        settingsFeed.preferenceId = parcel .readInt();
        settingsFeed.cardType = parcel .readInt();
        settingsFeed.systemTime = parcel .readLong();
        return settingsFeed;
    }

    private com.valvaro.newfeed.data.SettingsFeed.Data readSettingsFeedData(Parcel parcel) {
        com.valvaro.newfeed.data.SettingsFeed.Data data = new com.valvaro.newfeed.data.SettingsFeed.Data();
        // The count is -1 when the list was null and its size otherwise, so a null list reads back
        // as null while an empty list (count 0) reads back as an empty ArrayList.
        int preferenceCount = parcel .readInt();
        List<com.valvaro.newfeed.data.SettingsFeed.Data.Preference> preferenceList;
        if (preferenceCount < 0) {
            preferenceList = null;
        } else {
            preferenceList = new ArrayList<com.valvaro.newfeed.data.SettingsFeed.Data.Preference>();
            for (int i = 0; (i <preferenceCount); i ++) {
                // Each element carries its own marker. For a written list [p, null] the parcel
                // holds 2, 1, p.name, p.id, p.state, -1, and this loop rebuilds [p, null].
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
                // Array elements have no per-element marker; each is read back with
                // readSerializable and cast, pairing one-to-one with the writeSerializable calls
                // in writeSettingsFeedData.
                callToAction2Array[i] = ((Feed.CallToAction2)parcel .readSerializable());
            }
        }
        Feed.CallToAction2[] cta = callToAction2Array;
        data.cta = cta;
        // cardIcon has a presence marker like the other nested objects, but rbd on the next line
        // is written with writeSerializable alone and so is read without one.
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
        // The trailing id, cardSubtitle and cardTitle come after the second array, matching the
        // tail of writeSettingsFeedData.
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
        // The six density strings are read in the fixed order xxxhdpi, ldpi, mdpi, xxhdpi, hdpi,
        // xhdpi that writeImageUrl uses, which is not size order.
        imageUrl.xxxhdpi = parcel .readString();
        imageUrl.ldpi = parcel .readString();
        imageUrl.mdpi = parcel .readString();
        imageUrl.xxhdpi = parcel .readString();
        imageUrl.hdpi = parcel .readString();
        imageUrl.xhdpi = parcel .readString();
        return imageUrl;
    }

    /**
     * The caller has already checked settingsFeed for null; this writes the Data marker and body,
     * then the plain fields in the order readSettingsFeed expects.
     */
    private void writeSettingsFeed(com.valvaro.newfeed.data.SettingsFeed settingsFeed, Parcel parcel, int flags) {
        if (settingsFeed.data == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeSettingsFeedData(settingsFeed.data, parcel, flags);
        }
        parcel .writeString(settingsFeed.updatedTime);
        parcel .writeInt(settingsFeed.preferenceId);
        parcel .writeInt(settingsFeed.cardType);
        parcel .writeLong(settingsFeed.systemTime);
    }

    private void writeSettingsFeedData(com.valvaro.newfeed.data.SettingsFeed.Data data, Parcel parcel, int flags) {
        if (data.preferences == null) {
            parcel .writeInt(-1);
        } else {
            // Writing the size rather than 1 tells the reader how many marker-plus-element entries
            // follow.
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
            // A zero-length array writes 0 and no elements, and reads back as an empty array
            // rather than null.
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
            // Uses the same count-then-elements form as cta, written after rbd so the reader's
            // sequence stays aligned.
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
    public com.valvaro.newfeed.data.SettingsFeed getParcel() {
        // Returns whatever was wrapped or rebuilt, which may be null.
        return settingsFeed;
    }

    public static final class SettingsFeedParcelableCreator
        implements Parcelable.Creator<SettingsFeed$$Parcelable>
    {


        @Override
        public SettingsFeed$$Parcelable createFromParcel(Parcel parcel) {
            return new SettingsFeed$$Parcelable(parcel);
        }

        @Override
        public SettingsFeed$$Parcelable[] newArray(int size) {
            // Returns an array of null slots of the requested size, as the Parcelable.Creator
            // contract asks.
            return new SettingsFeed$$Parcelable[size] ;
        }

    }

}
