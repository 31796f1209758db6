/*
 * Placeholder holder for empty entries in the BaseItemViewHolder list. bind sets nothing and only
 * writes a debug log line, so the inflated view stays as its layout defines it.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.util.Log;
import android.view.View;

import com.valvaro.flightsv2.model.ViewTypedItem;

public class EmptyViewHolder extends BaseItemViewHolder{

    public EmptyViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ViewTypedItem item) {
        Log.d("testing : "," FlightsEmptyViewHolder -> populateData");
    }
}
