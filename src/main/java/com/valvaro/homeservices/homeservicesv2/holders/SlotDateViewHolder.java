/*
 * Horizontal list of slot dates whose adapter reports picks through the given subject. Until it
 * has scrolled once, each bind scrolls to the first date that is both selected and marked for
 * auto-scroll. It then clears that mark on the model and sets its own flag, so later binds of the
 * same data do not jump the list again.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.homeservices.homeservicesv2.adapter.SlotDateAdapter;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

import java.util.List;

public class SlotDateViewHolder extends BaseHolder<ViewItemModel> {

    private RecyclerView recyclerView;

    private SlotDateAdapter adapter;

    /**
     * Per-holder flag. Once true, this holder never auto-scrolls again for as long as it exists.
     */
    private boolean scrolled;

    public SlotDateViewHolder(View itemView, rx.subjects.PublishSubject<Integer> dateSelectionCallback) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(IdResources.tz_rec_landing_category);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new SlotDateAdapter(itemView.getContext(), dateSelectionCallback);
        recyclerView.setAdapter(adapter);
        scrolled = false;
    }

    @Override
    public void bind(ViewItemModel viewItemModel, int position) {
        List<HomeServicesV2SlotDate> datesList = (List<HomeServicesV2SlotDate>) viewItemModel.viewData;
        adapter.setItems(datesList);
        if (!scrolled) {
            for (int i = 0; i < datesList.size(); i++) {
                // Only the first date passing both checks is used. For example, with dates 0 to 4
                // and index 3 selected and marked, the list scrolls to position 3.
                if (datesList.get(i).isDateSelected && datesList.get(i).isAutoScrollRequiredForDate) {
                    recyclerView.scrollToPosition(i);
                    datesList.get(i).isAutoScrollRequiredForDate = false;
                    scrolled = true;
                    break;
                }
            }
        }
    }
}
