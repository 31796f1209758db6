package host.provider;

import android.content.Intent;
import android.widget.TextView;

/**
 * The host's coupon code and link handling on the core's screens.
 */
public interface ProviderHelper
{
    void bindCouponViews(TextView couponCodeView, TextView labelView);

    void saveCouponCode(String couponCode);

    Intent buildIntent(String link);
}
