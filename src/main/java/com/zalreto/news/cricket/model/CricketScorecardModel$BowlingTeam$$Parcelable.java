/*
 * Parcels one CricketScorecardModelBowlingTeam on its own, using the same layout as the
 * bowling-team part of the scorecard wrapper. writeToParcel writes a -1 or 1 presence marker, and
 * writeBowlingTeam then writes string a, the player list c and string b, with each player written
 * through writeBowlingTeamPlayer. The Parcel constructor reads the marker and then calls
 * readBowlingTeam and readBowlingTeamPlayer in the same order.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

/**
 * Wraps a single bowling team, which may be null, and gives it back through getParcel.
 */
public class CricketScorecardModel$BowlingTeam$$Parcelable
implements Parcelable, ParcelWrapper<CricketScorecardModel.CricketScorecardModelBowlingTeam> {
  /**
   * Assigned only in the constructors; it is null when null was wrapped or when the marker read
   * was -1.
   */
  private CricketScorecardModel.CricketScorecardModelBowlingTeam bowlingTeam;
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public CricketScorecardModel$BowlingTeam$$Parcelable(CricketScorecardModel.CricketScorecardModelBowlingTeam cricketScorecardModelBowlingTeam) {
    this.bowlingTeam = cricketScorecardModelBowlingTeam;
  }

  /**
   * Reads the presence marker before the body, because writeToParcel writes it first.
   */
  public CricketScorecardModel$BowlingTeam$$Parcelable(Parcel parcel) {
    this.bowlingTeam = parcel.readInt() == -1 ? null : this.readBowlingTeam(parcel);
  }

  /**
   * Reads a, the framed player list c, then b. The list has to be consumed completely before b is
   * read, or b would come from player data.
   */
  private CricketScorecardModel.CricketScorecardModelBowlingTeam readBowlingTeam(Parcel parcel) {
    CricketScorecardModel.CricketScorecardModelBowlingTeam cricketScorecardModelBowlingTeam = new CricketScorecardModel.CricketScorecardModelBowlingTeam();
    cricketScorecardModelBowlingTeam.a = parcel.readString();
    int playerCount = parcel.readInt();
    // A negative count restores a null list, and 0 restores an empty one.
    if (playerCount < 0) {
      cricketScorecardModelBowlingTeam.c = null;
    } else {
      ArrayList<CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer> arrayList = new ArrayList<CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer>();
      cricketScorecardModelBowlingTeam.c = arrayList;
      for (int i = 0; i < playerCount; ++i) {
        // Each element's own marker decides between null and a full player; for example, 1
        // followed by eight values gives a player, and -1 gives null.
        CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer cricketScorecardModelBowlingTeamPlayer = parcel.readInt() == -1 ? null : this.readBowlingTeamPlayer(parcel);
        arrayList.add(cricketScorecardModelBowlingTeamPlayer);
      }
    }
    cricketScorecardModelBowlingTeam.b = parcel.readString();
    return cricketScorecardModelBowlingTeam;
  }

  private CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer readBowlingTeamPlayer(Parcel parcel) {
    // Reads h and c as ints, a as a string, e as an int, f and g as strings, and then b and d as
    // ints.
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

  private void writeBowlingTeam(CricketScorecardModel.CricketScorecardModelBowlingTeam cricketScorecardModelBowlingTeam, Parcel parcel, int flags) {
    // Writes the team body after the presence marker that writeToParcel has already emitted.
    parcel.writeString(cricketScorecardModelBowlingTeam.a);
    if (cricketScorecardModelBowlingTeam.c == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(cricketScorecardModelBowlingTeam.c.size());
      for (CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer cricketScorecardModelBowlingTeamPlayer : cricketScorecardModelBowlingTeam.c) {
        // A null player still takes up a slot, written as a lone -1, so the size written above
        // stays accurate.
        if (cricketScorecardModelBowlingTeamPlayer == null) {
          parcel.writeInt(-1);
          continue;
        }
        parcel.writeInt(1);
        this.writeBowlingTeamPlayer(cricketScorecardModelBowlingTeamPlayer, parcel, flags);
      }
    }
    parcel.writeString(cricketScorecardModelBowlingTeam.b);
  }

  private void writeBowlingTeamPlayer(CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer cricketScorecardModelBowlingTeamPlayer, Parcel parcel, int flags) {
    // Writes h, c, a, e, f, g, b, d; this order and the int or string type of each value must
    // match readBowlingTeamPlayer.
    parcel.writeInt(cricketScorecardModelBowlingTeamPlayer.h);
    parcel.writeInt(cricketScorecardModelBowlingTeamPlayer.c);
    parcel.writeString(cricketScorecardModelBowlingTeamPlayer.a);
    parcel.writeInt(cricketScorecardModelBowlingTeamPlayer.e);
    parcel.writeString(cricketScorecardModelBowlingTeamPlayer.f);
    parcel.writeString(cricketScorecardModelBowlingTeamPlayer.g);
    parcel.writeInt(cricketScorecardModelBowlingTeamPlayer.b);
    parcel.writeInt(cricketScorecardModelBowlingTeamPlayer.d);
  }

  /**
   * Returns 0 because the parcel holds no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  public CricketScorecardModel.CricketScorecardModelBowlingTeam getParcel() {
    return this.bowlingTeam;
  }

  /**
   * Writes -1 for a null team, or otherwise 1 followed by the team body.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    if (this.bowlingTeam == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      this.writeBowlingTeam(this.bowlingTeam, parcel, flags);
    }
  }

  /**
   * The framework uses this to rebuild wrappers and to allocate arrays of them.
   */
  public static final class ParcelCreator implements Parcelable.Creator<CricketScorecardModel$BowlingTeam$$Parcelable> {

    public CricketScorecardModel$BowlingTeam$$Parcelable createFromParcel(Parcel parcel) {
      return new CricketScorecardModel$BowlingTeam$$Parcelable(parcel);
    }

    public CricketScorecardModel$BowlingTeam$$Parcelable[] newArray(int size) {
      return new CricketScorecardModel$BowlingTeam$$Parcelable[size];
    }
  }

}
