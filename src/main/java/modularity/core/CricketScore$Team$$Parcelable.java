/*
 * Moves one CricketScore.Team, including its list of Score entries, through an Android Parcel.
 * writeToParcel writes a presence int, -1 for null or 1 otherwise, then img, the score list and
 * name. The Parcel constructor, reached through CREATOR, reads the same sequence back via readTeam
 * and readScore. The list is encoded as its size, or -1 when it is null, followed per element by a
 * presence marker and, if present, the score and overs strings.
 */
package modularity.core;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CricketScore$Team$$Parcelable implements Parcelable, ParcelWrapper<modularity.core.CricketScore.Team> {

  private modularity.core.CricketScore.Team wrappedTeam;

  public CricketScore$Team$$Parcelable(modularity.core.CricketScore.Team team) {
    wrappedTeam = team;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (wrappedTeam == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeTeam(wrappedTeam, parcel, flags);
    }
  }

  private void writeTeam(modularity.core.CricketScore.Team team, android.os.Parcel parcel, int flags) {
    parcel.writeString(team.img);
    if (team.scores == null) {
      parcel.writeInt(-1);
    } else {
      // Example: scores holding one Score and one null writes 2, 1, score, overs, -1, while an
      // empty list writes just 0.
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
    parcel.writeString(score.score);
    parcel.writeString(score.overs);
  }

  public static final modularity.core.CricketScore$Team$$Parcelable.TeamParcelCreator CREATOR = new modularity.core.CricketScore$Team$$Parcelable.TeamParcelCreator();
  public static class TeamParcelCreator implements Parcelable.Creator<modularity.core.CricketScore$Team$$Parcelable>  {
    
    
    @Override
    public modularity.core.CricketScore$Team$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new CricketScore$Team$$Parcelable(parcel);
    }

    @Override
    public modularity.core.CricketScore$Team$$Parcelable[] newArray(int size) {
      return new modularity.core.CricketScore$Team$$Parcelable[size];
    }
  }

  public CricketScore$Team$$Parcelable(android.os.Parcel parcel) {
    wrappedTeam = (parcel.readInt() == -1) ? null : readTeam(parcel);
  }

  private modularity.core.CricketScore.Team readTeam(android.os.Parcel parcel) {
    modularity.core.CricketScore.Team team;
      team = new modularity.core.CricketScore.Team();
    team.img = parcel.readString();
    int size = parcel.readInt();
    java.util.ArrayList<modularity.core.CricketScore.Score> list;
    // A negative size restores a null list, while 0 gives an empty ArrayList, so both cases
    // survive the round trip.
    if (size < 0) {
      list = null;
    } else {
      list = new ArrayList<modularity.core.CricketScore.Score>();
      for (int i = 0; i < size; i++) {
        modularity.core.CricketScore.Score score;
        score = (parcel.readInt() == -1) ? null : readScore(parcel);
        // Null entries stay at their position so indexes match the original list.
        list.add(score);
      }
    }
    team.scores = list;
    // name is read only after every list element, matching its position after the list in
    // writeTeam.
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

  /**
   * Null when the parcel held a -1 marker or the wrapper was built with null.
   */
  @Override
  public modularity.core.CricketScore.Team getParcel() {
    return wrappedTeam;
  }
}
