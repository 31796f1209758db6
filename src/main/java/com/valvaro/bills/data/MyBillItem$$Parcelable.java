/*
 * Moves a MyBillItem through an Android Parcel. writeToParcel writes a presence marker and then
 * each field in a fixed order, and the Parcel constructor reads the same sequence back into a new
 * MyBillItem. A null item is sent as the single int -1 and comes back as null. The CREATOR
 * rebuilds wrappers from a Parcel, and getParcel returns the wrapped item.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MyBillItem$$Parcelable
    implements Parcelable, ParcelWrapper<MyBillItem>
{

    /**
     * Android looks up this field by name to rebuild the wrapper, so it has to stay public, static
     * and named CREATOR.
     */
    public static final MyBillItemCreator CREATOR = new MyBillItemCreator();
    private MyBillItem myBillItem;

    public MyBillItem$$Parcelable(Parcel parcel)
    {
        MyBillItem mybillitem = null;
        // Only -1 means no item, so the 1 written for a present item leads into readMyBillItem.
        if(parcel.readInt() != -1)
            mybillitem = readMyBillItem(parcel);
        myBillItem = mybillitem;
    }

    public MyBillItem$$Parcelable(MyBillItem mybillitem)
    {
        myBillItem = mybillitem;
    }

    /**
     * Reads ten strings and then the inherited xCoordinate, the animation flag and
     * landingItemType. A new field needs a read here and a write in writeMyBillItem at the same
     * position, or every later value lands in the wrong field.
     */
    private MyBillItem readMyBillItem(Parcel parcel)
    {
        MyBillItem mybillitem = new MyBillItem();
        mybillitem.billerCategory = parcel.readString();
        mybillitem.accountId = parcel.readString();
        mybillitem.billAmount = parcel.readString();
        mybillitem.billCategory = parcel.readString();
        mybillitem.color = parcel.readString();
        mybillitem.productId = parcel.readString();
        mybillitem.billId = parcel.readString();
        mybillitem.billType = parcel.readString();
        mybillitem.dueStatus = parcel.readString();
        mybillitem.billerName = parcel.readString();
        mybillitem.xCoordinate = parcel.readInt();
        boolean flag;
        // The boolean travels as an int, and only 1 reads back as true.
        if(parcel.readInt() == 1)
            flag = true;
        else
            flag = false;
        mybillitem.isAnimated = flag;
        mybillitem.landingItemType = parcel.readInt();
        return mybillitem;
    }

    private void writeMyBillItem(MyBillItem mybillitem, Parcel parcel, int i)
    {
        parcel.writeString(mybillitem.billerCategory);
        parcel.writeString(mybillitem.accountId);
        parcel.writeString(mybillitem.billAmount);
        parcel.writeString(mybillitem.billCategory);
        parcel.writeString(mybillitem.color);
        parcel.writeString(mybillitem.productId);
        parcel.writeString(mybillitem.billId);
        parcel.writeString(mybillitem.billType);
        parcel.writeString(mybillitem.dueStatus);
        parcel.writeString(mybillitem.billerName);
        parcel.writeInt(mybillitem.xCoordinate);
        int j;
        if(mybillitem.isAnimated)
            j = 1;
        else
            j = 0;
        parcel.writeInt(j);
        parcel.writeInt(mybillitem.landingItemType);
    }

    public int describeContents()
    {
        return 0;
    }

    public MyBillItem getParcel()
    {
        return myBillItem;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A null item writes just the -1 marker and no fields, and the constructor then leaves the
        // wrapped item null.
        if(myBillItem == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeMyBillItem(myBillItem, parcel, i);
        }
    }

    public static final class MyBillItemCreator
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

        public MyBillItem$$Parcelable createWrapper(Parcel parcel)
        {
            return new MyBillItem$$Parcelable(parcel);
        }

        public MyBillItem$$Parcelable[] newWrapperArray(int i)
        {
            return new MyBillItem$$Parcelable[i];
        }
    }

}
