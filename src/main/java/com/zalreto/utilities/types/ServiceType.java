/*
 * Maps numeric service ids to enum constants through a lookup table filled once when the enum
 * loads.
 */
package com.zalreto.utilities.types;

import java.util.HashMap;
import java.util.Map;

/**
 * Class that store services types in a generic manner.
 */
public enum ServiceType {
    NORMAL(0),
    IRCTC(1),
    BILLS(2),
    ;

    private final static Map<Integer, ServiceType> CACHE = new HashMap<Integer, ServiceType>();

    static {
        for (ServiceType type : ServiceType.values()) {
            CACHE.put(type.getId(), type);
        }
    }

    private final int id;

    ServiceType(int id) {
        this.id = id;
    }

    /**
     * Returns null for an id with no constant, e.g. 3, while an id of 1 gives IRCTC.
     */
    public static ServiceType getTypeById(int typeId) {
        return CACHE.get(typeId);
    }

    public int getId() {
        return id;
    }
}
