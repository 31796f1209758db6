/*
 * Flattens an OutstationV2ListingResponseModel into an Android Parcel and rebuilds it on the other
 * side. That includes everything it holds: its filters with their attributes, its cars with their
 * trip-detail, partner and note lists, and the sort block with its attributes. writeToParcel calls
 * the write helpers in a fixed field order, and the parcel constructor, reached through CREATOR,
 * calls the matching read helpers in that same order, because a Parcel keeps no field names. Null
 * objects and lists are flagged with a leading -1, and lists otherwise with their size, so nulls
 * survive the round trip. The one wrapped model is the only state, and getParcel hands it back.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

/**
 * Implements ParcelWrapper so Parceler-aware code can take the plain model back out, and
 * Parcelable so Android can carry the model inside a Bundle or Intent extra.
 */
public class OutstationV2ListingResponseModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel>
{

    /**
     * The wrapped model. It may be null; both directions encode that with the leading -1 marker
     * instead of failing.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel responseModel;

    /**
     * Used through CREATOR when Android unparcels this wrapper. The leading int has to be read
     * before anything else because writeToParcel always writes it first. -1 yields a null model;
     * any other value means the model fields follow.
     */
    public OutstationV2ListingResponseModel$$Parcelable(android.os.Parcel parcel) {
        if (parcel .readInt() == -1) {
            responseModel = null;
        } else {
            responseModel = readOutstationV2ListingResponseModel(parcel);
        }
    }

    /**
     * Only stores the reference, and the model is not read until writeToParcel runs, so changes
     * made to it before then end up in the parcel.
     */
    public OutstationV2ListingResponseModel$$Parcelable(com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel model) {
        responseModel = model;
    }

