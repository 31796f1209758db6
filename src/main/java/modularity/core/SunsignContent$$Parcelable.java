/*
 * Wraps a SunsignContent so it can travel in an Android Parcel, with org.parceler's ParcelWrapper
 * giving the wrapped object back through getParcel. writeToParcel writes a presence flag and then
 * seven fields in a fixed order. The Parcel constructor, reached through CREATOR, reads the flag
 * and then the fields back in that same order into a new SunsignContent.
 */
package modularity.core;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SunsignContent$$Parcelable
    implements Parcelable, ParcelWrapper<SunsignContent>
{

    private SunsignContent sunsignContent$$0;
    public static final Creator CREATOR = new Creator();

    public SunsignContent$$Parcelable(SunsignContent sunsignContent$$2)
    {
        sunsignContent$$0 = sunsignContent$$2;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // -1 marks a null object and 1 a present one; the reading constructor tests only for -1.
        if(sunsignContent$$0 == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writeSunsignContent(sunsignContent$$0, parcel, i);
        }
    }

    /**
     * Must read in exactly the order writeSunsignContent writes (imgWidth, imageUrl, description,
     * imgHeight, id, title, imgBase); changing the order or adding a field on one side only shifts
     * every later value into the wrong field.
     */
    private SunsignContent readSunsignContent(Parcel parcel)
    {
        SunsignContent sunsignContent$$1 = new SunsignContent();
        sunsignContent$$1.imgWidth = parcel.readInt();
        sunsignContent$$1.imageUrl = parcel.readString();
        sunsignContent$$1.description = parcel.readString();
        sunsignContent$$1.imgHeight = parcel.readInt();
        sunsignContent$$1.id = parcel.readInt();
        sunsignContent$$1.title = parcel.readString();
        sunsignContent$$1.imgBase = parcel.readString();
        return sunsignContent$$1;
    }

    private void writeSunsignContent(SunsignContent sunsignContent$$1, Parcel parcel, int i)
    {
        parcel.writeInt(sunsignContent$$1.imgWidth);
        parcel.writeString(sunsignContent$$1.imageUrl);
        parcel.writeString(sunsignContent$$1.description);
        parcel.writeInt(sunsignContent$$1.imgHeight);
        parcel.writeInt(sunsignContent$$1.id);
        parcel.writeString(sunsignContent$$1.title);
        parcel.writeString(sunsignContent$$1.imgBase);
    }

    public int describeContents()
    {
        return 0;
    }

    public SunsignContent getParcel()
    {
        return sunsignContent$$0;
    }


    /**
     * Expects the flag written by writeToParcel first; on -1 the wrapper holds null and no fields
     * are read.
     */
    public SunsignContent$$Parcelable(Parcel parcel)
    {
        if(parcel.readInt() == -1)
            sunsignContent$$0 = null;
        else
            sunsignContent$$0 = readSunsignContent(parcel);
    }

    /**
     * Android locates this through the static CREATOR field; because it implements the raw
     * Parcelable.Creator, createFromParcel and newArray return Object types.
     */
    public static final class Creator implements Parcelable.Creator
    {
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

        public SunsignContent$$Parcelable create(Parcel parcel)
        {
            return new SunsignContent$$Parcelable(parcel);
        }

        public SunsignContent$$Parcelable[] createArray(int i)
        {
            return new SunsignContent$$Parcelable[i];
        }
    }

}
