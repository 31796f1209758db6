package com.zalreto.utilities.rx.eventbus;

/**
 * The event queue of one category, such as the onboarding screen steps. A sticky category hands
 * the last published event to each new subscriber.
 */
public class CategoryEvent<T> extends EventKey<T> {

    CategoryEvent(Class<T> type, boolean sticky) {
        super(type.getSimpleName() + "Category", type, sticky, null, null, false);
    }

    public static <T> Builder<T> of(Class<T> type) {
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        private final Class<T> type;
        private boolean sticky;

        Builder(Class<T> type) {
            this.type = type;
        }

        public Builder<T> sticky() {
            sticky = true;
            return this;
        }

        public CategoryEvent<T> build() {
            return new CategoryEvent<>(type, sticky);
        }
    }
}
