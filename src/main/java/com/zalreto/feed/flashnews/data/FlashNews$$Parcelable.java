/*
 * Writes a FlashNews into an Android Parcel and rebuilds it from one. A leading int marks whether
 * the data is null (-1) or present (1), and is followed by the items and archive lists written as
 * serializable values in that order.
 */
package com.zalreto.feed.flashnews.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class FlashNews$$Parcelable
    implements Parcelable, ParcelWrapper<FlashNews>
{
    private FlashNews data;
    
    public static final class ParcelableCreator implements Parcelable.Creator<FlashNews$$Parcelable> {
        
		@Override
        public FlashNews$$Parcelable createFromParcel(Parcel parcel$$) {
            return new FlashNews$$Parcelable(parcel$$);
        }
        
		@Override
        public FlashNews$$Parcelable[] newArray(int size) {
            return new FlashNews$$Parcelable[size];
        }
		
    }

	/**
	 * Android finds this CREATOR field by name when it rebuilds instances from a parcel.
	 */
	public static final ParcelableCreator CREATOR = new ParcelableCreator();
    
	@Override
    public FlashNews getParcel() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel parcel$$, int flags) {
        if (data == null) {
            parcel$$.writeInt(-1);
        } else {
            parcel$$.writeInt(1);
            writeFlashNews(data, parcel$$, flags);
        }
    }
    
    /**
     * Reads must follow the order used in writeFlashNews; swapping the two reads would put the
     * archive list into items.
     */
    private FlashNews readFlashNews(Parcel parcel$$) {
        FlashNews flashNews$$ = new FlashNews();
        flashNews$$.items = (ArrayList) parcel$$.readSerializable();
        flashNews$$.archive = (ArrayList) parcel$$.readSerializable();
        return flashNews$$;
    }

    private void writeFlashNews(FlashNews feed, Parcel parcel$$, int flags) {
        parcel$$.writeSerializable(feed.items);
        parcel$$.writeSerializable(feed.archive);
    }

    public FlashNews$$Parcelable(FlashNews feed) {
        this.data = feed;
    }
	
	

	@Override
	public int describeContents() {
		return 0;
	}

    public FlashNews$$Parcelable(Parcel parcel$$) {
        // A -1 marker gives null data; any other marker means the two lists follow.
        this.data = parcel$$.readInt() == -1 ? null : readFlashNews(parcel$$);
    }

}
