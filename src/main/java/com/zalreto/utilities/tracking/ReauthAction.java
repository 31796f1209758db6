/*
 * Clears the owning EventQueue's pending events when called; EventQueue subscribes it to the
 * unauthorized bus event.
 */
package com.zalreto.utilities.tracking;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ReauthAction implements Action1 {

    private final EventQueue owner;

    private ReauthAction(EventQueue owner) {
        this.owner = owner;
    }

    public static Action1 create(EventQueue owner) {
        return new ReauthAction(owner);
    }

    @Override
    public void call(Object aBoolean) {
        // Removes every entry counted at this moment; a failure is logged and the events stay
        // queued.
        if (owner.eventQueue != null && owner.eventQueue.size() > 0) {
            try {
                owner.eventQueue.remove(owner.eventQueue.size());
            } catch (Exception ex) {
                Logger.error(EventQueue.TAG, "Error receiving 401", ex);
            }
        }
    }
}
