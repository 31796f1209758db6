/*
 * Converts a FoodGridFeed to and from an Android Parcel so it can travel as a Parcelable, and
 * hands the wrapped object back through getParcel. Writing starts at writeToParcel and descends
 * through writeFeed, writeData, writeGridItem and writeInfo. Reading starts at the Parcel
 * constructor and descends through the matching read methods in the same order. Before each
 * nullable object the writer puts an int marker, -1 for null and 1 for present, and before each
 * array its length or -1. The reader takes values purely by position, so every write step and its
 * matching read step must keep the same order and the same types.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;

import com.zalreto.newfeed.data.BaseFeed.Address;
import com.zalreto.newfeed.data.BaseFeed.FeedItem;
import com.zalreto.newfeed.data.BaseFeed.FeedKind;

import org.parceler.ParcelWrapper;

@SuppressWarnings({"unchecked", "deprecation"})
public class FoodGridFeed$$Parcelable implements android.os.Parcelable, ParcelWrapper<FoodGridFeed> {

    // The wrapped feed. It may be null, in which case it round-trips as a single -1 marker.
    private FoodGridFeed feed$$0;
    // Android rebuilds Parcelable objects through a public static field named CREATOR, so this
    // field's name and modifiers cannot change.
    public static final FoodGridFeed$$Parcelable.FoodGridFeedCreator CREATOR = new FoodGridFeed$$Parcelable.FoodGridFeedCreator();

    // Reads the leading marker that writeToParcel wrote. Only -1 gives a null feed; any other
    // value counts as present, and readFeed consumes the rest.
    public FoodGridFeed$$Parcelable(Parcel parcel$$3) {
        this.feed$$0 = parcel$$3.readInt() == -1?null:this.readFeed(parcel$$3);
    }

    public FoodGridFeed$$Parcelable(FoodGridFeed feed$$2) {
        this.feed$$0 = feed$$2;
    }

    // A null feed is written as -1 alone. Otherwise 1 is written, followed by the feed body, which
    // is the layout the Parcel constructor reads back.
    public void writeToParcel(Parcel parcel$$4, int flags) {
        if(this.feed$$0 == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            this.writeFeed(this.feed$$0, parcel$$4, flags);
        }

    }

    // Returns 0 because nothing written here is a file descriptor.
    public int describeContents() {
        return 0;
    }

    public FoodGridFeed getParcel() {
        return this.feed$$0;
    }

    // Reads fields in writeFeed's order: the data marker and body, then title, total, page, and
    // timestamp as a long. Reading timestamp with readInt would shift every value that follows.
    private FoodGridFeed readFeed(Parcel parcel$$5) {
        FoodGridFeed feed$$1 = new FoodGridFeed();
        feed$$1.data = parcel$$5.readInt() == -1?null:this.readData(parcel$$5);
        feed$$1.title = parcel$$5.readString();
        feed$$1.total = parcel$$5.readInt();
        feed$$1.page = parcel$$5.readInt();
        feed$$1.timestamp = parcel$$5.readLong();
        return feed$$1;
    }

    // Rebuilds Data in the order writeData used. Each array starts with a length: any negative
    // value gives null and zero gives an empty array, so null and empty arrays stay distinct after
    // a round trip.
    private FoodGridFeed.Data readData(Parcel parcel$$6) {
        FoodGridFeed.Data foodGridFeedData$$7 = new FoodGridFeed.Data();
        int length$$8 = parcel$$6.readInt();
        FoodGridFeed.GridItem[] foodGridFeedGridItemArray$$9;
        if(length$$8 < 0) {
            foodGridFeedGridItemArray$$9 = null;
        } else {
            foodGridFeedGridItemArray$$9 = new FoodGridFeed.GridItem[length$$8];

            for(int i$$10 = 0; i$$10 < length$$8; ++i$$10) {
                // Each grid item carries its own marker. For example, [itemA, null] arrives as
                // length 2, then 1 plus itemA's fields, then -1, and is rebuilt with the same null
                // slot.
                foodGridFeedGridItemArray$$9[i$$10] = parcel$$6.readInt() == -1?null:this.readGridItem(parcel$$6);
            }
        }

        foodGridFeedData$$7.gridItems = foodGridFeedGridItemArray$$9;
        foodGridFeedData$$7.name = parcel$$6.readString();
        foodGridFeedData$$7.subtitle = parcel$$6.readString();
        foodGridFeedData$$7.imageUrl = parcel$$6.readString();
        length$$8 = parcel$$6.readInt();
        FeedItem[] feedItemArray$$11;
        if(length$$8 < 0) {
            feedItemArray$$11 = null;
        } else {
            feedItemArray$$11 = new FeedItem[length$$8];

            for(int j$$12 = 0; j$$12 < length$$8; ++j$$12) {
                // FeedItem entries go through Java serialization as whole objects rather than
                // field by field, and have no marker of their own.
                feedItemArray$$11[j$$12] = (FeedItem)parcel$$6.readSerializable();
            }
        }

        foodGridFeedData$$7.feedItems = feedItemArray$$11;
        foodGridFeedData$$7.location = parcel$$6.readInt() == -1?null:this.readInfo(parcel$$6);
        // kind is also deserialized and cast to FeedKind, with no separate presence marker before
        // it.
        foodGridFeedData$$7.kind = (FeedKind)parcel$$6.readSerializable();
        length$$8 = parcel$$6.readInt();
        FeedItem[] feedItemArray$$13;
        if(length$$8 < 0) {
            feedItemArray$$13 = null;
        } else {
            feedItemArray$$13 = new FeedItem[length$$8];

            for(int k$$14 = 0; k$$14 < length$$8; ++k$$14) {
                feedItemArray$$13[k$$14] = (FeedItem)parcel$$6.readSerializable();
            }
        }

        foodGridFeedData$$7.relatedItems = feedItemArray$$13;
        foodGridFeedData$$7.count = parcel$$6.readInt();
        foodGridFeedData$$7.code = parcel$$6.readString();
        foodGridFeedData$$7.label = parcel$$6.readString();
        return foodGridFeedData$$7;
    }

    // Reads name and iconUrl, then the location marker and, unless that marker is -1, the six
    // address strings.
    private FoodGridFeed.GridItem readGridItem(Parcel parcel$$15) {
        FoodGridFeed.GridItem foodGridFeedGridItem$$16 = new FoodGridFeed.GridItem();
        foodGridFeedGridItem$$16.name = parcel$$15.readString();
        foodGridFeedGridItem$$16.iconUrl = parcel$$15.readString();
        foodGridFeedGridItem$$16.location = parcel$$15.readInt() == -1?null:this.readInfo(parcel$$15);
        return foodGridFeedGridItem$$16;
    }

    // Reads the six address strings in the fixed order writeInfo uses. The caller has already
    // consumed the presence marker, so none is read here.
    private Address readInfo(Parcel parcel$$17) {
        Address address$$18 = new Address();
        address$$18.line1 = parcel$$17.readString();
        address$$18.line2 = parcel$$17.readString();
        address$$18.city = parcel$$17.readString();
        address$$18.state = parcel$$17.readString();
        address$$18.country = parcel$$17.readString();
        address$$18.postalCode = parcel$$17.readString();
        return address$$18;
    }

    // Mirrors readFeed: the data marker and body come first, then title, total, page and
    // timestamp.
    private void writeFeed(FoodGridFeed foodGridFeed$$19, Parcel parcel$$20, int flags) {
        if(foodGridFeed$$19.data == null) {
            parcel$$20.writeInt(-1);
        } else {
            parcel$$20.writeInt(1);
            this.writeData(foodGridFeed$$19.data, parcel$$20, flags);
        }

        parcel$$20.writeString(foodGridFeed$$19.title);
        parcel$$20.writeInt(foodGridFeed$$19.total);
        parcel$$20.writeInt(foodGridFeed$$19.page);
        parcel$$20.writeLong(foodGridFeed$$19.timestamp);
    }

    // Writes Data in exactly the order readData reads it. Each array is prefixed with its length,
    // or with -1 when it is null.
    private void writeData(FoodGridFeed.Data foodGridFeedData$$21, Parcel parcel$$22, int flags) {
        int i$$24;
        if(foodGridFeedData$$21.gridItems == null) {
            parcel$$22.writeInt(-1);
        } else {
            parcel$$22.writeInt(foodGridFeedData$$21.gridItems.length);
            FoodGridFeed.GridItem[] arr$$25 = foodGridFeedData$$21.gridItems;
            int len$$26 = arr$$25.length;

            for(i$$24 = 0; i$$24 < len$$26; ++i$$24) {
                FoodGridFeed.GridItem gridItem$$23 = arr$$25[i$$24];
                // A null element is written as -1 in its slot, so the elements after it keep their
                // positions.
                if(gridItem$$23 == null) {
                    parcel$$22.writeInt(-1);
                } else {
                    parcel$$22.writeInt(1);
                    this.writeGridItem(gridItem$$23, parcel$$22, flags);
                }
            }
        }

        parcel$$22.writeString(foodGridFeedData$$21.name);
        parcel$$22.writeString(foodGridFeedData$$21.subtitle);
        parcel$$22.writeString(foodGridFeedData$$21.imageUrl);
        if(foodGridFeedData$$21.feedItems == null) {
            parcel$$22.writeInt(-1);
        } else {
            parcel$$22.writeInt(foodGridFeedData$$21.feedItems.length);
            FeedItem[] arr$$27 = foodGridFeedData$$21.feedItems;
            int len$$28 = arr$$27.length;

            for(i$$24 = 0; i$$24 < len$$28; ++i$$24) {
                FeedItem feedItem = arr$$27[i$$24];
                // writeSerializable encodes each value, null included, on its own, so no
                // per-element marker is written.
                parcel$$22.writeSerializable(feedItem);
            }
        }

        if(foodGridFeedData$$21.location == null) {
            parcel$$22.writeInt(-1);
        } else {
            parcel$$22.writeInt(1);
            this.writeInfo(foodGridFeedData$$21.location, parcel$$22, flags);
        }

        // kind is written between the location block and relatedItems, matching where readData
        // expects it.
        parcel$$22.writeSerializable(foodGridFeedData$$21.kind);
        if(foodGridFeedData$$21.relatedItems == null) {
            parcel$$22.writeInt(-1);
        } else {
            parcel$$22.writeInt(foodGridFeedData$$21.relatedItems.length);
            FeedItem[] arr$$29 = foodGridFeedData$$21.relatedItems;
            int len$$30 = arr$$29.length;

            for(i$$24 = 0; i$$24 < len$$30; ++i$$24) {
                FeedItem feedItem$$31 = arr$$29[i$$24];
                parcel$$22.writeSerializable(feedItem$$31);
            }
        }

        parcel$$22.writeInt(foodGridFeedData$$21.count);
        parcel$$22.writeString(foodGridFeedData$$21.code);
        parcel$$22.writeString(foodGridFeedData$$21.label);
    }

    private void writeGridItem(FoodGridFeed.GridItem foodGridFeedGridItem$$32, Parcel parcel$$33, int flags) {
        parcel$$33.writeString(foodGridFeedGridItem$$32.name);
        parcel$$33.writeString(foodGridFeedGridItem$$32.iconUrl);
        if(foodGridFeedGridItem$$32.location == null) {
            parcel$$33.writeInt(-1);
        } else {
            parcel$$33.writeInt(1);
            this.writeInfo(foodGridFeedGridItem$$32.location, parcel$$33, flags);
        }

    }

    // Writes the address as six strings in a fixed order. Any of them may be null, since
    // writeString and readString carry null through.
    private void writeInfo(Address address$$34, Parcel parcel$$35, int flags) {
        parcel$$35.writeString(address$$34.line1);
        parcel$$35.writeString(address$$34.line2);
        parcel$$35.writeString(address$$34.city);
        parcel$$35.writeString(address$$34.state);
        parcel$$35.writeString(address$$34.country);
        parcel$$35.writeString(address$$34.postalCode);
    }

    // Android uses this to rebuild wrappers. createFromParcel delegates to the Parcel constructor,
    // and newArray returns an array of nulls of the requested size.
    public static final class FoodGridFeedCreator implements Creator<FoodGridFeed$$Parcelable> {

        public FoodGridFeedCreator() {
        }

        public FoodGridFeed$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new FoodGridFeed$$Parcelable(parcel$$2);
        }

        public FoodGridFeed$$Parcelable[] newArray(int size) {
            return new FoodGridFeed$$Parcelable[size];
        }
    }
}
