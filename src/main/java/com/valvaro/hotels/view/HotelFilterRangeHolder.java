/*
 * Binds one range filter row, price or distance, to a RangeBar with min and max labels, and writes
 * the user's pin choice back into the HotelFilterSort model. bind picks one of two setups. When
 * maxDisplayValue is set, the bar ends there and the top label shows maxDisplayText at or past
 * that point. Otherwise the bar spans minRange to maxRange. Both setups clamp any stored selection
 * before placing the pins, and both install a listener that refreshes the labels through
 * setFormattedText and stores the new selection. sortKey is assigned at the start of bind, and
 * setFormattedText needs it to be set before it runs.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalreto.utilities.ValidationUtils;
import com.zalreto.utilities.ViewUtils;
import com.appyvet.rangebar.RangeBar;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.models.HotelFilterSort;
import com.valvaro.hotels.helpers.HotelErrorReporter;

import java.text.NumberFormat;
import java.util.Locale;

public class HotelFilterRangeHolder extends BindableViewHolder<HotelFilterSort>{
    TextView minValueView, maxValueView;
    /**
     * Key of the bound filter. setFormattedText chooses price or distance formatting from it on
     * every call, including calls from the bar listener.
     */
    private String sortKey;
    private Context context;
    private TextView titleView;
    private RangeBar rangeBar;
    /**
     * Never reset, so a holder that is recycled and rebound to another filter key sends no further
     * shown report.
     */
    private boolean analyticsTracked;

    public HotelFilterRangeHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        titleView = (TextView) itemView.findViewById(ResourceIds.IdRes.title_range);
        minValueView = (TextView) itemView.findViewById(ResourceIds.IdRes.range_min_textview);
        maxValueView = (TextView) itemView.findViewById(ResourceIds.IdRes.range_max_textview);
        rangeBar = (RangeBar) itemView.findViewById(ResourceIds.IdRes.range_bar);
        rangeBar.setDrawTicks(false);
        // Pins show the raw value strings; the labels beside the bar carry the currency or
        // distance formatting.
        rangeBar.setPinTextFormatter(IdentityPinFormatter.getInstance());
    }

    @Override
    public void bind(HotelFilterSort sort, int position) {
        sortKey = sort.key;
        titleView.setText(sort.title);
        // Start and interval are reset to 0 and 1 before a setup method applies the filter's own
        // values. The bar is re-enabled because an earlier distance bind may have disabled it, and
        // the max-display setup never enables it itself.
        rangeBar.setTickStart(0);
        rangeBar.setTickInterval(1);
        rangeBar.setRangeBarEnabled(true);

        if(sort.maxDisplayValue!= null){
            setupMaxDisplayRange(sort, position);
        }else {
            setupDefaultRange(sort, position);
        }

        // Report the filter as shown only once per holder
        if (!analyticsTracked) {
            analyticsTracked = true;
            if (sortKey.equals("price")) {
                HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_filter_price_shown, "hotel_listing", String.valueOf(sort.minRange), String.valueOf(sort.maxRange), "", "");
            }else if(sortKey.equals("distance")){
                HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_filter_distance_shown, "hotel_listing", String.valueOf(sort.minRange), String.valueOf(sort.maxRange), "", "");
            }
        }
    }

    private void setupDefaultRange(final HotelFilterSort sort, int position){
        rangeBar.setTickEnd(sort.maxRange);
        rangeBar.setTickStart(sort.minRange);

        // A tickInterval of 0 falls back to 10. For example, minRange 0 and maxRange 100 give
        // ticks 0, 10, 20 and so on up to 100.
        if (sort.tickInterval == 0) {
            rangeBar.setTickInterval(10);
        }else {
            rangeBar.setTickInterval(sort.tickInterval);
        }

        // A stored selection is restored only when both ends are present; if either is null, the
        // pins span the whole range.
        if (sort.selectedMin != null && sort.selectedMax != null) {
            clampSelection(sort, false);
            rangeBar.setRangePinsByValue(sort.selectedMin, sort.selectedMax);
        } else {
            rangeBar.setRangePinsByValue(sort.minRange, sort.maxRange);
        }
        // Distance bars are shown but cannot be dragged.
        if (sort.key.equals("distance")) {
            rangeBar.setRangeBarEnabled(false);
        } else {
            rangeBar.setRangeBarEnabled(true);
        }

        // The labels read back the pin values the bar actually settled on, not the model's
        // numbers.
        setFormattedText(minValueView, rangeBar.getLeftPinValue());
        setFormattedText(maxValueView, rangeBar.getRightPinValue());
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                setFormattedText(maxValueView, rightPinValue);
                setFormattedText(minValueView, leftPinValue);
                // The selection is kept in the model as floats parsed from the pin strings, so the
                // next bind restores it.
                sort.selectedMax = Float.parseFloat(rightPinValue);
                sort.selectedMin = Float.parseFloat(leftPinValue);
            }
        });

    }

    private void setupMaxDisplayRange(final HotelFilterSort sort, int position) {

        // Here the bar stops at maxDisplayValue instead of maxRange.
        rangeBar.setTickEnd(sort.maxDisplayValue);
        rangeBar.setTickStart(sort.minRange);

        if (sort.tickInterval == 0) {
            rangeBar.setTickInterval(10);
        }else {
            rangeBar.setTickInterval(sort.tickInterval);
        }

        if (sort.selectedMin != null && sort.selectedMax != null) {
            clampSelection(sort, true);
            rangeBar.setRangePinsByValue(sort.selectedMin, sort.selectedMax);
        } else {
            rangeBar.setRangePinsByValue(sort.minRange, sort.maxDisplayValue);
        }

        // The top label starts as maxDisplayText. Only a stored max below the display limit shows
        // as a rounded amount: selectedMax 2499.6 with a limit of 5000 puts 2500 into
        // tz_talktime_in_rupee.
        String maxValueText = sort.maxDisplayText;
        if(ValidationUtils.isNotNull(sort.selectedMax) && sort.selectedMax < sort.maxDisplayValue){
            maxValueText = context.getResources().getString(ResourceIds.StringIds.tz_talktime_in_rupee, Math.round(sort.selectedMax));
        }
        setFormattedText(minValueView, rangeBar.getLeftPinValue());
        ViewUtils.setText(maxValueView, maxValueText);
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                // At or beyond the display limit the fixed label is shown instead of the value
                if(Float.valueOf(rightPinValue) >= sort.maxDisplayValue){
                    ViewUtils.setText(maxValueView, sort.maxDisplayText);
                }else {
                    setFormattedText(maxValueView, rightPinValue);
                }
                setFormattedText(minValueView, leftPinValue);
                sort.selectedMax = Float.parseFloat(rightPinValue);
                sort.selectedMin = Float.parseFloat(leftPinValue);

            }
        });

    }

    // Pulls a stored selection back into the allowed range
    private void clampSelection(HotelFilterSort sort, Boolean maxDisplayRange){
        if(sort.selectedMin < sort.minRange){
            sort.selectedMin = sort.minRange;
        }

        // An out-of-range max snaps to the upper bound, not to the nearest bound. With minRange 0,
        // maxRange 100 and no display limit, a selectedMax of -5 becomes 100.
        if(maxDisplayRange && (sort.selectedMax > sort.maxDisplayValue || sort.selectedMax < sort.minRange)){
            sort.selectedMax  = sort.maxDisplayValue;
        }else if(sort.selectedMax > sort.maxRange || sort.selectedMax < sort.minRange){
            sort.selectedMax  = sort.maxRange;
        }

    }

    private void setFormattedText(TextView textView,  String text){
        // Keys other than price and distance fall through and show "0".
        String pinValue = "0";
        if(sortKey.equals("price")){
            // Price uses Indian-locale currency formatting with no fraction digits, so a pin value
            // of 2500.0 is shown without decimals.
            NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
            format.setMaximumFractionDigits(0);
            pinValue = format.format(Float.parseFloat(text));
        }else if(sortKey.equals("distance")){
            // Distance inserts the raw pin text into the tz_distance_km format string.
            // Locale.ENGLISH keeps the formatting independent of the device locale.
            pinValue = String.format(Locale.ENGLISH, context.getString(ResourceIds.StringIds.tz_distance_km), text);
        }

        ViewUtils.setText(textView, pinValue);
    }
}
