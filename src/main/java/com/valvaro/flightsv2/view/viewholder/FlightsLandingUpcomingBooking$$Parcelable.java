/*
 * Serialises a FlightsLandingUpcomingBooking graph to and from an Android Parcel by hand, as a
 * ParcelWrapper for the parceler library. writeToParcel walks the booking, its items, their nudge
 * banners and CTAs through the private write* methods. The Parcel constructor, reached through
 * CREATOR, rebuilds them through the matching read* methods. Each nullable object is preceded by
 * an int flag, -1 for null and 1 otherwise, and each list by its size, or -1 for null. Reads must
 * consume fields in exactly the order writes produce them, because a Parcel carries no field
 * names.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.view.genericnudgebanners.CTA;
import com.zalreto.view.genericnudgebanners.NudgeBannerItemModel;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class FlightsLandingUpcomingBooking$$Parcelable
        implements Parcelable, ParcelWrapper<FlightsLandingUpcomingBooking> {

    /**
     * The wrapped booking. Null is allowed and round-trips as the single int -1.
     */
    private FlightsLandingUpcomingBooking flightsLandingUpcomingBooking;

    /**
     * Android finds this public static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * Reads the leading flag written by writeToParcel. For example, a parcel starting with -1
     * yields a wrapper whose getParcel returns null.
     */
    public FlightsLandingUpcomingBooking$$Parcelable(Parcel parcel) {
        this.flightsLandingUpcomingBooking = parcel.readInt() == -1 ? null
                : readFlightsLandingUpcomingBooking(parcel);
    }

    public FlightsLandingUpcomingBooking$$Parcelable(FlightsLandingUpcomingBooking booking) {
        this.flightsLandingUpcomingBooking = booking;
    }

    public FlightsLandingUpcomingBooking getParcel() {
        return this.flightsLandingUpcomingBooking;
    }

    public void writeToParcel(Parcel parcel, int n) {
        if (this.flightsLandingUpcomingBooking == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFlightsLandingUpcomingBooking(this.flightsLandingUpcomingBooking, parcel, n);
        }
    }

    /**
     * Fields come back in the order writeNudgeBannerItemModel writes them: cta flag and cta,
     * isTracked, subTitle, bgColor, bannerType, iconUrl, title.
     */
    private NudgeBannerItemModel readNudgeBannerItemModel(Parcel parcel) {
        NudgeBannerItemModel nudgeBannerItemModel = new NudgeBannerItemModel();
        nudgeBannerItemModel.cta = parcel.readInt() == -1 ? null : readCTA(parcel);
        // isTracked travels as an int, and only 1 reads as true, matching the 1 or 0 written by
        // writeNudgeBannerItemModel.
        nudgeBannerItemModel.isTracked = parcel.readInt() == 1;
        nudgeBannerItemModel.subTitle = parcel.readString();
        nudgeBannerItemModel.bgColor = parcel.readString();
        nudgeBannerItemModel.bannerType = parcel.readInt();
        nudgeBannerItemModel.iconUrl = parcel.readString();
        nudgeBannerItemModel.title = parcel.readString();
        return nudgeBannerItemModel;
    }

    /**
     * A CTA is two strings, display then deeplink, with no null flag of its own; its caller reads
     * that flag first.
     */
    private CTA readCTA(Parcel parcel) {
        CTA cta = new CTA();
        cta.display = parcel.readString();
        cta.deeplink = parcel.readString();
        return cta;
    }

    private FlightsLandingUpcomingBooking readFlightsLandingUpcomingBooking(Parcel parcel) {
        FlightsLandingUpcomingBooking booking = new FlightsLandingUpcomingBooking();
        // The list length, or -1 when the written list was null. For example, 2 means two element
        // slots follow, each starting with its own null flag, while 0 yields an empty list, not
        // null.
        int i = parcel.readInt();
        ArrayList<FlightsLandingUpcomingBookingItem> arrayList = null;
        if (i >= 0) {
            arrayList = new ArrayList<>();
            int j = i;

            i = 0;
            while (i < j) {
                arrayList.add(parcel.readInt() == -1 ? null : readFlightsLandingUpcomingBookingItem(parcel));

                i++;
            }
        }

        // title and status are read after the list because writeFlightsLandingUpcomingBooking
        // writes them after it.
        booking.data = arrayList;
        booking.title = parcel.readString();
        booking.status = parcel.readString();

        return booking;
    }

    private FlightsLandingUpcomingBookingItem readFlightsLandingUpcomingBookingItem(Parcel parcel) {
        FlightsLandingUpcomingBookingItem flightsLandingUpcomingBookingItem = new FlightsLandingUpcomingBookingItem();
        flightsLandingUpcomingBookingItem.destinationCity = parcel.readString();
        // Same size-or-minus-one scheme as the booking list, here for nudge banners; for example,
        // -1 leaves nudgeBanners null.
        int i = parcel.readInt();
        ArrayList<NudgeBannerItemModel> arrayList = null;
        if (i >= 0) {
            arrayList = new ArrayList<>();
            int j = i;

            i = 0;
            while (i < j) {
                arrayList.add(parcel.readInt() == -1 ? null : readNudgeBannerItemModel(parcel));

                i++;
            }
        }

        flightsLandingUpcomingBookingItem.nudgeBanners = arrayList;
        flightsLandingUpcomingBookingItem.returnDate = parcel.readString();
        // orderId is the only int field of an item and sits between two strings, so changing its
        // type means changing both the read and the write.
        flightsLandingUpcomingBookingItem.orderId = parcel.readInt();
        flightsLandingUpcomingBookingItem.departureCity = parcel.readString();
        flightsLandingUpcomingBookingItem.deeplink = parcel.readString();
        flightsLandingUpcomingBookingItem.onwardDate = parcel.readString();
        return flightsLandingUpcomingBookingItem;
    }

    private void writeNudgeBannerItemModel(NudgeBannerItemModel nudgeBannerItemModel, Parcel parcel, int i) {
        if (nudgeBannerItemModel.cta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCTA(nudgeBannerItemModel.cta, parcel, i);
        }
        // Encodes isTracked as 1 or 0 for readNudgeBannerItemModel.
        int j = 1;
        if (nudgeBannerItemModel.isTracked) {
            j = 1;
        } else {
            j = 0;
        }

        parcel.writeInt(j);
        parcel.writeString(nudgeBannerItemModel.subTitle);
        parcel.writeString(nudgeBannerItemModel.bgColor);
        parcel.writeInt(nudgeBannerItemModel.bannerType);
        parcel.writeString(nudgeBannerItemModel.iconUrl);
        parcel.writeString(nudgeBannerItemModel.title);
    }

    private void writeCTA(CTA cta, Parcel parcel, int n) {
        parcel.writeString(cta.display);
        parcel.writeString(cta.deeplink);
    }

    private void writeFlightsLandingUpcomingBooking(FlightsLandingUpcomingBooking flightsLandingUpcomingBooking, Parcel parcel, int n) {
        // A null list is written as -1 and an empty list as 0, so the reader can tell them apart.
        if (flightsLandingUpcomingBooking.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(flightsLandingUpcomingBooking.data.size());
            for (FlightsLandingUpcomingBookingItem flightsLandingUpcomingBookingItem : flightsLandingUpcomingBooking.data) {
                // Null elements keep their slot as a -1 flag, so list size and element order
                // survive the round trip.
                if (flightsLandingUpcomingBookingItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeFlightsLandingUpcomingBookingItem(flightsLandingUpcomingBookingItem, parcel, n);
                }
            }
        }

        parcel.writeString(flightsLandingUpcomingBooking.title);
        parcel.writeString(flightsLandingUpcomingBooking.status);
    }

    private void writeFlightsLandingUpcomingBookingItem(FlightsLandingUpcomingBookingItem flightsLandingUpcomingBookingItem, Parcel parcel, int n) {
        parcel.writeString(flightsLandingUpcomingBookingItem.destinationCity);
        if (flightsLandingUpcomingBookingItem.nudgeBanners == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(flightsLandingUpcomingBookingItem.nudgeBanners.size());
            for (NudgeBannerItemModel nudgeBannerItemModel : flightsLandingUpcomingBookingItem.nudgeBanners) {
                if (nudgeBannerItemModel == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeNudgeBannerItemModel(nudgeBannerItemModel, parcel, n);
                }
            }
        }

        parcel.writeString(flightsLandingUpcomingBookingItem.returnDate);
        parcel.writeInt(flightsLandingUpcomingBookingItem.orderId);
        parcel.writeString(flightsLandingUpcomingBookingItem.departureCity);
        parcel.writeString(flightsLandingUpcomingBookingItem.deeplink);
        parcel.writeString(flightsLandingUpcomingBookingItem.onwardDate);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel and newArray delegate to the typed create and createArray, so callers
     * holding a ParcelCreator get the wrapper type without a cast.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public FlightsLandingUpcomingBooking$$Parcelable create(Parcel parcel) {
            return new FlightsLandingUpcomingBooking$$Parcelable(parcel);
        }

        /**
         * Returns an array of i null slots for Android to fill.
         */
        public FlightsLandingUpcomingBooking$$Parcelable[] createArray(int i) {
            return new FlightsLandingUpcomingBooking$$Parcelable[i];
        }
    }
}
