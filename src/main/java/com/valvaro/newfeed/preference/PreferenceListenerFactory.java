/*
 * Chooses listener implementations for a preference screen. The save listener is keyed on the
 * preference's parentId and the click listener on its id, and 1018 is the only special value in
 * each. A null preference gets no-op listeners. Save listeners are new objects on each call, while
 * click listeners are shared singletons.
 */
package com.valvaro.newfeed.preference;

import android.content.Context;

import modularity.core.FeedPreference;

public class PreferenceListenerFactory {

    public static PreferenceSaveListener createPreferenceListener(final Context context, final FeedPreference preference) {
        PreferenceSaveListener listener = null;
        if(preference == null) {
            listener = new NoOpPreferenceListener();
        } else {
            // Example: a parent with parentId 1018 gets CabPreferenceListener, and one with
            // parentId 0 gets a no-op listener.
            switch (preference.parentId) {
                case 1018:
                    listener = new CabPreferenceListener();
                    break;

                default:
                    listener = new NoOpPreferenceListener();
                    break;
            }
        }
        return listener;
    }

    public static PreferenceClickListener createClickListener(final Context context, final FeedPreference preference) {
        PreferenceClickListener listener = null;
        if(preference == null) {
            listener = NoOpClickListener.getInstance();
        } else {
            switch (preference.id) {
                case 1018:
                    listener = HamburgerClickListener.getInstance();
                    break;

                default:
                    listener = DefaultClickListener.getInstance();
                    break;
            }
        }
        return listener;
    }
}
