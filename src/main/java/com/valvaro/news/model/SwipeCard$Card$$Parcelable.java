/*
 * Parceler wrapper for SwipeCard.Card. After a presence marker it writes isEndReached first,
 * because readCard needs it to call the Card(boolean) constructor, then the remaining fields in a
 * fixed order that readCard follows exactly. CREATOR and getParcel connect it to Android's
 * Parcelable machinery.
 */
package com.valvaro.news.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SwipeCard$Card$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<SwipeCard.Card> {

    private SwipeCard.Card card;

    public SwipeCard$Card$$Parcelable(Parcel parcel) {
        card = parcel.readInt() == -1 ? null : readCard(parcel);
    }

    public SwipeCard$Card$$Parcelable(SwipeCard.Card card) {
        this.card = card;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (card == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCard(card, parcel, flags);
        }
    }

    private SwipeCard.Card readCard(Parcel parcel) {
        // isEndReached travels as 1 or 0 and only 1 reads back as true.
        SwipeCard.Card result = new SwipeCard.Card(parcel.readInt() == 1);
        // createdAt is the one long here; reading it with readInt would shift every later value.
        result.createdAt = parcel.readLong();
        // The image goes through Java serialization rather than a field list, so
        // BaseResponse.Image has to be Serializable; the cast restores its static type.
        result.image = (BaseResponse.Image)parcel.readSerializable();
        result.deepLink = parcel.readString();
        result.viewType = parcel.readInt();
        result.description = parcel.readString();
        result.page = parcel.readInt();
        result.id = parcel.readString();
        result.tag = parcel.readString();
        result.title = parcel.readString();
        result.categoryId = parcel.readInt();
        result.updatedAt = parcel.readString();
        return result;
    }

    /**
     * Only fields declared on Card are written, so a PromoCard passed in comes back from readCard
     * as a plain Card without its ad fields.
     */
    private void writeCard(SwipeCard.Card card, Parcel parcel, int flags) {
        parcel.writeInt(card.isEndReached ? 1 : 0);
        parcel.writeLong(card.createdAt);
        parcel.writeSerializable(card.image);
        parcel.writeString(card.deepLink);
        parcel.writeInt(card.viewType);
        parcel.writeString(card.description);
        parcel.writeInt(card.page);
        parcel.writeString(card.id);
        parcel.writeString(card.tag);
        parcel.writeString(card.title);
        parcel.writeInt(card.categoryId);
        parcel.writeString(card.updatedAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SwipeCard.Card getParcel() {
        return card;
    }

    public static final SwipeCardCreator CREATOR = new SwipeCardCreator();

    public static final class SwipeCardCreator implements Parcelable.Creator<SwipeCard$Card$$Parcelable> {
        @Override
        public SwipeCard$Card$$Parcelable createFromParcel(Parcel parcel) {
            return new SwipeCard$Card$$Parcelable(parcel);
        }

        @Override
        public SwipeCard$Card$$Parcelable[] newArray(int size) {
            return new SwipeCard$Card$$Parcelable[size];
        }
    }

}
