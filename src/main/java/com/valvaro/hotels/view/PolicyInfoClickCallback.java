/*
 * Handles a click on a room policy's info icon. It shows the policy description as a tooltip
 * anchored to that icon through the owning RoomOptionViewHolder, then logs a room-page info-click
 * event carrying the policy text. Policy and icon are final fields fixed when addPolicies makes
 * the subscription, so each icon's callback refers to its own policy.
 */
package com.valvaro.hotels.view;

import android.widget.ImageView;

import com.valvaro.hotels.ResourceIds.StringIds;
import com.valvaro.hotels.mvp.model.HotelDetailData;
import com.valvaro.hotels.helpers.HotelErrorReporter;

final class PolicyInfoClickCallback implements rx.functions.Action1<Void> {

    private final RoomOptionViewHolder roomViewHolder;
    private final HotelDetailData.Policies policy;
    private final ImageView infoIcon;

    private PolicyInfoClickCallback(RoomOptionViewHolder roomViewHolder,
                                    HotelDetailData.Policies policy,
                                    ImageView infoIcon) {
        this.roomViewHolder = roomViewHolder;
        this.policy = policy;
        this.infoIcon = infoIcon;
    }

    public static rx.functions.Action1<Void> create(RoomOptionViewHolder holder, HotelDetailData.Policies policy, ImageView infoIcon) {
        return new PolicyInfoClickCallback(holder, policy, infoIcon);
    }

    @Override
    public void call(Void unused) {
        this.roomViewHolder.showTooltip(this.policy.description, this.infoIcon);
        HotelErrorReporter.logError(StringIds.tz_hotel_info_clicked_hotel_room_page, "hotel_room_detail", policy.text, "", "", "");
    }
}
