package host.provider;

import android.view.MenuItem;

/**
 * Shows or hides an options menu item (coupons, help) the way the host offers it.
 */
public interface MenuItemBinder
{
    void bindMenuItem(MenuItem item);
}
