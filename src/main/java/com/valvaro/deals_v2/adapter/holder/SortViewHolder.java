/*
 * Plain holder, not a RecyclerView.ViewHolder, that looks up the sort image, label and radio
 * button once so callers can reuse the public references instead of searching the view again.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.generated.res.R;

public class SortViewHolder {
    public ImageView sortImage;
    public TextView sortText;
    public AppCompatRadioButton sortRadio;

    public SortViewHolder (View itemView) {
        sortImage = (ImageView) itemView.findViewById(R.id.image_sort);
        sortText = (TextView) itemView.findViewById(R.id.text_sort);
        sortRadio = (AppCompatRadioButton) itemView.findViewById(R.id.radio_sort);
    }
}
