/*
 * Refills HtmlAdapter's shared itemHeights list in place with each emitted list of heights, so
 * holders that hold that list see the new values.
 */
package com.valvaro.news.adapter;

import java.util.List;

final class ItemsUpdater implements rx.functions.Action1 {

    private final HtmlAdapter adapter;

    private ItemsUpdater(HtmlAdapter adapter) {
        this.adapter = adapter;
    }

    public static rx.functions.Action1 create(HtmlAdapter adapter) {
        return new ItemsUpdater(adapter);
    }

    @Override
    public void call(Object o) {
        adapter.itemHeights.clear();
        adapter.itemHeights.addAll((List) o);
    }
}
