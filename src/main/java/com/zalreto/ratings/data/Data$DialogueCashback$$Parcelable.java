/*
 * Wraps a lone DialogueCashback so it can be put into a Parcel without its parent Data. The stream
 * is a presence int, -1 for null or 1 otherwise, followed when present by endCashback and then
 * startCashback as two ints. The Parcel constructor reads exactly what writeToParcel writes, and
 * CREATOR lets the platform rebuild the wrapper.
 */
package com.zalreto.ratings.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Data$DialogueCashback$$Parcelable
    implements Parcelable, ParcelWrapper<com.zalreto.ratings.data.Data.DialogueCashback>
{

    /**
     * Null is allowed here and round-trips as a single -1 int.
     */
    private com.zalreto.ratings.data.Data.DialogueCashback dialogueCashback$$0;
    public static final Creator CREATOR = new Creator();

    public Data$DialogueCashback$$Parcelable(Parcel parcel)
    {
        Data.DialogueCashback dialoguecashback;
        // A null cashback is written as this marker alone, so nothing more is read for it.
        if (parcel.readInt() == -1)
        {
            dialoguecashback = null;
        } else
        {
            dialoguecashback = readcom_zalreto_ratings_data_Data$DialogueCashback(parcel);
        }
        dialogueCashback$$0 = dialoguecashback;
    }

    public Data$DialogueCashback$$Parcelable(Data.DialogueCashback dialoguecashback)
    {
        dialogueCashback$$0 = dialoguecashback;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public com.zalreto.ratings.data.Data.DialogueCashback getParcel()
    {
        return dialogueCashback$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if (dialogueCashback$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writecom_zalreto_ratings_data_Data$DialogueCashback(dialogueCashback$$0, parcel, i);
        }
    }

    private com.zalreto.ratings.data.Data.DialogueCashback readcom_zalreto_ratings_data_Data$DialogueCashback(Parcel parcel)
    {
        com.zalreto.ratings.data.Data.DialogueCashback dialoguecashback = new com.zalreto.ratings.data.Data.DialogueCashback();
        // The order must stay end, then start, to match the writer below. Swapping one side would
        // exchange the two amounts without any error.
        dialoguecashback.endCashback = parcel.readInt();
        dialoguecashback.startCashback = parcel.readInt();
        return dialoguecashback;
    }

    private void writecom_zalreto_ratings_data_Data$DialogueCashback(com.zalreto.ratings.data.Data.DialogueCashback dialoguecashback, Parcel parcel, int i)
    {
        parcel.writeInt(dialoguecashback.endCashback);
        parcel.writeInt(dialoguecashback.startCashback);
    }


    /**
     * This is the platform factory. createArray returns an array of the requested length with
     * every slot null.
     */
    public static final class Creator
        implements android.os.Parcelable.Creator
    {

        public Data$DialogueCashback$$Parcelable create(Parcel parcel)
        {
            return new Data$DialogueCashback$$Parcelable(parcel);
        }

        public Data$DialogueCashback$$Parcelable[] createArray(int i)
        {
            return new Data$DialogueCashback$$Parcelable[i];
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
