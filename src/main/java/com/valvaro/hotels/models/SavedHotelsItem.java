/*
 * List item of type 3 whose title is the tz_hotels_view_saved_hotels string, looked up in the
 * constructor.
 */
package com.valvaro.hotels.models;

import android.support.annotation.StringRes;

import com.zalreto.ZalretoApplication;
import com.valvaro.hotels.ResourceIds.StringIds;

public class SavedHotelsItem extends BaseItem {

    private String title;

    public SavedHotelsItem() {
        setTitleResource(StringIds.tz_hotels_view_saved_hotels);
    }

    @Override
    public int getItemType() {
        return 3;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Resolves the string through the application context on each call and replaces the stored
     * title with it.
     */
    public void setTitleResource(@StringRes int resId) {
        this.title = ZalretoApplication.getInstanceContext().getResources().getString(resId);
    }
}
