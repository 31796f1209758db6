/*
 * Wraps a CentralTravellerProfileModel so Android can pass it in a Parcel, implementing Parceler's
 * ParcelWrapper. writeToParcel puts a presence flag and then every profile field in one fixed
 * order, including the document list. The Parcel constructor, reached through CREATOR, reads them
 * back in the same order into a new model, which getParcel hands out. Nullable Integers, the list
 * and each list element carry their own markers, so nulls survive the round trip. The document
 * helpers use the same layout as the document wrapper.
 */
package com.zalreto.centraltravellerprofile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class CentralTravellerProfileModel$$Parcelable
        implements Parcelable, ParcelWrapper<com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel>
{

    /**
     * The wrapped profile, either passed in directly or rebuilt from a Parcel; it may be null.
     */
    private com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel centralTravellerProfileModel;

    public CentralTravellerProfileModel$$Parcelable(Parcel parcel) {
        // A leading -1 stands for a null profile and nothing more is read; any other value means
        // the fields follow.
        centralTravellerProfileModel = parcel.readInt() == -1 ? null : readCentralTravellerProfileModel(parcel);
    }

    public CentralTravellerProfileModel$$Parcelable(com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel model) {
        centralTravellerProfileModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (centralTravellerProfileModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCentralTravellerProfileModel(centralTravellerProfileModel, parcel, flags);
        }
    }

    /**
     * Every read here must mirror writeCentralTravellerProfileModel one for one, because Parcel
     * values carry no names; a field added or moved on only one side shifts all later reads and
     * garbles the rest of the profile.
     */
    private com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel readCentralTravellerProfileModel(Parcel parcel) {
        com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel model = new com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel();
        model.lastName = parcel.readString();
        // forCommunication is a primitive int, so it has no presence flag and is read directly.
        model.forCommunication = parcel.readInt();
        // A nullable Integer takes two slots when present, a flag of 1 and then the value; null is
        // a lone -1, so only the flag is consumed.
        model.gender = (((Integer) parcel.readInt()) < 0) ? null : parcel.readInt();
        // The list header is its size, or -1 for a null list; a size of 0 gives an empty list,
        // which stays distinct from null.
        int size = parcel.readInt();
        List<CentralTravellerDocument> list = (size < 0) ? null : new ArrayList<CentralTravellerDocument>();
        if (size >= 0) {
            for (int i = 0; i < size; i++) {
                // Each element has its own -1 or 1 flag, so null entries inside the list are kept
                // in place.
                CentralTravellerDocument centralTravellerDocument = (parcel.readInt() == -1) ? null : readCentralTravellerDocument(parcel);
                list.add(centralTravellerDocument);
            }
        }
        model.documents = list;
        model.mobile = parcel.readString();
        model.oldId = (((Integer) parcel.readInt()) < 0) ? null : parcel.readInt();
        model.userId = (((Integer) parcel.readInt()) < 0) ? null : parcel.readInt();
        // Booleans travel as 1 or 0, and any value other than 1 reads back as false.
        model.isChecked = parcel.readInt() == 1;
        model.salutationDisplay = parcel.readString();
        model.firstName = parcel.readString();
        model.informationComplete = (((Integer) parcel.readInt()) < 0) ? null : parcel.readInt();
        model.nationality = parcel.readString();
        model.dob = parcel.readString();
        model.isSelected = parcel.readInt() == 1;
        model.self = (((Integer) parcel.readInt()) < 0) ? null : parcel.readInt();
        model.id = (((Integer) parcel.readInt()) < 0) ? null : parcel.readInt();
        model.salutation = parcel.readString();
        model.categoryId = (((Integer) parcel.readInt()) < 0) ? null : parcel.readInt();
        model.age = (((Integer) parcel.readInt()) < 0) ? null : parcel.readInt();
        model.email = parcel.readString();
        return model;
    }

    /**
     * Reads a document in the order expiryDate, issuingAuthority, identityType, documentId,
     * identityValue, which is the order writeCentralTravellerDocument uses.
     */
    private CentralTravellerDocument readCentralTravellerDocument(Parcel parcel) {
        CentralTravellerDocument document = new CentralTravellerDocument();
        document.expiryDate = parcel.readString();
        document.issuingAuthority = parcel.readString();
        document.identityType = parcel.readString();
        document.documentId = (((Integer) parcel.readInt()) < 0) ? null : parcel.readInt();
        document.identityValue = parcel.readString();
        return document;
    }

    /**
     * Writes fields in the order the reader expects; flags is passed down to the document writer.
     */
    private void writeCentralTravellerProfileModel(CentralTravellerProfileModel centralTravellerProfileModel, Parcel parcel, int flags) {
        parcel.writeString(centralTravellerProfileModel.lastName);
        parcel.writeInt(centralTravellerProfileModel.forCommunication);
        if (centralTravellerProfileModel.gender == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(centralTravellerProfileModel.gender);
        }
        // For example, a list holding one document and then a null is written as 2, then 1
        // followed by the document's fields, then -1.
        if (centralTravellerProfileModel.documents == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(centralTravellerProfileModel.documents.size());
            for (CentralTravellerDocument centralTravellerDocument : centralTravellerProfileModel.documents) {
                if (centralTravellerDocument == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCentralTravellerDocument(centralTravellerDocument, parcel, flags);
                }
            }
        }
        parcel.writeString(centralTravellerProfileModel.mobile);
        if (centralTravellerProfileModel.oldId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(centralTravellerProfileModel.oldId);
        }
        if (centralTravellerProfileModel.userId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(centralTravellerProfileModel.userId);
        }
        // true is written as 1 and false as 0, matching the == 1 test on read.
        parcel.writeInt(centralTravellerProfileModel.isChecked ? 1 : 0);
        parcel.writeString(centralTravellerProfileModel.salutationDisplay);
        parcel.writeString(centralTravellerProfileModel.firstName);
        if (centralTravellerProfileModel.informationComplete == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(centralTravellerProfileModel.informationComplete);
        }
        parcel.writeString(centralTravellerProfileModel.nationality);
        parcel.writeString(centralTravellerProfileModel.dob);
        parcel.writeInt(centralTravellerProfileModel.isSelected ? 1 : 0);
        if (centralTravellerProfileModel.self == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(centralTravellerProfileModel.self);
        }
        if (centralTravellerProfileModel.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(centralTravellerProfileModel.id);
        }
        parcel.writeString(centralTravellerProfileModel.salutation);
        if (centralTravellerProfileModel.categoryId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(centralTravellerProfileModel.categoryId);
        }
        // An age of 30 is written as 1, 30; a null age as a lone -1.
        if (centralTravellerProfileModel.age == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(centralTravellerProfileModel.age);
        }
        parcel.writeString(centralTravellerProfileModel.email);
    }

    /**
     * Must stay in step with readCentralTravellerDocument; documentId uses the same
     * flag-then-value scheme as the profile's Integers.
     */
    private void writeCentralTravellerDocument(CentralTravellerDocument centralTravellerDocument, Parcel parcel, int flags) {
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
     * Android finds this static CREATOR by name to rebuild the wrapper, through the Parcel
     * constructor, when the parcel is read.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    @Override
    public com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel getParcel() {
        // Returns the wrapped model, which is null if a null profile was wrapped or the parcel
        // began with -1.
        return centralTravellerProfileModel;
    }

    public static final class ParcelCreator implements Creator<CentralTravellerProfileModel$$Parcelable> {
        @Override
        public CentralTravellerProfileModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CentralTravellerProfileModel$$Parcelable(parcel);
        }

        @Override
        public CentralTravellerProfileModel$$Parcelable[] newArray(int size) {
            return new CentralTravellerProfileModel$$Parcelable[size];
        }
    }
}
