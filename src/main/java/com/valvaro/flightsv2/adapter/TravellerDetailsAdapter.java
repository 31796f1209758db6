/*
 * Lists travellers to choose from, with selection and editing handled inside each row's
 * TravellerViewHolder. Every row is bound with the same selectedPositions list, both
 * PublishSubjects, the CompositeSubscription, and the limit, label, category and traveller type
 * from the constructor, so all rows share one selection and one pair of event streams. Callers
 * subscribe through getEditSubject and getTextSubject and read getSelectedPositions to learn what
 * the rows did.
 */
package com.valvaro.flightsv2.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.flightsv2.model.FlightTravellerDetails;
import com.valvaro.flightsv2.view.viewholder.TravellerViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.res.main.R;

public class TravellerDetailsAdapter extends BaseAdapter {

    private List<FlightTravellerDetails> travellers;
    /**
     * Shared by every row holder and returned as the same object by getSelectedPositions, so any
     * change a holder makes to it shows up there directly.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Created with the adapter and never replaced, so a subscriber attached early keeps receiving
     * events, each a traveller paired with a string.
     */
    private rx.subjects.PublishSubject<Pair<FlightTravellerDetails, String>> editSubject = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<String> textSubject = rx.subjects.PublishSubject.create();
    private Context context;
    private int limit;
    private String label;
    private int category;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private String travellerType;

    public TravellerDetailsAdapter(Context context, List<FlightTravellerDetails> travellers, int limit,
                                   rx.subscriptions.CompositeSubscription subscriptions, String travellerType, int category, String label) {
        this.context = context;
        this.travellers = travellers;
        this.limit = limit;
        this.subscriptions = subscriptions;
        this.travellerType = travellerType;
        this.category = category;
        this.label = label;
    }

    public void clearSelection() {
        selectedPositions.clear();
        // Invalidating makes the list rebuild its rows, so each holder rebinds against the now
        // empty selection.
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(travellers) ? 0 : travellers.size();
    }

    public FlightTravellerDetails getTraveller(int position) {
        return travellers.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getTraveller(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TravellerViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tz_item_flight_traveller, parent, false);
            holder = new TravellerViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TravellerViewHolder) convertView.getTag();
        }

        holder.bind(travellers.get(position), selectedPositions, editSubject, textSubject, subscriptions, travellerType, category, limit, label);

        return convertView;
    }

    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public rx.subjects.PublishSubject<Pair<FlightTravellerDetails, String>> getEditSubject() {
        return editSubject;
    }

    public rx.subjects.PublishSubject<String> getTextSubject() {
        return textSubject;
    }
}