    /**
     * Writes one marker int and then, for a non-null model, every field through
     * writeOutstationV2ListingResponseModel. The reading constructor must consume exactly the same
     * sequence of values.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // -1 marks a null value, 1 a present one
        if (responseModel == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeOutstationV2ListingResponseModel(responseModel, parcel, flags);
        }
    }

    /**
     * Reads values in the exact order writeOutstationV2ListingResponseModel wrote them: three
     * strings, the filter list, emptyListMessage, the car list, offerText, then the optional sort
     * block. Adding, removing or swapping a field on one side only shifts every later read onto
     * the wrong values.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel readOutstationV2ListingResponseModel(android.os.Parcel parcel) {
        com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel model;
        // Starts as null, so a -1 marker in front of the sort block leaves the model's sortData
        // null.
        com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel sortData = null;
        model = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel();
        model .infoText = parcel .readString();
        model .listingHash = parcel .readString();
        model .currencyField = parcel .readString();
        // A negative count stands for a null list, which keeps null apart from empty: a count of 0
        // gives a new empty ArrayList.
        int filterCount = parcel .readInt();
        List<com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel> filterList;
        if (filterCount < 0) {
            filterList = null;
        } else {
            filterList = new ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel>();
            for (int i = 0; i < filterCount; i++) {
                com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel filter = null;
                // Each element carries its own presence marker, so null entries keep their place.
                // For example, the values 2, 1, <filter fields>, -1 read back as a two-element
                // list whose second entry is null. Any value other than -1 counts as present.
                if (parcel .readInt() != -1) {
                    filter = readOutstationV2ListingFilterResponseModel(parcel);
                }
                filterList .add(filter);
            }
        }
        model .filterData = filterList;
        model .emptyListMessage = parcel .readString();
        // Uses the same count and per-element marker scheme as the filter list; each car's fields
        // follow its 1 marker.
        int carCount = parcel .readInt();
        List<com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData> carList;
        if (carCount < 0) {
            carList = null;
        } else {
            carList = new ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData>();
            for (int i = 0; i < carCount; i++) {
                com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData car = null;
                if (parcel .readInt() != -1) {
                    car = readOutstationV2CarListingData(parcel);
                }
                carList .add(car);
            }
        }
        model .carList = carList;
        model .offerText = parcel .readString();
        // A single nested object, so only a marker comes before it and no count.
        if (parcel .readInt() != -1) {
            sortData = readOutstationV2ListingSortResponseModel(parcel);
        }
        model .sortData = sortData;
        return model;
    }

    /**
     * Reads filterTitle, then the attribute list with per-element markers, then filterType last,
     * mirroring writeOutstationV2ListingFilterResponseModel.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel readOutstationV2ListingFilterResponseModel(android.os.Parcel parcel) {
        com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel filter;
        filter = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel();
        filter .filterTitle = parcel .readString();
        int attributeCount = parcel .readInt();
        List<com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute> attributeList;
        if (attributeCount < 0) {
            attributeList = null;
        } else {
            attributeList = new ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute>();
            for (int i = 0; i < attributeCount; i++) {
                com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute attribute = null;
                if (parcel .readInt() != -1) {
                    attribute = readOutstationV2ListingFilterAttribute(parcel);
                }
                attributeList .add(attribute);
            }
        }
        filter .filterAttributeList = attributeList;
        filter .filterType = parcel .readInt();
        return filter;
    }

    private com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute readOutstationV2ListingFilterAttribute(android.os.Parcel parcel) {
        com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute attribute;
        attribute = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute();
        attribute .filterItemId = parcel .readInt();
        // Booleans travel as ints; only exactly 1 reads back as true, matching the 1 or 0 that the
        // write side stores.
        attribute .isSelected = parcel .readInt() == 1;
        attribute .attributeText = parcel .readString();
        attribute .imageUrlString = parcel .readString();
        attribute .priceText = parcel .readString();
        return attribute;
    }

    /**
     * Reads the longest record in the tree and must match writeOutstationV2CarListingData field
     * for field. The order is six leading values, the trip-details list, the partner list, title,
     * the notes list, nine strings, isPreferredCab, and two final strings.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData readOutstationV2CarListingData(android.os.Parcel parcel) {
        com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData data;
        data = new com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData();
        data .cabHash = parcel .readString();
        data .partnerLogo = parcel .readString();
        data .isCheapestCab = parcel .readInt() == 1;
        data .estimatedFare = parcel .readString();
        data .discount = parcel .readString();
        data .cabAlert = parcel .readString();
        int tripDetailsCount = parcel .readInt();
        List<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem> tripDetailsList;
        if (tripDetailsCount < 0) {
            tripDetailsList = null;
        } else {
            tripDetailsList = new ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem>();
            for (int i = 0; i < tripDetailsCount; i++) {
                com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem tripDetailsItem = null;
                if (parcel .readInt() != -1) {
                    tripDetailsItem = readOutstationV2TripDetailsMetaDataItem(parcel);
                }
                tripDetailsList .add(tripDetailsItem);
            }
        }
        data .tripDetailsMetaDataItemList = tripDetailsList;
        int partnerCount = parcel .readInt();
        List<com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem> partnerList;
        if (partnerCount < 0) {
            partnerList = null;
        } else {
            partnerList = new ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem>();
            for (int i = 0; i < partnerCount; i++) {
                com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem partnerItem = null;
                if (parcel .readInt() != -1) {
                    partnerItem = readOutstationV2PartnerMetaDataItem(parcel);
                }
                partnerList .add(partnerItem);
            }
        }
        data .partnerMetaDataItemList = partnerList;
        data .title = parcel .readString();
        int noteCount = parcel .readInt();
        List<String> notes;
        if (noteCount < 0) {
            notes = null;
        } else {
            notes = new ArrayList<String>();
            // String entries carry no presence marker: readString returns null where writeString
            // stored a null, so the count alone drives this loop.
            for (int i = 0; i < noteCount; i++) {
                String note;
                note = parcel .readString();
                notes .add(note);
            }
        }
        data .notesList = notes;
        data .finalPricePerKm = parcel .readString();
        data .seatCapacity = parcel .readString();
        data .partnerCarType = parcel .readString();
        data .carType = parcel .readString();
        data .carImage = parcel .readString();
        data .pricePerKm = parcel .readString();
        data .partnerId = parcel .readString();
        data .socialProof = parcel .readString();
        data .finalEstimateFare = parcel .readString();
        data .isPreferredCab = parcel .readInt() == 1;
        data .partnerLocalityId = parcel .readString();
        data .type = parcel .readString();
        return data;
    }

    /**
     * Reads chargeType, type, value, key in the same order
     * writeOutstationV2TripDetailsMetaDataItem uses. All four are strings, so a mismatch would not
     * fail; it would only put values into the wrong fields.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem readOutstationV2TripDetailsMetaDataItem(android.os.Parcel parcel) {
        com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem item;
        item = new com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem();
        item .chargeType = parcel .readString();
        item .type = parcel .readString();
        item .value = parcel .readString();
        item .key = parcel .readString();
        return item;
    }

    /**
     * value is read before key, as the writer stores them; swapping the two lines would silently
     * exchange the fields.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem readOutstationV2PartnerMetaDataItem(android.os.Parcel parcel) {
        com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem item;
        item = new com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem();
        item .value = parcel .readString();
        item .key = parcel .readString();
        return item;
    }

    /**
     * Reads the int sortingType first, then the attribute list, then sortingTitle last, matching
     * writeOutstationV2ListingSortResponseModel.
     */
    private com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel readOutstationV2ListingSortResponseModel(android.os.Parcel parcel) {
        com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel sortModel;
        sortModel = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel();
        sortModel .sortingType = parcel .readInt();
        int attributeCount = parcel .readInt();
        List<com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute> attributeList;
        if (attributeCount < 0) {
            attributeList = null;
        } else {
            attributeList = new ArrayList<com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute>();
            for (int i = 0; i < attributeCount; i++) {
                com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute attribute = null;
                if (parcel .readInt() != -1) {
                    attribute = readOutstationSortingAttribute(parcel);
                }
                attributeList .add(attribute);
            }
        }
        sortModel .outstationSortingAttributeList = attributeList;
        sortModel .sortingTitle = parcel .readString();
        return sortModel;
    }

