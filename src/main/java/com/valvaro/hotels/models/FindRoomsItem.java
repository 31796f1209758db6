/*
 * List item of type 2 whose title is the tz_hotels_find_rooms_near_me string, resolved once in the
 * constructor.
 */
package com.valvaro.hotels.models;

import android.support.annotation.StringRes;

import com.zalreto.ZalretoApplication;
import com.valvaro.hotels.ResourceIds.StringIds;

public class FindRoomsItem extends BaseItem {

    private String title;

    public FindRoomsItem() {
        setTitleResource(StringIds.tz_hotels_find_rooms_near_me);
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Looks the text up through the application context at call time, and the result stays fixed
     * until this method is called again.
     */
    public void setTitleResource(@StringRes int resId) {
        this.title = ZalretoApplication.getInstanceContext().getResources().getString(resId);
    }
}
