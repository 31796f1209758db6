/*
 * Flattens a BaseTravellerBottomSheetDataAndMapWrapper into an Android Parcel and builds it back,
 * so the wrapper can go wherever a Parcelable is accepted. writeToParcel walks the wrapper, then
 * each profile model, then each document, writing fields in a fixed order. The Parcel constructor
 * reads them back through readDataAndMapWrapper, readProfileModel and readDocument in exactly the
 * same order. Every nullable object, list and boxed Integer is preceded by a marker int, so the
 * reader and writer must stay in step field by field. getParcel gives the rebuilt wrapper back to
 * Parceler callers.
 */
package com.zalreto.bottomsheet.models;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Holds exactly one wrapper, either handed in for writing or rebuilt from a Parcel. It doubles as
 * the ParcelWrapper through which Parceler unwraps the value.
 */
public class BaseTravellerBottomSheetDataAndMapWrapper$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.bottomsheet.models.BaseTravellerBottomSheetDataAndMapWrapper>
{

    /**
     * The wrapped value. It may be null; a null wrapper round-trips as the single int -1.
     */
    private com.zalreto.bottomsheet.models.BaseTravellerBottomSheetDataAndMapWrapper dataAndMapWrapper;

    /**
     * Reads the leading presence marker first. When it is -1, writeToParcel saw a null wrapper,
     * nothing more was written for it, and the field stays null.
     */
    public BaseTravellerBottomSheetDataAndMapWrapper$$Parcelable(android.os.Parcel parcel) {
        com.zalreto.bottomsheet.models.BaseTravellerBottomSheetDataAndMapWrapper readWrapper;
        if (parcel .readInt() == -1) {
            readWrapper = null;
        } else {
            readWrapper = readDataAndMapWrapper(parcel);
        }
        dataAndMapWrapper = readWrapper;
    }

    /**
     * Used on the writing side. The wrapper is held by reference until writeToParcel runs, so
     * changes made to it before then are what get written.
     */
    public BaseTravellerBottomSheetDataAndMapWrapper$$Parcelable(com.zalreto.bottomsheet.models.BaseTravellerBottomSheetDataAndMapWrapper wrapper) {
        dataAndMapWrapper = wrapper;
    }

    /**
     * Writes the presence marker and then the whole object graph. This layout is exactly what the
     * Parcel constructor expects to read.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // -1 marks a null value, 1 a present one
        if (dataAndMapWrapper == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeDataAndMapWrapper(dataAndMapWrapper, parcel, flags);
        }
    }

    /**
     * Reads the list and then the map, in the order writeDataAndMapWrapper writes them. A negative
     * size gives a null collection and a size of 0 gives an empty one. For example, the ints 2, 1,
     * <profile fields>, -1 rebuild a two-element list whose second item is null.
     */
    private com.zalreto.bottomsheet.models.BaseTravellerBottomSheetDataAndMapWrapper readDataAndMapWrapper(android.os.Parcel parcel) {
        com.zalreto.bottomsheet.models.BaseTravellerBottomSheetDataAndMapWrapper wrapper = new com.zalreto.bottomsheet.models.BaseTravellerBottomSheetDataAndMapWrapper();
        java.util.List<com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel> responseModelList;
        int listSize = parcel .readInt();
        if (listSize < 0) {
            responseModelList = null;
        } else {
            responseModelList = new java.util.ArrayList<com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel>();
            // Each element carries its own marker, so null items keep their position and the list
            // length matches the size that was written.
            for (int i = 0; i < listSize; i++) {
                com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel profileModel;
                if (parcel .readInt() == -1) {
                    profileModel = null;
                } else {
                    profileModel = readProfileModel(parcel);
                }
                responseModelList .add(profileModel);
            }
        }
        wrapper.responseModelList = responseModelList;
        java.util.HashMap<java.lang.Integer, java.lang.Integer> map;
        // The map is laid out as its size, then for each entry a marker plus value for the key,
        // then a marker plus value for the value. After a size of 1, the ints 1, 5, -1 rebuild
        // {5=null}.
        int mapSize = parcel .readInt();
        if (mapSize < 0) {
            map = null;
        } else {
            map = new java.util.HashMap<java.lang.Integer, java.lang.Integer>();
            for (int i = 0; i < mapSize; i++) {
                java.lang.Integer key;
                // Markers are tested with < 0 here, so any non-negative marker counts as present;
                // the writer only ever emits -1 or 1.
                if (parcel .readInt() < 0) {
                    key = null;
                } else {
                    key = parcel .readInt();
                }
                java.lang.Integer value;
                if (parcel .readInt() < 0) {
                    value = null;
                } else {
                    value = parcel .readInt();
                }
                // A null key is accepted because HashMap permits one null key.
                map .put(key, value);
            }
        }
        wrapper.map = map;
        return wrapper;
    }

