/*
 * Lets an OutstationV2CarListingData cross an Android Parcel together with its nested trip-detail
 * items, partner metadata items and notes. writeToParcel writes a presence marker, then the scalar
 * fields and three lists in one fixed sequence. The Parcel constructor, reached through CREATOR,
 * reads that same sequence back into a fresh object. Each list is stored as a count followed by
 * its elements, and each nested item carries its own null marker before its strings. The private
 * read and write helpers for the two nested item types are called only from inside the list loops.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class OutstationV2CarListingData$$Parcelable implements Parcelable, ParcelWrapper<OutstationV2CarListingData> {

    /**
     * The card being carried; a null card is sent as a single -1 and nothing else.
     */
    private OutstationV2CarListingData wrapped;

    /**
     * Android finds this static CREATOR by name to rebuild the wrapper; newArray only allocates an
     * empty array.
     */
    public static final Creator<OutstationV2CarListingData$$Parcelable> CREATOR = new Creator<OutstationV2CarListingData$$Parcelable>() {

        @Override
        public OutstationV2CarListingData$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new OutstationV2CarListingData$$Parcelable(parcel$$1);
        }

        @Override
        public OutstationV2CarListingData$$Parcelable[] newArray(int size) {
            return new OutstationV2CarListingData$$Parcelable[size];
        }

    };

    public OutstationV2CarListingData$$Parcelable(Parcel parcel$$2) {
        // -1 marks a null card; otherwise the full field sequence follows, so this check must
        // consume exactly the int that writeToParcel wrote first.
        this.wrapped = parcel$$2.readInt() == -1 ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2CarListingData(parcel$$2);
    }

    public OutstationV2CarListingData$$Parcelable(OutstationV2CarListingData wrapped$$3) {
        this.wrapped = wrapped$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        if (wrapped == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writecom_valvaro_outstationv2_mvp_model_OutstationV2CarListingData(wrapped, parcel$$4, flags);
        }
    }

    /**
     * Reads strictly in write order: six scalars, the trip details list, the partner list, title,
     * the notes list, then the remaining strings and flags. Any divergence from the write method
     * shifts every later read onto the wrong data.
     */
    private OutstationV2CarListingData readcom_valvaro_outstationv2_mvp_model_OutstationV2CarListingData(Parcel parcel$$9) {
        List<OutstationV2TripDetailsMetaDataItem> tripDetailsMetaDataItemList$$1;
        List<OutstationV2PartnerMetaDataItem> partnerMetaDataItemList$$1;
        List<String> notesList$$1;
        OutstationV2CarListingData outstationV2CarListingData$$1;
        outstationV2CarListingData$$1 = new OutstationV2CarListingData();
        outstationV2CarListingData$$1.cabHash = parcel$$9.readString();
        outstationV2CarListingData$$1.partnerLogo = parcel$$9.readString();
        // Booleans travel as ints; only exactly 1 reads back as true, matching the 1/0 the write
        // method stores.
        outstationV2CarListingData$$1.isCheapestCab = parcel$$9.readInt() == 1;
        outstationV2CarListingData$$1.estimatedFare = parcel$$9.readString();
        outstationV2CarListingData$$1.discount = parcel$$9.readString();
        outstationV2CarListingData$$1.cabAlert = parcel$$9.readString();
        {
            // A negative count means the list itself was null. A count of zero gives an empty
            // ArrayList, so null and empty stay distinct after the round trip, and lists always
            // come back as ArrayList.
            int int$$0 = parcel$$9.readInt();
            if (int$$0 < 0) {
                tripDetailsMetaDataItemList$$1 = null;
            } else {
                tripDetailsMetaDataItemList$$1 = new ArrayList<OutstationV2TripDetailsMetaDataItem>();
                for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    OutstationV2TripDetailsMetaDataItem outstationV2TripDetailsMetaDataItem$$1;
                    // Each element has its own marker: -1 restores a null entry in place, and
                    // anything else means four strings follow. Example: the list [item, null]
                    // arrives as 2, then 1 and four strings, then -1, and is rebuilt as a
                    // two-element list whose second entry is null.
                    outstationV2TripDetailsMetaDataItem$$1 = parcel$$9.readInt() == -1 ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsMetaDataItem(parcel$$9);
                    tripDetailsMetaDataItemList$$1.add(outstationV2TripDetailsMetaDataItem$$1);
                }
            }
        }
        outstationV2CarListingData$$1.tripDetailsMetaDataItemList = tripDetailsMetaDataItemList$$1;
        {
            // Same count-then-elements scheme as the trip details list, with two strings per
            // present item.
            int int$$2 = parcel$$9.readInt();
            if (int$$2 < 0) {
                partnerMetaDataItemList$$1 = null;
            } else {
                partnerMetaDataItemList$$1 = new ArrayList<OutstationV2PartnerMetaDataItem>();
                for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                    OutstationV2PartnerMetaDataItem outstationV2PartnerMetaDataItem$$1;
                    outstationV2PartnerMetaDataItem$$1 = parcel$$9.readInt() == -1 ? null : readcom_valvaro_outstationv2_mvp_model_OutstationV2PartnerMetaDataItem(parcel$$9);
                    partnerMetaDataItemList$$1.add(outstationV2PartnerMetaDataItem$$1);
                }
            }
        }
        outstationV2CarListingData$$1.partnerMetaDataItemList = partnerMetaDataItemList$$1;
        outstationV2CarListingData$$1.title = parcel$$9.readString();
        {
            // Notes need no per-element marker because readString itself restores null strings.
            int int$$4 = parcel$$9.readInt();
            if (int$$4 < 0) {
                notesList$$1 = null;
            } else {
                notesList$$1 = new ArrayList<String>();
                for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
                    String string$$0;
                    string$$0 = parcel$$9.readString();
                    notesList$$1.add(string$$0);
                }
            }
        }
        outstationV2CarListingData$$1.notesList = notesList$$1;
        outstationV2CarListingData$$1.finalPricePerKm = parcel$$9.readString();
        outstationV2CarListingData$$1.seatCapacity = parcel$$9.readString();
        outstationV2CarListingData$$1.partnerCarType = parcel$$9.readString();
        outstationV2CarListingData$$1.carType = parcel$$9.readString();
        outstationV2CarListingData$$1.carImage = parcel$$9.readString();
        outstationV2CarListingData$$1.pricePerKm = parcel$$9.readString();
        outstationV2CarListingData$$1.partnerId = parcel$$9.readString();
        outstationV2CarListingData$$1.socialProof = parcel$$9.readString();
        outstationV2CarListingData$$1.finalEstimateFare = parcel$$9.readString();
        // Same 1/0 boolean encoding as isCheapestCab.
        outstationV2CarListingData$$1.isPreferredCab = parcel$$9.readInt() == 1;
        outstationV2CarListingData$$1.partnerLocalityId = parcel$$9.readString();
        // type is not declared in OutstationV2CarListingData, so it is a field inherited through
        // Outstationv2ListingData; it is read last because it is written last.
        outstationV2CarListingData$$1.type = parcel$$9.readString();
        return outstationV2CarListingData$$1;
    }

    /**
     * Rebuilds one trip-detail item from four strings in the order chargeType, type, value, key,
     * mirroring its write helper. The caller has already consumed the item's null marker.
     */
    private OutstationV2TripDetailsMetaDataItem readcom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsMetaDataItem(Parcel parcel$$2) {
        OutstationV2TripDetailsMetaDataItem outstationV2TripDetailsMetaDataItem$$0;
        outstationV2TripDetailsMetaDataItem$$0 = new OutstationV2TripDetailsMetaDataItem();
        outstationV2TripDetailsMetaDataItem$$0.chargeType = parcel$$2.readString();
        outstationV2TripDetailsMetaDataItem$$0.type = parcel$$2.readString();
        outstationV2TripDetailsMetaDataItem$$0.value = parcel$$2.readString();
        outstationV2TripDetailsMetaDataItem$$0.key = parcel$$2.readString();
        return outstationV2TripDetailsMetaDataItem$$0;
    }

    /**
     * Rebuilds one partner item from value and then key; the caller has already consumed its null
     * marker.
     */
    private OutstationV2PartnerMetaDataItem readcom_valvaro_outstationv2_mvp_model_OutstationV2PartnerMetaDataItem(Parcel parcel$$4) {
        OutstationV2PartnerMetaDataItem outstationV2PartnerMetaDataItem$$0;
        outstationV2PartnerMetaDataItem$$0 = new OutstationV2PartnerMetaDataItem();
        outstationV2PartnerMetaDataItem$$0.value = parcel$$4.readString();
        outstationV2PartnerMetaDataItem$$0.key = parcel$$4.readString();
        return outstationV2PartnerMetaDataItem$$0;
    }

    /**
     * Writes the exact sequence the read method consumes. When adding a field to the model, add it
     * at the same position in both methods, or every later field will be misread.
     */
    private void writecom_valvaro_outstationv2_mvp_model_OutstationV2CarListingData(OutstationV2CarListingData outstationV2CarListingData$$2, Parcel parcel$$5, int flags$$1) {
        parcel$$5.writeString(outstationV2CarListingData$$2.cabHash);
        parcel$$5.writeString(outstationV2CarListingData$$2.partnerLogo);
        parcel$$5.writeInt(outstationV2CarListingData$$2.isCheapestCab ? 1 : 0);
        parcel$$5.writeString(outstationV2CarListingData$$2.estimatedFare);
        parcel$$5.writeString(outstationV2CarListingData$$2.discount);
        parcel$$5.writeString(outstationV2CarListingData$$2.cabAlert);
        // A null list is written as -1 with no elements, and the reader turns that back into null.
        // A non-null list writes its size first, so the reader knows how many elements to loop
        // over.
        if (outstationV2CarListingData$$2.tripDetailsMetaDataItemList == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(outstationV2CarListingData$$2.tripDetailsMetaDataItemList.size());
            for (OutstationV2TripDetailsMetaDataItem outstationV2TripDetailsMetaDataItem$$1 : outstationV2CarListingData$$2.tripDetailsMetaDataItemList) {
                // Null entries are kept as a -1 marker rather than skipped, so the element count
                // written above stays accurate.
                if (outstationV2TripDetailsMetaDataItem$$1 == null) {
                    parcel$$5.writeInt(-1);
                } else {
                    parcel$$5.writeInt(1);
                    writecom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsMetaDataItem(outstationV2TripDetailsMetaDataItem$$1, parcel$$5, flags$$1);
                }
            }
        }
        if (outstationV2CarListingData$$2.partnerMetaDataItemList == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(outstationV2CarListingData$$2.partnerMetaDataItemList.size());
            for (OutstationV2PartnerMetaDataItem outstationV2PartnerMetaDataItem$$1 : outstationV2CarListingData$$2.partnerMetaDataItemList) {
                if (outstationV2PartnerMetaDataItem$$1 == null) {
                    parcel$$5.writeInt(-1);
                } else {
                    parcel$$5.writeInt(1);
                    writecom_valvaro_outstationv2_mvp_model_OutstationV2PartnerMetaDataItem(outstationV2PartnerMetaDataItem$$1, parcel$$5, flags$$1);
                }
            }
        }
        parcel$$5.writeString(outstationV2CarListingData$$2.title);
        // Note strings are written bare; writeString records null entries itself, so no extra
        // marker is needed.
        if (outstationV2CarListingData$$2.notesList == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(outstationV2CarListingData$$2.notesList.size());
            for (String string$$0 : outstationV2CarListingData$$2.notesList) {
                parcel$$5.writeString(string$$0);
            }
        }
        parcel$$5.writeString(outstationV2CarListingData$$2.finalPricePerKm);
        parcel$$5.writeString(outstationV2CarListingData$$2.seatCapacity);
        parcel$$5.writeString(outstationV2CarListingData$$2.partnerCarType);
        parcel$$5.writeString(outstationV2CarListingData$$2.carType);
        parcel$$5.writeString(outstationV2CarListingData$$2.carImage);
        parcel$$5.writeString(outstationV2CarListingData$$2.pricePerKm);
        parcel$$5.writeString(outstationV2CarListingData$$2.partnerId);
        parcel$$5.writeString(outstationV2CarListingData$$2.socialProof);
        parcel$$5.writeString(outstationV2CarListingData$$2.finalEstimateFare);
        parcel$$5.writeInt(outstationV2CarListingData$$2.isPreferredCab ? 1 : 0);
        parcel$$5.writeString(outstationV2CarListingData$$2.partnerLocalityId);
        parcel$$5.writeString(outstationV2CarListingData$$2.type);
    }

    /**
     * Writes a trip-detail item's four strings with no presence marker; the loop in the write
     * method writes that marker before calling here.
     */
    private void writecom_valvaro_outstationv2_mvp_model_OutstationV2TripDetailsMetaDataItem(OutstationV2TripDetailsMetaDataItem outstationV2TripDetailsMetaDataItem$$2, Parcel parcel$$3, int flags$$0) {
        parcel$$3.writeString(outstationV2TripDetailsMetaDataItem$$2.chargeType);
        parcel$$3.writeString(outstationV2TripDetailsMetaDataItem$$2.type);
        parcel$$3.writeString(outstationV2TripDetailsMetaDataItem$$2.value);
        parcel$$3.writeString(outstationV2TripDetailsMetaDataItem$$2.key);
    }

    /**
     * Writes a partner item's value and then key; as with trip details, the caller writes the null
     * marker first.
     */
    private void writecom_valvaro_outstationv2_mvp_model_OutstationV2PartnerMetaDataItem(OutstationV2PartnerMetaDataItem outstationV2PartnerMetaDataItem$$2, Parcel parcel$$6, int flags$$2) {
        parcel$$6.writeString(outstationV2PartnerMetaDataItem$$2.value);
        parcel$$6.writeString(outstationV2PartnerMetaDataItem$$2.key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OutstationV2CarListingData getParcel() {
        return wrapped;
    }

}
