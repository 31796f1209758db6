package host.provider;

import android.view.View;

/**
 * Fits the host's parts into the cab booking screens.
 */
public interface CabsUiHelper
{
    void setupDividers(View first, View second);

    void setupApplyCouponView(View applyCouponView);
}
