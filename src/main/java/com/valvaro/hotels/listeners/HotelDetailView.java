/*
 * View callbacks for hotel details: adult and child room counts, amenities, and gallery images
 * shown either from a start position with a hotel id or under a title.
 */
package com.valvaro.hotels.listeners;

import com.valvaro.hotels.models.HotelGalleryImageData;
import com.valvaro.hotels.mvp.model.HotelAmenitiesData;

import java.util.List;

public interface HotelDetailView {

    void onRoomCountChanged(int adultCount, int childCount);

    void onAmenitiesLoaded(List<HotelAmenitiesData> amenitiesDatas);

    void onGalleryLoaded(List<HotelGalleryImageData> galleryImageDatas, int position,
                         String hotelId);

    void onGalleryImagesSelected(List<HotelGalleryImageData> images, String title);
}
