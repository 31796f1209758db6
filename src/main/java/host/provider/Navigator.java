package host.provider;

import android.app.Activity;

/**
 * Opens the host's next screen from a screen of the core.
 */
public interface Navigator
{
    void open(Activity from);
}
