/*
 * Shows only the title of a filter section as a header row; the section's other fields and the
 * position are not used.
 */
package com.valvaro.hotels.view;

import android.view.View;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.models.HotelFilterSort;

public class FilterHeaderViewHolder extends BindableViewHolder<HotelFilterSort> {
    TextView headerView;

    public FilterHeaderViewHolder(View itemView) {
        super(itemView);
        headerView = (TextView) itemView.findViewById(ResourceIds.IdRes.header_textview);
    }

    @Override
    public void bind(HotelFilterSort item, int position) {
        ViewUtils.setText(headerView, item.title);
    }
}
