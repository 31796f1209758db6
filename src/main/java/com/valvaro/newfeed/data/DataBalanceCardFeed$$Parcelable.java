/*
 * Flattens a DataBalanceCardFeed into an Android Parcel and rebuilds it, so the feed can travel as
 * a Parcelable through the Parceler ParcelWrapper interface. writeToParcel walks the feed, its
 * Data and the card icon, writing each field in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads the fields back in exactly that order with matching read helpers.
 * Nullable objects, boxed values and arrays are each preceded by an int marker: -1 for null,
 * otherwise 1 or the array length. A change to a write method needs the same change, at the same
 * position, in its read method, or every later field is misread.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked") 
public class DataBalanceCardFeed$$Parcelable
    implements Parcelable, ParcelWrapper<DataBalanceCardFeed>
{

    /**
     * The wrapped feed; null is allowed and comes back as null after a round trip.
     */
    private DataBalanceCardFeed feed;
    /**
     * Android looks up this public static CREATOR when unparcelling; it builds wrappers through
     * the Parcel constructor.
     */
    public static final DataBalanceCardFeed$$Parcelable.FeedCreator CREATOR = new DataBalanceCardFeed$$Parcelable.FeedCreator();

    public DataBalanceCardFeed$$Parcelable(DataBalanceCardFeed feed) {
        this.feed = feed;
    }

    /**
     * The leading marker lets the reading constructor tell a null feed (-1) from a present one (1)
     * before any field is read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (feed == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataBalanceCardFeed(feed, parcel, flags);
        }
    }

    /**
     * Writes the Data block first and then the four feed-level fields; readDataBalanceCardFeed
     * must read them in this same sequence.
     */
    private void writeDataBalanceCardFeed(DataBalanceCardFeed feed, Parcel parcel, int flags) {
        if (feed.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(feed.data, parcel, flags);
        }
        parcel.writeString(feed.updatedTime);
        parcel.writeInt(feed.preferenceId);
        parcel.writeInt(feed.cardType);
        parcel.writeLong(feed.systemTime);
    }

    /**
     * A set boxed Boolean or Integer field takes two ints (1, then the value), and a null one
     * takes a single -1, so the reader knows whether a value follows. For example, isMultiSim =
     * false writes 1, 0, while null writes only -1. isNewUser is a primitive and always takes one
     * int, 1 or 0.
     */
    private void writeData(DataBalanceCardFeed.Data data, Parcel parcel, int flags) {
        if (data.isMultiSim == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.isMultiSim.booleanValue() ? 1 : 0);
        }
        parcel.writeString(data.ussdRegex);
        parcel.writeInt(data.isNewUser ? 1 : 0);
        if (data.isSupportedUser == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.isSupportedUser.booleanValue() ? 1 : 0);
        }
        parcel.writeString(data.dataLeft);
        parcel.writeString(data.network);
        parcel.writeString(data.expiryDate);
        if (data.simType == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.simType);
        }
        parcel.writeString(data.ussd);
        if (data.isSegmentTurnedOn == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.isSegmentTurnedOn);
        }
        parcel.writeString(data.circleId);
        parcel.writeString(data.circle);
        parcel.writeString(data.operatorId);
        // An array writes its length in place of the 1 marker, so an empty array writes 0 and
        // reads back as an empty array, not null; each element goes through Java serialization.
        if (data.cta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.cta.length);
            Feed.CallToAction2[] ctaArray = data.cta;
            int ctaLength = ctaArray.length;
            for (int index = 0; index<ctaLength; ++index) {
                Feed.CallToAction2 cta = ctaArray[index];
                parcel.writeSerializable(cta);
            }
        }
        if (data.cardIcon == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeImageUrl(data.cardIcon, parcel, flags);
        }
        // rbd is written with writeSerializable and has no separate marker, matching the plain
        // readSerializable cast in readData.
        parcel.writeSerializable(data.rbd);
        if (data.callToActions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.callToActions.length);
            Feed.CallToAction2[] callToActionsArray = data.callToActions;
            int callToActionsLength = callToActionsArray.length;
            for (int index = 0; index<callToActionsLength; ++index) {
                Feed.CallToAction2 cta = callToActionsArray[index];
                parcel.writeSerializable(cta);
            }
        }
        parcel.writeInt(data.id);
        parcel.writeString(data.cardSubtitle);
        parcel.writeString(data.cardTitle);
    }

    /**
     * The six density strings are written in this fixed order, which readImageUrl mirrors.
     */
    private void writeImageUrl(Feed.ImageUrl imageUrl, Parcel parcel, int flags) {
        parcel.writeString(imageUrl.xxxhdpi);
        parcel.writeString(imageUrl.ldpi);
        parcel.writeString(imageUrl.mdpi);
        parcel.writeString(imageUrl.xxhdpi);
        parcel.writeString(imageUrl.hdpi);
        parcel.writeString(imageUrl.xhdpi);
    }

    /**
     * Returns 0 because the written data holds no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the wrapped feed, either the one passed in or the one rebuilt from a Parcel.
     */
    public DataBalanceCardFeed getParcel() {
        return feed;
    }

    /**
     * Reverses writeToParcel: any marker other than -1 means a feed follows.
     */
    public DataBalanceCardFeed$$Parcelable(Parcel parcel) {
        feed = (parcel.readInt()!=-1)?readDataBalanceCardFeed(parcel):null;
    }

    /**
     * Creates a new feed with the no-argument constructor and fills its fields directly, reading
     * Data first to match writeDataBalanceCardFeed.
     */
    private DataBalanceCardFeed readDataBalanceCardFeed(Parcel parcel) {
        DataBalanceCardFeed feed = new DataBalanceCardFeed();
        feed.data = (parcel.readInt()!=-1)?readData(parcel):null;
        feed.updatedTime = parcel.readString();
        feed.preferenceId = parcel.readInt();
        feed.cardType = parcel.readInt();
        feed.systemTime = parcel.readLong();
        return feed;
    }

    private DataBalanceCardFeed.Data readData(Parcel parcel) {
        DataBalanceCardFeed.Data data = new DataBalanceCardFeed.Data();
        // The first readInt is the null marker, and a second int is read as the value only when
        // the marker is not negative. A null field therefore consumes one int and a set field
        // consumes two.
        data.isMultiSim = (parcel.readInt()<0)?null:(parcel.readInt()==1);
        data.ussdRegex = parcel.readString();
        data.isNewUser = parcel.readInt()==1;
        data.isSupportedUser = (parcel.readInt()<0)?null:(parcel.readInt()==1);
        data.dataLeft = parcel.readString();
        data.network = parcel.readString();
        data.expiryDate = parcel.readString();
        data.simType = (parcel.readInt()<0)?null:parcel.readInt();
        data.ussd = parcel.readString();
        data.isSegmentTurnedOn = (parcel.readInt()<0)?null:parcel.readInt();
        data.circleId = parcel.readString();
        data.circle = parcel.readString();
        data.operatorId = parcel.readString();
        // A negative size means the array was null. Otherwise an array of exactly that size is
        // allocated and filled element by element, so a size of 0 gives an empty array.
        int cta$Size = parcel.readInt();
        Feed.CallToAction2[] cta;
        if (cta$Size>=0) {
            cta = new Feed.CallToAction2[cta$Size];
            for (int index = 0; index<cta$Size; ++index) {
                cta[index] = ((Feed.CallToAction2) parcel.readSerializable());
            }
        } else{
            cta = null;
        }
        data.cta = cta;
        data.cardIcon = (parcel.readInt()!=-1)?readImageUrl(parcel):null;
        data.rbd = (Feed.Banner) parcel.readSerializable();
        int callToActions$Size = parcel.readInt();
        Feed.CallToAction2[] callToActions;
        if (callToActions$Size>=0) {
            callToActions = new Feed.CallToAction2[callToActions$Size];
            for (int index = 0; index<callToActions$Size; ++index) {
                callToActions[index] = ((Feed.CallToAction2) parcel.readSerializable());
            }
        } else{
            callToActions = null;
        }
        data.callToActions = callToActions;
        data.id = parcel.readInt();
        data.cardSubtitle = parcel.readString();
        data.cardTitle = parcel.readString();
        return data;
    }

    private Feed.ImageUrl readImageUrl(Parcel parcel) {
        Feed.ImageUrl imageUrl = new Feed.ImageUrl();
        imageUrl.xxxhdpi = parcel.readString();
        imageUrl.ldpi = parcel.readString();
        imageUrl.mdpi = parcel.readString();
        imageUrl.xxhdpi = parcel.readString();
        imageUrl.hdpi = parcel.readString();
        imageUrl.xhdpi = parcel.readString();
        return imageUrl;
    }

    /**
     * Creator published as CREATOR; the untyped interface methods delegate to the typed
     * createInstance and createArray.
     */
    public final static class FeedCreator
        implements Parcelable.Creator
    {


        public DataBalanceCardFeed$$Parcelable createInstance(Parcel parcel) {
            return new DataBalanceCardFeed$$Parcelable(parcel);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createInstance(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        /**
         * Only allocates the array; its slots stay null.
         */
        public DataBalanceCardFeed$$Parcelable[] createArray(int size) {
            return new DataBalanceCardFeed$$Parcelable[size] ;
        }

    }

}
