package com.valvaro.homeservices.homeservicesv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.resources.AppResources;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.homeservices.homeservicesv2.holders.AddAddressViewHolder;
import com.valvaro.homeservices.homeservicesv2.holders.AddressViewHolder;
import com.valvaro.homeservices.homeservicesv2.holders.HeaderViewHolder;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a mixed list: a header, saved addresses and an add-address entry. Each item's
 * viewType decides its holder.
 */
public class AddressListAdapter extends RecyclerView.Adapter<BaseHolder<ViewItemModel>> {

    /**
     * These constants must match the viewType values carried in ViewItemModel; an unmatched value
     * gets no holder.
     */
    public static final int VIEW_TYPE_HEADER        = 1;
    public static final int VIEW_TYPE_SAVED_ADDRESS = 2;
    public static final int VIEW_TYPE_ADD_ADDRESS   = 3;

    private Context                                                        context;
    private List<ViewItemModel>                                            items;
    private rx.subjects.PublishSubject<HomeServicesV2SaveAddressResponseDataModel> addressSelectionSubject;
    private rx.subjects.PublishSubject<Boolean>                                                   addAddressSubject;

    public AddressListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        // The subjects are created once per adapter and shared by every holder, so subscribers see
        // events from all rows.
        addressSelectionSubject = rx.subjects.PublishSubject.create();
        addAddressSubject = rx.subjects.PublishSubject.create();

    }

    /**
     * Sets items to the items list.
     *
     * @param data List containing items
     */
    public void setItems(List<ViewItemModel> data) {

        // Clearing first makes this a full replacement; a null list throws after the old items are
        // already gone.
        items.clear();

        items.addAll(data);

        notifyDataSetChanged();
    }

    /**
     * Creates the view holder for HEADER, SAVED ADDRESS VIEW and ADD ADDRESS VIEW type items
     *
     * @param parent   parent for ui
     * @param viewType the type data model
     * @return viewholder for created view, null for an unknown type
     */
    @Override
    public BaseHolder<ViewItemModel> onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view;

        switch (viewType) {

            case VIEW_TYPE_HEADER:
                view = layoutInflater.inflate(AppResources.LayoutResources.tz_hs_v2_address_list_header_item, parent, false);
                return new HeaderViewHolder(view);

            case VIEW_TYPE_SAVED_ADDRESS:
                view = layoutInflater.inflate(AppResources.LayoutResources.tz_hs_saved_address_item, parent, false);
                return new AddressViewHolder(view, addressSelectionSubject);

            case VIEW_TYPE_ADD_ADDRESS:
                view = layoutInflater.inflate(AppResources.LayoutResources.tz_hs_add_address_layout, parent, false);
                return new AddAddressViewHolder(view, addAddressSubject);
        }
        // Any unknown viewType returns null, which RecyclerView does not accept at run time.
        return null;
    }

    /**
     * Binds the ViewItemModel to the view holder.
     * Bound for the three different View types
     *
     * @param holder   BaseHolder<ViewItemModel> object
     * @param position position value for the holder
     */
    @Override
    public void onBindViewHolder(BaseHolder<ViewItemModel> holder, int position) {
        ViewItemModel viewItemModel = items.get(position);
        // Each holder binds its own model according to its view type.
        holder.bind(viewItemModel, position);
    }

    /**
     * Gives the count of the items in the recycler view.
     *
     * @return items size
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the types of view on the recycler view
     *
     * @param position position of the element in the items list
     * @return the ViewType of ViewItemModel
     * @throws IndexOutOfBoundsException if position is invalid for the items
     */
    @Override
    public int getItemViewType(int position) {
        // The type comes from the model itself, so list order alone decides which rows are headers
        // or addresses.
        return items.get(position).viewType;
    }


    public rx.subjects.PublishSubject<HomeServicesV2SaveAddressResponseDataModel> getAddressSelectionSubject() {
        return addressSelectionSubject;
    }

    public rx.subjects.PublishSubject<Boolean> getAddAddressSubject() {
        return addAddressSubject;
    }
}
