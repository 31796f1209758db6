/*
 * Shows one filter option as an icon with a caption, tinted in the theme accent colour when
 * selected. The constructor wires a throttled click on the whole row to FilterIconClickAction.
 * That action reads the attribute and position this holder stores in bind. The action flips
 * selection and emits the position, but it does not recolour the views. The new look appears only
 * when this holder is bound again.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.models.HotelFilterSortAttribute;
import com.valvaro.hotels.models.HotelImageUrlMeta;

import android.support.v4.content.ContextCompat;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class FilterIconViewHolder extends RecyclerView.ViewHolder {
    private AppCompatImageView iconView;
    private TextView subtextView;
    private Context context;
    private HotelImageUrlMeta imageMeta;
    /**
     * Package-private so FilterIconClickAction can read and flip them; both are replaced on every
     * bind.
     */
    HotelFilterSortAttribute attribute;
    int position;

    public FilterIconViewHolder(View itemView, Context context, CompositeSubscription clickSubject, PublishSubject<Integer> selectionIndexSubject, HotelImageUrlMeta imageMeta) {
        super(itemView);
        this.context = context;
        this.imageMeta = imageMeta;
        iconView = (AppCompatImageView) itemView.findViewById(ResourceIds.IdRes.icon_filter);
        subtextView = (TextView) itemView.findViewById(ResourceIds.IdRes.subtext_icon);
        clickSubject.add(ViewObservables.throttledClicks(itemView)
                .subscribe(FilterIconClickAction.create(this, selectionIndexSubject)));
    }

    public void bind(HotelFilterSortAttribute attribute, int position) {
        this.attribute = attribute;
        this.position = position;
        ViewUtils.setText(subtextView, attribute.text);
        // The image URL is built from the attribute's image id through the shared metadata, and
        // the grey placeholder shows until the image loads.
        ImageLoader.loadImage(context, imageMeta.getFullUrl(attribute.imgId), iconView,
                ResourceIds.DrawableRes.tz_light_gray_placeholder);
        if (attribute.selected) {
            iconView.setColorFilter(AppUtils.getThemeAttributeValue(ResourceIds.AttrRes.colorAccent, context));
            subtextView.setTextColor(AppUtils.getThemeAttributeValue(ResourceIds.AttrRes.colorAccent, context));
        } else {
            // Clearing the tint and resetting the caption colour undoes a selected look left by an
            // earlier bind of this recycled holder.
            iconView.setColorFilter(null);
            subtextView.setTextColor(ContextCompat.getColor(context, ResourceIds.ColorRes.gray_dark));
        }
    }
}
