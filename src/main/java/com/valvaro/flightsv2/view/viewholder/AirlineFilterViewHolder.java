/*
 * Binds one airline filter option into a list row: its logo, its name and a checkable label. bind
 * passes the icon URL to loadLogo, which starts an asynchronous Glide load into the ImageView with
 * a centre crop and a light grey placeholder. It then copies the value's integer selection flag
 * into the checkbox.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.generated.R;

import com.valvaro.flightsv2.model.FlightFilterData;

public class AirlineFilterViewHolder extends RecyclerView.ViewHolder {

    private CheckedTextView checkBox;
    private final ImageView logo;
    private final TextView label;

    public AirlineFilterViewHolder(final View itemView) {
        super(itemView);
        checkBox = (CheckedTextView) itemView.findViewById(R.id.checkbox_filter);
        logo = (ImageView) itemView.findViewById(R.id.airline_logo_iv);
        label = (TextView) itemView.findViewById(R.id.airline_label_tv);
    }

    public void bind(FlightFilterData.Value value) {
        loadLogo(value.iconUrl);
        label.setText(value.name);
        checkBox.setText(value.text);
        // isSelected is an int flag, and only exactly 1 checks the box, so 0 or any other value
        // such as 2 leaves it unchecked.
        checkBox.setChecked( value.isSelected == 1 ? true : false);
    }

    public void loadLogo(String logoUrl) {
        // Any exception thrown while starting the load is printed and swallowed, so a failure
        // leaves the logo as it was instead of failing bind.
        try {
            final Context context = logo.getContext();
            com.bumptech.glide.Glide.with(context).load(logoUrl)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context)})
                    .placeholder(R.color.light_gray).into(logo);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
