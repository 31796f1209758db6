/*
 * Shows a titled list of suggested routes and reports taps. The constructor sets the fixed title
 * and keeps the PublishSubject that receives the chosen destination. bind builds a new
 * SuggestedRouteAdapter, fills it from the OutstationV2SuggestedRouteModelWrapper in viewData, and
 * installs a SuggestedRouteClickListener that emits the tapped route's destination.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.outstationv2.AppResources;
import com.valvaro.outstationv2.adapter.SuggestedRouteAdapter;
import com.valvaro.outstationv2.models.OutstationV2ListItem;
import com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModelWrapper;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;

import java.util.ArrayList;

public class SuggestedRoutesViewHolder extends BaseHolder<OutstationV2ListItem> {

    private LinearListView routesView;
    private TextView titleView;
    private OutstationV2SearchHelper validator;
    /**
     * Package-private so SuggestedRouteClickListener can emit on it; subscribers get one onNext
     * for each tapped route.
     */
    rx.subjects.PublishSubject<OutstationV2GenericLocationModel> destinationCallback;


    public SuggestedRoutesViewHolder(View itemView,
                              rx.subjects.PublishSubject<OutstationV2GenericLocationModel> destinationCallback){

        super(itemView);

        titleView = (TextView) itemView.findViewById(AppResources.Id.tz_tv_title);
        titleView.setText(itemView.getContext().getString(AppResources.String.tz_suggested_routes_title));

        routesView = (LinearListView) itemView.findViewById(AppResources.Id.tz_llv_outstation_suggested_routes);
        routesView.setClickable(true);
        routesView.setFocusableInTouchMode(true);
        validator = new OutstationV2SearchHelper();
        this.destinationCallback = destinationCallback;
    }

    @Override
    public void bind(OutstationV2ListItem listData, int pos) {

        // viewData is cast without a check to the route wrapper.
        OutstationV2SuggestedRouteModelWrapper suggestedRoutesData = (OutstationV2SuggestedRouteModelWrapper) listData.viewData;

        // A new adapter on each bind drops any routes shown by an earlier bind of this recycled
        // holder.
        SuggestedRouteAdapter listAdapter = new SuggestedRouteAdapter(itemView.getContext());

        routesView.setAdapter(listAdapter);

        // When the helper reports no routes, the title is hidden and the adapter gets an empty
        // list.
        if (validator.isSuggestedRoutesEmpty(suggestedRoutesData)) {

            ViewUtils.hide(titleView);

            listAdapter.setRoutes(new ArrayList<>());

        } else {

            ViewUtils.show(titleView);
            listAdapter.setRoutes(suggestedRoutesData.suggestedRoutes);
            // The listener captures this bind's wrapper, so tapped positions map to the routes
            // just set.
            routesView.setOnItemClickListener(SuggestedRouteClickListener.create(this, suggestedRoutesData));
        }
    }
}
