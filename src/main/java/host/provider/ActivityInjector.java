package host.provider;

import android.app.Activity;

/**
 * Injects the host's objects into a screen of the core.
 */
public interface ActivityInjector
{
    void inject(Activity activity);
}
