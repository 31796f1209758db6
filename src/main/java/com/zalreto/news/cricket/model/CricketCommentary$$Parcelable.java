/*
 * Moves a CricketCommentary between Android components by flattening it into a Parcel and
 * rebuilding it on the other side. writeToParcel writes a presence marker and then eight fields in
 * a fixed order. The Parcel constructor, reached through CREATOR, reads the marker and then the
 * same fields back in that order. getParcel hands the wrapped object to code that works through
 * the ParcelWrapper interface.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CricketCommentary$$Parcelable implements Parcelable, ParcelWrapper<CricketCommentary> {
    /**
     * Android finds this public static field by name when rebuilding instances from a Parcel, so
     * renaming it or making it non-static breaks unparcelling.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private CricketCommentary commentary;

    public CricketCommentary$$Parcelable(Parcel parcel) {
        // The marker is read first. Any value other than -1 means field data follows, so a wrapper
        // written around null comes back holding null.
        this.commentary = parcel.readInt() == -1 ? null : readCommentary(parcel);
    }

    public CricketCommentary$$Parcelable(CricketCommentary commentary) {
        this.commentary = commentary;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // -1 marks a null value, 1 a present one
        if (commentary == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCommentary(commentary, parcel, flags);
        }
    }

    private CricketCommentary readCommentary(Parcel parcel) {
        // Reads must follow writeCommentary's order exactly, because a Parcel stores values by
        // position and not by name. Reading runs before over, for example, would misalign every
        // later read.
        CricketCommentary commentary = new CricketCommentary();
        commentary.over = parcel.readString();
        commentary.runs = parcel.readInt();
        commentary.text = parcel.readString();
        commentary.ball = parcel.readInt();
        commentary.batsman = parcel.readString();
        commentary.bowler = parcel.readString();
        commentary.id = parcel.readInt();
        commentary.sequence = parcel.readInt();
        return commentary;
    }

    private void writeCommentary(CricketCommentary commentary, Parcel parcel, int flags) {
        parcel.writeString(commentary.over);
        parcel.writeInt(commentary.runs);
        parcel.writeString(commentary.text);
        parcel.writeInt(commentary.ball);
        parcel.writeString(commentary.batsman);
        parcel.writeString(commentary.bowler);
        parcel.writeInt(commentary.id);
        parcel.writeInt(commentary.sequence);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CricketCommentary getParcel() {
        return commentary;
    }

    public static final class ParcelCreator implements Parcelable.Creator<CricketCommentary$$Parcelable> {

        @Override
        public CricketCommentary$$Parcelable createFromParcel(Parcel parcel) {
            return new CricketCommentary$$Parcelable(parcel);
        }

        @Override
        public CricketCommentary$$Parcelable[] newArray(int size) {
            // Android calls this when reading arrays of wrappers; it only allocates an array of
            // the given size filled with nulls.
            return new CricketCommentary$$Parcelable[size];
        }
    }
}
