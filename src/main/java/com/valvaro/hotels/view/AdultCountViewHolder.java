/*
 * Keeps the add-adult text view, looked up once from the row view given to the constructor, for
 * callers to read or change.
 */
package com.valvaro.hotels.view;

import android.view.View;
import android.widget.TextView;

import com.valvaro.hotels.ResourceIds.Ids;

public class AdultCountViewHolder {
    public TextView addAdultText;

    public AdultCountViewHolder(View adultItemView) {
        this.addAdultText = (TextView) adultItemView.findViewById(Ids.text_add_adult);
    }
}
