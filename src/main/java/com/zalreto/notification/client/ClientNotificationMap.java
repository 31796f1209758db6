/*
 * Concrete map type, so Gson can read the language-key-to-list generic types from its superclass.
 */
package com.zalreto.notification.client;

import java.util.ArrayList;
import java.util.HashMap;

public class ClientNotificationMap extends HashMap<String, ArrayList<ClientNotificationData>> {
}
