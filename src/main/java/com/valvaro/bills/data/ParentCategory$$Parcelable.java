/*
 * Moves a ParentCategory through an Android Parcel. A presence marker goes first, where -1 means
 * null and 1 means fields follow, and then the seven fields in a fixed order. The Parcel
 * constructor reads that order back into a new instance. The CREATOR rebuilds the wrapper, and
 * getParcel returns the wrapped category.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ParentCategory$$Parcelable
    implements Parcelable, ParcelWrapper<ParentCategory>
{

    /**
     * Android finds this field by name to recreate the wrapper from a Parcel.
     */
    public static final ParentCategoryCreator CREATOR = new ParentCategoryCreator();
    private ParentCategory parentCategory;

    public ParentCategory$$Parcelable(Parcel parcel)
    {
        ParentCategory parentcategory = null;
        // Any value except -1 means a ParentCategory was written after the marker.
        if(parcel.readInt() != -1)
            parentcategory = readParentCategory(parcel);
        parentCategory = parentcategory;
    }

    public ParentCategory$$Parcelable(ParentCategory parentcategory)
    {
        parentCategory = parentcategory;
    }

    /**
     * The order is createdAt, displayName, modifiedDate, parentCategory, id, locationSpecific,
     * categoryName. This is not the declaration order of the class, which is fine only while
     * writeParentCategory uses the same sequence.
     */
    private ParentCategory readParentCategory(Parcel parcel)
    {
        ParentCategory parentcategory = new ParentCategory();
        parentcategory.createdAt = parcel.readString();
        parentcategory.displayName = parcel.readString();
        parentcategory.modifiedDate = parcel.readString();
        parentcategory.parentCategory = parcel.readString();
        parentcategory.id = parcel.readInt();
        parentcategory.locationSpecific = parcel.readInt();
        parentcategory.categoryName = parcel.readString();
        return parentcategory;
    }

    /**
     * Mirrors readParentCategory one value for one value, and a change to either side must be made
     * to both.
     */
    private void writeParentCategory(ParentCategory parentcategory, Parcel parcel, int i)
    {
        parcel.writeString(parentcategory.createdAt);
        parcel.writeString(parentcategory.displayName);
        parcel.writeString(parentcategory.modifiedDate);
        parcel.writeString(parentcategory.parentCategory);
        parcel.writeInt(parentcategory.id);
        parcel.writeInt(parentcategory.locationSpecific);
        parcel.writeString(parentcategory.categoryName);
    }

    public int describeContents()
    {
        return 0;
    }

    public ParentCategory getParcel()
    {
        return parentCategory;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A null category is sent as only the -1 marker.
        if(parentCategory == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeParentCategory(parentCategory, parcel, i);
        }
    }

    /**
     * The raw Creator interface forces Object return types, so the typed createWrapper and
     * newWrapperArray do the real work.
     */
    public static final class ParentCategoryCreator
        implements android.os.Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return createWrapper(parcel);
        }

        public Object[] newArray(int i)
        {
            return newWrapperArray(i);
        }

        public ParentCategory$$Parcelable createWrapper(Parcel parcel)
        {
            return new ParentCategory$$Parcelable(parcel);
        }

        public ParentCategory$$Parcelable[] newWrapperArray(int i)
        {
            return new ParentCategory$$Parcelable[i];
        }
    }

}
