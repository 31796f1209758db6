/*
 * Shows one seat price filter chip in a RecyclerView and turns a tap on it into a selection event.
 * bind styles the chip from the model's isSelected flag, sets its label, and subscribes throttled
 * clicks on the container with a SeatPriceClickListener and ErrorLogAction. A click reaches
 * onPriceClicked, which marks an unselected model as selected, restyles the chip and pushes the
 * model into the adapter's selectionSubject. The adapter also supplies the context used for colors
 * and the rupee prefix.
 */
package com.valvaro.bus.adapter.holder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.ThemeUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.bus.R;
import com.valvaro.bus.adapter.SeatPriceFilterAdapter;
import com.valvaro.bus.models.BusSeatPriceFilterModel;

public class SeatPriceViewHolder extends RecyclerView.ViewHolder {
    private static final String  TAG = SeatPriceViewHolder.class.getSimpleName();
    private              TextView priceView;
    private              LinearLayout container;
    SeatPriceFilterAdapter       filterListener;

    public SeatPriceViewHolder(View itemView, SeatPriceFilterAdapter listener) {
        super(itemView);
        this.filterListener = listener;
        initViews(itemView);
    }

    private void initViews(View view) {
        priceView = (TextView) view.findViewById(R.id.tz_price);
        container = (LinearLayout) view.findViewById(R.id.tz_rl_container);
    }

    public void bind(BusSeatPriceFilterModel item, int position) {
        setSelectedStyle(item.isSelected);
        // Position 0 shows the model's defaultFilter label. Every other position shows the price,
        // rounded by formatRoundedAmount and then given the rupee prefix.
        if (position != 0) {
            ViewUtils.setText(priceView, StringUtils.prefixRupee(filterListener.context, String.valueOf(StringUtils.formatRoundedAmount(item.price))));
        } else {
            ViewUtils.setText(priceView, item.defaultFilter);
        }

        // A subscription is made on every bind, capturing this item for the click listener.
        ViewObservables.throttledClicks(container)
                .subscribe(SeatPriceClickListener.create(this, item),
                        ErrorLogAction.getInstance());
    }

    // Selects an unselected price filter and publishes it; a selected one stays as it is.
    static void onPriceClicked(SeatPriceViewHolder holder, BusSeatPriceFilterModel item, Void click) {
        if (!item.isSelected) {
            // The guard means isSelected was false, so this line always sets it to true.
            item.isSelected = !item.isSelected;
            holder.setSelectedStyle(item.isSelected);
            // Only this model is published; nothing here clears the selection of the other models.
            holder.filterListener.selectionSubject.onNext(item);
        }
    }

    static void logError(Throwable throwable) {
        Logger.log(TAG, throwable);
    }

    private void setSelectedStyle(boolean isSelected) {

        // Selected chips get white text on the filled background. Unselected chips get the theme's
        // accent color on the bordered background.
        if (isSelected) {
            priceView.setTextColor(ContextCompat.getColor(filterListener.context, R.color.white));
            container.setBackgroundResource(R.drawable.tz_rounded_bg_aqua_blue);
        } else {
            priceView.setTextColor(ThemeUtils.getThemeAttributeValue(R.attr.colorAccent, ZalretoApplication.getInstance().getThemeContext()));
            container.setBackgroundResource(R.drawable.tz_rounded_border_aqua_blue);
        }
    }
}
