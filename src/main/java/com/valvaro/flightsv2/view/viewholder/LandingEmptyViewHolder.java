/*
 * Holder for empty landing rows. bind ignores the item and only logs a debug message, so the view
 * shows just what its layout defines.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.util.Log;
import android.view.View;

public class LandingEmptyViewHolder extends GenericItemViewHolder{

    public LandingEmptyViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ViewTypeItem item) {
        Log.d("testing : "," FlightsLandingEmptyViewHolder -> populateData");
    }

}
