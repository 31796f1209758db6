/*
 * Contract for one hamburger submenu: a non-null title, its items, and a per-item click handler.
 */
package com.zalreto.hamburger;

import android.support.annotation.NonNull;

import java.util.List;

public interface HamburgerMenu {
    @NonNull
    String getTitle();
    List<HamburgerMenuItem> getItems();
    void onItemClick(HamburgerMenuItem item);
}
