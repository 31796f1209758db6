/*
 * Shows suggested locations in a RecyclerView and reports taps as a stream of picked locations.
 * setLocations fills the list. onCreateViewHolder inflates the suggested-city row into a
 * CityRecyclerViewHolder, which registers itself as the row's click listener, and onBindViewHolder
 * fills that holder from the location at its position. A tap reads the holder's current layout
 * position, looks up that location and emits it on clickSubject, which callers reach through
 * getClickSubject.
 */
package com.zalreto.location.component.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.R;
import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;

import java.util.ArrayList;
import java.util.List;

public class CityRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter and refilled in place by setLocations, so it is never the caller's own
     * list object.
     */
    protected List<CalendarRequest.Location> locations;
    private rx.subjects.PublishSubject<CalendarRequest.Location> clickSubject;
    private Context context;

    public CityRecyclerAdapter(Context pContext) {
        super();
        this.clickSubject = rx.subjects.PublishSubject.create();
        this.context = pContext;
        this.locations = new ArrayList();
    }

    public void setLocations(List<CalendarRequest.Location> pLocations) {
        // Clear then addAll copies the new items in; a null pLocations makes addAll throw.
        this.locations.clear();
        this.locations.addAll(pLocations);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup pParent, int pViewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(pParent.getContext()).inflate(R.layout.tz_suggested_cities_item, pParent, false);
        RecyclerView.ViewHolder holder = new CityRecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder pHolder, int pPosition) {
        // The cast holds because onCreateViewHolder creates only CityRecyclerViewHolder instances.
        CityRecyclerViewHolder holder = (CityRecyclerViewHolder)pHolder;
        CalendarRequest.Location location = this.locations.get(pPosition);
        ViewUtils.setTextOrVisibility(holder.titleView, location.cityName, 4);
        ViewUtils.setTextOrVisibility(holder.messageView, location.msg, 4);
        ViewUtils.setTextOrVisibility(holder.descriptionView, location.subTitle, 4);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.titleView.getLayoutParams();
        // Without a subtitle the title is centred vertically, otherwise it sits at the top
        if(StringUtils.isBlank(location.subTitle)) {
            layoutParams.addRule(15);
        }
        else {
            layoutParams.addRule(10);
        }

        // Set again on every bind; every row uses the same hotel location drawable.
        holder.iconView.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.tz_hotel_location));
    }

    public rx.Observable<CalendarRequest.Location> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public int getItemCount() {
        // Gives 0 rows whenever StringUtils.isEmptyList reports the list as empty.
        int count = (!StringUtils.isEmptyList(this.locations)?this.locations.size():0);
        return count;
    }

    @Override
    public int getItemViewType(int pPosition) {
        // Returns the base adapter's value, so rows share a single view type and one holder class
        // serves them all.
        pPosition = super.getItemViewType(pPosition);
        return pPosition;
    }

    public class CityRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        public TextView descriptionView;
        TextView messageView;
        public ImageView iconView;

        CityRecyclerViewHolder(View pView) {
            super(pView);
            // The holder listens to clicks on its whole row view, set once at creation rather than
            // on each bind.
            pView.setOnClickListener(this);
            this.titleView = ((TextView)pView.findViewById(R.id.tv_city_title));
            this.descriptionView = ((TextView)pView.findViewById(R.id.tv_city_description));
            this.messageView = ((TextView)pView.findViewById(R.id.tv_msg));
            this.iconView = ((ImageView)pView.findViewById(R.id.iv_city_icon));
        }

        @Override
        public void onClick(View pView) {
            // getLayoutPosition is read when the click happens, so a recycled holder resolves to
            // the row it currently shows.
            CalendarRequest.Location location = CityRecyclerAdapter.this.locations.get(this.getLayoutPosition());
            CityRecyclerAdapter.this.clickSubject.onNext(location);
        }
    }

}
