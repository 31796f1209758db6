/*
 * Parcels a single CricketScorecardModelBattingTeam on its own, outside a full scorecard, using
 * the same byte layout as the batting-team part of the scorecard wrapper. writeToParcel writes a
 * presence marker and then writeBattingTeam, which writes each player through
 * writeBattingTeamPlayer. The Parcel constructor reads the marker and then uses readBattingTeam
 * and readBattingTeamPlayer in the same order. Lists are framed by -1 for null or by their size,
 * and each player element has its own -1 or 1 marker.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

/**
 * Wraps one batting team, which may be null, and gives it back through getParcel after
 * unparcelling.
 */
public class CricketScorecardModel$BattingTeam$$Parcelable
implements Parcelable, ParcelWrapper<CricketScorecardModel.CricketScorecardModelBattingTeam> {
  /**
   * Holds the wrapped team. It is assigned only in the constructors and is null when the leading
   * marker was -1.
   */
  private CricketScorecardModel.CricketScorecardModelBattingTeam battingTeam;
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public CricketScorecardModel$BattingTeam$$Parcelable(CricketScorecardModel.CricketScorecardModelBattingTeam cricketScorecardModelBattingTeam) {
    this.battingTeam = cricketScorecardModelBattingTeam;
  }

  /**
   * Reads the marker first; only a value other than -1 leads to readBattingTeam consuming the
   * team's fields.
   */
  public CricketScorecardModel$BattingTeam$$Parcelable(Parcel parcel) {
    this.battingTeam = parcel.readInt() == -1 ? null : this.readBattingTeam(parcel);
  }

  /**
   * Reads c, k, o, the player list b, then m, i, l, j, f, a, the string list n, then e, d, g, h.
   * This order must match writeBattingTeam exactly, or every later value is read as the wrong
   * field.
   */
  private CricketScorecardModel.CricketScorecardModelBattingTeam readBattingTeam(Parcel parcel) {
    CricketScorecardModel.CricketScorecardModelBattingTeam cricketScorecardModelBattingTeam = new CricketScorecardModel.CricketScorecardModelBattingTeam();
    cricketScorecardModelBattingTeam.c = parcel.readInt();
    cricketScorecardModelBattingTeam.k = parcel.readInt();
    cricketScorecardModelBattingTeam.o = parcel.readString();
    int playerCount = parcel.readInt();
    // A negative count gives a null list, and 0 gives an empty list, which keeps the null or empty
    // state the writer saw.
    if (playerCount < 0) {
      cricketScorecardModelBattingTeam.b = null;
    } else {
      ArrayList<CricketScorecardModel.CricketScorecardModelBattingTeamPlayer> arrayList = new ArrayList<CricketScorecardModel.CricketScorecardModelBattingTeamPlayer>();
      cricketScorecardModelBattingTeam.b = arrayList;
      for (int i = 0; i < playerCount; ++i) {
        // A -1 marker puts a null into the list at this index, so the list has the same length and
        // order as the one that was written.
        CricketScorecardModel.CricketScorecardModelBattingTeamPlayer cricketScorecardModelBattingTeamPlayer = parcel.readInt() == -1 ? null : this.readBattingTeamPlayer(parcel);
        arrayList.add(cricketScorecardModelBattingTeamPlayer);
      }
    }
    cricketScorecardModelBattingTeam.m = parcel.readInt();
    cricketScorecardModelBattingTeam.i = parcel.readString();
    cricketScorecardModelBattingTeam.l = parcel.readInt();
    cricketScorecardModelBattingTeam.j = parcel.readString();
    cricketScorecardModelBattingTeam.f = parcel.readInt();
    cricketScorecardModelBattingTeam.a = parcel.readString();
    // The string list has no per-element markers; for example, a count of 3 is followed by exactly
    // three writeString values.
    int entryCount = parcel.readInt();
    if (entryCount < 0) {
      cricketScorecardModelBattingTeam.n = null;
    } else {
      ArrayList<String> arrayList = new ArrayList<String>();
      cricketScorecardModelBattingTeam.n = arrayList;
      for (int j = 0; j < entryCount; ++j) {
        arrayList.add(parcel.readString());
      }
    }
    cricketScorecardModelBattingTeam.e = parcel.readInt();
    cricketScorecardModelBattingTeam.d = parcel.readInt();
    cricketScorecardModelBattingTeam.g = parcel.readInt();
    cricketScorecardModelBattingTeam.h = parcel.readInt();
    return cricketScorecardModelBattingTeam;
  }

  private CricketScorecardModel.CricketScorecardModelBattingTeamPlayer readBattingTeamPlayer(Parcel parcel) {
    // The leading string is passed to the constructor; on the write side it comes from field h.
    CricketScorecardModel.CricketScorecardModelBattingTeamPlayer cricketScorecardModelBattingTeamPlayer = new CricketScorecardModel.CricketScorecardModelBattingTeamPlayer(parcel.readString());
    cricketScorecardModelBattingTeamPlayer.g = parcel.readString();
    cricketScorecardModelBattingTeamPlayer.a = parcel.readInt();
    cricketScorecardModelBattingTeamPlayer.c = parcel.readInt();
    cricketScorecardModelBattingTeamPlayer.d = parcel.readString();
    // Turns the int back into a boolean, where only 1 counts as true.
    cricketScorecardModelBattingTeamPlayer.f = parcel.readInt() == 1;
    cricketScorecardModelBattingTeamPlayer.e = parcel.readInt();
    cricketScorecardModelBattingTeamPlayer.i = parcel.readInt();
    cricketScorecardModelBattingTeamPlayer.b = parcel.readInt();
    return cricketScorecardModelBattingTeamPlayer;
  }

  /**
   * Writes the team body in the exact order readBattingTeam expects, after the marker that
   * writeToParcel has already written.
   */
  private void writeBattingTeam(CricketScorecardModel.CricketScorecardModelBattingTeam cricketScorecardModelBattingTeam, Parcel parcel, int flags) {
    parcel.writeInt(cricketScorecardModelBattingTeam.c);
    parcel.writeInt(cricketScorecardModelBattingTeam.k);
    parcel.writeString(cricketScorecardModelBattingTeam.o);
    if (cricketScorecardModelBattingTeam.b == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(cricketScorecardModelBattingTeam.b.size());
      // Writes -1 for a null player and 1 followed by its fields otherwise; for example, [p, null]
      // becomes 2, 1, p's fields, -1.
      for (CricketScorecardModel.CricketScorecardModelBattingTeamPlayer cricketScorecardModelBattingTeamPlayer : cricketScorecardModelBattingTeam.b) {
        if (cricketScorecardModelBattingTeamPlayer == null) {
          parcel.writeInt(-1);
          continue;
        }
        parcel.writeInt(1);
        this.writeBattingTeamPlayer(cricketScorecardModelBattingTeamPlayer, parcel, flags);
      }
    }
    parcel.writeInt(cricketScorecardModelBattingTeam.m);
    parcel.writeString(cricketScorecardModelBattingTeam.i);
    parcel.writeInt(cricketScorecardModelBattingTeam.l);
    parcel.writeString(cricketScorecardModelBattingTeam.j);
    parcel.writeInt(cricketScorecardModelBattingTeam.f);
    parcel.writeString(cricketScorecardModelBattingTeam.a);
    // A null list writes -1, and a non-null list writes its size followed by each string.
    if (cricketScorecardModelBattingTeam.n == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(cricketScorecardModelBattingTeam.n.size());
      for (String string : cricketScorecardModelBattingTeam.n) {
        parcel.writeString(string);
      }
    }
    parcel.writeInt(cricketScorecardModelBattingTeam.e);
    parcel.writeInt(cricketScorecardModelBattingTeam.d);
    parcel.writeInt(cricketScorecardModelBattingTeam.g);
    parcel.writeInt(cricketScorecardModelBattingTeam.h);
  }

  /**
   * Writes h, g, a, c, d, the boolean f as 1 or 0, then e, i, b.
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
   * Returns 0 because no file descriptors are put into the parcel.
   */
  public int describeContents() {
    return 0;
  }

  public CricketScorecardModel.CricketScorecardModelBattingTeam getParcel() {
    return this.battingTeam;
  }

  /**
   * Writes -1 for a null team, or otherwise 1 and the team body.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    if (this.battingTeam == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      this.writeBattingTeam(this.battingTeam, parcel, flags);
    }
  }

  /**
   * Creates wrappers from a parcel through the Parcel constructor and allocates arrays of them.
   */
  public static final class ParcelCreator implements Parcelable.Creator<CricketScorecardModel$BattingTeam$$Parcelable> {

    public CricketScorecardModel$BattingTeam$$Parcelable createFromParcel(Parcel parcel) {
      return new CricketScorecardModel$BattingTeam$$Parcelable(parcel);
    }

    public CricketScorecardModel$BattingTeam$$Parcelable[] newArray(int size) {
      return new CricketScorecardModel$BattingTeam$$Parcelable[size];
    }
  }

}
