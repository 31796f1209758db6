/*
 * Lets a GridItem travel through an Android Parcel. writeToParcel writes a presence marker and
 * then writeGridItem's fields; the Parcel constructor, reached through CREATOR, reads them back
 * through readGridItem in the same order. The company id list is written as a count, -1 for a null
 * list, followed by a marker and a value for each element, and booleans go as the ints 1 or 0.
 * index, isHeader and isCashAlert are not written, so they read back as 0 and false.
 */
package com.zalreto.landing.explore.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class GridItem$$Parcelable
    implements Parcelable, ParcelWrapper<GridItem>
{

    /**
     * Android finds this static field by name to rebuild the wrapper.
     */
    public static final GridItem$$Parcelable.GridItemCreator CREATOR = new GridItem$$Parcelable.GridItemCreator();
    private GridItem gridItem$$0;

    public GridItem$$Parcelable(Parcel parcel)
    {
        // A leading -1 stands for a null item; otherwise its fields follow.
        gridItem$$0 = parcel.readInt() != -1 ? readGridItem(parcel) : null;
    }

    public GridItem$$Parcelable(GridItem griditem)
    {
        gridItem$$0 = griditem;
    }

    private GridItem readGridItem(Parcel parcel)
    {
        ArrayList arraylist = null;
        boolean flag = true;
        GridItem griditem = new GridItem();
        int i = parcel.readInt();
        // A count of -1 leaves companyIds null, and 0 gives an empty list. Example: [7, null]
        // arrives as 2, 1, 7, -1, so the loop reads marker 1 and then 7, then marker -1 and adds
        // null.
        if(i >= 0)
        {
            arraylist = new ArrayList();
            // each element is preceded by a marker: negative means null
            for(int j = 0; j < i; j++)
                arraylist.add(parcel.readInt() >= 0 ?  parcel.readInt() : null);

        }
        griditem.companyIds = arraylist;
        // Field order from here must match writeGridItem, since the parcel holds no field names.
        griditem.displayName = parcel.readString();
        griditem.sectionId = parcel.readInt();
        int k = parcel.readInt();
        boolean flag1 = false;
        // Only exactly 1 reads as true; any other int gives false.
        if(k == 1)
            flag1 = flag;
        griditem.isVisible = flag1;
        griditem.backgroundIsPermanent = parcel.readInt();
        griditem.tileName = parcel.readString();
        griditem.sectionName = parcel.readString();
        griditem.actionType = parcel.readString();
        griditem.imageUrl = parcel.readString();
        griditem.id = parcel.readInt();
        int l = parcel.readInt();
        boolean flag2 = false;
        if(l == 1)
            flag2 = flag;
        griditem.isSectionVisible = flag2;
        griditem.backgroundImageUrl = parcel.readString();
        griditem.desc = parcel.readString();
        return griditem;
    }

    private void writeGridItem(GridItem griditem, Parcel parcel, int i)
    {
        if(griditem.companyIds == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // The size goes first so the reader knows how many marker and value pairs to consume.
            parcel.writeInt(griditem.companyIds.size());
            Iterator iterator = griditem.companyIds.iterator();
            // Loops until the iterator runs out, writing -1 for a null element or 1 followed by
            // the value.
            do
            {
                if(!iterator.hasNext())
                    break;
                Integer integer = (Integer)iterator.next();
                if(integer == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    parcel.writeInt(integer.intValue());
                }
            } while(true);
        }
        parcel.writeString(griditem.displayName);
        parcel.writeInt(griditem.sectionId);
        int j;
        // Booleans are stored as the ints 1 or 0, matching the == 1 checks in readGridItem.
        if(griditem.isVisible)
            j = 1;
        else
            j = 0;
        parcel.writeInt(j);
        parcel.writeInt(griditem.backgroundIsPermanent);
        parcel.writeString(griditem.tileName);
        parcel.writeString(griditem.sectionName);
        parcel.writeString(griditem.actionType);
        parcel.writeString(griditem.imageUrl);
        parcel.writeInt(griditem.id);
        int k;
        if(griditem.isSectionVisible)
            k = 1;
        else
            k = 0;
        parcel.writeInt(k);
        parcel.writeString(griditem.backgroundImageUrl);
        parcel.writeString(griditem.desc);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public GridItem getParcel()
    {
        return gridItem$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(gridItem$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeGridItem(gridItem$$0, parcel, i);
        }
    }


    /**
     * Raw Creator whose untyped methods forward to typed helpers.
     */
    public static final class GridItemCreator
        implements android.os.Parcelable.Creator
    {

        public GridItem$$Parcelable createParcelable(Parcel parcel)
        {
            return new GridItem$$Parcelable(parcel);
        }

        public GridItem$$Parcelable[] newParcelableArray(int i)
        {
            return new GridItem$$Parcelable[i];
        }

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return createParcelable(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newParcelableArray(i);
        }
    }

}
