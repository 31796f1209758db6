/*
 * Item-click listener for the suggested routes list: the tapped position indexes into the
 * wrapper's suggestedRoutes, and that route's destination model is pushed to the holder's
 * destinationCallback subject.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

import com.linearlistview.LinearListView;
import com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModelWrapper;

final class SuggestedRouteClickListener implements LinearListView.OnItemClickListener {

    private final SuggestedRoutesViewHolder holder;
    private final OutstationV2SuggestedRouteModelWrapper wrapper;

    private SuggestedRouteClickListener(SuggestedRoutesViewHolder holder,
                                        OutstationV2SuggestedRouteModelWrapper wrapper) {
        this.holder = holder;
        this.wrapper = wrapper;
    }

    public static LinearListView.OnItemClickListener create(SuggestedRoutesViewHolder holder,
                                                            OutstationV2SuggestedRouteModelWrapper wrapper) {
        return new SuggestedRouteClickListener(holder, wrapper);
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        // The wrapper is the one whose routes were given to the adapter in the same bind, so
        // positions line up; for example, tapping row 2 emits
        // suggestedRoutes.get(2).destinationModel.
        OutstationV2GenericLocationModel destinationModel = wrapper.suggestedRoutes.get(position).destinationModel;
        holder.destinationCallback.onNext(destinationModel);
    }
}
