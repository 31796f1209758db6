/*
 * Caches the text and icon views of one landmark row, and bind sets the landmark text and tints
 * the icon dark gray. It does not extend RecyclerView.ViewHolder; the caller passes in the row
 * view and a Context, which is used to resolve the tint color.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.valvaro.hotels.R;
import com.valvaro.hotels.mvp.model.HotelLandmark;

public class LandmarkViewHolder{
    private Context context;
    private TextView landmarkText;
    private ImageView landmarkIcon;

    public LandmarkViewHolder(View view, Context context) {
        this.context = context;
        landmarkText = (TextView) view.findViewById(R.id.text_landmark);
        landmarkIcon = (ImageView) view.findViewById(R.id.icon_landmark);
    }

    public void bind(HotelLandmark landmark) {
        ViewUtils.setText(landmarkText, landmark.text);
        landmarkIcon.setColorFilter(ContextCompat.getColor(context, R.color.gray_dark));
    }
}
