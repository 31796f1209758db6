/*
 * Looks up a sort option row's image, label and radio button once and exposes them as public
 * fields that the caller sets directly.
 */
package com.valvaro.hotels.view;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvaro.hotels.R;

public class SortViewHolder {

    public ImageView sortImage;

    public TextView sortText;

    public AppCompatRadioButton sortRadio;

    public SortViewHolder(View view) {

        sortImage = (ImageView) view.findViewById(R.id.image_sort);

        sortText = (TextView) view.findViewById(R.id.text_sort);

        sortRadio = (AppCompatRadioButton) view.findViewById(R.id.radio_sort);

    }

}
