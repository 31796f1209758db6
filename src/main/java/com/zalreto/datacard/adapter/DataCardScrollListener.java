/*
 * Attaches a scroll listener that posts dataCardScrollIdle on the app event bus when scrolling
 * stops with the target position on screen, or with no target set. The visible range is read again
 * on every scroll state change, and setTargetPosition takes effect at the next idle.
 */
package com.zalreto.datacard.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;

public class DataCardScrollListener{
    /**
     * -1 means no target; in that case the first clause of the idle check always holds, since the
     * last visible position is never below -1, so every idle posts.
     */
    int targetPosition = -1;
    private EventBus eventBus = ZalretoApplication.getInstance().component().eventBus();
    int firstVisiblePosition, lastVisiblePosition;
    public DataCardScrollListener(RecyclerView recylerView, final LinearLayoutManager layoutManager){
        recylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Only the idle state can post; positions are still read while dragging and
                // settling.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With a target set, this passes only when the target lies between first and
                    // last visible.
                    if ((targetPosition == -1 && lastVisiblePosition >= targetPosition)
                            || (firstVisiblePosition <= targetPosition && lastVisiblePosition >= targetPosition)) {
                        eventBus.post(EventKeys.dataCardScrollIdle, "");
                    }
                }
            }
        });
    }
    public void setTargetPosition(int targetPosition){
        this.targetPosition = targetPosition;
    }
}
