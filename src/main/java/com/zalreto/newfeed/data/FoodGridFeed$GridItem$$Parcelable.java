/*
 * Converts a single FoodGridFeed.GridItem to and from an Android Parcel. writeToParcel writes a
 * presence marker, then name, iconUrl and an optional address. The Parcel constructor reads these
 * back in the same order through readGridItem and readInfo.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;

import com.zalreto.newfeed.data.BaseFeed.Address;

import org.parceler.ParcelWrapper;

@SuppressWarnings({"unchecked", "deprecation"})
public class FoodGridFeed$GridItem$$Parcelable implements android.os.Parcelable, ParcelWrapper<FoodGridFeed.GridItem> {

    // The wrapped grid item. A null value round-trips as a lone -1.
    private FoodGridFeed.GridItem gridItem$$0;
    public static final FoodGridFeed$GridItem$$Parcelable.FoodGridFeedGridItemCreator CREATOR = new FoodGridFeed$GridItem$$Parcelable.FoodGridFeedGridItemCreator();

    // A marker of -1 means null. Anything else means a grid item body follows.
    public FoodGridFeed$GridItem$$Parcelable(Parcel parcel$$3) {
        this.gridItem$$0 = parcel$$3.readInt() == -1?null:this.readGridItem(parcel$$3);
    }

    public FoodGridFeed$GridItem$$Parcelable(FoodGridFeed.GridItem gridItem$$2) {
        this.gridItem$$0 = gridItem$$2;
    }

    // Writes -1 for null, or 1 followed by the item fields.
    public void writeToParcel(Parcel parcel$$4, int flags) {
        if(this.gridItem$$0 == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            this.writeGridItem(this.gridItem$$0, parcel$$4, flags);
        }

    }

    public int describeContents() {
        return 0;
    }

    public FoodGridFeed.GridItem getParcel() {
        return this.gridItem$$0;
    }

    // Reads name and iconUrl first. The location marker comes next, and only a value other than -1
    // leads to the six address strings.
    private FoodGridFeed.GridItem readGridItem(Parcel parcel$$5) {
        FoodGridFeed.GridItem foodGridFeedGridItem$$6 = new FoodGridFeed.GridItem();
        foodGridFeedGridItem$$6.name = parcel$$5.readString();
        foodGridFeedGridItem$$6.iconUrl = parcel$$5.readString();
        foodGridFeedGridItem$$6.location = parcel$$5.readInt() == -1?null:this.readInfo(parcel$$5);
        return foodGridFeedGridItem$$6;
    }

    // Reads six strings in writeInfo's order. Reordering either side would put, for example, city
    // values into line2.
    private Address readInfo(Parcel parcel$$7) {
        Address address$$8 = new Address();
        address$$8.line1 = parcel$$7.readString();
        address$$8.line2 = parcel$$7.readString();
        address$$8.city = parcel$$7.readString();
        address$$8.state = parcel$$7.readString();
        address$$8.country = parcel$$7.readString();
        address$$8.postalCode = parcel$$7.readString();
        return address$$8;
    }

    // Must write fields in readGridItem's order: name, iconUrl, then the location marker and
    // address.
    private void writeGridItem(FoodGridFeed.GridItem foodGridFeedGridItem$$9, Parcel parcel$$10, int flags) {
        parcel$$10.writeString(foodGridFeedGridItem$$9.name);
        parcel$$10.writeString(foodGridFeedGridItem$$9.iconUrl);
        if(foodGridFeedGridItem$$9.location == null) {
            parcel$$10.writeInt(-1);
        } else {
            parcel$$10.writeInt(1);
            this.writeInfo(foodGridFeedGridItem$$9.location, parcel$$10, flags);
        }

    }

    // Writes the address strings. Null strings are allowed, because writeString and readString
    // carry null through.
    private void writeInfo(Address address$$11, Parcel parcel$$12, int flags) {
        parcel$$12.writeString(address$$11.line1);
        parcel$$12.writeString(address$$11.line2);
        parcel$$12.writeString(address$$11.city);
        parcel$$12.writeString(address$$11.state);
        parcel$$12.writeString(address$$11.country);
        parcel$$12.writeString(address$$11.postalCode);
    }

    // Android uses createFromParcel to rebuild a wrapper via the Parcel constructor, and newArray
    // to create empty arrays of wrappers.
    public static final class FoodGridFeedGridItemCreator implements Creator<FoodGridFeed$GridItem$$Parcelable> {

        public FoodGridFeedGridItemCreator() {
        }

        public FoodGridFeed$GridItem$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new FoodGridFeed$GridItem$$Parcelable(parcel$$2);
        }

        public FoodGridFeed$GridItem$$Parcelable[] newArray(int size) {
            return new FoodGridFeed$GridItem$$Parcelable[size];
        }
    }
}
