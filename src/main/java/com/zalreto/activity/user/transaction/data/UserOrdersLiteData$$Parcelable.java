/*
 * Wraps a UserOrdersLiteData so it can travel through an Android Parcel, writing its order list
 * and page metadata field by field and rebuilding them in the same order. Each nullable object is
 * preceded by an int marker, -1 for null and 1 for present, and the list is preceded by its size,
 * or -1 when the list is null. writeToParcel drives the write helpers and the Parcel constructor
 * drives the read helpers, so the two sides must agree exactly on field order and types. CREATOR
 * is what Android uses to rebuild the wrapper, and getParcel hands back the wrapped object.
 */
package com.zalreto.activity.user.transaction.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class UserOrdersLiteData$$Parcelable implements Parcelable, ParcelWrapper<UserOrdersLiteData> {

    /**
     * The wrapped object; it may be null, which is encoded as a single -1 marker and nothing else.
     */
    private UserOrdersLiteData userOrdersLiteData;

    public UserOrdersLiteData$$Parcelable(UserOrdersLiteData userOrdersLiteData) {
        this.userOrdersLiteData = userOrdersLiteData;
    }

    public UserOrdersLiteData$$Parcelable(android.os.Parcel parcel) {
        // Reads the presence marker first; only -1 means null, so any other value, including 0,
        // leads to a full read of the fields that follow.
        this.userOrdersLiteData = parcel.readInt() == -1 ? null : readUserOrdersLiteData(parcel);
    }

    /**
     * Rebuilds the object by reading the list size, then each element behind its own marker, then
     * the page metadata marker and fields, mirroring writeUserOrdersLiteData step for step.
     */
    private UserOrdersLiteData readUserOrdersLiteData(android.os.Parcel parcel) {
        List<UserOrdersLiteData.UserOrderData> list;
        UserOrdersLiteData.PageMetaDataDTO pageMetaDataDTO;
        
        
        UserOrdersLiteData userOrdersLiteData = new UserOrdersLiteData();
        
        
        int count = parcel.readInt();
        // A negative count marks a null list, which stays distinct from an empty list: count 0
        // yields an empty ArrayList.
        if (count < 0) {
            list = null;
        } else {
            list = new ArrayList<UserOrdersLiteData.UserOrderData>();
            
            for (int i = 0; i < count; i++) {
                // Each element carries its own marker, so null entries survive the round trip in
                // their original positions.
                list.add(parcel.readInt() == -1 ? null : readUserOrderData(parcel));
            }
        }
        
        
        userOrdersLiteData.data = list;
        pageMetaDataDTO = parcel.readInt() == -1 ? null : readPageMetaDataDTO(parcel);
        
        
        userOrdersLiteData.pageMetaData = pageMetaDataDTO;
        return userOrdersLiteData;
    }

    /**
     * Reads the ten order fields in exactly the order writeUserOrderData writes them; the two
     * booleans come back true only when the stored int is 1.
     */
    private UserOrdersLiteData.UserOrderData readUserOrderData(android.os.Parcel parcel) {
        UserOrdersLiteData.UserOrderData userOrderData = new UserOrdersLiteData.UserOrderData();
        
        userOrderData.orderValueString = parcel.readString();
        userOrderData.date = parcel.readLong();
        userOrderData.orderType = parcel.readInt();
        userOrderData.isFooterProgress = parcel.readInt()==1;
        userOrderData.subCategory = parcel.readInt();
        userOrderData.mainHeaderText = parcel.readString();
        userOrderData.orderId = parcel.readLong();
        userOrderData.orderValue = parcel.readDouble();
        userOrderData.isFooter = parcel.readInt()==1;
        userOrderData.orderState = parcel.readInt();
        return userOrderData;
    }

    /**
     * Reads the three page counters in the same order writePageMetaDataDTO writes them.
     */
    private UserOrdersLiteData.PageMetaDataDTO readPageMetaDataDTO(android.os.Parcel parcel) {
        UserOrdersLiteData.PageMetaDataDTO pageMetaDataDTO = new UserOrdersLiteData.PageMetaDataDTO();
        
        pageMetaDataDTO.count = parcel.readInt();
        pageMetaDataDTO.totalPages = parcel.readInt();
        pageMetaDataDTO.pageSize = parcel.readInt();
        return pageMetaDataDTO;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (userOrdersLiteData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeUserOrdersLiteData(userOrdersLiteData, parcel, flags);
        }
    }

    /**
     * Writes the list as its size followed by marker-prefixed elements, then the page metadata
     * section; for example, a list of two orders whose second entry is null writes 2, then 1 and
     * the ten fields, then -1, then the metadata marker.
     */
    private void writeUserOrdersLiteData(UserOrdersLiteData userOrdersLiteData, android.os.Parcel parcel, int flags) {
        if (userOrdersLiteData.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(userOrdersLiteData.data.size());
            
            for (UserOrdersLiteData.UserOrderData orderData : userOrdersLiteData.data) {
                if (orderData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeUserOrderData(orderData, parcel, flags);
                }
            }
        }
        if (userOrdersLiteData.pageMetaData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePageMetaDataDTO(userOrdersLiteData.pageMetaData, parcel, flags);
        }
    }

    /**
     * The write order here must mirror readUserOrderData: swapping two writes of the same type
     * silently swaps those values on read, and a type mismatch shifts every later read.
     */
    private void writeUserOrderData(UserOrdersLiteData.UserOrderData userOrderData, android.os.Parcel parcel, int flags) {
        parcel.writeString(userOrderData.orderValueString);
        parcel.writeLong(userOrderData.date);
        parcel.writeInt(userOrderData.orderType);
        // Booleans are stored as ints 1 or 0 so the reader can recover them with an int
        // comparison.
        parcel.writeInt(userOrderData.isFooterProgress ? 1 : 0);
        parcel.writeInt(userOrderData.subCategory);
        parcel.writeString(userOrderData.mainHeaderText);
        parcel.writeLong(userOrderData.orderId);
        parcel.writeDouble(userOrderData.orderValue);
        parcel.writeInt(userOrderData.isFooter ? 1 : 0);
        parcel.writeInt(userOrderData.orderState);
    }

    private void writePageMetaDataDTO(UserOrdersLiteData.PageMetaDataDTO pageMetaDataDTO, android.os.Parcel parcel, int flags) {
        parcel.writeInt(pageMetaDataDTO.count);
        parcel.writeInt(pageMetaDataDTO.totalPages);
        parcel.writeInt(pageMetaDataDTO.pageSize);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special contents such as file descriptors are written.
        return 0;
    }

    @Override
    public UserOrdersLiteData getParcel() {
        return userOrdersLiteData;
    }

    /**
     * Android looks up this static field named CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<UserOrdersLiteData$$Parcelable> {

        @Override
        public UserOrdersLiteData$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new UserOrdersLiteData$$Parcelable(parcel);
        }

        @Override
        public UserOrdersLiteData$$Parcelable[] newArray(int size) {
            // Allocates an empty array of the requested length, as Parcelable.Creator requires.
            return new UserOrdersLiteData$$Parcelable[size];
        }

    }
}
