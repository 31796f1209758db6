/*
 * Wraps a single CricketScore.RecentScore so it can travel in an Android Parcel on its own.
 * writeToParcel writes a presence int, -1 for null or 1 otherwise, followed by colourCode, overs
 * and runs. The Parcel constructor, called from CREATOR, reads them back in that order. getParcel
 * hands back the rebuilt object, which may be null.
 */
package modularity.core;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketScore$RecentScore$$Parcelable implements Parcelable, ParcelWrapper<modularity.core.CricketScore.RecentScore> {

  private modularity.core.CricketScore.RecentScore recentScore;

  public CricketScore$RecentScore$$Parcelable(modularity.core.CricketScore.RecentScore score) {
    recentScore = score;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (recentScore == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeRecentScore(recentScore, parcel, flags);
    }
  }

  /**
   * Writes the same sequence as a non-null recent-score entry inside CricketScore$$Parcelable's
   * list, marker included; readRecentScore must keep this order.
   */
  private void writeRecentScore(modularity.core.CricketScore.RecentScore score, android.os.Parcel parcel, int flags) {
    parcel.writeInt(score.colourCode);
    parcel.writeString(score.overs);
    parcel.writeString(score.runs);
  }

  public static final modularity.core.CricketScore$RecentScore$$Parcelable.RecentScoreParcelCreator CREATOR = new modularity.core.CricketScore$RecentScore$$Parcelable.RecentScoreParcelCreator();
  public static class RecentScoreParcelCreator implements Parcelable.Creator<modularity.core.CricketScore$RecentScore$$Parcelable>  {
    
    
    @Override
    public modularity.core.CricketScore$RecentScore$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new CricketScore$RecentScore$$Parcelable(parcel);
    }

    @Override
    public modularity.core.CricketScore$RecentScore$$Parcelable[] newArray(int size) {
      return new modularity.core.CricketScore$RecentScore$$Parcelable[size];
    }
  }

  public CricketScore$RecentScore$$Parcelable(android.os.Parcel parcel) {
    // The marker must be consumed before the fields; any value other than -1 is treated as
    // present.
    recentScore = (parcel.readInt() == -1) ? null : readRecentScore(parcel);
  }

  private modularity.core.CricketScore.RecentScore readRecentScore(android.os.Parcel parcel) {
    modularity.core.CricketScore.RecentScore score;
      score = new modularity.core.CricketScore.RecentScore();
    score.colourCode = parcel.readInt();
    score.overs = parcel.readString();
    score.runs = parcel.readString();
    return score;
  }

  /**
   * Null when the wrapper was built with null or the parcel held -1.
   */
  @Override
  public modularity.core.CricketScore.RecentScore getParcel() {
    return recentScore;
  }
}