    private com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute readOutstationSortingAttribute(android.os.Parcel parcel) {
        com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute attribute;
        attribute = new com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute();
        attribute .sortByText = parcel .readString();
        attribute .sortItemId = parcel .readInt();
        // Only 1 reads back as true; the writer stores 1 or 0.
        attribute .isSelectedAttribute = parcel .readInt() == 1;
        attribute .sortingTypeImageUrl = parcel .readString();
        return attribute;
    }

    /**
     * Writes the model's fields in the order readOutstationV2ListingResponseModel reads them.
     * Plain strings go straight to writeString, which accepts null. Lists and the sort block get a
     * -1, a size or a 1 marker first.
     */
    private void writeOutstationV2ListingResponseModel(com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel model, android.os.Parcel parcel, int flags) {
        parcel .writeString(model .infoText);
        parcel .writeString(model .listingHash);
        parcel .writeString(model .currencyField);
        if (model .filterData == null) {
            parcel .writeInt(-1);
        } else {
            // Writing the size ahead of the elements lets the reader know how often to loop. For
            // example, a three-filter list writes 3 and then, for each filter, a 1 or -1 marker
            // followed by its fields when present.
            parcel .writeInt(model .filterData.size());
            for (com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel filter : model .filterData) {
                if (filter == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeOutstationV2ListingFilterResponseModel(filter, parcel, flags);
                }
            }
        }
        parcel .writeString(model .emptyListMessage);
        // A null car list becomes -1, so the reader sets carList to null rather than to an empty
        // list.
        if (model .carList == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(model .carList.size());
            for (com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData car : model .carList) {
                if (car == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeOutstationV2CarListingData(car, parcel, flags);
                }
            }
        }
        parcel .writeString(model .offerText);
        // sortData is optional: it is written as -1 when absent, otherwise as 1 followed by the
        // sort block.
        if (model .sortData == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeOutstationV2ListingSortResponseModel(model .sortData, parcel, flags);
        }
    }

    /**
     * Writes filterTitle, the attribute list, then filterType, matching
     * readOutstationV2ListingFilterResponseModel.
     */
    private void writeOutstationV2ListingFilterResponseModel(com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel filter, android.os.Parcel parcel, int flags) {
        parcel .writeString(filter .filterTitle);
        if (filter .filterAttributeList == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(filter .filterAttributeList.size());
            for (com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute attribute : filter .filterAttributeList) {
                if (attribute == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeOutstationV2ListingFilterAttribute(attribute, parcel, flags);
                }
            }
        }
        parcel .writeInt(filter .filterType);
    }

    private void writeOutstationV2ListingFilterAttribute(com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterAttribute attribute, android.os.Parcel parcel, int flags) {
        parcel .writeInt(attribute .filterItemId);
        // Stores the boolean as 1 or 0, which readOutstationV2ListingFilterAttribute turns back
        // with == 1.
        parcel .writeInt((attribute .isSelected)?1 :0);
        parcel .writeString(attribute .attributeText);
        parcel .writeString(attribute .imageUrlString);
        parcel .writeString(attribute .priceText);
    }

