/*
 * Parcels one CricketScorecardModelBowlingTeamPlayer on its own. writeToParcel writes a -1 or 1
 * presence marker followed by eight values, and the Parcel constructor reads the marker and the
 * same eight values in the same order. The layout is the same as the one the bowling-team and
 * scorecard wrappers use for each player element.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps one bowling player, which may be null, for sending through a Parcel.
 */
public class CricketScorecardModel$BowlingTeamPlayer$$Parcelable
implements Parcelable, ParcelWrapper<CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer> {
  /**
   * Holds the wrapped player; it is null after wrapping null or after reading a -1 marker.
   */
  private CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer bowlingTeamPlayer;
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public CricketScorecardModel$BowlingTeamPlayer$$Parcelable(CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer cricketScorecardModelBowlingTeamPlayer) {
    this.bowlingTeamPlayer = cricketScorecardModelBowlingTeamPlayer;
  }

  /**
   * A -1 marker gives null, and any other value means eight player values follow.
   */
  public CricketScorecardModel$BowlingTeamPlayer$$Parcelable(Parcel parcel) {
    this.bowlingTeamPlayer = parcel.readInt() == -1 ? null : this.readBowlingTeamPlayer(parcel);
  }

  /**
   * Reads the values in the same order and with the same types as writeBowlingTeamPlayer writes
   * them.
   */
  private CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer readBowlingTeamPlayer(Parcel parcel) {
    CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer cricketScorecardModelBowlingTeamPlayer = new CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer();
    cricketScorecardModelBowlingTeamPlayer.h = parcel.readInt();
    cricketScorecardModelBowlingTeamPlayer.c = parcel.readInt();
    cricketScorecardModelBowlingTeamPlayer.a = parcel.readString();
    cricketScorecardModelBowlingTeamPlayer.e = parcel.readInt();
    cricketScorecardModelBowlingTeamPlayer.f = parcel.readString();
    cricketScorecardModelBowlingTeamPlayer.g = parcel.readString();
    cricketScorecardModelBowlingTeamPlayer.b = parcel.readInt();
    cricketScorecardModelBowlingTeamPlayer.d = parcel.readInt();
    return cricketScorecardModelBowlingTeamPlayer;
  }

  /**
   * Writes int, int, string, int, string, string, int, int from fields h, c, a, e, f, g, b, d.
   */
  private void writeBowlingTeamPlayer(CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer cricketScorecardModelBowlingTeamPlayer, Parcel parcel, int flags) {
    parcel.writeInt(cricketScorecardModelBowlingTeamPlayer.h);
    parcel.writeInt(cricketScorecardModelBowlingTeamPlayer.c);
    parcel.writeString(cricketScorecardModelBowlingTeamPlayer.a);
    parcel.writeInt(cricketScorecardModelBowlingTeamPlayer.e);
    parcel.writeString(cricketScorecardModelBowlingTeamPlayer.f);
    parcel.writeString(cricketScorecardModelBowlingTeamPlayer.g);
    parcel.writeInt(cricketScorecardModelBowlingTeamPlayer.b);
    parcel.writeInt(cricketScorecardModelBowlingTeamPlayer.d);
  }

  public int describeContents() {
    return 0;
  }

  public CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer getParcel() {
    return this.bowlingTeamPlayer;
  }

  /**
   * Writes -1 for null, or otherwise 1 followed by the player body.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    if (this.bowlingTeamPlayer == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      this.writeBowlingTeamPlayer(this.bowlingTeamPlayer, parcel, flags);
    }
  }

  /**
   * Creates wrappers from a parcel through the Parcel constructor.
   */
  public static final class ParcelCreator implements Parcelable.Creator<CricketScorecardModel$BowlingTeamPlayer$$Parcelable> {

    public CricketScorecardModel$BowlingTeamPlayer$$Parcelable createFromParcel(Parcel parcel) {
      return new CricketScorecardModel$BowlingTeamPlayer$$Parcelable(parcel);
    }

    public CricketScorecardModel$BowlingTeamPlayer$$Parcelable[] newArray(int size) {
      return new CricketScorecardModel$BowlingTeamPlayer$$Parcelable[size];
    }
  }

}
