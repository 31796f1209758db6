/*
 * Keeps one shared enabled flag, false at start, and publishes true on changes whenever setEnabled
 * actually flips it; reset and disable clear it without publishing.
 */
package com.valvaro.food.data;

public class RefreshFlag {
    private boolean enabled = false;
    private static RefreshFlag INSTANCE = new RefreshFlag();
    public rx.subjects.PublishSubject<Boolean> changes = rx.subjects.PublishSubject.create();

    public static RefreshFlag getInstance() {
        return INSTANCE;
    }

    public RefreshFlag reset() {
        this.enabled = false;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void disable() {
        enabled = false;
    }

    public void setEnabled(boolean enabled) {
        if (enabled != this.enabled) {
            this.enabled = enabled;
            // Emits true whichever way the flag flips, so subscribers learn the new value only
            // from isEnabled.
            changes.onNext(true);
        }
    }
}
