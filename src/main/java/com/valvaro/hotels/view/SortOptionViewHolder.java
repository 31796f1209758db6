/*
 * Caches the image, label and radio button of one sort option row for the caller to fill in.
 */
package com.valvaro.hotels.view;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaro.hotels.ResourceIds.Ids;

public class SortOptionViewHolder {
    public ImageView imageView;
    public TextView textView;
    public AppCompatRadioButton radioButton;

    public SortOptionViewHolder(View sortView) {
        this.imageView = (ImageView) sortView.findViewById(Ids.image_sort);
        this.textView = (TextView) sortView.findViewById(Ids.text_sort);
        this.radioButton = (AppCompatRadioButton) sortView.findViewById(Ids.radio_sort);
        // With the radio button neither clickable nor focusable, it does not take touches or
        // focus, so its checked state changes only when code sets it.
        radioButton.setClickable(false);
        radioButton.setFocusable(false);
    }
}
