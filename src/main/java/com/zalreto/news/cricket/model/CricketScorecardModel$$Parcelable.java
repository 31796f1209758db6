/*
 * Flattens a CricketScorecardModel into an Android Parcel and rebuilds it, including its nested
 * batting team, bowling team, their player lists and its string lists. Writing starts at
 * writeToParcel, which writes a presence marker and then goes down through writeScorecard,
 * writeBattingTeam, writeBattingTeamPlayer, writeBowlingTeam and writeBowlingTeamPlayer. Reading
 * starts at the Parcel constructor, reached through CREATOR, and goes through the matching read
 * methods in the same field order. A nullable object is framed by an int marker, -1 for null and 1
 * for present, and a list by -1 for null or its size followed by its elements. The Parcel is a
 * flat stream with no field names, so each read method must consume exactly what its write method
 * produced.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

/**
 * Holds one scorecard, which may be null, and implements both Parcelable and ParcelWrapper so a
 * caller can get the model back through getParcel after a round trip.
 */
public class CricketScorecardModel$$Parcelable
implements Parcelable, ParcelWrapper<CricketScorecardModel> {
  /**
   * Set once by one of the constructors and not reassigned afterwards; it is null when null was
   * wrapped or when the leading marker read was -1.
   */
  private CricketScorecardModel scorecard;
  /**
   * Android looks this field up by name when unparcelling, so it has to stay public, static and
   * named CREATOR.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  /**
   * Keeps a reference to the caller's model without copying it, so writeToParcel writes whatever
   * state the model has at that time.
   */
  public CricketScorecardModel$$Parcelable(CricketScorecardModel cricketScorecardModel) {
    this.scorecard = cricketScorecardModel;
  }

  /**
   * Consumes the presence marker that writeToParcel wrote: -1 gives a null scorecard, and any
   * other value means a full scorecard follows for readScorecard to read.
   */
  public CricketScorecardModel$$Parcelable(Parcel parcel) {
    this.scorecard = parcel.readInt() == -1 ? null : this.readScorecard(parcel);
  }

  /**
   * Writes the fields in a fixed order: d, the framed batting team e, the framed bowling team f,
   * g, a, c, the framed string list h, then b. readScorecard reads in this same order, and adding
   * or reordering a field on only one side shifts every later read.
   */
  private void writeScorecard(CricketScorecardModel cricketScorecardModel, Parcel parcel, int flags) {
    parcel.writeString(cricketScorecardModel.d);
    // A null team is written as a lone -1 with no body, so the reader has to check the marker
    // before it calls readBattingTeam.
    if (cricketScorecardModel.e == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      this.writeBattingTeam(cricketScorecardModel.e, parcel, flags);
    }
    if (cricketScorecardModel.f == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      this.writeBowlingTeam(cricketScorecardModel.f, parcel, flags);
    }
    parcel.writeString(cricketScorecardModel.g);
    parcel.writeString(cricketScorecardModel.a);
    parcel.writeString(cricketScorecardModel.c);
    // The list is framed by its size. For example, h = ["x", "y"] writes 2, "x", "y". A null list
    // writes only -1, and an empty list writes 0, so the reader can tell a null list from an empty
    // one.
    if (cricketScorecardModel.h == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(cricketScorecardModel.h.size());
      Iterator<String> iterator = cricketScorecardModel.h.iterator();
      while (iterator.hasNext()) {
        parcel.writeString(iterator.next());
      }
    }
    parcel.writeString(cricketScorecardModel.b);
  }

  /**
   * Mirrors writeBattingTeam field by field. The caller has already consumed the presence marker,
   * so the first int read here is field c.
   */
  private CricketScorecardModel.CricketScorecardModelBattingTeam readBattingTeam(Parcel parcel) {
    CricketScorecardModel.CricketScorecardModelBattingTeam cricketScorecardModelBattingTeam = new CricketScorecardModel.CricketScorecardModelBattingTeam();
    cricketScorecardModelBattingTeam.c = parcel.readInt();
    cricketScorecardModelBattingTeam.k = parcel.readInt();
    cricketScorecardModelBattingTeam.o = parcel.readString();
    int playerCount = parcel.readInt();
    // A negative count restores a null list, while a count of 0 still produces an empty list.
    if (playerCount < 0) {
      cricketScorecardModelBattingTeam.b = null;
    } else {
      ArrayList<CricketScorecardModel.CricketScorecardModelBattingTeamPlayer> arrayList = new ArrayList<CricketScorecardModel.CricketScorecardModelBattingTeamPlayer>();
      cricketScorecardModelBattingTeam.b = arrayList;
      for (int i = 0; i < playerCount; ++i) {
        // Each element carries its own marker. For example, a list [p, null] is read as count 2,
        // then 1 followed by p's fields, then -1, and the null stays in its position.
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
    // Uses the same count framing as the player list but has no per-element markers, because the
    // strings are written directly with writeString.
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

  /**
   * The first string in the stream goes to the constructor instead of being assigned to a field;
   * writeBattingTeamPlayer wrote it from field h.
   */
  private CricketScorecardModel.CricketScorecardModelBattingTeamPlayer readBattingTeamPlayer(Parcel parcel) {
    CricketScorecardModel.CricketScorecardModelBattingTeamPlayer cricketScorecardModelBattingTeamPlayer = new CricketScorecardModel.CricketScorecardModelBattingTeamPlayer(parcel.readString());
    cricketScorecardModelBattingTeamPlayer.g = parcel.readString();
    cricketScorecardModelBattingTeamPlayer.a = parcel.readInt();
    cricketScorecardModelBattingTeamPlayer.c = parcel.readInt();
    cricketScorecardModelBattingTeamPlayer.d = parcel.readString();
    // The boolean travels as an int: 1 means true, and any other value, including the 0 the writer
    // uses for false, means false.
    cricketScorecardModelBattingTeamPlayer.f = parcel.readInt() == 1;
    cricketScorecardModelBattingTeamPlayer.e = parcel.readInt();
    cricketScorecardModelBattingTeamPlayer.i = parcel.readInt();
    cricketScorecardModelBattingTeamPlayer.b = parcel.readInt();
    return cricketScorecardModelBattingTeamPlayer;
  }

  /**
   * Reads a, the framed player list c, then b, in the order writeBowlingTeam wrote them.
   */
  private CricketScorecardModel.CricketScorecardModelBowlingTeam readBowlingTeam(Parcel parcel) {
    CricketScorecardModel.CricketScorecardModelBowlingTeam cricketScorecardModelBowlingTeam = new CricketScorecardModel.CricketScorecardModelBowlingTeam();
    cricketScorecardModelBowlingTeam.a = parcel.readString();
    int playerCount = parcel.readInt();
    if (playerCount < 0) {
      cricketScorecardModelBowlingTeam.c = null;
    } else {
      ArrayList<CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer> arrayList = new ArrayList<CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer>();
      cricketScorecardModelBowlingTeam.c = arrayList;
      for (int i = 0; i < playerCount; ++i) {
        CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer cricketScorecardModelBowlingTeamPlayer = parcel.readInt() == -1 ? null : this.readBowlingTeamPlayer(parcel);
        arrayList.add(cricketScorecardModelBowlingTeamPlayer);
      }
    }
    cricketScorecardModelBowlingTeam.b = parcel.readString();
    return cricketScorecardModelBowlingTeam;
  }

  /**
   * Ints and strings alternate irregularly here (int, int, string, int, string, string, int, int),
   * so any change in type order would misalign every later read.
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
   * Rebuilds the model in the order writeScorecard used, and reads a nested team only when its
   * marker is not -1.
   */
  private CricketScorecardModel readScorecard(Parcel parcel) {
    ArrayList<String> arrayList;
    CricketScorecardModel cricketScorecardModel = new CricketScorecardModel();
    cricketScorecardModel.d = parcel.readString();
    cricketScorecardModel.e = parcel.readInt() == -1 ? null : this.readBattingTeam(parcel);
    cricketScorecardModel.f = parcel.readInt() == -1 ? null : this.readBowlingTeam(parcel);
    cricketScorecardModel.g = parcel.readString();
    cricketScorecardModel.a = parcel.readString();
    cricketScorecardModel.c = parcel.readString();
    int entryCount = parcel.readInt();
    if (entryCount < 0) {
      arrayList = null;
      cricketScorecardModel.h = arrayList;
    } else {
      arrayList = new ArrayList<String>();
      cricketScorecardModel.h = arrayList;
      for (int i = 0; i < entryCount; ++i) {
        arrayList.add(parcel.readString());
      }
    }
    cricketScorecardModel.b = parcel.readString();
    return cricketScorecardModel;
  }

  /**
   * Writes c, k, o, the player list b, then m, i, l, j, f, a, the string list n, and finally e, d,
   * g, h; readBattingTeam consumes the same sequence.
   */
  private void writeBattingTeam(CricketScorecardModel.CricketScorecardModelBattingTeam cricketScorecardModelBattingTeam, Parcel parcel, int flags) {
    parcel.writeInt(cricketScorecardModelBattingTeam.c);
    parcel.writeInt(cricketScorecardModelBattingTeam.k);
    parcel.writeString(cricketScorecardModelBattingTeam.o);
    if (cricketScorecardModelBattingTeam.b == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(cricketScorecardModelBattingTeam.b.size());
      for (CricketScorecardModel.CricketScorecardModelBattingTeamPlayer cricketScorecardModelBattingTeamPlayer : cricketScorecardModelBattingTeam.b) {
        // A null player is written as a lone -1, so the list keeps its size and every element
        // keeps its position on the read side.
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
   * Field h is written first because the reader passes that first string to the player
   * constructor.
   */
  private void writeBattingTeamPlayer(CricketScorecardModel.CricketScorecardModelBattingTeamPlayer cricketScorecardModelBattingTeamPlayer, Parcel parcel, int flags) {
    parcel.writeString(cricketScorecardModelBattingTeamPlayer.h);
    parcel.writeString(cricketScorecardModelBattingTeamPlayer.g);
    parcel.writeInt(cricketScorecardModelBattingTeamPlayer.a);
    parcel.writeInt(cricketScorecardModelBattingTeamPlayer.c);
    parcel.writeString(cricketScorecardModelBattingTeamPlayer.d);
    // The boolean is written as 1 for true or 0 for false, because writeInt carries it.
    parcel.writeInt(cricketScorecardModelBattingTeamPlayer.f ? 1 : 0);
    parcel.writeInt(cricketScorecardModelBattingTeamPlayer.e);
    parcel.writeInt(cricketScorecardModelBattingTeamPlayer.i);
    parcel.writeInt(cricketScorecardModelBattingTeamPlayer.b);
  }

  /**
   * Writes string a, the player list c framed by its count with a marker before each element, then
   * string b.
   */
  private void writeBowlingTeam(CricketScorecardModel.CricketScorecardModelBowlingTeam cricketScorecardModelBowlingTeam, Parcel parcel, int flags) {
    parcel.writeString(cricketScorecardModelBowlingTeam.a);
    if (cricketScorecardModelBowlingTeam.c == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(cricketScorecardModelBowlingTeam.c.size());
      for (CricketScorecardModel.CricketScorecardModelBowlingTeamPlayer cricketScorecardModelBowlingTeamPlayer : cricketScorecardModelBowlingTeam.c) {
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

  /**
   * Writes h, c, a, e, f, g, b, d; readBowlingTeamPlayer must read them in this same order and
   * with the same int and string types.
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

  /**
   * Returns 0, which tells the framework that no file descriptors are written into this parcel.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped model, which is null when null was wrapped or unparcelled.
   */
  public CricketScorecardModel getParcel() {
    return this.scorecard;
  }

  /**
   * Writes -1 for a null scorecard, or otherwise 1 followed by the whole nested structure; the
   * Parcel constructor reads this same marker first.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    if (this.scorecard == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      this.writeScorecard(this.scorecard, parcel, flags);
    }
  }

  /**
   * The framework uses this to rebuild instances and to allocate arrays of them; createFromParcel
   * hands all reading to the Parcel constructor.
   */
  public static final class ParcelCreator implements Parcelable.Creator<CricketScorecardModel$$Parcelable> {

    public CricketScorecardModel$$Parcelable createFromParcel(Parcel parcel) {
      return new CricketScorecardModel$$Parcelable(parcel);
    }

    public CricketScorecardModel$$Parcelable[] newArray(int size) {
      return new CricketScorecardModel$$Parcelable[size];
    }
  }

}
