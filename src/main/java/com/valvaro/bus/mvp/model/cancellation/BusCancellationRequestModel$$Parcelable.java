/*
 * Lets a BusCancellationRequestModel cross an Android Parcel. writeToParcel adds a presence flag,
 * then writeBusCancellationRequestModel writes the seat list as a count (or -1) followed by one
 * string per seat, then the feedback message, feedback id and ticket id. The Parcel constructor
 * reads these back through read in exactly that order, so a field added to one side must sit at
 * the same position in the other.
 */
package com.valvaro.bus.mvp.model.cancellation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class BusCancellationRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<BusCancellationRequestModel>
{

  private BusCancellationRequestModel busCancellationRequestModel$$0;

  public BusCancellationRequestModel$$Parcelable(Parcel parcel$$5) {
    // a leading -1 marks a null wrapped object
    busCancellationRequestModel$$0 = (parcel$$5 .readInt() == -1)?null:read(parcel$$5);
  }

  /**
   * Wraps an object that is about to be written; the Parcel constructor is the path for reading.
   */
  public BusCancellationRequestModel$$Parcelable(BusCancellationRequestModel busCancellationRequestModel$$2) {
    busCancellationRequestModel$$0 = busCancellationRequestModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    if (busCancellationRequestModel$$0 == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(1);
      writeBusCancellationRequestModel(busCancellationRequestModel$$0, parcel$$0, flags);
    }
  }

  private BusCancellationRequestModel read(Parcel parcel$$2) {
    BusCancellationRequestModel busCancellationRequestModel$$1 = null;
    busCancellationRequestModel$$1 = new BusCancellationRequestModel();
    // A count of -1 means the list was null; 0 gives an empty list, keeping null and empty apart.
    int count$$0 = parcel$$2 .readInt();
    List<String> seatsToCancel;
    if (count$$0 < 0) {
      seatsToCancel = null;
    } else {
      seatsToCancel = new ArrayList<String>();
      for (int i$$2 = 0; i$$2 < count$$0; i$$2++) {
        // Seat strings carry no per-entry flag because Parcel strings can already hold null.
        seatsToCancel .add(parcel$$2 .readString());
      }
    }
    busCancellationRequestModel$$1 .seatsToCancel = seatsToCancel;
    // The three strings must be read in the order they were written: feedbackMsg, feedbackId,
    // ticketId.
    busCancellationRequestModel$$1 .feedbackMsg = parcel$$2 .readString();
    busCancellationRequestModel$$1 .feedbackId = parcel$$2 .readString();
    busCancellationRequestModel$$1 .ticketId = parcel$$2 .readString();
    return busCancellationRequestModel$$1;
  }

  private void writeBusCancellationRequestModel(BusCancellationRequestModel busCancellationRequestModel$$1, Parcel parcel$$1, int flags$$0) {
    {
      List<String> list$$0 = busCancellationRequestModel$$1 .seatsToCancel;
      if (list$$0 == null) {
        parcel$$1 .writeInt(-1);
      } else {
        // For two seats this writes 2 and then both strings, which read consumes as a count and
        // then a loop.
        parcel$$1 .writeInt(list$$0 .size());
        for (String string$$0 : list$$0) {
          parcel$$1 .writeString(string$$0);
        }
      }
    }
    parcel$$1 .writeString(busCancellationRequestModel$$1 .feedbackMsg);
    parcel$$1 .writeString(busCancellationRequestModel$$1 .feedbackId);
    parcel$$1 .writeString(busCancellationRequestModel$$1 .ticketId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BusCancellationRequestModel getParcel() {
    return busCancellationRequestModel$$0;
  }

  /**
   * Android looks this field up by name to rebuild the wrapper from a Parcel.
   */
  public final static ParcelCreator CREATOR = new ParcelCreator();

  public final static class ParcelCreator
      implements Parcelable.Creator<BusCancellationRequestModel$$Parcelable>
  {


    @Override
    public BusCancellationRequestModel$$Parcelable createFromParcel(Parcel parcel$$4) {
      return new BusCancellationRequestModel$$Parcelable(parcel$$4);
    }

    @Override
    public BusCancellationRequestModel$$Parcelable[] newArray(int size) {
      return new BusCancellationRequestModel$$Parcelable[size];
    }

  }

}
