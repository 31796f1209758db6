/*
 * Row for one time division of a slot: a key label, a three-column grid of time values and a
 * separator. The adapter's value-click subject is subscribed once in the constructor. Each clicked
 * value goes through SlotTimeClickAction into logSelection, which pairs it with the division index
 * the last bind gave the adapter and sends the pair on the caller's selection subject.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.homeservices.homeservicesv2.adapter.TimeValueAdapter;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SelectedTimeModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

public class SlotDivisionViewHolder extends BaseHolder<ViewItemModel> {

    private static final int SPAN_COUNT = 3;

    private TextView slotKeyView;

    private View separatorView;

    /**
     * Package-visible so logSelection can read the selected index from it.
     */
    TimeValueAdapter adapter;

    public SlotDivisionViewHolder(View itemView, rx.subjects.PublishSubject<HomeServicesV2SelectedTimeModel> selectionCallback,
                                  rx.subscriptions.CompositeSubscription compositeSubscription) {
        super(itemView);

        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(IdResources.tz_rec_slot_division_list);
        GridLayoutManager llm = new GridLayoutManager(itemView.getContext(), SPAN_COUNT);
        recyclerView.setLayoutManager(llm);
        slotKeyView = (TextView) itemView.findViewById(IdResources.tz_tv_slot_division_key);
        separatorView = itemView.findViewById(IdResources.tz_separator);

        adapter = new TimeValueAdapter(itemView.getContext());

        recyclerView.setAdapter(adapter);
        // Kept in the caller's composite subscription, so unsubscribing that composite stops
        // forwarding clicks from this holder.
        compositeSubscription.add(adapter.getValueClickSubject().
                subscribe(SlotTimeClickAction.create(this, selectionCallback)));
    }

    /**
     * Builds a selection and emits it. For example, with division index 1 set by bind and a click
     * emitting 2, the subject receives selectedSlotDivision 1 and selectedSlotTime 2.
     */
    static void logSelection(SlotDivisionViewHolder owner, rx.subjects.PublishSubject<HomeServicesV2SelectedTimeModel> callback, Integer dateSubject) {
        HomeServicesV2SelectedTimeModel selectedTimeModel = new HomeServicesV2SelectedTimeModel();
        selectedTimeModel.selectedSlotDivision = owner.adapter.getSelectedIndex();
        selectedTimeModel.selectedSlotTime = dateSubject;
        callback.onNext(selectedTimeModel);
    }

    @Override
    public void bind(ViewItemModel viewItemModel, int position) {
        HomeServicesV2SlotTimeDivision homeServicesV2SlotTimeDivision = (HomeServicesV2SlotTimeDivision) viewItemModel.viewData;
        ViewUtils.setTextOrVisibility(slotKeyView, homeServicesV2SlotTimeDivision.slotKey, View.GONE);
        adapter.setValues(homeServicesV2SlotTimeDivision.homeServicesV2SlotTimeValueModelList);
        // The division index is stored on the adapter so that logSelection can report which
        // division a later click came from.
        adapter.setSelectedIndex(homeServicesV2SlotTimeDivision.slotDivisionIndex);
        // The last division of the list shows no separator below it.
        if (homeServicesV2SlotTimeDivision.isLastSlotDivision) {
            ViewUtils.hide(separatorView);
        } else {
            ViewUtils.show(separatorView);
        }
    }
}
