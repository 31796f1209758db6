/*
 * Wraps a NewsFeed so it can travel through an Android Parcel, flattening the feed, its nested
 * Data and that Data's categories and address field by field. writeToParcel writes a presence flag
 * and then walks writeNewsFeed, writeData, writeItem and writeMeta. The Parcel constructor,
 * reached through CREATOR, walks readNewsFeed, readData, readItem and readMeta in exactly the same
 * sequence. A Parcel carries no field names, so every read must mirror its write one for one;
 * adding, removing or reordering a field on one side alone shifts every later value. Null objects
 * are written as -1 and present ones as 1, while arrays and lists are prefixed with their length
 * or -1.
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

public class NewsFeed$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped feed, possibly null; set once by either constructor and handed out by getParcel
     * and getNewsFeed.
     */
    private NewsFeed feed$$0;
    /**
     * Android looks this static field up by name when recreating the wrapper from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final NewsFeedCreator CREATOR = new NewsFeedCreator();

    @Override
    public Object getParcel() {
        // Exposes the wrapped feed through the ParcelWrapper interface, the same value getNewsFeed
        // returns.
        return getNewsFeed();
    }

    /**
     * The Parcel must be positioned where writeToParcel began; the flag and every nested field are
     * consumed in write order.
     */
    public NewsFeed$$Parcelable(Parcel parcel) {
        NewsFeed newsfeed;
        // -1 marks a null value in the parcel
        if(parcel.readInt() == -1)
            newsfeed = null;
        else
            newsfeed = readNewsFeed(parcel);
        feed$$0 = newsfeed;
    }

    /**
     * Wraps an existing feed for writing; null is accepted and ends up as the single int -1.
     */
    public NewsFeed$$Parcelable(NewsFeed newsfeed) {
        feed$$0 = newsfeed;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // For null only the flag is written, so the reading constructor stops after one int;
        // otherwise 1 precedes the full feed.
        if(feed$$0 == null) {
            parcel.writeInt(-1);
            return;
        } else {
            parcel.writeInt(1);
            writeNewsFeed(feed$$0, parcel, i);
            return;
        }
    }

    /**
     * Reads fields in writeNewsFeed order: data (flag, then contents), message, status, code,
     * timestamp.
     */
    private NewsFeed readNewsFeed(Parcel parcel) {
        NewsFeed newsfeed = new NewsFeed();
        Data data;
        // A flag of -1 leaves data null and consumes nothing more of Data, so message is the next
        // value read.
        if(parcel.readInt() == -1)
            data = null;
        else
            data = readData(parcel);
        newsfeed.data = data;
        newsfeed.message = parcel.readString();
        newsfeed.status = parcel.readInt();
        newsfeed.code = parcel.readInt();
        newsfeed.timestamp = parcel.readLong();
        return newsfeed;
    }

    /**
     * Each collection starts with an int count, where a negative count means null and 0 an empty
     * collection, so null and empty survive the round trip as different values.
     */
    private Data readData(Parcel parcel) {
        // Starts null so that a negative extraItems count, which skips the block further down,
        // leaves extraItems null.
        FeedItem afeeditem1[] = null;
        Data data = new Data();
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
            // A slot flag of -1 restores a null entry; the writer only emits -1 or 1, so any other
            // value is treated as present and three category fields are read.
            for(int j = 0; j < k; j++)
                anewscategory[j] = parcel.readInt() != -1 ? readItem(parcel) : null;
        }
        data.categories = anewscategory;
        int l = parcel.readInt();
        FeedItem afeeditem2[];
        if(l < 0) {
            afeeditem2 = null;
        } else {
            // Unlike categories, items carry no per-slot flag; each element comes back straight
            // from readSerializable.
            afeeditem2 = new FeedItem[l];
            for(int i1 = 0; i1 < l; i1++)
                afeeditem2[i1] = (FeedItem)parcel.readSerializable();
        }
        data.items = afeeditem2;
        Address address;
        if(parcel.readInt() == -1)
            address = null;
        else
            address = readMeta(parcel);
        data.address = address;
        // kind has no presence flag of its own; it is read directly, matching the single
        // writeSerializable call in writeData.
        data.kind = (FeedKind)parcel.readSerializable();
        int j1 = parcel.readInt();
        // Same count rule as items, except a negative count simply leaves afeeditem1 at its
        // initial null.
        if(j1 >= 0) {
            afeeditem1 = new FeedItem[j1];
            for(int k1 = 0; k1 < j1; k1++)
                afeeditem1[k1] = (FeedItem)parcel.readSerializable();
        }
        data.extraItems = afeeditem1;
        data.priority = parcel.readInt();
        data.imageUrl = parcel.readString();
        data.actionUrl = parcel.readString();
        return data;
    }

    /**
     * The caller has already consumed the slot flag; id, name and count follow in writeItem order.
     */
    private NewsCategory readItem(Parcel parcel) {
        NewsCategory newscategory = new NewsCategory();
        newscategory.id = parcel.readInt();
        newscategory.name = parcel.readString();
        newscategory.count = parcel.readInt();
        return newscategory;
    }

    /**
     * The caller has already consumed the presence flag; the six strings follow in writeMeta
     * order.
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
     * Expects a non-null feed, which writeToParcel checks before calling, and writes fields in the
     * order readNewsFeed expects.
     */
    private void writeNewsFeed(NewsFeed newsfeed, Parcel parcel, int i) {
        if(newsfeed.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeData(newsfeed.data, parcel, i);
        }
        parcel.writeString(newsfeed.message);
        parcel.writeInt(newsfeed.status);
        parcel.writeInt(newsfeed.code);
        parcel.writeLong(newsfeed.timestamp);
    }

    private void writeData(Data data, Parcel parcel, int i) {
        if(data.articles == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.articles.size());
            NewsArticle newsarticle;
            // The update clause performs the write after the body has fetched the next element, so
            // each article is written once in iteration order; a list of three writes 3 followed
            // by three serialized articles.
            for(Iterator iterator = data.articles.iterator(); iterator.hasNext(); parcel.writeSerializable(newsarticle))
                newsarticle = (NewsArticle)iterator.next();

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
            // Length first, then per slot a 1 with the category fields or -1 for null; for example
            // [category, null] becomes 2, 1, id, name, count, -1.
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
        FeedItem afeeditem[];
        int k1;
        if(data.items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.items.length);
            afeeditem = data.items;
            k1 = afeeditem.length;
            for(int k = 0; k < k1; k++) {
                FeedItem feeditem = afeeditem[k];
                parcel.writeSerializable(feeditem);
            }

        }
        // The address is flattened field by field rather than serialized, so it uses the 1/-1
        // presence flag like data and category slots.
        if(data.address == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMeta(data.address, parcel, i);
        }
        parcel.writeSerializable(data.kind);
        if(data.extraItems == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(data.extraItems.length);
            afeeditem = data.extraItems;
            k1 = afeeditem.length;
            for(int l = 0; l < k1; l++) {
                FeedItem feeditem1 = afeeditem[l];
                parcel.writeSerializable(feeditem1);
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
        // Zero reports that the flattened feed contains no special objects such as file
        // descriptors.
        return 0;
    }

    public NewsFeed getNewsFeed() {
        return feed$$0;
    }

    /**
     * Builds wrappers for Android; createFromParcel and newArray delegate to the typed fromParcel
     * and newWrapperArray.
     */
    public static final class NewsFeedCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newWrapperArray(i);
        }

        public NewsFeed$$Parcelable fromParcel(Parcel parcel) {
            return new NewsFeed$$Parcelable(parcel);
        }

        public NewsFeed$$Parcelable[] newWrapperArray(int i) {
            // Java fills the new array with nulls; the caller fills the slots.
            return new NewsFeed$$Parcelable[i];
        }
    }

}
