/*
 * Lets a LeadGenerationListIntentModel travel in a Parcel. writeToParcel writes a presence flag
 * and then the four string fields. The Parcel constructor, reached through CREATOR, reads the flag
 * and rebuilds the model in the same order. getParcel hands the wrapped model back. readModel and
 * writeModel must keep the order superCategoryId, isLanding, id, type in step, or values end up in
 * the wrong fields.
 */
package com.valvaro.homeservices.homeservices.leadgeneration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LeadGenerationListIntentModel$$Parcelable implements Parcelable, ParcelWrapper<LeadGenerationListIntentModel> {

  private LeadGenerationListIntentModel leadGenerationListIntentModel;

  public LeadGenerationListIntentModel$$Parcelable(LeadGenerationListIntentModel model) {
    leadGenerationListIntentModel = model;
  }

  /**
   * Android finds this static CREATOR field by name when it rebuilds wrappers from a parcel.
   */
  @SuppressWarnings("UnusedDeclaration")
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public LeadGenerationListIntentModel$$Parcelable(Parcel parcel) {
    // -1 marks a null model. Any other int (writeToParcel writes 1) means the four strings follow.
    leadGenerationListIntentModel = parcel.readInt() == -1 ? null : readModel(parcel);
  }

  public int describeContents() {
    // The model holds only strings and no file descriptors, so no special contents are reported.
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    if (leadGenerationListIntentModel == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeModel(leadGenerationListIntentModel, parcel, flags);
    }
  }

  private LeadGenerationListIntentModel readModel(Parcel parcel) {
    LeadGenerationListIntentModel model = new LeadGenerationListIntentModel();
    model.superCategoryId = parcel.readString();
    model.isLanding = parcel.readString();
    model.id = parcel.readString();
    model.type = parcel.readString();
    return model;
  }

  private void writeModel(LeadGenerationListIntentModel model, Parcel parcel, int flags) {
    parcel.writeString(model.superCategoryId);
    parcel.writeString(model.isLanding);
    parcel.writeString(model.id);
    parcel.writeString(model.type);
  }

  @Override
  public LeadGenerationListIntentModel getParcel() {
    return leadGenerationListIntentModel;
  }

  public static final class ParcelCreator implements Parcelable.Creator<LeadGenerationListIntentModel$$Parcelable> {
    @Override
    public LeadGenerationListIntentModel$$Parcelable createFromParcel(Parcel parcel) {
      return new LeadGenerationListIntentModel$$Parcelable(parcel);
    }

    @Override
    public LeadGenerationListIntentModel$$Parcelable[] newArray(int size) {
      return new LeadGenerationListIntentModel$$Parcelable[size];
    }
  }
}
