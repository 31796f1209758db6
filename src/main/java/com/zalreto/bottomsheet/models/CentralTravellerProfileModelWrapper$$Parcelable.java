/*
 * Flattens a CentralTravellerProfileModelWrapper into an Android Parcel and builds it back.
 * writeToParcel writes a presence marker, the optional errorType, then the profile list, where
 * each profile carries its documents. The Parcel constructor reads the same ints and strings back
 * through readProfileModelWrapper, readProfileModel and readDocument in matching order. Nulls are
 * encoded as -1 markers ahead of objects, lists and boxed Integers, so any change to one side's
 * field order must be mirrored on the other.
 */
package com.zalreto.bottomsheet.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Holds one wrapper, either supplied for writing or rebuilt from a Parcel, and exposes it through
 * Parceler's ParcelWrapper.
 */
public class CentralTravellerProfileModelWrapper$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper>
{

    /**
     * The wrapped value. It may be null; a null wrapper is written as the single int -1.
     */
    private com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper profileModelWrapper;

    /**
     * A leading -1 means a null wrapper was written and nothing else follows for it.
     */
    public CentralTravellerProfileModelWrapper$$Parcelable(android.os.Parcel parcel) {
        com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper readWrapper;
        if (parcel .readInt() == -1) {
            readWrapper = null;
        } else {
            readWrapper = readProfileModelWrapper(parcel);
        }
        profileModelWrapper = readWrapper;
    }

    /**
     * Used on the writing side. The wrapper is held by reference and serialized only when
     * writeToParcel runs.
     */
    public CentralTravellerProfileModelWrapper$$Parcelable(com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper wrapper) {
        profileModelWrapper = wrapper;
    }

    /**
     * Writes the presence marker and then the wrapper body in the layout the Parcel constructor
     * reads.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // -1 marks a null value, 1 a present one
        if (profileModelWrapper == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeProfileModelWrapper(profileModelWrapper, parcel, flags);
        }
    }

    /**
     * Reads errorType and then the list, matching writeProfileModelWrapper. For example, errorType
     * 3 with an empty list arrives as 1, 3, 0, and a wrapper with both fields null arrives as -1,
     * -1.
     */
    private com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper readProfileModelWrapper(android.os.Parcel parcel) {
        com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper wrapper = new com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper();
        int errorTypeFlag = parcel .readInt();
        java.lang.Integer errorType;
        // Any negative marker means null; only a non-negative marker is followed by the value int.
        if (errorTypeFlag < 0) {
            errorType = null;
        } else {
            errorType = parcel .readInt();
        }
        wrapper.errorType = errorType;
        java.util.List<com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel> list;
        int listSize = parcel .readInt();
        // A negative size restores a null list, and 0 restores an empty list.
        if (listSize < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel>();
            for (int i = 0; i < listSize; i++) {
                com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel profileModel;
                // Each element has its own marker, so null items keep their position in the list.
                if (parcel .readInt() == -1) {
                    profileModel = null;
                } else {
                    profileModel = readProfileModel(parcel);
                }
                list .add(profileModel);
            }
        }
        wrapper.list = list;
        return wrapper;
    }

