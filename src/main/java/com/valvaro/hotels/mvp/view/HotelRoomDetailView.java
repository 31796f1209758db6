/*
 * Reuses the detail view contract unchanged under a room-detail type.
 */
package com.valvaro.hotels.mvp.view;

public interface HotelRoomDetailView extends HotelDetailView {

}
