/*
 * Click subscriber for a collapsible section header. Each throttled click emits a new callback
 * model holding the bound section's response index, the holder's adapter position and its
 * collapsed flag.
 */
package com.valvaro.outstationv2.banner;

import com.valvaro.outstationv2.models.OutstationV2CollapsibleHeaderCallbackModel;

final class CollapsibleHeaderClickAction implements rx.functions.Action1 {
    private final CollapsibleHeaderHolder holder;
    private final rx.subjects.PublishSubject<OutstationV2CollapsibleHeaderCallbackModel> callback;

    private CollapsibleHeaderClickAction(CollapsibleHeaderHolder holder, rx.subjects.PublishSubject<OutstationV2CollapsibleHeaderCallbackModel> collapseCallback) {
        this.holder = holder;
        this.callback = collapseCallback;
    }

    public static rx.functions.Action1 create(CollapsibleHeaderHolder holder, rx.subjects.PublishSubject<OutstationV2CollapsibleHeaderCallbackModel> collapseCallback) {
        return new CollapsibleHeaderClickAction(holder, collapseCallback);
    }

    @Override
    public void call(Object o) {
        // Does nothing before the first bind. The values are read at click time, so isCollapsed is
        // the state bound before the tap. adapterItemPosition can be RecyclerView.NO_POSITION (-1)
        // when the holder has no current adapter position.
        if (this.holder.currentItem != null) {
            OutstationV2CollapsibleHeaderCallbackModel model = new OutstationV2CollapsibleHeaderCallbackModel();
            model.sectionPosition = this.holder.currentItem.responseSectionIndex;
            model.adapterItemPosition = this.holder.getAdapterPosition();
            model.isCollapsed = this.holder.currentItem.collapsed;
            this.callback.onNext(model);
        }
    }
}
