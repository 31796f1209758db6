/*
 * Shows saved addresses as rows; the element at the last position of the list is drawn as an "add
 * new address" item instead of a saved address. Tapping a saved row logs a click event and emits
 * that address on addressSelectionSubject. Tapping the add item logs a click event and starts
 * HomeServicesAddAddressActivity for result with the adapter's requestCode, so the context must be
 * an Activity. The static onSavedAddressClicked and onAddAddressClicked take the adapter
 * explicitly and do the work for each kind of click.
 */
package com.valvaro.homeservices.homeservices.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.homeservices.homeservices.Activities.HomeServicesAddAddressActivity;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;
import com.valvaro.resources.AppResources;

import java.util.List;

public class SavedAddressAdapter extends RecyclerView.Adapter {


    /**
     * Created in the constructor; it emits the chosen address model and, as a PublishSubject, does
     * not replay, so subscribe before the user can tap.
     */
    rx.subjects.PublishSubject<HomeServicesV2SaveAddressResponseDataModel> addressSelectionSubject;
    /**
     * Holds the list object passed in; its size is the row count, and its last element takes the
     * add-item slot.
     */
    List<HomeServicesV2SaveAddressResponseDataModel> addresses;
    Context context;
    private static final int VIEW_TYPE_ADD_NEW = 0;
    private static final int VIEW_TYPE_SAVED = 1;
    /**
     * Passed to startActivityForResult so the host activity can match the add-address result in
     * onActivityResult.
     */
    int requestCode;
    /**
     * Sent as desc1 on each click event.
     */
    String screenSource;

    private final String notServiceableMessage = "This address is not serviceable for the current restaurant.";

    public SavedAddressAdapter(Context context, List<HomeServicesV2SaveAddressResponseDataModel> addresses, int requestCode, String screenSource) {
        this.addresses = addresses;
        this.context = context;
        this.addressSelectionSubject = rx.subjects.PublishSubject.create();
        this.requestCode = requestCode;
        this.screenSource = screenSource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // Any view type other than VIEW_TYPE_SAVED gets the add-address layout and holder.
        if(viewType == VIEW_TYPE_SAVED) {
            View view = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_hs_saved_address_item, parent, false);
            viewHolder = new SavedAddressViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(AppResources.LayoutResources.tz_hs_saved_address_last_item, parent, false);
            viewHolder = new AddAddressViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if(holder instanceof SavedAddressViewHolder) {

            SavedAddressViewHolder viewHolder = (SavedAddressViewHolder) holder;
            // iconForTag calls equalsIgnoreCase on the tag, so a null tag throws
            // NullPointerException here.
            viewHolder.tagImage.setImageResource(iconForTag(addresses.get(position).tag));
            viewHolder.nameText.setText(addresses.get(position).firstName);
            viewHolder.addressText.setText(addresses.get(position).address);
            // Resets alpha on every bind, so a recycled row does not keep an alpha set earlier.
            viewHolder.container.setAlpha(1.0f);
            // The position captured at bind time is the index later used to pick the emitted
            // address.
            ViewObservables.throttledClicks(viewHolder.container).subscribe(SlotSelectionAction.create(this, viewHolder, position));
        }
        else if(holder instanceof AddAddressViewHolder) {

            AddAddressViewHolder addAddressViewHolder = (AddAddressViewHolder) holder;
            ViewObservables.throttledClicks(addAddressViewHolder.addAddressLayout).subscribe(SlotClearAction.create(this, addAddressViewHolder));
        }

    }

    /**
     * Logs the existing-address click, then emits the address at position; position must still be
     * within addresses.
     */
    static void onSavedAddressClicked(SavedAddressAdapter adapter, SavedAddressViewHolder viewHolder, int position, Void event) {
        adapter.trackEvent(viewHolder.container.getContext(), AppResources.StringResources.tz_homeservices_existing_address_clicked, adapter.screenSource);
        adapter.addressSelectionSubject.onNext(adapter.addresses.get(position));
    }

    /**
     * Casts the adapter's context to Activity; a non-Activity context would throw
     * ClassCastException.
     */
    static void onAddAddressClicked(SavedAddressAdapter adapter, AddAddressViewHolder addAddressViewHolder, Void event) {
        adapter.trackEvent(addAddressViewHolder.addAddressLayout.getContext(), AppResources.StringResources.tz_homeservices_new_address_clicked, adapter.screenSource);
        Intent intent = new Intent(adapter.context, HomeServicesAddAddressActivity.class);
        ((Activity) adapter.context).startActivityForResult(intent, adapter.requestCode);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    // the last position holds the "add new address" item
    @Override
    public int getItemViewType(int position) {
        // Example: with 3 addresses, positions 0 and 1 are saved rows and position 2 is the add
        // item; with one address, position 0 is the add item and no saved row shows.
        return position == addresses.size() - 1 ? VIEW_TYPE_ADD_NEW : VIEW_TYPE_SAVED;
    }

    /**
     * Case-insensitive: "home" or "HOME" gives the home icon, "work" gives the office icon, and
     * any other text gives the others icon.
     */
    public static int iconForTag(String tag) {
        return tag.equalsIgnoreCase("home") ?
                AppResources.DrawableResources.tz_address_home_icon_small :
                tag.equalsIgnoreCase("work") ?
                        AppResources.DrawableResources.tz_address_office_icon_small :
                        AppResources.DrawableResources.tz_address_others_icon_small;
    }

    public rx.subjects.PublishSubject<HomeServicesV2SaveAddressResponseDataModel> getAddressSelectionSubject() {
        return addressSelectionSubject;
    }


    class SavedAddressViewHolder extends RecyclerView.ViewHolder {

        private ImageView tagImage;
        private TextView nameText;
        private TextView addressText;
        private RelativeLayout container;

        public SavedAddressViewHolder(View itemView) {
            super(itemView);

            tagImage = (ImageView) itemView.findViewById(AppResources.IdResources.address_tag_image_view);
            nameText = (TextView) itemView.findViewById(AppResources.IdResources.address_name);
            addressText = (TextView) itemView.findViewById(AppResources.IdResources.address_text);
            container = (RelativeLayout) itemView.findViewById(AppResources.IdResources.address_main_container);
        }
    }


    class AddAddressViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout addAddressLayout;

        public AddAddressViewHolder(View itemView) {
            super(itemView);
            addAddressLayout = (LinearLayout) itemView.findViewById(AppResources.IdResources.add_address_layout);
        }
    }

    /**
     * Builds a click event in the home_services category, with the description taken from a string
     * resource and the screen source as desc1, then sends it.
     */
    final void trackEvent(Context context, int resource, String source) {
        ClickEvents.EventBuilder event = new ClickEvents.EventBuilder(context);
        event.setEventCategory("home_services")
                .setEventDescFromResource(resource)
                .setDesc1(source);
        ClickEvents.sendBasicClick(event);
    }
}
