/*
 * Maps message states to fixed integer ids and back. getTypeById looks up a static map that is
 * filled from values() once the constants exist, and it returns null for an id with no constant,
 * such as 2.
 */
package com.zalreto.message.status;

import java.util.HashMap;
import java.util.Map;

public enum MessageStatus {

    UNREAD(0),
    READ(1),
    STORED(3),
    SENT(4),
    ERROR_SENT(5),
    MARK_AS_DELETE(6),
    IN_PROGRESS(7),
    ERROR_UPLOAD(8);
    private static final Map<Integer, MessageStatus> CACHE = new HashMap<>();

    static {
        for (MessageStatus s : MessageStatus.values()) {
            CACHE.put(s.getId(), s);
        }
    }

    private final int id;

    MessageStatus(int id) {
        this.id = id;
    }

    public static MessageStatus getTypeById(int id) {
        return CACHE.get(id);
    }

    public int getId() {
        return id;
    }

}
