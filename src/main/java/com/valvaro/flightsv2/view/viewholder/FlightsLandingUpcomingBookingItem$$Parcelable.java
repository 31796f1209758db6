/*
 * Writes a FlightsLandingUpcomingBookingItem into an Android Parcel and rebuilds it, including its
 * list of nudge banners and each banner's CTA, and exposes the item through Parceler's
 * ParcelWrapper. writeToParcel and the parcel-reading constructor must visit fields in exactly the
 * same order, with the same markers. Each nullable object is preceded by an int, -1 for null and 1
 * for present. The banner list is preceded by its size, or -1 when the list is null. The nested
 * Creator is what Android calls to rebuild single instances and arrays.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class FlightsLandingUpcomingBookingItem$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBookingItem> {

    /**
     * Android looks up this public static field named CREATOR when unparcelling, so it must keep
     * this name and modifiers.
     */
    public static final Creator CREATOR = new Creator();
    /**
     * The wrapped item. It may be null, in which case only the -1 marker is written.
     */
    private com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBookingItem flightsLandingUpcomingBookingItem$$0;

    /**
     * Reads the leading marker first: -1 means the wrapped item was null, and any other value
     * means its fields follow.
     */
    public FlightsLandingUpcomingBookingItem$$Parcelable(Parcel parcel$$2) {
        flightsLandingUpcomingBookingItem$$0 = parcel$$2.readInt() == -1 ? null : readcom_valvaro_flightsv2_view_viewholder_FlightsLandingUpcomingBookingItem(parcel$$2);
    }

    public FlightsLandingUpcomingBookingItem$$Parcelable(com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBookingItem flightsLandingUpcomingBookingItem$$2) {
        flightsLandingUpcomingBookingItem$$0 = flightsLandingUpcomingBookingItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // The 1 marker tells the reader to expect fields. A reader that skipped the marker would
        // misalign every later value.
        if (flightsLandingUpcomingBookingItem$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_valvaro_flightsv2_view_viewholder_FlightsLandingUpcomingBookingItem(flightsLandingUpcomingBookingItem$$0, parcel$$0, flags);
        }
    }

    /**
     * Field order here must mirror the write method: destinationCity, banner list, returnDate,
     * orderId, departureCity, deeplink, onwardDate. Swapping two reads would assign values to the
     * wrong fields or mix up ints and strings.
     */
    private com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBookingItem readcom_valvaro_flightsv2_view_viewholder_FlightsLandingUpcomingBookingItem(Parcel parcel$$4) {
        List<com.zalreto.view.genericnudgebanners.NudgeBannerItemModel> list$$0;
        com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBookingItem flightsLandingUpcomingBookingItem$$1 = new com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBookingItem();
        flightsLandingUpcomingBookingItem$$1.destinationCity = parcel$$4.readString();
        int int$$1 = parcel$$4.readInt();
        // A negative count restores a null list, while a count of 0 gives an empty ArrayList, so
        // null and empty lists stay distinct across the round trip.
        if (int$$1 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<com.zalreto.view.genericnudgebanners.NudgeBannerItemModel>();
            for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
                // Null banners come back as null entries in their original positions, driven by
                // the per-entry -1 or 1 marker.
                com.zalreto.view.genericnudgebanners.NudgeBannerItemModel nudgeBannerItemModel$$0 = parcel$$4.readInt() == -1 ? null : readcom_zalreto_view_genericnudgebanners_NudgeBannerItemModel(parcel$$4);
                list$$0.add(nudgeBannerItemModel$$0);
            }
        }
        flightsLandingUpcomingBookingItem$$1.nudgeBanners = list$$0;
        flightsLandingUpcomingBookingItem$$1.returnDate = parcel$$4.readString();
        flightsLandingUpcomingBookingItem$$1.orderId = parcel$$4.readInt();
        flightsLandingUpcomingBookingItem$$1.departureCity = parcel$$4.readString();
        flightsLandingUpcomingBookingItem$$1.deeplink = parcel$$4.readString();
        flightsLandingUpcomingBookingItem$$1.onwardDate = parcel$$4.readString();
        return flightsLandingUpcomingBookingItem$$1;
    }

    private com.zalreto.view.genericnudgebanners.NudgeBannerItemModel readcom_zalreto_view_genericnudgebanners_NudgeBannerItemModel(Parcel parcel$$3) {
        com.zalreto.view.genericnudgebanners.NudgeBannerItemModel nudgeBannerItemModel$$1 = new com.zalreto.view.genericnudgebanners.NudgeBannerItemModel();
        // The CTA is optional and has its own -1 or 1 marker before its two strings.
        nudgeBannerItemModel$$1.cta = parcel$$3.readInt() == -1 ? null : readcom_zalreto_view_genericnudgebanners_CTA(parcel$$3);
        // Booleans travel as ints. Only 1 reads back as true, matching the 1 or 0 written for
        // isTracked.
        nudgeBannerItemModel$$1.isTracked = parcel$$3.readInt() == 1;
        nudgeBannerItemModel$$1.subTitle = parcel$$3.readString();
        nudgeBannerItemModel$$1.bgColor = parcel$$3.readString();
        nudgeBannerItemModel$$1.bannerType = parcel$$3.readInt();
        nudgeBannerItemModel$$1.iconUrl = parcel$$3.readString();
        nudgeBannerItemModel$$1.title = parcel$$3.readString();
        return nudgeBannerItemModel$$1;
    }

    private com.zalreto.view.genericnudgebanners.CTA readcom_zalreto_view_genericnudgebanners_CTA(Parcel parcel$$4) {
        com.zalreto.view.genericnudgebanners.CTA cTA$$1 = new com.zalreto.view.genericnudgebanners.CTA();
        cTA$$1.display = parcel$$4.readString();
        cTA$$1.deeplink = parcel$$4.readString();
        return cTA$$1;
    }

    /**
     * Example: an item with two banners, the second of them null, writes destinationCity, then 2,
     * then 1 followed by the first banner's fields, then -1, then returnDate, orderId,
     * departureCity, deeplink and onwardDate.
     */
    private void writecom_valvaro_flightsv2_view_viewholder_FlightsLandingUpcomingBookingItem(com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBookingItem flightsLandingUpcomingBookingItem$$3, Parcel parcel$$1, int flags$$0) {
        parcel$$1.writeString(flightsLandingUpcomingBookingItem$$3.destinationCity);
        if (flightsLandingUpcomingBookingItem$$3.nudgeBanners == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(flightsLandingUpcomingBookingItem$$3.nudgeBanners.size());
            for (com.zalreto.view.genericnudgebanners.NudgeBannerItemModel nudgeBannerItemModel$$2 : flightsLandingUpcomingBookingItem$$3.nudgeBanners) {
                if (nudgeBannerItemModel$$2 == null) {
                    parcel$$1.writeInt(-1);
                } else {
                    parcel$$1.writeInt(1);
                    writecom_zalreto_view_genericnudgebanners_NudgeBannerItemModel(nudgeBannerItemModel$$2, parcel$$1, flags$$0);
                }
            }
        }
        parcel$$1.writeString(flightsLandingUpcomingBookingItem$$3.returnDate);
        parcel$$1.writeInt(flightsLandingUpcomingBookingItem$$3.orderId);
        parcel$$1.writeString(flightsLandingUpcomingBookingItem$$3.departureCity);
        parcel$$1.writeString(flightsLandingUpcomingBookingItem$$3.deeplink);
        parcel$$1.writeString(flightsLandingUpcomingBookingItem$$3.onwardDate);
    }

    private void writecom_zalreto_view_genericnudgebanners_NudgeBannerItemModel(com.zalreto.view.genericnudgebanners.NudgeBannerItemModel nudgeBannerItemModel$$3, Parcel parcel$$2, int flags$$1) {
        // Per-banner write order: CTA marker and CTA, isTracked as 1 or 0, subTitle, bgColor,
        // bannerType, iconUrl, title. The banner reader consumes them in the same order.
        if (nudgeBannerItemModel$$3.cta == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            writecom_zalreto_view_genericnudgebanners_CTA(nudgeBannerItemModel$$3.cta, parcel$$2, flags$$1);
        }
        parcel$$2.writeInt(nudgeBannerItemModel$$3.isTracked ? 1 : 0);
        parcel$$2.writeString(nudgeBannerItemModel$$3.subTitle);
        parcel$$2.writeString(nudgeBannerItemModel$$3.bgColor);
        parcel$$2.writeInt(nudgeBannerItemModel$$3.bannerType);
        parcel$$2.writeString(nudgeBannerItemModel$$3.iconUrl);
        parcel$$2.writeString(nudgeBannerItemModel$$3.title);
    }

    /**
     * Writes display and then deeplink, the order the CTA reader expects.
     */
    private void writecom_zalreto_view_genericnudgebanners_CTA(com.zalreto.view.genericnudgebanners.CTA cTA$$2, Parcel parcel$$3, int flags$$2) {
        parcel$$3.writeString(cTA$$2.display);
        parcel$$3.writeString(cTA$$2.deeplink);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBookingItem getParcel() {
        return flightsLandingUpcomingBookingItem$$0;
    }

    /**
     * Reached by Android through CREATOR. createFromParcel and newArray simply delegate to the
     * public create and createArray methods.
     */
    public static final class Creator implements Parcelable.Creator<FlightsLandingUpcomingBookingItem$$Parcelable> {
        @Override
        public FlightsLandingUpcomingBookingItem$$Parcelable createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        @Override
        public FlightsLandingUpcomingBookingItem$$Parcelable[] newArray(int size) {
            return createArray(size);
        }

        public FlightsLandingUpcomingBookingItem$$Parcelable create(Parcel parcel) {
            return new FlightsLandingUpcomingBookingItem$$Parcelable(parcel);
        }

        public FlightsLandingUpcomingBookingItem$$Parcelable[] createArray(int size) {
            // Returns an array of nulls of the requested size, as newArray requires.
            return new FlightsLandingUpcomingBookingItem$$Parcelable[size];
        }
    }
}
