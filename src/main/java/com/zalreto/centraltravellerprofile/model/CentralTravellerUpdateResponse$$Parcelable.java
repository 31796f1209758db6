/*
 * Wraps a CentralTravellerUpdateResponse for transport in an Android Parcel through Parceler's
 * ParcelWrapper. The response has one field, data, a profile, so the layout nests three levels: a
 * flag for the response, a flag for data, then the full profile with its document list and each
 * document. Writing and reading walk those levels in the same order, with a private helper per
 * level; CREATOR feeds the Parcel constructor, and getParcel returns the rebuilt response. Each
 * level keeps its own null markers, so a null response, null data, null list and null list entries
 * each come back as null.
 */
package com.zalreto.centraltravellerprofile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class CentralTravellerUpdateResponse$$Parcelable
        implements Parcelable, ParcelWrapper<com.zalreto.centraltravellerprofile.model.CentralTravellerUpdateResponse>
{

    /**
     * The wrapped response; null is allowed and written as a lone -1.
     */
    private com.zalreto.centraltravellerprofile.model.CentralTravellerUpdateResponse centralTravellerUpdateResponse;

    public CentralTravellerUpdateResponse$$Parcelable(Parcel parcel) {
        // Reads the outer flag first; -1 yields a null response and nothing else is consumed.
        centralTravellerUpdateResponse = parcel.readInt() == -1 ? null : readCentralTravellerUpdateResponse(parcel);
    }

    public CentralTravellerUpdateResponse$$Parcelable(com.zalreto.centraltravellerprofile.model.CentralTravellerUpdateResponse response) {
        centralTravellerUpdateResponse = response;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (centralTravellerUpdateResponse == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCentralTravellerUpdateResponse(centralTravellerUpdateResponse, parcel, flags);
        }
    }

    /**
     * Always builds a fresh response, then reads data's own flag, so a response whose data was
     * null comes back non-null with data null.
     */
    private com.zalreto.centraltravellerprofile.model.CentralTravellerUpdateResponse readCentralTravellerUpdateResponse(Parcel parcel) {
        com.zalreto.centraltravellerprofile.model.CentralTravellerUpdateResponse response = new com.zalreto.centraltravellerprofile.model.CentralTravellerUpdateResponse();
        response.data = (parcel.readInt() == -1) ? null : readCentralTravellerProfileModel(parcel);
        return response;
    }

    /**
     * Reads the profile in the exact order writeCentralTravellerProfileModel writes it; adding,
     * removing or reordering a field on only one side misaligns every value after it.
     */
    private CentralTravellerProfileModel readCentralTravellerProfileModel(Parcel parcel) {
        CentralTravellerProfileModel model = new CentralTravellerProfileModel();
        model.lastName = parcel.readString();
        // Primitive int with no flag, read as is.
        model.forCommunication = parcel.readInt();
        // Nullable Integer: a negative flag means null and only that flag is consumed; otherwise
        // the next int is the value, so a gender of 2 is stored as 1, 2.
        model.gender = (((Integer) parcel.readInt()) < 0) ? null : parcel.readInt();
        // Size header: -1 means a null list, 0 an empty one, and n means n flagged entries follow.
        int size = parcel.readInt();
        List<CentralTravellerDocument> list = (size < 0) ? null : new ArrayList<CentralTravellerDocument>();
        if (size >= 0) {
            for (int i = 0; i < size; i++) {
                // Each entry reads its own flag, so a list stored as 2, -1, 1 and then document
                // fields yields a null followed by one document.
                CentralTravellerDocument centralTravellerDocument = (parcel.readInt() == -1) ? null : readCentralTravellerDocument(parcel);
                list.add(centralTravellerDocument);
            }
        }
        model.documents = list;
        model.mobile = parcel.readString();
        model.oldId = (((Integer) parcel.readInt()) < 0) ? null : parcel.readInt();
        model.userId = (((Integer) parcel.readInt()) < 0) ? null : parcel.readInt();
        // Stored as 1 or 0; anything other than 1 reads as false.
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
     * Document fields come in the order expiryDate, issuingAuthority, identityType, documentId,
     * identityValue, the same order writeCentralTravellerDocument emits.
     */
    private CentralTravellerDocument readCentralTravellerDocument(Parcel parcel) {
        CentralTravellerDocument document = new CentralTravellerDocument();
        document.expiryDate = parcel.readString();
        document.issuingAuthority = parcel.readString();
        document.identityType = parcel.readString();
        // documentId follows the same flag-then-value scheme as the profile's Integers.
        document.documentId = (((Integer) parcel.readInt()) < 0) ? null : parcel.readInt();
        document.identityValue = parcel.readString();
        return document;
    }

    /**
     * Writes data's presence flag before the profile, mirroring
     * readCentralTravellerUpdateResponse.
     */
    private void writeCentralTravellerUpdateResponse(CentralTravellerUpdateResponse centralTravellerUpdateResponse, Parcel parcel, int flags) {
        if (centralTravellerUpdateResponse.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCentralTravellerProfileModel(centralTravellerUpdateResponse.data, parcel, flags);
        }
    }

    /**
     * Emits one slot per String and primitive and one or two per nullable Integer, in the order
     * the reader consumes them.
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
        // A null list becomes -1; otherwise its size is written first so the reader knows how many
        // flagged entries to take.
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
        // true is written as 1 and false as 0.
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
        // A null age is a lone -1; an age of 30 becomes 1, 30.
        if (centralTravellerProfileModel.age == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(centralTravellerProfileModel.age);
        }
        parcel.writeString(centralTravellerProfileModel.email);
    }

    /**
     * Must stay in step with readCentralTravellerDocument field for field.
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
     * Android looks up this static CREATOR by name to recreate the wrapper from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    @Override
    public com.zalreto.centraltravellerprofile.model.CentralTravellerUpdateResponse getParcel() {
        // Returns the wrapped or rebuilt response, or null when the parcel began with -1.
        return centralTravellerUpdateResponse;
    }

    public static final class ParcelCreator implements Creator<CentralTravellerUpdateResponse$$Parcelable> {
        @Override
        public CentralTravellerUpdateResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new CentralTravellerUpdateResponse$$Parcelable(parcel);
        }

        @Override
        public CentralTravellerUpdateResponse$$Parcelable[] newArray(int size) {
            // Gives Android a typed array of the requested size with every slot null.
            return new CentralTravellerUpdateResponse$$Parcelable[size];
        }
    }
}
