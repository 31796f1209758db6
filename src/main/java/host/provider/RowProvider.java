package host.provider;

import android.view.MenuItem;
import android.view.View;

/**
 * Shows or hides a row (cash, coupons) of a review screen and its menu item, the way the host offers it.
 */
public interface RowProvider
{
    void bindMenuItem(MenuItem item);

    void bind(View row, View separator);
}
