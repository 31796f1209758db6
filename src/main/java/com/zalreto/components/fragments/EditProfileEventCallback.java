/*
 * RxJava action that pairs each emitted Integer with the EventMessage captured at creation and
 * passes both to the fragment's onEventReceived.
 */
package com.zalreto.components.fragments;

import com.zalreto.utilities.rx.eventbus.EventMessage;

final class EditProfileEventCallback implements rx.functions.Action1 {
    private final EditProfileFragment fragment;
    private final EventMessage eventBus;

    private EditProfileEventCallback(EditProfileFragment fragment, EventMessage eventBus) {
        this.fragment = fragment;
        this.eventBus = eventBus;
    }

    public static rx.functions.Action1 create(EditProfileFragment fragment, EventMessage eventBus) {
        return new EditProfileEventCallback(fragment, eventBus);
    }

    @Override
    public void call(Object o) {
        // The same eventBus object goes out on every call, and only the integer changes from one
        // emission to the next.
        fragment.onEventReceived(eventBus, (Integer) o);
    }
}
