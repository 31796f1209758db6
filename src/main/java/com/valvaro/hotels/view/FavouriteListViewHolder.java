/*
 * Shows a saved-hotels entry as a titled row with a favourite icon and an arrow, both tinted with
 * the theme's primary colour. Tapping the row runs the base class click handling, starts the saved
 * favourites list screen and then pushes 3 onto the PublishSubject supplied by the caller, so that
 * its subscribers learn of the tap.
 */
package com.valvaro.hotels.view;

import android.view.View;
import android.widget.ImageView;

import com.zalreto.ThemeUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.view.TextView;
import com.valvaro.hotels.ResourceIds.Attrs;
import com.valvaro.hotels.ResourceIds.Drawables;
import com.valvaro.hotels.ResourceIds.Ids;
import com.valvaro.hotels.activities.HotelSavedFavouriteListActivity;
import com.valvaro.hotels.models.SavedHotelsItem;

public class FavouriteListViewHolder extends HotelBaseViewHolder<SavedHotelsItem> {
    private TextView titleView;
    private ImageView iconView;
    private ImageView arrowView;
    /**
     * Supplied by the caller; this holder only emits into it and never subscribes.
     */
    private rx.subjects.PublishSubject<Integer> clickCallback;

    public FavouriteListViewHolder(View view, rx.subjects.PublishSubject<Integer> clickCallback) {
        super(view);
        titleView = (TextView) view.findViewById(Ids.tv_title);
        iconView = (ImageView) view.findViewById(Ids.iv_icon);
        arrowView = (ImageView) view.findViewById(Ids.iv_arrow);
        this.clickCallback = clickCallback;
    }

    @Override
    public void bind(SavedHotelsItem item) {
        String savedListTitle= item.getTitle();
        titleView.setText(savedListTitle);
        iconView.setImageResource(Drawables.tz_favourite_icon);
        // The primary colour is read from the theme of the holder's context on every bind rather
        // than cached.
        AppUtils.setTint(iconView, ThemeUtils.getThemeAttributeValue(Attrs.colorPrimary, getContext()));
        AppUtils.setTint(arrowView, ThemeUtils.getThemeAttributeValue(Attrs.colorPrimary, getContext()));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        HotelSavedFavouriteListActivity.start(getContext());
        clickCallback.onNext(0x3);
    }
}
