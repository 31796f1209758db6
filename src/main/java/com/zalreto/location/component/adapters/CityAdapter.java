/*
 * Feeds a list of suggested locations into a list view through the platform BaseAdapter contract
 * and turns row taps into a stream of picked locations. setLocations fills the list. getView
 * inflates or reuses a row, fills it from one location and attaches a CityClickListener bound to
 * that row's position. A tap calls back into publishClick, which emits the location held at that
 * position on clickSubject, and callers observe these picks through getClickSubject.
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

public class CityAdapter extends android.widget.BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Owned by the adapter: setLocations copies the given items into this list rather than keeping
     * the caller's list, and the constructor starts it empty.
     */
    protected List<CalendarRequest.Location> locations;
    /**
     * Package-visible so the static publishClick helper can emit through it; a PublishSubject
     * sends each pick only to observers subscribed at the time of the tap.
     */
    rx.subjects.PublishSubject<CalendarRequest.Location> clickSubject;

    public CityAdapter(Context pContext) {
        super();
        this.context = pContext;
        this.inflater = LayoutInflater.from(pContext);
        this.clickSubject = rx.subjects.PublishSubject.create();
        this.locations = new ArrayList();
    }

    @Override
    public int getCount() {
        // Falls back to 0 whenever StringUtils.isEmptyList reports the list as empty.
        return (!StringUtils.isEmptyList(this.locations)?this.locations.size():0);
    }

    @Override
    public Object getItem(int pPosition) {
        return (this.locations != null ?this.locations.get(pPosition):null);
    }

    @Override
    public long getItemId(int pPosition) {
        // Row ids are just positions, so an id does not stay with a location when setLocations
        // changes the order.
        return pPosition;
    }

    @NonNull @Override
    public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
        ViewHolder holder;
        // A null convert view means there is no recycled row, so a fresh one is inflated, its
        // child views are looked up once and the holder is stored as the view tag for later reuse.
        if(pConvertView == null) {
            holder = new ViewHolder();
            pConvertView = this.inflater.inflate(R.layout.tz_suggested_cities_item, pParent, false);
            holder.titleView = ((TextView)pConvertView.findViewById(R.id.tv_city_title));
            holder.descriptionView = ((TextView)pConvertView.findViewById(R.id.tv_city_description));
            holder.messageView = ((TextView)pConvertView.findViewById(R.id.tv_msg));
            holder.iconView = ((ImageView)pConvertView.findViewById(R.id.iv_city_icon));
            holder.container = pConvertView.findViewById(R.id.rl_suggested);
            pConvertView.setTag(holder);
        }
        else {
            // Recycled row: its child views come from the holder stored in its tag.
            holder = (ViewHolder)pConvertView.getTag();
        }

        // A new listener is set on every bind because a recycled row may now show a different
        // position; the listener keeps only pPosition, so the location is read from the list when
        // the tap happens.
        holder.container.setOnClickListener(CityClickListener.create(this, pPosition));
        CalendarRequest.Location location = this.locations.get(pPosition);
        // The visibility handed to ViewUtils here is View.INVISIBLE, which keeps a view's space in
        // the layout, unlike View.GONE.
        ViewUtils.setTextOrVisibility(holder.titleView, location.cityName, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(holder.descriptionView, location.subTitle, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(holder.messageView, location.msg, View.INVISIBLE);
        // Every row gets the same history icon, whatever the location.
        holder.iconView.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.tz_outstation_history_icon));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.titleView.getLayoutParams();
        // Without a subtitle the title is centred vertically, otherwise it sits at the top
        if(StringUtils.isBlank(location.subTitle)) {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }

        return pConvertView;
    }

    // Publishes the clicked location to the click subject
    static void publishClick(CityAdapter adapter, int position, View view) {
        // The position comes from the listener, so it must still be in range for the list as it
        // stands at tap time.
        adapter.clickSubject.onNext(adapter.locations.get(position));
    }

    public void setLocations(List<CalendarRequest.Location> pLocations) {
        // The contents are replaced in place; pLocations must not be null, because addAll throws
        // on a null collection.
        this.locations.clear();
        this.locations.addAll(pLocations);
        // Makes the attached list view ask getCount and getView again for the new data.
        this.notifyDataSetChanged();
    }

    /**
     * Typed as Observable, so callers see only the subscribing side of the subject.
     */
    public rx.Observable<CalendarRequest.Location> getClickSubject() {
        return this.clickSubject;
    }

    /**
     * Caches one row's child views; one instance lives in the tag of each inflated row.
     */
    public class ViewHolder {
        View container;
        public ImageView iconView;
        TextView titleView;
        public TextView descriptionView;
        TextView messageView;

        protected ViewHolder() {
            super();
        }
    }

}
