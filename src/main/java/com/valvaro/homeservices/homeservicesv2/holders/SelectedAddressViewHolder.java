/*
 * Address row for the selected address. It is built without a selection subject, so taps are not
 * forwarded, and its ripple background is replaced with plain white.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.valvaro.resources.AppResources.ColorResource;

public class SelectedAddressViewHolder extends AddressViewHolder {

    public SelectedAddressViewHolder(View itemView) {
        super(itemView);
        ViewCompat.setBackground(container, android.support.v4.content.ContextCompat
                .getDrawable(itemView.getContext(), ColorResource.white));
    }

}
