/*
 * Wraps a FeedTabDetails for sending through an Android Parcel. writeToParcel writes -1 for a null
 * object, or 1 followed by the tab list and then the title, and the Parcel constructor reads the
 * same sequence back through readFeedTabDetails. CREATOR is the hook Android uses to rebuild the
 * wrapper from a parcel.
 */
package com.valvaro.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FeedTabDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.newfeed.data.FeedTabDetails>
{

    private com.valvaro.newfeed.data.FeedTabDetails feedTabDetails$$0;
    public static final com.valvaro.newfeed.data.FeedTabDetails$$Parcelable.FeedTabDetailsParcelableCreator CREATOR = new FeedTabDetailsParcelableCreator();

    /**
     * A leading -1 leaves the wrapped object null; any other value means the tab list and title
     * follow.
     */
    public FeedTabDetails$$Parcelable(Parcel parcel)
    {
        boolean flag = false;
        if(parcel.readInt() != -1)
            flag = true;
        feedTabDetails$$0 = null;
        if(flag)
            feedTabDetails$$0 = readFeedTabDetails(parcel);
    }

    public FeedTabDetails$$Parcelable(com.valvaro.newfeed.data.FeedTabDetails feedtabdetails)
    {
        feedTabDetails$$0 = feedtabdetails;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public com.valvaro.newfeed.data.FeedTabDetails getParcel()
    {
        return feedTabDetails$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(feedTabDetails$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeFeedTabDetails(feedTabDetails$$0, parcel, i);
        }
    }

    /**
     * Reads the list length, then that many strings, then the title, matching writeFeedTabDetails.
     */
    private com.valvaro.newfeed.data.FeedTabDetails readFeedTabDetails(Parcel parcel)
    {
        com.valvaro.newfeed.data.FeedTabDetails feedtabdetails = new com.valvaro.newfeed.data.FeedTabDetails();

        String[] feed = null;
        // A negative length restores a null tabList, while 0 restores an empty array; for example,
        // 2 is followed by two strings.
        int j = parcel.readInt();
        if(j < 0)
        {
            feed = null;
        } else
        {
            feed = new String[j];
            for(int k = 0; k < j; k++)
                feed[k] = parcel.readString();

        }

        feedtabdetails.tabList = feed;
        feedtabdetails.tabTitle = parcel.readString();
        return feedtabdetails;
    }

    /**
     * Writes -1 in place of the length when tabList is null, so that the reader can tell a null
     * list from an empty one; the title always follows.
     */
    private void writeFeedTabDetails(com.valvaro.newfeed.data.FeedTabDetails feedtabdetails, Parcel parcel, int i)
    {
        if(feedtabdetails.tabList == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(feedtabdetails.tabList.length);
            String[] strings = feedtabdetails.tabList;

            for (String string: strings) {
                parcel.writeString(string);
            }
        }
        parcel.writeString(feedtabdetails.tabTitle);
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of null
     * slots.
     */
    public static final class FeedTabDetailsParcelableCreator
            implements Parcelable.Creator
    {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return createParcelable(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newParcelableArray(i);
        }

        public FeedTabDetails$$Parcelable createParcelable(Parcel parcel)
        {
            return new FeedTabDetails$$Parcelable(parcel);
        }

        public FeedTabDetails$$Parcelable[] newParcelableArray(int i)
        {
            return new FeedTabDetails$$Parcelable[i];
        }
    }

}
