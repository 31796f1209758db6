/*
 * Shows sort options as rows with an optional image, a label and a radio button, and reports which
 * one is tapped. getView reuses rows through a tagged SortViewHolder, checks each radio to match
 * its filter's isApplied flag and records applied positions in selectedPosition as rows are drawn.
 * A radio tap emits the row's position on the caller's selectSubject; the adapter itself never
 * changes any isApplied flag, so updating the filters and redrawing is left to the caller.
 */
package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.food.R;
import com.valvaro.food.data.RestaurantFilterData.FilterCollection;

import java.util.List;

public class SortFilterAdapter extends BaseAdapter {

    private List<FilterCollection.Filter> filters;
    private Context context;
    /**
     * Starts at 0 and is set only in getView when a drawn row's filter is applied, so it holds the
     * last such position bound and is never reset when none is applied.
     */
    public int selectedPosition;
    rx.subjects.PublishSubject<Integer> selectSubject;

    public SortFilterAdapter(Context context, List<FilterCollection.Filter> filters, rx.subjects.PublishSubject<Integer> selectSubject) {
        super();
        this.context = context;
        this.filters = filters;
        this.selectSubject = selectSubject;
    }

    @Override
    public int getCount() {
        // A list that StringUtils.isEmptyList reports empty gives zero rows.
        return StringUtils.isEmptyList(filters) ? 0 : filters.size();
    }

    @Override
    public Object getItem(int position) {
        return getFilter(position);
    }

    public FilterCollection.Filter getFilter(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        SortViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.tz_item_sort_food, parent, false);
            holder = new SortViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SortViewHolder) view.getTag();
        }

        final FilterCollection.Filter filter = getFilter(position);
        // The image is loaded only for a non-empty, valid URL, with R.color.gray as the
        // placeholder.
        if (!TextUtils.isEmpty(filter.image) && URLUtil.isValidUrl(filter.image)) {
            AppUtils.loadImageOrPlaceholder(holder.sortImage, context, R.color.gray, filter.image);
        }
        // An empty label leaves the text view as it is.
        if (!TextUtils.isEmpty(filter.label)) {
            ViewUtils.setText(holder.sortText, filter.label);
        }
        holder.sortRadio.setChecked(filter.isApplied);
        if (filter.isApplied) {
            selectedPosition = position;
        }

        // A new listener replaces the previous one on each bind, so a recycled row reports its
        // current position.
        holder.sortRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectSubject.onNext(position);
            }
        });

        return view;
    }

    private class SortViewHolder {
        ImageView sortImage;
        TextView sortText;
        AppCompatRadioButton sortRadio;

        SortViewHolder(View v) {
            sortImage = (ImageView) v.findViewById(R.id.image_sort);
            sortText = (TextView) v.findViewById(R.id.text_sort);
            sortRadio = (AppCompatRadioButton) v.findViewById(R.id.radio_sort);
        }
    }
}
