/*
 * Writes a Data object, with its nested cashback amounts, into an Android Parcel and rebuilds it
 * from one, so Data can travel in a Bundle. writeToParcel and the Parcel constructor each begin
 * with a presence marker: -1 for null and 1 otherwise. They then hand off to a pair of private
 * helpers that must visit the fields in the same order. The nested cashback uses the same marker
 * scheme. CREATOR is the entry point the platform uses to rebuild the wrapper from a Parcel.
 */
package com.zalreto.ratings.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.ratings.data.Data>
{

    /**
     * The wrapped object may be null, in which case only the -1 marker is carried and no fields
     * follow.
     */
    private com.zalreto.ratings.data.Data data$$0;
    /**
     * Android finds this static field by name to rebuild instances from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator CREATOR = new Creator();

    public Data$$Parcelable(Parcel parcel)
    {
        com.zalreto.ratings.data.Data data1;
        // Any value other than -1 means the fields follow; the writer only ever puts 1 here.
        if (parcel.readInt() == -1)
        {
            data1 = null;
        } else
        {
            data1 = readcom_zalreto_ratings_data_Data(parcel);
        }
        data$$0 = data1;
    }

    public Data$$Parcelable(com.zalreto.ratings.data.Data data1)
    {
        data$$0 = data1;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public com.zalreto.ratings.data.Data getParcel()
    {
        return data$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if (data$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_zalreto_ratings_data_Data(data$$0, parcel, i);
        }
    }

    /**
     * Reads fields in exactly the order writecom_zalreto_ratings_data_Data writes them, which is
     * not the declaration order.
     */
    private com.zalreto.ratings.data.Data readcom_zalreto_ratings_data_Data(Parcel parcel)
    {
        com.zalreto.ratings.data.Data data1 = new com.zalreto.ratings.data.Data();
        data1.imageText = parcel.readString();
        data1.buttonText = parcel.readString();
        data1.image = parcel.readString();
        data1.laterText = parcel.readString();
        boolean flag;
        // overlay travels as an int, and only 1 reads as true, so 0 or any other value gives
        // false.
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
        // This uses the same marker as the outer object: -1 means there is no cashback and no
        // cashback ints follow.
        if (parcel.readInt() == -1)
        {
            dialoguecashback = null;
        } else
        {
            dialoguecashback = readcom_zalreto_ratings_data_Data$DialogueCashback(parcel);
        }
        data1.dialogueCashback = dialoguecashback;
        // cardId is read right after the optional cashback; an absent cashback adds only its
        // single marker int, so this read still lines up.
        data1.cardId = parcel.readInt();
        data1.deeplink = parcel.readString();
        data1.secondaryText = parcel.readString();
        return data1;
    }

    private com.zalreto.ratings.data.Data.DialogueCashback readcom_zalreto_ratings_data_Data$DialogueCashback(Parcel parcel)
    {
        com.zalreto.ratings.data.Data.DialogueCashback dialoguecashback = new com.zalreto.ratings.data.Data.DialogueCashback();
        dialoguecashback.endCashback = parcel.readInt();
        dialoguecashback.startCashback = parcel.readInt();
        return dialoguecashback;
    }

    /**
     * This is the mirror image of readcom_zalreto_ratings_data_Data. Adding or moving a field here
     * without the same change there misaligns every later read, because a Parcel carries values by
     * position, not by name.
     */
    private void writecom_zalreto_ratings_data_Data(com.zalreto.ratings.data.Data data1, Parcel parcel, int i)
    {
        parcel.writeString(data1.imageText);
        parcel.writeString(data1.buttonText);
        parcel.writeString(data1.image);
        parcel.writeString(data1.laterText);
        int j;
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
        parcel.writeInt(data1.cardId);
        parcel.writeString(data1.deeplink);
        parcel.writeString(data1.secondaryText);
    }

    private void writecom_zalreto_ratings_data_Data$DialogueCashback(com.zalreto.ratings.data.Data.DialogueCashback dialoguecashback, Parcel parcel, int i)
    {
        // endCashback is written before startCashback, and both readers in this class expect that
        // order.
        parcel.writeInt(dialoguecashback.endCashback);
        parcel.writeInt(dialoguecashback.startCashback);
    }


    /**
     * Builds wrappers for the platform. createFromParcel and newArray are the interface methods,
     * and they delegate to the typed create and createArray.
     */
    public static final class Creator
        implements android.os.Parcelable.Creator
    {

        public Data$$Parcelable create(Parcel parcel)
        {
            return new Data$$Parcelable(parcel);
        }

        public Data$$Parcelable[] createArray(int i)
        {
            return new Data$$Parcelable[i];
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
