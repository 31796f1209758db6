/*
 * Parcels a BullionSaveUserDetailsRequest, whose fields are filled through a three-argument
 * constructor rather than by assignment. writeToParcel writes a -1 or 1 marker and then
 * orderCodeId, userName and userEmail. The Parcel constructor, invoked via CREATOR, reads the
 * marker and, when it is not -1, reads the three strings in that order and passes them to the
 * constructor. getParcel exposes the wrapped request.
 */
package com.valvaro.bullion.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BullionSaveUserDetailsRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest> {

  private com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest bullionSaveUserDetailsRequest$$0;

  public BullionSaveUserDetailsRequest$$Parcelable(
    com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest bullionSaveUserDetailsRequest$$2) {
    bullionSaveUserDetailsRequest$$0 = bullionSaveUserDetailsRequest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int i) {
    // Only a non-null request gets its strings written, after a 1 marker; null writes -1 alone.
    if (bullionSaveUserDetailsRequest$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeBullionSaveUserDetailsRequest(bullionSaveUserDetailsRequest$$0, parcel$$0, i);
    }

  }

  private void writeBullionSaveUserDetailsRequest(
    com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest bullionSaveUserDetailsRequest$$3, Parcel parcel$$1,
    int i1) {
    // These three writes fix the order the reader relies on when matching strings to constructor
    // arguments.
    parcel$$1.writeString(bullionSaveUserDetailsRequest$$3.orderCodeId);
    parcel$$1.writeString(bullionSaveUserDetailsRequest$$3.userName);
    parcel$$1.writeString(bullionSaveUserDetailsRequest$$3.userEmail);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the flags are 0.
    return 0;
  }

  @Override
  public com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest getParcel() {
    return bullionSaveUserDetailsRequest$$0;
  }

  /**
   * Android finds this static CREATOR by name to rebuild the wrapper from a Parcel or to allocate
   * arrays.
   */
  public static final Creator<com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest$$Parcelable> CREATOR = new Creator<com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest$$Parcelable>() {
    @Override
    public com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest$$Parcelable createFromParcel(
      Parcel parcel$$2) {
      return new com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest$$Parcelable(parcel$$2);
    }

    @Override
    public com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest$$Parcelable[] newArray(
      int size) {
      return new com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest$$Parcelable[size];
    }
  };

  public BullionSaveUserDetailsRequest$$Parcelable(Parcel parcel$$3) {
    // On -1 the request stays null and nothing else is consumed.
    bullionSaveUserDetailsRequest$$0 = parcel$$3.readInt() == -1 ? null : readBullionSaveUserDetailsRequest(parcel$$3);
  }

  private com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest readBullionSaveUserDetailsRequest(
    Parcel parcel$$4) {
    // Values are held in locals because the request can be built only after all three are read:
    // strings a, b, c written in that order become new BullionSaveUserDetailsRequest(a, b, c),
    // which sets orderCodeId, userName and userEmail.
    java.lang.String string$$0;
    java.lang.String string$$1;
    string$$0 = parcel$$4.readString();
    java.lang.String string$$2;
    string$$1 = parcel$$4.readString();
    string$$2 = parcel$$4.readString();
    com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest bullionSaveUserDetailsRequest$$1 = new com.valvaro.bullion.model.request.BullionSaveUserDetailsRequest(
      string$$0, string$$1, string$$2);
    return bullionSaveUserDetailsRequest$$1;
  }
}
