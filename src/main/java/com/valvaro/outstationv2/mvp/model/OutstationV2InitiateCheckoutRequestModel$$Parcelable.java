/*
 * Converts an OutstationV2InitiateCheckoutRequestModel, with its nested partner items, selected
 * car, notes and trip detail items, to and from an Android Parcel, and wraps it for Parceler's
 * ParcelWrapper contract. writeToParcel walks the object graph through the private write helpers.
 * The Parcel constructor mirrors that walk with read helpers that must consume the same types in
 * the same order. A nullable object is preceded by an int marker, -1 for null and 1 otherwise. A
 * list is preceded by its size, or by -1 when the list is null.
 */
package com.valvaro.outstationv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class OutstationV2InitiateCheckoutRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<OutstationV2InitiateCheckoutRequestModel> {

  /**
   * The wrapped model may be null; writeToParcel records that as a single -1 marker with nothing
   * after it.
   */
  private OutstationV2InitiateCheckoutRequestModel checkoutRequestModel;

  /**
   * Android finds this field by name when unparcelling, so it must stay public, static and named
   * CREATOR.
   */
  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public static final class ParcelableCreator
      implements Creator<OutstationV2InitiateCheckoutRequestModel$$Parcelable> {
    @Override
    public OutstationV2InitiateCheckoutRequestModel$$Parcelable createFromParcel(Parcel parcel) {
      return new OutstationV2InitiateCheckoutRequestModel$$Parcelable(parcel);
    }

    @Override
    public OutstationV2InitiateCheckoutRequestModel$$Parcelable[] newArray(int size) {
      return new OutstationV2InitiateCheckoutRequestModel$$Parcelable[size];
    }
  }

  /**
   * Any marker other than -1 is taken to mean a model follows, so this must read exactly what
   * writeToParcel wrote first.
   */
  public OutstationV2InitiateCheckoutRequestModel$$Parcelable(Parcel parcel) {
    this.checkoutRequestModel =
        (parcel.readInt() == -1)
            ? null
            : readOutstationV2InitiateCheckoutRequestModel(parcel);
  }

  public OutstationV2InitiateCheckoutRequestModel$$Parcelable(
      OutstationV2InitiateCheckoutRequestModel checkoutRequestModel) {
    this.checkoutRequestModel =
        checkoutRequestModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (checkoutRequestModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeOutstationV2InitiateCheckoutRequestModel(
          checkoutRequestModel,
          parcel,
          flags);
    }
  }

  /**
   * Fields are read in the order the write helper emits them. Reordering one side alone shifts
   * every later value, for example a long being read where a string was written.
   */
  private OutstationV2InitiateCheckoutRequestModel readOutstationV2InitiateCheckoutRequestModel
      (Parcel parcel) {
    List<OutstationV2PartnerMetaDataItem> partnerItems;
    OutstationV2InitiateCheckoutRequestModel
        requestModel =
        new OutstationV2InitiateCheckoutRequestModel();
    requestModel.listingHash = parcel.readString();
    requestModel.cabHash = parcel.readString();
    requestModel.dropTime = parcel.readLong();
    // A negative count restores a null list. A count of 2 reads two entries, each with its own
    // marker, so a null element comes back as a null entry.
    int partnerItemCount = parcel.readInt();
    if (partnerItemCount < 0) {
      partnerItems = null;
    } else {
      partnerItems = new ArrayList<>();
      for (int index = 0; index < partnerItemCount; index++) {
        OutstationV2PartnerMetaDataItem
            partnerItem =
            (parcel.readInt() == -1)
                ? null
                : readOutstationV2PartnerMetaDataItem(parcel);
        partnerItems.add(partnerItem);
      }
    }
    requestModel.partnerMetaDataItemList = partnerItems;
    requestModel.sourceCityName = parcel.readString();
    requestModel.dropLatitude = parcel.readDouble();
    requestModel.pickupTime = parcel.readLong();
    requestModel.pickupAddress = parcel.readString();
    requestModel.dropLongitude = parcel.readDouble();
    // The selected car uses the same -1/1 marker as the top-level model.
    requestModel.selectedCarModel =
        (parcel.readInt() == -1) ? null : readOutstationV2SelectedCarModel(parcel);
    requestModel.pickupLongitude = parcel.readDouble();
    requestModel.destinationCityId = parcel.readLong();
    requestModel.destinationCityName = parcel.readString();
    requestModel.sourceCityId = parcel.readLong();
    requestModel.pickupLatitude = parcel.readDouble();
    return requestModel;
  }

  private OutstationV2PartnerMetaDataItem readOutstationV2PartnerMetaDataItem(Parcel parcel) {
    OutstationV2PartnerMetaDataItem
        partnerItem =
        new OutstationV2PartnerMetaDataItem();
    partnerItem.value = parcel.readString();
    partnerItem.key = parcel.readString();
    return partnerItem;
  }

  private OutstationV2SelectedCarModel readOutstationV2SelectedCarModel(Parcel parcel) {
    List<String> notes;
    List<OutstationV2TripDetailsMetaDataItem> tripDetailsItems;
    OutstationV2SelectedCarModel
        carModel =
        new OutstationV2SelectedCarModel();
    // Notes have no per-item marker, unlike the object lists, because each string goes through
    // writeString and readString directly.
    int noteCount = parcel.readInt();
    if (noteCount < 0) {
      notes = null;
    } else {
      notes = new ArrayList<>();
      for (int index = 0; index < noteCount; index++) {
        String note;
        note = parcel.readString();
        notes.add(note);
      }
    }
    carModel.notesList = notes;
    carModel.finalPricePerKm = parcel.readString();
    carModel.seatCapacity = parcel.readString();
    carModel.partnerCarType = parcel.readString();
    carModel.carType = parcel.readString();
    carModel.partnerLogo = parcel.readString();
    carModel.carImage = parcel.readString();
    carModel.partnerId = parcel.readString();
    // Trip detail items use the same count-then-marker layout as the partner items.
    int tripDetailsCount = parcel.readInt();
    if (tripDetailsCount < 0) {
      tripDetailsItems = null;
    } else {
      tripDetailsItems = new ArrayList<>();
      for (int index = 0; index < tripDetailsCount; index++) {
        OutstationV2TripDetailsMetaDataItem
            tripDetailsItem =
            (parcel.readInt() == -1)
                ? null
                : readOutstationV2TripDetailsMetaDataItem(parcel);
        tripDetailsItems.add(tripDetailsItem);
      }
    }
    carModel.tripDetailsMetaDataItemList = tripDetailsItems;
    carModel.title = parcel.readString();
    carModel.finalEstimateFare = parcel.readString();
    return carModel;
  }

  private OutstationV2TripDetailsMetaDataItem readOutstationV2TripDetailsMetaDataItem(Parcel
      parcel) {
    OutstationV2TripDetailsMetaDataItem
        tripDetailsItem =
        new OutstationV2TripDetailsMetaDataItem();
    tripDetailsItem.chargeType = parcel.readString();
    tripDetailsItem.type = parcel.readString();
    tripDetailsItem.value = parcel.readString();
    tripDetailsItem.key = parcel.readString();
    return tripDetailsItem;
  }

  /**
   * Callers must pass a non-null model; writeToParcel calls this only after writing the 1 marker.
   */
  private void writeOutstationV2InitiateCheckoutRequestModel(
      OutstationV2InitiateCheckoutRequestModel
          requestModel, Parcel parcel, int flags) {
    parcel.writeString(requestModel.listingHash);
    parcel.writeString(requestModel.cabHash);
    parcel.writeLong(requestModel.dropTime);
    if (requestModel.partnerMetaDataItemList == null) {
      parcel.writeInt(-1);
    } else {
      // The size comes before the items so the reader knows how many marker-plus-item entries to
      // consume. An empty list writes just 0 and no items.
      parcel.writeInt(requestModel.partnerMetaDataItemList.size
          ());
      for (OutstationV2PartnerMetaDataItem partnerItem : requestModel.partnerMetaDataItemList) {
        if (partnerItem == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeOutstationV2PartnerMetaDataItem(partnerItem, parcel,
              flags);
        }
      }
    }
    parcel.writeString(requestModel.sourceCityName);
    parcel.writeDouble(requestModel.dropLatitude);
    parcel.writeLong(requestModel.pickupTime);
    parcel.writeString(requestModel.pickupAddress);
    parcel.writeDouble(requestModel.dropLongitude);
    if (requestModel.selectedCarModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeOutstationV2SelectedCarModel(requestModel
          .selectedCarModel, parcel, flags);
    }
    parcel.writeDouble(requestModel.pickupLongitude);
    parcel.writeLong(requestModel.destinationCityId);
    parcel.writeString(requestModel.destinationCityName);
    parcel.writeLong(requestModel.sourceCityId);
    parcel.writeDouble(requestModel.pickupLatitude);
  }

  private void writeOutstationV2PartnerMetaDataItem(OutstationV2PartnerMetaDataItem
      partnerItem, Parcel parcel, int flags) {
    parcel.writeString(partnerItem.value);
    parcel.writeString(partnerItem.key);
  }

  /**
   * Mirrors readOutstationV2SelectedCarModel: the notes list, seven strings, the trip details
   * list, then title and fare.
   */
  private void writeOutstationV2SelectedCarModel(OutstationV2SelectedCarModel
      carModel, Parcel parcel, int flags) {
    if (carModel.notesList == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(carModel.notesList.size());
      for (String note : carModel.notesList) {
        parcel.writeString(note);
      }
    }
    parcel.writeString(carModel.finalPricePerKm);
    parcel.writeString(carModel.seatCapacity);
    parcel.writeString(carModel.partnerCarType);
    parcel.writeString(carModel.carType);
    parcel.writeString(carModel.partnerLogo);
    parcel.writeString(carModel.carImage);
    parcel.writeString(carModel.partnerId);
    if (carModel.tripDetailsMetaDataItemList == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(carModel.tripDetailsMetaDataItemList.size());
      for (OutstationV2TripDetailsMetaDataItem tripDetailsItem : carModel.tripDetailsMetaDataItemList) {
        if (tripDetailsItem == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeOutstationV2TripDetailsMetaDataItem(tripDetailsItem,
              parcel, flags);
        }
      }
    }
    parcel.writeString(carModel.title);
    parcel.writeString(carModel.finalEstimateFare);
  }

  /**
   * The four strings are written in the order readOutstationV2TripDetailsMetaDataItem reads them
   * back.
   */
  private void writeOutstationV2TripDetailsMetaDataItem(OutstationV2TripDetailsMetaDataItem
      tripDetailsItem, Parcel parcel, int flags) {
    parcel.writeString(tripDetailsItem.chargeType);
    parcel.writeString(tripDetailsItem.type);
    parcel.writeString(tripDetailsItem.value);
    parcel.writeString(tripDetailsItem.key);
  }

  /**
   * No file descriptors or other special objects are flattened, so the content mask is 0.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped model, which is null if null was wrapped or unparcelled.
   */
  @Override
  public OutstationV2InitiateCheckoutRequestModel getParcel() {
    return checkoutRequestModel;
  }
}
