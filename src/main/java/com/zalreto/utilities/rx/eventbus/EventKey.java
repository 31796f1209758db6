/*
 * Identifies one event queue on the bus and carries how its subject is built: plain, behavior
 * (optionally with a default value) or replay, plus an optional error handler. The Builder
 * collects these options, and build() constructs a key that takes the next id from a static
 * counter. RxEventBus looks subjects up by that id, and equality and hashing use nothing else.
 */
package com.zalreto.utilities.rx.eventbus;

import android.support.annotation.Nullable;

import rx.functions.Action1;

/**
 * <p>Key for a messaging queue in the application.</p>
 * <p>Used to handle subscribing and posting events
 * by the {@link com.zalreto.utilities.rx.eventbus.EventBus}.</p>
 * <p>Messaging queues are representation of Rx Subject
 * in this Event Bus</p>
 */
public class EventKey<T> {

    /**
     * Shared by every key, so creation order alone decides each id; name and type play no part.
     */
    private static int keyCounter = 0;

    final boolean behavior;
    final boolean replay;
    @Nullable
    final T defaultValue;
    @Nullable
    final Action1<Throwable> errorHandler;
    public final String name;
    public final Class<T> type;
    final int id;

    EventKey(String name,
             Class<T> type,
             boolean behavior,
             @Nullable T defaultValue,
             @Nullable Action1<Throwable> errorHandler,
             boolean replay) {
        this.name = name;
        this.type = type;
        this.behavior = behavior;
        this.defaultValue = defaultValue;
        this.errorHandler = errorHandler;
        this.replay = replay;
        id = keyCounter++;
    }

    public static <T> Builder<T> newBuilder(Class<T> type) {
        return new Builder<>(type);
    }

    @Override
    public final boolean equals(Object obj) {
        // A key equals only keys with its id, so two keys built with the same name and type are
        // still distinct queues.
        return obj != null && obj instanceof EventKey && ((EventKey) obj).id == id;
    }

    @Override
    public final int hashCode() {
        return id;
    }

    @Override
    public final String toString() {
        // Many keys share a default name such as StringQueue, so different queues can print the
        // same text.
        return name + "[" + type.getCanonicalName() + "]";
    }

    public static final class Builder<T> {
        private final Class<T> type;
        private boolean behavior;
        private boolean replay;
        private String name;
        private T defaultValue;
        private Action1<Throwable> errorHandler;

        Builder(Class<T> type) {
            this.type = type;
        }

        public Builder(Class<T> type, boolean behavior) {
            this.type = type;
            this.behavior = behavior;
        }

        public final EventKey<T> build() {
            // The default name is the type's simple name plus Queue; Boolean.class gives
            // BooleanQueue. It is stored in the builder, so later builds reuse it.
            if (name == null) {
                name = type.getSimpleName() + "Queue";
            }
            // Each build call makes a new key with a fresh id, and so a separate queue.
            return new EventKey<>(name, type, behavior, defaultValue, errorHandler, replay);
        }

        public final Builder<T> name(String name) {
            this.name = name;
            return this;
        }

        public final Builder<T> errorHandler(Action1<Throwable> errorHandler) {
            this.errorHandler = errorHandler;
            return this;
        }

        public final Builder<T> behavior() {
            behavior = true;
            return this;
        }

        public final Builder<T> replay() {
            replay = true;
            return this;
        }

        public final Builder<T> defaultValue(T defaultValue) {
            // Setting a default also turns on behavior mode, since only behavior subjects take an
            // initial value.
            this.behavior = true;
            this.defaultValue = defaultValue;
            return this;
        }

    }

}
