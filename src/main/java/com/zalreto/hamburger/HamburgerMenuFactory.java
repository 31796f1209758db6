/*
 * Maps a menu id to its HamburgerMenu: 1 gives MyAccountMenu, 2 gives AppSettingsMenu and 3 gives
 * HelpSupportMenu, each built with the same id, context and listener. Any other id returns null.
 */
package com.zalreto.hamburger;

import android.content.Context;

public class HamburgerMenuFactory {
    static HamburgerMenu createMenu(int menuId, Context context, SubItemSelectionListener listener) {
        HamburgerMenu menu = null;
        switch (menuId) {
            case 1:
                menu = new MyAccountMenu(menuId, context, listener);
                break;
            case 2:
                menu = new AppSettingsMenu(menuId, context, listener);
                break;
            case 3:
                menu = new HelpSupportMenu(menuId, context, listener);
                break;
        }
        return menu;
    }
}
