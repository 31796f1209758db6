/*
 * Forwards an error from the vernacular language request to the menu dialog, which logs it; the
 * cast requires each emitted item to be a Throwable.
 */
package com.valvaro.newfeed.dialog.menu;

import rx.functions.Action1;

final class LanguagesErrorAction implements Action1 {
    private final NewsFeedMenuDialog dialog;

    private LanguagesErrorAction(NewsFeedMenuDialog newsFeedMenuDialog) {
        this.dialog = newsFeedMenuDialog;
    }

    public static Action1 create(NewsFeedMenuDialog dialog) {
        return new LanguagesErrorAction(dialog);
    }

    @Override
    public void call(Object o) {
        dialog.logLoadError((Throwable) o);
    }
}
