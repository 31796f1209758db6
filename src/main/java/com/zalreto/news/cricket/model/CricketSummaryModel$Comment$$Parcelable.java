/*
 * Wraps a single Comment for Android Parcel transfer. writeToParcel writes a presence flag and
 * then the comment's fields, and the Parcel constructor, reached through CREATOR, reads them back
 * in the same order. The layout matches the comment elements inside the summary wrapper's list.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.news.cricket.model.CricketSummaryModel.Comment;

import org.parceler.ParcelWrapper;

public class CricketSummaryModel$Comment$$Parcelable implements Parcelable, ParcelWrapper<Comment> {
    private Comment comment;

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public CricketSummaryModel$Comment$$Parcelable(Parcel parcel) {
        // Reads the flag first: -1 keeps the comment null, and anything else means the six fields
        // follow.
        this.comment = parcel.readInt() == -1 ? null : readComment(parcel);
    }

    public CricketSummaryModel$Comment$$Parcelable(Comment comment) {
        this.comment = comment;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (comment == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeComment(comment, parcel, flags);
        }
    }

    /**
     * Reads over, runs, text, id, timestamp and type, alternating strings and ints, into a new
     * Comment in writer order.
     */
    private Comment readComment(Parcel parcel) {
        Comment item = new Comment();
        item.over = parcel.readString();
        item.runs = parcel.readInt();
        item.text = parcel.readString();
        item.id = parcel.readInt();
        item.timestamp = parcel.readString();
        item.type = parcel.readString();
        return item;
    }

    /**
     * Writes the same six fields in the order readComment reads them; the two methods must change
     * together.
     */
    private void writeComment(Comment item, Parcel parcel, int flags) {
        parcel.writeString(item.over);
        parcel.writeInt(item.runs);
        parcel.writeString(item.text);
        parcel.writeInt(item.id);
        parcel.writeString(item.timestamp);
        parcel.writeString(item.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Comment getParcel() {
        return this.comment;
    }

    public static final class ParcelCreator implements Creator<CricketSummaryModel$Comment$$Parcelable> {
        @Override
        public CricketSummaryModel$Comment$$Parcelable createFromParcel(Parcel parcel) {
            return new CricketSummaryModel$Comment$$Parcelable(parcel);
        }

        @Override
        public CricketSummaryModel$Comment$$Parcelable[] newArray(int size) {
            return new CricketSummaryModel$Comment$$Parcelable[size];
        }
    }
}
