/*
 * Singleton Action1 used by saveCardToFile's asynchronous write; it casts the emitted value to
 * Boolean and passes it to CricketStickyManager.onCardSaved.
 */
package com.zalreto.utilities;

final class FileSavedStatusAction implements rx.functions.Action1 {

    private static final FileSavedStatusAction INSTANCE = new FileSavedStatusAction();

    private FileSavedStatusAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        CricketStickyManager.onCardSaved((Boolean) o);
    }
}
