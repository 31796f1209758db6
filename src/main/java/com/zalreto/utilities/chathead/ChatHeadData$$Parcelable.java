/*
 * Flattens a ChatHeadData into an Android Parcel and rebuilds it, so it can travel inside an
 * Intent extra. writeToParcel writes a presence marker and then the six string fields. The Parcel
 * constructor, reached through CREATOR, reads the same marker and the same fields back in the same
 * order. getParcel hands the wrapped object to Parceler callers such as Parcels.unwrap.
 */
package com.zalreto.utilities.chathead;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ChatHeadData$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * Android looks up this static CREATOR field by name when it unmarshals the wrapper from a
     * Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    private ChatHeadData data;

    @Override
    public Object getParcel() {
        return getChatHeadData();
    }

    public ChatHeadData$$Parcelable(Parcel parcel) {
        ChatHeadData chatHeadData;
        // -1 marks a null object, matching writeToParcel; any other value means the six fields
        // follow.
        if (parcel.readInt() == -1) {
            chatHeadData = null;
        } else {
            chatHeadData = readData(parcel);
        }
        this.data = chatHeadData;
    }

    public ChatHeadData$$Parcelable(ChatHeadData chatHeadData) {
        this.data = chatHeadData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        if (this.data == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeData(this.data, parcel, i2);
    }

    /**
     * Field order must stay identical to writeData because a Parcel stores no field names;
     * swapping two reads would put, say, the title into wizardData.
     */
    private ChatHeadData readData(Parcel parcel) {
        ChatHeadData chatHeadData = new ChatHeadData();
        chatHeadData.title = parcel.readString();
        chatHeadData.wizardData = parcel.readString();
        chatHeadData.id = parcel.readString();
        chatHeadData.message = parcel.readString();
        chatHeadData.imageUrl = parcel.readString();
        chatHeadData.shoppingViewData = parcel.readString();
        return chatHeadData;
    }

    private void writeData(ChatHeadData chatHeadData, Parcel parcel, int i2) {
        parcel.writeString(chatHeadData.title);
        parcel.writeString(chatHeadData.wizardData);
        parcel.writeString(chatHeadData.id);
        parcel.writeString(chatHeadData.message);
        parcel.writeString(chatHeadData.imageUrl);
        parcel.writeString(chatHeadData.shoppingViewData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ChatHeadData getChatHeadData() {
        return this.data;
    }

    public static final class ParcelableCreator implements Creator {

        public ChatHeadData$$Parcelable createFromParcel(Parcel parcel) {
            return new ChatHeadData$$Parcelable(parcel);
        }

        public ChatHeadData$$Parcelable[] newArray(int i2) {
            return new ChatHeadData$$Parcelable[i2];
        }
    }
}
