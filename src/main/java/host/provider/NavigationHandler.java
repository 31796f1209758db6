package host.provider;

import android.app.Activity;

/**
 * Lets the host follow the screens of the core and decide how back navigation leaves them.
 */
public interface NavigationHandler
{
    void onActivityCreated();

    /**
     * True when the screen may simply go back; false to navigate up to its parent screen.
     */
    boolean canGoBack(Activity activity);
}
