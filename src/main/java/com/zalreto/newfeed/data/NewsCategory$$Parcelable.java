/*
 * Carries a NewsCategory through an Android Parcel as a presence flag followed by three values:
 * the int id, the string name and the int position. writeToParcel writes -1 for a null category or
 * 1 and then the three values through writeCategory. The Parcel constructor reads the flag and,
 * unless it is -1, readCategory reads the values back in the same order and types.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsCategory$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{

    @Override
    public Object getParcel()
    {
        return getCategory();
    }

    /**
     * Reads the presence flag first; only -1 produces a null category, and any other value leads
     * into readCategory.
     */
    public NewsCategory$$Parcelable(Parcel parcel)
    {
        NewsCategory newscategory = null;
        if(parcel.readInt() != -1)
            newscategory = readCategory(parcel);
        category = newscategory;
    }

    public NewsCategory$$Parcelable(NewsCategory newscategory)
    {
        category = newscategory;
    }

    /**
     * Reads id, name and position in the exact order and types writeCategory writes them;
     * reordering either side would mix up the two ints.
     */
    private NewsCategory readCategory(Parcel parcel)
    {
        NewsCategory newscategory = new NewsCategory();
        newscategory.id = parcel.readInt();
        newscategory.name = parcel.readString();
        newscategory.position = parcel.readInt();
        return newscategory;
    }

    private void writeCategory(NewsCategory newscategory, Parcel parcel, int i)
    {
        parcel.writeInt(newscategory.id);
        parcel.writeString(newscategory.name);
        parcel.writeInt(newscategory.position);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public NewsCategory getCategory()
    {
        return category;
    }

    /**
     * Writes the outer flag the Parcel constructor checks, then the category's three fields when a
     * category is present.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(category == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCategory(category, parcel, i);
        }
    }

    /**
     * Public static CREATOR Android uses to rebuild this wrapper; it builds instances with the
     * Parcel constructor.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private NewsCategory category;

    public static final class ParcelCreator
        implements Parcelable.Creator
    {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newParcelArray(i);
        }

        public NewsCategory$$Parcelable fromParcel(Parcel parcel)
        {
            return new NewsCategory$$Parcelable(parcel);
        }

        public NewsCategory$$Parcelable[] newParcelArray(int i)
        {
            return new NewsCategory$$Parcelable[i];
        }

        public ParcelCreator()
        {
        }
    }

}
