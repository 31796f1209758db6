package host.provider;

import android.view.View;

/**
 * Lets the host attach its own view (the coupon icon) to a container of the core's screens.
 */
public interface ViewAttacher
{
    void attach(View container);
}