    /**
     * Rebuilds a profile in the exact order writeProfileModel writes it: strings directly, boxed
     * Integers behind a marker, booleans as 1 or 0, and documents as a count followed by marked
     * entries.
     */
    private com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel readProfileModel(android.os.Parcel parcel) {
        com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel model = new com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel();
        java.lang.String lastName = parcel .readString();
        model.lastName = lastName;
        // A primitive int with no marker, because it can never be null.
        int forCommunication = parcel .readInt();
        model.forCommunication = forCommunication;
        // A null gender takes one int (-1), and a present gender takes two, such as 1 then the
        // value.
        int genderFlag = parcel .readInt();
        java.lang.Integer gender;
        if (genderFlag < 0) {
            gender = null;
        } else {
            gender = parcel .readInt();
        }
        model.gender = gender;
        java.util.List<com.zalreto.centraltravellerprofile.model.CentralTravellerDocument> documents;
        // A count below zero means the document list was null; otherwise each document carries its
        // own -1 or 1 marker.
        int documentCount = parcel .readInt();
        if (documentCount < 0) {
            documents = null;
        } else {
            documents = new java.util.ArrayList<com.zalreto.centraltravellerprofile.model.CentralTravellerDocument>();
            for (int i = 0; i < documentCount; i++) {
                com.zalreto.centraltravellerprofile.model.CentralTravellerDocument document;
                if (parcel .readInt() == -1) {
                    document = null;
                } else {
                    document = readDocument(parcel);
                }
                documents .add(document);
            }
        }
        model.documents = documents;
        java.lang.String mobile = parcel .readString();
        model.mobile = mobile;
        int oldIdFlag = parcel .readInt();
        java.lang.Integer oldId;
        if (oldIdFlag < 0) {
            oldId = null;
        } else {
            oldId = parcel .readInt();
        }
        model.oldId = oldId;
        int userIdFlag = parcel .readInt();
        java.lang.Integer userId;
        if (userIdFlag < 0) {
            userId = null;
        } else {
            userId = parcel .readInt();
        }
        model.userId = userId;
        // Only the int 1 reads back as true; the writer emits 1 or 0.
        boolean isChecked = parcel .readInt() == 1;
        model.isChecked = isChecked;
        java.lang.String salutationDisplay = parcel .readString();
        model.salutationDisplay = salutationDisplay;
        java.lang.String firstName = parcel .readString();
        model.firstName = firstName;
        int informationCompleteFlag = parcel .readInt();
        java.lang.Integer informationComplete;
        if (informationCompleteFlag < 0) {
            informationComplete = null;
        } else {
            informationComplete = parcel .readInt();
        }
        model.informationComplete = informationComplete;
        java.lang.String nationality = parcel .readString();
        model.nationality = nationality;
        java.lang.String dob = parcel .readString();
        model.dob = dob;
        boolean isSelected = parcel .readInt() == 1;
        model.isSelected = isSelected;
        int selfFlag = parcel .readInt();
        java.lang.Integer self;
        if (selfFlag < 0) {
            self = null;
        } else {
            self = parcel .readInt();
        }
        model.self = self;
        int idFlag = parcel .readInt();
        java.lang.Integer id;
        if (idFlag < 0) {
            id = null;
        } else {
            id = parcel .readInt();
        }
        model.id = id;
        java.lang.String salutation = parcel .readString();
        model.salutation = salutation;
        int categoryIdFlag = parcel .readInt();
        java.lang.Integer categoryId;
        if (categoryIdFlag < 0) {
            categoryId = null;
        } else {
            categoryId = parcel .readInt();
        }
        model.categoryId = categoryId;
        int ageFlag = parcel .readInt();
        java.lang.Integer age;
        if (ageFlag < 0) {
            age = null;
        } else {
            age = parcel .readInt();
        }
        model.age = age;
        java.lang.String email = parcel .readString();
        model.email = email;
        return model;
    }

    /**
     * Reads the three strings, the marked documentId and the final string in writeDocument's
     * order.
     */
    private com.zalreto.centraltravellerprofile.model.CentralTravellerDocument readDocument(android.os.Parcel parcel) {
        com.zalreto.centraltravellerprofile.model.CentralTravellerDocument document = new com.zalreto.centraltravellerprofile.model.CentralTravellerDocument();
        java.lang.String expiryDate = parcel .readString();
        document.expiryDate = expiryDate;
        java.lang.String issuingAuthority = parcel .readString();
        document.issuingAuthority = issuingAuthority;
        java.lang.String identityType = parcel .readString();
        document.identityType = identityType;
        int documentIdFlag = parcel .readInt();
        java.lang.Integer documentId;
        if (documentIdFlag < 0) {
            documentId = null;
        } else {
            documentId = parcel .readInt();
        }
        document.documentId = documentId;
        java.lang.String identityValue = parcel .readString();
        document.identityValue = identityValue;
        return document;
    }

