/*
 * Puts a PlayStoreRatingData, including its nested Data and that Data's cashback, into a Parcel
 * and rebuilds it, so the dialogue fragment can keep it in its arguments. Each object level starts
 * with an int marker, -1 for null and 1 for present, and only present levels have their fields
 * written. The private read and write helpers nest the same way. They hold their own copies of the
 * Data and cashback field order, so a change to Data's fields must be made here as well as in
 * Data$$Parcelable.
 */
package com.zalreto.ratings.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PlayStoreRatingData$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.ratings.data.PlayStoreRatingData>
{

    /**
     * This may be null, in which case only the -1 marker is stored.
     */
    private com.zalreto.ratings.data.PlayStoreRatingData playStoreRatingData$$0;
    /**
     * The platform looks this field up by name when unparcelling, so it must remain public, static
     * and named CREATOR.
     */
    public static final Creator CREATOR = new Creator();

    public PlayStoreRatingData$$Parcelable(Parcel parcel)
    {
        com.zalreto.ratings.data.PlayStoreRatingData playstoreratingdata;
        // Reads the top-level marker written by writeToParcel; 1 means a PlayStoreRatingData
        // follows.
        if (parcel.readInt() == -1)
        {
            playstoreratingdata = null;
        } else
        {
            playstoreratingdata = readcom_zalreto_ratings_data_PlayStoreRatingData(parcel);
        }
        playStoreRatingData$$0 = playstoreratingdata;
    }

    public PlayStoreRatingData$$Parcelable(com.zalreto.ratings.data.PlayStoreRatingData playstoreratingdata)
    {
        playStoreRatingData$$0 = playstoreratingdata;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public com.zalreto.ratings.data.PlayStoreRatingData getParcel()
    {
        return playStoreRatingData$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if (playStoreRatingData$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_zalreto_ratings_data_PlayStoreRatingData(playStoreRatingData$$0, parcel, i);
        }
    }

    /**
     * The nested data comes first and dialogueType last, matching
     * writecom_zalreto_ratings_data_PlayStoreRatingData.
     */
    private com.zalreto.ratings.data.PlayStoreRatingData readcom_zalreto_ratings_data_PlayStoreRatingData(Parcel parcel)
    {
        com.zalreto.ratings.data.PlayStoreRatingData playstoreratingdata = new com.zalreto.ratings.data.PlayStoreRatingData();
        Data data1;
        // When data is null the writer puts only -1 here, so the next value read is dialogueType.
        if (parcel.readInt() == -1)
        {
            data1 = null;
        } else
        {
            data1 = readcom_zalreto_ratings_data_Data(parcel);
        }
        playstoreratingdata.data = data1;
        // A null string written with writeString reads back as null here.
        playstoreratingdata.dialogueType = parcel.readString();
        return playstoreratingdata;
    }

    /**
     * Reads Data in the writer's order: four strings, overlay as an int, primaryText, the optional
     * cashback, cardId, deeplink, then secondaryText.
     */
    private Data readcom_zalreto_ratings_data_Data(Parcel parcel)
    {
        Data data1 = new Data();
        data1.imageText = parcel.readString();
        data1.buttonText = parcel.readString();
        data1.image = parcel.readString();
        data1.laterText = parcel.readString();
        boolean flag;
        // Only 1 maps to true; the writer emits 1 or 0.
        if (parcel.readInt() == 1)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        data1.overlay = flag;
        data1.primaryText = parcel.readString();
        Data.DialogueCashback dialoguecashback;
        // -1 means there is no cashback and no ints follow; anything else means two ints follow.
        if (parcel.readInt() == -1)
        {
            dialoguecashback = null;
        } else
        {
            dialoguecashback = readcom_zalreto_ratings_data_Data$DialogueCashback(parcel);
        }
        data1.dialogueCashback = dialoguecashback;
        data1.cardId = parcel.readInt();
        data1.deeplink = parcel.readString();
        data1.secondaryText = parcel.readString();
        return data1;
    }

    private Data.DialogueCashback readcom_zalreto_ratings_data_Data$DialogueCashback(Parcel parcel)
    {
        Data.DialogueCashback dialoguecashback = new Data.DialogueCashback();
        // end comes before start, mirroring writecom_zalreto_ratings_data_Data$DialogueCashback
        // below.
        dialoguecashback.endCashback = parcel.readInt();
        dialoguecashback.startCashback = parcel.readInt();
        return dialoguecashback;
    }

    private void writecom_zalreto_ratings_data_PlayStoreRatingData(com.zalreto.ratings.data.PlayStoreRatingData playstoreratingdata, Parcel parcel, int i)
    {
        // For example, a record with null data and type "chat" becomes the int -1 followed by the
        // string "chat", after the outer marker.
        if (playstoreratingdata.data == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_zalreto_ratings_data_Data(playstoreratingdata.data, parcel, i);
        }
        parcel.writeString(playstoreratingdata.dialogueType);
    }

    /**
     * Field order must match readcom_zalreto_ratings_data_Data above.
     */
    private void writecom_zalreto_ratings_data_Data(Data data1, Parcel parcel, int i)
    {
        parcel.writeString(data1.imageText);
        parcel.writeString(data1.buttonText);
        parcel.writeString(data1.image);
        parcel.writeString(data1.laterText);
        int j;
        // overlay becomes 1 for true and 0 for false.
        if (data1.overlay)
        {
            j = 1;
        } else
        {
            j = 0;
        }
        parcel.writeInt(j);
        parcel.writeString(data1.primaryText);
        if (data1.dialogueCashback == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_zalreto_ratings_data_Data$DialogueCashback(data1.dialogueCashback, parcel, i);
        }
        // cardId is written whether or not a cashback is present, so the reader's int read for it
        // always lines up.
        parcel.writeInt(data1.cardId);
        parcel.writeString(data1.deeplink);
        parcel.writeString(data1.secondaryText);
    }

    private void writecom_zalreto_ratings_data_Data$DialogueCashback(Data.DialogueCashback dialoguecashback, Parcel parcel, int i)
    {
        // The cashback amounts go out as two ints, end first and then start.
        parcel.writeInt(dialoguecashback.endCashback);
        parcel.writeInt(dialoguecashback.startCashback);
    }


    /**
     * This is the platform factory. createFromParcel hands off to create, which runs the Parcel
     * constructor above.
     */
    public static final class Creator
        implements android.os.Parcelable.Creator
    {

        public PlayStoreRatingData$$Parcelable create(Parcel parcel)
        {
            return new PlayStoreRatingData$$Parcelable(parcel);
        }

        public PlayStoreRatingData$$Parcelable[] createArray(int i)
        {
            return new PlayStoreRatingData$$Parcelable[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return createArray(i);
        }

    }

}
