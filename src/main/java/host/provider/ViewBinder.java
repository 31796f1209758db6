package host.provider;

import android.view.View;

/**
 * Lets the host fill a layout of the core's screens (coupon row, trust badge).
 */
public interface ViewBinder
{
    void bind(View view);
}
