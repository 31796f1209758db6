/*
 * Moves a NonDueBillItem through an Android Parcel. writeToParcel writes a presence marker and
 * then the fields in a fixed order, and the Parcel constructor reads them back in the same order
 * into a new NonDueBillItem. A null item travels as the single int -1. The CREATOR rebuilds the
 * wrapper on the receiving side, and getParcel returns the item.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class NonDueBillItem$$Parcelable
    implements Parcelable, ParcelWrapper<NonDueBillItem>
{

    /**
     * Android reads this public static field by name whenever it unmarshals the wrapper, so it
     * must keep this name.
     */
    public static final NonDueBillItemCreator CREATOR = new NonDueBillItemCreator();
    private NonDueBillItem nonDueBillItem;

    public NonDueBillItem$$Parcelable(Parcel parcel)
    {
        NonDueBillItem nonduebillitem = null;
        // A marker of -1 leaves the item null, and any other value means the fields follow.
        if(parcel.readInt() != -1)
            nonduebillitem = readNonDueBillItem(parcel);
        nonDueBillItem = nonduebillitem;
    }

    public NonDueBillItem$$Parcelable(NonDueBillItem nonduebillitem)
    {
        nonDueBillItem = nonduebillitem;
    }

    /**
     * The order is billerCategory, accountId, companyId and seven more strings, then the inherited
     * ints and the flag. It differs from MyBillItem because companyId comes third and there is no
     * color, so these methods cannot be shared with that class.
     */
    private NonDueBillItem readNonDueBillItem(Parcel parcel)
    {
        NonDueBillItem nonduebillitem = new NonDueBillItem();
        nonduebillitem.billerCategory = parcel.readString();
        nonduebillitem.accountId = parcel.readString();
        nonduebillitem.companyId = parcel.readString();
        nonduebillitem.billAmount = parcel.readString();
        nonduebillitem.billCategory = parcel.readString();
        nonduebillitem.productId = parcel.readString();
        nonduebillitem.billId = parcel.readString();
        nonduebillitem.billType = parcel.readString();
        nonduebillitem.dueStatus = parcel.readString();
        nonduebillitem.billerName = parcel.readString();
        nonduebillitem.xCoordinate = parcel.readInt();
        boolean flag;
        // The flag was written as 1 or 0, and anything other than 1 becomes false.
        if(parcel.readInt() == 1)
            flag = true;
        else
            flag = false;
        nonduebillitem.isAnimated = flag;
        nonduebillitem.landingItemType = parcel.readInt();
        return nonduebillitem;
    }

    /**
     * Must write the same fields in the same order that readNonDueBillItem reads them, since the
     * Parcel stores only values.
     */
    private void writeNonDueBillItem(NonDueBillItem nonduebillitem, Parcel parcel, int i)
    {
        parcel.writeString(nonduebillitem.billerCategory);
        parcel.writeString(nonduebillitem.accountId);
        parcel.writeString(nonduebillitem.companyId);
        parcel.writeString(nonduebillitem.billAmount);
        parcel.writeString(nonduebillitem.billCategory);
        parcel.writeString(nonduebillitem.productId);
        parcel.writeString(nonduebillitem.billId);
        parcel.writeString(nonduebillitem.billType);
        parcel.writeString(nonduebillitem.dueStatus);
        parcel.writeString(nonduebillitem.billerName);
        parcel.writeInt(nonduebillitem.xCoordinate);
        int j;
        if(nonduebillitem.isAnimated)
            j = 1;
        else
            j = 0;
        parcel.writeInt(j);
        parcel.writeInt(nonduebillitem.landingItemType);
    }

    /**
     * Returns 0 because the wrapper carries no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public NonDueBillItem getParcel()
    {
        return nonDueBillItem;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        if(nonDueBillItem == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeNonDueBillItem(nonDueBillItem, parcel, i);
        }
    }

    /**
     * Implements the raw Creator type, so createFromParcel returns Object, while createWrapper
     * gives callers the typed wrapper.
     */
    public static final class NonDueBillItemCreator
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

        public NonDueBillItem$$Parcelable createWrapper(Parcel parcel)
        {
            return new NonDueBillItem$$Parcelable(parcel);
        }

        public NonDueBillItem$$Parcelable[] newWrapperArray(int i)
        {
            return new NonDueBillItem$$Parcelable[i];
        }
    }

}
