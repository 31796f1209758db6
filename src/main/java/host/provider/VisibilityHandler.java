package host.provider;

import android.view.MenuItem;
import android.view.View;

/**
 * Shows a menu item or a view of the core's screens only where the host offers the feature.
 */
public interface VisibilityHandler
{
    void apply(MenuItem item);

    void apply(View view);
}
