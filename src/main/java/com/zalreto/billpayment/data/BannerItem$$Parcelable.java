/*
 * Carries a BannerItem, its list of ExploreItem entries and each entry's optional
 * FeedModels.Address through a Parcel. Writing goes from writeToParcel through writeBannerDetail
 * and writeBannerEntry to writeAddress, and reading retraces the same path through readBannerItem,
 * readBannerEntry and readBannerDetail. Each nullable object is prefixed by -1 for null or 1 for
 * present, and the list is prefixed by its size or by -1, so the reader and writer must keep the
 * same order.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.landing.explore.data.ExploreItem;
import com.zalreto.newfeed.data.FeedModels;

import java.util.ArrayList;
import java.util.List;

public class BannerItem$$Parcelable implements Parcelable, org.parceler.ParcelWrapper {
    private BannerItem bannerItem;

    public static final Creator CREATOR = new Creator();

    @Override
    public Object getParcel() {
        return bannerItem;
    }

    public BannerItem$$Parcelable(Parcel in) {
        bannerItem = in.readInt() == -1 ? null : readBannerItem(in);
    }

    public BannerItem$$Parcelable(BannerItem bannerItem) {
        this.bannerItem = bannerItem;
    }

    public void writeToParcel(Parcel out, int flags) {
        if (bannerItem == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeBannerDetail(bannerItem, out, flags);
        }
    }

    private BannerItem readBannerItem(Parcel parcel) {
        BannerItem result = new BannerItem();
        int count = parcel.readInt();
        List<ExploreItem> list = null;
        // A count of -1 restores a null list while 0 gives an empty one, keeping the two distinct.
        // For example, two entries with the second one null are read as count 2, then marker 1 and
        // the first entry, then -1.
        if (count >= 0) {
            list = new ArrayList<ExploreItem>();
            int i = 0;
            for (; i < count; i++) {
                list.add(parcel.readInt() == -1 ? null : readBannerEntry(parcel));
            }
        }
        result.items = list;
        return result;
    }

    private ExploreItem readBannerEntry(Parcel parcel) {
        ExploreItem result = new ExploreItem();
        result.title = parcel.readString();
        // The address sits between title and imageUrl, so its marker must be read at exactly this
        // point to match writeBannerEntry.
        result.address = parcel.readInt() == -1 ? null : readBannerDetail(parcel);
        result.imageUrl = parcel.readString();
        result.actionUrl = parcel.readString();
        return result;
    }

    private FeedModels.Address readBannerDetail(Parcel parcel) {
        // Reads the six address strings in the order writeAddress writes them: landmark, line1,
        // line2, pincode, city, state.
        FeedModels.Address result = new FeedModels.Address();
        result.landmark = parcel.readString();
        result.line1 = parcel.readString();
        result.line2 = parcel.readString();
        result.pincode = parcel.readString();
        result.city = parcel.readString();
        result.state = parcel.readString();
        return result;
    }

    private void writeBannerDetail(BannerItem bannerItem, Parcel parcel, int flags) {
        // The size written here is the count that readBannerItem loops over, so it must equal the
        // number of entries written after it.
        if (bannerItem.items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(bannerItem.items.size());
            for (ExploreItem entry : bannerItem.items) {
                // A null entry is kept as a lone -1 marker, so list positions and length survive
                // the round trip.
                if (entry == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBannerEntry(entry, parcel, flags);
                }
            }
        }
    }

    private void writeBannerEntry(ExploreItem exploreItem, Parcel parcel, int flags) {
        parcel.writeString(exploreItem.title);
        if (exploreItem.address == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAddress(exploreItem.address, parcel, flags);
        }
        parcel.writeString(exploreItem.imageUrl);
        parcel.writeString(exploreItem.actionUrl);
    }

    private void writeAddress(FeedModels.Address address, Parcel parcel, int flags) {
        parcel.writeString(address.landmark);
        parcel.writeString(address.line1);
        parcel.writeString(address.line2);
        parcel.writeString(address.pincode);
        parcel.writeString(address.city);
        parcel.writeString(address.state);
    }

    public int describeContents() {
        return 0;
    }

    public BannerItem getBannerItem() {
        return bannerItem;
    }

    public static final class Creator implements Parcelable.Creator<BannerItem$$Parcelable> {
        public BannerItem$$Parcelable createFromParcel(Parcel parcel) {
            return new BannerItem$$Parcelable(parcel);
        }

        public BannerItem$$Parcelable[] newArray(int size) {
            return new BannerItem$$Parcelable[size];
        }
    }
}
