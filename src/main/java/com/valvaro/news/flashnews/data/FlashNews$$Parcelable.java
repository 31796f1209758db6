/*
 * Lets a FlashNews travel inside an Android Parcel. writeToParcel writes a presence flag, -1 for
 * null and 1 otherwise, and then the two article lists using Java serialization. The Parcel
 * constructor reads them back in that same order. Android rebuilds instances through CREATOR, and
 * getParcel hands the wrapped object back to the Parceler API.
 */
package com.valvaro.news.flashnews.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class FlashNews$$Parcelable implements Parcelable, ParcelWrapper<FlashNews> {
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    private FlashNews flashNews$$0;

    public static final class ParcelableCreator implements Parcelable.Creator<FlashNews$$Parcelable> {
        @Override // android.os.Parcelable.Creator
        public FlashNews$$Parcelable createFromParcel(Parcel parcel) {
            return new FlashNews$$Parcelable(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public FlashNews$$Parcelable[] newArray(int i) {
            return new FlashNews$$Parcelable[i];
        }
    }

    public FlashNews$$Parcelable(Parcel parcel) {
        // Any flag other than -1 means a FlashNews follows, so the reads here must stay in step
        // with writeToParcel.
        this.flashNews$$0 = parcel.readInt() == -1 ? null : readFlashNews(parcel);
    }

    /**
     * Wraps an existing object for writing. A null argument is allowed and is written as the -1
     * flag.
     */
    public FlashNews$$Parcelable(FlashNews flashNews) {
        this.flashNews$$0 = flashNews;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        if (this.flashNews$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeFlashNews(this.flashNews$$0, parcel, i);
    }

    /**
     * Reads fields in the same order writeFlashNews wrote them: newArticles first, then
     * oldArticles. Swapping the order on only one side would swap the two lists.
     */
    private FlashNews readFlashNews(Parcel parcel) {
        FlashNews flashNews = new FlashNews();
        // Unchecked cast: the element type is not verified when the list is read back.
        flashNews.newArticles = (ArrayList) parcel.readSerializable();
        flashNews.oldArticles = (ArrayList) parcel.readSerializable();
        return flashNews;
    }

    private void writeFlashNews(FlashNews flashNews, Parcel parcel, int i) {
        parcel.writeSerializable(flashNews.newArticles);
        parcel.writeSerializable(flashNews.oldArticles);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because only serialized lists are written, with no file descriptors.
        return 0;
    }

    @Override // org.parceler.ParcelWrapper
    public FlashNews getParcel() {
        return this.flashNews$$0;
    }
}
