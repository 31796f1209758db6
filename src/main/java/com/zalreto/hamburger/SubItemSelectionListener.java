/*
 * Lets a menu report that an item of menu menuId was selected.
 */
package com.zalreto.hamburger;

public interface SubItemSelectionListener {
    void onSubItemSelected(int menuId);
}
