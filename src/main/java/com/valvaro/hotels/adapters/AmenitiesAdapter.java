/*
 * Fills a list view with amenity rows, each showing a text label and an icon loaded from a URL.
 * The constructor keeps the amenity list and the image URL metadata. getView inflates a row only
 * when the list hands it no recycled view. It caches the row's two child views in an AmenityHolder
 * stored as the view's tag, so later binds skip the view lookups.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.TextView;
import com.valvaro.hotels.R;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.model.HotelAmenitiesData;

import java.util.List;

public class AmenitiesAdapter extends BaseAdapter {

    private List<HotelAmenitiesData> amenities;
    private LayoutInflater inflater;
    Context context;
    private HotelImageUrlMeta imageMeta;

    public AmenitiesAdapter(Context context, List<HotelAmenitiesData> amenities, HotelImageUrlMeta imageMeta) {
        this.context = context;
        this.amenities = amenities;
        this.imageMeta = imageMeta;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reports zero rows whenever StringUtils.isEmptyList says the list is empty, so no row is
        // then requested from getView.
        return StringUtils.isEmptyList(amenities) ? 0 : amenities.size();
    }

    public HotelAmenitiesData getAmenity(int position) {
        // No bounds check, so position must be below getCount.
        return amenities.get(position);
    }

    @Override
    public Object getItem(int i) {
        return getAmenity(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AmenityHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tz_view_amenity_item, parent, false);
            holder = new AmenityHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (AmenityHolder) convertView.getTag();
        }

        HotelAmenitiesData data = amenities.get(position);

        holder.text.setText(data.text);

        // The icon URL is built from the row's image id through the shared metadata, and the light
        // gray drawable is passed as the placeholder for the load.
        ImageLoader.loadImage(context, imageMeta.getFullUrl(data.imgId), holder.icon, R.drawable.tz_light_gray_placeholder);

        return convertView;
    }

    /**
     * Caches the icon and label views of one inflated row, found once when the row is created.
     */
    private class AmenityHolder {
        TextView text;
        ImageView icon;

        public AmenityHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.iv_amenity);
            text = (TextView) view.findViewById(R.id.tv_amenity);
        }
    }
}
