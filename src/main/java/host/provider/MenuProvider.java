package host.provider;

import android.view.Menu;
import android.view.MenuItem;

/**
 * The host's options menu items on the core's order screens.
 */
public interface MenuProvider
{
    void prepareMenu(Menu menu);

    void prepareMenuItem(MenuItem item);

    boolean handleMenuItem(int itemId);
}
