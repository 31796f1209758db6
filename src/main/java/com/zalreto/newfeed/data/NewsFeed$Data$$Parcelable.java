/*
 * Wraps a NewsFeed.Data on its own so it can cross an Android Parcel without the enclosing feed's
 * message, status, code and timestamp. writeToParcel writes a presence flag and then writeData,
 * which hands category slots to writeItem and the address to writeMeta. The Parcel constructor,
 * created through CREATOR, reads back with readData, readItem and readMeta in the same sequence.
 * After the flag, the layout is the one NewsFeed$$Parcelable uses for its nested Data. A change to
 * Data's fields must therefore be mirrored on both the read and write paths of both classes.
 * Collections are prefixed by their length or -1, nested objects by 1 or -1.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.newfeed.data.FeedContent.Address;
import com.zalreto.newfeed.data.FeedContent.FeedItem;
import com.zalreto.newfeed.data.FeedContent.FeedKind;
import com.zalreto.newfeed.data.NewsFeed.Data;
import com.zalreto.newfeed.data.NewsFeed.Data.NewsArticle;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;

public class NewsFeed$Data$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped Data, possibly null; assigned only in the constructors and returned by getParcel
     * and getData.
     */
    private Data data$$0;
    /**
     * Android finds this field by its exact name when unmarshalling, so it must remain a public
     * static CREATOR.
     */
    public static final DataCreator CREATOR = new DataCreator();

    @Override
    public Object getParcel() {
        return getData();
    }

    /**
     * Consumes the flag and, when it is not -1, the whole Data in writeData order; the Parcel must
     * sit where writeToParcel started.
     */
    public NewsFeed$Data$$Parcelable(Parcel parcel) {
        Data data;
        // -1 marks a null value in the parcel
        if(parcel.readInt() == -1)
            data = null;
        else
            data = readData(parcel);
        data$$0 = data;
    }

    /**
     * A null Data is allowed and is written as just -1.
     */
    public NewsFeed$Data$$Parcelable(Data data1) {
        data$$0 = data1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The early return after -1 keeps the output to one int for null, which is all the reading
        // constructor consumes in that case.
        if(data$$0 == null) {
            parcel.writeInt(-1);
            return;
        } else {
            parcel.writeInt(1);
            writeData(data$$0, parcel, i);
            return;
        }
    }

    private Data readData(Parcel parcel) {
        // Left null unless the extraItems count read below is zero or more.
        FeedItem afeeditem1[] = null;
        Data data = new Data();
        // A negative count yields a null list and 0 an empty one, so the two cases stay distinct
        // after the round trip.
        int i = parcel.readInt();
        ArrayList<NewsArticle> arraylist1;
        if(i < 0) {
            arraylist1 = null;
        } else {
            arraylist1 = new ArrayList<>();
            for(int j = 0; j < i; j++)
                arraylist1.add((NewsArticle)parcel.readSerializable());
        }
        data.articles = arraylist1;
        data.title = parcel.readString();
        data.publishedAt = parcel.readLong();
        data.source = parcel.readString();
        data.type = parcel.readInt();
        data.expiresAt = parcel.readLong();
        data.position = parcel.readInt();
        int k = parcel.readInt();
        NewsCategory anewscategory[];
        if(k < 0) {
            anewscategory = null;
        } else {
            anewscategory = new NewsCategory[k];
            for(int j = 0; j < k; j++)
                anewscategory[j] = parcel.readInt() != -1 ? readItem(parcel) : null;
        }
        data.categories = anewscategory;
        int j1 = parcel.readInt();
        FeedItem afeeditem2[];
        if(j1 < 0) {
            afeeditem2 = null;
        } else {
            afeeditem2 = new FeedItem[j1];
            // Items have no per-slot flag; readSerializable alone restores each element.
            for(int k1 = 0; k1 < j1; k1++)
                afeeditem2[k1] = (FeedItem)parcel.readSerializable();
        }
        data.items = afeeditem2;
        Address address;
        // Address uses the 1/-1 presence flag, unlike kind, which follows as a bare serialized
        // value.
        if(parcel.readInt() == -1)
            address = null;
        else
            address = readMeta(parcel);
        data.address = address;
        data.kind = (FeedKind)parcel.readSerializable();
        int l1 = parcel.readInt();
        if(l1 >= 0) {
            afeeditem1 = new FeedItem[l1];
            for(int i1 = 0; i1 < l1; i1++)
                afeeditem1[i1] = (FeedItem)parcel.readSerializable();
        }
        data.extraItems = afeeditem1;
        data.priority = parcel.readInt();
        data.imageUrl = parcel.readString();
        data.actionUrl = parcel.readString();
        return data;
    }

    /**
     * Reads one category after its slot flag has been consumed by readData.
     */
    private NewsCategory readItem(Parcel parcel) {
        NewsCategory newscategory = new NewsCategory();
        newscategory.id = parcel.readInt();
        newscategory.name = parcel.readString();
        newscategory.count = parcel.readInt();
        return newscategory;
    }

    /**
     * Reads the six address strings after readData has consumed the presence flag.
     */
    private Address readMeta(Parcel parcel) {
        Address address = new Address();
        address.name = parcel.readString();
        address.line1 = parcel.readString();
        address.line2 = parcel.readString();
        address.city = parcel.readString();
        address.state = parcel.readString();
        address.postalCode = parcel.readString();
        return address;
    }

    /**
     * Writes in exactly the order readData reads; every count is written before its elements, with
     * -1 standing for null.
     */
    private void writeData(Data data, Parcel parcel, int i) {
        if(data.articles == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.articles.size());
            NewsArticle newsarticle1;
            // The write sits in the loop's update clause, so it runs after the body takes each
            // element and covers every article once.
            for(Iterator iterator = data.articles.iterator(); iterator.hasNext(); parcel.writeSerializable(newsarticle1))
                newsarticle1 = (NewsArticle)iterator.next();

        }
        parcel.writeString(data.title);
        parcel.writeLong(data.publishedAt);
        parcel.writeString(data.source);
        parcel.writeInt(data.type);
        parcel.writeLong(data.expiresAt);
        parcel.writeInt(data.position);
        if(data.categories == null) {
            parcel.writeInt(-1);
        } else {
            // For a three-slot array with a null in the middle this writes 3, 1, fields, -1, 1,
            // fields.
            parcel.writeInt(data.categories.length);
            NewsCategory anewscategory[] = data.categories;
            int i1 = anewscategory.length;
            for(int j = 0; j < i1; j++) {
                NewsCategory newscategory = anewscategory[j];
                if(newscategory == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeItem(newscategory, parcel, i);
                }
            }

        }
        if(data.items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.items.length);
            FeedItem afeeditem[] = data.items;
            int k1 = afeeditem.length;
            for(int k = 0; k < k1; k++) {
                FeedItem feeditem1 = afeeditem[k];
                parcel.writeSerializable(feeditem1);
            }

        }
        FeedItem afeeditem1[];
        int i2;
        if(data.address == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMeta(data.address, parcel, i);
        }
        // No flag precedes kind; readData reads it directly with readSerializable.
        parcel.writeSerializable(data.kind);
        if(data.extraItems == null) {
            parcel.writeInt(-1);
        } else {
            // Only the length precedes the elements; no per-slot flag is written, matching the
            // read side.
            parcel.writeInt(data.extraItems.length);
            afeeditem1 = data.extraItems;
            i2 = afeeditem1.length;
            for(int l = 0; l < i2; l++) {
                FeedItem feeditem2 = afeeditem1[l];
                parcel.writeSerializable(feeditem2);
            }

        }
        parcel.writeInt(data.priority);
        parcel.writeString(data.imageUrl);
        parcel.writeString(data.actionUrl);
    }

    private void writeItem(NewsCategory newscategory, Parcel parcel, int i) {
        parcel.writeInt(newscategory.id);
        parcel.writeString(newscategory.name);
        parcel.writeInt(newscategory.count);
    }

    private void writeMeta(Address address, Parcel parcel, int i) {
        parcel.writeString(address.name);
        parcel.writeString(address.line1);
        parcel.writeString(address.line2);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
        parcel.writeString(address.postalCode);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened Data holds no special objects such as file descriptors.
        return 0;
    }

    public Data getData() {
        return data$$0;
    }

    /**
     * createFromParcel and newArray forward to the typed fromParcel and newWrapperArray, which
     * build wrappers for Android.
     */
    public static final class DataCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newWrapperArray(i);
        }

        public NewsFeed$Data$$Parcelable fromParcel(Parcel parcel) {
            return new NewsFeed$Data$$Parcelable(parcel);
        }

        public NewsFeed$Data$$Parcelable[] newWrapperArray(int i) {
            return new NewsFeed$Data$$Parcelable[i];
        }
    }

}
