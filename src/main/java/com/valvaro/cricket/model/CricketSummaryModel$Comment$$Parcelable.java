/*
 * Lets a single CricketSummaryModel.Comment pass through a Parcel by itself. writeToParcel writes
 * a presence marker and then six fields in a fixed order; the Parcel constructor reads the marker
 * and, unless it is -1, rebuilds the comment from that order. The layout is the same as the
 * comment helpers in CricketSummaryModel$$Parcelable, so the two have to stay in step. getParcel
 * returns the held comment, and the nested creator backs CREATOR.
 */
package com.valvaro.cricket.model;

public class CricketSummaryModel$Comment$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.valvaro.cricket.model.CricketSummaryModel.Comment>
{

    /**
     * The wrapped comment; null is sent as the -1 marker alone.
     */
    private com.valvaro.cricket.model.CricketSummaryModel.Comment comment$$0;
    /**
     * Android finds this public static field by name to rebuild wrappers.
     */
    public static final com.valvaro.cricket.model.CricketSummaryModel$Comment$$Parcelable.CommentParcelCreator CREATOR = new com.valvaro.cricket.model.CricketSummaryModel$Comment$$Parcelable.CommentParcelCreator();

    public CricketSummaryModel$Comment$$Parcelable(android.os.Parcel parcel$$23)
    {
        com.valvaro.cricket.model.CricketSummaryModel.Comment comment$$2;
        // Only -1 yields null; the writer's 1 leads to the field read.
        if(parcel$$23.readInt() ==  - 1)
            comment$$2 = null;
        else
            comment$$2 = readcom_valvaro_cricket_model_CricketSummaryModel_Comment(parcel$$23);
        comment$$0 = comment$$2;
    }

    /**
     * Stores the caller's comment by reference, with no copy made.
     */
    public CricketSummaryModel$Comment$$Parcelable(com.valvaro.cricket.model.CricketSummaryModel.Comment comment$$3)
    {
        comment$$0 = comment$$3;
    }

    public void writeToParcel(android.os.Parcel parcel$$24, int flags)
    {
        if(comment$$0 == null)
        {
            parcel$$24.writeInt( - 1);
        } else
        {
            parcel$$24.writeInt(1);
            writecom_valvaro_cricket_model_CricketSummaryModel_Comment(comment$$0, parcel$$24, flags);
        }
    }

    /**
     * Reads comment, colourCode, id, type, overs and runs in the writer's order. The two ints sit
     * between strings, so a shifted read pairs each value with the wrong field.
     */
    private com.valvaro.cricket.model.CricketSummaryModel.Comment readcom_valvaro_cricket_model_CricketSummaryModel_Comment(android.os.Parcel parcel$$25)
    {
        com.valvaro.cricket.model.CricketSummaryModel.Comment comment$$1 = new com.valvaro.cricket.model.CricketSummaryModel.Comment();
        comment$$1.comment = parcel$$25.readString();
        comment$$1.colourCode = parcel$$25.readInt();
        comment$$1.id = parcel$$25.readString();
        comment$$1.type = parcel$$25.readInt();
        comment$$1.overs = parcel$$25.readString();
        comment$$1.runs = parcel$$25.readString();
        return comment$$1;
    }

    /**
     * Writes the six fields in the order the reader expects.
     */
    private void writecom_valvaro_cricket_model_CricketSummaryModel_Comment(com.valvaro.cricket.model.CricketSummaryModel.Comment comment$$0, android.os.Parcel parcel$$26, int flags)
    {
        parcel$$26.writeString(comment$$0.comment);
        parcel$$26.writeInt(comment$$0.colourCode);
        parcel$$26.writeString(comment$$0.id);
        parcel$$26.writeInt(comment$$0.type);
        parcel$$26.writeString(comment$$0.overs);
        parcel$$26.writeString(comment$$0.runs);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents()
    {
        return 0;
    }

    public com.valvaro.cricket.model.CricketSummaryModel.Comment getParcel()
    {
        return comment$$0;
    }

    /**
     * The creator Android calls through CREATOR to rebuild wrappers and to size arrays.
     */
    public static final class CommentParcelCreator
        implements android.os.Parcelable.Creator<com.valvaro.cricket.model.CricketSummaryModel$Comment$$Parcelable>
    {

        public com.valvaro.cricket.model.CricketSummaryModel$Comment$$Parcelable[] newArray(int size)
        {
            return new com.valvaro.cricket.model.CricketSummaryModel$Comment$$Parcelable[size];
        }

        public com.valvaro.cricket.model.CricketSummaryModel$Comment$$Parcelable createFromParcel(android.os.Parcel parcel$$27)
        {
            return new com.valvaro.cricket.model.CricketSummaryModel$Comment$$Parcelable(parcel$$27);
        }

        public CommentParcelCreator()
        {
        }
    }

}
