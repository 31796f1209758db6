/*
 * Backs a list view of trending locations through the platform BaseAdapter contract and reports
 * taps as a stream of picked locations. setLocations replaces the list and refreshes the view.
 * getView inflates or recycles a row, fills its texts from one location, sets the trending icon
 * and attaches a TrendingClickListener for that position. A tap comes back through publishClick,
 * which emits the location now at that position on clickSubject for observers of getClickSubject.
 */
package com.zalreto.location.component.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.R;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;

import java.util.ArrayList;
import java.util.List;

public class TrendingCityAdapter extends android.widget.BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by the adapter and refilled in place by setLocations, so the caller's list is copied,
     * not held.
     */
    protected List<CalendarRequest.Location> locations;
    /**
     * Package-visible so the static publishClick can reach it; as a PublishSubject it delivers a
     * pick only to observers subscribed when the tap happens.
     */
    rx.subjects.PublishSubject<CalendarRequest.Location> clickSubject;

    public TrendingCityAdapter(Context pContext) {
        super();
        this.context = pContext;
        this.inflater = LayoutInflater.from(pContext);
        this.clickSubject = rx.subjects.PublishSubject.create();
        this.locations = new ArrayList();
    }

    @Override
    public int getCount() {
        // Reports 0 whenever StringUtils.isEmptyList says the list is empty.
        return (!StringUtils.isEmptyList(this.locations)?this.locations.size():0);
    }

    public Context getContext() {
        // Returns the context passed to the constructor, the same one getView uses to load the row
        // icon.
        return this.context;
    }

    @Override
    public Object getItem(int pPosition) {
        return (this.locations != null ?this.locations.get(pPosition):null);
    }

    @Override
    public long getItemId(int pPosition) {
        // The position doubles as the item id, so ids do not stay with locations when the list
        // changes.
        return pPosition;
    }

    @NonNull @Override
    public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
        TrendingViewHolder holder;
        // No recycled row: one is inflated, its child views are resolved once and they are kept in
        // the view tag.
        if(pConvertView == null) {
            holder = new TrendingViewHolder();
            pConvertView = this.inflater.inflate(R.layout.tz_suggested_cities_item, pParent, false);
            holder.titleView = ((TextView)pConvertView.findViewById(R.id.tv_city_title));
            holder.descriptionView = ((TextView)pConvertView.findViewById(R.id.tv_city_description));
            holder.messageView = ((TextView)pConvertView.findViewById(R.id.tv_msg));
            holder.iconView = ((ImageView)pConvertView.findViewById(R.id.iv_city_icon));
            holder.container = pConvertView.findViewById(R.id.rl_suggested);
            pConvertView.setTag(holder);
        }
        else {
            // Recycled row: its child views come from the holder put in the tag when it was
            // inflated.
            holder = (TrendingViewHolder)pConvertView.getTag();
        }

        // Rebound on each call because a recycled row can move to a new position; the listener
        // stores only the index, so the location is looked up when the tap happens.
        holder.container.setOnClickListener(TrendingClickListener.create(this, pPosition));
        CalendarRequest.Location location = this.locations.get(pPosition);
        // View.INVISIBLE is the visibility passed to ViewUtils; unlike View.GONE it keeps the
        // view's space in the layout.
        ViewUtils.setTextOrVisibility(holder.titleView, location.cityName, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(holder.descriptionView, location.subTitle, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(holder.messageView, location.msg, View.INVISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.titleView.getLayoutParams();
        // Without a subtitle the title is centred vertically, otherwise it sits at the top
        if(StringUtils.isBlank(location.subTitle)) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }

        // Every row uses the same trending drawable.
        holder.iconView.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.tz_location_trending_icon));
        return pConvertView;
    }

    // Publishes the clicked location to the click subject
    static void publishClick(TrendingCityAdapter adapter, int position, View view) {
        // The index comes from the listener, so it must still be valid for the list as it stands
        // at tap time.
        adapter.clickSubject.onNext(adapter.locations.get(position));
    }

    public void setLocations(List<CalendarRequest.Location> pLocations) {
        this.locations.clear();
        // addAll throws on a null argument, so callers must pass a list, even an empty one.
        this.locations.addAll(pLocations);
        this.notifyDataSetChanged();
    }

    public rx.Observable<CalendarRequest.Location> getClickSubject() {
        // Callers receive only an Observable view of the subject.
        return this.clickSubject;
    }

    /**
     * Row view cache, one per inflated row, kept as that row's tag.
     */
    public class TrendingViewHolder {
        View container;
        public ImageView iconView;
        TextView titleView;
        public TextView descriptionView;
        TextView messageView;

        protected TrendingViewHolder() {
            super();
        }
    }

}
