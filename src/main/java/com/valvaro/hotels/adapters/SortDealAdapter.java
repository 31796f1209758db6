/*
 * Shows sort options as rows with an image, a label and a radio button, and reuses holders through
 * the view tag. Each getView call loads the option's image with Glide, sets the label and check
 * state, and records a checked row in selectedPosition. It also attaches a listener that posts the
 * row's position to the shared click subject, and whoever subscribes decides what a click does.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.hotels.ResourceIds.DrawableRes;
import com.valvaro.hotels.ResourceIds.LayoutRes;
import com.valvaro.hotels.models.HotelFilterSortAttribute;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.view.SortOptionViewHolder;

import java.util.List;

public class SortDealAdapter extends BaseAdapter {
    private List<HotelFilterSortAttribute> attributes;
    /**
     * Package-private so SortDealClickListener can emit on it.
     */
    rx.subjects.PublishSubject<Integer> clickSubject;
    private Context context;
    private HotelImageUrlMeta imageMeta;
    /**
     * Starts at -1 and is set only while a selected row is drawn; this class never resets it.
     */
    public int selectedPosition = -1;

    public SortDealAdapter(Context context, List<HotelFilterSortAttribute> list, HotelImageUrlMeta hotelImageUrlMeta, rx.subjects.PublishSubject<Integer> clickSubject) {
        this.context = context;
        this.attributes = list;
        this.imageMeta = hotelImageUrlMeta;
        this.clickSubject = clickSubject;
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(this.attributes) ? 0 : this.attributes.size();
    }

    public HotelFilterSortAttribute getAttribute(int i) {
        // Index at or past the end gives null, the same bounds rule as in HotelFilterAdapter.
        return (StringUtils.isEmptyList(this.attributes) || i >= this.attributes.size()) ? null : this.attributes.get(i);
    }

    @Override
    public Object getItem(int i) {
        return getAttribute(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        SortOptionViewHolder sortOptionViewHolder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(LayoutRes.tz_hotel_item_sort_deal, viewGroup, false);
            sortOptionViewHolder = new SortOptionViewHolder(view);
            view.setTag(sortOptionViewHolder);
        } else {
            sortOptionViewHolder = (SortOptionViewHolder) view.getTag();
        }
        HotelFilterSortAttribute attribute = getAttribute(i);
        // The image loads only when imgId is non-empty and its full URL passes URLUtil.isValidUrl;
        // otherwise the image view is left as it is.
        if (!TextUtils.isEmpty(attribute.imgId) && URLUtil.isValidUrl(this.imageMeta.getFullUrl(attribute.imgId))) {
            com.bumptech.glide.Glide.with(this.context).load(this.imageMeta.getFullUrl(attribute.imgId)).placeholder(DrawableRes.gray_light).into(sortOptionViewHolder.imageView);
        }
        ViewUtils.setText(sortOptionViewHolder.textView, attribute.text);
        sortOptionViewHolder.radioButton.setChecked(attribute.selected);
        if (attribute.selected) {
            this.selectedPosition = i;
        }
        // A fresh listener is set on each bind, so a recycled radio button reports its current
        // position.
        sortOptionViewHolder.radioButton.setOnClickListener(SortDealClickListener.forPosition(this, i));
        return view;
    }
}
