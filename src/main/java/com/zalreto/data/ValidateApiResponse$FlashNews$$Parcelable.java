/*
 * Carries one ValidateApiResponse.FlashNews through an Android Parcel for Parceler's ParcelWrapper
 * interface. writeToParcel puts a -1 or 1 presence marker first, then, for a present object, two
 * ints, two strings and a final int. The Parcel constructor, reached through CREATOR, checks the
 * marker and reads the same sequence back. These helpers repeat the nested FlashNews block of
 * ValidateApiResponse$$Parcelable line for line.
 */
package com.zalreto.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ValidateApiResponse$FlashNews$$Parcelable implements Parcelable, ParcelWrapper<ValidateApiResponse.FlashNews> {

    public static final ValidateApiResponse$FlashNews$$Parcelable.FlashNewsParcelCreator CREATOR = new ValidateApiResponse$FlashNews$$Parcelable.FlashNewsParcelCreator();
    private ValidateApiResponse.FlashNews flashNews$$0;

    public ValidateApiResponse$FlashNews$$Parcelable(Parcel parcel) {
        // Only -1 means null; any other marker value leads to reading the five fields.
        this.flashNews$$0 = parcel.readInt() == -1 ? null : this.readFlashNews(parcel);
    }

    public ValidateApiResponse$FlashNews$$Parcelable(ValidateApiResponse.FlashNews news) {
        this.flashNews$$0 = news;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.flashNews$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeFlashNews(this.flashNews$$0, parcel, flags);
        }
    }

    private ValidateApiResponse.FlashNews readFlashNews(Parcel parcel) {
        ValidateApiResponse.FlashNews news = new ValidateApiResponse.FlashNews();
        // The order is pullLatency, preference, pollStartTime, pollEndTime, pollFrequency;
        // writeFlashNews must use the same order, or values are read into the wrong fields.
        news.pullLatency = parcel.readInt();
        news.preference = parcel.readInt();
        news.pollStartTime = parcel.readString();
        news.pollEndTime = parcel.readString();
        news.pollFrequency = parcel.readInt();
        return news;
    }

    private void writeFlashNews(ValidateApiResponse.FlashNews news, Parcel parcel, int flags) {
        parcel.writeInt(news.pullLatency);
        parcel.writeInt(news.preference);
        parcel.writeString(news.pollStartTime);
        parcel.writeString(news.pollEndTime);
        parcel.writeInt(news.pollFrequency);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object, or null when the marker was -1 or null was wrapped.
     */
    public com.zalreto.data.ValidateApiResponse.FlashNews getParcel() {
        return this.flashNews$$0;
    }

    public static final class FlashNewsParcelCreator implements Creator {
        public FlashNewsParcelCreator() {
        }

        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public ValidateApiResponse$FlashNews$$Parcelable create(Parcel parcel) {
            return new ValidateApiResponse$FlashNews$$Parcelable(parcel);
        }

        public ValidateApiResponse$FlashNews$$Parcelable[] createArray(int size) {
            return new ValidateApiResponse$FlashNews$$Parcelable[size];
        }
    }
}
