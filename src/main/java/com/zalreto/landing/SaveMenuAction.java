/*
 * A singleton rx action that passes the result of the tile menu file write to
 * TileMenuStore.onMenusSaved. The cast assumes the write emits a Boolean.
 */
package com.zalreto.landing;

final class SaveMenuAction implements rx.functions.Action1 {
    private final static SaveMenuAction INSTANCE = new SaveMenuAction();

    private SaveMenuAction() {}

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object p1) {
        TileMenuStore.onMenusSaved((Boolean) p1);
    }
}
