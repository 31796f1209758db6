/*
 * Flattens a HotelDetailCta, with its nested rooms, amenities, gallery images, room options and
 * policies, into an Android Parcel, and rebuilds it from one. writeToParcel and the Parcel
 * constructor are the entry points. Each write method has a matching read method that takes the
 * same values in the same order, because the Parcel is only a flat sequence. Every nested object
 * is preceded by a 1 or -1 marker, and every list by its size or -1 for null, so nulls survive the
 * round trip.
 */
package com.valvaro.hotels.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valvaro.hotels.models.HotelGalleryImageData;
import com.valvaro.hotels.models.HotelRoomDetail;
import com.valvaro.hotels.models.HotelRoomOption;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class HotelDetailCta$$Parcelable implements Parcelable, ParcelWrapper<HotelDetailCta> {
    /**
     * Android finds this public static CREATOR by reflection to rebuild wrappers from a Parcel and
     * to size arrays of them.
     */
    public static final DetailCtaParcelCreator CREATOR = new DetailCtaParcelCreator();
    /**
     * Can be null; in that case writeToParcel writes only the -1 marker.
     */
    private HotelDetailCta detailCta;

    public static final class DetailCtaParcelCreator implements Parcelable.Creator<HotelDetailCta$$Parcelable> {
        public HotelDetailCta$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelDetailCta$$Parcelable(parcel);
        }

        public HotelDetailCta$$Parcelable[] newArray(int i) {
            return new HotelDetailCta$$Parcelable[i];
        }
    }

    public HotelDetailCta$$Parcelable(HotelDetailCta hotelDetailCta) {
        this.detailCta = hotelDetailCta;
    }

    public HotelDetailCta$$Parcelable(Parcel parcel) {
        // Reads the top-level marker written by writeToParcel. A value of -1 yields a null
        // detailCta and stops reading.
        this.detailCta = parcel.readInt() == -1 ? null : readHotelDetailCta(parcel);
    }

    /**
     * Reads imgId and then text, mirroring writeHotelAmenitiesData. The caller has already taken
     * the element's presence marker.
     */
    private HotelAmenitiesData readHotelAmenitiesData(Parcel parcel) {
        HotelAmenitiesData hotelAmenitiesData = new HotelAmenitiesData();
        hotelAmenitiesData.imgId = parcel.readString();
        hotelAmenitiesData.text = parcel.readString();
        return hotelAmenitiesData;
    }

    /**
     * Reads the five scalar fields in the order writeHotelDetailCta wrote them, then the room
     * list, which comes last in the layout.
     */
    private HotelDetailCta readHotelDetailCta(Parcel parcel) {
        ArrayList<HotelRoomDetail> arrayList;
        HotelDetailCta hotelDetailCta = new HotelDetailCta();
        hotelDetailCta.enable = parcel.readInt();
        hotelDetailCta.price = parcel.readString();
        hotelDetailCta.showPerNight = parcel.readInt();
        hotelDetailCta.showPerNightText = parcel.readString();
        hotelDetailCta.ctaMsg = parcel.readString();
        // The list header is a count. Any negative value means the list was null, and 0 gives an
        // empty list. For example, the sequence 2, 1, <room fields>, -1 yields a two-element list
        // whose second entry is null.
        int readInt = parcel.readInt();
        if (readInt < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>();
            for (int i = 0; i < readInt; i++) {
                // Each element has its own marker, so null rooms keep their positions in the list.
                arrayList.add(parcel.readInt() == -1 ? null : readHotelRoomDetail(parcel));
            }
        }
        hotelDetailCta.roomList = arrayList;
        return hotelDetailCta;
    }

    /**
     * Reads text, url, thumbnailUrl and galleryUrl, the same order that writeHotelGalleryImageData
     * uses.
     */
    private HotelGalleryImageData readHotelGalleryImageData(Parcel parcel) {
        HotelGalleryImageData hotelGalleryImageData = new HotelGalleryImageData();
        hotelGalleryImageData.text = parcel.readString();
        hotelGalleryImageData.url = parcel.readString();
        hotelGalleryImageData.thumbnailUrl = parcel.readString();
        hotelGalleryImageData.galleryUrl = parcel.readString();
        return hotelGalleryImageData;
    }

    /**
     * Reads three lists, amenities, images and room options, each with the same count-and-marker
     * scheme, and then title and type. Changing this order, even by reading title before the
     * lists, would throw every later read out of step with writeHotelRoomDetail.
     */
    private HotelRoomDetail readHotelRoomDetail(Parcel parcel) {
        ArrayList<HotelAmenitiesData> arrayList;
        ArrayList<HotelGalleryImageData> arrayList2;
        ArrayList<HotelRoomOption> arrayList3;
        HotelRoomDetail hotelRoomDetail = new HotelRoomDetail();
        int readInt = parcel.readInt();
        if (readInt < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>();
            for (int i = 0; i < readInt; i++) {
                arrayList.add(parcel.readInt() == -1 ? null : readHotelAmenitiesData(parcel));
            }
        }
        hotelRoomDetail.amenities = arrayList;
        // The images list uses the same header: a negative count for null, otherwise that many
        // marked elements.
        int readInt2 = parcel.readInt();
        if (readInt2 < 0) {
            arrayList2 = null;
        } else {
            arrayList2 = new ArrayList<>();
            for (int i2 = 0; i2 < readInt2; i2++) {
                arrayList2.add(parcel.readInt() == -1 ? null : readHotelGalleryImageData(parcel));
            }
        }
        hotelRoomDetail.images = arrayList2;
        // The room option list comes last among the lists; each non-null option is read by
        // readHotelRoomOption.
        int readInt3 = parcel.readInt();
        if (readInt3 < 0) {
            arrayList3 = null;
        } else {
            arrayList3 = new ArrayList<>();
            for (int i3 = 0; i3 < readInt3; i3++) {
                arrayList3.add(parcel.readInt() == -1 ? null : readHotelRoomOption(parcel));
            }
        }
        hotelRoomDetail.roomOptionList = arrayList3;
        hotelRoomDetail.title = parcel.readString();
        hotelRoomDetail.type = parcel.readString();
        return hotelRoomDetail;
    }

    /**
     * Reads fPrice, then the policies list, then discount, title, oPrice and roomId. Because the
     * list sits between strings, its full length must be read before the remaining strings.
     */
    private HotelRoomOption readHotelRoomOption(Parcel parcel) {
        ArrayList<HotelDetailData.Policies> arrayList;
        HotelRoomOption hotelRoomOption = new HotelRoomOption();
        hotelRoomOption.fPrice = parcel.readString();
        int readInt = parcel.readInt();
        if (readInt < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>();
            for (int i = 0; i < readInt; i++) {
                arrayList.add(parcel.readInt() == -1 ? null : readPolicies(parcel));
            }
        }
        hotelRoomOption.policies = arrayList;
        hotelRoomOption.discount = parcel.readString();
        hotelRoomOption.title = parcel.readString();
        hotelRoomOption.oPrice = parcel.readString();
        hotelRoomOption.roomId = parcel.readString();
        return hotelRoomOption;
    }

    /**
     * Reads subtext, imgId, description and text, in the same order writePolicies emits them.
     */
    private HotelDetailData.Policies readPolicies(Parcel parcel) {
        HotelDetailData.Policies policies = new HotelDetailData.Policies();
        policies.subtext = parcel.readString();
        policies.imgId = parcel.readString();
        policies.description = parcel.readString();
        policies.text = parcel.readString();
        return policies;
    }

    private void writeHotelAmenitiesData(HotelAmenitiesData hotelAmenitiesData, Parcel parcel, int i) {
        parcel.writeString(hotelAmenitiesData.imgId);
        parcel.writeString(hotelAmenitiesData.text);
    }

    /**
     * The scalars go first and the room list last. The early return on a null list is safe only
     * because nothing follows the list, so the reader also stops right after the -1.
     */
    private void writeHotelDetailCta(HotelDetailCta hotelDetailCta, Parcel parcel, int i) {
        parcel.writeInt(hotelDetailCta.enable);
        parcel.writeString(hotelDetailCta.price);
        parcel.writeInt(hotelDetailCta.showPerNight);
        parcel.writeString(hotelDetailCta.showPerNightText);
        parcel.writeString(hotelDetailCta.ctaMsg);
        if (hotelDetailCta.roomList == null) {
            parcel.writeInt(-1);
            return;
        }
        // The size is written before the elements so that readHotelDetailCta knows how many
        // element markers to read.
        parcel.writeInt(hotelDetailCta.roomList.size());
        for (HotelRoomDetail hotelRoomDetail : hotelDetailCta.roomList) {
            // A null room gets only -1 and no body. A non-null room gets 1 and then its fields,
            // which the reader tells apart by the marker.
            if (hotelRoomDetail == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                writeHotelRoomDetail(hotelRoomDetail, parcel, i);
            }
        }
    }

    private void writeHotelGalleryImageData(HotelGalleryImageData hotelGalleryImageData, Parcel parcel, int i) {
        parcel.writeString(hotelGalleryImageData.text);
        parcel.writeString(hotelGalleryImageData.url);
        parcel.writeString(hotelGalleryImageData.thumbnailUrl);
        parcel.writeString(hotelGalleryImageData.galleryUrl);
    }

    /**
     * Unlike writeHotelDetailCta, a null list here must not return early. Title and type still
     * follow the three lists and must always be written, or the reader would take them from the
     * next record.
     */
    private void writeHotelRoomDetail(HotelRoomDetail hotelRoomDetail, Parcel parcel, int i) {
        if (hotelRoomDetail.amenities == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(hotelRoomDetail.amenities.size());
            // A null amenity is written as -1 alone; readHotelRoomDetail then adds null at the
            // same index.
            for (HotelAmenitiesData hotelAmenitiesData : hotelRoomDetail.amenities) {
                if (hotelAmenitiesData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeHotelAmenitiesData(hotelAmenitiesData, parcel, i);
                }
            }
        }
        if (hotelRoomDetail.images == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(hotelRoomDetail.images.size());
            // Same per-element marker scheme for gallery images, keeping the order text, url,
            // thumbnailUrl, galleryUrl inside each body.
            for (HotelGalleryImageData hotelGalleryImageData : hotelRoomDetail.images) {
                if (hotelGalleryImageData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeHotelGalleryImageData(hotelGalleryImageData, parcel, i);
                }
            }
        }
        if (hotelRoomDetail.roomOptionList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(hotelRoomDetail.roomOptionList.size());
            // Each non-null option is written by writeHotelRoomOption, whose own nested policy
            // list is written inside this loop.
            for (HotelRoomOption hotelRoomOption : hotelRoomDetail.roomOptionList) {
                if (hotelRoomOption == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeHotelRoomOption(hotelRoomOption, parcel, i);
                }
            }
        }
        // title and type come after all three lists, matching the last two reads in
        // readHotelRoomDetail.
        parcel.writeString(hotelRoomDetail.title);
        parcel.writeString(hotelRoomDetail.type);
    }

    /**
     * The policies list sits between fPrice and the remaining strings. A null list therefore
     * writes -1 and carries on rather than returning.
     */
    private void writeHotelRoomOption(HotelRoomOption hotelRoomOption, Parcel parcel, int i) {
        parcel.writeString(hotelRoomOption.fPrice);
        if (hotelRoomOption.policies == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(hotelRoomOption.policies.size());
            for (HotelDetailData.Policies policies : hotelRoomOption.policies) {
                if (policies == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writePolicies(policies, parcel, i);
                }
            }
        }
        parcel.writeString(hotelRoomOption.discount);
        parcel.writeString(hotelRoomOption.title);
        parcel.writeString(hotelRoomOption.oPrice);
        parcel.writeString(hotelRoomOption.roomId);
    }

    /**
     * Four strings in a fixed order; readPolicies depends on this exact sequence.
     */
    private void writePolicies(HotelDetailData.Policies policies, Parcel parcel, int i) {
        parcel.writeString(policies.subtext);
        parcel.writeString(policies.imgId);
        parcel.writeString(policies.description);
        parcel.writeString(policies.text);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // org.parceler.ParcelWrapper
    public HotelDetailCta getParcel() {
        return this.detailCta;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Top-level marker: -1 for a null wrapped object, otherwise 1 followed by the object's
        // fields.
        if (this.detailCta == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeHotelDetailCta(this.detailCta, parcel, i);
    }
}