    /**
     * Writes errorType as a marker plus value, then the list as -1 or its size followed by one
     * marked element per item.
     */
    private void writeProfileModelWrapper(com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper wrapper, android.os.Parcel parcel, int flags) {
        if (wrapper .errorType == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(wrapper .errorType);
        }
        if (wrapper .list == null) {
            parcel .writeInt(-1);
        } else {
            // The reader loops exactly this many times, so this size must match the number of
            // elements the iterator yields.
            parcel .writeInt(wrapper .list.size());
            java.util.Iterator<com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel> iterator = wrapper .list.iterator();
            while (iterator .hasNext()) {
                com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel model = ((com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel)iterator .next());
                if (model == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeProfileModel(model, parcel, flags);
                }
            }
        }
    }

    /**
     * The order of writes is the wire format. Any change here needs the same change in
     * readProfileModel, or every later field is read from the wrong position.
     */
    private void writeProfileModel(com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel model, android.os.Parcel parcel, int flags) {
        parcel .writeString(model .lastName);
        parcel .writeInt(model .forCommunication);
        if (model .gender == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(model .gender);
        }
        if (model .documents == null) {
            parcel .writeInt(-1);
        } else {
            // Each document is preceded by -1 when null, or by 1 followed by its fields.
            parcel .writeInt(model .documents.size());
            java.util.Iterator<com.zalreto.centraltravellerprofile.model.CentralTravellerDocument> iterator = model .documents.iterator();
            while (iterator .hasNext()) {
                com.zalreto.centraltravellerprofile.model.CentralTravellerDocument document = ((com.zalreto.centraltravellerprofile.model.CentralTravellerDocument)iterator .next());
                if (document == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeDocument(document, parcel, flags);
                }
            }
        }
        parcel .writeString(model .mobile);
        if (model .oldId == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(model .oldId);
        }
        if (model .userId == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(model .userId);
        }
        // Booleans go out as 1 or 0 because the reader tests for == 1.
        parcel .writeInt(model .isChecked ? 1 : 0);
        parcel .writeString(model .salutationDisplay);
        parcel .writeString(model .firstName);
        if (model .informationComplete == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(model .informationComplete);
        }
        parcel .writeString(model .nationality);
        parcel .writeString(model .dob);
        parcel .writeInt(model .isSelected ? 1 : 0);
        if (model .self == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(model .self);
        }
        if (model .id == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(model .id);
        }
        parcel .writeString(model .salutation);
        if (model .categoryId == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(model .categoryId);
        }
        if (model .age == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(model .age);
        }
        parcel .writeString(model .email);
    }

    /**
     * Three strings, a marked documentId and a final string, which is the sequence readDocument
     * expects.
     */
    private void writeDocument(com.zalreto.centraltravellerprofile.model.CentralTravellerDocument document, android.os.Parcel parcel, int flags) {
        parcel .writeString(document .expiryDate);
        parcel .writeString(document .issuingAuthority);
        parcel .writeString(document .identityType);
        if (document .documentId == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            parcel .writeInt(document .documentId);
        }
        parcel .writeString(document .identityValue);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the held wrapper, which is null when a null wrapper was written.
     */
    @Override
    public com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper getParcel() {
        return profileModelWrapper;
    }

    /**
     * Android requires this public static field named CREATOR to rebuild the Parcelable from a
     * Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Parcelable.Creator<CentralTravellerProfileModelWrapper$$Parcelable> {


        @Override
        public CentralTravellerProfileModelWrapper$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new CentralTravellerProfileModelWrapper$$Parcelable(parcel);
        }

        @Override
        public CentralTravellerProfileModelWrapper$$Parcelable[] newArray(int size) {
            return new CentralTravellerProfileModelWrapper$$Parcelable[size];
        }
    }

}
