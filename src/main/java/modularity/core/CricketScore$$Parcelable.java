/*
 * Flattens a CricketScore tree into an Android Parcel and rebuilds it on the other side; the tree
 * holds two teams, each team's score list, the recent scores and the status. writeToParcel walks
 * the object depth first through the private write helpers. The Parcel constructor, reached
 * through CREATOR, walks the same shape through the matching read helpers. Each nested object is
 * preceded by a presence int, -1 for null and 1 for present, and each list by its size, or -1 when
 * the list is null. The two sides share nothing but the parcel's position, so both must keep
 * exactly the same field order.
 */
package modularity.core;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CricketScore$$Parcelable implements Parcelable, ParcelWrapper<modularity.core.CricketScore> {

  /**
   * The wrapped root; null is allowed and round-trips as a single -1 marker.
   */
  private modularity.core.CricketScore cricketScore;

  public CricketScore$$Parcelable(modularity.core.CricketScore score) {
    cricketScore = score;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    // The Parcel constructor reads this marker back: -1 leaves the wrapper holding null, and
    // anything else makes it read a full score.
    if (cricketScore == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeCricketScore(cricketScore, parcel, flags);
    }
  }

  /**
   * The field order here is the wire format, and readCricketScore reads the fields in exactly this
   * sequence. Adding or reordering a field means changing both methods together.
   */
  private void writeCricketScore(modularity.core.CricketScore score, android.os.Parcel parcel, int flags) {
    parcel.writeInt(score.cvt);
    parcel.writeInt(score.dfpBannerEnabled);
    parcel.writeString(score.venue);
    if (score.team1 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeTeam(score.team1, parcel, flags);
    }
    if (score.recentScores == null) {
      parcel.writeInt(-1);
    } else {
      // The size doubles as the null marker, because a real list never has a negative size.
      // Example: a list of two entries whose second is null writes 2, then 1 with colourCode,
      // overs and runs, then -1; the reader rebuilds a two-element list holding a RecentScore and
      // a null.
      parcel.writeInt(score.recentScores.size());
      for (modularity.core.CricketScore.RecentScore recentScore : score.recentScores) {
        if (recentScore == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeRecentScore(recentScore, parcel, flags);
        }
      }
    }
    if (score.team2 == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeTeam(score.team2, parcel, flags);
    }
    parcel.writeString(score.deeplink);
    parcel.writeString(score.title);
    parcel.writeInt(score.seriesId);
    parcel.writeInt(score.id);
    // startAt is a long, so the reader must use readLong rather than readInt to stay aligned.
    parcel.writeLong(score.startAt);
    if (score.status == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeStatus(score.status, parcel, flags);
    }
    parcel.writeString(score.desc);
  }

  /**
   * Shared by team1 and team2, and mirrors readTeam field for field.
   */
  private void writeTeam(modularity.core.CricketScore.Team team, android.os.Parcel parcel, int flags) {
    parcel.writeString(team.img);
    if (team.scores == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(team.scores.size());
      for (modularity.core.CricketScore.Score score : team.scores) {
        if (score == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          writeScore(score, parcel, flags);
        }
      }
    }
    parcel.writeString(team.name);
  }

  private void writeScore(modularity.core.CricketScore.Score score, android.os.Parcel parcel, int flags) {
    // Writes score before overs, the reverse of their declaration order in CricketScore.Score;
    // only the order that readScore uses matters.
    parcel.writeString(score.score);
    parcel.writeString(score.overs);
  }

  private void writeRecentScore(modularity.core.CricketScore.RecentScore recentScore, android.os.Parcel parcel, int flags) {
    parcel.writeInt(recentScore.colourCode);
    parcel.writeString(recentScore.overs);
    parcel.writeString(recentScore.runs);
  }

  private void writeStatus(modularity.core.CricketScore.Status status, android.os.Parcel parcel, int flags) {
    parcel.writeString(status.txt);
    parcel.writeInt(status.code);
    parcel.writeInt(status.id);
  }

  /**
   * Android looks up this public static field by name to rebuild the wrapper from a parcel.
   */
  public static final modularity.core.CricketScore$$Parcelable.CricketScoreParcelCreator CREATOR = new modularity.core.CricketScore$$Parcelable.CricketScoreParcelCreator();
  public static class CricketScoreParcelCreator implements Parcelable.Creator<modularity.core.CricketScore$$Parcelable>  {
    
    
    @Override
    public modularity.core.CricketScore$$Parcelable createFromParcel(android.os.Parcel parcel) {
      // Delegates to the Parcel constructor, which consumes the leading presence marker.
      return new CricketScore$$Parcelable(parcel);
    }

    @Override
    public modularity.core.CricketScore$$Parcelable[] newArray(int size) {
      // Returns an array of null slots of the requested size.
      return new modularity.core.CricketScore$$Parcelable[size];
    }
  }

  public CricketScore$$Parcelable(android.os.Parcel parcel) {
    // Only -1 counts as absent; any other marker value, not just 1, is taken as present.
    cricketScore = (parcel.readInt() == -1) ? null : readCricketScore(parcel);
  }

  private modularity.core.CricketScore readCricketScore(android.os.Parcel parcel) {
    modularity.core.CricketScore score;
      score = new modularity.core.CricketScore();
    score.cvt = parcel.readInt();
    score.dfpBannerEnabled = parcel.readInt();
    score.venue = parcel.readString();
    score.team1 = (parcel.readInt() == -1) ? null : readTeam(parcel);
    int size = parcel.readInt();
    ArrayList<modularity.core.CricketScore.RecentScore> list;
    // Any negative size gives a null list, so null and empty lists stay distinct: -1 reads back as
    // null and 0 as an empty ArrayList.
    if (size < 0) {
      list = null;
    } else {
      list = new ArrayList<modularity.core.CricketScore.RecentScore>();
      for (int i = 0; i < size; i++) {
        modularity.core.CricketScore.RecentScore recentScore;
        recentScore = (parcel.readInt() == -1) ? null : readRecentScore(parcel);
        // Null elements are kept in place, so positions match the written list.
        list.add(recentScore);
      }
    }
    // Always an ArrayList after reading, whatever List type was written.
    score.recentScores = list;
    score.team2 = (parcel.readInt() == -1) ? null : readTeam(parcel);
    score.deeplink = parcel.readString();
    score.title = parcel.readString();
    score.seriesId = parcel.readInt();
    score.id = parcel.readInt();
    score.startAt = parcel.readLong();
    score.status = (parcel.readInt() == -1) ? null : readStatus(parcel);
    score.desc = parcel.readString();
    return score;
  }

  private modularity.core.CricketScore.Team readTeam(android.os.Parcel parcel) {
    modularity.core.CricketScore.Team team;
      team = new modularity.core.CricketScore.Team();
    team.img = parcel.readString();
    int size = parcel.readInt();
    java.util.ArrayList<modularity.core.CricketScore.Score> list;
    if (size < 0) {
      list = null;
    } else {
      list = new ArrayList<modularity.core.CricketScore.Score>();
      for (int i = 0; i < size; i++) {
        modularity.core.CricketScore.Score score;
        score = (parcel.readInt() == -1) ? null : readScore(parcel);
        list.add(score);
      }
    }
    team.scores = list;
    team.name = parcel.readString();
    return team;
  }

  private modularity.core.CricketScore.Score readScore(android.os.Parcel parcel) {
    modularity.core.CricketScore.Score score;
      score = new modularity.core.CricketScore.Score();
    score.score = parcel.readString();
    score.overs = parcel.readString();
    return score;
  }

  private modularity.core.CricketScore.RecentScore readRecentScore(android.os.Parcel parcel) {
    modularity.core.CricketScore.RecentScore recentScore;
      recentScore = new modularity.core.CricketScore.RecentScore();
    recentScore.colourCode = parcel.readInt();
    recentScore.overs = parcel.readString();
    recentScore.runs = parcel.readString();
    return recentScore;
  }

  private modularity.core.CricketScore.Status readStatus(android.os.Parcel parcel) {
    modularity.core.CricketScore.Status status;
      status = new modularity.core.CricketScore.Status();
    status.txt = parcel.readString();
    status.code = parcel.readInt();
    status.id = parcel.readInt();
    return status;
  }

  /**
   * Returns the unwrapped score, which is null when the wrapper was built from null or read a -1
   * marker.
   */
  @Override
  public modularity.core.CricketScore getParcel() {
    return cricketScore;
  }
}
