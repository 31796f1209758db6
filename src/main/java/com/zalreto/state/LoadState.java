/*
 * Plain mutable holder of level, timestamp, count and label; the second constructor sets only
 * level.
 */
package com.zalreto.state;

public class LoadState {

    public int level;

    public long timestamp;

    public int count;

    public String label;

    public LoadState() {

    }

    public LoadState(final int level) {
        this.level = level;
    }
}
