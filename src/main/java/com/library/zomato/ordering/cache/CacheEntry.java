package com.library.zomato.ordering.cache;

/**
 * One cached response: its url and api type, how long it stays fresh (ttl, -1 for always), when it
 * was stored, its hit count (-1 when not counted) and the serialized parsed object.
 */
public class CacheEntry {

    private final String url;
    private final String apiType;
    private final int ttl;
    private final long timestamp;
    private final int hits;
    private final byte[] data;

    public CacheEntry(String url, String apiType, int ttl, long timestamp, int hits, byte[] data) {
        this.url = url;
        this.apiType = apiType;
        this.ttl = ttl;
        this.timestamp = timestamp;
        this.hits = hits;
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public String getApiType() {
        return apiType;
    }

    public int getTtl() {
        return ttl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getHits() {
        return hits;
    }

    public byte[] getData() {
        return data;
    }
}
