/*
 * Copies a BillPaymentLandingData into an Android Parcel and rebuilds it, using the same marker
 * scheme and order discipline as the response wrapper. The stream holds two bare ints and then
 * three lists, of Bill, BillerCategory and ExploreItem, and each list element may carry one nested
 * object. writeData and readData walk these in the same order, with one helper pair per element
 * type. A mismatch in any pair shifts all later values.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.landing.explore.data.ExploreItem;
import com.zalreto.newfeed.data.FeedModels.Address;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;

// A nested object is preceded by 1, or by -1 when it is null; a list by its size, or by -1 when it is null.
public class BillPaymentLandingData$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * The wrapped landing data. It may be null, and then the parcel holds only -1.
     */
    private BillPaymentLandingData data;
    public static final BillPaymentLandingData$$Parcelable.Creator CREATOR = new BillPaymentLandingData$$Parcelable.Creator();

    public BillPaymentLandingData$$Parcelable(Parcel parcel) {
        // A -1 marker gives null; otherwise readData takes the ints and the three lists in order.
        this.data = parcel.readInt() == -1 ? null : this.readData(parcel);
    }

    public BillPaymentLandingData$$Parcelable(BillPaymentLandingData data) {
        this.data = data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(this.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeData(this.data, parcel, flags);
        }

    }

    /**
     * Reads b and then a as bare ints, then lists d, c and e. This matches the order writeData
     * uses, not the order of the field names.
     */
    private BillPaymentLandingData readData(Parcel parcel) {
        BillPaymentLandingData data = new BillPaymentLandingData();
        data.b = parcel.readInt();
        data.a = parcel.readInt();
        int billCount = parcel.readInt();
        ArrayList billList = null;

        // A negative count keeps the list null, and 0 gives an empty list. For example, 3 followed
        // by markers 1, -1, 1 yields a list of three entries with a null in the middle.
        if(billCount >= 0) {
            billList = new ArrayList();
            for(int i = 0; i < billCount; ++i) {
                billList.add(parcel.readInt() == -1 ? null : this.readBanner(parcel));
            }
        }

        data.d = billList;
        int categoryCount = parcel.readInt();
        ArrayList categoryList = null;

        if(categoryCount >= 0) {
            categoryList = new ArrayList();
            for(int i = 0; i < categoryCount; ++i) {
                categoryList.add(parcel.readInt() == -1 ? null : this.readCard(parcel));
            }
        }

        data.c = categoryList;
        int exploreItemCount = parcel.readInt();
        ArrayList exploreItemList = null;

        if(exploreItemCount >= 0) {
            exploreItemList = new ArrayList();
            for(int i = 0; i < exploreItemCount; ++i) {
                exploreItemList.add(parcel.readInt() == -1 ? null : this.readLandingItem(parcel));
            }
        }

        data.e = exploreItemList;
        return data;
    }

    /**
     * Reads twelve strings and one boolean, with k falling between j and c, exactly as writeBanner
     * writes them.
     */
    private Bill readBanner(Parcel parcel) {
        Bill bill = new Bill();
        bill.e = parcel.readString();
        bill.i = parcel.readString();
        bill.m = parcel.readString();
        bill.l = parcel.readString();
        bill.g = parcel.readString();
        bill.b = parcel.readString();
        bill.h = parcel.readString();
        bill.f = parcel.readString();
        bill.a = parcel.readString();
        bill.j = parcel.readString();
        bill.k = parcel.readInt() == 1;
        bill.c = parcel.readString();
        bill.d = parcel.readString();
        return bill;
    }

    /**
     * The sub-category marker falls after four strings, matching writeCard's position for it.
     */
    private BillerCategory readCard(Parcel parcel) {
        BillerCategory category = new BillerCategory();
        category.d = parcel.readString();
        category.f = parcel.readString();
        category.e = parcel.readString();
        category.i = parcel.readString();
        category.c = parcel.readInt() == -1 ? null : this.readMeta(parcel);
        category.h = parcel.readString();
        category.a = parcel.readString();
        category.g = parcel.readInt();
        category.b = parcel.readString();
        return category;
    }

    /**
     * Four strings, two bare ints, then one string, in writeMeta's order.
     */
    private BillerSubCategory readMeta(Parcel parcel) {
        BillerSubCategory subCategory = new BillerSubCategory();
        subCategory.d = parcel.readString();
        subCategory.f = parcel.readString();
        subCategory.e = parcel.readString();
        subCategory.c = parcel.readString();
        subCategory.a = parcel.readInt();
        subCategory.g = parcel.readInt();
        subCategory.b = parcel.readString();
        return subCategory;
    }

    /**
     * The Address marker follows the first string of the explore item.
     */
    private ExploreItem readLandingItem(Parcel parcel) {
        ExploreItem exploreItem = new ExploreItem();
        exploreItem.a = parcel.readString();
        exploreItem.b = parcel.readInt() == -1 ? null : this.readItemSource(parcel);
        exploreItem.c = parcel.readString();
        exploreItem.d = parcel.readString();
        return exploreItem;
    }

    private Address readItemSource(Parcel parcel) {
        Address address = new Address();
        address.f = parcel.readString();
        address.a = parcel.readString();
        address.b = parcel.readString();
        address.e = parcel.readString();
        address.c = parcel.readString();
        address.d = parcel.readString();
        return address;
    }

    /**
     * The ints go first without markers because primitives cannot be null. Each list is then
     * written as its size, or -1, followed by one marked entry per element.
     */
    private void writeData(BillPaymentLandingData data, Parcel parcel, int flags) {
        parcel.writeInt(data.b);
        parcel.writeInt(data.a);
        if(data.d == null) {
            parcel.writeInt(-1);
        } else {
            // The reader preallocates nothing from this count but loops on it, so it must equal
            // the number of elements iterated.
            parcel.writeInt(data.d.size());
            Iterator iterator = data.d.iterator();

            while(iterator.hasNext()) {
                Bill bill = (Bill)iterator.next();
                if(bill == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeBanner(bill, parcel, flags);
                }
            }
        }

        if(data.c == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.c.size());
            Iterator iterator = data.c.iterator();

            while(iterator.hasNext()) {
                BillerCategory category = (BillerCategory)iterator.next();
                if(category == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeCard(category, parcel, flags);
                }
            }
        }

        if(data.e == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.e.size());
            Iterator iterator = data.e.iterator();

            while(iterator.hasNext()) {
                ExploreItem exploreItem = (ExploreItem)iterator.next();
                if(exploreItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeLandingItem(exploreItem, parcel, flags);
                }
            }
        }

    }

    private void writeBanner(Bill bill, Parcel parcel, int flags) {
        parcel.writeString(bill.e);
        parcel.writeString(bill.i);
        parcel.writeString(bill.m);
        parcel.writeString(bill.l);
        parcel.writeString(bill.g);
        parcel.writeString(bill.b);
        parcel.writeString(bill.h);
        parcel.writeString(bill.f);
        parcel.writeString(bill.a);
        parcel.writeString(bill.j);
        parcel.writeInt(bill.k?1:0);
        parcel.writeString(bill.c);
        parcel.writeString(bill.d);
    }

    /**
     * Writes the nested sub-category with its own marker between the fourth and fifth strings.
     */
    private void writeCard(BillerCategory category, Parcel parcel, int flags) {
        parcel.writeString(category.d);
        parcel.writeString(category.f);
        parcel.writeString(category.e);
        parcel.writeString(category.i);
        if(category.c == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeMeta(category.c, parcel, flags);
        }

        parcel.writeString(category.h);
        parcel.writeString(category.a);
        parcel.writeInt(category.g);
        parcel.writeString(category.b);
    }

    private void writeMeta(BillerSubCategory subCategory, Parcel parcel, int flags) {
        parcel.writeString(subCategory.d);
        parcel.writeString(subCategory.f);
        parcel.writeString(subCategory.e);
        parcel.writeString(subCategory.c);
        parcel.writeInt(subCategory.a);
        parcel.writeInt(subCategory.g);
        parcel.writeString(subCategory.b);
    }

    /**
     * A null Address is written as -1 so readItemSource is skipped on read.
     */
    private void writeLandingItem(ExploreItem exploreItem, Parcel parcel, int flags) {
        parcel.writeString(exploreItem.a);
        if(exploreItem.b == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeItemSource(exploreItem.b, parcel, flags);
        }

        parcel.writeString(exploreItem.c);
        parcel.writeString(exploreItem.d);
    }

    private void writeItemSource(Address address, Parcel parcel, int flags) {
        parcel.writeString(address.f);
        parcel.writeString(address.a);
        parcel.writeString(address.b);
        parcel.writeString(address.e);
        parcel.writeString(address.c);
        parcel.writeString(address.d);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public BillPaymentLandingData getData() {
        return this.data;
    }

    /**
     * Exposes the wrapped landing data to Parceler callers through the ParcelWrapper interface.
     */
    @Override
    public Object getParcel() {
        return this.getData();
    }

    public static final class Creator implements Parcelable.Creator<BillPaymentLandingData$$Parcelable> {
        public Creator() {
        }

        public BillPaymentLandingData$$Parcelable createFromParcel(Parcel parcel) {
            return new BillPaymentLandingData$$Parcelable(parcel);
        }

        /**
         * Returns an array of the given size with all slots null.
         */
        public BillPaymentLandingData$$Parcelable[] newArray(int size) {
            return new BillPaymentLandingData$$Parcelable[size];
        }
    }
}
