/*
 * Carries one CricketScore.Score through an Android Parcel. It writes a presence int, -1 for null
 * or 1 otherwise, and then the score and overs strings. The Parcel constructor, reached through
 * CREATOR, reads the marker and, unless it is -1, reads the two strings back in the same order
 * into a fresh Score.
 */
package modularity.core;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketScore$Score$$Parcelable implements Parcelable, ParcelWrapper<modularity.core.CricketScore.Score> {

  private modularity.core.CricketScore.Score wrappedScore;

  public CricketScore$Score$$Parcelable(modularity.core.CricketScore.Score score) {
    wrappedScore = score;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (wrappedScore == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeScore(wrappedScore, parcel, flags);
    }
  }

  private void writeScore(modularity.core.CricketScore.Score score, android.os.Parcel parcel, int flags) {
    // score is written before overs even though the class declares overs first; readScore must
    // keep this order or the two strings swap.
    parcel.writeString(score.score);
    parcel.writeString(score.overs);
  }

  public static final modularity.core.CricketScore$Score$$Parcelable.ScoreParcelCreator CREATOR = new modularity.core.CricketScore$Score$$Parcelable.ScoreParcelCreator();
  public static class ScoreParcelCreator implements Parcelable.Creator<modularity.core.CricketScore$Score$$Parcelable>  {
    
    
    @Override
    public modularity.core.CricketScore$Score$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new CricketScore$Score$$Parcelable(parcel);
    }

    @Override
    public modularity.core.CricketScore$Score$$Parcelable[] newArray(int size) {
      return new modularity.core.CricketScore$Score$$Parcelable[size];
    }
  }

  public CricketScore$Score$$Parcelable(android.os.Parcel parcel) {
    // A -1 marker yields null and reads nothing further.
    wrappedScore = (parcel.readInt() == -1) ? null : readScore(parcel);
  }

  private modularity.core.CricketScore.Score readScore(android.os.Parcel parcel) {
    modularity.core.CricketScore.Score score;
      score = new modularity.core.CricketScore.Score();
    score.score = parcel.readString();
    score.overs = parcel.readString();
    return score;
  }

  /**
   * May return null when the wrapped value was null or the parcel held -1.
   */
  @Override
  public modularity.core.CricketScore.Score getParcel() {
    return wrappedScore;
  }
}
