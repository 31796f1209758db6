/*
 * Builds the slot booking list: address rows, a header, a date strip and the time-division rows
 * for the chosen date. setItems loads the base rows. updateSlotDates puts the date list into the
 * date-strip item and rebuilds the time divisions for the date already flagged as selected, while
 * selectDate rebuilds them for a date the caller passes. Time-division rows are always removed and
 * then rebuilt at the end of the list by HomeServicesV2Helper from the date's division list. The
 * three PublishSubjects created here go to the address, date and time-division holders and are
 * exposed through getters; time-division holders also get the shared CompositeSubscription.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.Logger;
import com.valvaro.resources.AppResources;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.homeservices.homeservicesv2.holders.ChangeAddressViewHolder;
import com.valvaro.homeservices.homeservicesv2.holders.HeaderWithMarginViewHolder;
import com.valvaro.homeservices.homeservicesv2.holders.SelectedAddressViewHolder;
import com.valvaro.homeservices.homeservicesv2.holders.SlotDateViewHolder;
import com.valvaro.homeservices.homeservicesv2.holders.SlotDivisionViewHolder;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SelectedTimeModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotDate;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SlotTimeDivision;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class SlotsAdapter extends RecyclerView.Adapter<BaseHolder<ViewItemModel>>
{

    public static final int VIEW_TYPE_ADDRESS = 1;
    public static final int VIEW_TYPE_SAVED_ADDRESS = 2;
    public static final int VIEW_TYPE_ADDRESS_HEADER = 3;
    /**
     * The date strip reuses the landing category item layout, as onCreateViewHolder shows.
     */
    public static final int VIEW_TYPE_CATEGORY = 4;
    public static final int VIEW_TYPE_TIME_DIVISION = 5;

    private static final String TAG = SlotsAdapter.class.getSimpleName();

    private Context context;
    private List<ViewItemModel> items;
    private PublishSubject<Boolean> addressSelectionSubject;
    private PublishSubject<Integer> categorySubject;
    private PublishSubject<HomeServicesV2SelectedTimeModel> selectedTimeSubject;
    private CompositeSubscription clickSubject;

    public SlotsAdapter(Context context, CompositeSubscription clickSubject)
    {
        this.context = context;
        items = new ArrayList<>();
        addressSelectionSubject = PublishSubject.create();
        categorySubject = PublishSubject.create();
        selectedTimeSubject = PublishSubject.create();
        this.clickSubject = clickSubject;
    }

    /**
     * newItems must be non-null, since addAll on null throws NullPointerException; existing rows
     * are dropped first.
     */
    public void setItems(List<ViewItemModel> newItems)
    {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void updateSlotDates(List<HomeServicesV2SlotDate> dateList)
    {
        for (int index = 0; index < items.size(); index++)
        {
            // Only the first date-strip item receives the list.
            if (items.get(index).viewType == VIEW_TYPE_CATEGORY)
            {
                items.get(index).viewData = dateList;
                notifyDataSetChanged();
                break;
            }
        }

        // Runs whether or not a date-strip item was found, so time divisions are rebuilt even in a
        // list that has no date strip.
        selectFirstDate(dateList);
        notifyDataSetChanged();
    }

    /**
     * Picks the first date whose isDateSelected flag is set, not simply the first date. If none is
     * flagged, null is passed on, which only clears the time divisions. dateList must be non-null
     * because it is iterated.
     */
    private void selectFirstDate(List<HomeServicesV2SlotDate> dateList)
    {
        HomeServicesV2SlotDate selectedDate = null;

        for (HomeServicesV2SlotDate slotDate : dateList)
        {
            if (slotDate.isDateSelected)
            {
                selectedDate = slotDate;
                break;
            }
        }

        rebuildTimeSlots(selectedDate);
    }

    /**
     * Changes no date's isDateSelected flag; it only rebuilds the time rows for the given date and
     * refreshes the whole list.
     */
    public void selectDate(HomeServicesV2SlotDate selectedDate)
    {
        rebuildTimeSlots(selectedDate);
        notifyDataSetChanged();
    }

    /**
     * Example: [address, header, dates, div1, div2] becomes [address, header, dates] followed by
     * whatever rows the helper builds from the chosen date's divisions. Old rows are removed by
     * type wherever they sit, and new rows always go at the end.
     */
    private void rebuildTimeSlots(HomeServicesV2SlotDate selectedDate)
    {
        // Rows are collected first and removed afterwards, so the list is not modified during the
        // for-each loop.
        List<ViewItemModel> removeList = new ArrayList<>();
        for (ViewItemModel model : items)
        {
            if (model.viewType == VIEW_TYPE_TIME_DIVISION)
            {
                removeList.add(model);
            }
        }
        items.removeAll(removeList);
        removeList.clear();

        if (selectedDate != null)
        {
            List<HomeServicesV2SlotTimeDivision> list = selectedDate.homeServicesV2SlotTimeDivisionList;
            // Time rows get their viewType from the helper. It must be VIEW_TYPE_TIME_DIVISION, or
            // the next rebuild will not find and remove them.
            HomeServicesV2Helper helper = new HomeServicesV2Helper();
            List<ViewItemModel> slotItems = helper.buildSlotTimeItems(list);
            items.addAll(slotItems);
        }
    }

    @Override
    public BaseHolder<ViewItemModel> onCreateViewHolder(ViewGroup parent, int viewType)
    {
        BaseHolder holder = null;
        switch (viewType)
        {
            case VIEW_TYPE_ADDRESS:
                View addressView = LayoutInflater.from(context)
                        .inflate(AppResources.LayoutResources.tz_hs_v2_slots_address_item, parent, false);
                holder = new ChangeAddressViewHolder(addressView, addressSelectionSubject);
                break;
            case VIEW_TYPE_SAVED_ADDRESS:
                View selectedAddressView = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_hs_saved_address_item, parent, false);
                holder = new SelectedAddressViewHolder(selectedAddressView);
                break;
            case VIEW_TYPE_ADDRESS_HEADER:
                View headerView = LayoutInflater.from(context)
                        .inflate(AppResources.LayoutResources.tz_hs_v2_address_list_header_item, parent, false);
                holder = new HeaderWithMarginViewHolder(headerView);
                break;
            case VIEW_TYPE_CATEGORY:
                View categoryView = LayoutInflater.from(context)
                        .inflate(AppResources.LayoutResources.tz_hs_v2_landing_category_item, parent, false);
                holder = new SlotDateViewHolder(categoryView, categorySubject);
                break;
            case VIEW_TYPE_TIME_DIVISION:
                View timeDivisionView = LayoutInflater.from(context)
                        .inflate(AppResources.LayoutResources.tz_hs_v2_time_division_item, parent, false);
                // Only time-division holders receive the shared CompositeSubscription.
                holder = new SlotDivisionViewHolder(timeDivisionView, selectedTimeSubject, clickSubject);
                break;
            // An unrecognized type is logged and holder is returned as null.
            default:
                Logger.logException(TAG, new Throwable("Invalid view type found"));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<ViewItemModel> holder, int position)
    {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Each item's viewType has to be one of the five constants above to get a holder.
        return items.get(position).viewType;
    }

    public PublishSubject<Boolean> getAddressSelectionSubject()
    {
        return addressSelectionSubject;
    }

    public PublishSubject<Integer> getCategorySubject()
    {
        return categorySubject;
    }

    public PublishSubject<HomeServicesV2SelectedTimeModel> getSelectedTimeSubject()
    {
        return selectedTimeSubject;
    }
}
