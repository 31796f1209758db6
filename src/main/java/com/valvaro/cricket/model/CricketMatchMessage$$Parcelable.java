/*
 * Turns a CricketMatchMessage into an Android Parcel and builds it back, wrapping it for Parceler.
 * A leading int marker, -1 for null and 1 otherwise, precedes the message. The message body is
 * comment, viewType and category, in that fixed order.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unused")
public class CricketMatchMessage$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cricket.model.CricketMatchMessage> {
  private com.valvaro.cricket.model.CricketMatchMessage cricketMatchMessage;

  /**
   * Reads the marker first; -1 leaves the wrapped object null, and any other value means the
   * message body follows.
   */
  public CricketMatchMessage$$Parcelable(Parcel parcel) {
    cricketMatchMessage = parcel.readInt() == -1 ? null : readCom_valvaro_cricket_model_CricketMatchMessage(parcel);
  }

  public CricketMatchMessage$$Parcelable(com.valvaro.cricket.model.CricketMatchMessage cricketMatchMessage) {
    this.cricketMatchMessage = cricketMatchMessage;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    if (cricketMatchMessage == null) {
      parcel.writeInt(-1);
    } else { 
      parcel.writeInt(1);
      writeCom_valvaro_cricket_model_CricketMatchMessage(cricketMatchMessage, parcel, flags);
    }
  }

  /**
   * Reads comment, viewType, category in the same order the writer emits them; reordering either
   * side would swap viewType and category without error.
   */
  private com.valvaro.cricket.model.CricketMatchMessage readCom_valvaro_cricket_model_CricketMatchMessage(Parcel parcel) {
    com.valvaro.cricket.model.CricketMatchMessage cricketMatchMessage = new com.valvaro.cricket.model.CricketMatchMessage();
    cricketMatchMessage.comment = parcel.readString();
    cricketMatchMessage.viewType = parcel.readInt();
    cricketMatchMessage.category = parcel.readInt();
    return cricketMatchMessage;
  }

  /**
   * Expects a non-null message, since writeToParcel calls this only after its null check.
   */
  private void writeCom_valvaro_cricket_model_CricketMatchMessage(com.valvaro.cricket.model.CricketMatchMessage cricketMatchMessage, Parcel parcel, int flags) {
    parcel.writeString(cricketMatchMessage.comment);
    parcel.writeInt(cricketMatchMessage.viewType);
    parcel.writeInt(cricketMatchMessage.category);
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.valvaro.cricket.model.CricketMatchMessage getParcel() {
    return cricketMatchMessage;
  }

  /**
   * Android looks up this CREATOR field by name when rebuilding the wrapper from a Parcel.
   */
  public static final Creator<CricketMatchMessage$$Parcelable> CREATOR = new Creator<CricketMatchMessage$$Parcelable>() {
    @Override
    public CricketMatchMessage$$Parcelable createFromParcel(Parcel parcel) {
      return new CricketMatchMessage$$Parcelable(parcel);
    }

    @Override
    public CricketMatchMessage$$Parcelable[] newArray(int size) {
      return new CricketMatchMessage$$Parcelable[size];
    }
  };
}
