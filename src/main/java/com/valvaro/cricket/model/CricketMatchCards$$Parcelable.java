/*
 * Turns a CricketMatchCards object into an Android Parcel and builds it back, together with its
 * nested CricketScore cards, teams, scores, recent scores and status, and wraps it for Parceler.
 * writeToParcel walks down the object graph through one write helper per type. The Parcel
 * constructor walks the same graph through the matching read helpers. Each reference is preceded
 * by an int marker, -1 for null and 1 otherwise, and each list by its size or -1 for null. Readers
 * consume values strictly in the order writers emit them, so a change to one side must be mirrored
 * on the other.
 */
package com.valvaro.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import modularity.core.CricketScore;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unused")
public class CricketMatchCards$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.cricket.model.CricketMatchCards> {
  /**
   * The wrapped object; null is allowed and travels as the -1 marker.
   */
  private com.valvaro.cricket.model.CricketMatchCards cricketMatchCards;

  /**
   * Reads the leading marker written by writeToParcel; -1 leaves the wrapped object null, and any
   * other value means a full CricketMatchCards follows.
   */
  public CricketMatchCards$$Parcelable(Parcel parcel) {
    cricketMatchCards = parcel.readInt() == -1 ? null : readCom_valvaro_cricket_model_CricketMatchCards(parcel);
  }

  /**
   * Keeps the given reference without copying, so the object's state at writeToParcel time is what
   * gets written.
   */
  public CricketMatchCards$$Parcelable(com.valvaro.cricket.model.CricketMatchCards cricketMatchCards) {
    this.cricketMatchCards = cricketMatchCards;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The marker written here is the one the Parcel constructor checks before calling the reader.
    if (cricketMatchCards == null) {
      parcel.writeInt(-1);
    } else { 
      parcel.writeInt(1);
      writeCom_valvaro_cricket_model_CricketMatchCards(cricketMatchCards, parcel, flags);
    }
  }

  /**
   * Rebuilds a CricketMatchCards in the layout its writer produces: the list size or -1, each card
   * behind its own marker, then four ints. Example: two cards with the second null arrive as 2, 1,
   * the first card's fields, -1, then dfpBannerEnabled, viewType, liveMatchPosition, page.
   */
  private com.valvaro.cricket.model.CricketMatchCards readCom_valvaro_cricket_model_CricketMatchCards(Parcel parcel) {
    List<modularity.core.CricketScore> matchCards;
    com.valvaro.cricket.model.CricketMatchCards cricketMatchCards = new com.valvaro.cricket.model.CricketMatchCards();
    int size = parcel.readInt();
    // Any negative size gives a null list, while 0 gives an empty ArrayList, so null and empty
    // lists stay distinct across the round trip.
    if (size < 0) {
      matchCards = null;
    } else {
      matchCards = new ArrayList<modularity.core.CricketScore>();
      for (int i = 0; i < size; i++) {
        modularity.core.CricketScore cricketScore;
        // A null element is added as null, so list positions match the written list.
        cricketScore = parcel.readInt() == -1 ? null : readModularity_Core_CricketScore(parcel);
        matchCards.add(cricketScore);
      }
    }
    // These four reads must stay in the exact order of the writes in the matching writer; swapping
    // two would silently exchange their values.
    cricketMatchCards.dfpBannerEnabled = parcel.readInt();
    cricketMatchCards.viewType = parcel.readInt();
    cricketMatchCards.liveMatchPosition = parcel.readInt();
    cricketMatchCards.page = parcel.readInt();
    cricketMatchCards.matchCards = matchCards;
    return cricketMatchCards;
  }

