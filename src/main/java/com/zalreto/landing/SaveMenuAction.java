package com.zalreto.landing;

/**
 * Stateless callback that passes the save result to TileMenuStore.onMenusSaved, which ignores it.
 */
final class SaveMenuAction implements i.d.c_2 {
    private final static SaveMenuAction INSTANCE = new SaveMenuAction();

    private SaveMenuAction() {}

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object p1) {
        TileMenuStore.onMenusSaved((Boolean) p1);
    }
}
