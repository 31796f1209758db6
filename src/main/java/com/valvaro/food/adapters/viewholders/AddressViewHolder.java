/*
 * Binds the saved-address row of the cart list, showing the name, the address text and a tag icon.
 * When the data or its address is null, the whole row is hidden instead. Throttled taps on the
 * change-address text reach AddressClickAction, which emits true on the subject the constructor
 * received, so whoever passed that subject sees the taps. Errors on that stream go to
 * AddressErrorAction, and the subscription is stored in the cart adapter's subscription set.
 */
package com.valvaro.food.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodCartAdapter;
import com.valvaro.food.base.ListItemBase;
import com.valvaro.food.data.SaveAddressResponse;

public class AddressViewHolder extends BaseFoodViewHolder<ListItemBase> {

    private static final String LOG_TAG = AddressViewHolder.class.getSimpleName();

    private View rootView;
    private ImageView addressTagImage;
    private TextView addressNameText;
    private TextView addressText;
    private TextView changeAddressText;
    private FoodCartAdapter callback;
    /**
     * Package-private so AddressClickAction can emit on it.
     */
    rx.subjects.PublishSubject<Boolean> clickSubject;

    public AddressViewHolder(View itemView, final FoodCartAdapter callback, rx.subjects.PublishSubject<Boolean> clickSubject) {
        super(itemView, callback);
        rootView = itemView;
        this.clickSubject = clickSubject;
        this.callback = callback;
        addressTagImage = (ImageView) rootView.findViewById(R.id.address_tag_image_view);
        addressNameText = (TextView) rootView.findViewById(R.id.address_name);
        addressText = (TextView) rootView.findViewById(R.id.address_text);
        changeAddressText = (TextView) rootView.findViewById(R.id.food_change_address);
    }

    @Override
    public void bind(ListItemBase object, int position) {
        // The cast throws ClassCastException if a ListItemBase of another type is bound to this
        // holder.
        SaveAddressResponse dataObject = (SaveAddressResponse) object;
        if (dataObject != null && dataObject.addressData != null) {
            rootView.setVisibility(View.VISIBLE);
            addressNameText.setText(dataObject.addressData.firstName);
            addressText.setText(dataObject.addressData.address);
            addressTagImage.setImageResource(StringUtils.getAddressIconRes(dataObject.addressData.tag));
            // The subscription is added only when the row is shown, and both subscribing and
            // observing are on the main thread, so the subject is fed on the UI thread.
            callback.subscriptions.add(ViewObservables.throttledClicks(changeAddressText)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(AddressClickAction.create(this), AddressErrorAction.getInstance()));
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private static so AddressErrorAction can log under this class's tag.
     */
    static void logError(Throwable throwable) {
        Logger.logError(LOG_TAG, throwable);
    }
}