    /**
     * Writes a car record in the order readOutstationV2CarListingData expects. The notes list is
     * the only list here whose elements get no marker, because its strings go through writeString
     * directly.
     */
    private void writeOutstationV2CarListingData(com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData data, android.os.Parcel parcel, int flags) {
        parcel .writeString(data .cabHash);
        parcel .writeString(data .partnerLogo);
        parcel .writeInt((data .isCheapestCab)?1 :0);
        parcel .writeString(data .estimatedFare);
        parcel .writeString(data .discount);
        parcel .writeString(data .cabAlert);
        if (data .tripDetailsMetaDataItemList == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(data .tripDetailsMetaDataItemList.size());
            for (com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem tripDetailsItem : data .tripDetailsMetaDataItemList) {
                if (tripDetailsItem == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeOutstationV2TripDetailsMetaDataItem(tripDetailsItem, parcel, flags);
                }
            }
        }
        if (data .partnerMetaDataItemList == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(data .partnerMetaDataItemList.size());
            for (com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem partnerItem : data .partnerMetaDataItemList) {
                if (partnerItem == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeOutstationV2PartnerMetaDataItem(partnerItem, parcel, flags);
                }
            }
        }
        parcel .writeString(data .title);
        if (data .notesList == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(data .notesList.size());
            // Null notes are passed as they are; writeString records them, so readString returns
            // null at the same index.
            for (String note : data .notesList) {
                parcel .writeString(note);
            }
        }
        parcel .writeString(data .finalPricePerKm);
        parcel .writeString(data .seatCapacity);
        parcel .writeString(data .partnerCarType);
        parcel .writeString(data .carType);
        parcel .writeString(data .carImage);
        parcel .writeString(data .pricePerKm);
        parcel .writeString(data .partnerId);
        parcel .writeString(data .socialProof);
        parcel .writeString(data .finalEstimateFare);
        parcel .writeInt((data .isPreferredCab)?1 :0);
        parcel .writeString(data .partnerLocalityId);
        parcel .writeString(data .type);
    }

    private void writeOutstationV2TripDetailsMetaDataItem(com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsMetaDataItem item, android.os.Parcel parcel, int flags) {
        parcel .writeString(item .chargeType);
        parcel .writeString(item .type);
        parcel .writeString(item .value);
        parcel .writeString(item .key);
    }

    private void writeOutstationV2PartnerMetaDataItem(com.valvaro.outstationv2.mvp.model.OutstationV2PartnerMetaDataItem item, android.os.Parcel parcel, int flags) {
        // value goes before key, the order readOutstationV2PartnerMetaDataItem reads them.
        parcel .writeString(item .value);
        parcel .writeString(item .key);
    }

    /**
     * Writes the sort block as sortingType, the attribute list with per-element markers, and
     * sortingTitle last.
     */
    private void writeOutstationV2ListingSortResponseModel(com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel sortModel, android.os.Parcel parcel, int flags) {
        parcel .writeInt(sortModel .sortingType);
        if (sortModel .outstationSortingAttributeList == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(sortModel .outstationSortingAttributeList.size());
            for (com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute attribute : sortModel .outstationSortingAttributeList) {
                if (attribute == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeOutstationSortingAttribute(attribute, parcel, flags);
                }
            }
        }
        parcel .writeString(sortModel .sortingTitle);
    }

    private void writeOutstationSortingAttribute(com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel.OutstationSortingAttribute attribute, android.os.Parcel parcel, int flags) {
        parcel .writeString(attribute .sortByText);
        parcel .writeInt(attribute .sortItemId);
        // Stored as 1 or 0 for the == 1 check on the read side.
        parcel .writeInt((attribute .isSelectedAttribute)?1 :0);
        parcel .writeString(attribute .sortingTypeImageUrl);
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped model. It is null when the wrapper was built from null, or from a parcel
     * whose leading marker was -1.
     */
    @Override
    public com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel getParcel() {
        return responseModel;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the wrapper from a
     * Parcel; without it, unparcelling throws.
     */
    public final static OutstationV2ListingResponseModel$$Parcelable.Creator CREATOR = (new OutstationV2ListingResponseModel$$Parcelable.Creator());

    public static final class Creator
        implements android.os.Parcelable.Creator<OutstationV2ListingResponseModel$$Parcelable>
    {


        @Override
        public OutstationV2ListingResponseModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Delegates to the reading constructor, so all decoding stays in one place.
            return new OutstationV2ListingResponseModel$$Parcelable(parcel);
        }

        @Override
        public OutstationV2ListingResponseModel$$Parcelable[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // needs for typed array unparcelling.
            return new OutstationV2ListingResponseModel$$Parcelable[size] ;
        }

    }


}