  /**
   * Reads a card field by field in the order writeModularity_Core_CricketScore writes them. team1,
   * team2 and status each carry their own presence marker, and recentScores carries a size.
   */
  private modularity.core.CricketScore readModularity_Core_CricketScore(Parcel parcel) {
    modularity.core.CricketScore.Team team1;
    int size;
    List<modularity.core.CricketScore.RecentScore> recentScores;
    modularity.core.CricketScore.Team team2;
    String deeplink;
    String title;
    int seriesId;
    int id;
    long startAt;
    modularity.core.CricketScore.Status status;
    String desc;
    modularity.core.CricketScore cricketScore = new modularity.core.CricketScore();
    cricketScore.cvt = parcel.readInt();
    cricketScore.dfpBannerEnabled = parcel.readInt();
    cricketScore.venue = parcel.readString();
    team1 = parcel.readInt() == -1 ? null : readModularity_Core_CricketScore_Team(parcel);
    cricketScore.team1 = team1;
    size = parcel.readInt();
    if (size < 0) {
      recentScores = null;
    } else {
      recentScores = new ArrayList<modularity.core.CricketScore.RecentScore>();
      for (int i = 0; i < size; i++) {
        modularity.core.CricketScore.RecentScore recentScore;
        recentScore = parcel.readInt() == -1 ? null : readModularity_Core_CricketScore_RecentScore(parcel);
        recentScores.add(recentScore);
      }
    }
    cricketScore.recentScores = recentScores;
    team2 = parcel.readInt() == -1 ? null : readModularity_Core_CricketScore_Team(parcel);
    cricketScore.team2 = team2;
    deeplink = parcel.readString();
    cricketScore.deeplink = deeplink;
    title = parcel.readString();
    cricketScore.title = title;
    seriesId = parcel.readInt();
    cricketScore.seriesId = seriesId;
    id = parcel.readInt();
    cricketScore.id = id;
    // startAt is read with readLong to match writeLong; reading it as an int would shift every
    // later field.
    startAt = parcel.readLong();
    cricketScore.startAt = startAt;
    status = parcel.readInt() == -1 ? null : readModularity_Core_CricketScore_Status(parcel);
    cricketScore.status = status;
    desc = parcel.readString();
    cricketScore.desc = desc;
    return cricketScore;
  }

  /**
   * Reads img, then the scores list in the same size-then-markers form as the other lists, then
   * name.
   */
  private modularity.core.CricketScore.Team readModularity_Core_CricketScore_Team(Parcel parcel) {
    List<modularity.core.CricketScore.Score> scores;
    modularity.core.CricketScore.Team team = new modularity.core.CricketScore.Team();
    String img = parcel.readString();
    team.img = img;
    int size = parcel.readInt();
    if (size < 0) {
      scores = null;
    } else {
      scores = new ArrayList<modularity.core.CricketScore.Score>();
      for (int i = 0; i < size; i++) {
        modularity.core.CricketScore.Score score;
        score = parcel.readInt() == -1 ? null : readModularity_Core_CricketScore_Score(parcel);
        scores.add(score);
      }
    }
    team.scores = scores;
    String name = parcel.readString();
    team.name = name;
    return team;
  }

  /**
   * Score entries are two strings, read score then overs.
   */
  private modularity.core.CricketScore.Score readModularity_Core_CricketScore_Score(Parcel parcel) {
    modularity.core.CricketScore.Score score = new modularity.core.CricketScore.Score();
    String score1 = parcel.readString();
    score.score = score1;
    String overs = parcel.readString();
    score.overs = overs;
    return score;
  }

  /**
   * Reads colourCode as an int before the two strings overs and runs.
   */
  private modularity.core.CricketScore.RecentScore readModularity_Core_CricketScore_RecentScore(Parcel parcel) {
    modularity.core.CricketScore.RecentScore recentScore = new modularity.core.CricketScore.RecentScore();
    int colourCode = parcel.readInt();
    recentScore.colourCode = colourCode;
    String overs = parcel.readString();
    recentScore.overs = overs;
    String runs = parcel.readString();
    recentScore.runs = runs;
    return recentScore;
  }

  /**
   * Reads txt, then code and id as ints.
   */
  private modularity.core.CricketScore.Status readModularity_Core_CricketScore_Status(Parcel parcel) {
    modularity.core.CricketScore.Status status = new modularity.core.CricketScore.Status();
    String txt = parcel.readString();
    status.txt = txt;
    int code = parcel.readInt();
    status.code = code;
    int id = parcel.readInt();
    status.id = id;
    return status;
  }

  /**
   * Writes the list first, then the four int fields, in the exact order the reader expects. An
   * empty list writes just 0 and no elements.
   */
  private void writeCom_valvaro_cricket_model_CricketMatchCards(com.valvaro.cricket.model.CricketMatchCards cricketMatchCards, Parcel parcel, int flags) {
    if (cricketMatchCards.matchCards == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(cricketMatchCards.matchCards.size());
      // Each element gets its own marker, so null entries are written without a body.
      for (modularity.core.CricketScore matchCardsItem : cricketMatchCards.matchCards) {
        if (matchCardsItem == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeModularity_Core_CricketScore(matchCardsItem, parcel, flags);
        }
      }
    }
    parcel.writeInt(cricketMatchCards.dfpBannerEnabled);
    parcel.writeInt(cricketMatchCards.viewType);
    parcel.writeInt(cricketMatchCards.liveMatchPosition);
    parcel.writeInt(cricketMatchCards.page);
  }

