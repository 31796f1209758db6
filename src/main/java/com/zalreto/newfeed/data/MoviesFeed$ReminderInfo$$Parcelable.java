/*
 * Carries one MoviesFeed.ReminderInfo, whose only field is url, through an Android Parcel.
 * writeToParcel writes -1 for a null value or 1 followed by the url string, and the Parcel
 * constructor reads the flag and, when the flag is not -1, readReminderInfo reads the string back.
 * Adding a field means writing and reading it at the same position in both helpers.
 */
package com.zalreto.newfeed.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MoviesFeed$ReminderInfo$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper
{

    @Override
    public Object getParcel()
    {
        return getReminderInfo();
    }

    /**
     * Only a leading -1 leaves the wrapped value null; otherwise the next value read is the url
     * string.
     */
    public MoviesFeed$ReminderInfo$$Parcelable(Parcel parcel)
    {
        MoviesFeed.ReminderInfo link = null;
        if(parcel.readInt() != -1)
            link = readReminderInfo(parcel);
        reminderInfo = link;
    }

    public MoviesFeed$ReminderInfo$$Parcelable(MoviesFeed.ReminderInfo link)
    {
        reminderInfo = link;
    }

    /**
     * Reads the single url string that writeReminderInfo wrote.
     */
    private MoviesFeed.ReminderInfo readReminderInfo(Parcel parcel)
    {
        MoviesFeed.ReminderInfo link = new MoviesFeed.ReminderInfo();
        link.url = parcel.readString();
        return link;
    }

    private void writeReminderInfo(MoviesFeed.ReminderInfo link, Parcel parcel, int i)
    {
        parcel.writeString(link.url);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public MoviesFeed.ReminderInfo getReminderInfo()
    {
        return reminderInfo;
    }

    /**
     * The flag comes before the url so the constructor can tell an absent value from one whose url
     * is empty or null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(reminderInfo == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeReminderInfo(reminderInfo, parcel, i);
        }
    }

    /**
     * Public static CREATOR Android uses to rebuild this wrapper through the Parcel constructor.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();
    private MoviesFeed.ReminderInfo reminderInfo;

    public static final class ParcelCreator
        implements Parcelable.Creator
    {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newParcelArray(i);
        }

        public MoviesFeed$ReminderInfo$$Parcelable fromParcel(Parcel parcel)
        {
            return new MoviesFeed$ReminderInfo$$Parcelable(parcel);
        }

        public MoviesFeed$ReminderInfo$$Parcelable[] newParcelArray(int i)
        {
            return new MoviesFeed$ReminderInfo$$Parcelable[i];
        }

        public ParcelCreator()
        {
        }
    }

}