    /**
     * Rebuilds one profile field by field, in the order writeProfileModel emits them. Strings are
     * read directly, each boxed Integer sits behind a marker, booleans arrive as ints, and the
     * document list is a size followed by marked elements.
     */
    private com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel readProfileModel(android.os.Parcel parcel) {
        com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel model = new com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel();
        java.lang.String lastName = parcel .readString();
        model.lastName = lastName;
        // forCommunication is a primitive int, so it is stored without a marker.
        int forCommunication = parcel .readInt();
        model.forCommunication = forCommunication;
        // gender, like every later boxed Integer, is a marker followed by the value only when the
        // marker is non-negative. A null costs one int and a present value costs two.
        int genderFlag = parcel .readInt();
        java.lang.Integer gender;
        if (genderFlag < 0) {
            gender = null;
        } else {
            gender = parcel .readInt();
        }
        model.gender = gender;
        java.util.List<com.zalreto.centraltravellerprofile.model.CentralTravellerDocument> documents;
        // A count below zero means the document list was null; otherwise each of the count
        // elements carries its own -1 or 1 marker.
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
        // Booleans are written as 1 or 0, and anything other than 1 reads back as false.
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
     * Reads the three strings, the marked documentId and the final string in the order
     * writeDocument writes them.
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
     * Writes the list as -1 for null, or as its size followed by one marked element per item, and
     * then writes the map the same way. This order is what readDataAndMapWrapper consumes.
     */
    private void writeDataAndMapWrapper(com.zalreto.bottomsheet.models.BaseTravellerBottomSheetDataAndMapWrapper wrapper, android.os.Parcel parcel, int flags) {
        if (wrapper .responseModelList == null) {
            parcel .writeInt(-1);
        } else {
            // The reader loops exactly this many times, so the size written here must equal the
            // number of elements the iterator then emits.
            parcel .writeInt(wrapper .responseModelList.size());
            java.util.Iterator<com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel> iterator = wrapper .responseModelList.iterator();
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
        if (wrapper .map == null) {
            parcel .writeInt(-1);
        } else {
            // Key and value are written independently after the size, so each entry takes two to
            // four ints: {5=null} becomes 1, 5, -1.
            parcel .writeInt(wrapper .map.size());
            for (java.util.Map.Entry<java.lang.Integer, java.lang.Integer> entry : wrapper .map.entrySet()) {
                if (entry .getKey() == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    parcel .writeInt(entry .getKey());
                }
                if (entry .getValue() == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    parcel .writeInt(entry .getValue());
                }
            }
        }
    }

    /**
     * The order of writes here is the parcel format. Inserting, removing or reordering a write
     * without the matching change in readProfileModel moves every later read onto the wrong ints.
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
            // Documents follow the same scheme as the outer list: a size, then for each item -1
            // for null or 1 followed by its fields.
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
        // true is written as 1 and false as 0, matching the == 1 test on the read side.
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
     * A document is written as three strings, a marked documentId and a final string; readDocument
     * consumes the same sequence.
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
    public com.zalreto.bottomsheet.models.BaseTravellerBottomSheetDataAndMapWrapper getParcel() {
        return dataAndMapWrapper;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances of this Parcelable
     * from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public static final class ParcelableCreator implements Parcelable.Creator<BaseTravellerBottomSheetDataAndMapWrapper$$Parcelable> {


        @Override
        public BaseTravellerBottomSheetDataAndMapWrapper$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new BaseTravellerBottomSheetDataAndMapWrapper$$Parcelable(parcel);
        }

        @Override
        public BaseTravellerBottomSheetDataAndMapWrapper$$Parcelable[] newArray(int size) {
            return new BaseTravellerBottomSheetDataAndMapWrapper$$Parcelable[size];
        }
    }

}
