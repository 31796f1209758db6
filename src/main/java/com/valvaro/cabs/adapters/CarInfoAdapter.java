/*
 * RecyclerView adapter that shows a list of CarInfo.Info entries, each as a title, a description
 * and an optional icon. setCarInfos copies the given entries into the adapter's own list and
 * notifies the view. onCreateViewHolder inflates the item layout and caches its three child views
 * in a CarInfoViewHolder. onBindViewHolder fills them from the entry at that position, looking the
 * icon up in CabIconMap.iconByCategory by the entry's iconId.
 */
package com.valvaro.cabs.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.cabs.CabIconMap;
import com.valvaro.cabs.data.CarInfo;

import java.util.ArrayList;
import java.util.List;

import tz.cabs.res.R;

public class CarInfoAdapter extends RecyclerView.Adapter {
    /**
     * Final and changed only through setCarInfos, so later changes to a caller's list do not reach
     * the adapter.
     */
    private final List<CarInfo.Info> carInfos;
    private Context context;

    public CarInfoAdapter(Context context) {
        this.context = context;
        this.carInfos = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return onCreateCarInfoViewHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindCarInfo((CarInfoViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return carInfos.size();
    }

    public void setCarInfos(List<CarInfo.Info> carInfos) {
        // A null list is ignored and the current items stay shown; an empty list clears them.
        if (carInfos != null) {
            this.carInfos.clear();
            this.carInfos.addAll(carInfos);
            notifyDataSetChanged();
        }
    }

    public CarInfoViewHolder onCreateCarInfoViewHolder(ViewGroup parent, int position) {
        final View view = LayoutInflater.from(context).inflate(R.layout.tz_car_info_item, parent, false);
        return new CarInfoViewHolder(view);
    }

    public void bindCarInfo(CarInfoViewHolder holder, int position) {
        CarInfo.Info info = carInfos.get(position);
        if (CabIconMap.iconByCategory.containsKey(info.iconId)) {
            // A recycled holder may have had its icon hidden before
            ViewUtils.setVisibility(holder.iconView, View.VISIBLE);
            holder.iconView.setImageResource(CabIconMap.iconByCategory.get(info.iconId));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            ViewUtils.setVisibility(holder.iconView, View.INVISIBLE);
        }
        ViewUtils.setText(holder.titleView, info.title);
        ViewUtils.setText(holder.descriptionView, info.content);
    }

    public class CarInfoViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        TextView descriptionView;

        ImageView iconView;

        public CarInfoViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            descriptionView = (TextView) view.findViewById(R.id.description);
            iconView = (ImageView) view.findViewById(R.id.image);
        }
    }
}
