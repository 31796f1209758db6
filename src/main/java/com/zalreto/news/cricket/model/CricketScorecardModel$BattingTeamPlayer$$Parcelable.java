/*
 * Parcels one CricketScorecardModelBattingTeamPlayer on its own. writeToParcel writes a -1 or 1
 * presence marker and then nine values through writeBattingTeamPlayer, and the Parcel constructor
 * reads the marker and then the same nine values through readBattingTeamPlayer. The player layout
 * is the same as the one the team and scorecard wrappers use for each list element.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps a single player, which may be null, for sending through a Parcel.
 */
public class CricketScorecardModel$BattingTeamPlayer$$Parcelable
implements Parcelable, ParcelWrapper<CricketScorecardModel.CricketScorecardModelBattingTeamPlayer> {
  /**
   * Holds the wrapped player; it is null after reading a -1 marker or after wrapping null.
   */
  private CricketScorecardModel.CricketScorecardModelBattingTeamPlayer battingTeamPlayer;
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public CricketScorecardModel$BattingTeamPlayer$$Parcelable(CricketScorecardModel.CricketScorecardModelBattingTeamPlayer cricketScorecardModelBattingTeamPlayer) {
    this.battingTeamPlayer = cricketScorecardModelBattingTeamPlayer;
  }

  /**
   * A -1 marker yields null; any other value means a player body follows in the stream.
   */
  public CricketScorecardModel$BattingTeamPlayer$$Parcelable(Parcel parcel) {
    this.battingTeamPlayer = parcel.readInt() == -1 ? null : this.readBattingTeamPlayer(parcel);
  }

  private CricketScorecardModel.CricketScorecardModelBattingTeamPlayer readBattingTeamPlayer(Parcel parcel) {
    // The first string goes to the constructor rather than to a field; it is the value written
    // from field h.
    CricketScorecardModel.CricketScorecardModelBattingTeamPlayer cricketScorecardModelBattingTeamPlayer = new CricketScorecardModel.CricketScorecardModelBattingTeamPlayer(parcel.readString());
    cricketScorecardModelBattingTeamPlayer.g = parcel.readString();
    cricketScorecardModelBattingTeamPlayer.a = parcel.readInt();
    cricketScorecardModelBattingTeamPlayer.c = parcel.readInt();
    cricketScorecardModelBattingTeamPlayer.d = parcel.readString();
    // Only 1 turns back into true; the writer uses 0 for false.
    cricketScorecardModelBattingTeamPlayer.f = parcel.readInt() == 1;
    cricketScorecardModelBattingTeamPlayer.e = parcel.readInt();
    cricketScorecardModelBattingTeamPlayer.i = parcel.readInt();
    cricketScorecardModelBattingTeamPlayer.b = parcel.readInt();
    return cricketScorecardModelBattingTeamPlayer;
  }

  /**
   * Writes strings h and g, ints a and c, string d, boolean f as an int, then ints e, i, b. The
   * reader depends on this exact sequence of types.
   */
  private void writeBattingTeamPlayer(CricketScorecardModel.CricketScorecardModelBattingTeamPlayer cricketScorecardModelBattingTeamPlayer, Parcel parcel, int flags) {
    parcel.writeString(cricketScorecardModelBattingTeamPlayer.h);
    parcel.writeString(cricketScorecardModelBattingTeamPlayer.g);
    parcel.writeInt(cricketScorecardModelBattingTeamPlayer.a);
    parcel.writeInt(cricketScorecardModelBattingTeamPlayer.c);
    parcel.writeString(cricketScorecardModelBattingTeamPlayer.d);
    parcel.writeInt(cricketScorecardModelBattingTeamPlayer.f ? 1 : 0);
    parcel.writeInt(cricketScorecardModelBattingTeamPlayer.e);
    parcel.writeInt(cricketScorecardModelBattingTeamPlayer.i);
    parcel.writeInt(cricketScorecardModelBattingTeamPlayer.b);
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  public int describeContents() {
    return 0;
  }

  public CricketScorecardModel.CricketScorecardModelBattingTeamPlayer getParcel() {
    return this.battingTeamPlayer;
  }

  /**
   * Writes -1 for null, or otherwise 1 followed by the player's nine values.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    if (this.battingTeamPlayer == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      this.writeBattingTeamPlayer(this.battingTeamPlayer, parcel, flags);
    }
  }

  /**
   * The framework uses this to rebuild wrappers from a parcel and to size arrays of them.
   */
  public static final class ParcelCreator implements Parcelable.Creator<CricketScorecardModel$BattingTeamPlayer$$Parcelable> {

    public CricketScorecardModel$BattingTeamPlayer$$Parcelable createFromParcel(Parcel parcel) {
      return new CricketScorecardModel$BattingTeamPlayer$$Parcelable(parcel);
    }

    public CricketScorecardModel$BattingTeamPlayer$$Parcelable[] newArray(int size) {
      return new CricketScorecardModel$BattingTeamPlayer$$Parcelable[size];
    }
  }

}
