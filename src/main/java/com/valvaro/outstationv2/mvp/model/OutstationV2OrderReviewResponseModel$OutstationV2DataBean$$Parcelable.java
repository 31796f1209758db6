/*
 * Serializes an OutstationV2DataBean and all its nested objects into an Android Parcel and back.
 * writeToParcel writes a presence flag and then walks the bean through writeOutstationV2DataBean,
 * which calls one private writer per nested type. The Parcel constructor mirrors this through
 * readOutstationV2DataBean and the matching readers. Every nullable nested object is preceded by
 * an int marker, -1 for null and 1 for present, and the fare list is preceded by its size or -1.
 * The two sides share nothing but the Parcel position, so they must consume fields in exactly the
 * same sequence.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class OutstationV2OrderReviewResponseModel$OutstationV2DataBean$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2OrderReviewResponseModel.OutstationV2DataBean> {
    /**
     * Assigned in the static block below; Android finds it by name to call createFromParcel.
     */
    public static final ParcelCreator CREATOR;
    private OutstationV2OrderReviewResponseModel.OutstationV2DataBean outstationV2DataBean;

    public static final class ParcelCreator implements Creator<OutstationV2OrderReviewResponseModel$OutstationV2DataBean$$Parcelable> {
        public OutstationV2OrderReviewResponseModel$OutstationV2DataBean$$Parcelable createFromParcel(Parcel parcel) {
            return new OutstationV2OrderReviewResponseModel$OutstationV2DataBean$$Parcelable(parcel);
        }

        public OutstationV2OrderReviewResponseModel$OutstationV2DataBean$$Parcelable[] newArray(int size) {
            return new OutstationV2OrderReviewResponseModel$OutstationV2DataBean$$Parcelable[size];
        }
    }

    static {
        CREATOR = new ParcelCreator();
    }

    public OutstationV2OrderReviewResponseModel$OutstationV2DataBean$$Parcelable(Parcel parcel) {
        // An outer marker of -1 leaves the bean null, so getParcel returns null after the round
        // trip.
        this.outstationV2DataBean = parcel.readInt() == -1 ? null : readOutstationV2DataBean(parcel);
    }

    public OutstationV2OrderReviewResponseModel$OutstationV2DataBean$$Parcelable(OutstationV2OrderReviewResponseModel.OutstationV2DataBean bean) {
        this.outstationV2DataBean = bean;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.outstationV2DataBean == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeOutstationV2DataBean(this.outstationV2DataBean, parcel, flags);
    }

    /**
     * Reads the four strings in the order writeCarMetaData writes them; the caller has already
     * consumed the presence marker.
     */
    private OutstationV2OrderReviewResponseModel.CarMetaData readCarMetaData(Parcel parcel) {
        OutstationV2OrderReviewResponseModel.CarMetaData obj = new OutstationV2OrderReviewResponseModel.CarMetaData();
        obj.carType = parcel.readString();
        obj.carImage = parcel.readString();
        obj.carTitle = parcel.readString();
        obj.seatingCapacity = parcel.readString();
        return obj;
    }

    /**
     * Reads in the order writeOutstationV2DataBean writes: advanceFeeText, car marker and data,
     * bannerText, wallet marker and data, the fare list, trip, then user details.
     */
    private OutstationV2OrderReviewResponseModel.OutstationV2DataBean readOutstationV2DataBean(Parcel parcel) {
        ArrayList<OutstationV2TripDetailsBaseSectionData> list;
        OutstationV2OrderReviewResponseModel.OutstationV2DataBean obj = new OutstationV2OrderReviewResponseModel.OutstationV2DataBean();
        obj.advanceFeeText = parcel.readString();
        obj.carMetaData = parcel.readInt() == -1 ? null : readCarMetaData(parcel);
        obj.bannerText = parcel.readString();
        obj.walletMetaData = parcel.readInt() == -1 ? null : readWalletMetaData(parcel);
        // The list length doubles as a null marker: a negative value restores a null list, 0 an
        // empty ArrayList, and n reads n marker-prefixed entries. For example, the stream 2, 1,
        // entry, -1 gives a two-element list whose second element is null. The result is always an
        // ArrayList, whatever List the writer held.
        int length = parcel.readInt();
        if (length < 0) {
            list = null;
        } else {
            list = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                list.add(parcel.readInt() == -1 ? null : readOutstationV2TripDetailsBaseSectionData(parcel));
            }
        }
        obj.fareBreakupMetaData = list;
        obj.tripMetaData = parcel.readInt() == -1 ? null : readTripMetaData(parcel);
        obj.userDetails = parcel.readInt() == -1 ? null : readUserDetails(parcel);
        return obj;
    }

    private OutstationV2OrderReviewResponseModel.WalletMetaData readWalletMetaData(Parcel parcel) {
        OutstationV2OrderReviewResponseModel.WalletMetaData obj = new OutstationV2OrderReviewResponseModel.WalletMetaData();
        obj.subtext = parcel.readString();
        obj.walletTitle = parcel.readString();
        obj.walletImage = parcel.readString();
        obj.walletAmount = parcel.readString();
        return obj;
    }

    /**
     * Only helptext, viewType, title and isCollapsible are carried. Any other state of the object
     * comes back as its no-arg constructor leaves it.
     */
    private OutstationV2TripDetailsBaseSectionData readOutstationV2TripDetailsBaseSectionData(Parcel parcel) {
        OutstationV2TripDetailsBaseSectionData obj = new OutstationV2TripDetailsBaseSectionData();
        obj.helptext = parcel.readString();
        obj.viewType = parcel.readInt();
        obj.title = parcel.readString();
        obj.isCollapsible = parcel.readInt();
        return obj;
    }

    /**
     * pickupTime and dropTime use readLong to match writeLong in writeTripMetaData; reading either
     * as an int would misalign every later field.
     */
    private OutstationV2OrderReviewResponseModel.TripMetaData readTripMetaData(Parcel parcel) {
        OutstationV2OrderReviewResponseModel.TripMetaData obj = new OutstationV2OrderReviewResponseModel.TripMetaData();
        obj.destinationCity = parcel.readString();
        obj.pickupTime = parcel.readLong();
        obj.partnerLogo = parcel.readString();
        obj.dropTime = parcel.readLong();
        obj.sourceCity = parcel.readString();
        return obj;
    }

    private OutstationV2OrderReviewResponseModel.UserDetails readUserDetails(Parcel parcel) {
        OutstationV2OrderReviewResponseModel.UserDetails obj = new OutstationV2OrderReviewResponseModel.UserDetails();
        obj.mobileField = parcel.readInt();
        obj.emailField = parcel.readInt();
        return obj;
    }

    private void writeCarMetaData(OutstationV2OrderReviewResponseModel.CarMetaData data, Parcel parcel, int flags) {
        parcel.writeString(data.carType);
        parcel.writeString(data.carImage);
        parcel.writeString(data.carTitle);
        parcel.writeString(data.seatingCapacity);
    }

    /**
     * Each nullable child gets its marker before its data, so the reader knows whether to call the
     * nested reader. Strings need no marker because Parcel.writeString already records null.
     */
    private void writeOutstationV2DataBean(OutstationV2OrderReviewResponseModel.OutstationV2DataBean bean, Parcel parcel, int flags) {
        parcel.writeString(bean.advanceFeeText);
        if (bean.carMetaData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCarMetaData(bean.carMetaData, parcel, flags);
        }
        parcel.writeString(bean.bannerText);
        if (bean.walletMetaData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeWalletMetaData(bean.walletMetaData, parcel, flags);
        }
        if (bean.fareBreakupMetaData == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes first so the reader knows how many marker-plus-entry pairs follow.
            // Because the size is taken once, the list must not change while it is being written.
            parcel.writeInt(bean.fareBreakupMetaData.size());
            for (OutstationV2TripDetailsBaseSectionData outstationV2TripDetailsBaseSectionData : bean.fareBreakupMetaData) {
                if (outstationV2TripDetailsBaseSectionData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeOutstationV2TripDetailsBaseSectionData(outstationV2TripDetailsBaseSectionData, parcel, flags);
                }
            }
        }
        if (bean.tripMetaData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTripMetaData(bean.tripMetaData, parcel, flags);
        }
        if (bean.userDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUserDetails(bean.userDetails, parcel, flags);
        }
    }

    /**
     * viewType and isCollapsible are ints sitting between the strings. Changing either type here
     * needs the same change in readOutstationV2TripDetailsBaseSectionData.
     */
    private void writeOutstationV2TripDetailsBaseSectionData(OutstationV2TripDetailsBaseSectionData data, Parcel parcel, int flags) {
        parcel.writeString(data.helptext);
        parcel.writeInt(data.viewType);
        parcel.writeString(data.title);
        parcel.writeInt(data.isCollapsible);
    }

    private void writeTripMetaData(OutstationV2OrderReviewResponseModel.TripMetaData data, Parcel parcel, int flags) {
        parcel.writeString(data.destinationCity);
        parcel.writeLong(data.pickupTime);
        parcel.writeString(data.partnerLogo);
        parcel.writeLong(data.dropTime);
        parcel.writeString(data.sourceCity);
    }

    /**
     * Two ints with no marker of their own; the caller has already written the presence flag.
     */
    private void writeUserDetails(OutstationV2OrderReviewResponseModel.UserDetails details, Parcel parcel, int flags) {
        parcel.writeInt(details.mobileField);
        parcel.writeInt(details.emailField);
    }

    private void writeWalletMetaData(OutstationV2OrderReviewResponseModel.WalletMetaData data, Parcel parcel, int flags) {
        parcel.writeString(data.subtext);
        parcel.writeString(data.walletTitle);
        parcel.writeString(data.walletImage);
        parcel.writeString(data.walletAmount);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the bean this wrapper was given or read, or null if the marker was -1.
     */
    public OutstationV2OrderReviewResponseModel.OutstationV2DataBean getParcel() {
        return this.outstationV2DataBean;
    }
}
