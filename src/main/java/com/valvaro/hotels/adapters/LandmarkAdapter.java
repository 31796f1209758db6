/*
 * Feeds HotelLandmark entries to an AdapterView. A landmark row is inflated the first time, and
 * when a row is recycled the LandmarkViewHolder kept in its tag is reused. Each getView call binds
 * the landmark at that position.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.ResourceIds.LayoutRes;
import com.valvaro.hotels.mvp.model.HotelLandmark;
import com.valvaro.hotels.view.LandmarkViewHolder;

import java.util.List;

public class LandmarkAdapter extends BaseAdapter {
    private Context context;
    private List<HotelLandmark> landmarks;

    public LandmarkAdapter(List<HotelLandmark> list, Context context) {
        this.landmarks = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(this.landmarks) ? 0 : this.landmarks.size();
    }

    public HotelLandmark getLandmark(int i) {
        // No range check here, unlike getCount; an index outside the list throws from List.get.
        return this.landmarks.get(i);
    }

    @Override
    public Object getItem(int i) {
        return getLandmark(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the row id.
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        LandmarkViewHolder landmarkViewHolder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(LayoutRes.tz_view_landmark_hotel, viewGroup, false);
            landmarkViewHolder = new LandmarkViewHolder(view, this.context);
            // The tag carries the holder, so a recycled row reuses it instead of building a new
            // one.
            view.setTag(landmarkViewHolder);
        } else {
            landmarkViewHolder = (LandmarkViewHolder) view.getTag();
        }
        landmarkViewHolder.bind(getLandmark(i));
        return view;
    }
}
