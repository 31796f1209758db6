package com.valvaro.news.fragments;

/**
 * Stateless, so a single shared instance is handed out.
 */
final class ItemListLoadErrorHandler implements i.d.c_2 {
    /**
     * Created once when the class loads. It holds no state, so it can be shared freely.
     */
    private static final ItemListLoadErrorHandler instance = new ItemListLoadErrorHandler();

    private ItemListLoadErrorHandler() {
    }

    public static i.d.c_2 getInstance() {
        return instance;
    }

    @Override
    public void call(final Object o) {
        // Logs without a fragment, so it is independent of any screen.
        ItemListFragment.logMessage((Throwable) o);
    }
}
