package com.valvaro.food.adapter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valvaro.food.R;
import com.valvaro.food.data.RestaurantFilterData;

import java.util.ArrayList;
import java.util.List;

/**
 * The cuisine filters as check boxes. setFilters chooses the rows shown (a search narrows them);
 * a tick emits (checked, searchValue) on getCheckedChanges(), and clearSelections() unticks every
 * filter and emits the whole list on getFiltersChanges().
 */
public class RestaurantFilterAdapter extends RecyclerView.Adapter<RestaurantFilterAdapter.FilterViewHolder> {

    private final List<RestaurantFilterData.FilterCollection.Filter> allFilters;
    private final Context context;
    private List<RestaurantFilterData.FilterCollection.Filter> shown = new ArrayList<>();
    private final rx.subjects.PublishSubject<Pair<Boolean, String>> checkedChanges = rx.subjects.PublishSubject.create();
    private final rx.subjects.PublishSubject<List<RestaurantFilterData.FilterCollection.Filter>> filtersChanges =
            rx.subjects.PublishSubject.create();

    public RestaurantFilterAdapter(List<RestaurantFilterData.FilterCollection.Filter> allFilters, Context context) {
        this.allFilters = allFilters;
        this.context = context;
    }

    public void setFilters(List<RestaurantFilterData.FilterCollection.Filter> filters) {
        shown = filters == null ? new ArrayList<RestaurantFilterData.FilterCollection.Filter>() : filters;
        notifyDataSetChanged();
    }

    public rx.Observable<Pair<Boolean, String>> getCheckedChanges() {
        return checkedChanges;
    }

    public rx.Observable<List<RestaurantFilterData.FilterCollection.Filter>> getFiltersChanges() {
        return filtersChanges;
    }

    public void clearSelections() {
        for (RestaurantFilterData.FilterCollection.Filter filter : allFilters) {
            filter.isApplied = false;
        }
        notifyDataSetChanged();
        filtersChanges.onNext(allFilters);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(context).inflate(R.layout.tz_food_cuisine_filter_row, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        final RestaurantFilterData.FilterCollection.Filter filter = shown.get(position);
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(filter.label);
        holder.checkBox.setChecked(filter.isApplied);
        holder.checkBox.setOnCheckedChangeListener((button, checked) ->
                checkedChanges.onNext(new Pair<>(checked, filter.searchValue)));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        FilterViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.food_cuisine_checkbox);
        }
    }
}
