/*
 * Converts a CricketCommentary, including the viewType and category fields it inherits, to and
 * from an Android Parcel. writeToParcel emits a -1/1 presence flag and then eight fields. The
 * Parcel constructor, reached through CREATOR, reads the flag and then the same eight fields in
 * the same order. Nothing in the parcel names the fields, so the reader and writer must list them
 * identically.
 */
package com.valvaro.cricket.model;

import org.parceler.ParcelWrapper;

@SuppressWarnings("WeakerAccess")
public class CricketCommentary$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<CricketCommentary>
{

  /**
   * Null is written as a lone -1.
   */
  private CricketCommentary cricketCommentary;
  @SuppressWarnings("UnusedDeclaration")
  public final static com.valvaro.cricket.model.CricketCommentary$$Parcelable.CricketCommentaryParcelCreator CREATOR = new com.valvaro.cricket.model.CricketCommentary$$Parcelable.CricketCommentaryParcelCreator();

  public CricketCommentary$$Parcelable(android.os.Parcel parcel) {
    cricketCommentary = ((parcel.readInt() == -1)?null:readcom_valvaro_cricket_model_CricketCommentary(parcel));
  }

  public CricketCommentary$$Parcelable(CricketCommentary commentary) {
    cricketCommentary = commentary;
  }

  @Override
public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (cricketCommentary == null) {
      parcel .writeInt(-1);
    } else {
      parcel .writeInt(1);
      writecom_valvaro_cricket_model_CricketCommentary(cricketCommentary , parcel , flags);
    }
  }

  private CricketCommentary readcom_valvaro_cricket_model_CricketCommentary(android.os.Parcel parcel) {
    CricketCommentary commentary = new CricketCommentary();
    // Reads String, int, String, int, String, String, int, int. id, overs and runs are strings, so
    // they may come back null.
    commentary .comment = parcel .readString();
    commentary .colourCode = parcel .readInt();
    commentary .id = parcel .readString();
    commentary .type = parcel .readInt();
    commentary .overs = parcel .readString();
    commentary .runs = parcel .readString();
    // viewType and category are not declared on CricketCommentary but are inherited, and they are
    // parcelled after its own fields.
    commentary .viewType = parcel .readInt();
    commentary .category = parcel .readInt();
    return commentary;
  }

  private void writecom_valvaro_cricket_model_CricketCommentary(CricketCommentary commentary, android.os.Parcel parcel, int flags) {
    // For comment "x", colourCode 3, id "12", type 1, overs "5.2", runs "4", viewType 0 and
    // category 0, the parcel holds these eight values in this order after the flag 1.
    parcel .writeString(commentary .comment);
    parcel .writeInt(commentary .colourCode);
    parcel .writeString(commentary .id);
    parcel .writeInt(commentary .type);
    parcel .writeString(commentary .overs);
    parcel .writeString(commentary .runs);
    parcel .writeInt(commentary .viewType);
    parcel .writeInt(commentary .category);
  }

  @Override
public int describeContents() {
    return  0;
  }

  @Override
public CricketCommentary getParcel() {
    return cricketCommentary;
  }

  @SuppressWarnings("ParcelCreator")
  public final static class CricketCommentaryParcelCreator
      implements android.os.Parcelable.Creator<com.valvaro.cricket.model.CricketCommentary$$Parcelable>
  {


    @Override
    public com.valvaro.cricket.model.CricketCommentary$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new com.valvaro.cricket.model.CricketCommentary$$Parcelable(parcel);
    }

    @Override
    public com.valvaro.cricket.model.CricketCommentary$$Parcelable[] newArray(int size) {
      return new com.valvaro.cricket.model.CricketCommentary$$Parcelable[size];
    }

  }

}
