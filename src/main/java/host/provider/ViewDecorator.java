package host.provider;

import android.view.View;

/**
 * Lets the host style a row of the core's screens (cash, coupon) its own way.
 */
public interface ViewDecorator
{
    void decorate(View view);
}
