package host.provider;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Lets the host add its own items to the options menu of every screen and handle them.
 */
public interface OptionsMenuHandler
{
    void onCreateOptionsMenu(Menu menu, Activity activity);

    void onOptionsItemSelected(MenuItem item);
}
