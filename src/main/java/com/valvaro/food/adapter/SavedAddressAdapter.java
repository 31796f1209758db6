/*
 * Lists saved addresses with an add-address row at the end and reports which address the user
 * picks. getItemViewType treats the last position as the add-address row, so the caller's list
 * must end with an entry reserved for it; onCreateViewHolder and onBindViewHolder choose layout
 * and click handling by that type. Serviceable addresses push the chosen entry into selectSubject,
 * exposed by getSelectSubject, while unserviceable ones are dimmed and only show a toast. Tapping
 * the add row logs an analytics click and opens FoodAddAddressActivity for a result with the
 * adapter's requestCode, so the context must be an Activity.
 */
package com.valvaro.food.adapter;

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

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.activity.FoodAddAddressActivity;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodSaveAddressResponseData;
import com.valvaro.food.utils.FoodUtils;

import java.util.List;

public class SavedAddressAdapter extends RecyclerView.Adapter {

    private static final int TYPE_ADD_ADDRESS = 0;
    private static final int TYPE_ADDRESS = 1;
    private final String notServiceableMessage = "This address is not serviceable for the current restaurant.";

    /**
     * Caller's list, used as is; its last element occupies the add-address row and is never shown
     * as an address.
     */
    List<FoodSaveAddressResponseData> addresses;

    Context context;

    rx.subjects.PublishSubject<FoodSaveAddressResponseData> selectSubject;
    /**
     * Passed to startActivityForResult so the hosting activity can match the result coming back
     * from the add-address screen.
     */
    int requestCode;

    public SavedAddressAdapter(Context context, List<FoodSaveAddressResponseData> addresses, int requestCode) {
        super();
        this.addresses = addresses;
        this.context = context;
        selectSubject = rx.subjects.PublishSubject.create();
        this.requestCode = requestCode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // TYPE_ADD_ADDRESS, and any other value, gets the add-address layout.
        if (viewType == TYPE_ADDRESS) {
            View v = LayoutInflater.from(context).inflate(R.layout.tz_saved_address_item, parent, false);
            holder = new SavedAddressViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.tz_saved_address_last_item, parent, false);
            holder = new AddAddressViewHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof SavedAddressViewHolder) {
            SavedAddressViewHolder h = (SavedAddressViewHolder) holder;
            // Icon, name and address text are set on every bind because holders are reused across
            // positions.
            h.tagImageView.setImageResource(StringUtils.getAddressIconRes(addresses.get(position).tag));
            h.nameView.setText(addresses.get(position).firstName);
            h.textView.setText(addresses.get(position).address);

            // vendorServicable above zero makes the address selectable at full opacity, and taps
            // emit it; zero or less dims the row to 60% and taps only show notServiceableMessage.
            if(addresses.get(position).vendorServicable > 0){
                h.containerView.setAlpha(1f);
                // A click stream is subscribed on each bind, and its handler looks the address up
                // by the position this bind was called with.
                ViewObservables.throttledClicks(h.containerView).subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        selectSubject.onNext(addresses.get(position));
                    }
                });
            }
            else {
                h.containerView.setAlpha(.6f);
                ViewObservables.throttledClicks(h.containerView).subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ZalretoApplication.getInstance().showToast(notServiceableMessage);
                    }
                });
            }

        } else if (holder instanceof AddAddressViewHolder) {
            final AddAddressViewHolder h = (AddAddressViewHolder) holder;

            // The add row's click logs analytics first, then launches the add-address screen.
            ViewObservables.throttledClicks(h.addAddressLayout).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    trackAddressSelection(h);

                    // The context cast to Activity throws ClassCastException if the adapter was
                    // built with a context that is not an Activity; the current order source from
                    // FoodCart goes along as foodCompanyName.
                    Intent intent = new Intent(context, FoodAddAddressActivity.class);
                    intent.putExtra("foodCompanyName", FoodCart.getInstance().getOrderSource());
                    ((Activity) context).startActivityForResult(intent, requestCode);
                }
            });
        }
    }

    /**
     * Sends a food address-screen select click only when AppUtils.isMobileEndsWith4Check() returns
     * true; otherwise nothing is recorded.
     */
    final void trackAddressSelection(AddAddressViewHolder h) {
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(h.addAddressLayout.getContext());
            eventBuilder.setEventCategory("food").setScreen("food_address_screen").setDesc1("select").setContent(FoodUtils.getFoodSegmentContentId())
                    .setEventDescFromResource(R.string.tz_food_checkout_page_saved_addresses_select);
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the add-address row too, since that row is the list's last element.
        return addresses.size();
    }

    // The last entry is always the "add address" item.
    @Override
    public int getItemViewType(int position) {
        // E.g. with three entries, positions 0 and 1 show addresses and position 2 the add row; an
        // empty list yields no rows at all.
        return position == addresses.size() - 1 ? TYPE_ADD_ADDRESS : TYPE_ADDRESS;
    }

    private class SavedAddressViewHolder extends RecyclerView.ViewHolder {

        private ImageView tagImageView;
        private TextView nameView, textView;
        private RelativeLayout containerView;

        public SavedAddressViewHolder(View itemView) {
            super(itemView);
            tagImageView = (ImageView) itemView.findViewById(R.id.address_tag_image_view);
            nameView = (TextView) itemView.findViewById(R.id.address_name);
            textView = (TextView) itemView.findViewById(R.id.address_text);
            containerView = (RelativeLayout)itemView.findViewById(R.id.address_main_container);
        }
    }

    class AddAddressViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout addAddressLayout;

        public AddAddressViewHolder(View itemView) {
            super(itemView);
            addAddressLayout = (LinearLayout) itemView.findViewById(R.id.add_address_layout);
        }
    }

    public rx.subjects.PublishSubject<FoodSaveAddressResponseData> getSelectSubject() {
        return selectSubject;
    }
}
