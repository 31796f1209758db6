/*
 * Shows one filter option as a checkable text row, with an optional partner icon. The constructor
 * adds a single throttled click subscription to the shared CompositeSubscription. Later binds only
 * swap in the attribute that the click action reads and updates, so a recycled holder keeps using
 * the same subscription. The checked state lives on both the view and the attribute, and each
 * click writes the view's state back into the model.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.models.HotelFilterSortAttribute;

import android.support.v4.content.ContextCompat;

import rx.subscriptions.CompositeSubscription;

public class FilterCheckboxViewHolder extends RecyclerView.ViewHolder{
    AppCompatCheckedTextView checkboxView;
    Context context;
    private ImageView partnerIconView;
    private boolean showIcons;
    HotelFilterSortAttribute attribute;

    /**
     * showIcons is fixed for the life of the holder; when it is false the partner icon stays
     * hidden whatever the attribute id.
     */
    public FilterCheckboxViewHolder(Context context, View itemView, CompositeSubscription clickSubject, boolean showIcons) {
        super(itemView);
        this.context = context;
        this.showIcons = showIcons;
        checkboxView = (AppCompatCheckedTextView) itemView.findViewById(ResourceIds.IdRes.checkbox_filter);
        partnerIconView = (ImageView) itemView.findViewById(ResourceIds.IdRes.iv_filter_partner);
        clickSubject.add(ViewObservables.throttledClicks(checkboxView)
                .subscribe(FilterCheckboxClickAction.create(this)));
    }

    public void bind(HotelFilterSortAttribute attribute) {
        this.attribute = attribute;
        ViewUtils.setText(checkboxView, attribute.text);
        // Checked state comes from the model, overriding whatever this recycled view showed last.
        checkboxView.setChecked(attribute.selected);
        if (showIcons) {
            ViewUtils.show(partnerIconView);
            // The id is compared as a string. "1" and "2" pick the two partner drawables, and any
            // other id hides the icon that was just shown.
            if (attribute.id.equals(String.valueOf(1))) {
                partnerIconView.setImageDrawable(ContextCompat.getDrawable(context, ResourceIds.DrawableRes.tz_hotels_oyo_icon));
            } else if (attribute.id.equals(String.valueOf(2))) {
                partnerIconView.setImageDrawable(ContextCompat.getDrawable(context, ResourceIds.DrawableRes.tz_hotels_cleartrip_icon));
            } else {
                ViewUtils.hide(partnerIconView);
            }
        } else {
            ViewUtils.hide(partnerIconView);
        }
    }
}
