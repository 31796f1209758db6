package host.provider;

import android.view.ViewGroup;

/**
 * Shows the host's offer banner in a container.
 */
public interface AdService
{
    void show(ViewGroup container);
}
