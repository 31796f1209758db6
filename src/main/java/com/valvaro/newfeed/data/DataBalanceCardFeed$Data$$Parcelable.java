/*
 * Parcels a DataBalanceCardFeed.Data on its own, without the surrounding feed, through the same
 * Parcelable and ParcelWrapper contract. writeToParcel writes a null marker and then every Data
 * field in a fixed order, with writeImageUrl handling the card icon. The Parcel constructor,
 * reached through CREATOR, reads the same sequence back through readData and readImageUrl. The
 * field layout matches the Data section written by DataBalanceCardFeed$$Parcelable. Reads must
 * stay in the same order as writes, since the Parcel carries no field names.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import modularity.core.Feed;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked") 
public class DataBalanceCardFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper<DataBalanceCardFeed.Data>
{

    /**
     * The wrapped Data; it may be null.
     */
    private DataBalanceCardFeed.Data data;
    public static final DataBalanceCardFeed$Data$$Parcelable.DataCreator CREATOR = new DataBalanceCardFeed$Data$$Parcelable.DataCreator();

    public DataBalanceCardFeed$Data$$Parcelable(DataBalanceCardFeed.Data data) {
        this.data = data;
    }

    /**
     * Writes -1 for null data and 1 when fields follow.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(data, parcel, flags);
        }
    }

    /**
     * A nullable boxed value gets a 1 marker before the value, or a lone -1 when null; primitives
     * such as isNewUser and id are written directly. Example: simType = 2 writes 1, 2, while a
     * null simType writes only -1.
     */
    private void writeData(DataBalanceCardFeed.Data data, Parcel parcel, int flags) {
        if (data.isMultiSim == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(data.isMultiSim.booleanValue() ? 1 : 0);
        }
        parcel.writeString(data.ussdRegex);
        parcel.writeInt((data.isNewUser) ? 1 : 0);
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
        // Writes the array length as the marker, followed by that many serialized elements; -1
        // means null and 0 means an empty array.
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
        // Written with writeSerializable and no preceding marker, matching the plain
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
     * The order here is the order readImageUrl reads.
     */
    private void writeImageUrl(Feed.ImageUrl imageUrl, Parcel parcel, int flags) {
        parcel.writeString(imageUrl.xxxhdpi);
        parcel.writeString(imageUrl.ldpi);
        parcel.writeString(imageUrl.mdpi);
        parcel.writeString(imageUrl.xxhdpi);
        parcel.writeString(imageUrl.hdpi);
        parcel.writeString(imageUrl.xhdpi);
    }

    public int describeContents() {
        return  0;
    }

    public DataBalanceCardFeed.Data getParcel() {
        return data;
    }

    /**
     * Reads the leading marker written by writeToParcel; -1 yields null without reading any
     * further from the Parcel.
     */
    public DataBalanceCardFeed$Data$$Parcelable(Parcel parcel) {
        data = (parcel.readInt()!=-1)?readData(parcel):null;
    }

    /**
     * Fills a new Data in write order. Each nullable read evaluates the marker first and reads the
     * value only if the marker is non-negative. For simType written as 1, 2, the first readInt
     * returns 1 and the second returns 2.
     */
    private DataBalanceCardFeed.Data readData(Parcel parcel) {
        DataBalanceCardFeed.Data data = new DataBalanceCardFeed.Data();
        data.isMultiSim = (parcel.readInt()<0)?null:(parcel.readInt()==1);
        data.ussdRegex = parcel.readString();
        data.isNewUser = (parcel.readInt()==1);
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
        // Size -1 restores null; size n allocates n slots and reads n serialized elements, casting
        // each one back to CallToAction2.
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
        // The card icon is present unless its marker is -1.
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
     * Creator exposed as CREATOR; createFromParcel and newArray forward to the typed methods.
     */
    public final static class DataCreator
        implements Parcelable.Creator
    {


        public DataBalanceCardFeed$Data$$Parcelable createInstance(Parcel parcel) {
            return new DataBalanceCardFeed$Data$$Parcelable(parcel);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createInstance(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public DataBalanceCardFeed$Data$$Parcelable[] createArray(int size) {
            return new DataBalanceCardFeed$Data$$Parcelable[size] ;
        }

    }

}