  /**
   * Writes the card in the order the reader expects. Nested objects are guarded by markers because
   * their writers dereference fields directly and would throw on null.
   */
  private void writeModularity_Core_CricketScore(modularity.core.CricketScore cricketScore, Parcel parcel, int flags) {
    parcel.writeInt(cricketScore.cvt);
    parcel.writeInt(cricketScore.dfpBannerEnabled);
    parcel.writeString(cricketScore.venue);
    if (cricketScore.team1 == null) {
      parcel.writeInt(-1);
    } else { 
      parcel.writeInt(1);
      writeModularity_Core_CricketScore_Team(cricketScore.team1, parcel, flags);
    }
    if (cricketScore.recentScores == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(cricketScore.recentScores.size());
      for (modularity.core.CricketScore.RecentScore recentScoresItem : cricketScore.recentScores) {
        if (recentScoresItem == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeModularity_Core_CricketScore_RecentScore(recentScoresItem, parcel, flags);
        }
      }
    }
    if (cricketScore.team2 == null) {
      parcel.writeInt(-1);
    } else { 
      parcel.writeInt(1);
      writeModularity_Core_CricketScore_Team(cricketScore.team2, parcel, flags);
    }
    parcel.writeString(cricketScore.deeplink);
    parcel.writeString(cricketScore.title);
    parcel.writeInt(cricketScore.seriesId);
    parcel.writeInt(cricketScore.id);
    // Uses writeLong to match the readLong on the read side.
    parcel.writeLong(cricketScore.startAt);
    if (cricketScore.status == null) {
      parcel.writeInt(-1);
    } else { 
      parcel.writeInt(1);
      writeModularity_Core_CricketScore_Status(cricketScore.status, parcel, flags);
    }
    parcel.writeString(cricketScore.desc);
  }

  /**
   * Writes img, then the scores list (size or -1, then a marker per entry), then name, mirroring
   * the Team reader.
   */
  private void writeModularity_Core_CricketScore_Team(modularity.core.CricketScore.Team team, Parcel parcel, int flags) {
    parcel.writeString(team.img);
    if (team.scores == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(team.scores.size());
      for (modularity.core.CricketScore.Score scoresItem : team.scores) {
        if (scoresItem == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeModularity_Core_CricketScore_Score(scoresItem, parcel, flags);
        }
      }
    }
    parcel.writeString(team.name);
  }

  /**
   * The order score then overs must match the reader.
   */
  private void writeModularity_Core_CricketScore_Score(modularity.core.CricketScore.Score score, Parcel parcel, int flags) {
    parcel.writeString(score.score);
    parcel.writeString(score.overs);
  }

  /**
   * Writes colourCode first, then overs and runs, as the reader expects.
   */
  private void writeModularity_Core_CricketScore_RecentScore(modularity.core.CricketScore.RecentScore recentScore, Parcel parcel, int flags) {
    parcel.writeInt(recentScore.colourCode);
    parcel.writeString(recentScore.overs);
    parcel.writeString(recentScore.runs);
  }

  /**
   * Writes txt, code, id, matching the reader's order.
   */
  private void writeModularity_Core_CricketScore_Status(modularity.core.CricketScore.Status status, Parcel parcel, int flags) {
    parcel.writeString(status.txt);
    parcel.writeInt(status.code);
    parcel.writeInt(status.id);
  }

  /**
   * Returns 0 because no file descriptors are placed in the parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Hands Parceler the wrapped object, or null if a null was wrapped or read.
   */
  @Override
  public com.valvaro.cricket.model.CricketMatchCards getParcel() {
    return cricketMatchCards;
  }

  /**
   * Android finds this field by the name CREATOR to rebuild instances from a Parcel.
   * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
   * of the requested size.
   */
  public static final Creator<CricketMatchCards$$Parcelable> CREATOR = new Creator<CricketMatchCards$$Parcelable>() {
    @Override
    public CricketMatchCards$$Parcelable createFromParcel(Parcel parcel) {
      return new CricketMatchCards$$Parcelable(parcel);
    }

    @Override
    public CricketMatchCards$$Parcelable[] newArray(int size) {
      return new CricketMatchCards$$Parcelable[size];
    }
  };
}
