/*
 * Header row that shows one string: bind expects the TypedItem's data to be a String and sets it
 * as the title text with no empty check.
 */
package com.valvaro.homeservices.homeservices.holders;

import android.view.View;

import com.zalreto.view.TextView;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.homeservices.homeservices.Models.TypedItem;

public class TitleHolder extends BaseHolder<TypedItem> {

    private TextView titleView;

    public TitleHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(IdResources.title);

    }

    @Override
    public void bind(TypedItem modelType, int position) {
        String title = (String) modelType.data;
        titleView.setText(title);
    }
}
