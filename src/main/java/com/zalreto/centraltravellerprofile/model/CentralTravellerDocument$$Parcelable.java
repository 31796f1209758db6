/*
 * Wraps a CentralTravellerDocument so Android can carry it in a Parcel, as a Parceler
 * ParcelWrapper. writeToParcel stores a presence flag and then the document's five fields in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that order into
 * a new document, which getParcel returns.
 */
package com.zalreto.centraltravellerprofile.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CentralTravellerDocument$$Parcelable
        implements Parcelable, ParcelWrapper<com.zalreto.centraltravellerprofile.model.CentralTravellerDocument>
{

    private com.zalreto.centraltravellerprofile.model.CentralTravellerDocument centralTravellerDocument;

    public CentralTravellerDocument$$Parcelable(Parcel parcel) {
        // A leading -1 means a null document and nothing more is read; any other value means the
        // fields follow.
        centralTravellerDocument = parcel.readInt() == -1 ? null : readCentralTravellerDocument(parcel);
    }

    public CentralTravellerDocument$$Parcelable(com.zalreto.centraltravellerprofile.model.CentralTravellerDocument document) {
        centralTravellerDocument = document;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (centralTravellerDocument == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCentralTravellerDocument(centralTravellerDocument, parcel, flags);
        }
    }

    private com.zalreto.centraltravellerprofile.model.CentralTravellerDocument readCentralTravellerDocument(Parcel parcel) {
        com.zalreto.centraltravellerprofile.model.CentralTravellerDocument document = new com.zalreto.centraltravellerprofile.model.CentralTravellerDocument();
        document.expiryDate = parcel.readString();
        document.issuingAuthority = parcel.readString();
        document.identityType = parcel.readString();
        // The flag is read first; if it is negative the id is null and no second int is read,
        // otherwise the next int is the id, so an id of 42 is stored as 1, 42.
        document.documentId = (((Integer) parcel.readInt()) < 0) ? null : parcel.readInt();
        document.identityValue = parcel.readString();
        return document;
    }

    /**
     * Write order must match readCentralTravellerDocument exactly, because Parcel values carry no
     * names; swapping two writes shifts every later read.
     */
    private void writeCentralTravellerDocument(com.zalreto.centraltravellerprofile.model.CentralTravellerDocument centralTravellerDocument, Parcel parcel, int flags) {
        parcel.writeString(centralTravellerDocument.expiryDate);
        parcel.writeString(centralTravellerDocument.issuingAuthority);
        parcel.writeString(centralTravellerDocument.identityType);
        if (centralTravellerDocument.documentId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(centralTravellerDocument.documentId);
        }
        parcel.writeString(centralTravellerDocument.identityValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by name when it rebuilds the wrapper from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    @Override
    public com.zalreto.centraltravellerprofile.model.CentralTravellerDocument getParcel() {
        return centralTravellerDocument;
    }

    public static final class ParcelCreator implements Creator<CentralTravellerDocument$$Parcelable> {
        @Override
        public CentralTravellerDocument$$Parcelable createFromParcel(Parcel parcel) {
            return new CentralTravellerDocument$$Parcelable(parcel);
        }

        @Override
        public CentralTravellerDocument$$Parcelable[] newArray(int size) {
            return new CentralTravellerDocument$$Parcelable[size];
        }
    }
}
