/*
 * Lists chat item kinds, each with a fixed integer id, and indexes them by id in a static map.
 */
package com.zalreto.data;

import java.util.HashMap;
import java.util.Map;

public enum MessageType {

    USER_TEXT_MESSAGE(1),
    COMPANY_TEXT_MESSAGE(2),
    CHAT_DATE_HEADER(3),
    LOAD_MORE(4),
    CHAT_UNREAD_HEADER(5),
    USER_IMAGE_MESSAGE(12),
    COMPANY_IMAGE_MESSAGE(11),
    USER_FILE_MESSAGE(14),
    COMPANY_FILE_MESSAGE(13),
    COMPANY_SHARE_CARD_MESSAGE(16),
    DEAL_SHARE_CARD_MESSAGE(31),
    USER_LOCATION_MESSAGE(17);

    private static final Map<Integer, MessageType> CACHE = new HashMap<>();

    private final int id;

    static {
        for (MessageType messageType : values()) {
            CACHE.put(messageType.getId(), messageType);
        }
    }

    MessageType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
