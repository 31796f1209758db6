/*
 * Converts a single FoodGridFeed.Data to and from an Android Parcel, without the enclosing feed
 * fields. writeToParcel writes a presence marker and then calls writeData, which calls
 * writeGridItem and writeInfo. The Parcel constructor reverses this through readData, readGridItem
 * and readInfo. Nullable objects are preceded by -1 or 1, and arrays by their length or -1. The
 * Data layout matches the Data section inside FoodGridFeed$$Parcelable, but each class reads only
 * what it wrote itself.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.newfeed.data.BaseFeed.Address;
import com.zalreto.newfeed.data.BaseFeed.FeedItem;
import com.zalreto.newfeed.data.BaseFeed.FeedKind;

import org.parceler.ParcelWrapper;

@SuppressWarnings({"unchecked", "deprecation"})
public class FoodGridFeed$Data$$Parcelable implements Parcelable, ParcelWrapper<FoodGridFeed.Data> {

    // The wrapped Data. A null value round-trips as one -1 marker.
    private FoodGridFeed.Data data$$0;
    // Must stay a public static field named CREATOR, because Android looks it up when unparceling.
    public static final FoodGridFeed$Data$$Parcelable.FoodGridFeedDataCreator CREATOR = new FoodGridFeed$Data$$Parcelable.FoodGridFeedDataCreator();

    // Only a marker of -1 yields null. Any other value means readData must consume the Data body
    // that follows.
    public FoodGridFeed$Data$$Parcelable(Parcel parcel$$3) {
        this.data$$0 = parcel$$3.readInt() == -1?null:this.readData(parcel$$3);
    }

    public FoodGridFeed$Data$$Parcelable(FoodGridFeed.Data data$$2) {
        this.data$$0 = data$$2;
    }

    // Writes 1 plus the body for a present Data, or -1 alone for null.
    public void writeToParcel(Parcel parcel$$4, int flags) {
        if(this.data$$0 == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            this.writeData(this.data$$0, parcel$$4, flags);
        }

    }

    // Returns 0 because no file descriptors are written.
    public int describeContents() {
        return 0;
    }

    // Returns the wrapped Data as set by either constructor, possibly null.
    public FoodGridFeed.Data getParcel() {
        return this.data$$0;
    }

    // Reads gridItems, name, subtitle, imageUrl, feedItems, location, kind, relatedItems, count,
    // code and label, in that order, which is the order writeData uses.
    private FoodGridFeed.Data readData(Parcel parcel$$5) {
        FoodGridFeed.Data foodGridFeedData$$6 = new FoodGridFeed.Data();
        int length$$7 = parcel$$5.readInt();
        FoodGridFeed.GridItem[] foodGridFeedGridItemArray$$8;
        // A negative length restores a null array. A length of 0 gives an empty array, so the two
        // cases stay apart.
        if(length$$7 < 0) {
            foodGridFeedGridItemArray$$8 = null;
        } else {
            foodGridFeedGridItemArray$$8 = new FoodGridFeed.GridItem[length$$7];

            for(int i$$9 = 0; i$$9 < length$$7; ++i$$9) {
                // Every slot reads its own marker first. For a written array [null, itemB], the
                // parcel holds 2, -1, 1 and itemB's fields, and the same shape is rebuilt here.
                foodGridFeedGridItemArray$$8[i$$9] = parcel$$5.readInt() == -1?null:this.readGridItem(parcel$$5);
            }
        }

        foodGridFeedData$$6.gridItems = foodGridFeedGridItemArray$$8;
        foodGridFeedData$$6.name = parcel$$5.readString();
        foodGridFeedData$$6.subtitle = parcel$$5.readString();
        foodGridFeedData$$6.imageUrl = parcel$$5.readString();
        length$$7 = parcel$$5.readInt();
        FeedItem[] feedItemArray$$10;
        if(length$$7 < 0) {
            feedItemArray$$10 = null;
        } else {
            feedItemArray$$10 = new FeedItem[length$$7];

            for(int j$$11 = 0; j$$11 < length$$7; ++j$$11) {
                // Entries are restored by Java deserialization and cast to FeedItem.
                feedItemArray$$10[j$$11] = (FeedItem)parcel$$5.readSerializable();
            }
        }

        foodGridFeedData$$6.feedItems = feedItemArray$$10;
        // The location marker is read before any address strings, and a value of -1 skips them
        // entirely.
        foodGridFeedData$$6.location = parcel$$5.readInt() == -1?null:this.readInfo(parcel$$5);
        // kind is read by deserialization in the slot where writeData put it, with no marker ahead
        // of it.
        foodGridFeedData$$6.kind = (FeedKind)parcel$$5.readSerializable();
        length$$7 = parcel$$5.readInt();
        FeedItem[] feedItemArray$$12;
        if(length$$7 < 0) {
            feedItemArray$$12 = null;
        } else {
            feedItemArray$$12 = new FeedItem[length$$7];

            for(int k$$13 = 0; k$$13 < length$$7; ++k$$13) {
                feedItemArray$$12[k$$13] = (FeedItem)parcel$$5.readSerializable();
            }
        }

        foodGridFeedData$$6.relatedItems = feedItemArray$$12;
        // count is read as an int, matching writeInt in writeData.
        foodGridFeedData$$6.count = parcel$$5.readInt();
        foodGridFeedData$$6.code = parcel$$5.readString();
        foodGridFeedData$$6.label = parcel$$5.readString();
        return foodGridFeedData$$6;
    }

    // Reads name, then iconUrl, then an optional location guarded by its own marker.
    private FoodGridFeed.GridItem readGridItem(Parcel parcel$$14) {
        FoodGridFeed.GridItem foodGridFeedGridItem$$15 = new FoodGridFeed.GridItem();
        foodGridFeedGridItem$$15.name = parcel$$14.readString();
        foodGridFeedGridItem$$15.iconUrl = parcel$$14.readString();
        foodGridFeedGridItem$$15.location = parcel$$14.readInt() == -1?null:this.readInfo(parcel$$14);
        return foodGridFeedGridItem$$15;
    }

    // Consumes exactly six strings. The caller is responsible for having read the marker first.
    private Address readInfo(Parcel parcel$$16) {
        Address address$$17 = new Address();
        address$$17.line1 = parcel$$16.readString();
        address$$17.line2 = parcel$$16.readString();
        address$$17.city = parcel$$16.readString();
        address$$17.state = parcel$$16.readString();
        address$$17.country = parcel$$16.readString();
        address$$17.postalCode = parcel$$16.readString();
        return address$$17;
    }

    // Each array is written as its length, or as -1 when null, followed by its elements.
    private void writeData(FoodGridFeed.Data foodGridFeedData$$18, Parcel parcel$$19, int flags) {
        int i$$21;
        if(foodGridFeedData$$18.gridItems == null) {
            parcel$$19.writeInt(-1);
        } else {
            parcel$$19.writeInt(foodGridFeedData$$18.gridItems.length);
            FoodGridFeed.GridItem[] arr$$22 = foodGridFeedData$$18.gridItems;
            int len$$23 = arr$$22.length;

            for(i$$21 = 0; i$$21 < len$$23; ++i$$21) {
                FoodGridFeed.GridItem gridItem$$20 = arr$$22[i$$21];
                // A null grid item becomes -1 in its slot rather than being dropped, so the
                // indexes after it line up on reading.
                if(gridItem$$20 == null) {
                    parcel$$19.writeInt(-1);
                } else {
                    parcel$$19.writeInt(1);
                    this.writeGridItem(gridItem$$20, parcel$$19, flags);
                }
            }
        }

        parcel$$19.writeString(foodGridFeedData$$18.name);
        parcel$$19.writeString(foodGridFeedData$$18.subtitle);
        parcel$$19.writeString(foodGridFeedData$$18.imageUrl);
        // feedItems elements are written with writeSerializable, which takes care of null elements
        // itself, so no marker is added.
        if(foodGridFeedData$$18.feedItems == null) {
            parcel$$19.writeInt(-1);
        } else {
            parcel$$19.writeInt(foodGridFeedData$$18.feedItems.length);
            FeedItem[] arr$$24 = foodGridFeedData$$18.feedItems;
            int len$$25 = arr$$24.length;

            for(i$$21 = 0; i$$21 < len$$25; ++i$$21) {
                FeedItem feedItem = arr$$24[i$$21];
                parcel$$19.writeSerializable(feedItem);
            }
        }

        if(foodGridFeedData$$18.location == null) {
            parcel$$19.writeInt(-1);
        } else {
            parcel$$19.writeInt(1);
            this.writeInfo(foodGridFeedData$$18.location, parcel$$19, flags);
        }

        // kind sits between location and relatedItems, and readData expects it in that exact
        // position.
        parcel$$19.writeSerializable(foodGridFeedData$$18.kind);
        if(foodGridFeedData$$18.relatedItems == null) {
            parcel$$19.writeInt(-1);
        } else {
            parcel$$19.writeInt(foodGridFeedData$$18.relatedItems.length);
            FeedItem[] arr$$26 = foodGridFeedData$$18.relatedItems;
            int len$$27 = arr$$26.length;

            for(i$$21 = 0; i$$21 < len$$27; ++i$$21) {
                FeedItem feedItem$$28 = arr$$26[i$$21];
                parcel$$19.writeSerializable(feedItem$$28);
            }
        }

        parcel$$19.writeInt(foodGridFeedData$$18.count);
        parcel$$19.writeString(foodGridFeedData$$18.code);
        parcel$$19.writeString(foodGridFeedData$$18.label);
    }

    // Writes name and iconUrl, then -1 for a missing location, or 1 followed by the address.
    private void writeGridItem(FoodGridFeed.GridItem foodGridFeedGridItem$$29, Parcel parcel$$30, int flags) {
        parcel$$30.writeString(foodGridFeedGridItem$$29.name);
        parcel$$30.writeString(foodGridFeedGridItem$$29.iconUrl);
        if(foodGridFeedGridItem$$29.location == null) {
            parcel$$30.writeInt(-1);
        } else {
            parcel$$30.writeInt(1);
            this.writeInfo(foodGridFeedGridItem$$29.location, parcel$$30, flags);
        }

    }

    // The six strings go in the same order readInfo reads them.
    private void writeInfo(Address address$$31, Parcel parcel$$32, int flags) {
        parcel$$32.writeString(address$$31.line1);
        parcel$$32.writeString(address$$31.line2);
        parcel$$32.writeString(address$$31.city);
        parcel$$32.writeString(address$$31.state);
        parcel$$32.writeString(address$$31.country);
        parcel$$32.writeString(address$$31.postalCode);
    }

    // Android calls createFromParcel to rebuild a wrapper from the constructor, and newArray to
    // size arrays of wrappers.
    public static final class FoodGridFeedDataCreator implements Creator<FoodGridFeed$Data$$Parcelable> {

        public FoodGridFeedDataCreator() {
        }

        public FoodGridFeed$Data$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new FoodGridFeed$Data$$Parcelable(parcel$$2);
        }

        public FoodGridFeed$Data$$Parcelable[] newArray(int size) {
            return new FoodGridFeed$Data$$Parcelable[size];
        }
    }
}
