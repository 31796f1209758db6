/*
 * Lists autocomplete predictions in a RecyclerView and publishes the prediction behind each tapped
 * row. setLocations replaces the shared list and redraws it, and onBindViewHolder writes each
 * row's description and shows or hides a city icon according to hotel mode. Each view holder's
 * click handler reads that same list at its layout position and pushes the entry into
 * resultClickSubject, so subscribers receive taps as a stream.
 */
package com.zalreto.location;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.R;
import com.zalreto.location.data.AutocompleteResponse;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;

import java.util.ArrayList;
import java.util.List;

public class LocationResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This flag is read only during binding and setHotelMode does not notify, so rows already on
     * screen keep their icon state until they are bound again.
     */
    private boolean hotelMode;
    /**
     * As a PublishSubject, it delivers only clicks made after a subscriber joins, and earlier taps
     * are not replayed.
     */
    public rx.subjects.PublishSubject<AutocompleteResponse.Prediction> resultClickSubject = rx.subjects.PublishSubject.create();
    /**
     * The adapter owns this list, and setLocations copies entries into it instead of keeping the
     * caller's list.
     */
    private List<AutocompleteResponse.Prediction> locations = new ArrayList<>();

    public class LocationResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView addressText;
        private ImageView cityIcon;
        private View rootView;

        public LocationResultViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            this.rootView = this.itemView;
            this.addressText = (TextView) view.findViewById(R.id.location_address);
            this.cityIcon = (ImageView) view.findViewById(R.id.tz_iv_city_icon);
        }

        @Override
        public void onClick(View view) {
            // The layout position indexes the shared list, so tapping the third visible row emits
            // locations.get(2).
            AutocompleteResponse.Prediction prediction = (AutocompleteResponse.Prediction) LocationResultAdapter.this.locations.get(getLayoutPosition());
            LocationResultAdapter.this.resultClickSubject.onNext(prediction);
        }
    }

    public void setHotelMode(boolean hotelMode) {
        this.hotelMode = hotelMode;
    }

    public void setLocations(List<AutocompleteResponse.Prediction> list) {
        // Clearing and refilling keeps the same list instance that view holders read on click, and
        // notifyDataSetChanged then rebinds all visible rows.
        this.locations.clear();
        this.locations.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LocationResultViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tz_location_result_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LocationResultViewHolder locationResultViewHolder = (LocationResultViewHolder) viewHolder;
        ViewUtils.setText(locationResultViewHolder.addressText, this.locations.get(position).getDescription());
        // The icon is hidden explicitly because a recycled holder may still show it from an
        // earlier hotel-mode bind.
        if (!this.hotelMode) {
            ViewUtils.hide(new View[]{locationResultViewHolder.cityIcon});
            return;
        }
        ViewUtils.show(new View[]{locationResultViewHolder.cityIcon});
        // The drawable is loaded from the row's own context on every hotel-mode bind.
        locationResultViewHolder.cityIcon.setBackgroundDrawable(ContextCompat.getDrawable(locationResultViewHolder.rootView.getContext(), R.drawable.tz_hotel_location));
    }

    @Override
    public int getItemCount() {
        return this.locations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the base value gives every row one view type, which is why onCreateViewHolder
        // ignores viewType.
        return super.getItemViewType(position);
    }
}
