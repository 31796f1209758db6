/*
 * Wraps a FeedPreference for transport in an Android Parcel, using the same scheme as the
 * image-url wrapper. It writes a presence marker, -1 for null or 1 otherwise, and then the ten
 * fields in a fixed order. CREATOR builds instances through the Parcel constructor, which reverses
 * writeToParcel, and getParcel returns the restored FeedPreference. Because a Parcel stores values
 * by position, writeFeedPreference and readFeedPreference must list the fields in the same order,
 * with matching string and int calls.
 */
package modularity.core;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FeedPreference$$Parcelable implements Parcelable, ParcelWrapper<FeedPreference> {

    private FeedPreference feedPreference;

    public FeedPreference$$Parcelable(FeedPreference feedPreference) {
        this.feedPreference = feedPreference;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // For null, only the -1 marker is written, so nothing else is read back for this object.
        if (feedPreference == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFeedPreference(feedPreference, parcel, flags);
        }
    }

    /**
     * The order is selectedCount, canUpdate, hasChild, name, description, id, state, type,
     * parentId, categoryId. A new field must go in at the same position in readFeedPreference, or
     * every later read shifts onto the wrong value.
     */
    private void writeFeedPreference(FeedPreference feedPreference, Parcel parcel, int flags) {
        parcel.writeString(feedPreference.selectedCount);
        parcel.writeInt(feedPreference.canUpdate);
        parcel.writeInt(feedPreference.hasChild);
        parcel.writeString(feedPreference.name);
        parcel.writeString(feedPreference.description);
        parcel.writeInt(feedPreference.id);
        parcel.writeInt(feedPreference.state);
        parcel.writeInt(feedPreference.type);
        parcel.writeInt(feedPreference.parentId);
        parcel.writeInt(feedPreference.categoryId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it recreates the object, for example from
     * an Intent extra.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return newParcelable(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newParcelableArray(size);
        }

        public FeedPreference$$Parcelable newParcelable(Parcel parcel) {
            return new FeedPreference$$Parcelable(parcel);
        }

        public FeedPreference$$Parcelable[] newParcelableArray(int size) {
            return new FeedPreference$$Parcelable[size];
        }
    }

    public FeedPreference$$Parcelable(Parcel parcel) {
        feedPreference = parcel.readInt() == -1 ? null : readFeedPreference(parcel);
    }

    private FeedPreference readFeedPreference(Parcel parcel) {
        // FeedPreference must keep a no-argument constructor, since its fields are assigned one by
        // one after construction.
        FeedPreference feedPreference = new FeedPreference();
        feedPreference.selectedCount = parcel.readString();
        feedPreference.canUpdate = parcel.readInt();
        feedPreference.hasChild = parcel.readInt();
        feedPreference.name = parcel.readString();
        feedPreference.description = parcel.readString();
        feedPreference.id = parcel.readInt();
        feedPreference.state = parcel.readInt();
        feedPreference.type = parcel.readInt();
        feedPreference.parentId = parcel.readInt();
        feedPreference.categoryId = parcel.readInt();
        return feedPreference;
    }

    @Override
    public FeedPreference getParcel() {
        return feedPreference;
    }

}
