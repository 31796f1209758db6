// Stand-in for Google App Indexing (play-services-appindexing, not on Maven Central): a user action on an app page.
package com.google.android.gms.appindexing;

import android.net.Uri;

/**
 * What the user did (a schema.org action type), on which named object, at which app link.
 */
public final class Action {

    private final String type;
    private final String name;
    private final Uri appUri;

    private Action(String type, String name, Uri appUri) {
        this.type = type;
        this.name = name;
        this.appUri = appUri;
    }

    public static Action newAction(String type, String name, Uri appUri) {
        return new Action(type, name, appUri);
    }

    @Override
    public String toString() {
        return type + " " + name + " " + appUri;
    }
}
