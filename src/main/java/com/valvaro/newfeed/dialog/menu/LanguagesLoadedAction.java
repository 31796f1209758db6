/*
 * Passes the loaded vernacular language list to the menu dialog so it can open the language
 * picker; the untyped item is cast to a preferences array.
 */
package com.valvaro.newfeed.dialog.menu;

import com.valvaro.newfeed.data.VernacularLanguagePreferences;

import rx.functions.Action1;

final class LanguagesLoadedAction implements Action1 {
    private final NewsFeedMenuDialog dialog;

    private LanguagesLoadedAction(NewsFeedMenuDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(NewsFeedMenuDialog dialog) {
        return new LanguagesLoadedAction(dialog);
    }

    @Override
    public void call(Object o) {
        dialog.showLanguageDialog((VernacularLanguagePreferences[]) o);
    }
}
