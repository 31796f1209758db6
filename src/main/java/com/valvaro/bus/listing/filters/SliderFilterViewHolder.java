/*
 * Binds a range-slider filter row. bind sets the bar's span from the filter's min and max and
 * picks a tick step from its width. It places the pins from the stored selection clamped into that
 * span and shows both pin values as Indian-rupee labels. A listener created per bind writes moved
 * pins back into the same filter object as floats, refreshes the labels and marks hasChanged.
 */
package com.valvaro.bus.listing.filters;

import android.view.View;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.appyvet.rangebar.RangeBar;
import com.valvaro.bus.R;
import com.valvaro.bus.models.BusListingFilterData;

import java.text.NumberFormat;
import java.util.Locale;

public class SliderFilterViewHolder extends FilterViewHolder<BusListingFilterData.BusSliderFilter> {

    private TextView titleView;
    TextView minView;
    TextView maxView;
    private RangeBar rangeBar;
    /**
     * Set true on the first pin move after construction; nothing in this class resets it.
     */
    boolean hasChanged;

    public SliderFilterViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.title_range);
        minView = (TextView) itemView.findViewById(R.id.range_min_textview);
        maxView = (TextView) itemView.findViewById(R.id.range_max_textview);
        rangeBar = (RangeBar) itemView.findViewById(R.id.range_bar);
        // The pins show their value text through the shared PlainPinTextFormatter.
        rangeBar.setDrawTicks(false);
        rangeBar.setPinTextFormatter(PlainPinTextFormatter.getInstance());
    }

    @Override
    public void bind(BusListingFilterData.BusSliderFilter busSliderFilter, int position) {
        if (busSliderFilter != null && busSliderFilter.filterData != null) {
            titleView.setText(busSliderFilter.filterData.title);
            rangeBar.setTickEnd(busSliderFilter.filterData.maxRange);
            rangeBar.setTickStart(busSliderFilter.filterData.minRange);
            // Spans wider than 100 step by 100, others by 1. For example, 200 to 1500 (span 1300)
            // steps by 100, and 0 to 50 steps by 1.
            if (busSliderFilter.filterData.maxRange - busSliderFilter.filterData.minRange > 100){
                rangeBar.setTickInterval(100.0f);
            } else {
                rangeBar.setTickInterval(1.0f);
            }
            // Clamps the stored selection into the span. For example, with span 200 to 1500, a
            // selection of 100 to 1000 gives pins at 200 and 1000. A selection of 100 to 1800
            // gives 200 and 1500.
            if (busSliderFilter.selectedMaxRange > busSliderFilter.filterData.maxRange && busSliderFilter.selectedMinRange < busSliderFilter.filterData.minRange){
                rangeBar.setRangePinsByValue(busSliderFilter.filterData.minRange, busSliderFilter.filterData.maxRange);
            } else if (busSliderFilter.selectedMinRange < busSliderFilter.filterData.minRange) {
                rangeBar.setRangePinsByValue(busSliderFilter.filterData.minRange, busSliderFilter.selectedMaxRange);
            } else if (busSliderFilter.selectedMaxRange > busSliderFilter.filterData.maxRange){
                rangeBar.setRangePinsByValue(busSliderFilter.selectedMinRange, busSliderFilter.filterData.maxRange);
            } else {
                rangeBar.setRangePinsByValue(busSliderFilter.selectedMinRange, busSliderFilter.selectedMaxRange);
            }
            // The labels are read back from the bar after placement, so they show the pin values
            // the bar actually holds.
            setCurrencyText(minView, rangeBar.getLeftPinValue());
            setCurrencyText(maxView, rangeBar.getRightPinValue());
            rangeBar.setOnRangeBarChangeListener(RangeChangeListener.of(this, busSliderFilter));
        }
    }

    /**
     * Runs on each pin move. It refreshes both labels and then stores the parsed pin values in the
     * filter, so the selection survives rebinding.
     */
    static void onRangeChanged(SliderFilterViewHolder holder, BusListingFilterData.BusSliderFilter filter, RangeBar rangeBar,
            int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
        //code for maxview setting
        holder.setCurrencyText(holder.maxView, rightPinValue);
        holder.setCurrencyText(holder.minView, leftPinValue);
        //setting data to object
        filter.selectedMaxRange = Float.parseFloat(rightPinValue);
        filter.selectedMinRange = Float.parseFloat(leftPinValue);
        // Only the first change flips the flag; later moves leave it true.
        if (!holder.hasChanged) {
            holder.hasChanged = true;
        }
    }

    /**
     * Formats the price with a fresh en-IN currency formatter and no decimals. For example, "1500"
     * shows as ₹1,500, and "1499.6" rounds to ₹1,500. Text that does not parse as a float throws
     * NumberFormatException.
     */
    private void setCurrencyText(TextView view, String price){
        NumberFormat groupCurrencyFormatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        groupCurrencyFormatter.setMaximumFractionDigits(0);
        ViewUtils.setText(view, groupCurrencyFormatter.format(Float.parseFloat(price)));
    }
}
